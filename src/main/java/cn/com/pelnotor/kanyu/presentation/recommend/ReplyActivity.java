/*
 * A reply screen that opens straight into the soft keyboard with an emoji-capable input bar, and
 * posts the typed text over EventBus as either a comment on a diary or a reply to a comment. start
 * packs the reply type, diary id, comment id, nickname and page type into the Intent, and onResume
 * reads them back before showing the soft keyboard 100 ms later. Keyboard state reports from
 * InputMethodController drive the layout of keyBoardFrame and the expanded state of keyboardView.
 * The activity finishes when keyboardView reports it has collapsed or when the area around the bar
 * is tapped. Each tap on send clears the input, whether or not an event was posted.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.CommentToDiaryListEvent;
import cn.com.pelnotor.kanyu.events.DiaryCommentToDiaryListEvent;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;

import de.greenrobot.event.EventBus;

import emoji.fragment.OnEmojiListener;
import emoji.widget.EmojiEditText;

public class ReplyActivity extends AppCompatActivity implements OnEmojiListener, KeyboardView.SystemKeyBoardCallBack, KeyBoardFrameLayout.OnHideListener, View.OnClickListener {

    public static final String EXTRA_DIARY_ID = "diary_id";
    /**
     * The key string differs in spelling from the constant name; start and readIntentExtras both
     * go through the constant, so they stay matched.
     */
    public static final String EXTRA_COMMENT_ID = "commend_id";
    public static final String EXTRA_NICKNAME = "nickname";
    // 1.回复话题的评论
    // 2.回复话题的评论的回复
    public static final String EXTRA_REPLY_TYPE = "replyType";
    /**
     * Read back with getSerializableExtra and cast to PageType, so the value put in by start must
     * arrive as that same type.
     */
    public static final String EXTRA_PAGE_TYPE = "page_type";


    /**
     * The two values expected under EXTRA_REPLY_TYPE; sendByReplyType matches only these, and any
     * other value posts nothing.
     */
    public static final String TYPE_DIARY_COMMENT_REPLY = "type_diary_comment_reply";
    public static final String TYPE_DIARY_COMMENT = "type_diary_comment";

    // 键盘相关控件
    protected KeyBoardFrameLayout keyBoardFrame;
    protected KeyboardView keyboardView;
    // 内容区域，点击后关闭页面
    private LinearLayout contentContainer;

    // 输入法控制器
    protected InputMethodController inputMethodController;

    // 是否保持输入栏
    private boolean keepBarVisible = true;
    /**
     * Set to -1 when the extra is missing; both send methods post nothing while it is -1.
     */
    private long diaryId;
    private long commentId;
    private String nickname;

    private String replyType;
    /**
     * Null when the Intent carries no page type; it is passed into the posted events as it is.
     */
    private PageType pageType;
    /**
     * Handed to keyBoardFrame.setHideListener and never changed in this class.
     */
    private boolean showBar = true;

    /**
     * Requires keyboardView to be found already, which holds because it runs from onResume, after
     * onCreate. A missing id becomes -1, and the hint is reset to the comment string on every
     * call.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        diaryId = intent.getLongExtra(EXTRA_DIARY_ID, -1);
        commentId = intent.getLongExtra(EXTRA_COMMENT_ID, -1);
        nickname = intent.getStringExtra(EXTRA_NICKNAME);
        keyboardView.getEmojiEt().setHint(getResources().getString(R.string.comment));
    }

    private void readReplyParams() {
        // Without an Intent the ids and reply type keep whatever values they already had.
        if (getIntent() == null) {
            return;
        }
        replyType = getIntent().getStringExtra(EXTRA_REPLY_TYPE);
        pageType = (PageType) getIntent().getSerializableExtra(EXTRA_PAGE_TYPE);
        readIntentExtras();
    }

    // 隐藏键盘
    private void hideInputMethod() {
        // Hides only when the controller reports the keyboard as showing, so calling it from
        // onPause or after a send with the keyboard down does nothing.
        if (inputMethodController != null) {
            if (this.keyboardView != null && inputMethodController.isKeyboardShowing()) {
                this.inputMethodController.hideSoftInput(this.keyboardView.getEmojiEt());
            }
        }
    }

    // 初始化并弹出键盘
    private void setupInputMethod() {
        inputMethodController = new InputMethodController();
        inputMethodController.attach(this);
        inputMethodController.setOnKeyBoardChangeListener(new InputMethodController.OnKeyBoardChangeListener() {
            @Override
            public void onKeyBoardChange(InputMethodController.KEY_BOARD_STATE keyBoardState, int keyBoardHeight, boolean isAnimated) {
                // 存储系统键盘的高度
                if (keyBoardHeight > 0) {
                    DataCenter.getInstance().setKeyboardHeight(keyBoardHeight);
                }

                // State reports can arrive after the view is gone; without this, getBarHeight
                // would be called on null.
                if (keyboardView == null) {
                    // 键盘视图已释放时不做处理
                    return;
                }
                switch (keyBoardState) {
                    // The system keyboard is up: the frame is laid out for its height with the bar
                    // shown, and the emoji button is deselected.
                    case SYSTEM_SHOWED:
                        InputMethodBaseController.adjustKeyboardLayoutWithState(ReplyActivity.this.keyBoardFrame, keyBoardHeight,
                                keyboardView.getBarHeight(),
                                true, true, true);
                        keyboardView.setEmojiButtonSelected(false);
                        keyboardView.setKeyboardExpanded(keyBoardHeight, true);
                        break;
                    case SYSTEM_HIDED:
                    case INITIATIVE_CUSTOM_HIDING:
                        // True whenever keepBarVisible or isAnimated is true. Since keepBarVisible
                        // stays true in this class, the bar is kept visible in both hide states.
                        boolean barVisible = keepBarVisible || isAnimated ? true : false;
                        InputMethodBaseController.adjustKeyboardLayoutWithState(ReplyActivity.this.keyBoardFrame, keyBoardHeight,
                                keyboardView.getBarHeight(),
                                !isAnimated, isAnimated, barVisible);
                        // When isAnimated is true the emoji button shows as selected and the view
                        // stays expanded at keyBoardHeight; otherwise both are cleared.
                        keyboardView.setEmojiButtonSelected(isAnimated ? true : false);
                        keyboardView.setKeyboardExpanded(keyBoardHeight, isAnimated);
                        break;
                }
            }
        });
        keyboardView.setInputMode(KeyboardView.LATER_TYPE.DEFAULT);
        keyboardView.setSystemKeyBoardCallBack(this);
        keyBoardFrame.setHideListener(showBar, this);
        // The click on the edit text comes last, after input mode, callback and hide listener are
        // set, so the first focus already has them in place.
        keyboardView.getEmojiEt().performClick();
    }


    /**
     * Entry point for callers; the extras it writes are the ones readReplyParams and
     * readIntentExtras read back.
     */
    public static void start(Context context, String replyType, long diaryId, long commentId, String nickName, PageType pageType) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra(EXTRA_REPLY_TYPE, replyType);
        intent.putExtra(EXTRA_DIARY_ID, diaryId);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        intent.putExtra(EXTRA_NICKNAME, nickName);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    // 发送了话题的评论
    private void sendDiaryComment() {
        // Trimmed first, so input made only of spaces posts nothing and leaves the keyboard up.
        String content = keyboardView.getEmojiEt().getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Only diaryId is checked, since the event carries only diaryId.
            if (diaryId != -1) {

                EventBus.getDefault().post(new DiaryCommentToDiaryListEvent(diaryId, content, pageType));
                hideInputMethod();
            }
        }
    }

    // 发送了评论的回复
    private void sendCommentReply() {
        String content = keyboardView.getEmojiEt().getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Only diaryId is checked here as well; commentId is put into the event as it was
            // read.
            if (diaryId != -1) {

                EventBus.getDefault().post(new CommentToDiaryListEvent(diaryId, commentId, content, pageType));
                hideInputMethod();
            }
        }
    }

    private void sendByReplyType() {
        // Chooses the event by the type read from the Intent; a value matching neither case sends
        // nothing, and the input is still cleared by the caller.
        switch (replyType) {
            case TYPE_DIARY_COMMENT:
                sendDiaryComment();
                break;
            case TYPE_DIARY_COMMENT_REPLY:
                sendCommentReply();
                break;
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        if (keyboardView == null) {
            return;
        }
        EmojiEditText editText = keyboardView.getEmojiEt();
        if (editText == null) {
            return;
        }
        // Emoji keys go to the edit text only while it has focus; otherwise they are dropped.
        if (!editText.isFocused()) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            // 空值表示删除
            editText.deleteBackward();
        } else {
            editText.insertText(key);
        }
    }

    @Override
    public boolean isKeyboardShowing() {
        // Reports false until setupInputMethod has created the controller.
        return inputMethodController != null && inputMethodController.isKeyboardShowing();
    }

    @Override
    public void finish() {
        // The controller is released and the exit transition is turned off right after
        // super.finish(), so closing the screen has no animation.
        super.finish();
        if (inputMethodController != null) {
            inputMethodController.release();
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public void hideKeyboard() {
        if (inputMethodController != null && keyboardView != null) {
            inputMethodController.hideSoftInput(keyboardView.getEmojiEt(), true);
        }
    }

    @Override
    public void showSystemKeyboard() {
        if (inputMethodController != null && keyboardView != null) {
            inputMethodController.showSoftInput(keyboardView.getEmojiEt());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the area around the input bar is handled: tapping it closes the screen.
        switch (v.getId()) {
            case R.id.keyboard_contentContainerLl:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set, so the screen opens with no transition, matching
        // finish.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_keyboard);

        this.keyBoardFrame = findViewById(R.id.keyboard_root);
        this.keyboardView = findViewById(R.id.keyboard_keyBoardView);
        this.contentContainer = findViewById(R.id.keyboard_contentContainerLl);

        this.keyboardView.setVisibility(View.VISIBLE);

        // 表情监听事件
        keyboardView.setOnEmojiListener(this);
        keyboardView.setShowCurcor(true);
        contentContainer.setOnClickListener(this);
        // Must run after the three findViewById calls, because it uses keyboardView and
        // keyBoardFrame straight away.
        setupInputMethod();
        keyboardView.setEmojiIvVisible(false);
        keyboardView.setSendBackground(-1);
        keyboardView.setSendText("发布");
        keyboardView.setSendTextSize(18);
        keyboardView.setSendTextColor(getResources().getColor(R.color.main_text_selected_color));
        // Starts collapsed, using the height keyboardView already holds, until a keyboard state
        // report expands it.
        keyboardView.setKeyboardExpanded(keyboardView.getKeyBoardHeight(), false);
        keyBoardFrame.setOnLayoutListener(new KeyBoardFrameLayout.OnLayoutListener() {
            @Override
            public void onLayoutReady() {
                // Once the frame has been laid out, the bar is placed with a keyboard height of 0
                // and shown, with no animation.
                InputMethodBaseController.adjustKeyboardLayoutWithState(keyBoardFrame, 0, keyboardView.getBarHeight(), false, false, true);
            }
        });

        keyboardView.setOnKeyBoardExpandListener(new KeyboardView.OnKeyBoardExpandListener() {
            @Override
            public void onKeyboardExpandChanged(boolean isExpanded) {
                // A collapsed keyboard area ends the screen, so hiding both the keyboard and the
                // emoji pane closes it.
                if (!isExpanded) {
                    finish();
                }
            }
        });

        keyboardView.getSendTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendByReplyType();
                // Clears the input after every send tap, including taps that posted nothing
                // because the text was blank or diaryId was -1.
                keyboardView.clearInput();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Also reached when the activity is destroyed without finish, so the controller is
        // released on that path too.
        if (inputMethodController != null) {
            inputMethodController.release();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideInputMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read on every resume, not once in onCreate, so the ids and the hint are
        // refreshed each time the screen comes back.
        readReplyParams();
        // Shows the soft keyboard 100 ms after resume. Only the controller is null-checked before
        // keyboardView is used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputMethodController != null) {
                    inputMethodController.showSoftInput(keyboardView.getEmojiEt());
                }
            }
        }, 100);
    }

    @Override
    public void onHide() {
        if (inputMethodController != null && inputMethodController.isKeyboardShowing()) {
            hideInputMethod();
        } else if (keyboardView.isEmojiPaneVisible()) {
            InputMethodBaseController.adjustKeyboardLayout(keyBoardFrame, keyboardView.getKeyBoardHeight(), keyboardView.getBarHeight(), keepBarVisible);
            keyboardView.setEmojiButtonSelected(false);
            keyboardView.setKeyboardExpanded(0, false);
        }
    }
}
