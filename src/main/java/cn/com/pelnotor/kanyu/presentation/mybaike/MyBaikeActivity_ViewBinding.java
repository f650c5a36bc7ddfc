/*
 * Binds the five annotated views of MyBaikeActivity by id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. The label string names the
 * field in the error that ButterKnife raises when a required view is missing or has the wrong
 * type.
 */
package cn.com.pelnotor.kanyu.presentation.mybaike;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;

import com.androidkun.xtablayout.XTabLayout;

public class MyBaikeActivity_ViewBinding implements Unbinder {
  private MyBaikeActivity target;

  @UiThread
  public MyBaikeActivity_ViewBinding(MyBaikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaikeActivity_ViewBinding(MyBaikeActivity target, View source) {
    this.target = target;

    target.collectionTab = Utils.findRequiredViewAsType(source, R.id.collection_tab, "field 'collectionTab'", XTabLayout.class);
    target.collectionViewPager = Utils.findRequiredViewAsType(source, R.id.collection_view_pager, "field 'collectionViewPager'", ViewPager.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llCategoryReal = Utils.findRequiredViewAsType(source, R.id.ll_category_real, "field 'llCategoryReal'", RelativeLayout.class);
    target.rcCategory = Utils.findRequiredViewAsType(source, R.id.rc_category, "field 'rcCategory'", RecommendCategory.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaikeActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so that any later call fails the
    // check above.
    this.target = null;

    target.collectionTab = null;
    target.collectionViewPager = null;
    target.llCategory = null;
    target.llCategoryReal = null;
    target.rcCategory = null;
  }
}
