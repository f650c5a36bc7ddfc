/*
 * Binds the ativity_personal_info layout: a FrameLayout root with seven RelativeLayout containers,
 * their text or image views, a LoadStateView and two further text views. Inflate builds the tree,
 * and bind resolves seventeen child views one by one in the order written before constructing the
 * binding. Any single absent id aborts binding with a NullPointerException naming that id, so the
 * layout and this class must keep the same set of ids. Callers then work through the public final
 * fields and getRoot.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;

public final class AtivityPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final TextView categoriesTextView;

  @NonNull
  public final RelativeLayout genderContainer;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final RelativeLayout groupContainer;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final LoadStateView loadStateView;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout signatureContainer;

  @NonNull
  public final TextView signatureTextView;

  /**
   * Looked up by tv_address, an id distinct from personal_info_addressTextView. Both are required,
   * so the layout must contain each.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Likewise looked up by tv_sign, which is distinct from personal_info_signatureTextView, and
   * equally required.
   */
  @NonNull
  public final TextView signText;

  /**
   * Takes eighteen parameters in the same order as the fields. The call in bind passes them by
   * position, so reordering either side silently swaps views of the same type.
   */
  private AtivityPersonalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addressContainer, @NonNull TextView addressTextView,
      @NonNull RelativeLayout avatarContainer, @NonNull CircleImageView avatarImageView,
      @NonNull RelativeLayout categoriesContainer, @NonNull TextView categoriesTextView,
      @NonNull RelativeLayout genderContainer, @NonNull TextView genderTextView,
      @NonNull RelativeLayout groupContainer, @NonNull TextView groupTextView,
      @NonNull LoadStateView loadStateView, @NonNull RelativeLayout nameContainer,
      @NonNull TextView nameTextView, @NonNull RelativeLayout signatureContainer,
      @NonNull TextView signatureTextView, @NonNull TextView addressText,
      @NonNull TextView signText) {
    this.rootLayout = rootView;
    this.addressContainer = addressContainer;
    this.addressTextView = addressTextView;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTextView = categoriesTextView;
    this.genderContainer = genderContainer;
    this.genderTextView = genderTextView;
    this.groupContainer = groupContainer;
    this.groupTextView = groupTextView;
    this.loadStateView = loadStateView;
    this.nameContainer = nameContainer;
    this.nameTextView = nameTextView;
    this.signatureContainer = signatureContainer;
    this.signatureTextView = signatureTextView;
    this.addressText = addressText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AtivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the FrameLayout root have no container to be
    // resolved against, so the root gets no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the next step adds root to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.ativity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that came back null.
    // For example, if only tv_sign is missing, sixteen lookups succeed and the message names
    // tv_sign.
    int id;
    missingId: {
      // Each lookup is a fresh findViewById walk over the tree from the root, so binding costs
      // seventeen searches. They are done once here so later code reads fields instead.
      id = R.id.personal_info_addressContainer;
      RelativeLayout addressContainer = (RelativeLayout) rootView.findViewById(id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_addressTextView;
      TextView addressTextView = (TextView) rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.personal_info_avatarContainer;
      RelativeLayout avatarContainer = (RelativeLayout) rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_avatarImageView;
      // The cast to CircleImageView throws ClassCastException if the avatar id belongs to a view
      // of another type. That failure is not turned into the missing-view message.
      CircleImageView avatarImageView = (CircleImageView) rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.personal_info_categoriesContainer;
      RelativeLayout categoriesContainer = (RelativeLayout) rootView.findViewById(id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_categoriesTextView;
      TextView categoriesTextView = (TextView) rootView.findViewById(id);
      if (categoriesTextView == null) {
        break missingId;
      }

      id = R.id.personal_info_genderContainer;
      RelativeLayout genderContainer = (RelativeLayout) rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_genderTextView;
      TextView genderTextView = (TextView) rootView.findViewById(id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.personal_info_groupContainer;
      RelativeLayout groupContainer = (RelativeLayout) rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_groupTextView;
      TextView groupTextView = (TextView) rootView.findViewById(id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.personal_info_loadStateView;
      LoadStateView loadStateView = (LoadStateView) rootView.findViewById(id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.personal_info_nameContainer;
      RelativeLayout nameContainer = (RelativeLayout) rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_nameTextView;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personal_info_signatureContainer;
      RelativeLayout signatureContainer = (RelativeLayout) rootView.findViewById(id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_signatureTextView;
      TextView signatureTextView = (TextView) rootView.findViewById(id);
      if (signatureTextView == null) {
        break missingId;
      }

      // From here the two ids without the personal_info_ prefix are checked. They come last in the
      // order, so they are reported only when all fifteen earlier views exist.
      id = R.id.tv_address;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = (TextView) rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a wrong root type
      // shows up here and not before.
      return new AtivityPersonalInfoBinding((FrameLayout) rootView, addressContainer,
          addressTextView, avatarContainer, avatarImageView, categoriesContainer,
          categoriesTextView, genderContainer, genderTextView, groupContainer, groupTextView,
          loadStateView, nameContainer, nameTextView, signatureContainer, signatureTextView,
          addressText, signText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
