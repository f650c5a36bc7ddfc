/*
 * Attaches a DetailFragmentV3's annotated fields to the views of its inflated layout and later
 * detaches them. ButterKnife.bind in the fragment's onCreateView leads to this constructor. It
 * fills all thirteen fields and routes taps on rl_content to onReferenceClick, which opens the
 * species detail screen when a reference URL exists. The unbind call in the fragment's onDestroy
 * comes back here to clear the fields and the listener.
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

public class DetailFragmentV3_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that marks the binding as used up.
   */
  private DetailFragmentV3 target;

  /**
   * Kept so unbind can detach the listener placed on it.
   */
  private View referenceView;

  /**
   * Runs on the main thread. A missing id or a view of the wrong type throws, and the error names
   * the field from the quoted text.
   */
  @UiThread
  public DetailFragmentV3_ViewBinding(final DetailFragmentV3 target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvOriginal = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'mIvOriginal'", ImageView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvConfident = Utils.findRequiredViewAsType(source, R.id.dri_confident, "field 'mTvConfident'", TextView.class);
    target.mTvGenus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'mTvGenus'", TextView.class);
    target.mTvShortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'mTvShortDes'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.dri_name, "field 'mTvName'", TextView.class);
    target.mTvAlias = Utils.findRequiredViewAsType(source, R.id.dri_alias, "field 'mTvAlias'", TextView.class);
    target.mTvLatin = Utils.findRequiredViewAsType(source, R.id.dri_latin, "field 'mTvLatin'", TextView.class);
    target.mTvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'mTvPinyin'", TextView.class);
    target.mTvPoison = Utils.findRequiredViewAsType(source, R.id.tv_poison, "field 'mTvPoison'", TextView.class);
    target.mTvProtectLevel = Utils.findRequiredViewAsType(source, R.id.tv_protect_level, "field 'mTvProtectLevel'", TextView.class);
    // The container is looked up only for its click and is not written into the fragment.
    referenceView = Utils.findRequiredView(source, R.id.rl_content, "method 'onReferenceClick'");
    // Debouncing means a fast second tap before the listener re-enables does not open the detail
    // screen twice.
    referenceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReferenceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragmentV3 target = this.target;
    // Calling unbind twice throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the guard above catches every later call.
    this.target = null;

    target.mTvTime = null;
    target.mTvAddress = null;
    target.mIvOriginal = null;
    target.mIvResult = null;
    target.mTvConfident = null;
    target.mTvGenus = null;
    target.mTvShortDes = null;
    target.mTvName = null;
    target.mTvAlias = null;
    target.mTvLatin = null;
    target.mTvPinyin = null;
    target.mTvPoison = null;
    target.mTvProtectLevel = null;

    // Detaching the listener releases the anonymous listener's reference to the fragment.
    referenceView.setOnClickListener(null);
    referenceView = null;
  }
}
