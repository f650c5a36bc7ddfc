/*
 * Reads and updates the signed-in user's profile held by AccountCenter, and fills user badges,
 * labels and avatars into views. The getters convert or read UserDetailInfo and fall back to null
 * or a default string when no profile is held. The add*Count methods change one counter, clamp it
 * at zero and save the whole profile back with a key naming the changed field. The view helpers
 * choose drawables or strings from level, honor and type numbers, and the avatar and nickname
 * binders attach a click that opens HomePageActivityV2 for the given user id.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.User;

public class UserUtils {

    /**
     * 本人信息转换为 User
     */
    public static User getCurrentUser() {

        User user = null;
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            user = new User();
            user.setId(userDetailInfo.getId());
            user.setAvatar(userDetailInfo.getAvatar());
            user.setGender(userDetailInfo.getGender());
            user.setNickname(userDetailInfo.getNickname());
            user.setHonor(userDetailInfo.getHonor());
            user.setType(userDetailInfo.getType());
            user.setVip(userDetailInfo.getVip());

        }

        return user;

    }

    /**
     * Only the id and nickname are copied; null when there is no profile.
     */
    public static PictureBaike.User getCurrentPictureBaikeUser() {

        PictureBaike.User user = null;
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            user = new PictureBaike.User();
            user.setUserId(userDetailInfo.getId());
            user.setUserName(userDetailInfo.getNickname());

        }

        return user;

    }

    /**
     * Falls back to a literal Chinese text both when there is no profile and when the stored
     * region is null or empty. getDisplayRegionWithContext reads the same fallback from resources
     * instead.
     */
    public static String getDisplayRegion(Context context) {

        String regionFullName = "不显示位置";

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            regionFullName = userDetailInfo.getRegionFullName();

            if (TextUtils.isEmpty(regionFullName)) {
                regionFullName = "不显示位置";
            }
        }

        return regionFullName;
    }

    /**
     * The context must be non-null. The fallback string is resolved up front even when the profile
     * turns out to have a region.
     */
    public static String getDisplayRegionWithContext(Context context) {

        String regionFullName = context.getResources().getString(R.string.do_not_display_address);

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            regionFullName = userDetailInfo.getRegionFullName();

            if (TextUtils.isEmpty(regionFullName)) {
                regionFullName = context.getResources().getString(R.string.do_not_display_address);
            }

        }

        return regionFullName;
    }


    /**
     * Returns an empty string both when there is no profile and when the stored code is null or
     * empty, so callers never receive null.
     */
    public static String getRegionCode() {

        String regionCode = "";

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            regionCode = userDetailInfo.getRegionCode();

            if (TextUtils.isEmpty(regionCode)) {
                regionCode = "";
            }

        }

        return regionCode;

    }


    /**
     * Same rule as getRegionCode: a missing profile or a null nickname both give an empty string.
     */
    public static String getNickname() {

        String nickname = "";

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo != null) {

            nickname = userDetailInfo.getNickname();

            if (TextUtils.isEmpty(nickname)) {
                nickname = "";
            }

        }

        return nickname;
    }


    /**
     * The value may be negative to decrement. For example, count 2 with value -5 gives -3, which
     * is clamped to 0. The object from getUserDetailInfo is changed in place and then saved with a
     * key naming this field. An int sum that overflows wraps negative and is also clamped to 0.
     */
    public static void addFollowCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getFollowCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setFollowCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.followCount");

    }

    /**
     * Same add, clamp and save steps as addFollowCount, applied to the diary count under its own
     * key.
     */
    public static void addDiaryCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getDiaryCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setDiaryCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.diaryCount");

    }

    /**
     * Same add, clamp and save steps, applied to the garden count.
     */
    public static void addGardenCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getGardenCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setGardenCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.gardenCount");

    }


    /**
     * Same add, clamp and save steps, applied to the question count.
     */
    public static void addQuestionCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getQuestionCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setQuestionCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.questionCount");

    }


    /**
     * Same add, clamp and save steps, applied to the answer count.
     */
    public static void addAnswerCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getAnswerCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setAnswerCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.answerCount");

    }

    /**
     * Same add, clamp and save steps, applied to the article count.
     */
    public static void addArticleCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        int currentCount = userDetailInfo.getArticleCount();
        currentCount = currentCount + value;

        if (currentCount < 0) {
            currentCount = 0;
        }

        userDetailInfo.setArticleCount(currentCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.articleCount");

    }


    /**
     * The stored count is a long, so the int value is widened before adding. The result is then
     * clamped at zero and saved like the other counters.
     */
    public static void addRelationFollowCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        long relationFollowCount = userDetailInfo.getRelationFollowCount();
        relationFollowCount = relationFollowCount + value;

        if (relationFollowCount < 0) {
            relationFollowCount = 0;
        }

        userDetailInfo.setRelationFollowCount(relationFollowCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.relationFollowCount");

    }

    /**
     * Follower-side counterpart of addRelationFollowCount, with the same widening and zero clamp.
     */
    public static void addRelationFollowerCount(int value) {

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            return;
        }

        long relationFollowerCount = userDetailInfo.getRelationFollowerCount();
        relationFollowerCount = relationFollowerCount + value;

        if (relationFollowerCount < 0) {
            relationFollowerCount = 0;
        }

        userDetailInfo.setRelationFollowerCount(relationFollowerCount);

        AccountCenter.getInstance().saveUserDetailInfo(userDetailInfo, "cn.com.pelnotor.kanyu.relationFollowerCount");

    }


    /**
     * Negative ids return false without reading the account. For example, -1 never matches even if
     * the stored id were -1.
     */
    public static boolean isCurrentUser(long userId) {

        boolean flag = false;

        if (userId > -1) {

            long id = AccountCenter.getInstance().getUserId();

            if (userId == id) {
                flag = true;
            }
        }
        return flag;

    }

    public static boolean isStoredFlagEnabled() {

        return DataCenter.getInstance().isLogin();
    }

    /**
     * Any nonzero vip value counts as VIP. Without a profile, getCurrentUser returns null and the
     * result is false.
     */
    public static boolean isVip() {

        User user = getCurrentUser();

        return user != null && user.getVip().intValue() != 0;
    }

    /**
     * TOP1专家或天选之人
     */
    public final static int TYPE_TOP_EXPERT = 1;

    /**
     * 专家
     */
    public final static int TYPE_EXPERT = 2;


    /**
     * Six backgrounds indexed by setLevelBadge. Levels 1 to 18 map onto indices 0 to 5.
     */
    private static int[] levelBackgrounds = {
            R.drawable.level_v1_background, R.drawable.level_v2_background,
            R.drawable.level_v3_background, R.drawable.level_v4_background,
            R.drawable.level_v5_background, R.drawable.level_v6_background
    };

    /**
     * 等级背景
     */
    public static void setLevelBadge(TextView badge, String username, int level) {

        if (badge == null) return;

        badge.setText(username);

        // Level 0 sets no background, so a reused view keeps whatever background it had before.
        if (level == 0) {


        } else if (level == 1) {

            badge.setBackgroundResource(levelBackgrounds[0]);

        } else {

            int badgePosition = (level - 1) / 3;

            badge.setBackgroundResource(levelBackgrounds[badgePosition]);

        }

    }


    /**
     * Eight icons; setHonorMedal reads them at index medalLevel - 1.
     */
    private static int[] honorMedals = {
            R.mipmap.honor1,
            R.mipmap.honor2, R.mipmap.honor3, R.mipmap.honor4,
            R.mipmap.honor5, R.mipmap.honor6, R.mipmap.honor7,
            R.mipmap.honor8
    };


    /**
     * Level 0 hides the view. Levels 1 to 8 show it with the matching icon, e.g. level 3 gives
     * honor3. Levels above 8 make the view visible without setting an image, so its current image
     * stays.
     */
    @BindingAdapter("setMedalOfHonor")
    public static void setHonorMedal(ImageView imageView, int medalLevel) {

        if (imageView == null) return;

        if (medalLevel == 0) {

            imageView.setVisibility(View.GONE);

        } else {

            imageView.setVisibility(View.VISIBLE);

            if (medalLevel <= honorMedals.length) {

                imageView.setImageResource(honorMedals[medalLevel - 1]);

            }
        }
    }

    /**
     * Returns false without touching the view if either argument is null. Otherwise the label is
     * hidden first, so any honor other than 1 or 2 leaves it hidden and returns false. 1 shows the
     * total label and 2 the month label, each with its own colour.
     */
    public static boolean applyHonorLabel(TextView honorLabel, Integer honor) {

        if (honorLabel == null || honor == null) {
            return false;
        }

        Resources resources = honorLabel.getContext().getResources();

        honorLabel.setVisibility(View.GONE);

        switch (honor) {

            case 1:
                honorLabel.setText(R.string.honor_total);
                honorLabel.setTextColor(resources.getColor(R.color.user_honor_label_total));
                honorLabel.setVisibility(View.VISIBLE);
                break;

            case 2:
                honorLabel.setText(R.string.honor_month);
                honorLabel.setTextColor(resources.getColor(R.color.user_honor_label_month));
                honorLabel.setVisibility(View.VISIBLE);
                break;

            default:
                return false;
        }

        return true;

    }


    /**
     * Only TYPE_EXPERT shows a label. TYPE_TOP_EXPERT and every other value leave the view hidden
     * and return false.
     */
    public static boolean applyUserTypeLabel(TextView userTypeLabel, int userType) {

        if (userTypeLabel == null || userTypeLabel.getContext() == null) {
            return false;
        }

        Resources resources = userTypeLabel.getContext().getResources();

        userTypeLabel.setVisibility(View.GONE);

        switch (userType) {

            case TYPE_EXPERT:
                userTypeLabel.setText(R.string.user_type_expert);
                userTypeLabel.setTextColor(resources.getColor(R.color.user_type_label_expert));
                userTypeLabel.setVisibility(View.VISIBLE);
                break;

            default:
                return false;

        }

        return true;

    }


    /**
     * With requireAll, data binding calls this only when both attributes are set. The view's
     * earlier load is cleared before the new one starts, so a reused ImageView does not receive
     * the old image. Tapping opens the home page for userId.
     */
    @BindingAdapter(requireAll = true, value = {"dealAvatar", "dealUserId"})
    public static void bindAvatarAndUserId(
            ImageView avatar, String avatarUrl, long userId
    ) {


        NbzGlide.clear(avatar);

        NbzGlide.with(avatar.getContext())
                .load(avatarUrl)
                .into(avatar);

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageActivityV2.start(avatar.getContext(), userId);
            }
        });

    }

    /**
     * Does the same work as bindAvatarAndUserId, for calls from code rather than from layout
     * binding.
     */
    public static void loadAvatarAndUserId(ImageView avatar, String avatarUrl, long userId) {


        NbzGlide.clear(avatar);


        NbzGlide.with(avatar.getContext())
                .load(avatarUrl)
                .into(avatar);

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageActivityV2.start(avatar.getContext(), userId);
            }
        });

    }

    /**
     * Adds a pressed-state background and a click that opens the user's home page, then sets the
     * text.
     */
    public static void bindNicknameAndUserId(
            TextView nickname, String nicknameContent, long userId
    ) {

        nickname.setBackgroundResource(R.drawable.press_transparent_gray_back);
        nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HomePageActivityV2.start(nickname.getContext(), userId);

            }
        });

        nickname.setText(nicknameContent);

    }

    /**
     * Uses the avatar drawable both as the placeholder while loading and as the image on failure,
     * so the view is never left empty. The click opens the home page for userId.
     */
    public static void loadDefaultAvatarAndUserId(final ImageView imageView, String avatar, final long userId) {

        NbzGlide.clear(imageView);

        NbzGlide.with(imageView.getContext())
                .loadAvatar(avatar)
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomePageActivityV2.start(imageView.getContext(), userId);

            }
        });

    }


}
