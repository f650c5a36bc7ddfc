/*
 * Gives callers typed access to the LinearLayout root of item_discern_info4 and eight views inside
 * it: six text views, a nested LinearLayout, a MaterialCardView and an image. The inflate
 * overloads produce the view tree and delegate to bind. bind resolves the ids one after another
 * and stops at the first miss with a NullPointerException naming it; otherwise every field is set
 * and non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemDiscernInfo4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final TextView aliasText;

  /**
   * A child LinearLayout found by discern_info_layout, held apart from the root even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView latinNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so bind is the only way in, and it calls this only after all eight lookups succeed.
   */
  private ItemDiscernInfo4Binding(@NonNull LinearLayout rootView, @NonNull TextView compareText,
      @NonNull TextView aliasText, @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView latinNameText, @NonNull TextView scoreText,
      @NonNull MaterialCardView container, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.compareText = compareText;
    this.aliasText = aliasText;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.latinNameText = latinNameText;
    this.scoreText = scoreText;
    this.container = container;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscernInfo4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscernInfo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards with addView, so passing true
    // with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_discern_info4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscernInfo4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in a fixed order. If compare_tv and discern_score are both absent, the
      // error reports compare_tv because the block breaks at the first null.
      id = R.id.compare_tv;
      TextView compareText = rootView.findViewById(id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.discern_alias;
      TextView aliasText = rootView.findViewById(id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.discern_info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.discern_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.discern_name_lt;
      TextView latinNameText = rootView.findViewById(id);
      if (latinNameText == null) {
        break missingId;
      }

      id = R.id.discern_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // idi_container and idi_imageView are also the ids of the card and image in
      // ItemDiscernInfo3Binding. findViewById searches only within rootView, so the same id in two
      // layouts does not clash.
      id = R.id.idi_container;
      MaterialCardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.idi_imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Casting requires that bind receive a LinearLayout root.
      return new ItemDiscernInfo4Binding((LinearLayout) rootView, compareText, aliasText, infoLayout,
          nameText, latinNameText, scoreText, container, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
