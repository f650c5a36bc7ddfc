/*
 * Connects the image-upload preview activity's sixteen view fields to views under a root view.
 * Taps on the address, time and plant-name rows go to setAddress, setTime and setPlantName.
 * Lookups run once in the constructor through ButterKnife's Utils and fail there on a missing id
 * or a wrong class. The three clickable rows are held in private fields so unbind can remove their
 * listeners. unbind also nulls every view field on the activity and refuses to run twice.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class BaikeImageUploadPreviewV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private BaikeImageUploadPreviewV2Activity target;

  /**
   * Kept so unbind can detach the listener; the same view also fills mAddressLayout.
   */
  private View viewAddress;

  private View viewTime;

  /**
   * The plant-name row has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View viewPlantName;

  @UiThread
  public BaikeImageUploadPreviewV2Activity_ViewBinding(BaikeImageUploadPreviewV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaikeImageUploadPreviewV2Activity_ViewBinding(final BaikeImageUploadPreviewV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mGvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", GridView.class);
    target.mPlantName = Utils.findRequiredViewAsType(source, R.id.tv_plant_name, "field 'mPlantName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mSourc = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mSourc'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mSourceLayout = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'mSourceLayout'", LinearLayout.class);
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
    // A single lookup supplies both mAddressLayout and the click target: the row is found once,
    // cast, then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mAddressLayout' and method 'setAddress'");
    target.mAddressLayout = Utils.castView(view, R.id.ll_address, "field 'mAddressLayout'", LinearLayout.class);
    viewAddress = view;
    // Debouncing drops repeated taps that arrive before it re-enables itself on the main thread,
    // so rapid taps do not each call setAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mTimeLayout' and method 'setTime'");
    target.mTimeLayout = Utils.castView(view, R.id.ll_time, "field 'mTimeLayout'", LinearLayout.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTime();
      }
    });
    // These plain fields have no listeners, so no extra reference is kept for them.
    target.mTimeIv = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mTimeIv'", ImageView.class);
    target.mAddressIv = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mAddressIv'", ImageView.class);
    target.mSingleImage = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'mSingleImage'", RoundRectImageView.class);
    target.mllDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mllDescription'", LinearLayout.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", AppCompatImageView.class);
    target.mLlPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    // Only the listener is wanted for this row, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.ll_plant_name, "method 'setPlantName'");
    viewPlantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPlantName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeImageUploadPreviewV2Activity target = this.target;
    // Target is read into a local and cleared before the fields, so a repeat call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvPhotos = null;
    target.mPlantName = null;
    target.mAddress = null;
    target.mSourc = null;
    target.mTime = null;
    target.mSourceLayout = null;
    target.mSourceTv = null;
    target.mAddressLayout = null;
    target.mTimeLayout = null;
    target.mTimeIv = null;
    target.mAddressIv = null;
    target.mSingleImage = null;
    target.mllDescription = null;
    target.mTvPhoto = null;
    target.mIvPhoto = null;
    target.mLlPhoto = null;

    // Detaching listeners releases the anonymous classes that hold the activity, and the view
    // references are then dropped too.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewPlantName.setOnClickListener(null);
    viewPlantName = null;
  }
}
