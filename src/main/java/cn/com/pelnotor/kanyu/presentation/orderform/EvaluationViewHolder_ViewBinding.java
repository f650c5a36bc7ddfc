/*
 * Wires EvaluationViewHolder's annotated view fields. The constructor finds each view by id in the
 * source view and casts it to the field's type. unbind sets those fields back to null so the
 * holder drops its view references.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public class EvaluationViewHolder_ViewBinding implements Unbinder {
    private EvaluationViewHolder target;

    @UiThread
    public EvaluationViewHolder_ViewBinding(EvaluationViewHolder target, View source) {
        // Kept only so unbind can reach the same holder later.
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field, such as 'mAvatar', when the
        // id is missing from the layout or the view has another type.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.evaluation_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.evaluation_user_name, "field 'mUserName'", EmojiTextView.class);
        target.mUserLevel = Utils.findRequiredViewAsType(source, R.id.evaluation_user_level, "field 'mUserLevel'", TextView.class);
        target.mMedal = Utils.findRequiredViewAsType(source, R.id.evaluation_user_medal, "field 'mMedal'", AppCompatImageView.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.evaluation_level_iv, "field 'mLevelIv'", AppCompatImageView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.evaluation_level_tv, "field 'mLevelTv'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.evaluation_content, "field 'mContent'", EmojiTextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.evaluation_time, "field 'mTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mUserName = null;
        target.mUserLevel = null;
        target.mMedal = null;
        target.mLevelIv = null;
        target.mLevelTv = null;
        target.mContent = null;
        target.mTime = null;
    }
}
