/*
 * Binds the item_flower_identification layout, rooted in a RelativeLayout, to typed fields. The
 * inflate overloads create the tree and pass it to bind. bind finds four child views by id in
 * order and throws a NullPointerException naming the first missing one; otherwise it builds the
 * binding through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemFlowerIdentificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView identificationNameTv;

  @NonNull
  public final TextView identificationVotesTv;

  @NonNull
  public final ImageView ivIdentificationAdopted;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Refers to the same RelativeLayout object as rootView, exposed as a public field while rootView
   * is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  private ItemFlowerIdentificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView identificationNameTv, @NonNull TextView identificationVotesTv,
      @NonNull ImageView ivIdentificationAdopted, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rootCopy) {
    this.rootView = rootView;
    this.identificationNameTv = identificationNameTv;
    this.identificationVotesTv = identificationVotesTv;
    this.ivIdentificationAdopted = ivIdentificationAdopted;
    this.llRoot = llRoot;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_flower_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return, leaving id set to the view that was not found, so
    // the throw below reports that one.
    missingId: {
      id = R.id.identification_name_tv;
      TextView identificationNameTv = (TextView) rootView.findViewById(id);
      if (identificationNameTv == null) {
        break missingId;
      }

      id = R.id.identification_votes_tv;
      TextView identificationVotesTv = (TextView) rootView.findViewById(id);
      if (identificationVotesTv == null) {
        break missingId;
      }

      id = R.id.iv_identification_adopted;
      ImageView ivIdentificationAdopted = (ImageView) rootView.findViewById(id);
      if (ivIdentificationAdopted == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and can never be the
      // missing view.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      return new ItemFlowerIdentificationBinding((RelativeLayout) rootView, identificationNameTv,
          identificationVotesTv, ivIdentificationAdopted, llRoot, rootCopy);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
