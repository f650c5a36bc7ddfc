/*
 * Declares the data-bound view holder for the bounty detail screen, exposing five id-bearing views
 * and one bindable BountyInfo variable whose setter the subclass implements. Every static inflate
 * and bind method routes through ViewDataBinding with the activity_bounty_detail layout id. When
 * the caller gives no component, DataBindingUtil's default component is used.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

import zenvavik.bean.BountyInfo;

public abstract class ActivityBountyDetailBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setBountyInfo; getBountyInfo returns it as is, and it stays null
   * until one is set.
   */
  @Bindable
  protected BountyInfo mBountyInfo;

  @NonNull
  public final AppCompatImageView bountyDetailIv;

  @NonNull
  public final TextView bountyTv;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LoadStateView loadView;

  @NonNull
  public final TextView statusTv;

  /**
   * _localFieldCount sizes the tracking of observable fields; the subclass passes 0.
   */
  protected ActivityBountyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bountyDetailIv, TextView bountyTv, Button btnSubmit,
      LoadStateView loadView, TextView statusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bountyDetailIv = bountyDetailIv;
    this.bountyTv = bountyTv;
    this.btnSubmit = btnSubmit;
    this.loadView = loadView;
    this.statusTv = statusTv;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setBountyInfo(@Nullable BountyInfo bountyInfo);

  @Nullable
  public BountyInfo getBountyInfo() {
    return mBountyInfo;
  }

  @NonNull
  public static ActivityBountyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBountyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static ActivityBountyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bounty_detail under root and returns its binding; as with LayoutInflater,
    // attaching needs a non-null root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bounty_detail, root, attachToRoot, component);
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static ActivityBountyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bounty_detail, null, false, component);
  }

  /**
   * The view must come from activity_bounty_detail; the layout id is passed on so the returned
   * binding matches that layout.
   */
  public static ActivityBountyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View)
   */
  @Deprecated
  public static ActivityBountyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.activity_bounty_detail);
  }
}
