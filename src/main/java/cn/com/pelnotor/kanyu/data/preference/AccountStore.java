/*
 * Persists the signed-in account to a private SharedPreferences file named "user_store" and keeps
 * three in-memory objects for it: identity, profile detail and bind status. The constructor
 * creates those objects and calls load to fill identity and detail from stored keys. Setters
 * replace an object and call save, which stages fields on one shared Editor; nothing reaches the
 * file until apply, clear or removeIdentity runs. Stored data is gated: an id above 0 marks a
 * saved account, and a have_detail value of 1 marks saved profile fields.
 */
package cn.com.pelnotor.kanyu.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import zenvavik.bean.UserBindStatus;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.UserIdentityInfo;
import zenvavik.bean.post.UserGroup;

public class AccountStore implements Store {
    /**
     * One Editor is taken in the constructor and reused by every method, so edits staged by save
     * accumulate until a call applies them.
     */
    private SharedPreferences.Editor editor;
    /**
     * Fallbacks for absent keys on load and for null boxed counts on save.
     */
    private static final int DEFAULT_INT = 0;
    private static final long DEFAULT_LONG = 0L;
    private static final boolean DEFAULT_BOOLEAN = false;
    private static final String EMPTY_STRING = "";
    /**
     * Set to 1 by a save whose detail id is above 0, and to 0 otherwise; load reads profile keys
     * only when it is 1.
     */
    private static final String HAVE_DETAIL_KEY = "have_detail";
    private SharedPreferences preferences;
    private UserIdentityInfo identityInfo;
    private UserDetailInfo detailInfo;
    private UserBindStatus bindStatus;

