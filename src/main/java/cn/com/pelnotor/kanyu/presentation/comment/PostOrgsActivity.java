/*
 * Comment screen for one enterprise entry, whose id arrives as an intent extra and is held in
 * articleId. It follows the same flow as PostActivity: initContent reads the id,
 * createDetailsFragment builds a PostOrgsFragment that lists the comments, and onInputSent checks
 * the id and text before publishComment posts an ArticleComment. Posting goes through
 * enterpriseService; on success the list reloads from page 0, an ArticleActivityEvent is posted
 * with the id and any server message text is shown.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.ArticleActivityEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.StringUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.ArticleComment;
import zenvavik.service.Services;

public class PostOrgsActivity extends BottomInputActivity {
    public static final String EXTRA_ARTICLE_ID = "articleId";
    private PostOrgsFragment postFragment;
    /**
     * Stays -1 when the intent has no extra, which onInputSent rejects with the organisation-id
     * toast.
     */
    private long articleId;

    public static void start(Context context, long articleId) {
        Intent intent = new Intent(context, PostOrgsActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
     */
    public static void startInNewTask(Context context, long articleId) {
        Intent intent = new Intent(context, PostOrgsActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initContent() {
        articleId = getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1);
    }

    @Override
    protected Fragment createDetailsFragment() {
        // articleId is set only in initContent, so the fragment gets the real id only if
        // initContent has already run.
        postFragment = PostOrgsFragment.newInstance(articleId);
        return postFragment;
    }

    @Override
    protected boolean shouldShowDetails() {
        return true;
    }

    @Override
    protected void onInputSent() {
        if (articleId == -1) {
            ToastUtils.show(getString(R.string.orgs_id_is_invalid));
            return;
        }
        String content = getInputText();
        // Spaces are trimmed only for the emptiness check, so input of just spaces is refused
        // while the untrimmed text is what gets published.
        if (TextUtils.isEmpty(StringUtils.trimSpaces(content))) {
            ToastUtils.show(getString(R.string.content_not_empty));
            return;
        }
        publishComment(content);
    }

    private void publishComment(String content) {
        UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
        // Without user details the region code is sent as an empty string.
        ArticleComment comment = new ArticleComment(content,
                userInfo == null ? "" : userInfo.getRegionCode());
        List<UploadBean> uploadModelList = getPictures();
        // A null picture list leaves the comment without pictures; otherwise names and tokens are
        // added in the same order, so index i of both lists belongs to the same upload.
        if (uploadModelList != null) {
            List<String> pic = new ArrayList<>();
            List<String> tokens = new ArrayList<>();
            for (int i = 0; i < uploadModelList.size(); i++) {
                UploadBean model = uploadModelList.get(i);
                pic.add(model.getResult().getFileName());
                tokens.add(model.getResult().getFileToken());
            }
            comment.setPictures(pic);
            comment.setPictureFileTokens(tokens);
        }

        ListenerCallback<Response<Long>> orgsCallback = new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // Reloading page 0 replaces the list and resets the fragment's maxId, so the new
                // comment appears in a fresh first page.
                refreshComments();
                // The event uses HANDLER.ADD with this entry's id, the same event type the article
                // comment screen posts.
                EventBus.getDefault().post(new ArticleActivityEvent(HANDLER.ADD, articleId));
                // A message toast is shown only when the response carries extra text that is not
                // empty.
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        };

        // The same ArticleComment body is sent, but to the enterprise comment endpoint rather than
        // the article one.
        Services.enterpriseService.publishEnterpriseComment(articleId, comment).enqueue(orgsCallback);
    }


    /**
     * Depends on postFragment having been created by createDetailsFragment.
     */
    private void refreshComments() {
        postFragment.loadData(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.comment));
    }

    /**
     * Left empty: a selected video is not attached to the comment.
     */
    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }
}
