/*
 * Lets the user pick one report reason and submit it for an item given by type and id. onCreate
 * gathers the eight bound reason rows into an array in fixed order, labels each from the reports
 * string array by index and sends their clicks to onClick. onClick shows the check mark only on
 * the tapped row and stores its text. submit refuses to send until a reason is picked, then posts
 * type, id and reason and closes the screen on success.
 */
package cn.com.pelnotor.kanyu.presentation.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.post.Report;
import zenvavik.service.Services;

public class ReportActivity extends TitledActivityV2 {
	@BindView(R.id.report_reasonVulgar)
	View mReasonVulgar;
	@BindView(R.id.report_reason1_ad)
	View mReasonAd;
	@BindView(R.id.report_reason_politics)
	View mReasonPolitics;
	@BindView(R.id.report_reason_illegal)
	View mReasonIllegal;
	@BindView(R.id.report_reason_fake)
	View mReasonFake;
	@BindView(R.id.report_reason_useless_content)
	View mReasonUseless;
	@BindView(R.id.report_reason_without_auth)
	View mReasonWithoutAuth;
	@BindView(R.id.report_reason_customer)
	View mReasonCustomer;

	View[] reasonViews;
	private String[] reasonTexts;

	/**
	 * -1 is kept when the intent lacks the extra.
	 */
	private int reportType = -1;
	private long reportId = -1;
	/**
	 * Null until a reason row is tapped.
	 */
	private String reason;

	private static final String EXTRA_TYPE = "type";
	private static final String EXTRA_ID = "id";

	public static void start(Context context, int type, long id) {
		Intent intent = new Intent(context, ReportActivity.class);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_ID, id);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// i ends as the index of v, or reasonViews.length when v matches no reason row.
		int i = 0;
		for (; i < reasonViews.length; i++) {
			if (v == reasonViews[i]) {
				break;
			}
		}
		// 点击的不是举报理由项
		if (i >= reasonViews.length) {
			return;
		}
		for (int j = 0; j < reasonViews.length; j++) {
			if (j == i) {
				reasonViews[j].findViewById(R.id.report_item_checkImageView).setVisibility(View.VISIBLE);
			} else {
				reasonViews[j].findViewById(R.id.report_item_checkImageView).setVisibility(View.GONE);
			}
		}
		// Tapping mReasonFake, fifth in the array, stores reasonTexts[4]; rows only get this
		// listener when their index is within reasonTexts, so the lookup stays in range.
		reason = reasonTexts[i];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		reportType = intent.getIntExtra(EXTRA_TYPE, -1);
		reportId = intent.getLongExtra(EXTRA_ID, -1);
		// This order must match R.array.reports, since labels and the chosen reason are matched by
		// index.
		reasonViews = new View[]{mReasonVulgar, mReasonAd, mReasonPolitics, mReasonIllegal, mReasonFake, mReasonUseless, mReasonWithoutAuth, mReasonCustomer};
		reasonTexts = getResources().getStringArray(R.array.reports);
		// Stopping at the shorter array leaves any extra rows unlabeled and without a click
		// listener.
		for (int i = 0; i < reasonViews.length && i < reasonTexts.length; i++) {
			((TextView) reasonViews[i].findViewById(R.id.report_item_msgTextView))
					.setText(reasonTexts[i]);
			reasonViews[i].setOnClickListener(this);
		}
	}

	@OnClick(R.id.report_submit)
	void submit() {
		// isEmpty covers both no selection and an empty label.
		if (TextUtils.isEmpty(reason)) {
			ToastUtils.show(R.string.report_content_not_null);
			return;
		}
		Services.reportService.report(reportType, reportId, new Report(reason)).enqueue(new ListenerCallback<Response<String>>() {
			@Override
			public void onResponse(Response<String> response) {
				ToastUtils.show(R.string.report_success);
				// Only success closes the screen; on error it stays open with the selection kept.
				finish();
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				NetWorkErrorUtils.handleError(error);
			}
		});
	}

	@Override
	public int getTitleResId() {
		return R.string.report;
	}

}
