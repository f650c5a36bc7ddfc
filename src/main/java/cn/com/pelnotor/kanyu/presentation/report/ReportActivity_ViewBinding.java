/*
 * Connects ReportActivity's eight reason fields and its submit button to views found in the
 * window's decor view or a given source view. The submit button gets a debouncing listener that
 * calls submit, and that view is kept so unbind can detach the listener. unbind nulls each bound
 * field and the target, and a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View submitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no source given, lookups search the whole window from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent, so a layout missing
    // any reason row stops binding here.
    target.mReasonVulgar = Utils.findRequiredView(source, R.id.report_reasonVulgar, "field 'mReasonVulgar'");
    target.mReasonAd = Utils.findRequiredView(source, R.id.report_reason1_ad, "field 'mReasonAd'");
    target.mReasonPolitics = Utils.findRequiredView(source, R.id.report_reason_politics, "field 'mReasonPolitics'");
    target.mReasonIllegal = Utils.findRequiredView(source, R.id.report_reason_illegal, "field 'mReasonIllegal'");
    target.mReasonFake = Utils.findRequiredView(source, R.id.report_reason_fake, "field 'mReasonFake'");
    target.mReasonUseless = Utils.findRequiredView(source, R.id.report_reason_useless_content, "field 'mReasonUseless'");
    target.mReasonWithoutAuth = Utils.findRequiredView(source, R.id.report_reason_without_auth, "field 'mReasonWithoutAuth'");
    target.mReasonCustomer = Utils.findRequiredView(source, R.id.report_reason_customer, "field 'mReasonCustomer'");
    view = Utils.findRequiredView(source, R.id.report_submit, "method 'submit'");
    submitView = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so taps
    // in quick succession call submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the check above.
    this.target = null;

    target.mReasonVulgar = null;
    target.mReasonAd = null;
    target.mReasonPolitics = null;
    target.mReasonIllegal = null;
    target.mReasonFake = null;
    target.mReasonUseless = null;
    target.mReasonWithoutAuth = null;
    target.mReasonCustomer = null;

    // The listener holds target, so removing it drops that reference from the view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
