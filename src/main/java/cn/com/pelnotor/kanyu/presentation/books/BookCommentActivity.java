/*
 * A comment screen for one book, built on BottomInputActivity: a BookCommentFragment lists the
 * comments and the bottom input sends new ones. The book id travels in the intent under book_id.
 * initContent reads it and createDetailsFragment passes it to the fragment, so initContent must
 * have run first or the fragment gets 0. A send either publishes a book comment or replies to one,
 * depending on the input mode. Both paths build the content from text, pictures, links and chosen
 * index, toast any server message and reload the comments from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.books;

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

public class BookCommentActivity extends BottomInputActivity {

    /**
     * The same key string as BookCommentFragment's argument key, but the two constants are
     * separate.
     */
    private static final String BOOK_ID_KEY = "book_id";
    private long bookId;
    private BookCommentFragment commentFragment;

    public static void start(Context context, long bookId){
        Intent intent = new Intent(context, BookCommentActivity.class);
        intent.putExtra(BOOK_ID_KEY,bookId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createDetailsFragment() {
        commentFragment = BookCommentFragment.newInstance(bookId);
        return commentFragment;
    }

    @Override
    protected void initContent() {
        // A missing extra falls back to 0, which is then used as the book id.
        bookId = getIntent().getLongExtra(BOOK_ID_KEY,0);
    }

    @Override
    protected void onInputSent() {
        // Mode 0 publishes a new book comment, any other mode replies to a comment
        if (getInputMode() == 0) {
            publishBookComment();
        } else {
            replyToComment();
        }
    }

    /**
     * Video selection is ignored on this screen.
     */
    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {
    }

    /**
     * Nothing to hide here; the call is accepted and does nothing.
     */
    @Override
    public void hideLoading(int callerId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.detail));
    }

    public void replyToComment(){
        // The reply target is inputDialog.getManuscriptId(), and the request goes through
        // diariesService.publishDiaryCommentToComment.
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(),getPictures(), getLinks(),getChosenIndex())
                ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // sendListener is notified only on success and only when one is set.
                if(sendListener != null)
                    sendListener.onSend();

                // The server's extra text is shown only when the extra exists and its text is
                // non-empty.
                if(response.getExtra() != null
                        && !TextUtils.isEmpty(response.getExtra().getText())){
                    showGlobalToast(response.getExtra().getText());
                }
                // Reloading page 0 resets the list so it matches the server after the post.
                commentFragment.loadData(0);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors go to the shared network error handler, and the list is not reloaded.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    public void publishBookComment(){
        // Unlike replyToComment, this path does not notify sendListener on success.
        Services.wikiService.publishBookComment(bookId,
                CommentContentUtils.buildContent(getInputText(),getPictures(),getLinks(),getChosenIndex())
        ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if(response.getExtra() != null
                        && !TextUtils.isEmpty(response.getExtra().getText())){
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

    @Override
    protected boolean shouldShowDetails() {
        return true;
    }
}
