/*
 * Shows one of three upload states in an inflated layout: a loading text, a failure text, or a
 * success panel holding a "to see" link. The public show methods all go through setUploadState,
 * which makes this whole view visible and leaves exactly one of the three children visible.
 * Tapping the link first calls MainActivity.startWithIndex with index 1, then calls the
 * GotoSeeListener if one was set. ButterKnife fills the bound fields while any constructor runs,
 * so the show methods work as soon as the view exists.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;

public class GotoIdentityView extends LinearLayout {
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_upload_fail)
    TextView mTvUploadFail;
    @BindView(R.id.ll_upload_sucess)
    LinearLayout mLlUploadSucess;
    @BindView(R.id.tv_to_see)
    TextView mTvToSee;
    private GotoSeeListener listener;

    public GotoIdentityView(Context context) {
        super(context);
        initView();
    }

    public GotoIdentityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GotoIdentityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and added below as the single child. ButterKnife
        // must bind before the click listener is set, since mTvToSee is read there.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goto_identity, null);
        ButterKnife.bind(this, view);
        mTvToSee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startWithIndex(getContext(), 1);

                if (listener != null) {
                    listener.onSeeClick();
                }
            }
        });
        addView(view);
    }

    /**
     * Example: FAIL leaves mTvUploadFail visible and sets the loading text and success panel to
     * GONE. The call to setVisibility(VISIBLE) also undoes any earlier hiding of this whole view.
     */
    private void setUploadState(UPLOADTYPE uploadtype) {
        setVisibility(View.VISIBLE);
        mTvLoading.setVisibility(uploadtype == UPLOADTYPE.LOADING ? View.VISIBLE : View.GONE);
        mTvUploadFail.setVisibility(uploadtype == UPLOADTYPE.FAIL ? View.VISIBLE : View.GONE);
        mLlUploadSucess.setVisibility(uploadtype == UPLOADTYPE.SUCESS ? View.VISIBLE : View.GONE);
    }

    public void showUploadFail() {
        setUploadState(UPLOADTYPE.FAIL);
    }

    public void showUploadSuccess() {
        setUploadState(UPLOADTYPE.SUCESS);
    }

    public void showLoading() {
        setUploadState(UPLOADTYPE.LOADING);
    }

    public void setGotoSeeListener(GotoSeeListener listener) {
        this.listener = listener;
    }

    enum UPLOADTYPE {
        LOADING, FAIL, SUCESS
    }

    public interface GotoSeeListener {
        void onSeeClick();
    }
}
