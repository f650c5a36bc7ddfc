/*
 * Binds the side-menu layout and its included header, and routes every item tap through one
 * onClick. The header shows the signed-in user's name, signature, gender icon and avatar. It is
 * filled when the view is created and again whenever refreshUserInfo or updateNotification is
 * called from outside; both return quietly once the view is destroyed and the bindings are nulled.
 * Most items open another screen and log an analytics event, while the last item either signs out
 * locally or starts login, depending on DataCenter's state.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.databinding.FragmentPersonalBinding;
import cn.com.pelnotor.kanyu.databinding.PersonalHeaderPanelBinding;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.about.AboutActivity;
import cn.com.pelnotor.kanyu.presentation.accountnumberandsecurity.AccountNumberAndSecurityActivity;
import cn.com.pelnotor.kanyu.presentation.feedback.FeedbackActivity;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.myFlower.MyFlowerActivity;
import cn.com.pelnotor.kanyu.presentation.myIdentification.MyIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.mymoney.MyMoneyDetailActivity;
import cn.com.pelnotor.kanyu.presentation.mypic.MyPicActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.orderform.OrderFormMainActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import zenvavik.bean.UserDetailInfo;

/**
 * The side menu of the discern screen: the signed-in user's header and the entries to the user's
 * own pages, messages, settings-like items and sign-in or sign-out.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    private FragmentPersonalBinding binding;
    /**
     * Bound separately because the header layout is included; it is nulled together with binding
     * in onDestroyView.
     */
    private PersonalHeaderPanelBinding header;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPersonalBinding.inflate(inflater, container, false);
        // The header panel is included in fragment_personal; its root is the info container.
        header = PersonalHeaderPanelBinding.bind(binding.getRoot().findViewById(R.id.personal_info_container));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every clickable view shares this fragment as its listener, and onClick tells them apart
        // by identity; a view left out of this array would not react to taps.
        View[] items = {header.personalInfoContainer, header.ivNotification, binding.tvMyInformation,
                binding.tvMyFlower, binding.tvMyIdentification, binding.tvMyPic, binding.tvMyOrder,
                binding.tvMyMoneyDetail, binding.tvHistory, binding.tvBind, binding.tvFeedback,
                binding.tvPraise, binding.tvShare, binding.tvAbout, binding.tvLoginOrLogout};
        for (View item : items) {
            item.setOnClickListener(this);
        }
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in refreshUserInfo and updateNotification rely on these fields being
        // cleared here.
        binding = null;
        header = null;
    }

    /**
     * Shows the stored user; with no one signed in, the anonymous name and the default signature.
     */
    public void refreshUserInfo() {
        // This method may be called before the view exists or after it is gone; in that case there
        // is nothing to fill.
        if (header == null) {
            return;
        }
        // A stored detail is ignored unless DataCenter reports a login, so a signed-out menu
        // always shows the anonymous header.
        UserDetailInfo user = DataCenter.getInstance().isLogin() ? AccountCenter.getInstance().getUserDetailInfo() : null;
        String name = user != null ? user.getNickname() : null;
        String signature = user != null ? user.getSignature() : null;
        header.userName.setText(TextUtils.isEmpty(name) ? getString(R.string.anonymity) : name);
        header.userSignature.setText(TextUtils.isEmpty(signature) ? getString(R.string.personal_base_signature) : signature);
        Integer gender = user != null ? user.getGender() : null;
        // Only gender 1 and 2 show an icon.
        if (gender != null && (gender == 1 || gender == 2)) {
            header.userGenderImageView.setVisibility(View.VISIBLE);
            header.userGenderImageView.setImageResource(gender == 1 ? R.drawable.nan : R.drawable.nv);
        } else {
            header.userGenderImageView.setVisibility(View.GONE);
        }
        // The avatar is loaded on every refresh, so a changed URL shows after the next call.
        NbzGlide.with(getContext()).load(user != null ? user.getLookAvatar() : null).into(header.userPhoto);
    }

    /**
     * The notification icon is marked while there are unread notifications.
     */
    public void updateNotification(NotificationCenterEvent event) {
        if (header != null) {
            // A notificationId of 0 or less clears the mark; a value such as 3 sets it.
            header.ivNotification.setSelected(event.notificationId > 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by reference against the bound views, and only one branch runs per tap.
        if (v == header.personalInfoContainer) {
            // With no token, login starts instead of the profile.
            if (TextUtils.isEmpty(AccountCenter.getInstance().getToken())) {
                AccountCenter.getInstance().login();
            } else {
                open(PersonalInfoActivity.class);
                MobclickAgent.onEvent(getContext(), "side_item_personal");
            }
        } else if (v == header.ivNotification || v == binding.tvMyInformation) {
            NotificationCenterActivity.start(getContext());
        } else if (v == binding.tvMyFlower) {
            open(MyFlowerActivity.class);
        } else if (v == binding.tvMyIdentification) {
            open(MyIdentificationActivity.class);
        } else if (v == binding.tvMyPic) {
            open(MyPicActivity.class);
        } else if (v == binding.tvMyOrder) {
            OrderFormMainActivity.start(getContext(), false);
        } else if (v == binding.tvMyMoneyDetail) {
            open(MyMoneyDetailActivity.class);
        } else if (v == binding.tvHistory) {
            HistoryActivity.start(getContext());
            MobclickAgent.onEvent(getContext(), "side_item_history");
        } else if (v == binding.tvBind) {
            AccountNumberAndSecurityActivity.launch(getContext());
        } else if (v == binding.tvFeedback) {
            FeedbackActivity.start(getContext());
            MobclickAgent.onEvent(getContext(), "side_item_feedback");
        } else if (v == binding.tvPraise) {
            // Opens the app market for this app's own package.
            ActivityUtils.openAppMarket(getActivity(), "cn.com.pelnotor.kanyu");
            MobclickAgent.onEvent(getContext(), "side_item_evaluate");
        } else if (v == binding.tvShare) {
            // The share card uses the app logo, the share text and the query parameters built by
            // LanguageUtil.
            DialogUtils.showShareDialog(getActivity(), new ShareInfo(R.drawable.ic_logo, getString(R.string.share_app), LanguageUtil.buildQueryParams()));
            MobclickAgent.onEvent(getContext(), "side_item_share");
        } else if (v == binding.tvAbout) {
            AboutActivity.launch(getContext());
            MobclickAgent.onEvent(getContext(), "side_item_about");
        } else if (v == binding.tvLoginOrLogout) {
            loginOrLogout();
        }
    }

    private void open(Class<?> activityClass) {
        // Starts the screen from the fragment with no extras.
        startActivity(new Intent(getContext(), activityClass));
    }

    /**
     * Signing out clears the account and the bind flags the way the settings screen does.
     */
    private void loginOrLogout() {
        if (DataCenter.getInstance().isLogin()) {
            // The user id is read while the account is still in place, before clear() runs.
            MainApplication.getInstance().resetAdState(AccountCenter.getInstance().getUserId());
            AccountCenter.getInstance().clear();
            // The phone, WX and QQ bind flags are all reset, so the next account starts unbound.
            DataCenter.getInstance().setBindPhone(false);
            DataCenter.getInstance().setBindWX(false);
            DataCenter.getInstance().setBindQQ(false);
            MobclickAgent.onEvent(getContext(), "side_item_logout");
            // The header is refreshed right away so it reflects the cleared account.
            refreshUserInfo();
        } else {
            // Signing in does not refresh the header here; it changes only on the next
            // refreshUserInfo call.
            AccountCenter.getInstance().login();
            MobclickAgent.onEvent(getContext(), "side_item_login");
        }
    }
}
