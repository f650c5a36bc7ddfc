/*
 * Holds typed references to the views of the item_history2 layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, stops at the first one not found, and otherwise
 * passes every reference to the private constructor. The object keeps only these final references.
 * Its SwipeLeftLayout root is exposed both through getRoot and as ihSwipeLayout.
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

public final class ItemHistory2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to SwipeLeftLayout, so a root of any other type fails
   * with ClassCastException rather than with the missing-ID exception.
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
  public final TextView ihSNameView;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from an ID lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final SwipeLeftLayout ihSwipeLayout;

  @NonNull
  public final TextView ihTitleView;

  @NonNull
  public final TextView ihTitleView2;

  @NonNull
  public final LinearLayout llHomegeneous;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   * Each argument is stored unchanged in the field of the same name.
   */
  private ItemHistory2Binding(@NonNull SwipeLeftLayout rootView, @NonNull TextView driGenusView,
      @NonNull TextView driShortDesView, @NonNull FrameLayout flImageView,
      @NonNull FrameLayout flMessageContainer, @NonNull RelativeLayout ihContentContainer,
      @NonNull ImageView ihDeleteIconView, @NonNull TextView ihDeleteView,
      @NonNull TextView ihImageBottomTextView, @NonNull ImageView ihImageView, @NonNull View ihLine,
      @NonNull TextView ihLocationView, @NonNull LinearLayout ihMessageContainer,
      @NonNull TextView ihSNameView, @NonNull SwipeLeftLayout ihSwipeLayout,
      @NonNull TextView ihTitleView, @NonNull TextView ihTitleView2,
      @NonNull LinearLayout llHomegeneous) {
    this.rootView = rootView;
    this.driGenusView = driGenusView;
    this.driShortDesView = driShortDesView;
    this.flImageView = flImageView;
    this.flMessageContainer = flMessageContainer;
    this.ihContentContainer = ihContentContainer;
    this.ihDeleteIconView = ihDeleteIconView;
    this.ihDeleteView = ihDeleteView;
    this.ihImageBottomTextView = ihImageBottomTextView;
    this.ihImageView = ihImageView;
    this.ihLine = ihLine;
    this.ihLocationView = ihLocationView;
    this.ihMessageContainer = ihMessageContainer;
    this.ihSNameView = ihSNameView;
    this.ihSwipeLayout = ihSwipeLayout;
    this.ihTitleView = ihTitleView;
    this.ihTitleView2 = ihTitleView2;
    this.llHomegeneous = llHomegeneous;
  }

  /**
   * Returns the narrowed SwipeLeftLayout type instead of View, which Java allows as a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public SwipeLeftLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the inflater has no container from
   * which to build the root's layout parameters.
   */
  @NonNull
  public static ItemHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters suited to it, and
    // attachToRoot is always false. Attaching is done by hand below, so the view that is added is
    // the same one that gets bound.
    View root = inflater.inflate(R.layout.item_history2, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. For example, inflate(inflater, null, true) ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistory2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before calling findViewById, so
    // after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the error path below, and
    // reaching the return means every required view was present. Lookups run in order of ID name,
    // so only the first absent one is reported.
    missingId: {
      id = R.id.dri_genus;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the view under this ID is not a TextView, which is a different failure from a missing
      // ID.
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
      // No cast here, so ih_line may be any kind of View.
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

      id = R.id.ih_sNameView;
      TextView ihSNameView = (TextView) rootView.findViewById(id);
      if (ihSNameView == null) {
        break missingId;
      }

      // Root cast with no lookup and no change to id, so this step can never break out of the
      // block. A root that is not a SwipeLeftLayout fails here, before the remaining lookups run.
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

      id = R.id.ll_homegeneous;
      LinearLayout llHomegeneous = (LinearLayout) rootView.findViewById(id);
      if (llHomegeneous == null) {
        break missingId;
      }

      // The root is cast again for the constructor. Both casts yield the same object, so getRoot()
      // and ihSwipeLayout refer to one view.
      return new ItemHistory2Binding((SwipeLeftLayout) rootView, driGenusView, driShortDesView,
          flImageView, flMessageContainer, ihContentContainer, ihDeleteIconView, ihDeleteView,
          ihImageBottomTextView, ihImageView, ihLine, ihLocationView, ihMessageContainer,
          ihSNameView, ihSwipeLayout, ihTitleView, ihTitleView2, llHomegeneous);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form. For
    // example, if only ih_locationView is absent, the message ends with :id/ih_locationView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception instead of as a null field, so every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
