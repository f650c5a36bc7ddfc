/*
 * Wraps one inflated discern_response_item layout, whose root is a CardView, and keeps its eleven
 * required child views in public final fields so callers skip repeated findViewById calls. Both
 * inflate overloads build the view tree and hand its root to bind, and bind can also take a view
 * the caller already holds. bind resolves each child in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Every field is set once in the private constructor and never reassigned.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DiscernResponseItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to CardView,
   * so that view must be one.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView cardOk;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView confidentText;

  @NonNull
  public final TextView homegeneousText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView latinName;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView shortDes;

  @NonNull
  public final LinearLayout homegeneousLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DiscernResponseItemBinding(@NonNull CardView root, @NonNull CardView cardOk,
      @NonNull TextView aliasText, @NonNull TextView confidentText,
      @NonNull TextView homegeneousText, @NonNull ImageView image,
      @NonNull RelativeLayout infoContainer, @NonNull TextView latinName,
      @NonNull TextView nameText, @NonNull TextView okText, @NonNull TextView shortDes,
      @NonNull LinearLayout homegeneousLayout) {
    this.root = root;
    this.cardOk = cardOk;
    this.aliasText = aliasText;
    this.confidentText = confidentText;
    this.homegeneousText = homegeneousText;
    this.image = image;
    this.infoContainer = infoContainer;
    this.latinName = latinName;
    this.nameText = nameText;
    this.okText = okText;
    this.shortDes = shortDes;
    this.homegeneousLayout = homegeneousLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DiscernResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscernResponseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies the root's layout params,
    // and attaching, when asked, is done by the addView below, so the view handed to bind is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.discern_response_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscernResponseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id; e.g. if dri_image is absent, the five earlier lookups pass, the sixth
    // breaks, and the message names dri_image while later views are never searched.
    missingId: {
      id = R.id.card_ok;
      CardView cardOk = rootView.findViewById(R.id.card_ok);
      if (cardOk == null) {
        break missingId;
      }

      id = R.id.dri_aliasText;
      TextView aliasText = rootView.findViewById(R.id.dri_aliasText);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.dri_confidentText;
      TextView confidentText = rootView.findViewById(R.id.dri_confidentText);
      if (confidentText == null) {
        break missingId;
      }

      id = R.id.dri_homegeneousText;
      TextView homegeneousText = rootView.findViewById(R.id.dri_homegeneousText);
      if (homegeneousText == null) {
        break missingId;
      }

      id = R.id.dri_image;
      ImageView image = rootView.findViewById(R.id.dri_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.dri_infoContainer;
      RelativeLayout infoContainer = rootView.findViewById(R.id.dri_infoContainer);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.dri_latin_name;
      TextView latinName = rootView.findViewById(R.id.dri_latin_name);
      if (latinName == null) {
        break missingId;
      }

      id = R.id.dri_nameText;
      TextView nameText = rootView.findViewById(R.id.dri_nameText);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dri_okText;
      TextView okText = rootView.findViewById(R.id.dri_okText);
      if (okText == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView shortDes = rootView.findViewById(R.id.dri_short_des);
      if (shortDes == null) {
        break missingId;
      }

      id = R.id.ll_homegeneous;
      LinearLayout homegeneousLayout = rootView.findViewById(R.id.ll_homegeneous);
      if (homegeneousLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a CardView.
      return new DiscernResponseItemBinding((CardView) rootView, cardOk, aliasText, confidentText,
          homegeneousText, image, infoContainer, latinName, nameText, okText, shortDes,
          homegeneousLayout);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message, e.g. one
    // ending in id/ll_homegeneous when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
