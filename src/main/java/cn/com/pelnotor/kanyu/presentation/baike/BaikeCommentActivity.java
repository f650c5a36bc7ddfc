/*
 * Shows the comment list for one plant's wiki entry and posts new comments or replies from the
 * bottom input. start passes the plant name as an intent extra, and initContent copies it into
 * plantName. createDetailsFragment hands that name to BaikeCommentFragment, so initContent has to
 * run first or the fragment gets a null name. When input is sent, onInputSent chooses a wiki
 * comment or a reply by input mode. On success each path shows any server message and asks the
 * kept fragment to reload page 0. Request errors go to NetWorkErrorUtils.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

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

/**
 * 百科评论页面
 */
public class BaikeCommentActivity extends BottomInputActivity {

    /**
     * Kept so the send callbacks can make the list reload after a successful post.
     */
    private BaikeCommentFragment commentFragment;
    private String plantName;
    /**
     * Names the intent extra only. The fragment keeps its own constant with the same text for its
     * arguments and saved state.
     */
    private static final String PLANT_NAME_KEY = "plant_name";

    public static void start(Context context, String plantName) {
        Intent intent = new Intent(context, BaikeCommentActivity.class);
        intent.putExtra(PLANT_NAME_KEY,plantName);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createDetailsFragment() {
        commentFragment= BaikeCommentFragment.newInstance(plantName);
        return commentFragment;
    }

    @Override
    protected void initContent() {
        plantName=getIntent().getStringExtra(PLANT_NAME_KEY);
    }

    @Override
    protected void onInputSent() {
        // mode 0 comments on the wiki entry, otherwise replies to a comment
        if (getInputMode()==0){
            publishWikiComment();
        }else {
            publishDiaryComment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String baikeText=getResources().getString(R.string.detail);
        setTitleText(baikeText);
    }


    /**
     * Replies to an existing comment. The parent id comes from inputDialog, and the body is built
     * from the input text, pictures, links and chosen index. On success it notifies sendListener
     * when one is set, then shows the message and reloads.
     */
    public void publishDiaryComment() {
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(), CommentContentUtils.buildContent(getInputText(),getPictures(),getLinks(),getChosenIndex())).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (sendListener != null) {
                    sendListener.onSend();
                }
                // A toast appears only when the response carries extra text that is neither null
                // nor empty.
                if (response.getExtra()!= null && !TextUtils.isEmpty(response.getExtra().getText())){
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

    public void publishWikiComment() {
        // Posts a top-level comment on the entry named by plantName, using the same content
        // building as publishDiaryComment. Its success handler does not touch sendListener.
        Services.wikiService.publishWikiCommentToWiki(plantName, CommentContentUtils.buildContent(getInputText(),getPictures(),getLinks(),getChosenIndex())).enqueue(
                new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        if (response.getExtra()!= null && !TextUtils.isEmpty(response.getExtra().getText())){
                            showGlobalToast(response.getExtra().getText());
                        }
                        commentFragment.loadData(0);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                }
        );
    }

    @Override
    protected boolean shouldShowDetails() {
        // Returning true keeps the comment list shown as the details area.
        return true;
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }

}
