/*
 * Connects the views of a MineFragmentV2 layout to that fragment's fields and click handlers, and
 * later disconnects them. The constructor looks up each view by resource id under the given root
 * view. It stores typed references on the fragment and attaches click listeners that forward to
 * fragment methods. Every view that gets a listener is also kept in a field of this object, so
 * unbind() can detach the listener later. unbind() clears both sides and may be called only once
 * after construction; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the fragment being bound plus one reference per clickable view. Fragment fields and
 * handler methods are reached directly, so they must not be private, and their names and types
 * must match the strings and classes passed to Utils.
 */
public class MineFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a repeated call.
   */
  private MineFragmentV2 target;

  /**
   * Each of these fields holds a view that received a click listener, whether or not the fragment
   * also keeps a field for it. This lets unbind() remove every listener, including those on the
   * layouts the fragment never stores.
   */
  private View mineTopNotifyView;
  private View mineTopSettingView;
  private View mineFragmentHeadImageView;
  private View mineFragmentUserSignatureView;
  private View mineFragmentUserAttentionView;
  private View mineFragmentShiBieLyView;
  private View mineFragmentContributeLyView;
  private View mineFragmentCollectionLyView;
  private View enterpriseLayoutView;
  private View fenSiLayoutView;
  private View identifiesLayoutView;
  private View observeLayoutView;
  private View userCenterLayoutView;
  private View mineTopCallView;
  private View wikiLayoutView;
  private View myPublishView;
  private View mySellView;
  private View myPurchaseView;
  private View mySettingView;
  private View searchDiaryView;

  /**
   * Must run on the main thread because it touches views and sets listeners. A missing id or a
   * view of the wrong class makes ButterKnife's Utils throw IllegalStateException, using the
   * quoted description in the message, so a layout change that drops or retypes a view fails here.
   * If that happens, no binding object is returned.
   */
  @UiThread
  public MineFragmentV2_ViewBinding(final MineFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Looks the view up untyped first because the same view is needed twice: cast for the fragment
    // field, and kept raw for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.mine_top_notify, "field 'mineTopNotify' and method 'gotoMyInfofmation'");
    target.mineTopNotify = Utils.castView(view, R.id.mine_top_notify, "field 'mineTopNotify'", ImageView.class);
    mineTopNotifyView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled. The flag behind this is shared by all such listeners, so a quick second tap on a
    // different button here is also dropped. The anonymous class captures the fragment, which is
    // why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyInfofmation();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_setting, "field 'mineTopSetting' and method 'goToSetting'");
    target.mineTopSetting = Utils.castView(view, R.id.mine_top_setting, "field 'mineTopSetting'", ImageView.class);
    mineTopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_head_image, "field 'mineFragmentHeadImage' and method 'showUserPhoto'");
    // The cast checks against the custom RoundRectImageView, so the layout must declare that exact
    // widget, or a subclass of it, at this id.
    target.mineFragmentHeadImage = Utils.castView(view, R.id.mine_fragment_head_image, "field 'mineFragmentHeadImage'", RoundRectImageView.class);
    mineFragmentHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserPhoto();
      }
    });
    // Views that need no click handler are found and cast in one call and are not kept in this
    // object, so unbind() only nulls the fragment field for them.
    target.mineFragmentUserName = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_name, "field 'mineFragmentUserName'", TextView.class);
    target.mineFragmentUserSex = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_sex, "field 'mineFragmentUserSex'", ImageView.class);
    // goToUserCenter is wired here and again on user_center_layout. Both views open the same
    // handler, and changing the method's signature affects both bindings.
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_signature, "field 'mineFragmentUserSignature' and method 'goToUserCenter'");
    target.mineFragmentUserSignature = Utils.castView(view, R.id.mine_fragment_user_signature, "field 'mineFragmentUserSignature'", TextView.class);
    mineFragmentUserSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToUserCenter();
      }
    });
    target.mineFragmentUserAddress = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_address, "field 'mineFragmentUserAddress'", TextView.class);
    target.mineFragmentUserFenSiNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_fen_si_num, "field 'mineFragmentUserFenSiNum'", TextView.class);
    target.mineFragmentUserAttentionNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_attention_num, "field 'mineFragmentUserAttentionNum'", TextView.class);
    target.mineFragmentUserIdentifiesNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_identifies_num, "field 'mineFragmentUserIdentifiesNum'", TextView.class);
    target.mineFragmentUserObservesNum = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_observes_num, "field 'mineFragmentUserObservesNum'", TextView.class);
    target.mineFragmentUserAttentionTv = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_attention_tv, "field 'mineFragmentUserAttentionTv'", TextView.class);
    // The field is the whole LinearLayout, while its count text is bound separately above. A click
    // anywhere in the row calls goAttention.
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_attention, "field 'mineFragmentUserAttention' and method 'goAttention'");
    target.mineFragmentUserAttention = Utils.castView(view, R.id.mine_fragment_user_attention, "field 'mineFragmentUserAttention'", LinearLayout.class);
    mineFragmentUserAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAttention();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_fragment_shi_bie_ly, "field 'mineFragmentShiBieLy' and method 'goToHistory'");
    target.mineFragmentShiBieLy = Utils.castView(view, R.id.mine_fragment_shi_bie_ly, "field 'mineFragmentShiBieLy'", LinearLayout.class);
    mineFragmentShiBieLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_contribute_ly, "field 'mineFragmentContributeLy' and method 'gotoMyPic'");
    target.mineFragmentContributeLy = Utils.castView(view, R.id.mine_fragment_contribute_ly, "field 'mineFragmentContributeLy'", LinearLayout.class);
    mineFragmentContributeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_collection_ly, "field 'mineFragmentCollectionLy' and method 'goCollection'");
    target.mineFragmentCollectionLy = Utils.castView(view, R.id.mine_fragment_collection_ly, "field 'mineFragmentCollectionLy'", LinearLayout.class);
    mineFragmentCollectionLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCollection();
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.cdInformation = Utils.findRequiredView(source, R.id.cd_information, "field 'cdInformation'");
    target.mScoreLevel = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_score, "field 'mScoreLevel'", TextView.class);
    target.mMedalLevel = Utils.findRequiredViewAsType(source, R.id.mine_fragment_user_medal, "field 'mMedalLevel'", AppCompatImageView.class);
    target.mCategoriesTv = Utils.findRequiredViewAsType(source, R.id.user_categories_tv, "field 'mCategoriesTv'", TextView.class);
    target.mGroupTv1 = Utils.findRequiredViewAsType(source, R.id.user_group_tv1, "field 'mGroupTv1'", TextView.class);
    target.mGroupTv2 = Utils.findRequiredViewAsType(source, R.id.user_group_tv2, "field 'mGroupTv2'", TextView.class);
    target.myPublishNumber = Utils.findRequiredViewAsType(source, R.id.mine_fragment_product_my_publish_number, "field 'myPublishNumber'", TextView.class);
    target.mySellNumber = Utils.findRequiredViewAsType(source, R.id.mine_fragment_product_my_sell_number, "field 'mySellNumber'", TextView.class);
    target.mProductNumber = Utils.findRequiredViewAsType(source, R.id.mine_fragment_product_my_number, "field 'mProductNumber'", TextView.class);
    // Also untyped; the fragment sees only a View here.
    target.mFenSiHd = Utils.findRequiredView(source, R.id.mine_fragment_user_fen_si_hd, "field 'mFenSiHd'");
    // The tab layout and view pager are bound as separate fields. Any linking between them is left
    // to the fragment.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tablayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'mViewPager'", ViewPager.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llCategoryReal = Utils.findRequiredViewAsType(source, R.id.ll_category_real, "field 'llCategoryReal'", RelativeLayout.class);
    target.rcCategory = Utils.findRequiredViewAsType(source, R.id.rc_category, "field 'rcCategory'", RecommendCategory.class);
    // From here on, each view is bound only for its click handler. The fragment gets no field for
    // it, so this object's reference is the only one used to clear the listener.
    view = Utils.findRequiredView(source, R.id.mine_fragment_enterprise_ly, "method 'goEnterprise'");
    enterpriseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_fen_si_ly, "method 'goFenSi'");
    fenSiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFenSi();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_identifies_layout, "method 'goIdentifies'");
    identifiesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goIdentifies();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_user_observes_layout, "method 'goObserve'");
    observeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goObserve();
      }
    });
    // This second binding of goToUserCenter means a tap on either the signature text or this
    // layout leads to the same place.
    view = Utils.findRequiredView(source, R.id.user_center_layout, "method 'goToUserCenter'");
    userCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToUserCenter();
      }
    });
    // callPhoneCall is reached only through this debounced listener, so it fires at most once per
    // burst of taps.
    view = Utils.findRequiredView(source, R.id.mine_top_call, "method 'callPhoneCall'");
    mineTopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhoneCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_wiki_ly, "method 'gotoMyBaike'");
    wikiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyBaike();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_product_my_publish, "method 'goToMyPublishProduct'");
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMyPublishProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_product_my_sell, "method 'goToMySellOrderForm'");
    mySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMySellOrderForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_product_my_purchase, "method 'goToMyPurchaseOrderForm'");
    myPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMyPurchaseOrderForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fragment_product_my_setting, "method 'goToMyPurchaseSetting'");
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMyPurchaseSetting();
      }
    });
    // Last binding. Any new clickable view added to the layout needs a holder field, a listener
    // here, and a matching clear step in unbind().
    view = Utils.findRequiredView(source, R.id.user_search_diary, "method 'goToSearchDiary'");
    searchDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSearchDiary();
      }
    });
  }

  /**
   * Subclasses that override this must call it, so the fragment's fields and all listeners are
   * still released. Call it when the fragment's view is destroyed, so stale views are not kept
   * alive through these references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the field can be nulled before the long clearing
    // sequence runs.
    MineFragmentV2 target = this.target;
    // Guards against a second unbind(): after the first call the field is null, so this throws
    // instead of hitting null views later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing marks the binding as spent even if a later step throws
    // partway through.
    this.target = null;

    // Resets every fragment field set in the constructor to null. Code in the fragment that reads
    // these views after unbind() will therefore see null and must check for it.
    target.mineTopNotify = null;
    target.mineTopSetting = null;
    target.mineFragmentHeadImage = null;
    target.mineFragmentUserName = null;
    target.mineFragmentUserSex = null;
    target.mineFragmentUserSignature = null;
    target.mineFragmentUserAddress = null;
    target.mineFragmentUserFenSiNum = null;
    target.mineFragmentUserAttentionNum = null;
    target.mineFragmentUserIdentifiesNum = null;
    target.mineFragmentUserObservesNum = null;
    target.mineFragmentUserAttentionTv = null;
    target.mineFragmentUserAttention = null;
    target.toolbar = null;
    target.mineFragmentShiBieLy = null;
    target.mineFragmentContributeLy = null;
    target.mineFragmentCollectionLy = null;
    target.appbar = null;
    target.cdInformation = null;
    target.mScoreLevel = null;
    target.mMedalLevel = null;
    target.mCategoriesTv = null;
    target.mGroupTv1 = null;
    target.mGroupTv2 = null;
    target.myPublishNumber = null;
    target.mySellNumber = null;
    target.mProductNumber = null;
    target.mFenSiHd = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llCategory = null;
    target.llCategoryReal = null;
    target.rcCategory = null;

    // Removes each listener before dropping the reference, because the views may outlive this
    // binding and the listeners hold the fragment. Both fragment-held and method-only views are
    // cleared here, twenty in all, matching the listeners set in the constructor.
    mineTopNotifyView.setOnClickListener(null);
    mineTopNotifyView = null;
    mineTopSettingView.setOnClickListener(null);
    mineTopSettingView = null;
    mineFragmentHeadImageView.setOnClickListener(null);
    mineFragmentHeadImageView = null;
    mineFragmentUserSignatureView.setOnClickListener(null);
    mineFragmentUserSignatureView = null;
    mineFragmentUserAttentionView.setOnClickListener(null);
    mineFragmentUserAttentionView = null;
    mineFragmentShiBieLyView.setOnClickListener(null);
    mineFragmentShiBieLyView = null;
    mineFragmentContributeLyView.setOnClickListener(null);
    mineFragmentContributeLyView = null;
    mineFragmentCollectionLyView.setOnClickListener(null);
    mineFragmentCollectionLyView = null;
    enterpriseLayoutView.setOnClickListener(null);
    enterpriseLayoutView = null;
    fenSiLayoutView.setOnClickListener(null);
    fenSiLayoutView = null;
    identifiesLayoutView.setOnClickListener(null);
    identifiesLayoutView = null;
    observeLayoutView.setOnClickListener(null);
    observeLayoutView = null;
    userCenterLayoutView.setOnClickListener(null);
    userCenterLayoutView = null;
    mineTopCallView.setOnClickListener(null);
    mineTopCallView = null;
    wikiLayoutView.setOnClickListener(null);
    wikiLayoutView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
    mySellView.setOnClickListener(null);
    mySellView = null;
    myPurchaseView.setOnClickListener(null);
    myPurchaseView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    // The view list here must stay in step with the constructor. A view given a listener there but
    // missing here keeps its handler and its link to the fragment after unbind().
    searchDiaryView.setOnClickListener(null);
    searchDiaryView = null;
  }
}
