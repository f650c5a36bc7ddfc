/*
 * Binds the views of an inflated layout to fields of a MineFragment and routes taps on eleven of
 * those views to the fragment's handler methods. The constructor looks up every id in `source`,
 * casts it to the field's type, and assigns it to `target`. It keeps each clickable view in its
 * own field so that `unbind` can later detach the listeners. Construct once per inflated layout
 * and call `unbind` exactly once, since a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements Butterknife's `Unbinder`, so the fragment can hold this object and release every
 * binding in one call when its view goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null only while the bindings are live. `unbind` nulls it and uses that null
   * as its guard against a repeated call.
   */
  private MineFragment target;

  /**
   * Each of the `...View` fields holds a view that received a click listener, so `unbind` can
   * remove that listener. For the enterprise, fan and wiki rows these fields are the only
   * references kept, because the fragment has no field for them.
   */
  private View mineTopNotifyView;

  private View mineTopSettingView;

  private View mineFragmentHeadImageView;

  private View mineFragmentUserAttentionView;

  private View mineFragmentShiBieLyView;

  private View mineFragmentContributeLyView;

  private View mineFragmentCollectionLyView;

  private View myActivityTypeLyView;

  private View mineFragmentEnterpriseLyView;

  private View mineFragmentUserFenSiLyView;

  private View mineFragmentWikiLyView;

  /**
   * Every id must exist in `source`. `Utils.findRequiredView` fails on a missing id and uses the
   * quoted description, which names the field and method, to say which binding broke. Run this on
   * the UI thread, after the layout holding all these ids has been inflated.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable bindings follow four steps: find the view, cast it into the fragment field, keep
    // it locally for `unbind`, then attach the listener.
    view = Utils.findRequiredView(source, R.id.mine_top_notify, "field 'mineTopNotify' and method 'gotoMyInfofmation'");
    target.mineTopNotify = Utils.castView(view, R.id.mine_top_notify, "field 'mineTopNotify'", ImageView.class);
    mineTopNotifyView = view;
    // `DebouncingOnClickListener` calls `doClick` in place of `onClick` and drops a tap that
    // arrives before the previous one has been handled. This stops a double tap from running the
    // same handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final `target` parameter, so the view holds a
        // reference to the fragment until `unbind` clears the listener.
        target.gotoMyInfofmation();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_setting, "field 'mineTopSetting' and method 'goToSetting'");
    target.mineTopSetting = Utils.castView(view, R.id.mine_top_setting, "field 'mineTopSetting'", ImageView.class);
    mineTopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_head_image, "field 'mineFragmentHeadImage' and method 'showUserPhoto'");
    target.mineFragmentHeadImage = Utils.castView(view, R.id.mine_fragment_head_image, "field 'mineFragmentHeadImage'", RoundRectImageView.class);
    mineFragmentHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserPhoto();
      }
    });
    // Views that are only displayed use `findRequiredViewAsType`, which finds and casts in one
    // step. No local reference is kept, because there is no listener to remove later.
    target.mineFragmentUserName = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_name, "field 'mineFragmentUserName'", TextView.class);
    target.mineFragmentUserSex = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_sex, "field 'mineFragmentUserSex'", ImageView.class);
    target.mineFragmentUserSignature = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_signature, "field 'mineFragmentUserSignature'", TextView.class);
    target.mineFragmentUserAddress = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_address, "field 'mineFragmentUserAddress'", TextView.class);
    target.mineFragmentUserFenSiNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_fen_si_num, "field 'mineFragmentUserFenSiNum'", TextView.class);
    target.mineFragmentUserAttentionNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_attention_num, "field 'mineFragmentUserAttentionNum'", TextView.class);
    target.mineFragmentUserAttentionTv = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_attention_tv, "field 'mineFragmentUserAttentionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_attention, "field 'mineFragmentUserAttention' and method 'goAttention'");
    target.mineFragmentUserAttention = Utils.castView(view, R.id.mine_fragment_user_attention, "field 'mineFragmentUserAttention'", LinearLayout.class);
    mineFragmentUserAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAttention();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_fragment_shi_bie_ly, "field 'mineFragmentShiBieLy' and method 'goToHistory'");
    target.mineFragmentShiBieLy = Utils.castView(view, R.id.mine_fragment_shi_bie_ly, "field 'mineFragmentShiBieLy'", LinearLayout.class);
    mineFragmentShiBieLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_contribute_ly, "field 'mineFragmentContributeLy' and method 'gotoMyPic'");
    target.mineFragmentContributeLy = Utils.castView(view, R.id.mine_fragment_contribute_ly, "field 'mineFragmentContributeLy'", LinearLayout.class);
    mineFragmentContributeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_collection_ly, "field 'mineFragmentCollectionLy' and method 'goCollection'");
    target.mineFragmentCollectionLy = Utils.castView(view, R.id.mine_fragment_collection_ly, "field 'mineFragmentCollectionLy'", LinearLayout.class);
    mineFragmentCollectionLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollection();
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mineBottomFl = Utils.findRequiredViewAsType(source, R.id.mine_bottom_fl, "field 'mineBottomFl'", FrameLayout.class);
    target.mineMyDynamicTypeTv = Utils.findRequiredViewAsType(source, R.id.mine_my_dynamic_type_tv, "field 'mineMyDynamicTypeTv'", TextView.class);
    target.mineMyDynamicTypeLy = Utils.findRequiredViewAsType(source, R.id.mine_my_dynamic_type_ly, "field 'mineMyDynamicTypeLy'", LinearLayout.class);
    // Bound with no cast, so this field is typed as a plain `View` and any widget with this id
    // satisfies it.
    target.cdInformation = Utils.findRequiredView(source, R.id.cd_information, "field 'cdInformation'");
    view = Utils.findRequiredView(source, R.id.my_activity_type_ly, "field 'myActivityTypeLy' and method 'showMyActivityType'");
    target.myActivityTypeLy = Utils.castView(view, R.id.my_activity_type_ly, "field 'myActivityTypeLy'", LinearLayout.class);
    myActivityTypeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyActivityType();
      }
    });
    // This binding is method-only: the lookup still requires the id, but nothing is written into
    // the fragment.
    view = Utils.findRequiredView(source, R.id.mine_fragment_enterprise_ly, "method 'goEnterprise'");
    mineFragmentEnterpriseLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_fen_si_ly, "method 'goFenSi'");
    mineFragmentUserFenSiLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFenSi();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_wiki_ly, "method 'gotoMyBaike'");
    mineFragmentWikiLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyBaike();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // After bindings are cleared, `this.target` is null, so a second call throws here instead of
    // failing later on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound even if a later step fails.
    this.target = null;

    // Nulling every view field lets the old view tree be collected while the fragment object
    // itself lives on, for example when its view is destroyed and later recreated. The fragment
    // must not touch these fields between this call and the next binding.
    target.mineTopNotify = null;
    target.mineTopSetting = null;
    target.mineFragmentHeadImage = null;
    target.mineFragmentUserName = null;
    target.mineFragmentUserSex = null;
    target.mineFragmentUserSignature = null;
    target.mineFragmentUserAddress = null;
    target.mineFragmentUserFenSiNum = null;
    target.mineFragmentUserAttentionNum = null;
    target.mineFragmentUserAttentionTv = null;
    target.mineFragmentUserAttention = null;
    target.toolbar = null;
    target.mineFragmentShiBieLy = null;
    target.mineFragmentContributeLy = null;
    target.mineFragmentCollectionLy = null;
    target.appbar = null;
    target.mineBottomFl = null;
    target.mineMyDynamicTypeTv = null;
    target.mineMyDynamicTypeLy = null;
    target.cdInformation = null;
    target.myActivityTypeLy = null;

    // Removing each listener breaks the reference from the view to the fragment held by the
    // anonymous class. The local field is then dropped, so this binder keeps no views either. Each
    // listener set in the constructor has a matching removal here, so adding a click binding means
    // adding a pair at this point.
    mineTopNotifyView.setOnClickListener(null);
    mineTopNotifyView = null;
    mineTopSettingView.setOnClickListener(null);
    mineTopSettingView = null;
    mineFragmentHeadImageView.setOnClickListener(null);
    mineFragmentHeadImageView = null;
    mineFragmentUserAttentionView.setOnClickListener(null);
    mineFragmentUserAttentionView = null;
    mineFragmentShiBieLyView.setOnClickListener(null);
    mineFragmentShiBieLyView = null;
    mineFragmentContributeLyView.setOnClickListener(null);
    mineFragmentContributeLyView = null;
    mineFragmentCollectionLyView.setOnClickListener(null);
    mineFragmentCollectionLyView = null;
    myActivityTypeLyView.setOnClickListener(null);
    myActivityTypeLyView = null;
    mineFragmentEnterpriseLyView.setOnClickListener(null);
    mineFragmentEnterpriseLyView = null;
    mineFragmentUserFenSiLyView.setOnClickListener(null);
    mineFragmentUserFenSiLyView = null;
    mineFragmentWikiLyView.setOnClickListener(null);
    mineFragmentWikiLyView = null;
  }
}
