/*
 * Screen where the user types feedback and optional contact details and sends them to the feedback
 * service. submitFeedback checks the content, shows a spinner dialog and posts the body. On
 * success the dialog stays up for at least one second from submission before the user is thanked
 * and the screen closes. On failure the dialog is dismissed and a no-connection message is shown.
 * submitTime links each submission to its response.
 */
package cn.com.pelnotor.kanyu.presentation.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.post.FeedbackBody;
import zenvavik.service.Services;

public class FeedbackActivity extends TitledActivityV2 {
    private static final String TAG = "FeedbackActivity";

    @BindView(R.id.feddback_contentEditText)
    EditText mFeedbackContentEditText;
    @BindView(R.id.et_contact_info)
    EditText mEtContactInfo;
    private ProgressDialog progressDialog;
    private long submitTime;

    /**
     * Adds only FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context such as an application
     * context start the screen.
     */
    public static void startClearTop(final Context context) {
        final Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(final Context context) {
        final Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the annotated fields find their views in this
        // layout.
        ButterKnife.bind(this);
        setTitleLineVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The back key can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(getString(R.string.feedback_commit));
        progressDialog.setMessage(getString(R.string.feedback_committing));
    }

    @OnClick(R.id.feedback_submitBtn)
    void submitFeedback() {
        final String content = mFeedbackContentEditText.getText().toString().trim();

        // Content made only of whitespace counts as empty after trim, while contact info may be
        // left empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.feedback_content_not_null);
            return;
        }

        final String info = mEtContactInfo.getText().toString().trim();

        progressDialog.show();
        submitTime = System.currentTimeMillis();
        final FeedbackBody feedback = new FeedbackBody(1, content, info);
        Services.feedbackService.postFeedbackMessage(feedback).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(final Response<Object> resource) {
                        // Time elapsed since submission. For example, a reply after 300 ms waits
                        // another 700 ms, and one after 1500 ms closes at once.
                        final long before = System.currentTimeMillis() - submitTime;
                        submitTime = 0;

                        // keep the progress dialog visible for at least one second
                        if (before < 1000) {
                            // Handler() binds to the looper of the thread that runs this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onSubmitSuccess();
                                }
                            }, 1000 - before);
                        } else {
                            onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onErrorResponse(final InvocationError error) {
                        LogUtil.error(TAG, error.getMessage());

                        progressDialog.dismiss();
                        // Every error, whatever its cause, is reported as a missing connection.
                        ToastUtils.showMessage(getString(R.string.not_connect_internet));
                    }
                }
        );
    }

    private void onSubmitSuccess() {
        progressDialog.dismiss();
        ToastUtils.show(R.string.feedback_thanks);
        // Closing the screen ends the flow after the thank-you toast.
        finish();
    }

    @Override
    public int getTitleResId() {
        return R.string.grope_feedback;
    }

}
