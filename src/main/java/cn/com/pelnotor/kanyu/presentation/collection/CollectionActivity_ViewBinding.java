/*
 * ButterKnife view binder that fills CollectionActivity's collectionTab and collectionViewPager
 * from the view hierarchy and sets them back to null on unbind. The one-argument constructor
 * searches under the window's decor view, and unbind may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity activity;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity activity, View source) {
    this.activity = activity;

    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    activity.collectionTab = Utils.findRequiredViewAsType(source, R.id.collection_tab, "field 'collectionTab'", XTabLayout.class);
    activity.collectionViewPager = Utils.findRequiredViewAsType(source, R.id.collection_view_pager, "field 'collectionViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity activity = this.activity;
    // A second unbind throws, since the first one nulls the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.collectionTab = null;
    activity.collectionViewPager = null;
  }
}
