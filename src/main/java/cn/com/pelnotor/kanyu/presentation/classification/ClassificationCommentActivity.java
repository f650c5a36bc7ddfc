/*
 * Lets the user post comments about one classification, named by an intent extra, and shows
 * earlier comments in a pageable fragment below the input. start passes the name in, initContent
 * reads it back, and createDetailsFragment hands it to the comment fragment. When input is sent,
 * input mode 0 posts a comment on the classification and any other mode posts a reply to a diary
 * comment. After either request succeeds, the fragment reloads its first page so the new comment
 * shows.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.service.Services;

public class ClassificationCommentActivity extends BottomInputActivity {

    /**
     * The same key is used by start to write the name and by initContent to read it.
     */
    private static final String CLASSIFICATION_NAME_KEY = "classification_name";
    private String classificationName;

    /**
     * Kept so the publish callbacks can reload its first page after posting.
     */
    private ClassificationCommentFragment commentFragment;

    @Override
    protected void initContent() {
        classificationName = getIntent().getStringExtra(CLASSIFICATION_NAME_KEY);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("评论");
    }

    @Override
    protected Fragment createDetailsFragment() {
        // The fragment gets whatever classificationName holds now, so initContent must have run
        // before this.
        commentFragment = ClassificationCommentFragment.newInstance(classificationName);
        return commentFragment;
    }

    @Override
    protected void onInputSent() {
        // Mode 0 targets the classification itself; any other mode is a reply in a diary thread.
        if (getInputMode() == 0) {
            publishWikiComment();
        } else {
            publishDiaryComment();
        }
    }

    public static void start(Context context, String classificationName) {
        Intent intent = new Intent(context, ClassificationCommentActivity.class);
        intent.putExtra(CLASSIFICATION_NAME_KEY, classificationName);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldShowDetails() {
        return true;
    }

    @Override
    public void hideLoading(int callerId) {
    }

    public void publishDiaryComment() {
        // The reply target comes from the input dialog's manuscript id, and the body joins the
        // text, pictures, links and chosen index into one content value.
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {

                        // Only the diary reply path tells the send listener; the classification
                        // comment path does not.
                        if (sendListener != null) {
                            sendListener.onSend();
                        }

                        // A server message in the response extra, when present and not empty, is
                        // shown to the user.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            showGlobalToast(response.getExtra().getText());
                        }

                        // Reloads from page 0 so the new comment appears at the top of a fresh
                        // list.
                        commentFragment.loadData(0);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures go to the shared network error handler; the fragment is not
                        // reloaded.
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    public void publishWikiComment() {
        // Posts to the classification named in the intent, with content built the same way as in
        // publishDiaryComment.
        Services.wikiService.publishClassificationComment(classificationName,
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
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
