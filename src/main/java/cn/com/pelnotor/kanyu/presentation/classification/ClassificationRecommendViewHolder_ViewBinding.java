/*
 * Connects ClassificationRecommendViewHolder's thirteen view fields to the views in its item
 * layout and releases them again. The constructor looks up each id in the source view and checks
 * its type. unbind clears the target's fields and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import emoji.widget.EmojiTextView;

public class ClassificationRecommendViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    private ClassificationRecommendViewHolder target;

  @UiThread
  public ClassificationRecommendViewHolder_ViewBinding(ClassificationRecommendViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.mQuestionHostPhotoCiv = Utils.findRequiredViewAsType(source, R.id.classification_host_photo_civ, "field 'mQuestionHostPhotoCiv'", CircleImageView.class);
    target.mQuestionHostNameTv = Utils.findRequiredViewAsType(source, R.id.classification_host_name_tv, "field 'mQuestionHostNameTv'", EmojiTextView.class);
    target.mQuestionDateTv = Utils.findRequiredViewAsType(source, R.id.classification_date_tv, "field 'mQuestionDateTv'", TextView.class);
    target.mQuestionLevel = Utils.findRequiredViewAsType(source, R.id.classification_host_level, "field 'mQuestionLevel'", TextView.class);
    target.mQuestionMedal = Utils.findRequiredViewAsType(source, R.id.classification_host_medal, "field 'mQuestionMedal'", AppCompatImageView.class);
    target.mBaikeName = Utils.findRequiredViewAsType(source, R.id.classification_plant_name, "field 'mBaikeName'", TextView.class);
    target.mBaikeLtName = Utils.findRequiredViewAsType(source, R.id.classification_name_lt, "field 'mBaikeLtName'", TextView.class);
      target.mClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'mClassification'", TextView.class);
    target.mRoundIv = Utils.findRequiredViewAsType(source, R.id.classification_round_iv, "field 'mRoundIv'", RoundRectImageView.class);
      target.mTop = Utils.findRequiredViewAsType(source, R.id.classification_top, "field 'mTop'", AppCompatImageView.class);
      target.mRecommend = Utils.findRequiredViewAsType(source, R.id.classification_recommend, "field 'mRecommend'", AppCompatImageView.class);
      target.mStatus = Utils.findRequiredViewAsType(source, R.id.classification_status, "field 'mStatus'", TextView.class);
      target.mType = Utils.findRequiredViewAsType(source, R.id.classification_type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationRecommendViewHolder target = this.target;
    // A second call fails here instead of touching a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released even if a later step fails.
    this.target = null;

    // Dropping each reference means the holder no longer keeps the item's views alive.
    target.mQuestionHostPhotoCiv = null;
    target.mQuestionHostNameTv = null;
    target.mQuestionDateTv = null;
    target.mQuestionLevel = null;
    target.mQuestionMedal = null;
    target.mBaikeName = null;
    target.mBaikeLtName = null;
      target.mClassification = null;
    target.mRoundIv = null;
      target.mTop = null;
      target.mRecommend = null;
      target.mStatus = null;
      target.mType = null;
  }
}
