/*
 * A comment bar inflated from LayoutCommentBinding that remembers which diary, and which comment,
 * a reply targets. setReplyInfo stores those ids, shows the bar and opens the keyboard. The send
 * button trims the text and posts it through diariesService: to the comment when commentId is
 * non-zero, otherwise to the diary. On success the input is cleared, the keyboard hidden and a
 * toast shown; errors go to NetWorkErrorUtils.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.com.pelnotor.kanyu.databinding.LayoutCommentBinding;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.post.CommentContent;
import zenvavik.service.Services;

/**
 * Comment input bar of diary lists. setReplyInfo opens it for a diary (commentId 0) or for a
 * reply to a comment, with "回复 name" as hint; send posts the text to the diary or the comment.
 * setScrollOffset gives how far the list has to scroll so the tapped row stays above the bar.
 */
public class SendDiaryComment extends RelativeLayout {

    private final LayoutCommentBinding binding;
    /**
     * The diary id; send uses it only when commentId is 0.
     */
    private long targetId;
    /**
     * A non-zero value makes send reply to that comment; 0 means a top-level comment on the diary.
     */
    private long commentId;
    private int scrollOffset;

    public SendDiaryComment(Context context) {
        this(context, null);
    }

    public SendDiaryComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCommentBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sendText.setOnClickListener(v -> send());
    }

    public void setReplyInfo(long targetId, long commentId, String nickname) {
        this.targetId = targetId;
        this.commentId = commentId;
        // The hint always uses the reply form, even for a diary-level comment.
        binding.inputEditText.setHint("回复 " + nickname);
        setVisibility(View.VISIBLE);
        // The field takes focus before showSoftInput, because the keyboard is requested for that
        // focused field.
        binding.inputEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public int getPanelHeight() {
        // Height of the inner input layout; 0 until the layout has been measured and laid out.
        return binding.inputLayout.getHeight();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    private void send() {
        String text = binding.inputEditText.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast before any request is
        // made.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入内容");
            return;
        }
        // The ids are read when send runs, so the latest setReplyInfo decides the target. For
        // example, ids (5, 0) post to diary 5, and (5, 42) reply to comment 42.
        CommentContent content = new CommentContent(text);
        (commentId != 0
                ? Services.diariesService.publishDiaryCommentToComment(commentId, content)
                : Services.diariesService.publishDiaryCommentToDiary(targetId, content))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        // The text is cleared only on success, so a failed request keeps it for
                        // another try; the bar stays visible in both cases.
                        binding.inputEditText.setText("");
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.inputEditText.getWindowToken(), 0);
                        ToastUtils.show("评论成功");
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }
}
