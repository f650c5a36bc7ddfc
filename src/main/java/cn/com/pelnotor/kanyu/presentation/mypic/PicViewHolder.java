/*
 * Holds the views of one picture row, which ButterKnife binds from the ids in the annotations.
 * PicNotPassFragment's adapter fills these views and shows or hides the reason views by status.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

public class PicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.iv_photo)
    ImageView mPhoto;
    @BindView(R.id.tv_name)
    TextView mPlantName;
    @BindView(R.id.tv_shoot_address)
    TextView mShootAddress;
    @BindView(R.id.tv_shoot_time)
    TextView mShootTime;
    @BindView(R.id.tv_upload_time)
    TextView mUploadTime;
    @BindView(R.id.tv_reason)
    TextView mReason;
    @BindView(R.id.iv_fail)
    ImageView mIvFail;
    /**
     * Bound as a plain View because only its visibility changes, together with mReason.
     */
    @BindView(R.id.line_fail_reason)
    View mLineFailReason;

    public PicViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
