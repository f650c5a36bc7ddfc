/*
 * Wraps an inflated fragment_mine_v2 layout in one object that holds typed references to its child
 * views, so callers skip their own lookups and casts. Callers either go through one of the inflate
 * methods, which inflate the layout and pass the new root to bind, or pass a view they inflated
 * themselves straight to bind. bind looks up forty-nine child ids in a fixed order and casts each
 * one to its declared type. Only when every id resolves does it build an instance, whose root is
 * the view it was given. The first id that cannot be found stops the lookup with an exception
 * naming that id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same views for its whole life. It goes stale if the
 * caller swaps those views out of the hierarchy.
 */
public final class FragmentMineV2Binding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to LinearLayout. It stays private, so outside code
     * reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Filled from R.id.appbar, whose spelling differs from the field name. This is the first id
     * bind checks, so a view passed in with no such child fails here before any other lookup.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout categoriesLayout;

    /**
     * Typed as plain View, so bind applies no cast. Any widget class under cd_information is
     * accepted, and callers must cast it themselves to use subclass methods.
     */
    @NonNull
    public final View cdInformation;

    /**
     * XTabLayout comes from an external tab library. The view under homepage_tablayout must be
     * that class or a subclass, or the cast in bind throws ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final XTabLayout homepageTabLayout;

    /**
     * Declared as the support ViewPager. A layout that uses ViewPager2 under homepage_viewpager
     * would fail the cast in bind.
     */
    @NonNull
    public final ViewPager homepageViewPager;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final RelativeLayout llCategoryReal;

    @NonNull
    public final LinearLayout mineFragmentCollectionLy;

    @NonNull
    public final LinearLayout mineFragmentContributeLy;

    @NonNull
    public final LinearLayout mineFragmentEnterpriseLy;

    /**
     * RoundRectImageView is one of the app's own widget classes. Its layout tag must name it, or a
     * subclass of it, for the cast to succeed.
     */
    @NonNull
    public final RoundRectImageView mineFragmentHeadImage;

    /**
     * The TextView fields in this group hold display text only. Nothing here fills them; whatever
     * code owns the binding sets their content after bind returns.
     */
    @NonNull
    public final TextView mineFragmentProductMyNumber;

    @NonNull
    public final LinearLayout mineFragmentProductMyPublish;

    @NonNull
    public final TextView mineFragmentProductMyPublishNumber;

    @NonNull
    public final LinearLayout mineFragmentProductMyPurchase;

    @NonNull
    public final LinearLayout mineFragmentProductMySell;

    @NonNull
    public final TextView mineFragmentProductMySellNumber;

    @NonNull
    public final LinearLayout mineFragmentProductMySetting;

    @NonNull
    public final LinearLayout mineFragmentShiBieLy;

    @NonNull
    public final TextView mineFragmentUserAddress;

    @NonNull
    public final LinearLayout mineFragmentUserAddressLayout;

    @NonNull
    public final LinearLayout mineFragmentUserAttention;

    @NonNull
    public final TextView mineFragmentUserAttentionNum;

    @NonNull
    public final TextView mineFragmentUserAttentionTv;

    /**
     * Held as plain View with no cast, like cdInformation and viewPlaceHolder. Its layout element
     * can be any view type.
     */
    @NonNull
    public final View mineFragmentUserFenSiHd;

    @NonNull
    public final LinearLayout mineFragmentUserFenSiLy;

    @NonNull
    public final TextView mineFragmentUserFenSiNum;

    @NonNull
    public final LinearLayout mineFragmentUserIdentifiesLayout;

    @NonNull
    public final TextView mineFragmentUserIdentifiesNum;

    /**
     * The view must be an AppCompatImageView or a subclass. A plain ImageView element in the
     * layout makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView mineFragmentUserMedal;

    @NonNull
    public final TextView mineFragmentUserName;

    @NonNull
    public final LinearLayout mineFragmentUserNameLayout;

    @NonNull
    public final LinearLayout mineFragmentUserObservesLayout;

    @NonNull
    public final TextView mineFragmentUserObservesNum;

    @NonNull
    public final TextView mineFragmentUserScore;

    /**
     * Declared as ImageView, so an AppCompatImageView in the layout also passes, because it
     * extends ImageView.
     */
    @NonNull
    public final ImageView mineFragmentUserSex;

    @NonNull
    public final TextView mineFragmentUserSignature;

    @NonNull
    public final LinearLayout mineFragmentWikiLy;

    @NonNull
    public final ImageView mineTopCall;

    @NonNull
    public final ImageView mineTopNotify;

    @NonNull
    public final ImageView mineTopSetting;

    /**
     * RecommendCategory is another of the app's own widget classes. bind casts to it directly, so
     * the rc_category element must be that class or a subclass.
     */
    @NonNull
    public final RecommendCategory rcCategory;

    /**
     * Despite the name, this field is a CollapsingToolbarLayout found under R.id.toolbar, not a
     * Toolbar. Code that expects Toolbar methods on it will not compile.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbar;

    @NonNull
    public final TextView userCategoriesTv;

    @NonNull
    public final RelativeLayout userCenterLayout;

    @NonNull
    public final TextView userGroupTv1;

    @NonNull
    public final TextView userGroupTv2;

    @NonNull
    public final LinearLayout userSearchDiary;

    /**
     * The last id bind checks, so it is reported as missing only when all forty-eight lookups
     * before it succeed.
     */
    @NonNull
    public final View viewPlaceHolder;

    /**
     * Only bind calls this, and it passes every argument non-null. Many parameters share a type,
     * such as the many LinearLayout and TextView ones. Swapping two of them in the call below
     * still compiles but wires fields to the wrong views, so the argument order there must match
     * this list exactly.
     */
    private FragmentMineV2Binding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout categoriesLayout, @NonNull View cdInformation,
            @NonNull XTabLayout homepageTabLayout, @NonNull ViewPager homepageViewPager,
            @NonNull LinearLayout llCategory, @NonNull RelativeLayout llCategoryReal,
            @NonNull LinearLayout mineFragmentCollectionLy,
            @NonNull LinearLayout mineFragmentContributeLy,
            @NonNull LinearLayout mineFragmentEnterpriseLy,
            @NonNull RoundRectImageView mineFragmentHeadImage,
            @NonNull TextView mineFragmentProductMyNumber,
            @NonNull LinearLayout mineFragmentProductMyPublish,
            @NonNull TextView mineFragmentProductMyPublishNumber,
            @NonNull LinearLayout mineFragmentProductMyPurchase,
            @NonNull LinearLayout mineFragmentProductMySell,
            @NonNull TextView mineFragmentProductMySellNumber,
            @NonNull LinearLayout mineFragmentProductMySetting,
            @NonNull LinearLayout mineFragmentShiBieLy, @NonNull TextView mineFragmentUserAddress,
            @NonNull LinearLayout mineFragmentUserAddressLayout,
            @NonNull LinearLayout mineFragmentUserAttention,
            @NonNull TextView mineFragmentUserAttentionNum,
            @NonNull TextView mineFragmentUserAttentionTv, @NonNull View mineFragmentUserFenSiHd,
            @NonNull LinearLayout mineFragmentUserFenSiLy,
            @NonNull TextView mineFragmentUserFenSiNum,
            @NonNull LinearLayout mineFragmentUserIdentifiesLayout,
            @NonNull TextView mineFragmentUserIdentifiesNum,
            @NonNull AppCompatImageView mineFragmentUserMedal,
            @NonNull TextView mineFragmentUserName,
            @NonNull LinearLayout mineFragmentUserNameLayout,
            @NonNull LinearLayout mineFragmentUserObservesLayout,
            @NonNull TextView mineFragmentUserObservesNum,
            @NonNull TextView mineFragmentUserScore, @NonNull ImageView mineFragmentUserSex,
            @NonNull TextView mineFragmentUserSignature,
            @NonNull LinearLayout mineFragmentWikiLy, @NonNull ImageView mineTopCall,
            @NonNull ImageView mineTopNotify, @NonNull ImageView mineTopSetting,
            @NonNull RecommendCategory rcCategory, @NonNull CollapsingToolbarLayout toolbar,
            @NonNull TextView userCategoriesTv, @NonNull RelativeLayout userCenterLayout,
            @NonNull TextView userGroupTv1, @NonNull TextView userGroupTv2,
            @NonNull LinearLayout userSearchDiary, @NonNull View viewPlaceHolder) {
        // This is the same object bind received. getRoot therefore returns the caller's own view,
        // not a copy or a new parent.
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.categoriesLayout = categoriesLayout;
        this.cdInformation = cdInformation;
        this.homepageTabLayout = homepageTabLayout;
        this.homepageViewPager = homepageViewPager;
        this.llCategory = llCategory;
        this.llCategoryReal = llCategoryReal;
        this.mineFragmentCollectionLy = mineFragmentCollectionLy;
        this.mineFragmentContributeLy = mineFragmentContributeLy;
        this.mineFragmentEnterpriseLy = mineFragmentEnterpriseLy;
        this.mineFragmentHeadImage = mineFragmentHeadImage;
        this.mineFragmentProductMyNumber = mineFragmentProductMyNumber;
        this.mineFragmentProductMyPublish = mineFragmentProductMyPublish;
        this.mineFragmentProductMyPublishNumber = mineFragmentProductMyPublishNumber;
        this.mineFragmentProductMyPurchase = mineFragmentProductMyPurchase;
        this.mineFragmentProductMySell = mineFragmentProductMySell;
        this.mineFragmentProductMySellNumber = mineFragmentProductMySellNumber;
        this.mineFragmentProductMySetting = mineFragmentProductMySetting;
        this.mineFragmentShiBieLy = mineFragmentShiBieLy;
        this.mineFragmentUserAddress = mineFragmentUserAddress;
        this.mineFragmentUserAddressLayout = mineFragmentUserAddressLayout;
        this.mineFragmentUserAttention = mineFragmentUserAttention;
        this.mineFragmentUserAttentionNum = mineFragmentUserAttentionNum;
        this.mineFragmentUserAttentionTv = mineFragmentUserAttentionTv;
        this.mineFragmentUserFenSiHd = mineFragmentUserFenSiHd;
        this.mineFragmentUserFenSiLy = mineFragmentUserFenSiLy;
        this.mineFragmentUserFenSiNum = mineFragmentUserFenSiNum;
        this.mineFragmentUserIdentifiesLayout = mineFragmentUserIdentifiesLayout;
        this.mineFragmentUserIdentifiesNum = mineFragmentUserIdentifiesNum;
        this.mineFragmentUserMedal = mineFragmentUserMedal;
        this.mineFragmentUserName = mineFragmentUserName;
        this.mineFragmentUserNameLayout = mineFragmentUserNameLayout;
        this.mineFragmentUserObservesLayout = mineFragmentUserObservesLayout;
        this.mineFragmentUserObservesNum = mineFragmentUserObservesNum;
        this.mineFragmentUserScore = mineFragmentUserScore;
        this.mineFragmentUserSex = mineFragmentUserSex;
        this.mineFragmentUserSignature = mineFragmentUserSignature;
        this.mineFragmentWikiLy = mineFragmentWikiLy;
        this.mineTopCall = mineTopCall;
        this.mineTopNotify = mineTopNotify;
        this.mineTopSetting = mineTopSetting;
        this.rcCategory = rcCategory;
        this.toolbar = toolbar;
        this.userCategoriesTv = userCategoriesTv;
        this.userCenterLayout = userCenterLayout;
        this.userGroupTv1 = userGroupTv1;
        this.userGroupTv2 = userGroupTv2;
        this.userSearchDiary = userSearchDiary;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    /**
     * Narrowed from View to LinearLayout, which the cast in bind guarantees. Callers can use
     * LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the root's own layout attributes must take effect inside a known
     * parent.
     */
    @NonNull
    public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly. When attachToParent is false, parent only supplies layout params for the root and
     * may be null.
     */
    @NonNull
    public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller wants attaching. With true,
        // LayoutInflater returns the parent rather than the inflated root, and bind would then
        // look up ids and cast from the wrong view. Passing the parent still lets the inflater
        // build fitting layout params for the root.
        View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
        // Attaching by hand after inflation keeps the root variable pointing at the layout's own
        // top view. The binding then wraps that view whether or not it joins the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required id is missing, the view may already have been added to parent above before
        // bind throws.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all forty-nine ids with matching types and whose
     * root is a LinearLayout. It does not inflate anything, so it can wrap views that were
     * inflated elsewhere.
     */
    @NonNull
    public static FragmentMineV2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // A labeled block stands in for forty-nine nested ifs. Each failed lookup uses break to
        // jump straight to the error code after the block. Reaching the end of the block means
        // every lookup succeeded, and the method returns from inside it.
        missingId: {
            // id is set before each lookup so that, on a break, it still names the view that was
            // not found. For example, if appbar and categories_layout both exist but
            // cd_information does not, the third check breaks with id equal to
            // R.id.cd_information.
            id = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.categories_layout;
            LinearLayout categoriesLayout = (LinearLayout) rootView.findViewById(id);
            if (categoriesLayout == null) {
                break missingId;
            }

            id = R.id.cd_information;
            // No cast here, since the field is a plain View. findViewById searches rootView and
            // all its descendants, so this element may sit at any depth.
            View cdInformation = rootView.findViewById(id);
            if (cdInformation == null) {
                break missingId;
            }

            id = R.id.homepage_tablayout;
            XTabLayout homepageTabLayout = (XTabLayout) rootView.findViewById(id);
            if (homepageTabLayout == null) {
                break missingId;
            }

            id = R.id.homepage_viewpager;
            ViewPager homepageViewPager = (ViewPager) rootView.findViewById(id);
            if (homepageViewPager == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = (LinearLayout) rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_category_real;
            RelativeLayout llCategoryReal = (RelativeLayout) rootView.findViewById(id);
            if (llCategoryReal == null) {
                break missingId;
            }

            id = R.id.mine_fragment_collection_ly;
            LinearLayout mineFragmentCollectionLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentCollectionLy == null) {
                break missingId;
            }

            id = R.id.mine_fragment_contribute_ly;
            LinearLayout mineFragmentContributeLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentContributeLy == null) {
                break missingId;
            }

            id = R.id.mine_fragment_enterprise_ly;
            LinearLayout mineFragmentEnterpriseLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentEnterpriseLy == null) {
                break missingId;
            }

            id = R.id.mine_fragment_head_image;
            // A failed cast here throws ClassCastException at once and skips the missing-id
            // message. Only a null result reaches the error path below.
            RoundRectImageView mineFragmentHeadImage = (RoundRectImageView) rootView.findViewById(id);
            if (mineFragmentHeadImage == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_number;
            TextView mineFragmentProductMyNumber = (TextView) rootView.findViewById(id);
            if (mineFragmentProductMyNumber == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_publish;
            LinearLayout mineFragmentProductMyPublish = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentProductMyPublish == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_publish_number;
            TextView mineFragmentProductMyPublishNumber = (TextView) rootView.findViewById(id);
            if (mineFragmentProductMyPublishNumber == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_purchase;
            LinearLayout mineFragmentProductMyPurchase = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentProductMyPurchase == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_sell;
            LinearLayout mineFragmentProductMySell = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentProductMySell == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_sell_number;
            TextView mineFragmentProductMySellNumber = (TextView) rootView.findViewById(id);
            if (mineFragmentProductMySellNumber == null) {
                break missingId;
            }

            id = R.id.mine_fragment_product_my_setting;
            LinearLayout mineFragmentProductMySetting = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentProductMySetting == null) {
                break missingId;
            }

            id = R.id.mine_fragment_shi_bie_ly;
            LinearLayout mineFragmentShiBieLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentShiBieLy == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_address;
            TextView mineFragmentUserAddress = (TextView) rootView.findViewById(id);
            if (mineFragmentUserAddress == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_address_layout;
            LinearLayout mineFragmentUserAddressLayout = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserAddressLayout == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_attention;
            LinearLayout mineFragmentUserAttention = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserAttention == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_attention_num;
            TextView mineFragmentUserAttentionNum = (TextView) rootView.findViewById(id);
            if (mineFragmentUserAttentionNum == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_attention_tv;
            TextView mineFragmentUserAttentionTv = (TextView) rootView.findViewById(id);
            if (mineFragmentUserAttentionTv == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_fen_si_hd;
            // Like cd_information, this lookup has no cast, so only a missing id can fail it.
            View mineFragmentUserFenSiHd = rootView.findViewById(id);
            if (mineFragmentUserFenSiHd == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_fen_si_ly;
            LinearLayout mineFragmentUserFenSiLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserFenSiLy == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_fen_si_num;
            TextView mineFragmentUserFenSiNum = (TextView) rootView.findViewById(id);
            if (mineFragmentUserFenSiNum == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_identifies_layout;
            LinearLayout mineFragmentUserIdentifiesLayout = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserIdentifiesLayout == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_identifies_num;
            TextView mineFragmentUserIdentifiesNum = (TextView) rootView.findViewById(id);
            if (mineFragmentUserIdentifiesNum == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_medal;
            // An element of a type unrelated to AppCompatImageView fails this cast even though the
            // id exists.
            AppCompatImageView mineFragmentUserMedal = (AppCompatImageView) rootView.findViewById(id);
            if (mineFragmentUserMedal == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_name;
            TextView mineFragmentUserName = (TextView) rootView.findViewById(id);
            if (mineFragmentUserName == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_name_layout;
            LinearLayout mineFragmentUserNameLayout = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserNameLayout == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_observes_layout;
            LinearLayout mineFragmentUserObservesLayout = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentUserObservesLayout == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_observes_num;
            TextView mineFragmentUserObservesNum = (TextView) rootView.findViewById(id);
            if (mineFragmentUserObservesNum == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_score;
            TextView mineFragmentUserScore = (TextView) rootView.findViewById(id);
            if (mineFragmentUserScore == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_sex;
            ImageView mineFragmentUserSex = (ImageView) rootView.findViewById(id);
            if (mineFragmentUserSex == null) {
                break missingId;
            }

            id = R.id.mine_fragment_user_signature;
            TextView mineFragmentUserSignature = (TextView) rootView.findViewById(id);
            if (mineFragmentUserSignature == null) {
                break missingId;
            }

            id = R.id.mine_fragment_wiki_ly;
            LinearLayout mineFragmentWikiLy = (LinearLayout) rootView.findViewById(id);
            if (mineFragmentWikiLy == null) {
                break missingId;
            }

            id = R.id.mine_top_call;
            ImageView mineTopCall = (ImageView) rootView.findViewById(id);
            if (mineTopCall == null) {
                break missingId;
            }

            id = R.id.mine_top_notify;
            ImageView mineTopNotify = (ImageView) rootView.findViewById(id);
            if (mineTopNotify == null) {
                break missingId;
            }

            id = R.id.mine_top_setting;
            ImageView mineTopSetting = (ImageView) rootView.findViewById(id);
            if (mineTopSetting == null) {
                break missingId;
            }

            id = R.id.rc_category;
            // A cast to the app's own widget type. A RecommendCategory subclass in the layout
            // passes, and any other view type throws ClassCastException.
            RecommendCategory rcCategory = (RecommendCategory) rootView.findViewById(id);
            if (rcCategory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast fixes the field's type as CollapsingToolbarLayout whatever the id name
            // suggests.
            CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.user_categories_tv;
            TextView userCategoriesTv = (TextView) rootView.findViewById(id);
            if (userCategoriesTv == null) {
                break missingId;
            }

            id = R.id.user_center_layout;
            RelativeLayout userCenterLayout = (RelativeLayout) rootView.findViewById(id);
            if (userCenterLayout == null) {
                break missingId;
            }

            id = R.id.user_group_tv1;
            TextView userGroupTv1 = (TextView) rootView.findViewById(id);
            if (userGroupTv1 == null) {
                break missingId;
            }

            id = R.id.user_group_tv2;
            TextView userGroupTv2 = (TextView) rootView.findViewById(id);
            if (userGroupTv2 == null) {
                break missingId;
            }

            id = R.id.user_search_diary;
            LinearLayout userSearchDiary = (LinearLayout) rootView.findViewById(id);
            if (userSearchDiary == null) {
                break missingId;
            }

            id = R.id.view_place_holder;
            // The final required lookup. After it succeeds, no path in the block reaches the error
            // code.
            View viewPlaceHolder = rootView.findViewById(id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every child lookup succeeds. A root of
            // another type therefore throws ClassCastException here, not the missing-view
            // exception, even when all children are present.
            return new FragmentMineV2Binding((LinearLayout) rootView, appBar, categoriesLayout,
                    cdInformation, homepageTabLayout, homepageViewPager, llCategory, llCategoryReal,
                    mineFragmentCollectionLy, mineFragmentContributeLy, mineFragmentEnterpriseLy,
                    mineFragmentHeadImage, mineFragmentProductMyNumber, mineFragmentProductMyPublish,
                    mineFragmentProductMyPublishNumber, mineFragmentProductMyPurchase,
                    mineFragmentProductMySell, mineFragmentProductMySellNumber,
                    mineFragmentProductMySetting, mineFragmentShiBieLy, mineFragmentUserAddress,
                    mineFragmentUserAddressLayout, mineFragmentUserAttention,
                    mineFragmentUserAttentionNum, mineFragmentUserAttentionTv, mineFragmentUserFenSiHd,
                    mineFragmentUserFenSiLy, mineFragmentUserFenSiNum, mineFragmentUserIdentifiesLayout,
                    mineFragmentUserIdentifiesNum, mineFragmentUserMedal, mineFragmentUserName,
                    mineFragmentUserNameLayout, mineFragmentUserObservesLayout,
                    mineFragmentUserObservesNum, mineFragmentUserScore, mineFragmentUserSex,
                    mineFragmentUserSignature, mineFragmentWikiLy, mineTopCall, mineTopNotify,
                    mineTopSetting, rcCategory, toolbar, userCategoriesTv, userCenterLayout,
                    userGroupTv1, userGroupTv2, userSearchDiary, viewPlaceHolder);
        }
        // Reached only through a break, so id holds the first missing view's id in check order.
        // getResourceName returns the full package:type/entry form, so a missing categories_layout
        // appears in the message as its package name followed by :id/categories_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying the resource
        // name. Callers that catch it can tell which id was absent without reading the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
