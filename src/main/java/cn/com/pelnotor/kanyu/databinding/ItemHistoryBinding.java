/*
 * Gathers typed references to the views of the item_history layout, following the same path:
 * inflate builds the tree, then bind resolves each required child by ID. bind either throws on the
 * first absent child or passes all references to the private constructor. Compared with
 * ItemHistory2Binding, it additionally requires ih_coverView, ih_restoreView and
 * ih_unrestoreContainer, 19 ID lookups in all. The root doubles as ihSwipeLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SwipeLeftLayout;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Root of the tree, typed by the cast in bind. Any root that is not a SwipeLeftLayout makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final SwipeLeftLayout rootView;

  @NonNull
  public final TextView driGenusView;

  @NonNull
  public final TextView driShortDesView;

  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final FrameLayout flMessageContainer;

  @NonNull
  public final RelativeLayout ihContentContainer;

  /**
   * Held as a plain View, so bind accepts a view of any type under the ih_coverView ID.
   */
  @NonNull
  public final View ihCoverView;

  @NonNull
  public final ImageView ihDeleteIconView;

  @NonNull
  public final TextView ihDeleteView;

  @NonNull
  public final TextView ihImageBottomTextView;

  @NonNull
  public final ImageView ihImageView;

  @NonNull
  public final View ihLine;

  @NonNull
  public final TextView ihLocationView;

  @NonNull
  public final LinearLayout ihMessageContainer;

  @NonNull
  public final TextView ihRestoreView;

  @NonNull
  public final TextView ihSNameView;

  /**
   * Not looked up by ID; bind sets it to the root itself, so it always equals what getRoot()
   * returns.
   */
  @NonNull
  public final SwipeLeftLayout ihSwipeLayout;

  @NonNull
  public final TextView ihTitleView;

  @NonNull
  public final TextView ihTitleView2;

  @NonNull
  public final LinearLayout ihUnrestoreContainer;

  @NonNull
  public final LinearLayout llHomegeneous;

  private ItemHistoryBinding(@NonNull SwipeLeftLayout rootView, @NonNull TextView driGenusView,
      @NonNull TextView driShortDesView, @NonNull FrameLayout flImageView,
      @NonNull FrameLayout flMessageContainer, @NonNull RelativeLayout ihContentContainer,
      @NonNull View ihCoverView, @NonNull ImageView ihDeleteIconView,
      @NonNull TextView ihDeleteView, @NonNull TextView ihImageBottomTextView,
      @NonNull ImageView ihImageView, @NonNull View ihLine, @NonNull TextView ihLocationView,
      @NonNull LinearLayout ihMessageContainer, @NonNull TextView ihRestoreView,
      @NonNull TextView ihSNameView, @NonNull SwipeLeftLayout ihSwipeLayout,
      @NonNull TextView ihTitleView, @NonNull TextView ihTitleView2,
      @NonNull LinearLayout ihUnrestoreContainer, @NonNull LinearLayout llHomegeneous) {
    this.rootView = rootView;
    this.driGenusView = driGenusView;
    this.driShortDesView = driShortDesView;
    this.flImageView = flImageView;
    this.flMessageContainer = flMessageContainer;
    this.ihContentContainer = ihContentContainer;
    this.ihCoverView = ihCoverView;
    this.ihDeleteIconView = ihDeleteIconView;
    this.ihDeleteView = ihDeleteView;
    this.ihImageBottomTextView = ihImageBottomTextView;
    this.ihImageView = ihImageView;
    this.ihLine = ihLine;
    this.ihLocationView = ihLocationView;
    this.ihMessageContainer = ihMessageContainer;
    this.ihRestoreView = ihRestoreView;
    this.ihSNameView = ihSNameView;
    this.ihSwipeLayout = ihSwipeLayout;
    this.ihTitleView = ihTitleView;
    this.ihTitleView2 = ihTitleView2;
    this.ihUnrestoreContainer = ihUnrestoreContainer;
    this.llHomegeneous = llHomegeneous;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeLeftLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeLeftLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root then gets no
   * layout parameters derived from a container.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so the inflater can build fitting layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // Adding the view by hand requires a non-null parent whenever attachToParent is true; a null
    // parent there throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Updated before every findViewById call, so once control leaves the labeled block it holds
    // the ID whose lookup returned null.
    int id;
    // Each failed check jumps past the return to the code after this block. Only a lookup sequence
    // with no nulls reaches the constructor call.
    missingId: {
      id = R.id.dri_genus;
      // The cast is checked at run time: a view under dri_genus that is not a TextView throws
      // ClassCastException, not the missing-ID exception.
      TextView driGenusView = (TextView) rootView.findViewById(id);
      if (driGenusView == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView driShortDesView = (TextView) rootView.findViewById(id);
      if (driShortDesView == null) {
        break missingId;
      }

      id = R.id.fl_imageView;
      FrameLayout flImageView = (FrameLayout) rootView.findViewById(id);
      if (flImageView == null) {
        break missingId;
      }

      id = R.id.fl_messageContainer;
      FrameLayout flMessageContainer = (FrameLayout) rootView.findViewById(id);
      if (flMessageContainer == null) {
        break missingId;
      }

      id = R.id.ih_contentContainer;
      RelativeLayout ihContentContainer = (RelativeLayout) rootView.findViewById(id);
      if (ihContentContainer == null) {
        break missingId;
      }

      id = R.id.ih_coverView;
      // Found without a cast, as with ih_line below; only its presence is required.
      View ihCoverView = rootView.findViewById(id);
      if (ihCoverView == null) {
        break missingId;
      }

      id = R.id.ih_deleteIconView;
      ImageView ihDeleteIconView = (ImageView) rootView.findViewById(id);
      if (ihDeleteIconView == null) {
        break missingId;
      }

      id = R.id.ih_deleteView;
      TextView ihDeleteView = (TextView) rootView.findViewById(id);
      if (ihDeleteView == null) {
        break missingId;
      }

      id = R.id.ih_imageBottomTextView;
      TextView ihImageBottomTextView = (TextView) rootView.findViewById(id);
      if (ihImageBottomTextView == null) {
        break missingId;
      }

      id = R.id.ih_imageView;
      ImageView ihImageView = (ImageView) rootView.findViewById(id);
      if (ihImageView == null) {
        break missingId;
      }

      id = R.id.ih_line;
      View ihLine = rootView.findViewById(id);
      if (ihLine == null) {
        break missingId;
      }

      id = R.id.ih_locationView;
      TextView ihLocationView = (TextView) rootView.findViewById(id);
      if (ihLocationView == null) {
        break missingId;
      }

      id = R.id.ih_messageContainer;
      LinearLayout ihMessageContainer = (LinearLayout) rootView.findViewById(id);
      if (ihMessageContainer == null) {
        break missingId;
      }

      id = R.id.ih_restoreView;
      TextView ihRestoreView = (TextView) rootView.findViewById(id);
      if (ihRestoreView == null) {
        break missingId;
      }

      id = R.id.ih_sNameView;
      TextView ihSNameView = (TextView) rootView.findViewById(id);
      if (ihSNameView == null) {
        break missingId;
      }

      // This step has no null check and does not touch id. It throws ClassCastException if the
      // root is another type, even when later lookups would have succeeded.
      SwipeLeftLayout ihSwipeLayout = (SwipeLeftLayout) rootView;

      id = R.id.ih_titleView;
      TextView ihTitleView = (TextView) rootView.findViewById(id);
      if (ihTitleView == null) {
        break missingId;
      }

      id = R.id.ih_titleView2;
      TextView ihTitleView2 = (TextView) rootView.findViewById(id);
      if (ihTitleView2 == null) {
        break missingId;
      }

      id = R.id.ih_unrestoreContainer;
      LinearLayout ihUnrestoreContainer = (LinearLayout) rootView.findViewById(id);
      if (ihUnrestoreContainer == null) {
        break missingId;
      }

      id = R.id.ll_homegeneous;
      LinearLayout llHomegeneous = (LinearLayout) rootView.findViewById(id);
      if (llHomegeneous == null) {
        break missingId;
      }

      // Passes the root, cast a second time, alongside ihSwipeLayout, which is the same object.
      return new ItemHistoryBinding((SwipeLeftLayout) rootView, driGenusView, driShortDesView,
          flImageView, flMessageContainer, ihContentContainer, ihCoverView, ihDeleteIconView,
          ihDeleteView, ihImageBottomTextView, ihImageView, ihLine, ihLocationView,
          ihMessageContainer, ihRestoreView, ihSNameView, ihSwipeLayout, ihTitleView, ihTitleView2,
          ihUnrestoreContainer, llHomegeneous);
    }
    // Converts the failing ID into its resource name of the form package:type/entry. For example,
    // a layout lacking only ih_restoreView yields a message ending :id/ih_restoreView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller never receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
