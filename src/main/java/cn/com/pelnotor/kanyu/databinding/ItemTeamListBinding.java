/*
 * Declares the data-bound holder for a team list row: it exposes the logo image and the name text
 * publicly, plus a bindable Team that a subclass renders. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_team_list resource.
 * DataBindingUtil's default component is substituted when the caller gives none, and the result is
 * cast to this type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.Team;

public abstract class ItemTeamListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Holds the latest Team given to setTeam. It may be null, and getTeam returns it as stored.
   */
  @Bindable
  protected Team mTeam;

  protected ItemTeamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.name = name;
  }

  /**
   * Implementations record the team and request a rebind, so the views change only when the
   * pending bindings run.
   */
  public abstract void setTeam(@Nullable Team team);

  @Nullable
  public Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when item_team_list is bound by a subclass of this type.
    return (ItemTeamListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTeamListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_list, null, false, component);
  }

  /**
   * Binds a view already inflated from item_team_list; a view from any other layout makes the cast
   * fail.
   */
  public static ItemTeamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTeamListBinding)ViewDataBinding.bind(component, view, cn.com.pelnotor.kanyu.R.layout.item_team_list);
  }
}
