/*
 * Shows one identified flower over a camera preview: the photo as a mask image on a SimpleCamera,
 * plus a small picture, a confidence line and HTML text. onCreateView asks the repository for the
 * flower by the id given to newInstance and only stores the result; onResume fills the views if
 * the result is there by then. cameraActive links onResume and onPause: it is set on resume and
 * cleared by each click that leaves the page, so onPause pauses the camera only when the page was
 * left some other way. Sharing renders a hidden layout into a bitmap.
 */
package cn.com.pelnotor.kanyu.presentation.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.presentation.about.AboutActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import zenvavik.bean.FlowerInfo;

public class DetailFragment extends Fragment {
    @BindView(R.id.responseImgView)
    ImageView mSmallImageView;
    @BindView(R.id.responseConfidenceView)
    TextView mConfidenceView;
    @BindView(R.id.responseHtmlTextView)
    TextView mHtmlTextView;
    @BindView(R.id.responseInfoContainer)
    View msgView;

    @BindView(R.id.fd_simpleCamera)
    SimpleCamera mSimpleCamera;
    @BindView(R.id.lis_pic)
    ImageView mSharePic;
    @BindView(R.id.lis_mainTextView)
    TextView mShareContentTextView;
    /**
     * mShareHelperView contains mSharePic and mShareContentTextView, and it is the view drawn into
     * the share bitmap.
     */
    @BindView(R.id.invisibleView)
    View mShareHelperView;

    private static final String ARG_FLOWER_ID = "flowerId";
    /**
     * Holds the transformation made by the latest onResume on API 17 and up, so that onDestroy can
     * call clearContext on it.
     */
    BlurTransformation blurTransformation; //模糊
    boolean cameraActive;  //是否激活相机
    /**
     * Null until the repository callback delivers a flower; every use below checks for null first.
     */
    FlowerInfo flowerInfo;
    Unbinder unbinder;

    FlowersRepository repository;

    public static DetailFragment newInstance(String flowerId) {
        Bundle args = new Bundle();
        args.putString(ARG_FLOWER_ID, flowerId);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.icon_about)
    void onAboutClick() {
        // Cleared so that onPause, which runs as the new activity covers this one, leaves the
        // camera alone.
        cameraActive = false;
        AboutActivity.launch(getContext());
    }

    @OnClick(R.id.close_btn)
    void onCloseClick() {
        cameraActive = false;
        // This finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // The Unbinder is kept so onDestroy can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        repository = FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(),
                FlowersRemoteDataSource.getInstance());
        Bundle args = getArguments();
        // The arguments come from newInstance, and a missing id falls back to the empty string.
        // The callback only stores the flower, so the views are filled in onResume, not here.
        repository.getFlowerById(args.getString(ARG_FLOWER_ID, ""), new FlowersDataSource.GetFlowerCallback() {
            @Override
            public void onDataNotAvailable() {
                // getString needs the fragment to be attached to a context.
                ToastUtils.showToast(getString(R.string.net_fail));
            }

            @Override
            public void onFlowerLoaded(FlowerInfo flowerInfo) {
                DetailFragment.this.flowerInfo = flowerInfo;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }

        if (blurTransformation != null) {
            // This applies to the transformation created by the most recent onResume, if there was
            // one.
            blurTransformation.clearContext();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraActive) mSimpleCamera.pauseCamera();
    }

    @OnClick(R.id.responseInfoContainer)
    void onReferenceClick() {
        cameraActive = false;
        // The reference page opens only when flowerInfo is loaded and a URL is present.
        if (flowerInfo != null && !TextUtils.isEmpty(flowerInfo.getReferenceUrl()))
        WebActivity.startWithUrl(getContext(), flowerInfo.getReferenceUrl());
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause only pauses the camera while this flag is set; clicks that leave the page clear it
        cameraActive = true;

        if (flowerInfo != null) {
            // The blurred image is only used from API 17 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!TextUtils.isEmpty(flowerInfo.srcPath)) {
                    mSimpleCamera.setMaskImage(flowerInfo.srcPath);
                } else {
                    mSimpleCamera.loadMaskImage(flowerInfo.cropUrl, null);
                }
            } else {
                // Every resume on API 17 and up creates a new BlurTransformation and replaces the
                // field.
                blurTransformation = new BlurTransformation(getContext(), 10.0f);
                mSimpleCamera.loadMaskImage(flowerInfo.cropUrl, blurTransformation);
            }
            NbzGlide.with(getContext()).load(flowerInfo.smallPicUrl).into(mSmallImageView);
            // The percent sign is passed as a format argument after the score, so the resource
            // string does not need to escape it.
            mConfidenceView.setText(MainApplication.getInstance().getString(R.string.credibility_text, flowerInfo.getScore(),"%"));
            // Without HTML, the text view keeps whatever text it already had.
            if(!TextUtils.isEmpty(flowerInfo.htmlV)) {
                mHtmlTextView.setText(Html.fromHtml(flowerInfo.htmlV));
            }

        }
    }

    @OnClick(R.id.icon_share)
    void onShareClick() {
        // The analytics event is sent before the null check, so it is counted even when there is
        // nothing to share.
        Map<String, String> mapPage = new HashMap<>();
        mapPage.put("位置", "详情页");
        MobclickAgent.onEvent(getContext(), "share", mapPage);
        if (flowerInfo == null) return;

        // The caption and picture are set before buildDrawingCache, so the captured bitmap shows
        // this flower's title and crop image.
        mShareHelperView.setDrawingCacheEnabled(true);
        mShareContentTextView.setText(String.format(getString(R.string.share_content_text), flowerInfo.title));
        mSharePic.setImageBitmap(BitmapFactory.decodeFile(flowerInfo.cropUrl));
        mShareHelperView.buildDrawingCache();
        // getDrawingCache returns the bitmap cached by the view, which the view keeps owning.
        Bitmap shareBitmap =  mShareHelperView.getDrawingCache();
        // The share message uses getName, while the rendered caption uses title.
        String content = String.format(Locale.CHINA, getString(R.string.share_photo), flowerInfo.getName());
        DialogUtils.showShareDialog(getActivity(), new ShareInfo(shareBitmap,
                String.valueOf(flowerInfo.getFlowerId()),
                flowerInfo.getUuid(),
                content, LanguageUtil.buildQueryParams()));
    }
}
