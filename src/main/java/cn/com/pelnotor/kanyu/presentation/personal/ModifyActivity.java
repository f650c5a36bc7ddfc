/*
 * Opens in one of three modes, chosen by an int extra, and shows only that mode's editor. The name
 * and the signature are checked and sent when the title's right text is tapped; a gender is sent
 * as soon as its row is tapped. All three go through save(), which posts a BaseUserInfo carrying
 * just the one field. After success, save() applies the matching DetailChange to the cached
 * UserDetailInfo, stores it and closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityModifyBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.BaseUserInfo;
import zenvavik.service.Services;

/**
 * Edits one field of the signed-in user's profile: the nickname, the gender or the signature.
 * The change is sent to the server and, once it is accepted, kept in AccountCenter; the profile
 * screen shows it again when it resumes.
 */
public class ModifyActivity extends TitledActivityV2 {

    /**
     * Intent key for the mode; its value is one of the TYPE_ constants below.
     */
    private static final String EXTRA_TYPE = "modify_type";
    private static final int TYPE_NAME = 0;
    private static final int TYPE_GENDER = 1;
    private static final int TYPE_SIGNATURE = 2;

    /**
     * Shared by the counter label and the check in onRightClick, so both always use the same
     * limit.
     */
    private static final int SIGNATURE_MAX_LENGTH = 30;

    /**
     * Gender codes as UserDetailInfo keeps them.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;

    private ActivityModifyBinding binding;
    private int type;

    public static void launchName(Context context) {
        launch(context, TYPE_NAME);
    }

    public static void launchGender(Context context) {
        launch(context, TYPE_GENDER);
    }

    public static void launchSignature(Context context) {
        launch(context, TYPE_SIGNATURE);
    }

    private static void launch(Context context, int type) {
        Intent intent = new Intent(context, ModifyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra falls back to the name editor.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_NAME);

        UserDetailInfo detail = AccountCenter.getInstance().getUserDetailInfo();
        // No mode shows the list, so it is hidden whatever the type.
        binding.list.setVisibility(View.GONE);
        binding.nameContainer.setVisibility(type == TYPE_NAME ? View.VISIBLE : View.GONE);
        binding.genderContainer.setVisibility(type == TYPE_GENDER ? View.VISIBLE : View.GONE);
        binding.signatureContainer.setVisibility(type == TYPE_SIGNATURE ? View.VISIBLE : View.GONE);

        if (type == TYPE_GENDER) {
            setTitleText("修改性别");
            // With no cached detail or no gender, 0 is passed and neither tick shows.
            showGender(detail != null && detail.getGender() != null ? detail.getGender() : 0);
            // Tapping a row saves at once; this mode has no finish button.
            binding.maleContainer.setOnClickListener(v -> saveGender(GENDER_MALE));
            binding.femaleContainer.setOnClickListener(v -> saveGender(GENDER_FEMALE));
        } else {
            // Name and signature are saved from the title's right text.
            getRightTextView().setText(R.string.finish);
            getRightTextView().setVisibility(View.VISIBLE);
            if (type == TYPE_NAME) {
                setTitleText("修改昵称");
                binding.nameEditText.setText(detail != null ? detail.getNickname() : "");
                binding.nameClearImageView.setOnClickListener(v -> binding.nameEditText.setText(""));
            } else {
                setTitleText("个性签名");
                // The watcher is added before the setText call below, so the counter follows the
                // initial text as well as later edits.
                binding.signatureEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        showSignatureLength(s.length());
                    }
                });
                binding.signatureEditText.setText(detail != null ? detail.getSignature() : "");
                showSignatureLength(binding.signatureEditText.length());
            }
        }
    }

    private void showGender(int gender) {
        // INVISIBLE rather than GONE keeps each row's space whichever tick is shown.
        binding.maleImageView.setVisibility(gender == GENDER_MALE ? View.VISIBLE : View.INVISIBLE);
        binding.femaleImageView.setVisibility(gender == GENDER_FEMALE ? View.VISIBLE : View.INVISIBLE);
    }

    private void showSignatureLength(int length) {
        // For example, 12 characters read as 12/30.
        binding.signatureLengthTextView.setText(length + "/" + SIGNATURE_MAX_LENGTH);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (type == TYPE_NAME) {
            // Trimming means a name of only spaces counts as empty and is rejected before any
            // request is made.
            String name = binding.nameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(R.string.stdname_cannot_be_empty);
                return;
            }
            BaseUserInfo userInfo = new BaseUserInfo();
            userInfo.setNickname(name);
            // The lambda captures the trimmed name, so the cache receives exactly what was sent.
            save(userInfo, detail -> detail.setNickname(name));
        } else if (type == TYPE_SIGNATURE) {
            String signature = binding.signatureEditText.getText().toString().trim();
            // An empty signature passes and is sent as an empty string; only a trimmed length
            // above the limit, such as 31, stops the save.
            if (signature.length() > SIGNATURE_MAX_LENGTH) {
                ToastUtils.show("个性签名不能超过" + SIGNATURE_MAX_LENGTH + "个字");
                return;
            }
            BaseUserInfo userInfo = new BaseUserInfo();
            userInfo.setSignature(signature);
            save(userInfo, detail -> detail.setSignature(signature));
        }
    }

    private void saveGender(int gender) {
        // The tick moves before the server answers; if the request fails, the error is handled and
        // the screen stays open.
        showGender(gender);
        BaseUserInfo userInfo = new BaseUserInfo();
        userInfo.setGender(gender);
        save(userInfo, detail -> detail.setGender(gender));
    }

    /**
     * The cached detail changes only once the server has accepted the change.
     */
    private void save(BaseUserInfo userInfo, DetailChange change) {
        Services.userService.updateUserInfo(userInfo).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // The detail is read again here rather than captured earlier, so the change starts
                // from what AccountCenter holds when the answer arrives.
                UserDetailInfo detail = AccountCenter.getInstance().getUserDetailInfo();
                if (detail != null) {
                    change.apply(detail);
                    AccountCenter.getInstance().saveUserDetailInfo(detail);
                }
                // The screen closes even when there was no cached detail to update.
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Carries the caller's edit into save(), which runs it only once the server has accepted the
     * change.
     */
    private interface DetailChange {
        void apply(UserDetailInfo detail);
    }
}
