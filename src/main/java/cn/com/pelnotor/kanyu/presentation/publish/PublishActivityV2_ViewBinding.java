/*
 * Connects a PublishActivityV2 to the views of its publish screen. The constructor looks up each
 * view by id in a source view, stores it in one of the activity's fields, and attaches debouncing
 * click listeners that call the activity's handler methods. The clickable views are also kept in
 * this object's own fields so that unbind can later detach their listeners. The constructor must
 * run once the layout is in place, and unbind may run only once afterwards, after which the
 * activity's bound fields are null again.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.QuestionConditionSelectView;

import emoji.widget.EmojiAtEditText;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object and calls unbind when the
 * views should be released.
 */
public class PublishActivityV2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private PublishActivityV2 target;

    /**
     * Each view* field below keeps a clickable view solely so unbind can remove its listener. Some
     * of these views are never stored on the activity.
     */
    private View viewPublishLocationLl;
    private View viewShopLinkDelete;
    private View viewShopLinkPreview;
    private View viewInputPanelAt;
    private View viewInputPanelLink;
    private View viewInputPanelTheme;
    private View viewInputPanelEmoji;
    private View viewDiaryLayout;
    private View viewDiaryTeamLayout;
    private View viewIdentificationAddressLayout;
    private View viewIdentificationPrivacyLayout;
    private View viewIdentificationSourceLayout;
    private View viewIdentificationCategoriesLayout;
    private View viewIdentificationCoinLayout;
    private View viewDiaryCoinLayout;
    private View viewCoinRules;
    private View viewDiaryCoinRules;
    private View viewIdentificationSourceIv;
    private View viewIdentificationLocaIv;
    private View viewIdentificationPrivacyIv;
    private View viewIdentificationCategoriesIv;
    private View viewDiaryWaterMarkLayout;
    private View viewImageHintLayout;

    @UiThread
    public PublishActivityV2_ViewBinding(PublishActivityV2 target) {
        // Searches the whole window's decor view. The activity's layout must already be set, or
        // every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivityV2_ViewBinding(final PublishActivityV2 target, View source) {
        // The target is stored before any lookup, but a failed lookup still leaves the activity's
        // earlier fields assigned.
        this.target = target;

        // Reused for each clickable view: first as the untyped result of the lookup, then as the
        // reference saved in a view* field.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text only names the field in that error message.
        target.mPublishContentEt = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'mPublishContentEt'", EmojiAtEditText.class);
        target.imageHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'imageHint'", TextView.class);
        target.imageHintIv = Utils.findRequiredViewAsType(source, R.id.image_hint_iv, "field 'imageHintIv'", ImageView.class);
        target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
        // The lookup is untyped here because the same view is needed both as the typed field and
        // as the listener host. The description names both the field and the handler for error
        // reporting.
        view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
        // castView checks the type of the view already found, reporting the same id if the cast
        // fails.
        target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
        // Saved so unbind can clear this listener even after the activity's own field has been
        // nulled.
        viewPublishLocationLl = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler is also wired to the identification address layout further
                // down, so two different views open the location flow.
                target.toLocation();
            }
        });
        target.mShopLinkLl = Utils.findRequiredViewAsType(source, R.id.publish_shop_link_Ll, "field 'mShopLinkLl'", LinearLayout.class);
        target.mShopLinkEt = Utils.findRequiredViewAsType(source, R.id.publish_shop_link_et, "field 'mShopLinkEt'", EditText.class);
        // Same pattern as the location row: the delete control is both stored on the activity and
        // wired to toDeleteShopLink.
        view = Utils.findRequiredView(source, R.id.publish_shop_link_delete, "field 'mShopLinkDeleteTv' and method 'toDeleteShopLink'");
        target.mShopLinkDeleteTv = Utils.castView(view, R.id.publish_shop_link_delete, "field 'mShopLinkDeleteTv'", TextView.class);
        viewShopLinkDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDeleteShopLink();
            }
        });
        // The preview control follows the same find, cast, save and listen sequence, calling
        // toPreviewShopLink.
        view = Utils.findRequiredView(source, R.id.publish_shop_link_preview, "field 'mShopLinkPreviewTv' and method 'toPreviewShopLink'");
        target.mShopLinkPreviewTv = Utils.castView(view, R.id.publish_shop_link_preview, "field 'mShopLinkPreviewTv'", TextView.class);
        viewShopLinkPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPreviewShopLink();
            }
        });
        // From here to the question condition view, the views are only stored on the activity and
        // get no click handling.
        target.mShareLocationIv = Utils.findRequiredViewAsType(source, R.id.iv_share_location, "field 'mShareLocationIv'", ImageView.class);
        target.mShareLocation = Utils.findRequiredViewAsType(source, R.id.tv_share_location, "field 'mShareLocation'", TextView.class);
        target.mIdentificationAddress = Utils.findRequiredViewAsType(source, R.id.publish_identification_address_tv, "field 'mIdentificationAddress'", TextView.class);
        target.mIdentificationSource = Utils.findRequiredViewAsType(source, R.id.publish_identification_source_tv, "field 'mIdentificationSource'", TextView.class);
        target.mIdentificationPrivacy = Utils.findRequiredViewAsType(source, R.id.publish_identification_privacy_tv, "field 'mIdentificationPrivacy'", TextView.class);
        target.mIdentificationCategories = Utils.findRequiredViewAsType(source, R.id.publish_identification_categories_tv, "field 'mIdentificationCategories'", TextView.class);
        target.mIdentificationCoin = Utils.findRequiredViewAsType(source, R.id.publish_identification_coin_tv, "field 'mIdentificationCoin'", TextView.class);
        target.mDiaryCoin = Utils.findRequiredViewAsType(source, R.id.publish_diary_coin_tv, "field 'mDiaryCoin'", TextView.class);
        target.mIdentificatioLayout = Utils.findRequiredViewAsType(source, R.id.publish_identification_layout, "field 'mIdentificatioLayout'", LinearLayout.class);
        // Found without a type check because the activity field is a plain View.
        target.mPublishLine = Utils.findRequiredView(source, R.id.publish_question_line, "field 'mPublishLine'");
        target.mQuestionConditionView = Utils.findRequiredViewAsType(source, R.id.question_condition_view, "field 'mQuestionConditionView'", QuestionConditionSelectView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.publish_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        // The four input panel icons (at, link, theme, emoji) each get a listener that forwards to
        // their own handler.
        view = Utils.findRequiredView(source, R.id.input_panel_at, "field 'mInputAt' and method 'onUserAtLister'");
        target.mInputAt = Utils.castView(view, R.id.input_panel_at, "field 'mInputAt'", ImageView.class);
        viewInputPanelAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAtLister();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_panel_link, "field 'mInputLink' and method 'onLinkPostLister'");
        target.mInputLink = Utils.castView(view, R.id.input_panel_link, "field 'mInputLink'", ImageView.class);
        viewInputPanelLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinkPostLister();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_panel_theme, "field 'mInputTheme' and method 'onThemeLister'");
        target.mInputTheme = Utils.castView(view, R.id.input_panel_theme, "field 'mInputTheme'", ImageView.class);
        viewInputPanelTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThemeLister();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_panel_emoji, "field 'mIvEmoji' and method 'onEmojiLister'");
        target.mIvEmoji = Utils.castView(view, R.id.input_panel_emoji, "field 'mIvEmoji'", ImageView.class);
        viewInputPanelEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmojiLister();
            }
        });
        // Holder for the emoji pane. It is stored only, and its contents are managed by the
        // activity.
        target.mEmojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_pane_ll, "field 'mEmojiContainer'", FrameLayout.class);
        // The link layout and its avatar, title, type and user labels form the linked post
        // preview. None of them is clickable through this binding.
        target.mLinkLayout = Utils.findRequiredView(source, R.id.publish_link_layout, "field 'mLinkLayout'");
        target.mLinkAvatar = Utils.findRequiredViewAsType(source, R.id.link_post_avatar, "field 'mLinkAvatar'", AppCompatImageView.class);
        target.mLinkTitle = Utils.findRequiredViewAsType(source, R.id.link_post_title, "field 'mLinkTitle'", TextView.class);
        target.mLinkType = Utils.findRequiredViewAsType(source, R.id.link_post_type, "field 'mLinkType'", TextView.class);
        target.mLinkUser = Utils.findRequiredViewAsType(source, R.id.link_post_user, "field 'mLinkUser'", TextView.class);
        // The diary category row is clickable as a whole and calls onDiaryCategory.
        view = Utils.findRequiredView(source, R.id.publish_diary_layout, "field 'mDiaryLayout' and method 'onDiaryCategory'");
        target.mDiaryLayout = Utils.castView(view, R.id.publish_diary_layout, "field 'mDiaryLayout'", LinearLayout.class);
        viewDiaryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiaryCategory();
            }
        });
        // The category, team and watermark labels are plain text targets. Their click areas are
        // the surrounding layouts bound separately.
        target.mDiaryCategory = Utils.findRequiredViewAsType(source, R.id.publish_diary_category, "field 'mDiaryCategory'", TextView.class);
        target.mDiaryTeam = Utils.findRequiredViewAsType(source, R.id.publish_diary_team, "field 'mDiaryTeam'", TextView.class);
        target.mDiaryWatermark = Utils.findRequiredViewAsType(source, R.id.publish_diary_water_mark, "field 'mDiaryWatermark'", TextView.class);
        // The team row calls onToTeamList when tapped.
        view = Utils.findRequiredView(source, R.id.publish_diary_team_layout, "field 'mDiaryTeamLayout' and method 'onToTeamList'");
        target.mDiaryTeamLayout = Utils.castView(view, R.id.publish_diary_team_layout, "field 'mDiaryTeamLayout'", LinearLayout.class);
        viewDiaryTeamLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToTeamList();
            }
        });
        target.mDiaryOtherLayout = Utils.findRequiredViewAsType(source, R.id.publish_diary_other_layout, "field 'mDiaryOtherLayout'", LinearLayout.class);
        // From here on, views are bound only for their click handlers. Nothing is assigned on the
        // activity, so the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.publish_identification_address_layout, "method 'toLocation'");
        viewIdentificationAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLocation();
            }
        });
        // The privacy, source, categories and coin layouts below follow the same click-only
        // pattern, each with its own handler.
        view = Utils.findRequiredView(source, R.id.publish_identification_privacy_layout, "method 'toPrivacy'");
        viewIdentificationPrivacyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_source_layout, "method 'toSource'");
        viewIdentificationSourceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSource();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_categories_layout, "method 'toCategories'");
        viewIdentificationCategoriesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCategories();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_coin_layout, "method 'toCoin'");
        viewIdentificationCoinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCoin();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_diary_coin_layout, "method 'toDiaryCoin'");
        viewDiaryCoinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDiaryCoin();
            }
        });
        // The rules icons below each open an explanation handler on the activity and are kept only
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.coin_rules_iv, "method 'onCoinRules'");
        viewCoinRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCoinRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.diary_coin_rules_iv, "method 'onDiaryCoinRules'");
        viewDiaryCoinRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiaryCoinRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_source_iv, "method 'onSourceRules'");
        viewIdentificationSourceIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSourceRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_loca_iv, "method 'onLocationRules'");
        viewIdentificationLocaIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_privacy_iv, "method 'onPrivacyRules'");
        viewIdentificationPrivacyIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_identification_categories_iv, "method 'onCategoriesRules'");
        viewIdentificationCategoriesIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategoriesRules();
            }
        });
        // The watermark row's click area is this layout, while its text lives in mDiaryWatermark
        // above.
        view = Utils.findRequiredView(source, R.id.publish_diary_water_mark_layout, "method 'onShowWaterMark'");
        viewDiaryWaterMarkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowWaterMark();
            }
        });
        // Tapping the image hint area calls onToImageRules. Its text and icon are stored
        // separately as imageHint and imageHintIv.
        view = Utils.findRequiredView(source, R.id.image_hint_layout, "method 'onToImageRules'");
        viewImageHintLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToImageRules();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivityV2 target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the guard above holds even if a later line throws.
        this.target = null;

        // Nulling each activity field drops the activity's references to the bound views, covering
        // every field assigned in the constructor.
        target.mPublishContentEt = null;
        target.imageHint = null;
        target.imageHintIv = null;
        target.mPublishImagesGv = null;
        target.mPublishLocationLl = null;
        target.mShopLinkLl = null;
        target.mShopLinkEt = null;
        target.mShopLinkDeleteTv = null;
        target.mShopLinkPreviewTv = null;
        target.mShareLocationIv = null;
        target.mShareLocation = null;
        target.mIdentificationAddress = null;
        target.mIdentificationSource = null;
        target.mIdentificationPrivacy = null;
        target.mIdentificationCategories = null;
        target.mIdentificationCoin = null;
        target.mDiaryCoin = null;
        target.mIdentificatioLayout = null;
        target.mPublishLine = null;
        target.mQuestionConditionView = null;
        target.mBottomLayout = null;
        target.mInputAt = null;
        target.mInputLink = null;
        target.mInputTheme = null;
        target.mIvEmoji = null;
        target.mEmojiContainer = null;
        target.mLinkLayout = null;
        target.mLinkAvatar = null;
        target.mLinkTitle = null;
        target.mLinkType = null;
        target.mLinkUser = null;
        target.mDiaryLayout = null;
        target.mDiaryCategory = null;
        target.mDiaryTeam = null;
        target.mDiaryWatermark = null;
        target.mDiaryTeamLayout = null;
        target.mDiaryOtherLayout = null;

        // Each listener is removed before the reference is dropped. The anonymous listeners
        // capture the target, so a view that outlives this binding would otherwise keep the
        // activity reachable.
        viewPublishLocationLl.setOnClickListener(null);
        viewPublishLocationLl = null;
        viewShopLinkDelete.setOnClickListener(null);
        viewShopLinkDelete = null;
        viewShopLinkPreview.setOnClickListener(null);
        viewShopLinkPreview = null;
        viewInputPanelAt.setOnClickListener(null);
        viewInputPanelAt = null;
        viewInputPanelLink.setOnClickListener(null);
        viewInputPanelLink = null;
        viewInputPanelTheme.setOnClickListener(null);
        viewInputPanelTheme = null;
        viewInputPanelEmoji.setOnClickListener(null);
        viewInputPanelEmoji = null;
        viewDiaryLayout.setOnClickListener(null);
        viewDiaryLayout = null;
        viewDiaryTeamLayout.setOnClickListener(null);
        viewDiaryTeamLayout = null;
        viewIdentificationAddressLayout.setOnClickListener(null);
        viewIdentificationAddressLayout = null;
        viewIdentificationPrivacyLayout.setOnClickListener(null);
        viewIdentificationPrivacyLayout = null;
        viewIdentificationSourceLayout.setOnClickListener(null);
        viewIdentificationSourceLayout = null;
        viewIdentificationCategoriesLayout.setOnClickListener(null);
        viewIdentificationCategoriesLayout = null;
        viewIdentificationCoinLayout.setOnClickListener(null);
        viewIdentificationCoinLayout = null;
        viewDiaryCoinLayout.setOnClickListener(null);
        viewDiaryCoinLayout = null;
        viewCoinRules.setOnClickListener(null);
        viewCoinRules = null;
        viewDiaryCoinRules.setOnClickListener(null);
        viewDiaryCoinRules = null;
        viewIdentificationSourceIv.setOnClickListener(null);
        viewIdentificationSourceIv = null;
        viewIdentificationLocaIv.setOnClickListener(null);
        viewIdentificationLocaIv = null;
        viewIdentificationPrivacyIv.setOnClickListener(null);
        viewIdentificationPrivacyIv = null;
        viewIdentificationCategoriesIv.setOnClickListener(null);
        viewIdentificationCategoriesIv = null;
        viewDiaryWaterMarkLayout.setOnClickListener(null);
        viewDiaryWaterMarkLayout = null;
        viewImageHintLayout.setOnClickListener(null);
        // After this line every view* field is null, and none of the click handlers can reach the
        // activity through this binding.
        viewImageHintLayout = null;
    }
}
