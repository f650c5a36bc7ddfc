/*
 * Shows a bottom-aligned, undimmed input dialog for writing a comment or reply with text, emoji,
 * emoticons, @-mentions, a link, a topic and up to three uploaded images. The host configures it
 * through setters before showing it. onViewCreated wires the views and the nested
 * EmoticonFragmentV2, onStart applies any pending draft, and onResume either opens the emoji pane
 * or focuses the editor. On send, the text and upload list go to OnSendClickListener only once
 * every upload is complete; a dismiss without sending stores the text as a Manuscript in
 * MainApplication under manuscriptId. getContentWithReply and getLinks rebuild the text and link
 * positions with a reply prefix when a reply target is set.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.Manuscript;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.imagegrid.BottomInputImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeActivity;
import cn.com.pelnotor.kanyu.presentation.user.UserActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.StringUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiAtEditText;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.UploadResult;
import zenvavik.bean.nest.Link;

public class DialogInputFragment2 extends DialogFragment implements View.OnClickListener, OnHostCallBack, EmoticonFragment.OnSelectEmotion {
    public EmojiAtEditText editText;
    public NestGridView imageGridView;
    public TextView sendButton;
    private RelativeLayout inputLayout;
    private ImageView emojiButton;
    private ImageView imageButton;
    private ActivityResultLauncher<Intent> atUserLauncher;
    private FrameLayout emojiPane;
    private View rootView;
    private OnDismissListener dismissListener;
    private OnSendClickListener sendClickListener;
    private Context context;
    private String replyName;
    private long replyUserId;
    private BottomInputImageGridAdapter imageGridAdapter;
    /**
     * Upper bound on attached images; the image button asks the chooser only for the remaining
     * slots and shows a toast once this is reached.
     */
    private final int maxImageCount = 3;
    /**
     * Posts the 50 ms delayed emoji-pane actions onto the looper of the thread that created the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Set by a successful send so that onDismiss skips saving a draft; onDismiss resets it to
     * false.
     */
    private boolean sent = false;
    /**
     * Key for the draft Manuscript stored in MainApplication; zero turns off draft saving on
     * dismiss, and setReplyTarget overwrites it with the reply id.
     */
    private long manuscriptId;
    private String draftText;
    private ImageView atButton;
    private ImageView linkButton;
    private ImageView themeButton;
    private EmoticonFragmentV2 emoticonFragment;
    private String hint;
    /**
     * When true, onResume opens the emoji pane instead of focusing the editor.
     */
    private boolean showEmojiOnResume;
    private OnChooseImageListener chooseImageListener;
    /**
     * Created in onViewCreated and shared with the grid adapter, so adding to or clearing it
     * changes what the grid shows after a notify.
     */
    private ArrayList<UploadBean> uploadBeans;
    private boolean atEnabled;
    /**
     * Page passed to EmoticonFragmentV2.showPage each time the pane opens: 0 shows the tab strip,
     * any other value shows emo_layout.
     */
    private int emoticonPageIndex;
    private ActivityResultLauncher<Intent> themeLauncher;
    /**
     * Remembered so that onViewCreated can apply a visibility chosen before the view existed.
     */
    private boolean themeButtonVisible = false;

    /**
     * The result comes back through atUserLauncher to onUserPicked, which inserts the mention only
     * on RESULT_OK.
     */
    private void launchUserPicker() {
        Intent intent = new Intent(requireContext(), UserActivity.class);
        atUserLauncher.launch(intent);
    }

    /**
     * Opening hides the keyboard first and shows the pane 50 ms later on the page from
     * emoticonPageIndex; closing reverses this at once and brings the keyboard back, so the
     * keyboard and pane are not both requested at the same moment.
     */
    private void toggleEmojiPane() {
        if (emojiPane.getVisibility() == View.GONE) {
            SoftKeyboardUtils.hideSoftKeyboard(editText);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (emoticonFragment != null) {
                        emoticonFragment.showPage(emoticonPageIndex);
                    }

                    emojiPane.setVisibility(View.VISIBLE);
                    emojiButton.setSelected(true);
                }
            }, 50);
        } else {
            emojiButton.setSelected(false);
            SoftKeyboardUtils.showSoftKeyboard(editText);
            emojiPane.setVisibility(View.GONE);
        }
    }

    /**
     * Dereferences getDialog() without a null check, so it needs the dialog to exist; the window
     * is full width and as tall as the screen minus the status bar, e.g. 2400 - 80 = 2320 px.
     */
    private void configureWindow() {
        // 关键：获取并控制 DialogFragment 的 Window
        Window window = getDialog().getWindow();

        // 1) 对齐底部
        window.setGravity(Gravity.BOTTOM);

        // 2) 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 3) 窗口高度为屏幕高度减去状态栏高度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight(getActivity()));

        // 4) 关闭遮罩
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;                     // 明确不加遮罩
        window.setAttributes(lp);
    }

    private void onUserPicked(ActivityResult result) {
        // A cancelled pick leaves the text unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            editText.addAtResult(result.getData());
        }
    }

    // onThemePicked（主题选择结果）
    private void onThemePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Expects the picked DiaryTopic as a Serializable under "theme_result"; the editor
            // then holds it as its single topic, which the theme button checks.
            DiaryTopic topic = (DiaryTopic) result.getData().getSerializableExtra("theme_result");
            editText.setTheme(topic);
        }
    }


    /**
     * 设置选择图片监听回调
     *
     * @param chooseImageListener 选择图片监听回调
     */
    public void setChooseImageListener(OnChooseImageListener chooseImageListener) {
        this.chooseImageListener = chooseImageListener;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setSendClickListener(OnSendClickListener listener) {
        this.sendClickListener = listener;
    }

    public void setShowEmojiOnResume(boolean showEmojiOnResume) {
        this.showEmojiOnResume = showEmojiOnResume;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setAtEnabled(boolean atEnabled) {
        this.atEnabled = atEnabled;
    }

    @Override
    public void onEmotionSelected(int resId) {
        // Emoticons bypass the editor: the id goes straight to the send listener and the pane and
        // keyboard close, while with no listener the tap does nothing.
        if (sendClickListener != null) {
            sendClickListener.onEmoticonPicked(resId);
            emojiPane.setVisibility(View.GONE);
            SoftKeyboardUtils.hideSoftKeyboard(editText);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        editText.setText("");
    }

    public String getReplyName() {
        return replyName;
    }

    public String getContentWithReply() {
        String themeText = StringUtils.trimSpaces(editText.getThemeText());
        // The prefix is added only when both a reply user id and a non-empty reply name are set;
        // e.g. name "Ann" and text "hi" give "回复＠Ann：hi", and null text becomes an empty tail.
        if (replyUserId != 0 && !TextUtils.isEmpty(replyName)) {
            return String.format(
                    "回复＠%s：%s",
                    replyName,
                    themeText != null ? themeText : ""
            );
        } else {
            return themeText;
        }
    }

    public List<UploadBean> getUploadBeans() {
        return uploadBeans;
    }

    public List<Link> getLinks() {
        List<Link> links;
        // Link positions come from the editor text via getLinks(true) in both branches; only the
        // reply branch shifts them.
        if (replyUserId != 0 && !TextUtils.isEmpty(replyName)) {
            links = editText.getLinks(true);
            // "回复＠" before the name and "：" after it add name length + 4 characters, so an editor
            // link at 0 moves to 7 for the three-letter name "Ann".
            int offsetLength = replyName.length() + 4;
            for (Link link : links) {
                link.setStartPosition(link.getStartPosition() + offsetLength);
            }
            // Adds the reply target's mention at index 2, right after "回复", covering "＠" and the
            // name.
            links.add(new Link(replyUserId, EmojiAtEditText.USER_TYPE.USER.getValue(), "＠" + replyName, 2));
            return links;
        } else {
            links = editText.getLinks(true);
            return links;
        }
    }

    public DiaryTopic getThemeTopic() {
        return this.editText.getTheme();
    }

    public long getManuscriptId() {
        return this.manuscriptId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached because configureWindow, which runs in onCreateView, reads it for the screen
        // height.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_layout:
                // 点击编辑框之外的区域 收起编辑框
                dismiss();
                break;
            case R.id.input_panel_emoji:
                // 显示表情框
                toggleEmojiPane();

                break;
            case R.id.input_panel_img:
                if (chooseImageListener != null) {
                    // With one image attached, the chooser is asked for 3 - 1 = 2 more; at three
                    // only a toast is shown.
                    if (uploadBeans.size() < maxImageCount) {
                        chooseImageListener.onChooseImages(maxImageCount - uploadBeans.size());
                    } else {
                        ToastUtils.showToast(getString(R.string.post_image_most, maxImageCount));
                    }
                }
                break;
            case R.id.input_panel_at:
                launchUserPicker();
                break;
            case R.id.input_panel_sendBtn:
                if (sendClickListener != null) {
                    // Sending is blocked until every UploadBean reports completion, and the same
                    // list is then handed to the listener.
                    boolean allUploadSuccess = UploadBeanUtil.allUploadsComplete(uploadBeans);
                    if (allUploadSuccess) {
                        SoftKeyboardUtils.hideSoftKeyboard(editText);
                        // The stored draft is dropped and sent is set before the listener runs, so
                        // a later dismiss does not save the sent text as a draft again.
                        MainApplication.getInstance().removeManuscript(manuscriptId);
                        sent = true;
                        // Only the raw editor text is passed; getContentWithReply and getLinks
                        // read the editor, so they reflect this message only while onSend runs,
                        // before clearInput empties it.
                        sendClickListener.onSend(editText.getText().toString(), uploadBeans);
                        clearInput();
                        emojiPane.setVisibility(View.GONE);

                    } else {
                        ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
                    }
                }
                break;
            case R.id.input_panel_link:
                // The link comes from MainApplication's shared state; when none is set, a toast is
                // shown instead.
                if (MainApplication.getInstance().getLink() != null) {
                    // 处理链接逻辑
                    editText.setLink(MainApplication.getInstance().getLink());
                } else {
                    ToastUtils.showToast("您还没有引贴");
                }
                break;

            case R.id.input_panel_theme:
                // Only one topic is allowed; the picker opens through themeLauncher only when none
                // is set yet.
                if (editText.getIsTheme()) {
                    ToastUtils.showToast("已经存在一条话题");
                } else {
                    Intent intent = new Intent(requireContext(), ThemeActivity.class);
                    themeLauncher.launch(intent);

                }
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InputDialogAnim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The window is configured on every view creation, before the content view is returned.
        configureWindow();
        // The inflated view is kept across view re-creation; if it is still attached to an old
        // parent it is detached first, because a view that has a parent cannot be added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_input_2, container, false);
        }
        if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A send only resets the flag; otherwise, for a non-zero manuscriptId, the text, mentions
        // and spannable state are stored so that applyDraft can restore them.
        if (sent) {
            sent = false;
        } else if (manuscriptId != 0) {
            // 未发送时保存草稿
            String text = editText.getText().toString();
            MainApplication.getInstance().addManuscript(new Manuscript(manuscriptId, text, editText.getUserCategoriesList(),
                    editText.getMySpannableString()));
        }
        // Resets the shared dialog state for the next show: empty text, default hint, closed pane
        // and no attached images.
        clearInput();
        updateHint(getResources().getString(R.string.comment));
        emojiPane.setVisibility(View.GONE);
        uploadBeans.clear();
        SoftKeyboardUtils.hideSoftKeyboard(editText);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pane is hidden on view creation, so this delayed toggle opens it.
        if (showEmojiOnResume) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleEmojiPane();
                }
            }, 50);
        } else {
            editText.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The draft set through setDraftText is applied on the next start only, then cleared so a
        // later start does not overwrite the current text.
        applyDraft(draftText);
        draftText = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All lookups go through rootView, the same view that onCreateView returned.
        inputLayout = rootView.findViewById(R.id.input_layout);
        editText = rootView.findViewById(R.id.input_panel_editText);
        imageGridView = rootView.findViewById(R.id.publish_images_gv);
        sendButton = rootView.findViewById(R.id.input_panel_sendBtn);
        emojiPane = rootView.findViewById(R.id.emoji_pane_ll);
        emojiButton = rootView.findViewById(R.id.input_panel_emoji);
        atButton = rootView.findViewById(R.id.input_panel_at);
        linkButton = rootView.findViewById(R.id.input_panel_link);
        themeButton = rootView.findViewById(R.id.input_panel_theme);

        emojiButton.setOnClickListener(this);

        imageButton = rootView.findViewById(R.id.input_panel_img);
        imageButton.setOnClickListener(this);

        inputLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        atButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);

        // The keyboard panel starts selected and the emoji button unselected, matching the hidden
        // pane.
        View selectView = rootView.findViewById(R.id.fl_keybord_panel);
        selectView.setSelected(true);
        emojiButton.setSelected(false);
        emojiPane.setVisibility(View.GONE);
        editText.requestFocus();

        // 表情frg
        emoticonFragment = new EmoticonFragmentV2();
        getChildFragmentManager().beginTransaction().replace(R.id.emoji_pane_ll, emoticonFragment).commit();
        emoticonFragment.setHostCallBack(this);
        emoticonFragment.setSelectListener(this);
        updateHint(hint);
        // Tapping the editor closes the emoji pane and deselects the emoji button.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiPane.setVisibility(View.GONE);
                emojiButton.setSelected(false);
            }
        });

        // A new list is made on each view creation and shared with the adapter; if adapter
        // construction throws, the stack trace is printed and the grid receives a null adapter.
        uploadBeans = new ArrayList<>();
        try {
            imageGridAdapter = new BottomInputImageGridAdapter(uploadBeans, imageGridView, null, 9, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageGridView.setAdapter(imageGridAdapter);
        imageGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot layout listener: the minimum height is one cell width, (screen width -
                // 2 side paddings - 2 spacings) / 3, e.g. (1080 - 64 - 16) / 3 = 333 px.
                int w = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - imageGridView.getHorizontalSpacing() * 2) / 3;
                imageGridView.setMinimumHeight(w);
                imageGridAdapter.notifyDataSetChanged();
                imageGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Both result launchers are registered at the end of this method, so the @ and theme
        // buttons can launch only after onViewCreated has run.
        atButton.setVisibility( View.VISIBLE);
        // Applies a visibility chosen through setThemeButtonVisible before the view existed.
        if (themeButtonVisible) {
            themeButton.setVisibility(View.VISIBLE);
        } else {
            themeButton.setVisibility(View.GONE);
        }

        // AT
        atUserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onUserPicked
        );

        // 主题
        themeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onThemePicked
        );

    }


    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setHintText(String hint) {
        this.hint = hint;
    }

    public void setEmoticonPageIndex(int index) {
        this.emoticonPageIndex = index;
    }

    /**
     * A null or empty draft leaves the editor as it is; otherwise the text is set with the cursor
     * at the end, and mention spans are restored from the stored Manuscript for manuscriptId, so
     * the id must be set before onStart.
     */
    public void applyDraft(String draft) {
        if (TextUtils.isEmpty(draft)) {
            return;
        }

        editText.setText(draft);
        editText.setSelection(draft.length());
        Manuscript manuscript = MainApplication.getInstance().findManuscript(manuscriptId);
        if (manuscript != null && manuscript.getUserCategoriesList() != null && manuscript.getUserCategoriesList().size() != 0) {
            editText.restoreState(manuscript.getUserCategoriesList(), manuscript.getMySpannableString());
        }
    }

    public void setManuscriptId(long entityId) {
        this.manuscriptId = entityId;
    }

    /**
     * Reply drafts are keyed by the reply id, which replaces any id from setManuscriptId;
     * replyUserId is set separately and must be non-zero for the reply prefix.
     */
    public void setReplyTarget(String userName, long replyId) {
        this.replyName = userName;
        this.manuscriptId = replyId;
    }

    public void updateHint(String hint) {
        // A null or empty hint is ignored and the current hint is kept.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
    }

    @Override
    public void onEmojiPicked(String content) {
        // Only a focused editor receives emoji; empty content is treated as a delete-backward key.
        if (editText != null && editText.isFocused()) {
            if (TextUtils.isEmpty(content)) {
                editText.deleteBackward();
            } else {
                editText.insertText(content);
            }
        }
    }

    /**
     * Each path becomes an UploadBean whose listener writes state and result back onto that bean
     * and refreshes the grid; allUploadsComplete later reads those states when sending.
     */
    public void addImages(List<String> localImagePathGallery) {
        for (int i = 0; i < localImagePathGallery.size(); i++) {
            final UploadBean bean = new UploadBean(localImagePathGallery.get(i));
            OnUpLoadStateListener<UploadResult> onUpLoadStateListener = new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    bean.setState(state);
                    bean.setResult(result);
                    imageGridAdapter.notifyDataSetChanged();
                }
            };
            UploadBeanUtil.attachUploadTask(bean, onUpLoadStateListener);
            uploadBeans.add(bean);
            imageGridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选择图片监听回调接口
     */
    public interface OnChooseImageListener {
        /**
         * Receives how many more images may be chosen, from 1 to 3.
         */
        void onChooseImages(int imageCount);
    }

    public interface OnSendClickListener {
        /**
         * Receives the raw editor text and the same upload list that onDismiss later clears.
         */
        void onSend(String content, List<UploadBean> uploadBeans);

        /**
         * Called with an emoticon id from the emoticon grid in place of text.
         */
        void onEmoticonPicked(int emoticonResId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * May be called before the view exists, in which case onViewCreated applies the stored flag.
     */
    public void setThemeButtonVisible(boolean show) {
        themeButtonVisible = show;
        if (themeButton == null) {
            // View 尚未创建，标记一下即可
            return;
        }
        if (show) {
            themeButton.setVisibility(View.VISIBLE);
        } else {
            themeButton.setVisibility(View.GONE);
        }
    }


}
