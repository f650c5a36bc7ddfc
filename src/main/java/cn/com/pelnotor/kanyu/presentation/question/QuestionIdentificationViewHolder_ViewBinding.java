/*
 * Looks up the four views of the identification row by resource id and stores them in the fields
 * of a QuestionIdentificationViewHolder, and nulls those fields again on unbind. ButterKnife's
 * bind call finds and builds this class by its name.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

public class QuestionIdentificationViewHolder_ViewBinding implements Unbinder {
  private QuestionIdentificationViewHolder target;

  @UiThread
  public QuestionIdentificationViewHolder_ViewBinding(QuestionIdentificationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the inflated layout or the view is of another
    // class; the quoted field name is used only in that error message.
    target.mLlIdentification = Utils.findRequiredViewAsType(source, R.id.ll_identification, "field 'mLlIdentification'", LinearLayout.class);
    target.mIdentificationResult = Utils.findRequiredViewAsType(source, R.id.tv_identification_result, "field 'mIdentificationResult'", TextView.class);
    target.mIdentificationCount = Utils.findRequiredViewAsType(source, R.id.tv_identification_count, "field 'mIdentificationCount'", TextView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'mUserList'", PlantIdentificationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionIdentificationViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlIdentification = null;
    target.mIdentificationResult = null;
    target.mIdentificationCount = null;
    target.mUserList = null;
  }
}
