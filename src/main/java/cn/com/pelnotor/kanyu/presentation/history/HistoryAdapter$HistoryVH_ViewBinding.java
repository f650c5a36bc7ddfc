/*
 * Connects an entry row holder to its layout: the constructor looks up each required view under
 * the row's root view and stores it in the matching holder field, and unbind sets those fields
 * back to null. Each instance serves one holder, and once unbind has run it can't be used again
 * because its target is gone.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SwipeLeftLayout;

public class HistoryAdapter$HistoryVH_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryVH target;

  @UiThread
  public HistoryAdapter$HistoryVH_ViewBinding(HistoryAdapter.HistoryVH target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id isn't found under source or the view has
    // another type, and the quoted field name goes into that error message; the findRequiredView
    // calls further down check only that the view is present.
    target.swipeLeftView = Utils.findRequiredViewAsType(source, R.id.ih_swipeLeftView, "field 'swipeLeftView'", SwipeLeftLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.ih_imageView, "field 'imgView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ih_titleView, "field 'titleView'", TextView.class);
    target.titleView2 = Utils.findRequiredViewAsType(source, R.id.ih_titleView2, "field 'titleView2'", TextView.class);
    target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.ih_imageBottomTextView, "field 'bottomTextView'", TextView.class);
    target.sNameView = Utils.findRequiredViewAsType(source, R.id.ih_sNameView, "field 'sNameView'", TextView.class);
    target.genus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'genus'", TextView.class);
    target.shortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'shortDes'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.ih_locationView, "field 'locationView'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.ih_contentContainer, "field 'contentView'");
    target.deleteView = Utils.findRequiredView(source, R.id.ih_deleteView, "field 'deleteView'");
    target.lineView = Utils.findRequiredView(source, R.id.ih_line, "field 'lineView'");
    target.messageContainer = Utils.findRequiredView(source, R.id.ih_messageContainer, "field 'messageContainer'");
    target.unrestoreContainer = Utils.findRequiredView(source, R.id.ih_unrestoreContainer, "field 'unrestoreContainer'");
    target.restoreButton = Utils.findRequiredView(source, R.id.ih_restoreView, "field 'restoreButton'");
    target.coverView = Utils.findRequiredView(source, R.id.ih_coverView, "field 'coverView'");
    target.deleteIcon = Utils.findRequiredView(source, R.id.ih_deleteIconView, "field 'deleteIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryVH target = this.target;
    // The target is cleared before the fields are, so a second call fails with this exception
    // instead of clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder let go of the row's views after unbinding.
    target.swipeLeftView = null;
    target.imgView = null;
    target.titleView = null;
    target.titleView2 = null;
    target.bottomTextView = null;
    target.sNameView = null;
    target.genus = null;
    target.shortDes = null;
    target.locationView = null;
    target.contentView = null;
    target.deleteView = null;
    target.lineView = null;
    target.messageContainer = null;
    target.unrestoreContainer = null;
    target.restoreButton = null;
    target.coverView = null;
    target.deleteIcon = null;
  }
}
