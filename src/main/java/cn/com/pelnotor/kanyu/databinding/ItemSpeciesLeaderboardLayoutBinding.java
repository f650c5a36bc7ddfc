/*
 * Declares the data-bound holder for a species leaderboard row: a rounded picture, the
 * RelativeLayout root, four text views and a bindable SpeciesRanking that a concrete subclass
 * pushes into those views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_species_leaderboard_layout
 * resource. When the caller gives no component, DataBindingUtil's default component is used. The
 * returned binding is cast back to this type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.SpeciesRanking;

public abstract class ItemSpeciesLeaderboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView picture;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView altName;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView rankingView;

  /**
   * Holds the last ranking handed to setRanking. It may be null, and getRanking returns it as
   * stored.
   */
  @Bindable
  protected SpeciesRanking mRanking;

  /**
   * _localFieldCount tells the base class how many observable local fields to track; the
   * implementing subclass passes 0.
   */
  protected ItemSpeciesLeaderboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView picture, RelativeLayout root, TextView name,
      TextView altName, TextView count, TextView rankingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.root = root;
    this.name = name;
    this.altName = altName;
    this.count = count;
    this.rankingView = rankingView;
  }

  /**
   * Implementations store the ranking and schedule a rebind rather than writing to the views at
   * once.
   */
  public abstract void setRanking(@Nullable SpeciesRanking ranking);

  @Nullable
  public SpeciesRanking getRanking() {
    return mRanking;
  }

  @NonNull
  public static ItemSpeciesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeciesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeciesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the inflated layout is bound by a subclass of this type.
    return (ItemSpeciesLeaderboardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_species_leaderboard_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpeciesLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container until it is added
    // somewhere.
    return (ItemSpeciesLeaderboardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_species_leaderboard_layout, null, false, component);
  }

  public static ItemSpeciesLeaderboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeciesLeaderboardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The view must come from
    // item_species_leaderboard_layout for the cast to hold.
    return (ItemSpeciesLeaderboardLayoutBinding)ViewDataBinding.bind(component, view, cn.com.pelnotor.kanyu.R.layout.item_species_leaderboard_layout);
  }
}
