/*
 * Binds six views from an activity's layout to that activity's fields, and clears them again
 * later. The one-argument constructor uses the window's decor view as the root and passes it to
 * the two-argument constructor. That constructor finds each view by id and casts it to the field's
 * type. If a view is missing or has another type, ButterKnife throws, and the message includes the
 * quoted field name. unbind nulls the same six fields.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.FlowLayoutdemo;

public class OneDayOneFlawerActivity_ViewBinding implements Unbinder {
  private OneDayOneFlawerActivity target;

  @UiThread
  public OneDayOneFlawerActivity_ViewBinding(OneDayOneFlawerActivity target) {
    // The decor view is the window's top view, so any id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDayOneFlawerActivity_ViewBinding(OneDayOneFlawerActivity target, View source) {
    this.target = target;

    target.activityOneDayOneFlawerImage = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_image, "field 'activityOneDayOneFlawerImage'", ImageView.class);
    target.activityOneDayOneFlawerName = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_name, "field 'activityOneDayOneFlawerName'", TextView.class);
    target.activityOneDayOneFlawerEnglish = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_english, "field 'activityOneDayOneFlawerEnglish'", TextView.class);
    target.activityOneDayOneFlawerGloble = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_globle, "field 'activityOneDayOneFlawerGloble'", FlowLayoutdemo.class);
    target.activityOneDayOneFlawerDes = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_des, "field 'activityOneDayOneFlawerDes'", TextView.class);
    target.activityOneDayOneFlawerShi = Utils.findRequiredViewAsType(source, R.id.activity_one_day_one_flawer_shi, "field 'activityOneDayOneFlawerShi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayOneFlawerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes a later call detect the repeat.
    this.target = null;

    target.activityOneDayOneFlawerImage = null;
    target.activityOneDayOneFlawerName = null;
    target.activityOneDayOneFlawerEnglish = null;
    target.activityOneDayOneFlawerGloble = null;
    target.activityOneDayOneFlawerDes = null;
    target.activityOneDayOneFlawerShi = null;
  }
}
