/*
 * Hosts a screen with a bottom input bar; tapping the bar opens a DialogInputFragment2 for
 * comments, replies or emoticon posts. onCreate inflates the shared layout, lets the subclass
 * build its content, and wires the placeholder input and the photo selector. It also mounts a
 * details fragment when asked to. Each show method gets a showable dialog from
 * recreateInputDialog, sets draft text, hint, reply target and emoticon page, records an input
 * mode and calls onInputShown. On send, the subclass's onInputSent reads text, uploads, links and
 * the chosen emoticon through the protected getters. buildAnswer and submitAnswer turn such input
 * into an answer posted to a question.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.Manuscript;
import cn.com.pelnotor.kanyu.data.cache.CitedArticleCache;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.Enterprise;
import zenvavik.bean.Question;
import zenvavik.bean.SearchInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.post.Answer;
import zenvavik.service.Services;

/**
 * Base activity that includes a bottom input drawer
 */
public abstract class BottomInputActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {
    /**
     * Stored in targetType by setTargetQuestion and setTargetEnterprise, so subclasses can tell
     * which target was set last.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_ENTERPRISE = 2;
    /**
     * Draft key passed to MainApplication.findManuscript and to the dialog; zero until
     * setManuscriptId is called.
     */
    private long manuscriptId;
    /**
     * Read by subclasses through getInputMode: 0 after the comment and emoji variants, 1 after the
     * reply variants, or whatever showInputWithMode received.
     */
    private int inputMode = 0;
    private LinearLayout commentLayout;
    private LinearLayout commentCover;
    private FrameLayout detailsContainer;
    protected OnInputBottomSend sendListener;
    private EditText inputEditText;
    private View inputCover;
    protected Question question;
    protected int targetType;
    protected Enterprise enterprise;
    private boolean allowImages;
    private RelativeLayout inputLayout;
    protected DialogInputFragment2 inputDialog;
    private SelectPhotoUtils photoSelector;
    /**
     * Emoticon code from the last onEmoticonPicked, reset to 0 by a text send; subclasses read it
     * in onInputSent to tell the two kinds of send apart.
     */
    private int chosenIndex = 0;

    /**
     * Returns one of three results. With no dialog yet, it builds a new one. If the current dialog
     * is still added, it dismisses that one and builds a new one, because an added fragment cannot
     * be shown again. Otherwise it reuses the detached instance, whose listeners are already
     * bound. An exception from dismiss is printed and ignored, so the replacement is still
     * created.
     */
    private void recreateInputDialog() {
        if (inputDialog == null) {
            inputDialog = new DialogInputFragment2();
            bindDialogListeners();
        } else if (inputDialog.isAdded()) {
            try {
                inputDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            inputDialog = new DialogInputFragment2();
            bindDialogListeners();
        }
    }

    /**
     * Appends one block per cited article to the typed text: a newline, a numbered label from the
     * format resource, then the article content. Each block gets a Link of target type 2 whose
     * start position points just past its label. Example: text of length 3 and a prefix of length
     * 4 (newline plus label) give a start of 7. currentLength then grows by 4 plus the content
     * length, so the next link starts after that block. Positions count UTF-16 chars, as
     * String.length does.
     */
    public static Answer buildAnswer(String text, List<UploadBean> images, List<Link> links) {
        Answer answer = new Answer();
        StringBuilder answerText = new StringBuilder(text);
        int currentLength = text.length();
        List<Link> citeLinks = new ArrayList<>();

        for (int i = 0; i < CitedArticleCache.getCitedArticles().size(); i++) {
            final SearchInfo searchInfo = CitedArticleCache.getCitedArticles().get(i);
            Link link = new Link();
            link.setTargetId(searchInfo.getId());
            link.setTargetType(2);
            link.setText(searchInfo.getContent());
            String citePrefix = "\n" + MainApplication.getInstance().getString(R.string.format_answer_cite_article_sort, i + 1);

            // 添加引文序号
            link.setStartPosition(citePrefix.length() + currentLength);
            citePrefix += searchInfo.getContent();
            answerText.append(citePrefix);
            currentLength += citePrefix.length();
            citeLinks.add(link);
        }
        answer.setDescription(answerText.toString());
        answer.setLinks(citeLinks);
        answer.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
        answer.setLinkOthers(links);
        // Null images leave both picture lists unset. Otherwise file names and tokens are added in
        // the same order, so index i of each list describes the same upload.
        if (images != null) {
            List<String> tokens = new ArrayList<>();
            List<String> filenames = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                UploadBean uploadBean = images.get(i);
                filenames.add(uploadBean.getResult().getFileName());
                tokens.add(uploadBean.getResult().getFileToken());
            }
            answer.setPictures(filenames);
            answer.setPictureFileTokens(tokens);
        }
        return answer;
    }

