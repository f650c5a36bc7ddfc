/*
 * Shows the account's user detail (avatar, nickname, gender, signature, region, groups and
 * category) and lets the user edit it. onCreate binds the views and sets the LoadStateView to
 * loading. If AccountCenter already holds a UserDetailInfo it renders that at once; otherwise it
 * fetches the detail through RemoteModule, and the view ends in either the error state or hidden.
 * onResume renders again from the same cache. Tapping the avatar goes through SelectPhotoUtils,
 * startCropActivity for a square crop and onPhotosSelected, then uploads with UploadFileManager
 * and sends the returned file name to the user service. Callbacks that touch views first check a
 * bound field for null, because onDestroy unbinds and clears those fields.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import com.yalantis.ucrop.UCrop;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.UploadResult;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.BaseUserInfo;
import zenvavik.bean.post.UserGroup;
import zenvavik.service.Services;

/**
 * 个人信息界面
 */

public class PersonalInfoActivity extends TitledActivityV2
        implements SelectPhotoUtils.PhotoInter {

    private static final String TAG = "PersonalInfoActivity";

    /**
     * Request code for the address screen. Its result reaches onActivityResult like any other and
     * is forwarded to photoUtils, and the new address is shown by the showUserInfo call in
     * onResume, which runs after onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 1943;

    @BindView(R.id.personal_info_loadStateView)
    LoadStateView mLoadStateView;
    @BindView(R.id.personal_info_avatarImageView)
    CircleImageView mAvatarImageView;
    @BindView(R.id.personal_info_nameTextView)
    TextView mNameTextView;
    @BindView(R.id.personal_info_genderTextView)
    TextView mGenderTextView;
    @BindView(R.id.personal_info_signatureTextView)
    TextView mSignatureTextView;
    @BindView(R.id.personal_info_addressTextView)
    TextView mAddressTextView;
    @BindView(R.id.personal_info_categoriesTextView)
    TextView mCategoriesTextView;
    @BindView(R.id.personal_info_groupTextView)
    TextView mGroupTextView;
    @BindView(R.id.personal_info_groupContainer)
    RelativeLayout mGroupContainer;
    private Unbinder unbinder;
    /**
     * Created in onCreate with this activity as both host and PhotoInter callback. It must exist
     * before any click or activity result arrives, because showAvatar and onActivityResult
     * dereference it.
     */
    private SelectPhotoUtils photoUtils;

    // Joins at most the first three group names, adding "..." after the third
    private String formatGroupNames(List<UserGroup> groups) {
        StringBuilder sb = new StringBuilder();
        int size = groups.size();
        // Example: names A and B give A, separator, B. For A, B, C and D the loop stops at i == 2
        // with A, separator, B, separator, C and then "...", and D is never read. Exactly three
        // names also end in "..." because the i == 2 check runs before the last-item check. An
        // empty list returns an empty string.
        for (int i = 0; i < size; i++) {
            UserGroup group = groups.get(i);
            sb.append(group.getName());
            if (i == 2) {
                sb.append("...");
                break;
            }
            if (i != size - 1) {
                sb.append("\u3001");
            }
        }
        return sb.toString();
    }

    /**
     * Launches the screen with no extras, so everything it shows comes from AccountCenter.
     */
    public static void start14(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }


    /**
     * onSuccess carries no data, so showUserInfo reads the refreshed detail back from
     * AccountCenter. The error branch leaves the screen in the error state, where the reload
     * listener set in onCreate can call this again.
     */
    private void loadUserDetail() {
        RemoteModule.refreshUserDetail(new OnCacheUserDetailListener() {
            @Override
            public void onError(InvocationError error) {
                // A null view means onDestroy has already unbound the activity, so a late response
                // is dropped.
                if (mLoadStateView == null) {
                    return;
                }
                mLoadStateView.setState(LoadStateView.TYPE.ERROR);
                mLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
            }

            @Override
            public void onSuccess() {
                if (mLoadStateView == null) {
                    return;
                }
                showUserInfo();
            }
        });
    }


    /**
     * Copies the cached UserDetailInfo into the views and hides the load state. With no cached
     * detail it returns before touching any view, so the loading or error state stays visible, as
     * when onResume runs before the first fetch has finished.
     */
    private void showUserInfo() {
        UserDetailInfo detail = AccountCenter.getInstance().getUserDetailInfo();
        if (detail == null) {
            return;
        }
        NbzGlide
                .with(this)
                .loadAvatar(detail.getAvatar())
                .into(mAvatarImageView);

        mNameTextView.setText(detail.getNickname());
        // Gender code 1 maps to the male label, 2 to the female label, and any other value, 0
        // included, to the unknown label.
        String gender = getString(R.string.unknown);
        if (detail.getGender() == 1) {
            gender = getString(R.string.male);
        } else if (detail.getGender() == 2) {
            gender = getString(R.string.female);
        }
        mGenderTextView.setText(gender);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the default prompt text
        // instead.
        if (TextUtils.isEmpty(detail.getSignature())) {
            mSignatureTextView
                    .setText(getString(R.string.personal_base_signature));
        } else {
            mSignatureTextView.setText(detail.getSignature());
        }

        if (TextUtils.isEmpty(detail.getRegionFullName())) {
            mAddressTextView.setText(getString(
                    R.string.personal_base_address));
        } else {
            mAddressTextView.setText(detail.getRegionFullName());
        }

        // Null and empty group lists both show the placeholder text, so formatGroupNames only gets
        // a non-empty list here.
        if (detail.getUserGroups() == null || detail.getUserGroups()
                .size() == 0) {
            mGroupTextView.setText("暂无");
        } else {
            mGroupTextView.setText(formatGroupNames(detail.getUserGroups()));
        }

        // The category falls back to the placeholder when it is missing or when its name is null
        // or empty.
        if (detail.getUserCategory() == null) {
            mCategoriesTextView.setText("暂无");
        } else if (TextUtils.isEmpty(detail.getUserCategory().getName())) {
            mCategoriesTextView.setText("暂无");
        } else {
            mCategoriesTextView
                    .setText(detail.getUserCategory().getName());
        }

        // Reached only when the detail exists, so the LoadStateView is hidden only after every
        // field has been filled.
        mLoadStateView.setState(LoadStateView.TYPE.NONE);

    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode,
                                        int callerId) {
        // The callerId argument is dropped. Only the intent and request code are used.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void onPhotosSelected(List<String> selectedPhotos, int callerId) {
        // Every selected path is passed on to the uploader. The callerId argument is unused.
        uploadAvatar(selectedPhotos);
    }

    /**
     * Handles the upload started by uploadAvatar. On success it reads only the first path and the
     * first result, so at least one result must be present. The returned URL goes into the cached
     * detail, while the returned file name is what gets sent to the server.
     */
    private OnUploadListener uploadListener = new OnUploadListener<UploadResult>() {
        @Override
        public void onCancelled(List<String> uploadedPathList) {

        }

        @Override
        public void onFailed(List<String> uploadedPathList) {
            ToastUtils.show(getString(R.string.upload_avatar_fail));
        }

        @Override
        public void onSucceeded(List<String> uploadedPathList,
                                List<UploadResult> uploadedResultList) {
            ServiceTimerManager.resetCleanTime();
            UserDetailInfo detail = AccountCenter.getInstance().getUserDetailInfo();
            if (detail != null) {
                // The cache takes the uploaded URL right away, before updateAvatar sends the
                // profile change, so later showUserInfo calls load this URL.
                detail.setAvatar(uploadedResultList.get(0).getUrl());
            }

            BaseUserInfo userInfo = new BaseUserInfo();
            userInfo.setAvatar(uploadedResultList.get(0).getFileName());
            updateAvatar(uploadedPathList.get(0), userInfo);
        }
    };

    /**
     * Uploads with the manager's dialog, and the outcome arrives in uploadListener.
     */
    private void uploadAvatar(List<String> selectedPhotos) {
        UploadFileManager
                .uploadFilesWithDialog(this, selectedPhotos, uploadListener);
    }

    /**
     * Sends only the avatar field through the user service. On success it decodes the local file
     * at avatarPath straight into the view rather than loading the uploaded copy. On failure it
     * reports the error and loads a null avatar through NbzGlide, which replaces the image. Both
     * branches skip the view once onDestroy has cleared it.
     */
    private void updateAvatar(final String avatarPath, BaseUserInfo userInfo) {
        Services
                .userService
                .updateUserInfo(userInfo)
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        if (mAvatarImageView == null) {
                            return;
                        }
                        mAvatarImageView.setImageBitmap(BitmapFactory
                                .decodeFile(avatarPath));
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                        if (mAvatarImageView == null) {
                            return;
                        }
                        NbzGlide
                                .with(PersonalInfoActivity.this)
                                .loadAvatar(null)
                                .clearOnDetach()
                                .into(mAvatarImageView);
                    }
                });
    }

    @OnClick(R.id.personal_info_addressContainer)
    void modifyAddress() {
        startActivityForResult(
                new Intent(this, AddressActivity.class),
                REQUEST_CODE_ADDRESS);
    }

    /**
     * Name, gender and signature edits open ModifyActivity without a request code. Anything it
     * stores in AccountCenter is shown by the showUserInfo call in onResume when this screen
     * returns.
     */
    @OnClick(R.id.personal_info_genderContainer)
    void modifyGender() {
        ModifyActivity.launchGender(this);
    }

    @OnClick(R.id.personal_info_nameContainer)
    void modifyName() {
        ModifyActivity.launchName(this);
    }

    @OnClick(R.id.personal_info_signatureContainer)
    void modifySignature() {
        ModifyActivity.launchSignature(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to photoUtils, including the address request. This is how the
        // picker results started through startActivityForResult2 and the crop started by
        // startCropActivity come back to it.
        photoUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        setContentView(R.layout.ativity_personal_info);
        unbinder = ButterKnife.bind(this);
        photoUtils = new SelectPhotoUtils(this, this);
        photoUtils.setCropEnabled(true);
        // Starts in the loading state. With a cached detail, showUserInfo hides it at once;
        // otherwise the reload listener lets the error state retry loadUserDetail.
        mLoadStateView.setState(LoadStateView.TYPE.LOADING);
        if (AccountCenter.getInstance().getUserDetailInfo() != null) {
            showUserInfo();
        } else {
            mLoadStateView.setOnReloadListener(new OnReloadListener() {
                @Override
                public void onReload() {
                    loadUserDetail();
                }
            });
            loadUserDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, and the asynchronous callbacks test those fields to
        // detect a destroyed screen.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Renders from AccountCenter on every return to the screen, so any change another screen
        // stores there appears without a fetch. On first start with a filled cache this repeats
        // the render done in onCreate.
        showUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void startCropActivity(Uri sourceUri, Uri destinationUri) {
        // Crops to a 1:1 square with UCrop's bottom controls hidden. UCrop returns its result to
        // onActivityResult, which hands it to photoUtils.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop
                .of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(PersonalInfoActivity.this);
    }

    @OnClick({
            R.id.personal_info_avatarImageView,
            R.id.personal_info_avatarContainer})
    void showAvatar() {
        // Bound to both the avatar image and its container. It offers photo sources without video.
        photoUtils.showPhotoSourceDialogWithoutVideo();
    }

    @Override
    public int getTitleResId() {
        return R.string.personal_info;
    }
}
