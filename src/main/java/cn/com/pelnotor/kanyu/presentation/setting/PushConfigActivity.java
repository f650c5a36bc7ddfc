/*
 * Screen for the user's push-notification settings, kept on the server. onCreate inflates the
 * layout, sets the title and fetches the PushConfig from the user service. When the reply arrives,
 * updateViews copies the config into the switches and only then attaches their listeners. Each
 * toggle changes the shared pushConfig field and sends the whole object back through
 * savePushConfig. The master switch mirrors the "disabled" flag directly, while each per-type
 * switch shows its flag inverted, so for those switches checked means the notification type is on.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityPushConfigBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.PushConfig;
import zenvavik.service.Services;

/**
 * 推送消息设置
 */

public class PushConfigActivity extends TitledActivityV2 {

    /**
     * Created in onCreate before setContentView; every other method reads views through it.
     */
    private ActivityPushConfigBinding binding;

    /**
     * Null until the load succeeds; if the load fails it stays null, and the change handlers and
     * savePushConfig then do nothing.
     */
    private PushConfig pushConfig;

    public static void start(Context context) {
        Intent intent = new Intent(context, PushConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView so that the root view exists when it is attached.
        binding = ActivityPushConfigBinding.inflate(getLayoutInflater());
        setTitleText("推送消息设置");
        setContentView(binding.getRoot());
        // The request is asynchronous, so until the reply arrives the switches show their layout
        // defaults and have no listeners.
        loadPushConfig();
    }

    private void loadPushConfig() {
        Services.userService.getPushConfig()
                .enqueue(new ListenerCallback<Response<PushConfig>>() {
                    @Override
                    public void onResponse(Response<PushConfig> response) {
                        // The payload may be null; updateViews replaces a null config with a
                        // default one.
                        pushConfig = response.getPayload();
                        updateViews();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // On failure updateViews never runs, so no switch listeners are attached
                        // and toggles on this screen are not saved.
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    private void bindSwitchListeners() {
        binding.pushDisabled.setOnCheckedListener(this::onPushDisabledChanged);
        binding.pushAtMeDisabled.setOnCheckedListener(this::onAtMeChanged);
        binding.pushCommentDisabled.setOnCheckedListener(this::onCommentChanged);
        binding.pushVoteDisabled.setOnCheckedListener(this::onVoteChanged);
        binding.pushPrivateMsgDisabled.setOnCheckedListener(this::onPrivateMsgChanged);
        binding.pushSystemDisabled.setOnCheckedListener(this::onSystemChanged);
    }

    private void updateViews() {
        if (pushConfig == null) {
            // A default-constructed config lets toggles still be saved when the server returned no
            // payload.
            pushConfig = new PushConfig();
        }

        // The master switch is not inverted: checked means all push is disabled.
        binding.pushDisabled.setChecked(pushConfig.isDisabled());
        // Per-type switches are inverted: for example, isAtMeDisabled() true gives an unchecked
        // switch, and false gives a checked one.
        binding.pushAtMeDisabled.setChecked(!pushConfig.isAtMeDisabled());
        binding.pushCommentDisabled.setChecked(!pushConfig.isCommentDisabled());
        binding.pushVoteDisabled.setChecked(!pushConfig.isVoteDisabled());
        binding.pushPrivateMsgDisabled.setChecked(!pushConfig.isPrivateMsgDisabled());
        binding.pushSystemDisabled.setChecked(!pushConfig.isSystemDisabled());
        // The per-type switches are hidden while all push is disabled, since they have no effect
        // then.
        if (pushConfig.isDisabled()) {
            binding.pushConfigLayout.setVisibility(View.GONE);
        } else {
            binding.pushConfigLayout.setVisibility(View.VISIBLE);
        }
        // Attached after the values are set, so loading the config is not handled as a user
        // change.
        bindSwitchListeners();
    }

    /**
     * The visibility change happens before the null check, so the layout follows the switch even
     * when there is no config to save.
     */
    private void onPushDisabledChanged(boolean checked) {
        if (checked) {
            binding.pushConfigLayout.setVisibility(View.GONE);
        } else {
            binding.pushConfigLayout.setVisibility(View.VISIBLE);
        }

        if (pushConfig != null) {
            pushConfig.setDisabled(checked);
            savePushConfig();
        }
    }

    private void onAtMeChanged(boolean checked) {
        if (pushConfig != null) {
            // Inverse of updateViews' mapping: checked true stores atMeDisabled false.
            pushConfig.setAtMeDisabled(!checked);
            savePushConfig();
        }
    }


    private void onCommentChanged(boolean checked) {
        if (pushConfig != null) {
            pushConfig.setCommentDisabled(!checked);
            savePushConfig();
        }
    }

    private void onVoteChanged(boolean checked) {
        if (pushConfig != null) {
            pushConfig.setVoteDisabled(!checked);
            savePushConfig();
        }
    }

    private void onPrivateMsgChanged(boolean checked) {
        if (pushConfig != null) {
            pushConfig.setPrivateMsgDisabled(!checked);
            savePushConfig();
        }
    }

    private void onSystemChanged(boolean checked) {
        if (pushConfig != null) {
            pushConfig.setSystemDisabled(!checked);
            savePushConfig();
        }
    }

    /**
     * Sends the whole config object on each toggle, so one request goes out per change. The
     * response body is ignored, and on an error the local object keeps the new value.
     */
    public void savePushConfig() {
        if (pushConfig == null) {
            return;
        }
        Services.userService.setPushConfig(pushConfig)
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {

                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }
}