    /**
     * Called from onCreate before initInputViews, so on first creation inputDialog is still null
     * here.
     */
    protected abstract void initContent();

    /**
     * Checked once at the end of onCreate; true makes createDetailsFragment's result replace the
     * details container's contents.
     */
    protected abstract boolean shouldShowDetails();

    /**
     * Fires for both a text send and an emoticon pick while the dialog still holds its text and
     * uploads, which subclasses read through the getters below.
     */
    protected abstract void onInputSent();

    protected void onInputShown() {

    }

    protected void onInputDismissed() {

    }

    private void bindDialogListeners() {
        inputDialog.setSendClickListener(new DialogInputFragment2.OnSendClickListener() {
            @Override
            public void onSend(String text, List<UploadBean> images) {
                // Empty text only shows a toast and keeps the dialog open, so onInputSent never
                // receives an empty text send.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(BottomInputActivity.this, getResources().getString(R.string.answer_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                chosenIndex = 0;
                // Must come before clearInput, because the subclass reads the typed text from the
                // dialog during this call.
                onInputSent();
                inputDialog.dismiss();
                inputDialog.clearInput();
                SoftKeyboardUtils.hideSoftKeyboard(inputEditText);
            }

            @Override
            public void onEmoticonPicked(int code) {
                // An emoticon pick sends at once without dismissing or clearing the dialog; the
                // code waits in chosenIndex for onInputSent.
                chosenIndex = code;
                onInputSent();
            }
        });
        inputDialog.setDismissListener(new DialogInputFragment2.OnDismissListener() {
            @Override
            public void onDismiss() {
                onInputDismissed();
            }
        });
        inputDialog.setChooseImageListener(new DialogInputFragment2.OnChooseImageListener() {
            @Override
            public void onChooseImages(int maxCount) {
                // photoSelector is created in initPhotoSelector, after these listeners are first
                // bound, but it exists before the user can tap to choose images.
                photoSelector.setMaxSelectCount(maxCount);
                photoSelector.showPhotoSourceDialogWithoutVideo();
            }
        });
    }

    protected Fragment createDetailsFragment() {
        return null;
    }

    public static void emptyHook() {
    }


