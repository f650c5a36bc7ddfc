/*
 * Connects a DetailFragment to its layout: a SimpleCamera view, the response image and text views,
 * the views used to build a share picture, and four click targets. The constructor looks up each
 * view by id, writes the stored ones into fragment fields, and installs debounced listeners that
 * call onReferenceClick, onAboutClick, onShareClick and onCloseClick on the fragment. unbind may
 * run only once: it clears all eight fragment fields and removes all four listeners.
 */
package cn.com.pelnotor.kanyu.presentation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.fenmenix.iflowercamera.SimpleCamera;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, and that null is what stops a second unbind.
   */
  private DetailFragment target;

  private View referenceView;

  private View aboutView;

  private View shareView;

  private View closeView;

  /**
   * Main-thread only. Every lookup here is required, so any missing id or wrong view type throws,
   * and the quoted text names the field or method involved.
   */
  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    target.mSimpleCamera = Utils.findRequiredViewAsType(source, R.id.fd_simpleCamera, "field 'mSimpleCamera'", SimpleCamera.class);
    target.mSmallImageView = Utils.findRequiredViewAsType(source, R.id.responseImgView, "field 'mSmallImageView'", ImageView.class);
    target.mConfidenceView = Utils.findRequiredViewAsType(source, R.id.responseConfidenceView, "field 'mConfidenceView'", TextView.class);
    target.mHtmlTextView = Utils.findRequiredViewAsType(source, R.id.responseHtmlTextView, "field 'mHtmlTextView'", TextView.class);
    // One lookup serves two purposes here: the view is stored as msgView and also receives the
    // reference click. That is why its description names both the field and the method.
    referenceView = Utils.findRequiredView(source, R.id.responseInfoContainer, "field 'msgView' and method 'onReferenceClick'");
    // msgView and referenceView are the same object; unbind clears the fragment field and this
    // class's copy separately.
    target.msgView = referenceView;
    referenceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReferenceClick();
      }
    });
    // No type is given here, so the fragment gets a plain View.
    target.mShareHelperView = Utils.findRequiredView(source, R.id.invisibleView, "field 'mShareHelperView'");
    target.mSharePic = Utils.findRequiredViewAsType(source, R.id.lis_pic, "field 'mSharePic'", ImageView.class);
    target.mShareContentTextView = Utils.findRequiredViewAsType(source, R.id.lis_mainTextView, "field 'mShareContentTextView'", TextView.class);
    // The about, share and close views are kept only in this class, for their clicks, and never
    // written to the fragment.
    aboutView = Utils.findRequiredView(source, R.id.ad_aboutView, "method 'onAboutClick'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAboutClick();
      }
    });
    shareView = Utils.findRequiredView(source, R.id.ad_share, "method 'onShareClick'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClick();
      }
    });
    closeView = Utils.findRequiredView(source, R.id.responseCloseView, "method 'onCloseClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind hits the guard
    // above.
    this.target = null;

    target.mSimpleCamera = null;
    target.mSmallImageView = null;
    target.mConfidenceView = null;
    target.mHtmlTextView = null;
    target.msgView = null;
    target.mShareHelperView = null;
    target.mSharePic = null;
    target.mShareContentTextView = null;

    // Each of the four listeners is removed, so none of these views keeps the fragment reachable
    // through the anonymous listeners.
    referenceView.setOnClickListener(null);
    referenceView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
