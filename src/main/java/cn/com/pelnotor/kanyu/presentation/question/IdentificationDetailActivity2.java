/*
 * Shows a swipeable pager of questions where each page is either an advertising fragment or a
 * detail fragment, and drives the title-bar menu and bottom input box for whichever page is
 * current. The list comes either from a shared QuestionModel looked up by the "modelId" extra and
 * opened at "position", or from a single id-only Question built from the "questionId" extra. The
 * adapter's setPrimaryItem keeps currentFragment pointing at the visible page, and the menu,
 * delete confirmation and answer or reply submission all read the question from it. Reaching the
 * last page asks the model for more items, which arrive as a QuestionPageModelEvent on EventBus
 * and are appended before the adapter is notified. Leaving with Back posts the current index
 * together with the model id.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.CitedArticleCache;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.QuestionPositionEvent;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.model.ModelManager;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.SearchInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.Answer;
import zenvavik.service.Services;

/**
 * 问答详情页 可以切换多个问题
 */

public class IdentificationDetailActivity2 extends BottomInputActivity implements
        ViewPager.OnPageChangeListener {

    @BindView(R.id.question_detail_viewPager)
    ViewPager questionDetailViewPager;

    /**
     * Backing list for the pager; it is filled in onCreate and afterwards only grows, through
     * items appended from model events.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Visible page as reported by the adapter; it stays null until the first page becomes primary,
     * and until then the menu does nothing.
     */
    private Fragment currentFragment;
    /**
     * Shared list model resolved from the "modelId" extra; null when the screen was opened by
     * question id, which disables loading more pages and the position event on Back.
     */
    private QuestionModel questionModel;
    private QuestionDetailAdapter detailAdapter;

    @Override
    public void onRightClick() {
        super.onRightClick();

        // 获取当前问题的内容
        if (currentFragment == null) {
            return;
        }
        // Both fragment types expose getQuestion; if the page is neither type or has no question,
        // no menu is shown.
        Question newsBean = null;
        if (currentFragment instanceof IdentificationDetailsFragment2) {
            newsBean = ((IdentificationDetailsFragment2) currentFragment).getQuestion();
        }
        if (currentFragment instanceof IdentificationAdFragment) {
            newsBean = ((IdentificationAdFragment) currentFragment).getQuestion();
        }
        if (newsBean == null) {
            return ;
        }
        final long identifyId = newsBean.getId();

        final String description = newsBean.getDescription();
        final Question finalNewsBean = newsBean;
        final User user = newsBean.getUser();
        // Writes this question into SaveShareUtil's static share fields before the menu is built;
        // being static, they keep whatever the last opened menu wrote.
        SaveShareUtil.shareType = 4;
        SaveShareUtil.shareId = identifyId;
        BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, buildMenuItems(newsBean));
        if (finalNewsBean != null) {
            bottomMenu.setShareInfo(new ShareInfo(finalNewsBean));
        }

        bottomMenu.setOnSettingItemClickListener(
                new BottomMenu.OnSettingItemClickListener() {
                    @Override
                    public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                        if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) { // 举报

                            if (!UserUtils.isStoredFlagEnabled()) { // 未登录，去登录
                                DialogUtils.showLoginNecessaryDialog(IdentificationDetailActivity2.this);

                                return;
                            }
                            // Target type 1 with the question id, the same type the collect and
                            // uncollect calls below pass.
                            RemoteModule.openReport(IdentificationDetailActivity2.this, 1, identifyId);
                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.DELETE) { // 删除 出现二次确认对话框
                            confirmDelete(identifyId);
                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) { // 收藏
                            RemoteModule.collectWithCallback(
                                    IdentificationDetailActivity2.this, 1, identifyId,
                                    new RemoteModule.OnRequestResultListener() {
                                        @Override
                                        public void onResult(boolean success) {
                                            // The follow flag mirrors the request result, and
                                            // buildMenuItems reads it next time to offer
                                            // COLLECTION or CANCEL_COLLECTION.
                                            finalNewsBean.getVote().setFollowed(success);
                                        }
                                    });

                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) { // 取消收藏
                            RemoteModule.deleteCollectionByType(
                                    IdentificationDetailActivity2.this, 1, identifyId,
                                    new RemoteModule.OnRequestResultListener() {
                                        @Override
                                        public void onResult(boolean success) {
                                            // Cleared whatever the result, so the next menu offers
                                            // COLLECTION.
                                            finalNewsBean.getVote().setFollowed(false);
                                        }
                                    });

                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) { // 引用
                            ToastUtils.showToast("已复制");
                            copyAndShareLink(description, identifyId, user.getNickname());
                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) { // 转发

                            copyAndShareLink(description, identifyId, user.getNickname());
                            // The link is copied and stored app-wide first, then the publisher is
                            // opened through launchDiaryFromLink.
                            PublishActivityV2.launchDiaryFromLink(IdentificationDetailActivity2.this);
                        }
                    }
                });

        bottomMenu.show();
    }

    /**
     * 构建菜单项
     *
     * @return 视情况返回菜单
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems(Question question) {
        if (question == null) {
            return null;
        }
        // A non-null question always yields four items in fixed order: collect toggle, delete or
        // report, links, repost. For example a followed question owned by the current user gives
        // CANCEL_COLLECTION, DELETE, LINKS, REPOST.
        List<BottomMenu.BOTTOM_MENU_ITEM> bottomItems = new ArrayList<>();
        if (question.getVote().isFollowed()) {
            bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        // Owners get delete; everyone else gets report in that slot.
        if (UserUtils.isCurrentUser(question.getUserId())) {
            bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.DELETE);
        } else {
            bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }

        // 添加公共菜单项
        bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        bottomItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return bottomItems;
    }

    /**
     * 删除问答
     *
     * @param questionId 问答ID
     */
    private void deleteQuestion(final long questionId) {
        // On success posts a DELETE IdentificationHandlerEvent with the id for any subscribers,
        // then closes this screen; on failure the screen stays open and nothing is shown here.
        RemoteModule.deleteQuestion(questionId, new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // 发送删除事件
                    EventBus.getDefault().post(
                            new IdentificationHandlerEvent(HANDLER.DELETE, questionId));

                    IdentificationDetailActivity2.this.finish();
                }
            }
        });
    }

    /**
     * Creates a new fragment per position from the shared questions list; as a state adapter it
     * may destroy off-screen fragments and call getItem again for them later.
     */
    class QuestionDetailAdapter extends FragmentStatePagerAdapter {

        public QuestionDetailAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Question question = questions.get(position);
            // Ad questions get the ad fragment; all others get the detail fragment, keyed by
            // question id.
            if (question.isShowAdvertising()) {
                return IdentificationAdFragment.newInstance(question);
            } else {
                return IdentificationDetailsFragment2.newInstance(question.getId(), question);
            }

        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The only place currentFragment changes; a primary page of any other type leaves the
            // previous value in place.
            if (object instanceof IdentificationDetailsFragment2) {
                currentFragment = (IdentificationDetailsFragment2) object;
            }
            if (object instanceof IdentificationAdFragment) {
                currentFragment = (IdentificationAdFragment) object;
            }

        }
    }

    @Override
    public int getTitleResId() {
        return R.string.detail;
    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Opens over a QuestionModel registered with ModelManager; position indexes that model's
     * items.
     */
    public static void startAtPosition(Context context, int modelId, int position) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity2.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
     */
    public static void startNewTask(Context context, long questionId) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity2.class);
        intent.putExtra("questionId", questionId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start20(Context context, long questionId) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity2.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);
        // The layout must be inflated before ButterKnife.bind so the pager view can be found.
        inflateAndAddView(R.layout.activity_question_detailv2);
        ButterKnife.bind(this);

        int modelId = getIntent().getIntExtra("modelId", -1);
        int position = getIntent().getIntExtra("position", 0);
        questionModel = (QuestionModel) ModelManager.getInstance().getModel(modelId);
        // With a model, the pager shows its current items and the manuscript id is set from the
        // starting question.
        if (questionModel != null) {
            List<Question> items = questionModel.getItems();
            if (items != null) {
                questions.addAll(items);
                setManuscriptId(questions.get(position).getId());
            }
        } else {
            // Without a model, one id-only placeholder Question is paged; a missing or zero id
            // leaves the list empty.
            long questionId = getIntent().getLongExtra("questionId", 0);
            if (questionId != 0) {
                Question question = new Question();
                question.setId(questionId);
                questions.add(question);
            }
        }
        // The adapter is attached only after questions is filled, so getCount is correct on the
        // first layout.
        detailAdapter = new QuestionDetailAdapter(getSupportFragmentManager());
        questionDetailViewPager.setAdapter(detailAdapter);
        questionDetailViewPager.setCurrentItem(position);
        questionDetailViewPager.addOnPageChangeListener(this);
        // Registers for model page events; onDestroy unregisters only if still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent does not change the list; it only reloads the visible detail page.
        if (currentFragment instanceof IdentificationDetailsFragment2) {
            ((IdentificationDetailsFragment2) currentFragment).reload();
        }
    }

    private Answer buildAnswer(String answer) {
        Answer answerCmd = new Answer();
        int index = getChosenIndex();
        // Index 0 builds a text answer; any other chosen index sends a custom emoji instead.
        if (index == 0) {
            StringBuilder builder = new StringBuilder(answer);
            int textLength = answer.length();
            List<Link> links = new ArrayList<Link>();
            for (int i = 0; i < CitedArticleCache.getCitedArticles().size(); i++) {
                SearchInfo searchInfo = CitedArticleCache.getCitedArticles().get(i);
                Link link = new Link();
                link.setTargetId(searchInfo.getId());
                link.setTargetType(2);
                link.setText(searchInfo.getContent());
                // Each cited article is appended as a newline, a numbered label and its content,
                // and its link starts right after the label. For example, answer "ab" (length 2)
                // with one article "xyz" and a label of 4 characters gives a 5-character format,
                // startPosition 7, and textLength becomes 2 + 5 + 3 = 10 for the next article.
                String format = "\n" + getResources().getString(R.string.format_answer_cite_article_sort, i + 1);
                link.setStartPosition(textLength + format.length());
                String linkText = format + searchInfo.getContent();
                builder.append(linkText);
                textLength += linkText.length();

                links.add(link);
            }
            answerCmd.setDescription(builder.toString());
            answerCmd.setLinks(links);

            answerCmd.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
            List<UploadBean> pictures = getPictures();
            // Names and tokens are filled in the same order, so index i of each list belongs to
            // the same picture.
            if (pictures != null) {
                List<String> fileNames = new ArrayList<>();
                List<String> fileTokens = new ArrayList<>();
                for (int i = 0; i < pictures.size(); i++) {
                    UploadBean uploadBean = pictures.get(i);
                    fileNames.add(uploadBean.getResult().getFileName());
                    fileTokens.add(uploadBean.getResult().getFileToken());
                }
                answerCmd.setPictures(fileNames);
                answerCmd.setPictureFileTokens(fileTokens);

            }
            answerCmd.setLinkOthers(getLinks());
        } else {
            // The emoji answer carries only the chosen index as a string and the region code;
            // text, cited articles, pictures and links are not sent.
            answerCmd.setCustomEmojis(String.valueOf(getChosenIndex()));
            answerCmd.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
        }

        return answerCmd;
    }

    @Override
    protected void onInputSent() {
        // Mode 0 answers the question on the page; any other mode replies to the manuscript held
        // by the input dialog.
        if (getInputMode() == 0) {
            submitAnswer();
        } else {
            submitReply();
        }
    }

    //发送回复
    private void submitReply() {
        // Input is sent only while a detail page is visible; on ad pages it is ignored.
        if (currentFragment instanceof IdentificationDetailsFragment2) {
            String answer = getInputText();

            // The reply target is the input dialog's manuscript id, not the id of the page's
            // question.
            Services.questionService.replyAnswer(inputDialog.getManuscriptId(), buildAnswer(answer)).enqueue(new ListenerCallback<Response<String>>() {
                @Override
                public void onResponse(Response<String> response) {
                    // Reloads whatever page is current when the response arrives, which can differ
                    // from the page that sent the reply.
                    UserUtils.addAnswerCount(1);
                    if (currentFragment instanceof IdentificationDetailsFragment2) {
                        ((IdentificationDetailsFragment2) currentFragment).reload();
                    }
                    // Only the reply path notifies sendListener.
                    if (sendListener != null) sendListener.onSend();
                    // Server-supplied extra text, when present and non-empty, is shown as a global
                    // toast.
                    if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                        showGlobalToast(response.getExtra().getText());
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // On error the answer count and page are left unchanged.
                    NetWorkErrorUtils.handleError(error);
                }
            });
        }
    }

    //回答
    private void submitAnswer() {
        if (currentFragment instanceof IdentificationDetailsFragment2) {
            String answer = getInputText();
            Answer answerCommand = buildAnswer(answer);
            // Answers go to the visible question's own id.
            long questionId = ((IdentificationDetailsFragment2) currentFragment).getQuestion().getId();
            Services.questionService.submitAnswerOfQuestion(questionId, answerCommand).enqueue(new ListenerCallback<Response<String>>() {
                @Override
                public void onResponse(Response<String> response) {
                    UserUtils.addAnswerCount(1);

                    if (currentFragment instanceof IdentificationDetailsFragment2) {
                        ((IdentificationDetailsFragment2) currentFragment).reload();
                    }
                    if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                        showGlobalToast(response.getExtra().getText());
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    NetWorkErrorUtils.handleError(error);
                }
            });
        }
    }

    /**
     * 复制链接并保存到全局
     *
     * @param content 内容
     * @param id      问答id
     * @param author  作者名称
     */
    private void copyAndShareLink(String content, Long id, String author) {
        // Newlines are removed, then text over 11 characters keeps its first 11 plus "..."; for
        // example "abc\ndefghijklm" (13 characters after removal) becomes "abcdefghijk...".
        String contents = content.replace("\n", "");
        if (contents.length() > 11) {
            contents = contents.substring(0, 11) + "...";
        }
        // The link text joins the 鉴定 label, the author and the snippet with "||", under link type
        // 6.
        String linkObj = "鉴定" + "||" + author + "||";
        Link link = new Link(id, 6, linkObj + contents);
        link.setTargetAuthor(author);
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        // Besides the clipboard text, the Link object is kept on the application instance.
        MainApplication.getInstance().setLink(link);
    }

    /**
     * 二次确认 确认删除问答
     */
    private void confirmDelete(final long questionId) {
        String content = getResources().getString(R.string.dialog_identify_delete_content);
        Question question = null;
        if (currentFragment instanceof IdentificationDetailsFragment2) {
            question = ((IdentificationDetailsFragment2) currentFragment).getQuestion();
        }
        if (currentFragment instanceof IdentificationAdFragment) {
            question = ((IdentificationAdFragment) currentFragment).getQuestion();
        }
        // Reward questions get the coin-specific warning text instead of the default.
        if (question != null && question.isReward()) {
            content = getResources().getString(R.string.dialog_identify_delete_content_coin);
        }

        // Empty title; the cancel and dismiss handlers do nothing, so only the confirm button
        // deletes.
        DialogUtils.showConfirmDialogOnDismiss(
                IdentificationDetailActivity2.this, "", content,
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel), R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteQuestion(questionId);
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent event) {
        // Only events for the model this screen was opened from are handled; events with an error
        // are ignored.
        if (questionModel != null && event.getModelId() == questionModel.getModelId()) {
            if (event.getError() == null) {
               List<Question> questionList =event.getItems();
                // New items go after the existing ones, so pages already shown keep their
                // positions.
                questions.addAll(questionList);
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super.onBackPressed, with the pager's current index and the model id.
        if (questionModel != null) {//发送当前位置
            EventBus.getDefault().post(new QuestionPositionEvent(questionDetailViewPager.getCurrentItem(), questionModel.getModelId()));
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void onPageScrollStateChanged(int status) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the last index triggers the next load; for example with 10 questions,
        // selecting index 9.
        if (questionModel != null && position == questions.size() - 1) {//滑动到最后一页时加载下一页
            questionModel.loadMore();
        }
        // Ad pages hide the input box and title bar and use a black status bar; other pages show
        // both and use white.
        boolean showAdvertising = questions.get(position).isShowAdvertising();
        setInputLayoutShown(!showAdvertising);
        setTitleBarVisible(!showAdvertising);
        setStatusBarColor(showAdvertising ? R.color.black : R.color.white);
        // The manuscript id follows the selected page, so input sent later targets that question.
        setManuscriptId(questions.get(position).getId());
    }

}
