/*
 * Shows the comment list for one contributed batch with a bottom input, and sends what the user
 * types either as a new comment on the batch or as a reply. The batch id comes from the starting
 * intent, defaulting to 0, and is handed to ContributingCommentFragment when the fragment is
 * created. After each successful send, the fragment reloads from page 0 so the new entry appears.
 * Both send paths build the body the same way from the input text, pictures, links and chosen
 * index, and both pass failures to the shared network error handler.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.service.Services;

public class ContributingCommentActivity extends BottomInputActivity {

    private static final String EXTRA_PICTURE_BATCH_ID = "picture_batch_id";

    private ContributingCommentFragment commentFragment;

    private long batchId;

    /**
     * The id is stored under the same key that initContent reads back, so the two must stay in
     * step.
     */
    public static void start11(Context context, long bookId) {
        Intent intent = new Intent(context, ContributingCommentActivity.class);
        intent.putExtra(EXTRA_PICTURE_BATCH_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createDetailsFragment() {
        // Relies on batchId having already been read by initContent, since the fragment keeps the
        // id it receives here.
        commentFragment = ContributingCommentFragment.newInstance(batchId);
        return commentFragment;
    }

    @Override
    protected void initContent() {
        batchId = getIntent().getLongExtra(EXTRA_PICTURE_BATCH_ID, 0);
    }

    @Override
    protected boolean shouldShowDetails() {
        return true;
    }

    @Override
    protected void onInputSent() {
        // Mode 0 comments on the gallery itself, any other mode replies to a comment
        if (getInputMode() == 0) {
            publishComment();
        } else {
            publishCommentToComment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.detail));
    }


    /**
     * This override and onVideoSelected below do nothing on this screen.
     */
    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * Posts a reply to the comment picked in the input dialog, identified by its manuscript id.
     * When a send listener is set, it is notified first; any server message is then shown and the
     * list reloaded.
     */
    public void publishCommentToComment() {
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(), CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        if (sendListener != null) {
                            sendListener.onSend();
                        }

                        // A toast appears only when the response carries extra text that is not
                        // empty.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            showGlobalToast(response.getExtra().getText());
                        }

                        commentFragment.loadData(0);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * Posts a top-level comment on the batch; unlike the reply path, this path does not call the
     * send listener.
     */
    public void publishComment() {
        Services.wikiService.publishContributingComment(batchId, CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            showGlobalToast(response.getExtra().getText());
                        }

                        commentFragment.loadData(0);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }
}
