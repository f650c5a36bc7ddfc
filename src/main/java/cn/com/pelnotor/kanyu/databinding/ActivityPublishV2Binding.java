/*
 * Connects the views of the activity_publish_v2 layout resource to typed, final fields, so callers
 * reach them without doing their own lookups. Either inflate overload creates the view tree with
 * the given LayoutInflater and hands its root to bind. A caller can also pass an already inflated
 * root to bind directly. bind looks up each required id under that root in a fixed order and
 * builds the nested LinkPostLayoutBinding from the publish_link_layout view. It calls the private
 * constructor only when every lookup succeeds; otherwise the first id that cannot be found is
 * reported by resource name in a NullPointerException, so no half-filled instance is returned.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.QuestionConditionSelectView;

import emoji.widget.EmojiAtEditText;

/**
 * Holds one final reference per required view plus the root. All of them are assigned once in the
 * constructor, and the class keeps no other state.
 */
public final class ActivityPublishV2Binding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
     * given to RelativeLayout before it is stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout coinRulesIv;

    @NonNull
    public final LinearLayout diaryCoinRulesIv;

    @NonNull
    public final FrameLayout emojiPaneLl;

    @NonNull
    public final TextView imageHint;

    @NonNull
    public final AppCompatImageView imageHintIv;

    @NonNull
    public final LinearLayout imageHintLayout;

    @NonNull
    public final ImageView inputPanelAt;

    @NonNull
    public final ImageView inputPanelEmoji;

    @NonNull
    public final ImageView inputPanelLink;

    @NonNull
    public final ImageView inputPanelTheme;

    @NonNull
    public final ImageView ivShareLocation;

    @NonNull
    public final LinearLayout keyboardContentContainerLl;

    @NonNull
    public final LinearLayout publishBottomLayout;

    /**
     * Found under R.id.publish_content_et and assigned straight to this EmojiAtEditText type, so
     * the layout must declare that view as this class or a subclass.
     */
    @NonNull
    public final EmojiAtEditText publishContentEt;

    @NonNull
    public final TextView publishDiaryCategory;

    @NonNull
    public final LinearLayout publishDiaryCoinLayout;

    @NonNull
    public final TextView publishDiaryCoinTv;

    @NonNull
    public final LinearLayout publishDiaryLayout;

    @NonNull
    public final LinearLayout publishDiaryOtherLayout;

    @NonNull
    public final TextView publishDiaryTeam;

    @NonNull
    public final LinearLayout publishDiaryTeamLayout;

    @NonNull
    public final TextView publishDiaryWaterMark;

    @NonNull
    public final LinearLayout publishDiaryWaterMarkLayout;

    @NonNull
    public final LinearLayout publishIdentificationAddressLayout;

    @NonNull
    public final TextView publishIdentificationAddressTv;

    @NonNull
    public final LinearLayout publishIdentificationCategoriesIv;

    @NonNull
    public final LinearLayout publishIdentificationCategoriesLayout;

    @NonNull
    public final TextView publishIdentificationCategoriesTv;

    @NonNull
    public final LinearLayout publishIdentificationCoinLayout;

    @NonNull
    public final TextView publishIdentificationCoinTv;

    @NonNull
    public final LinearLayout publishIdentificationLayout;

    @NonNull
    public final LinearLayout publishIdentificationLocaIv;

    @NonNull
    public final LinearLayout publishIdentificationPrivacyIv;

    @NonNull
    public final LinearLayout publishIdentificationPrivacyLayout;

    @NonNull
    public final TextView publishIdentificationPrivacyTv;

    @NonNull
    public final LinearLayout publishIdentificationSourceIv;

    @NonNull
    public final LinearLayout publishIdentificationSourceLayout;

    @NonNull
    public final TextView publishIdentificationSourceTv;

    @NonNull
    public final NestGridView publishImagesGv;

    /**
     * Unlike the other fields this is a binding, not a view. bind finds R.id.publish_link_layout
     * and passes it to LinkPostLayoutBinding.bind, so the views of that section are reached
     * through this object.
     */
    @NonNull
    public final LinkPostLayoutBinding publishLinkLayout;

    @NonNull
    public final LinearLayout publishLocationLl;

    /**
     * Declared as plain View, so bind only requires that some view carries
     * R.id.publish_question_line, whatever its class.
     */
    @NonNull
    public final View publishQuestionLine;

    @NonNull
    public final TextView publishShopLinkDelete;

    @NonNull
    public final EditText publishShopLinkEt;

    @NonNull
    public final LinearLayout publishShopLinkLl;

    @NonNull
    public final TextView publishShopLinkPreview;

    @NonNull
    public final QuestionConditionSelectView questionConditionView;

    @NonNull
    public final TextView tvShareLocation;

    /**
     * Private, so bind is the only way to obtain an instance. bind calls it only after every
     * lookup returned non-null, and the fields are final, so each field stays non-null for the
     * whole life of the instance.
     */
    private ActivityPublishV2Binding(@NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout coinRulesIv, @NonNull LinearLayout diaryCoinRulesIv,
                                     @NonNull FrameLayout emojiPaneLl, @NonNull TextView imageHint,
                                     @NonNull AppCompatImageView imageHintIv, @NonNull LinearLayout imageHintLayout,
                                     @NonNull ImageView inputPanelAt, @NonNull ImageView inputPanelEmoji,
                                     @NonNull ImageView inputPanelLink, @NonNull ImageView inputPanelTheme,
                                     @NonNull ImageView ivShareLocation,
                                     @NonNull LinearLayout keyboardContentContainerLl,
                                     @NonNull LinearLayout publishBottomLayout,
                                     @NonNull EmojiAtEditText publishContentEt, @NonNull TextView publishDiaryCategory,
                                     @NonNull LinearLayout publishDiaryCoinLayout,
                                     @NonNull TextView publishDiaryCoinTv,
                                     @NonNull LinearLayout publishDiaryLayout,
                                     @NonNull LinearLayout publishDiaryOtherLayout,
                                     @NonNull TextView publishDiaryTeam, @NonNull LinearLayout publishDiaryTeamLayout,
                                     @NonNull TextView publishDiaryWaterMark,
                                     @NonNull LinearLayout publishDiaryWaterMarkLayout,
                                     @NonNull LinearLayout publishIdentificationAddressLayout,
                                     @NonNull TextView publishIdentificationAddressTv,
                                     @NonNull LinearLayout publishIdentificationCategoriesIv,
                                     @NonNull LinearLayout publishIdentificationCategoriesLayout,
                                     @NonNull TextView publishIdentificationCategoriesTv,
                                     @NonNull LinearLayout publishIdentificationCoinLayout,
                                     @NonNull TextView publishIdentificationCoinTv,
                                     @NonNull LinearLayout publishIdentificationLayout,
                                     @NonNull LinearLayout publishIdentificationLocaIv,
                                     @NonNull LinearLayout publishIdentificationPrivacyIv,
                                     @NonNull LinearLayout publishIdentificationPrivacyLayout,
                                     @NonNull TextView publishIdentificationPrivacyTv,
                                     @NonNull LinearLayout publishIdentificationSourceIv,
                                     @NonNull LinearLayout publishIdentificationSourceLayout,
                                     @NonNull TextView publishIdentificationSourceTv,
                                     @NonNull NestGridView publishImagesGv,
                                     @NonNull LinkPostLayoutBinding publishLinkLayout,
                                     @NonNull LinearLayout publishLocationLl, @NonNull View publishQuestionLine,
                                     @NonNull TextView publishShopLinkDelete, @NonNull EditText publishShopLinkEt,
                                     @NonNull LinearLayout publishShopLinkLl, @NonNull TextView publishShopLinkPreview,
                                     @NonNull QuestionConditionSelectView questionConditionView,
                                     @NonNull TextView tvShareLocation) {
        // Plain assignments with no checks. The parameter order must match the argument order in
        // bind, because many neighbouring parameters share a type (several LinearLayouts and
        // TextViews in a row), and a swap would still compile.
        this.rootView = rootView;
        this.coinRulesIv = coinRulesIv;
        this.diaryCoinRulesIv = diaryCoinRulesIv;
        this.emojiPaneLl = emojiPaneLl;
        this.imageHint = imageHint;
        this.imageHintIv = imageHintIv;
        this.imageHintLayout = imageHintLayout;
        this.inputPanelAt = inputPanelAt;
        this.inputPanelEmoji = inputPanelEmoji;
        this.inputPanelLink = inputPanelLink;
        this.inputPanelTheme = inputPanelTheme;
        this.ivShareLocation = ivShareLocation;
        this.keyboardContentContainerLl = keyboardContentContainerLl;
        this.publishBottomLayout = publishBottomLayout;
        this.publishContentEt = publishContentEt;
        this.publishDiaryCategory = publishDiaryCategory;
        this.publishDiaryCoinLayout = publishDiaryCoinLayout;
        this.publishDiaryCoinTv = publishDiaryCoinTv;
        this.publishDiaryLayout = publishDiaryLayout;
        this.publishDiaryOtherLayout = publishDiaryOtherLayout;
        this.publishDiaryTeam = publishDiaryTeam;
        this.publishDiaryTeamLayout = publishDiaryTeamLayout;
        this.publishDiaryWaterMark = publishDiaryWaterMark;
        this.publishDiaryWaterMarkLayout = publishDiaryWaterMarkLayout;
        this.publishIdentificationAddressLayout = publishIdentificationAddressLayout;
        this.publishIdentificationAddressTv = publishIdentificationAddressTv;
        this.publishIdentificationCategoriesIv = publishIdentificationCategoriesIv;
        this.publishIdentificationCategoriesLayout = publishIdentificationCategoriesLayout;
        this.publishIdentificationCategoriesTv = publishIdentificationCategoriesTv;
        this.publishIdentificationCoinLayout = publishIdentificationCoinLayout;
        this.publishIdentificationCoinTv = publishIdentificationCoinTv;
        this.publishIdentificationLayout = publishIdentificationLayout;
        this.publishIdentificationLocaIv = publishIdentificationLocaIv;
        this.publishIdentificationPrivacyIv = publishIdentificationPrivacyIv;
        this.publishIdentificationPrivacyLayout = publishIdentificationPrivacyLayout;
        this.publishIdentificationPrivacyTv = publishIdentificationPrivacyTv;
        this.publishIdentificationSourceIv = publishIdentificationSourceIv;
        this.publishIdentificationSourceLayout = publishIdentificationSourceLayout;
        this.publishIdentificationSourceTv = publishIdentificationSourceTv;
        this.publishImagesGv = publishImagesGv;
        this.publishLinkLayout = publishLinkLayout;
        this.publishLocationLl = publishLocationLl;
        this.publishQuestionLine = publishQuestionLine;
        this.publishShopLinkDelete = publishShopLinkDelete;
        this.publishShopLinkEt = publishShopLinkEt;
        this.publishShopLinkLl = publishShopLinkLl;
        this.publishShopLinkPreview = publishShopLinkPreview;
        this.questionConditionView = questionConditionView;
        this.tvShareLocation = tvShareLocation;
    }

    /**
     * Returns the same view object that was passed to bind, typed as RelativeLayout rather than
     * the View that the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with a null parent and no attaching. The returned
     * root therefore has no parent, and the inflater builds no layout params from the root's
     * layout_ attributes.
     */
    @NonNull
    public static ActivityPublishV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws NullPointerException.
     */
    @NonNull
    public static ActivityPublishV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root. Passing
        // true would make it return parent instead, and bind would then search the parent and cast
        // it to RelativeLayout. A non-null parent still lets the inflater build layout params for
        // the root.
        View root = inflater.inflate(R.layout.activity_publish_v2, parent, false);
        // Attaching by hand after inflation keeps the binding's root as the inflated view, whether
        // or not it is added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated tree lacks a required id. In the attaching case, the root
        // has already been added to parent by that point.
        return bind(root);
    }

    /**
     * rootView must itself be a RelativeLayout and must contain every id listed below somewhere in
     * its subtree. findViewById searches the root and all of its descendants.
     */
    @NonNull
    public static ActivityPublishV2Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for the error message below.
        int id;
        // The labeled block serves as a single exit for failures. Each failed lookup breaks out of
        // it and skips the return. The success path returns from inside the block, so the code
        // after it runs only on failure.
        missingId: {
            // Each step sets id before its lookup, so the failing id is the one left in the
            // variable. The checks stop at the first missing view: if both coin_rules_iv and
            // image_hint were absent, only coin_rules_iv would be reported.
            id = R.id.coin_rules_iv;
            // findViewById is generic, so its result is cast to the variable's declared type on
            // assignment. A view with this id but an unrelated class raises ClassCastException
            // here, not the missing-id exception.
            LinearLayout coinRulesIv = rootView.findViewById(id);
            if (coinRulesIv == null) {
                break missingId;
            }

            id = R.id.diary_coin_rules_iv;
            LinearLayout diaryCoinRulesIv = rootView.findViewById(id);
            if (diaryCoinRulesIv == null) {
                break missingId;
            }

            id = R.id.emoji_pane_ll;
            FrameLayout emojiPaneLl = rootView.findViewById(id);
            if (emojiPaneLl == null) {
                break missingId;
            }

            id = R.id.image_hint;
            TextView imageHint = rootView.findViewById(id);
            if (imageHint == null) {
                break missingId;
            }

            id = R.id.image_hint_iv;
            AppCompatImageView imageHintIv = rootView.findViewById(id);
            if (imageHintIv == null) {
                break missingId;
            }

            id = R.id.image_hint_layout;
            LinearLayout imageHintLayout = rootView.findViewById(id);
            if (imageHintLayout == null) {
                break missingId;
            }

            id = R.id.input_panel_at;
            ImageView inputPanelAt = rootView.findViewById(id);
            if (inputPanelAt == null) {
                break missingId;
            }

            id = R.id.input_panel_emoji;
            ImageView inputPanelEmoji = rootView.findViewById(id);
            if (inputPanelEmoji == null) {
                break missingId;
            }

            id = R.id.input_panel_link;
            ImageView inputPanelLink = rootView.findViewById(id);
            if (inputPanelLink == null) {
                break missingId;
            }

            id = R.id.input_panel_theme;
            ImageView inputPanelTheme = rootView.findViewById(id);
            if (inputPanelTheme == null) {
                break missingId;
            }

            id = R.id.iv_share_location;
            ImageView ivShareLocation = rootView.findViewById(id);
            if (ivShareLocation == null) {
                break missingId;
            }

            id = R.id.keyboard_contentContainerLl;
            LinearLayout keyboardContentContainerLl = rootView.findViewById(id);
            if (keyboardContentContainerLl == null) {
                break missingId;
            }

            id = R.id.publish_bottom_layout;
            LinearLayout publishBottomLayout = rootView.findViewById(id);
            if (publishBottomLayout == null) {
                break missingId;
            }

            // The declared type here is the custom EmojiAtEditText, so the class check on
            // assignment is stricter than for the plain TextView and LinearLayout lookups around
            // it.
            id = R.id.publish_content_et;
            EmojiAtEditText publishContentEt = rootView.findViewById(id);
            if (publishContentEt == null) {
                break missingId;
            }

            id = R.id.publish_diary_category;
            TextView publishDiaryCategory = rootView.findViewById(id);
            if (publishDiaryCategory == null) {
                break missingId;
            }

            id = R.id.publish_diary_coin_layout;
            LinearLayout publishDiaryCoinLayout = rootView.findViewById(id);
            if (publishDiaryCoinLayout == null) {
                break missingId;
            }

            id = R.id.publish_diary_coin_tv;
            TextView publishDiaryCoinTv = rootView.findViewById(id);
            if (publishDiaryCoinTv == null) {
                break missingId;
            }

            id = R.id.publish_diary_layout;
            LinearLayout publishDiaryLayout = rootView.findViewById(id);
            if (publishDiaryLayout == null) {
                break missingId;
            }

            id = R.id.publish_diary_other_layout;
            LinearLayout publishDiaryOtherLayout = rootView.findViewById(id);
            if (publishDiaryOtherLayout == null) {
                break missingId;
            }

            id = R.id.publish_diary_team;
            TextView publishDiaryTeam = rootView.findViewById(id);
            if (publishDiaryTeam == null) {
                break missingId;
            }

            id = R.id.publish_diary_team_layout;
            LinearLayout publishDiaryTeamLayout = rootView.findViewById(id);
            if (publishDiaryTeamLayout == null) {
                break missingId;
            }

            id = R.id.publish_diary_water_mark;
            TextView publishDiaryWaterMark = rootView.findViewById(id);
            if (publishDiaryWaterMark == null) {
                break missingId;
            }

            id = R.id.publish_diary_water_mark_layout;
            LinearLayout publishDiaryWaterMarkLayout = rootView.findViewById(id);
            if (publishDiaryWaterMarkLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_address_layout;
            LinearLayout publishIdentificationAddressLayout = rootView.findViewById(id);
            if (publishIdentificationAddressLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_address_tv;
            TextView publishIdentificationAddressTv = rootView.findViewById(id);
            if (publishIdentificationAddressTv == null) {
                break missingId;
            }

            id = R.id.publish_identification_categories_iv;
            LinearLayout publishIdentificationCategoriesIv = rootView.findViewById(id);
            if (publishIdentificationCategoriesIv == null) {
                break missingId;
            }

            id = R.id.publish_identification_categories_layout;
            LinearLayout publishIdentificationCategoriesLayout = rootView.findViewById(id);
            if (publishIdentificationCategoriesLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_categories_tv;
            TextView publishIdentificationCategoriesTv = rootView.findViewById(id);
            if (publishIdentificationCategoriesTv == null) {
                break missingId;
            }

            id = R.id.publish_identification_coin_layout;
            LinearLayout publishIdentificationCoinLayout = rootView.findViewById(id);
            if (publishIdentificationCoinLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_coin_tv;
            TextView publishIdentificationCoinTv = rootView.findViewById(id);
            if (publishIdentificationCoinTv == null) {
                break missingId;
            }

            id = R.id.publish_identification_layout;
            LinearLayout publishIdentificationLayout = rootView.findViewById(id);
            if (publishIdentificationLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_loca_iv;
            LinearLayout publishIdentificationLocaIv = rootView.findViewById(id);
            if (publishIdentificationLocaIv == null) {
                break missingId;
            }

            id = R.id.publish_identification_privacy_iv;
            LinearLayout publishIdentificationPrivacyIv = rootView.findViewById(id);
            if (publishIdentificationPrivacyIv == null) {
                break missingId;
            }

            id = R.id.publish_identification_privacy_layout;
            LinearLayout publishIdentificationPrivacyLayout = rootView.findViewById(id);
            if (publishIdentificationPrivacyLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_privacy_tv;
            TextView publishIdentificationPrivacyTv = rootView.findViewById(id);
            if (publishIdentificationPrivacyTv == null) {
                break missingId;
            }

            id = R.id.publish_identification_source_iv;
            LinearLayout publishIdentificationSourceIv = rootView.findViewById(id);
            if (publishIdentificationSourceIv == null) {
                break missingId;
            }

            id = R.id.publish_identification_source_layout;
            LinearLayout publishIdentificationSourceLayout = rootView.findViewById(id);
            if (publishIdentificationSourceLayout == null) {
                break missingId;
            }

            id = R.id.publish_identification_source_tv;
            TextView publishIdentificationSourceTv = rootView.findViewById(id);
            if (publishIdentificationSourceTv == null) {
                break missingId;
            }

            // Only presence and class are verified for the NestGridView, not any adapter or
            // children.
            id = R.id.publish_images_gv;
            NestGridView publishImagesGv = rootView.findViewById(id);
            if (publishImagesGv == null) {
                break missingId;
            }

            // Looked up as plain View because it is handed on to the nested binding below rather
            // than stored directly.
            id = R.id.publish_link_layout;
            View publishLinkLayout = rootView.findViewById(id);
            if (publishLinkLayout == null) {
                break missingId;
            }
            // Any exception thrown by LinkPostLayoutBinding.bind propagates out of this method,
            // and the ids after this point are then never checked.
            LinkPostLayoutBinding binding_publishLinkLayout = LinkPostLayoutBinding.bind(publishLinkLayout);

            id = R.id.publish_location_ll;
            LinearLayout publishLocationLl = rootView.findViewById(id);
            if (publishLocationLl == null) {
                break missingId;
            }

            id = R.id.publish_question_line;
            View publishQuestionLine = rootView.findViewById(id);
            if (publishQuestionLine == null) {
                break missingId;
            }

            id = R.id.publish_shop_link_delete;
            TextView publishShopLinkDelete = rootView.findViewById(id);
            if (publishShopLinkDelete == null) {
                break missingId;
            }

            id = R.id.publish_shop_link_et;
            EditText publishShopLinkEt = rootView.findViewById(id);
            if (publishShopLinkEt == null) {
                break missingId;
            }

            // The id publish_shop_link_Ll contains an upper-case letter. R.id fields are
            // case-sensitive identifiers, so the layout must use exactly this spelling.
            id = R.id.publish_shop_link_Ll;
            LinearLayout publishShopLinkLl = rootView.findViewById(id);
            if (publishShopLinkLl == null) {
                break missingId;
            }

            id = R.id.publish_shop_link_preview;
            TextView publishShopLinkPreview = rootView.findViewById(id);
            if (publishShopLinkPreview == null) {
                break missingId;
            }

            id = R.id.question_condition_view;
            QuestionConditionSelectView questionConditionView = rootView.findViewById(id);
            if (questionConditionView == null) {
                break missingId;
            }

            // This is the last required id. Once it is found, the only remaining failure point is
            // the RelativeLayout cast below.
            id = R.id.tv_share_location;
            TextView tvShareLocation = rootView.findViewById(id);
            if (tvShareLocation == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout
            // fails with ClassCastException rather than the missing-id message. The
            // publishLinkLayout slot receives the nested binding, not the raw publish_link_layout
            // view.
            return new ActivityPublishV2Binding((RelativeLayout) rootView, coinRulesIv, diaryCoinRulesIv,
                    emojiPaneLl, imageHint, imageHintIv, imageHintLayout, inputPanelAt, inputPanelEmoji,
                    inputPanelLink, inputPanelTheme, ivShareLocation, keyboardContentContainerLl,
                    publishBottomLayout, publishContentEt, publishDiaryCategory, publishDiaryCoinLayout,
                    publishDiaryCoinTv, publishDiaryLayout, publishDiaryOtherLayout, publishDiaryTeam,
                    publishDiaryTeamLayout, publishDiaryWaterMark, publishDiaryWaterMarkLayout,
                    publishIdentificationAddressLayout, publishIdentificationAddressTv,
                    publishIdentificationCategoriesIv, publishIdentificationCategoriesLayout,
                    publishIdentificationCategoriesTv, publishIdentificationCoinLayout,
                    publishIdentificationCoinTv, publishIdentificationLayout, publishIdentificationLocaIv,
                    publishIdentificationPrivacyIv, publishIdentificationPrivacyLayout,
                    publishIdentificationPrivacyTv, publishIdentificationSourceIv,
                    publishIdentificationSourceLayout, publishIdentificationSourceTv, publishImagesGv,
                    binding_publishLinkLayout, publishLocationLl, publishQuestionLine, publishShopLinkDelete,
                    publishShopLinkEt, publishShopLinkLl, publishShopLinkPreview, questionConditionView,
                    tvShareLocation);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name; for example, a missing publish_diary_team yields a name ending
        // in id/publish_diary_team. It throws Resources.NotFoundException if the id has no
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a fully bound instance or an
        // exception naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
