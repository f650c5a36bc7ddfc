/*
 * Shows the signed-in user's profile header (avatar, name, signature, gender icon, region, follow
 * and follower counts) read from AccountCenter, and a swappable child list below it chosen by
 * activityType. onAttach stores the context, onCreateView binds the views and registers with the
 * event bus, and onDestroyView unbinds, unregisters and forgets the shown avatar URL. Each
 * onResume asks RemoteModule to refresh the user detail, and on success updateUserInfo redraws the
 * header and re-shows the current bottom list. Bus events toggle the notification dot or finish
 * the host activity on logout, and the app bar state switches pull-down refresh in the diary and
 * video lists.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.events.SettingLoginOut;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.collection.CollectionActivity;
import cn.com.pelnotor.kanyu.presentation.discover.CategoriesActivity;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.presentation.mybaike.MyBaikeActivity;
import cn.com.pelnotor.kanyu.presentation.mypic.MyPicActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.setting.SettingActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.socialcontact.SocialContactActivity;
import cn.com.pelnotor.kanyu.presentation.videolist.MineVideoBottomFrament;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.PublishDiaryType;
import cn.com.pelnotor.kanyu.widget.AppBarStateChangeListener;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import compat.http.InvocationError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PictureInfo;

public class MineFragment extends Fragment {
    /**
     * Set in onAttach and used for string lookups, image loading and activity intents, so those
     * paths assume the fragment has been attached.
     */
    private Context context;
    //头像信息
    @BindView(R.id.mine_fragment_head_image)
    RoundRectImageView mineFragmentHeadImage;
    @BindView(R.id.mine_fragment_user_name)
    TextView mineFragmentUserName;
    @BindView(R.id.mine_fragment_user_sex)
    ImageView mineFragmentUserSex;
    @BindView(R.id.mine_fragment_user_signature)
    TextView mineFragmentUserSignature;
    @BindView(R.id.mine_fragment_user_address)
    TextView mineFragmentUserAddress;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout toolbar;

    //关注 粉丝信息
    @BindView(R.id.mine_fragment_user_attention)
    LinearLayout mineFragmentUserAttention;
    @BindView(R.id.mine_fragment_user_attention_num)
    TextView mineFragmentUserAttentionNum;
    @BindView(R.id.mine_fragment_user_attention_tv)
    TextView mineFragmentUserAttentionTv;
    @BindView(R.id.mine_fragment_user_fen_si_num)
    TextView mineFragmentUserFenSiNum;

    @BindView(R.id.mine_fragment_collection_ly)
    LinearLayout mineFragmentCollectionLy;
    @BindView(R.id.mine_fragment_contribute_ly)
    LinearLayout mineFragmentContributeLy;
    @BindView(R.id.mine_fragment_shi_bie_ly)
    LinearLayout mineFragmentShiBieLy;

    //动态头部信息
    @BindView(R.id.mine_my_dynamic_type_tv)
    TextView mineMyDynamicTypeTv;
    @BindView(R.id.mine_my_dynamic_type_ly)
    LinearLayout mineMyDynamicTypeLy;
    @BindView(R.id.my_activity_type_ly)
    LinearLayout myActivityTypeLy;

    //底部Fragment
    @BindView(R.id.mine_bottom_fl)
    FrameLayout mineBottomFl;

    //设置、通知消息
    @BindView(R.id.mine_top_notify)
    ImageView mineTopNotify;
    @BindView(R.id.mine_top_setting)
    ImageView mineTopSetting;

    @BindView(R.id.cd_information)
    View cdInformation;

    private Unbinder unbinder;
    /**
     * The four child fragments are created lazily by showBottomFragment and then reused, so a list
     * keeps its loaded items when the user switches away and back.
     */
    private RecommendDiaryFragment diaryFragment;
    private MineVideoBottomFrament videoFragment;
    private RecommendIdentificationFragment identificationFragment;
    private RecommendArticleFragment2 articleFragment;
    /**
     * URL last handed to the image loader, or the marker "default" when the user has no avatar. It
     * is null before the first load and again after onDestroyView, which forces the next
     * updateHeadImage to reload.
     */
    private String headImageUrl;
    /**
     * Latest avatar URL from the user detail. showUserPhoto uses it as the viewer's source URL,
     * falling back to headImageUrl.
     */
    private String sourceAvatarUrl;

    /**
     * Selected bottom list: 0 diary, 1 video, 2 identification, any other value article. It starts
     * on the diary list.
     */
    private int activityType = 0;

    private void reload() {
        updateUserInfo();
    }

    private void requestUserDetail() {
        // Success redraws the header from the refreshed AccountCenter data. A failure is ignored
        // and leaves the header showing the values it already has.
        RemoteModule.refreshUserDetail(new OnCacheUserDetailListener() {
            @Override
            public void onSuccess() {
                updateUserInfo();
            }

            @Override
            public void onError(InvocationError error) {

            }
        });
    }

    @OnClick(R.id.mine_fragment_user_attention)
    void goAttention() {
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        // Without cached user detail there are no counts to pass, so the tap does nothing.
        if (userDetailInfo == null) {
            return;
        }
        // The second argument selects the tab (0 here, 1 in goFenSi). The long follow and follower
        // counts are narrowed to int for the launcher.
        SocialContactActivity.launchExtended(getContext(), 0, 0L, (int) userDetailInfo.getRelationFollowCount(), (int) userDetailInfo.getRelationFollowerCount());
    }

    @OnClick(R.id.mine_fragment_collection_ly)
    void goCollection() {
        CollectionActivity.start(getActivity());
    }

    @OnClick(R.id.mine_fragment_user_fen_si_num)
    void goFenSi() {
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        if (userDetailInfo == null) {
            return;
        }
        SocialContactActivity.launchExtended(getContext(), 1, 0L, (int) userDetailInfo.getRelationFollowCount(), (int) userDetailInfo.getRelationFollowerCount());
    }

    @OnClick(R.id.mine_fragment_contribute_ly)
    void goEnterprise() {
        // The final argument 4 and the title string are passed through to CategoriesActivity
        // unchanged.
        CategoriesActivity.start(getActivity(), 0, "我的企业", 4);
    }

    @OnClick(R.id.history)
    void goToHistory(){
        HistoryActivity.start(context);
        MobclickAgent.onEvent(getActivity(),"side_item_history");
    }

    @OnClick(R.id.mine_my_baike)
    void gotoMyBaike() {
        startActivity(new Intent(context, MyBaikeActivity.class));
    }

    @OnClick(R.id.mine_my_pic)
    void gotoMyPic() {
        startActivity(new Intent(context, MyPicActivity.class));
    }

    @OnClick(R.id.mine_my_collection)
    void gotoMyInfofmation() {
        startActivity(new Intent(context, NotificationCenterActivity.class));
    }

    @OnClick(R.id.mine_top_setting)
    void goToSetting() {
        SettingActivity.start(getContext());
    }

    /**
     * For each type the child is created on first use. Later it reloads from page 0 only when it
     * currently has no items, and only then is it placed into mine_bottom_fl with replace, so just
     * one child is shown at a time.
     */
    private void showBottomFragment(int type) {
        if (type == 0) {
            if (diaryFragment == null) {
                diaryFragment = new RecommendDiaryFragment();
                diaryFragment.setPageType(PageType.MY_FLOWER);
            } else {
                // Example: the user had no diaries, so items are empty and page 0 is fetched
                // again. If items exist, they are kept without a request.
                if (diaryFragment.getItems().size() == 0) {
                    diaryFragment.loadData(0);
                }

                // The shared publishing flag is set elsewhere after a diary is posted. It is
                // consumed here so the new diary shows up, which can mean a second loadData(0)
                // right after the empty-list reload.
                if (PublishDiaryType.publishing) {
                    PublishDiaryType.publishing = false;
                    diaryFragment.loadData(0);
                }
            }

            // Skips the transaction when the fragment is not attached, because
            // getChildFragmentManager would throw then. commitAllowingStateLoss lets the swap
            // happen even after state was saved, for example from a network callback.
            if (isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mine_bottom_fl, diaryFragment)
                        .commitAllowingStateLoss();
            }
        } else if (type == 1) {
            if (videoFragment == null) {
                videoFragment = new MineVideoBottomFrament();
            } else if (videoFragment.getItems().size() == 0) {
                videoFragment.loadData(0);
            }

            if (isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mine_bottom_fl, videoFragment)
                        .commitAllowingStateLoss();
            }
        } else if (type == 2) {
            if (identificationFragment == null) {
                // Filters the identification list to the PUBLISH filter of
                // RecommendIdentificationFragment.
                identificationFragment = RecommendIdentificationFragment.newInstance(RecommendIdentificationFragment.FILTER.PUBLISH);
            } else if (identificationFragment.getItems().size() == 0) {
                identificationFragment.loadData(0);
            }

            if (isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mine_bottom_fl, identificationFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            // Every type other than 0, 1 or 2 falls through to the article list.
            if (articleFragment == null) {
                articleFragment = new RecommendArticleFragment2();
                articleFragment.setPageType(PageType.MY_ARTICLE);
            } else if (articleFragment.getItems().size() == 0) {
                articleFragment.loadData(0);
            }

            if (isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mine_bottom_fl, articleFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Gender 1 and 2 show their own drawable, and any other value hides the icon. The view check
     * covers calls arriving after onDestroyView has unbound it.
     */
    private void updateSexIcon(Integer gender) {
        if (mineFragmentUserSex == null) {
            return;
        }
        if (gender == 1) {
            mineFragmentUserSex.setVisibility(View.VISIBLE);
            mineFragmentUserSex.setImageResource(R.drawable.nan);
        } else if (gender == 2) {
            mineFragmentUserSex.setImageResource(R.drawable.nv);
            mineFragmentUserSex.setVisibility(View.VISIBLE);
        } else {
            mineFragmentUserSex.setVisibility(View.GONE);
        }
    }

    private void updateUserName(String name) {
        // An empty or null nickname is shown as the anonymity string.
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.anonymity);
        }
        if (mineFragmentUserName != null) {
            mineFragmentUserName.setText(name);
        }
    }

    private void updateSignature(String signature) {
        if (mineFragmentUserSignature == null) {
            return;
        }

        // An empty signature is replaced by the default signature text, so the signature line is
        // always made visible.
        if (TextUtils.isEmpty(signature)) {
            signature = context.getString(R.string.personal_base_signature);
        }
        if (mineFragmentUserSignature != null) {
            mineFragmentUserSignature.setVisibility(View.VISIBLE);
            mineFragmentUserSignature.setText(signature);
        }
    }

    private void updateUserInfo() {
        // The bottom list is refreshed before the user check, so it is re-shown even when no user
        // detail is cached yet.
        showBottomFragment(activityType);
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        if (userDetailInfo == null) {
            return;
        }
        updateUserName(userDetailInfo.getNickname());
        updateSignature(userDetailInfo.getSignature());
        updateSexIcon(userDetailInfo.getGender());
        updateHeadImage(userDetailInfo.getLookAvatar());
        // The region line is shown only when a region name exists and is otherwise removed from
        // layout with GONE.
        if (!TextUtils.isEmpty(userDetailInfo.getRegionFullName())) {
            if (mineFragmentUserAddress != null) {
                mineFragmentUserAddress.setVisibility(View.VISIBLE);
                mineFragmentUserAddress.setText(userDetailInfo.getRegionFullName());
            }
        } else {
            if (mineFragmentUserAddress != null) {
                mineFragmentUserAddress.setVisibility(View.GONE);
            }
        }
        if (mineFragmentUserAttentionNum != null) {
            // The counts are turned into text by string concatenation. A count of 12 shows as
            // "12".
            mineFragmentUserAttentionNum.setText("" + userDetailInfo.getRelationFollowCount());
        }
        if (mineFragmentUserFenSiNum != null) {
            mineFragmentUserFenSiNum.setText("" + userDetailInfo.getRelationFollowerCount());
        }
        this.sourceAvatarUrl = userDetailInfo.getLookAvatar();
    }

    /**
     * Worked cases: headImageUrl "a.jpg" and avatarUrl "a.jpg" return early. headImageUrl
     * "default" and an empty avatarUrl also return early. A null headImageUrl, as after
     * onDestroyView, always continues to a fresh load.
     */
    private void updateHeadImage(String avatarUrl) {
        // Skip reloading when the avatar (or the default placeholder) is already shown
        if (!TextUtils.isEmpty(headImageUrl) && ((!TextUtils.isEmpty(avatarUrl) && avatarUrl.equals(headImageUrl)) || (TextUtils.isEmpty(avatarUrl) && headImageUrl.equals("default")))) {
            return;
        }
        // The marker is updated only once the view exists, so a skipped load is not recorded as
        // shown.
        if (mineFragmentHeadImage == null) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            headImageUrl = "default";
        } else {
            headImageUrl = avatarUrl;
        }
        // Clearing the view's pending request first stops an older load from finishing after the
        // new one and overwriting it. avatarUrl is passed as given, even when empty.
        NbzGlide.with(context).clear(mineFragmentHeadImage);
        NbzGlide.with(context)
                .load(avatarUrl)
                .into(mineFragmentHeadImage);
    }

    void gotoPersonaInfoActivity() {
        // An empty token means nobody is signed in, so login is started instead of opening the
        // personal info screen.
        if (TextUtils.isEmpty(AccountCenter.getInstance().getToken())) {
            AccountCenter.getInstance().login();
        } else {
            PersonalInfoActivity.start14(getContext());
            MobclickAgent.onEvent(getContext(),"side_item_personal");
        }
    }

    public void updateInformationDot(NotificationCenterEvent event) {
        long notificationId = event.notificationId;
        // Any positive notification id shows the dot, and 0 or a negative id hides it.
        boolean visible = notificationId > 0;
        cdInformation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the isRegistered check and unregister in onDestroyView, so a
        // recreated view registers again without a duplicate.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Clearing the shown URL makes the next updateHeadImage load into the newly inflated image
        // view instead of skipping it.
        headImageUrl = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationCenterEvent event) {
        updateInformationDot(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(SettingLoginOut event) {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens, such as a new avatar or counts,
        // appear when the user returns.
        requestUserDetail();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the diary and video lists are switched. Refresh is enabled only when the bar is
        // fully expanded and disabled both when it is collapsed and in between, so a pull only
        // refreshes once the header is fully open.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-down refresh is only allowed while the app bar is fully expanded
                if (state == State.EXPANDED) {
                    if(diaryFragment!=null){
                        diaryFragment.setPullDownRefreshEnabled(true);
                    }
                    if(videoFragment!=null){
                        videoFragment.setPullDownRefreshEnabled(true);
                    }
                } else if (state == State.COLLAPSED) {
                    if(diaryFragment!=null){
                        diaryFragment.setPullDownRefreshEnabled(false);
                    }
                    if(videoFragment!=null){
                        videoFragment.setPullDownRefreshEnabled(false);
                    }
                } else {
                    if(diaryFragment!=null){
                        diaryFragment.setPullDownRefreshEnabled(false);
                    }
                    if(videoFragment!=null){
                        videoFragment.setPullDownRefreshEnabled(false);
                    }
                }

            }
        });
    }

    @OnClick(R.id.mine_my_dynamic_type_ly)
    void showMyActivityType() {
        int location[] = new int[2];
        // The x coordinate of the title in the window, location[0], is passed to the popup to
        // position it horizontally.
        mineMyDynamicTypeTv.getLocationInWindow(location);
        DialogUtils.showMyActivityTypePopup(location[0], getActivity(), myActivityTypeLy, activityType, new DialogUtils.OnMyActivityType() {
            @Override
            public void onActivityTypeSelected(int type) {
                // The chosen index both picks the title from DialogUtils.tabTitles and selects the
                // child list, so it must be a valid index into that array.
                activityType = type;
                mineMyDynamicTypeTv.setText(DialogUtils.tabTitles[type]);
                showBottomFragment(activityType);
            }
        });
    }

    @OnClick(R.id.mine_fragment_head_image)
    void showUserPhoto() {
        // The "default" marker means no avatar was loaded, so a tap opens the profile editor (or
        // login) instead of a photo viewer.
        if ("default".equals(headImageUrl)) {
            gotoPersonaInfoActivity();
        } else if (!TextUtils.isEmpty(headImageUrl)) {
            // Nothing opens while ImageUtils reports the avatar view empty, for example before the
            // image has finished loading.
            if (ImageUtils.isImageEmpty(mineFragmentHeadImage)) {
                return;
            }
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setLargeUrl(headImageUrl);
            // When sourceAvatarUrl is empty, the displayed URL is used as the source as well.
            pictureInfo.setSourceUrl(TextUtils.isEmpty(sourceAvatarUrl) ? headImageUrl : sourceAvatarUrl);
            ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithType(Collections.singletonList(pictureInfo), PhotoUtil.buildViewInfo(mineFragmentHeadImage), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            if (pictures != null) {
                // The list holds the single avatar picture, and each entry is marked selected
                // before the viewer is launched.
                for (int index = 0; index < pictures.size(); index++) {
                    pictures.get(index).setSelected(true);
                }
            }
            ShowPhotoVideoActivity.startWithTarget(context, pictures, -1, -1);
        }
    }

}
