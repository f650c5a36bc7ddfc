/*
 * Wires BaikeDetailActivity's views from a root view into its fields and routes three clickable
 * views to its uploadPhoto, gotoComment and onCloseUploadPhoto methods. The constructor does every
 * lookup up front through ButterKnife's Utils, so a missing id or a wrong view class fails at bind
 * time rather than later. The three clickable views are kept in private fields so that unbind can
 * detach their listeners. unbind then drops those references along with the activity's view
 * fields.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeButton;

import com.androidkun.xtablayout.XTabLayout;

public class BaikeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private BaikeDetailActivity target;

  /**
   * Held so unbind can detach the listener; the same view also fills target.uploadPhoto.
   */
  private View viewUploadPhoto;

  private View viewCommentContainer;

  private View viewUploadPhotoClose;

  @UiThread
  public BaikeDetailActivity_ViewBinding(BaikeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaikeDetailActivity_ViewBinding(final BaikeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the given class, and
    // the quoted field text goes into the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.baike_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.baikeVoteCount = Utils.findRequiredViewAsType(source, R.id.baike_vote_count, "field 'baikeVoteCount'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'uploadPhoto'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", ImageView.class);
    viewUploadPhoto = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps do not each call uploadPhoto.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadPhoto();
      }
    });
    target.uploadPhotoLayout = Utils.findRequiredViewAsType(source, R.id.upload_photo_layout, "field 'uploadPhotoLayout'", FrameLayout.class);
    target.baikeSeeCount = Utils.findRequiredViewAsType(source, R.id.baike_see_count, "field 'baikeSeeCount'", TextView.class);
    target.baikeCommentCount = Utils.findRequiredViewAsType(source, R.id.baike_comment_count, "field 'baikeCommentCount'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.voteContainer = Utils.findRequiredViewAsType(source, R.id.baike_vote_count_container, "field 'voteContainer'", LinearLayout.class);
    // This container is only clickable; no activity field receives it, so this private reference
    // is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.baike_comment_count_container, "method 'gotoComment'");
    viewCommentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_photo_close, "method 'onCloseUploadPhoto'");
    viewUploadPhotoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseUploadPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mTabLayout = null;
    target.likeButton = null;
    target.baikeVoteCount = null;
    target.uploadPhoto = null;
    target.uploadPhotoLayout = null;
    target.baikeSeeCount = null;
    target.baikeCommentCount = null;
    target.bottomLayout = null;
    target.voteContainer = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it after unbind.
    viewUploadPhoto.setOnClickListener(null);
    viewUploadPhoto = null;
    viewCommentContainer.setOnClickListener(null);
    viewCommentContainer = null;
    viewUploadPhotoClose.setOnClickListener(null);
    viewUploadPhotoClose = null;
  }
}