    /**
     * With a null context every field stays null, and the null checks in apply, save, load and
     * clear make them do nothing. removeIdentity has no such check and needs a non-null context
     * here.
     */
    public AccountStore(Context context) {
        if (context == null) {
            return;
        }
        identityInfo = new UserIdentityInfo();
        detailInfo = new UserDetailInfo();
        bindStatus = new UserBindStatus();
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences("user_store", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // load writes into the objects built just above, so it must come after them.
        load();
    }

    /**
     * Editor.apply writes the staged edits asynchronously; save alone does not persist anything.
     */
    @Override
    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Stages, without writing, the identity keys only when the identity id is above 0, then the
     * profile keys only when the detail id is also above 0, then the bind flags. With no usable
     * identity it stages only id 0, which load reads as no account, and other keys keep their old
     * values.
     */
    @Override
    public void save() {
        if (editor == null) {
            return;
        }
        if (identityInfo != null && identityInfo.getId() > 0) {
            editor.putLong("id", identityInfo.getId());
            editor.putString("refreshToken", identityInfo.getRefreshToken());
            editor.putString("accessToken", identityInfo.getToken());
            editor.putInt("loginType", identityInfo.getLoginType());

            // When this branch is skipped, older profile keys stay in the file, but the 0 flag set
            // below stops load from reading them.
            if (detailInfo != null && detailInfo.getId() > DEFAULT_LONG) {
                editor.putInt(HAVE_DETAIL_KEY, 1);

                editor.putLong("cn.com.pelnotor.kanyu.id", detailInfo.getId());
                editor.putString("cn.com.pelnotor.kanyu.mobile", detailInfo.getMobile());
                editor.putString("cn.com.pelnotor.kanyu.nickname", detailInfo.getNickname());
                editor.putString("cn.com.pelnotor.kanyu.avatar", detailInfo.getAvatar());
                editor.putString("cn.com.pelnotor.kanyu.lookAvatar", detailInfo.getLookAvatar());
                // A null gender is stored as -1 and load reads back -1; load's 0 default applies
                // only when the key is absent. expertStatus behaves the same way.
                editor.putInt("cn.com.pelnotor.kanyu.gender", detailInfo.getGender() != null ? detailInfo.getGender() : -1);
                editor.putString("cn.com.pelnotor.kanyu.regionCode", detailInfo.getRegionCode());
                editor.putInt("cn.com.pelnotor.kanyu.questionCount", detailInfo.getQuestionCount() != null ? detailInfo.getQuestionCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.answerCount", detailInfo.getAnswerCount() != null ? detailInfo.getAnswerCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.adoptedCount", detailInfo.getAdoptedCount() != null ? detailInfo.getAdoptedCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.diaryCount", detailInfo.getDiaryCount() != null ? detailInfo.getDiaryCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.gardenCount", detailInfo.getGardenCount() != null ? detailInfo.getGardenCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.type", detailInfo.getType());
                editor.putInt("cn.com.pelnotor.kanyu.honor", detailInfo.getHonor());
                editor.putBoolean("cn.com.pelnotor.kanyu.locked", detailInfo.getLocked());
                // This prefixed key is separate from the identity's plain "refreshToken" key
                // above, and both are stored.
                editor.putString("cn.com.pelnotor.kanyu.refreshToken", detailInfo.getRefreshToken());
                editor.putLong("cn.com.pelnotor.kanyu.creationTime", detailInfo.getCreationTime());
                editor.putLong("cn.com.pelnotor.kanyu.lastModifiedTime", detailInfo.getLastModifiedTime());
                editor.putLong("cn.com.pelnotor.kanyu.lastLoginTime", detailInfo.getLastLoginTime());
                editor.putInt("cn.com.pelnotor.kanyu.expertStatus", detailInfo.getExpertStatus() != null ? detailInfo.getExpertStatus() : -1);
                editor.putString("cn.com.pelnotor.kanyu.regionFullName", detailInfo.getRegionFullName());
                editor.putString("cn.com.pelnotor.kanyu.signature", detailInfo.getSignature());

                editor.putInt("cn.com.pelnotor.kanyu.followCount", detailInfo.getFollowCount() != null ? detailInfo.getFollowCount() : DEFAULT_INT);
                editor.putInt("cn.com.pelnotor.kanyu.vip", detailInfo.getVip() != null ? detailInfo.getVip() : DEFAULT_INT);

                editor.putString("cn.com.pelnotor.kanyu.expertDescription", detailInfo.getExpertDescription());
                editor.putBoolean("cn.com.pelnotor.kanyu.avatarOrNickNameChanged", detailInfo.isAvatarOrNickNameChanged());
                editor.putLong("cn.com.pelnotor.kanyu.relationFollowCount", detailInfo.getRelationFollowCount());
                editor.putLong("cn.com.pelnotor.kanyu.relationFollowerCount", detailInfo.getRelationFollowerCount());
                List<UserGroup> userGroups = detailInfo.getUserGroups();
                // The list is flattened to one string by UserGroup.getString and rebuilt by
                // UserGroup.getUserGroupList in load.
                editor.putString("cn.com.pelnotor.kanyu.userGroups", UserGroup.getString(userGroups));

                UserGroup userCategory = detailInfo.getUserCategory();
                // A null category writes nothing, so a value stored by an earlier save stays in
                // the file and load reads it back.
                if (userCategory != null) {
                    editor.putString("cn.com.pelnotor.kanyu.userCategory", userCategory.getString());
                }

                editor.putInt("cn.com.pelnotor.kanyu.scoreLevel", detailInfo.getScoreLevel());
                editor.putString("cn.com.pelnotor.kanyu.scoreName", detailInfo.getScoreName());

                editor.putInt("cn.com.pelnotor.kanyu.medalLevel", detailInfo.getMedalLevel());
                editor.putString("cn.com.pelnotor.kanyu.medalName", detailInfo.getMedalName());

                editor.putInt("cn.com.pelnotor.kanyu.identifies", detailInfo.getIdentifies());
                editor.putInt("cn.com.pelnotor.kanyu.observes", detailInfo.getObserves());
                editor.putInt("cn.com.pelnotor.kanyu.identifyRights", detailInfo.getIdentifyRights());
                editor.putInt("cn.com.pelnotor.kanyu.primacyRights", detailInfo.getPrimacyRights());
                editor.putBoolean("cn.com.pelnotor.kanyu.authenticated", detailInfo.isAuthenticated());
            } else {
                editor.putInt(HAVE_DETAIL_KEY, 0);
            }

            // These three flags are written, but load does not read them, so after a restart
            // bindStatus is the object the constructor created.
            if (bindStatus != null) {
                editor.putBoolean("mobile", bindStatus.isMobile());
                editor.putBoolean("qq", bindStatus.isQq());
                editor.putBoolean("wechat", bindStatus.isWechat());
            }
        } else {
            editor.putLong("id", 0L);

        }
    }


    /**
     * Fills the objects the constructor created instead of making new ones, so identityInfo and
     * detailInfo must be non-null. That holds right after construction but not after clear or a
     * null setter. Identity is read only when the stored id is above 0, and profile only when
     * have_detail is 1; absent keys fall back to the defaults.
     */
    @Override
    public void load() {
        if (preferences == null) {
            return;
        }
        long id = preferences.getLong("id", 0L);
        // The id reads as 0 when the key is absent, as after clear or removeIdentity, and when a
        // save stored 0 because it had no identity; in those cases nothing is loaded.
        if (id > 0) {
            identityInfo.setId(id);
            identityInfo.setRefreshToken(preferences.getString("refreshToken", ""));
            identityInfo.setToken(preferences.getString("accessToken", ""));
            identityInfo.setLoginType(preferences.getInt("loginType", DEFAULT_INT));
            if (preferences.getInt(HAVE_DETAIL_KEY, DEFAULT_INT) == 1) {
                detailInfo.setId(preferences.getLong("cn.com.pelnotor.kanyu.id", DEFAULT_LONG));
                detailInfo.setMobile(preferences.getString("cn.com.pelnotor.kanyu.mobile", EMPTY_STRING));
                detailInfo.setNickname(preferences.getString("cn.com.pelnotor.kanyu.nickname", EMPTY_STRING));
                detailInfo.setAvatar(preferences.getString("cn.com.pelnotor.kanyu.avatar", EMPTY_STRING));
                detailInfo.setLookAvatar(preferences.getString("cn.com.pelnotor.kanyu.lookAvatar", EMPTY_STRING));
                detailInfo.setGender(preferences.getInt("cn.com.pelnotor.kanyu.gender", DEFAULT_INT));
                detailInfo.setRegionCode(preferences.getString("cn.com.pelnotor.kanyu.regionCode", EMPTY_STRING));
                detailInfo.setQuestionCount(preferences.getInt("cn.com.pelnotor.kanyu.questionCount", DEFAULT_INT));
                detailInfo.setAnswerCount(preferences.getInt("cn.com.pelnotor.kanyu.answerCount", DEFAULT_INT));
                detailInfo.setAdoptedCount(preferences.getInt("cn.com.pelnotor.kanyu.adoptedCount", DEFAULT_INT));
                detailInfo.setDiaryCount(preferences.getInt("cn.com.pelnotor.kanyu.diaryCount", DEFAULT_INT));
                detailInfo.setGardenCount(preferences.getInt("cn.com.pelnotor.kanyu.gardenCount", DEFAULT_INT));
                detailInfo.setType(preferences.getInt("cn.com.pelnotor.kanyu.type", DEFAULT_INT));
                detailInfo.setHonor(preferences.getInt("cn.com.pelnotor.kanyu.honor", DEFAULT_INT));
                detailInfo.setLocked(preferences.getBoolean("cn.com.pelnotor.kanyu.locked", DEFAULT_BOOLEAN));
                detailInfo.setRefreshToken(preferences.getString("cn.com.pelnotor.kanyu.refreshToken", EMPTY_STRING));
                detailInfo.setCreationTime(preferences.getLong("cn.com.pelnotor.kanyu.creationTime", DEFAULT_LONG));
                detailInfo.setLastModifiedTime(preferences.getLong("cn.com.pelnotor.kanyu.lastModifiedTime", DEFAULT_LONG));
                detailInfo.setLastLoginTime(preferences.getLong("cn.com.pelnotor.kanyu.lastLoginTime", DEFAULT_LONG));
                detailInfo.setExpertStatus(preferences.getInt("cn.com.pelnotor.kanyu.expertStatus", DEFAULT_INT));
                detailInfo.setRegionFullName(preferences.getString("cn.com.pelnotor.kanyu.regionFullName", EMPTY_STRING));
                detailInfo.setSignature(preferences.getString("cn.com.pelnotor.kanyu.signature", EMPTY_STRING));
                detailInfo.setFollowCount(preferences.getInt("cn.com.pelnotor.kanyu.followCount", DEFAULT_INT));
                detailInfo.setVip(preferences.getInt("cn.com.pelnotor.kanyu.vip", DEFAULT_INT));
                detailInfo.setExpertDescription(preferences.getString("cn.com.pelnotor.kanyu.expertDescription", EMPTY_STRING));
                detailInfo.setAvatarOrNickNameChanged(preferences.getBoolean("cn.com.pelnotor.kanyu.avatarOrNickNameChanged", DEFAULT_BOOLEAN));
                detailInfo.setRelationFollowCount(preferences.getLong("cn.com.pelnotor.kanyu.relationFollowCount", DEFAULT_LONG));
                detailInfo.setRelationFollowerCount(preferences.getLong("cn.com.pelnotor.kanyu.relationFollowerCount", DEFAULT_LONG));
                String userGroupString = preferences.getString("cn.com.pelnotor.kanyu.userGroups", EMPTY_STRING);
                detailInfo.setUserGroups(UserGroup.getUserGroupList(userGroupString));
                detailInfo.setUserCategory(UserGroup.getUserGroup(preferences.getString("cn.com.pelnotor.kanyu.userCategory", EMPTY_STRING)));
                detailInfo.setScoreLevel(preferences.getInt("cn.com.pelnotor.kanyu.scoreLevel", DEFAULT_INT));
                detailInfo.setScoreName(preferences.getString("cn.com.pelnotor.kanyu.scoreName", EMPTY_STRING));
                detailInfo.setMedalLevel(preferences.getInt("cn.com.pelnotor.kanyu.medalLevel", DEFAULT_INT));
                detailInfo.setMedalName(preferences.getString("cn.com.pelnotor.kanyu.medalName", EMPTY_STRING));
                detailInfo.setIdentifies(preferences.getInt("cn.com.pelnotor.kanyu.identifies", DEFAULT_INT));
                detailInfo.setObserves(preferences.getInt("cn.com.pelnotor.kanyu.observes", DEFAULT_INT));
                detailInfo.setIdentifyRights(preferences.getInt("cn.com.pelnotor.kanyu.identifyRights", DEFAULT_INT));
                detailInfo.setPrimacyRights(preferences.getInt("cn.com.pelnotor.kanyu.primacyRights", DEFAULT_INT));
                detailInfo.setAuthenticated(preferences.getBoolean("cn.com.pelnotor.kanyu.authenticated", DEFAULT_BOOLEAN));
            }
        }
    }

    /**
     * Removes every key in user_store and applies at once. The bind status object is kept and its
     * flags are reset in place, so references from getBindStatus stay usable, while identity and
     * detail become null. A later save then stages id 0.
     */
    @Override
    public void clear() {
        if (editor != null) {
            editor.clear().apply();
        }
        detailInfo = null;
        if (bindStatus != null) {
            bindStatus.setQq(false);
            bindStatus.setWechat(false);
            bindStatus.setMobile(false);
        }
        identityInfo = null;
    }

    /**
     * Drops only the four identity keys and applies at once. Profile and bind keys stay in the
     * file, but load skips them because the id is gone. Needs the editor, which exists only when
     * the constructor got a non-null context.
     */
    public void removeIdentity() {
        identityInfo = null;

        editor.remove("id");
        editor.remove("refreshToken");
        editor.remove("accessToken");
        editor.remove("loginType");
        editor.apply();
    }

    /**
     * These getters return the live objects; changes made to them reach the file only through a
     * later save and apply.
     */
    public UserBindStatus getBindStatus() {
        return bindStatus;
    }

    public UserDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public UserIdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    /**
     * Null replaces the field without saving. A non-null value stages a full save of all three
     * objects, not just this one, and still needs apply before it is written.
     */
    public void setBindStatus(UserBindStatus bindStatus) {
        this.bindStatus = bindStatus;
        if (bindStatus != null) {
            save();
        }
    }

    /**
     * Same save-on-non-null rule as setBindStatus; the profile keys are staged only if this detail
     * id is above 0.
     */
    public void setDetailInfo(UserDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        if (detailInfo != null) {
            save();
        }
    }

    /**
     * The save stages the account only when the new identity's id is above 0; otherwise it stages
     * id 0.
     */
    public void setIdentityInfo(UserIdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
        if (identityInfo != null) {
            save();
        }
    }
}
