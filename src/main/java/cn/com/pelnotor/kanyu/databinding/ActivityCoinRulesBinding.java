/*
 * Wraps a coin-rules layout whose root is a ScrollView and exposes no child views. inflate creates
 * the tree and hands it to bind, which only checks for null and casts.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * ActivityCoinRulesBinding is a ViewBinding implementation for the activity_coin_rules layout file.
 */
public final class ActivityCoinRulesBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootScrollView;

  /**
   * The root ScrollView is the only state, so getRoot is the binding's sole access point into the
   * tree.
   */
  private ActivityCoinRulesBinding(@NonNull ScrollView rootScrollView) {
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCoinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout params only; root must be non-null when attachToRoot is true because
    // addView is called on it.
    View rootView = inflater.inflate(R.layout.activity_coin_rules, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCoinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityCoinRulesBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView first, this explicit check is what turns a
    // null argument into a NullPointerException; the @NonNull annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's top element to be a ScrollView; anything else throws
    // ClassCastException.
    return new ActivityCoinRulesBinding((ScrollView) rootView);
  }
}