    private void showDetailsFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_dairy_details_container, createDetailsFragment())
                .commit();
    }


    /**
     * The activity's own edit text is a non-focusable placeholder. Taps on the cover view open the
     * real dialog in comment mode, and taps on the emoji holder open it with the emoji panel.
     */
    private void initInputViews() {
        inputDialog = new DialogInputFragment2();
        inputEditText = findViewById(R.id.et_input_dialog);
        inputEditText.setFocusable(false);
        inputCover = findViewById(R.id.view_input_cover);
        inputCover.setVisibility(View.VISIBLE);
        inputCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
        findViewById(R.id.iv_emoji_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmojiInput();
            }
        });
        bindDialogListeners();
    }

    /**
     * Posts the answer asynchronously and touches no activity state, so it works from any caller.
     * On success it adds one to the local answer count and shows a success toast. It also shows
     * the server's extra text as a global toast when that text is non-empty. A failure only shows
     * the failure toast.
     */
    public static void submitAnswer(Question question, String text, List<UploadBean> uploads, List<Link> links) {
        // 回答问题
        Answer answer = buildAnswer(text, uploads, links);
        long questionId = question.getId();
        Services.questionService.submitAnswerOfQuestion(questionId, answer).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                UserUtils.addAnswerCount(1);
                ToastUtils.showToast(R.string.publish_comment_success);
                if (response.getExtra() != null
                        && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                ToastUtils.showToast(R.string.publish_comment_fail);
            }
        });
    }

    public void inflateAndAddView(int layoutResId) {
        View documentView = LayoutInflater.from(this).inflate(layoutResId, null);
        // Existing children are kept; the new view is added after them.
        detailsContainer.addView(documentView);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // The callerId argument is ignored.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotosSelected(List<String> photos, int callerId) {
        // Selected photos always go to the current dialog, and callerId is ignored.
        inputDialog.addImages(photos);
    }

    protected int getInputMode() {
        return inputMode;
    }

    protected int getChosenIndex() {
        return chosenIndex;
    }

    protected RelativeLayout getInputLayout() {
        return inputLayout;
    }

    protected String getInputText() {
        return inputDialog.getContentWithReply();
    }

    protected List<UploadBean> getPictures() {
        return inputDialog.getUploadBeans();
    }

    protected List<Link> getLinks() {
        return inputDialog.getLinks();
    }

    protected DiaryTopic getDiaryTopic() {
        return inputDialog.getThemeTopic();
    }

    protected void initPhotoSelector() {
        photoSelector = new SelectPhotoUtils(this, this);
        photoSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the photo selector before the superclass sees it.
        photoSelector.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_details2);
        inputLayout = findViewById(R.id.input_layout);
        detailsContainer = findViewById(R.id.fl_dairy_details_container);
        commentLayout = findViewById(R.id.ll_comment);
        commentCover = findViewById(R.id.ll_comment_cover);

        ViewGroup.LayoutParams layoutParams = inputLayout.getLayoutParams();
        // Fixes the bar height at 50dp, converted to pixels for the current density.
        layoutParams.height = ScreenUtil.dp2px(this, 50.0F);
        inputLayout.setLayoutParams(layoutParams);
        // Order matters: subclass content first, then the views that create and bind the dialog,
        // then the selector that the image listener uses.
        initContent();
        initInputViews();
        initPhotoSelector();
        if (shouldShowDetails()) {
            showDetailsFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void startCropActivity(Uri source, Uri dest) {
        final UCrop.Options options = new UCrop.Options();

        options.setHideBottomControls(true);

        UCrop.of(source, dest)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    public boolean isAllowImages() {
        return allowImages;
    }

    /**
     * Only hides the bar; true leaves the current visibility as it is, unlike setInputLayoutShown.
     */
    public void updateInputVisibility(boolean showInput) {
        if (!showInput) {
            inputLayout.setVisibility(View.GONE);
        }
    }

    public void setManuscriptId(long manuscriptId) {
        this.manuscriptId = manuscriptId;
    }

    public void setTargetEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
        targetType = TYPE_ENTERPRISE;
    }

    public void setTargetQuestion(Question question) {
        this.question = question;
        targetType = TYPE_QUESTION;
    }

    public void setAllowImages(boolean allowImages) {
        this.allowImages = allowImages;
    }

    protected void setInputLayoutShown(boolean shown) {
        inputLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setSendListener(OnInputBottomSend sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Opens a top-level comment dialog. It loads the draft saved under manuscriptId, or empty text
     * when there is none, starts on emoticon page 0 and clears the reply user. The theme button
     * shows only when allowImages is true.
     */
    public void showCommentInput() {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputEditText.setCursorVisible(true);
        inputMode = 0;
        Manuscript manuscript = MainApplication.getInstance().findManuscript(manuscriptId);
        if (manuscript != null) {
            inputDialog.setDraftText(manuscript.getContent());
        } else {
            inputDialog.setDraftText("");
        }
        inputDialog.setEmoticonPageIndex(0);
        inputDialog.setManuscriptId(manuscriptId);
        inputDialog.setReplyUserId(0L);
        inputDialog.setHintText(getResources().getString(R.string.comment));
        inputDialog.setShowEmojiOnResume(false);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    /**
     * Differs from showCommentInput in three ways: the mode comes from the caller, the emoticon
     * page starts at 1, and no draft text is set.
     */
    public void showInputWithMode(int mode) {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputEditText.setCursorVisible(true);
        inputMode = mode;
        inputDialog.setEmoticonPageIndex(1);
        inputDialog.setManuscriptId(manuscriptId);
        inputDialog.setReplyUserId(0L);
        inputDialog.setHintText(getResources().getString(R.string.comment));
        inputDialog.setShowEmojiOnResume(false);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    /**
     * Like showCommentInput, but the given id drives both the draft lookup and the dialog's
     * manuscript id; the manuscriptId field stays unchanged.
     */
    public void showCommentInputFor(long manuscriptId) {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputEditText.setCursorVisible(true);
        inputMode = 0;
        Manuscript manuscript = MainApplication.getInstance().findManuscript(manuscriptId);
        if (manuscript != null) {
            inputDialog.setDraftText(manuscript.getContent());
        } else {
            inputDialog.setDraftText("");
        }
        inputDialog.setEmoticonPageIndex(0);
        inputDialog.setManuscriptId(manuscriptId);
        inputDialog.setReplyUserId(0L);
        inputDialog.setHintText(getResources().getString(R.string.comment));
        inputDialog.setShowEmojiOnResume(false);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    /**
     * Sets reply mode, inputMode 1. The draft is looked up by userId and the hint is the reply
     * format filled with target. The reply user id is reset to 0 after setReplyTarget. Unlike the
     * comment variants, it sets neither a manuscript id nor the placeholder cursor.
     */
    public void showReplyToUser(String target, long userId) {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputMode = 1;
        Manuscript manuscript = MainApplication.getInstance().findManuscript(userId);
        if (manuscript != null) {
            inputDialog.setDraftText(manuscript.getContent());
        } else {
            inputDialog.setDraftText("");
        }
        inputDialog.setEmoticonPageIndex(0);
        inputDialog.setReplyTarget(target, userId);
        inputDialog.setReplyUserId(0L);
        String hint = String.format(getResources().getString(R.string.format_reply), target);
        inputDialog.setHintText(hint);
        inputDialog.setShowEmojiOnResume(false);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    /**
     * Same as showReplyToUser, except that replyUserId goes to the dialog in place of 0.
     */
    public void showReplyToComment(String target, long replyUserId, long userId) {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputMode = 1;
        Manuscript manuscript = MainApplication.getInstance().findManuscript(userId);
        if (manuscript != null) {
            inputDialog.setDraftText(manuscript.getContent());
        } else {
            inputDialog.setDraftText("");
        }
        inputDialog.setEmoticonPageIndex(0);
        inputDialog.setReplyTarget(target, userId);
        inputDialog.setReplyUserId(replyUserId);
        String hint = String.format(getResources().getString(R.string.format_reply), target);
        inputDialog.setHintText(hint);
        inputDialog.setShowEmojiOnResume(false);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    /**
     * Same setup as showCommentInput, except that the dialog is told to open its emoji panel when
     * it resumes.
     */
    public void showEmojiInput() {
        recreateInputDialog();
        inputDialog.show(getSupportFragmentManager(), "");
        inputEditText.setCursorVisible(true);
        inputMode = 0;
        Manuscript manuscript = MainApplication.getInstance().findManuscript(manuscriptId);
        if (manuscript != null) {
            inputDialog.setDraftText(manuscript.getContent());
        } else {
            inputDialog.setDraftText("");
        }
        inputDialog.setEmoticonPageIndex(0);
        inputDialog.setManuscriptId(manuscriptId);
        inputDialog.setReplyUserId(0L);
        inputDialog.setHintText(getResources().getString(R.string.comment));
        inputDialog.setShowEmojiOnResume(true);
        inputDialog.setThemeButtonVisible(allowImages);

        onInputShown();
    }

    public interface OnInputBottomSend {
        void onSend();
    }
}
