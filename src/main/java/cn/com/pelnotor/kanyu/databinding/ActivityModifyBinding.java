/*
 * Binds the profile-editing layout to typed, non-null view references. The inflate overloads build
 * the view tree and hand its root to bind. bind finds twelve views by id, checks each one for
 * null, and only then calls the private constructor, so a returned instance always holds every
 * view. A missing view stops construction with a NullPointerException naming the first absent id.
 * A root that is not a FrameLayout fails with a ClassCastException at the cast. The instance keeps
 * no other state, and callers read the public fields and getRoot directly.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiEditText;

public final class ActivityModifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the FrameLayout type rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout femaleContainer;

  @NonNull
  public final ImageView femaleImageView;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout maleContainer;

  @NonNull
  public final ImageView maleImageView;

  @NonNull
  public final ImageView nameClearImageView;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * The view declared under modify_nameEditText must be an EmojiEditText or a subclass, otherwise
   * the generic findViewById assignment in bind throws ClassCastException; the same holds for the
   * signature field.
   */
  @NonNull
  public final EmojiEditText nameEditText;

  @NonNull
  public final LinearLayout signatureContainer;

  @NonNull
  public final EmojiEditText signatureEditText;

  @NonNull
  public final TextView signatureLengthTextView;

  /**
   * Only bind calls this, and only after checking every view, which is what lets each field carry
   * NonNull.
   */
  private ActivityModifyBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout femaleContainer, @NonNull ImageView femaleImageView,
      @NonNull LinearLayout genderContainer, @NonNull ListView list,
      @NonNull LinearLayout maleContainer, @NonNull ImageView maleImageView,
      @NonNull ImageView nameClearImageView, @NonNull LinearLayout nameContainer,
      @NonNull EmojiEditText nameEditText, @NonNull LinearLayout signatureContainer,
      @NonNull EmojiEditText signatureEditText, @NonNull TextView signatureLengthTextView) {
    this.rootLayout = rootLayout;
    this.femaleContainer = femaleContainer;
    this.femaleImageView = femaleImageView;
    this.genderContainer = genderContainer;
    this.list = list;
    this.maleContainer = maleContainer;
    this.maleImageView = maleImageView;
    this.nameClearImageView = nameClearImageView;
    this.nameContainer = nameContainer;
    this.nameEditText = nameEditText;
    this.signatureContainer = signatureContainer;
    this.signatureEditText = signatureEditText;
    this.signatureLengthTextView = signatureLengthTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. Attaching is done separately below so that bind always receives the
    // inflated root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_modify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.modify_femaleContainer;
      // findViewById searches rootView and all of its descendants.
      LinearLayout femaleContainer = rootView.findViewById(id);
      if (femaleContainer == null) {
        break missingId;
      }

      id = R.id.modify_femaleImageView;
      ImageView femaleImageView = rootView.findViewById(id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.modify_genderContainer;
      LinearLayout genderContainer = rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.modify_list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.modify_maleContainer;
      LinearLayout maleContainer = rootView.findViewById(id);
      if (maleContainer == null) {
        break missingId;
      }

      id = R.id.modify_maleImageView;
      ImageView maleImageView = rootView.findViewById(id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.modify_nameClearImageView;
      ImageView nameClearImageView = rootView.findViewById(id);
      if (nameClearImageView == null) {
        break missingId;
      }

      id = R.id.modify_nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.modify_nameEditText;
      EmojiEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.modify_signatureContainer;
      LinearLayout signatureContainer = rootView.findViewById(id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.modify_signatureEditText;
      EmojiEditText signatureEditText = rootView.findViewById(id);
      if (signatureEditText == null) {
        break missingId;
      }

      id = R.id.modify_signatureLengthTextView;
      TextView signatureLengthTextView = rootView.findViewById(id);
      if (signatureLengthTextView == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the root cast assumes the layout's top
      // element is a FrameLayout.
      return new ActivityModifyBinding((FrameLayout) rootView, femaleContainer, femaleImageView,
          genderContainer, list, maleContainer, maleImageView, nameClearImageView, nameContainer,
          nameEditText, signatureContainer, signatureEditText, signatureLengthTextView);
    }
    // Only the first missing id in lookup order is reported. If both modify_list and
    // modify_nameEditText were absent, the message would name modify_list, because the list lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
