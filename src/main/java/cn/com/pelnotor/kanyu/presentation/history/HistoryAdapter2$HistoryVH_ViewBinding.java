/*
 * Wires each view field of a history row holder to the view with the matching id inside that row,
 * and releases those references again. The constructor looks up every field in the given source
 * view. unbind nulls exactly the fields the constructor set, so the holder stops pointing at the
 * row's views. Each binding object can be unbound only once.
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

public class HistoryAdapter2$HistoryVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HistoryAdapter2.HistoryVH target;

  @UiThread
  public HistoryAdapter2$HistoryVH_ViewBinding(HistoryAdapter2.HistoryVH target, View source) {
    this.target = target;

    // Every lookup here is required. findRequiredViewAsType throws if the id is missing from
    // source or the view is not of the given class, and the quoted field name goes into the error
    // message.
    target.swipeLeftView = Utils.findRequiredViewAsType(source, R.id.ih_swipeLeftView, "field 'swipeLeftView'", SwipeLeftLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.ih_imageView, "field 'imgView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ih_titleView, "field 'titleView'", TextView.class);
    target.titleView2 = Utils.findRequiredViewAsType(source, R.id.ih_titleView2, "field 'titleView2'", TextView.class);
    target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.ih_imageBottomTextView, "field 'bottomTextView'", TextView.class);
    target.sNameView = Utils.findRequiredViewAsType(source, R.id.ih_sNameView, "field 'sNameView'", TextView.class);
    target.genus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'genus'", TextView.class);
    target.shortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'shortDes'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.ih_locationView, "field 'locationView'", TextView.class);
    // These five fields are typed as plain View, so only the presence of the id is checked, not
    // its class.
    target.contentView = Utils.findRequiredView(source, R.id.ih_contentContainer, "field 'contentView'");
    target.deleteView = Utils.findRequiredView(source, R.id.ih_deleteView, "field 'deleteView'");
    target.lineView = Utils.findRequiredView(source, R.id.ih_line, "field 'lineView'");
    target.messageContainer = Utils.findRequiredView(source, R.id.ih_messageContainer, "field 'messageContainer'");
    target.deleteIcon = Utils.findRequiredView(source, R.id.ih_deleteIconView, "field 'deleteIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the member, so the holder's fields can still be
    // nulled after this binding has dropped it.
    HistoryAdapter2.HistoryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.deleteIcon = null;
  }
}
