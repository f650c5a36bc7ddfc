/*
 * Binds the views of the fragment_detail layout, a RelativeLayout root with nine required children
 * of image, text, layout and SimpleCamera types. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by id in a fixed order, and the first one absent ends the
 * lookup with an exception naming that id. On success every view is held in a final field, so
 * callers use the fields and getRoot instead of repeated findViewById calls.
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

import com.fenmenix.iflowercamera.SimpleCamera;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutView;

  @NonNull
  public final ImageView adShare;

  @NonNull
  public final SimpleCamera fdSimpleCamera;

  @NonNull
  public final LinearLayout imgContainer;

  @NonNull
  public final ImageView responseCloseView;

  @NonNull
  public final TextView responseConfidenceView;

  @NonNull
  public final TextView responseHtmlTextView;

  @NonNull
  public final ImageView responseImgView;

  @NonNull
  public final RelativeLayout responseInfoContainer;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private FragmentDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutView,
      @NonNull ImageView adShare, @NonNull SimpleCamera fdSimpleCamera,
      @NonNull LinearLayout imgContainer, @NonNull ImageView responseCloseView,
      @NonNull TextView responseConfidenceView, @NonNull TextView responseHtmlTextView,
      @NonNull ImageView responseImgView, @NonNull RelativeLayout responseInfoContainer) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.adShare = adShare;
    this.fdSimpleCamera = fdSimpleCamera;
    this.imgContainer = imgContainer;
    this.responseCloseView = responseCloseView;
    this.responseConfidenceView = responseConfidenceView;
    this.responseHtmlTextView = responseHtmlTextView;
    this.responseImgView = responseImgView;
    this.responseInfoContainer = responseInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater give the root the parent's
    // layout params while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and each overwrites id, so if several views are missing only the
      // first is reported: ad_aboutView before ad_share, and so on.
      id = R.id.ad_aboutView;
      ImageView aboutView = rootView.findViewById(id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.ad_share;
      ImageView adShare = rootView.findViewById(id);
      if (adShare == null) {
        break missingId;
      }

      id = R.id.fd_simpleCamera;
      SimpleCamera fdSimpleCamera = rootView.findViewById(id);
      if (fdSimpleCamera == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      LinearLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.responseCloseView;
      ImageView responseCloseView = rootView.findViewById(id);
      if (responseCloseView == null) {
        break missingId;
      }

      id = R.id.responseConfidenceView;
      TextView responseConfidenceView = rootView.findViewById(id);
      if (responseConfidenceView == null) {
        break missingId;
      }

      id = R.id.responseHtmlTextView;
      TextView responseHtmlTextView = rootView.findViewById(id);
      if (responseHtmlTextView == null) {
        break missingId;
      }

      id = R.id.responseImgView;
      ImageView responseImgView = rootView.findViewById(id);
      if (responseImgView == null) {
        break missingId;
      }

      id = R.id.responseInfoContainer;
      RelativeLayout responseInfoContainer = rootView.findViewById(id);
      if (responseInfoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException after all nine lookups passed.
      return new FragmentDetailBinding((RelativeLayout) rootView, aboutView, adShare,
          fdSimpleCamera, imgContainer, responseCloseView, responseConfidenceView,
          responseHtmlTextView, responseImgView, responseInfoContainer);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
