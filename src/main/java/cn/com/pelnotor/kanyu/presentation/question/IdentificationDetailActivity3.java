/*
 * Shows one identification question fetched by id. A header is bound through a view holder, and a
 * two-page pager holds a comments tab and an information tab; the inherited bottom input sends
 * answers, replies or bounty results. onCreate reads the id, binds views and calls loadQuestion.
 * Each successful load rebinds the header, then either builds the tabs once or pushes the new
 * question into the existing fragments. Comment-loading progress arrives as an EventBus event that
 * reveals the content and input bar, and most write actions end by calling loadQuestion again.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.CitedArticleCache;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.IdentificationLoadingCommentEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.dialog.AlertDialogFragment;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Pending;
import zenvavik.bean.Question;
import zenvavik.bean.SearchInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.AddIdentify;
import zenvavik.bean.post.Answer;
import zenvavik.service.Services;

public class IdentificationDetailActivity3 extends BottomInputActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra under which the start methods store the question id that onCreate reads back.
     */
    private static final String QUESTION_ID_KEY = "questionId";
    /**
     * Request codes that onActivityResult uses to tell an edit-info result from a classification
     * result.
     */
    private static final int REQUEST_EDIT_INFO = 54;
    private static final int REQUEST_CLASSIFY = 55;
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private IdentificationDetailsFragment4 detailsFragment;
    /**
     * Titles and their count drive the adapter's page count and the pager's offscreen limit, so
     * they must match the fragments built in setupTabs in number and order.
     */
    private String[] tabTitles = {"评论", "信息"};
    /**
     * Stays null until the first successful load; setupTabs uses that null check to build the
     * pages only once.
     */
    private List<Fragment> fragments;
    /**
     * Set to -1 when the launching intent carries no id.
     */
    private Long questionId;
    private IdentificationDetailViewHolder2 detailViewHolder;
    private SmartRefreshLayout refreshLayout;
    /**
     * Latest question payload; null until the first successful load and replaced on every reload.
     */
    private Question question2;
    /**
     * Set when the user confirms adopting a pending item, and read by submitBountyAnswer to attach
     * its bounty id.
     */
    private Pending pendingBounty;
    private LoadStateView loadStateView;
    private IdentificationInformationFragment informationFragment;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a context that is not an
     * activity.
     */
    public static void startNewTask(Context context, long id) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity3.class);
        intent.putExtra(QUESTION_ID_KEY, id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startNewTask but without flags, so the caller's context must be able to start
     * activities itself.
     */
    public static void start21(Context context, long id) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity3.class);
        intent.putExtra(QUESTION_ID_KEY, id);
        context.startActivity(intent);
    }

    /**
     * Fetches the question by id. On a non-null payload it binds the header, re-attaches the
     * header click handlers and builds or refreshes the tabs; a null payload leaves the screen
     * unchanged. A success does not end the pull-to-refresh here, because
     * onIdentificationLoadingCommentEvent does that when the comments report their state.
     */
    private void loadQuestion() {
        Services.questionService.getQuestionByIdV2(questionId).enqueue(new ListenerCallback<Response<Question>>() {
            @Override
            public void onResponse(Response<Question> response) {
                if (response.getPayload() != null) {
                    question2 = response.getPayload();
                    detailViewHolder.bind(question2);
                    detailViewHolder.setVoteClick();
                    detailViewHolder.setTopLongClick();
                    detailViewHolder.setCommentClick();
                    // Passes this activity and REQUEST_CLASSIFY so the chosen classification
                    // returns through onActivityResult.
                    detailViewHolder.setClassificationClick(IdentificationDetailActivity3.this, REQUEST_CLASSIFY);
                    setupTabs();
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                // Ends the refresh as failed and swaps in the error state with a message derived
                // from the error.
                refreshLayout.finishRefresh(false);
                String errorMessage = NetWorkErrorUtils.getErrorMessage(e);
                loadStateView.showState(LoadStateView.TYPE.ERROR);
                loadStateView.setErrorTip(errorMessage);
            }
        });
    }

    @Override
    protected void initContent() {

    }

    /**
     * Input mode 0: posts a plain answer built from the input. On success it bumps the local
     * answer count, reloads the question and shows any text the server returned in the response
     * extra.
     */
    private void submitAnswer() {
        Answer answer = buildAnswer(getInputText());
        Services.questionService.submitAnswerOfQuestion(questionId, answer).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                UserUtils.addAnswerCount(1);
                loadQuestion();
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                NetWorkErrorUtils.handleError(e);
            }
        });
    }

    /**
     * Input mode 2: same flow as submitAnswer, but if a pending item was confirmed its bounty id
     * is attached; with none chosen the request matches a plain answer.
     */
    private void submitBountyAnswer() {
        Answer answer = buildAnswer(getInputText());
        if (pendingBounty != null) {
            answer.setBountyId(pendingBounty.getBountyId());
        }
        Services.questionService.submitAnswerOfQuestion(questionId, answer).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                UserUtils.addAnswerCount(1);
                loadQuestion();
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                NetWorkErrorUtils.handleError(e);
            }
        });
    }

    /**
     * Input mode 1: replies to the manuscript id held by the input dialog rather than to the
     * question, and on success also notifies sendListener after reloading.
     */
    private void submitReplyAnswer() {
        Services.questionService.replyAnswer(inputDialog.getManuscriptId(), buildAnswer(getInputText())).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                UserUtils.addAnswerCount(1);
                loadQuestion();
                if (sendListener != null) {
                    sendListener.onSend();
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                NetWorkErrorUtils.handleError(e);
            }
        });
    }

    /**
     * The first call creates the comments and information fragments in tab-title order and wires
     * the pager and tab layout. Later calls hand the new question to both fragments and reload the
     * first comment page.
     */
    private void setupTabs() {
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
            detailsFragment = IdentificationDetailsFragment4.newInstanceForCommentAndQuestion(questionId, question2);
            detailsFragment.setLoadingListener((isLoading, error) -> {
            });
            fragments.add(detailsFragment);
            informationFragment = IdentificationInformationFragment.newInstance(question2);
            fragments.add(informationFragment);
            tabAdapter = new TabAdapter(getSupportFragmentManager());
            viewPager.setAdapter(tabAdapter);
            viewPager.setCurrentItem(0, false);
            // A limit equal to the page count (2) keeps both pages in memory, so the setQuestion
            // calls in the else branch reach live fragments.
            viewPager.setOffscreenPageLimit(tabTitles.length);
            viewPager.addOnPageChangeListener(this);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            detailsFragment.setQuestion(question2);
            detailsFragment.loadPage(0);
            informationFragment.setQuestion(question2);
        }
    }

    /**
     * Chosen index 0 means a text answer; any other index is sent as a custom emoji with only the
     * region code. A text answer appends each cited article after the typed text and records a
     * link whose start position is the offset of that article's content in the final description.
     */
    private Answer buildAnswer(String text) {
        Answer answer = new Answer();
        if (getChosenIndex() == 0) {
            StringBuilder sb = new StringBuilder(text);
            int startPosition = text.length();
            List<Link> linkList = new ArrayList<Link>();
            //引用数据
            for (int i = 0; i < CitedArticleCache.getCitedArticles().size(); i++) {
                SearchInfo searchInfo = CitedArticleCache.getCitedArticles().get(i);
                Link link = new Link();
                link.setTargetId(searchInfo.getId());
                link.setTargetType(2);
                link.setText(searchInfo.getContent());
                String head = "\n" + getResources().getString(R.string.format_answer_cite_article_sort, i + 1);
                link.setStartPosition(startPosition + head.length());
                String number = head + searchInfo.getContent();
                sb.append(number);
                startPosition += number.length();
                linkList.add(link);
            }
            answer.setDescription(sb.toString());
            answer.setLinks(linkList);
            //地区码
            answer.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
            //图片
            List<UploadBean> pics = getPictures();
            // No pictures leaves both picture fields unset. Otherwise file names and file tokens
            // are built as parallel lists, so index i of each refers to the same upload.
            if (pics != null) {
                List<String> picList = new ArrayList<String>();
                List<String> fileTokens = new ArrayList<String>();
                for (int i = 0; i < pics.size(); i++) {
                    UploadBean uploadBean = pics.get(i);
                    picList.add(uploadBean.getResult().getFileName());
                    fileTokens.add(uploadBean.getResult().getFileToken());
                }
                answer.setPictures(picList);
                answer.setPictureFileTokens(fileTokens);
            }
            //其它链接
            List<Link> links = getLinks();
            answer.setLinkOthers(links);
        } else {//发送表情
            // The emoji is sent as the decimal string of the chosen index.
            answer.setCustomEmojis(String.valueOf(getChosenIndex()));
            answer.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
        }
        return answer;
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    /**
     * The bus is registered before loadQuestion so events raised by the fragments are not missed.
     * Views are bound before the load because its callbacks use them, and the input bar stays
     * hidden until the comment-loading event shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateAndAddView(R.layout.activity_question_detailv4);
        EventBus.getDefault().register(this);
        questionId = getIntent().getLongExtra(QUESTION_ID_KEY, -1);
        setManuscriptId(questionId);
        setInputLayoutShown(false);
        bindViews();
        loadQuestion();
        setupListeners();
    }

    /**
     * Must run after bindViews, since it uses detailViewHolder. Pull-to-refresh simply reloads the
     * question.
     */
    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadQuestion();
            }
        });
        detailViewHolder.setItemLongClick();
        detailViewHolder.setOnItemClickListener(pending -> confirmAdoptPending(pending));
    }

    /**
     * 确认去发布鉴定结果
     */
    private void confirmAdoptPending(Pending pending) {
        DialogUtils.showAlertFragment("提示", "是否确认去发布鉴定结果", new AlertDialogFragment.ConformListener() {
            @Override
            public void onClick() {
                IdentificationDetailActivity3.this.pendingBounty = pending;
                showInputWithMode(2);
            }
        });
    }

    /**
     * Only looks up views and creates the header holder; no data is bound until loadQuestion
     * succeeds.
     */
    private void bindViews() {
        View view = findViewById(R.id.question_detail_layout);
        tabLayout = (XTabLayout) findViewById(R.id.question_detail_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.question_detail_viewPager);
        detailViewHolder = new IdentificationDetailViewHolder2(view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.question_refresh_layout);
        loadStateView = (LoadStateView) findViewById(R.id.question_loadStateView);
    }

    /**
     * Only RESULT_OK results act. An edit reloads the question, and a classification submits the
     * returned name and level as an identify option.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_INFO) {
            loadQuestion();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CLASSIFY) {
            submitIdentifyOption(data.getStringExtra(ClassificationListActivity.EXTRA_NAME),
                    data.getStringExtra(ClassificationListActivity.EXTRA_LEVEL));
        }
    }

    /**
     * Uses question2's id, which is set by then because the classification click is only wired
     * after a successful load. On success the question is reloaded so the new option appears.
     */
    private void submitIdentifyOption(String plantName, String level) {
        AddIdentify identify = new AddIdentify();
        identify.setQuestionId(question2.getId());
        identify.setPlantName(plantName);
        identify.setLevel(level);
        Services.questionService.addIdentifyOption(question2.getId(), identify).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                loadQuestion();
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                NetWorkErrorUtils.handleError(e);
            }
        });
    }

    /**
     * The isRegistered check keeps unregister from running for an object that is not on the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Ends the refresh with the event's loading flag. A finished load with an error shows the
     * error state. Every other case, including while loading is still true, hides the load-state
     * view, shows the content and input bar, and sets the right-hand menu icon.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIdentificationLoadingCommentEvent(IdentificationLoadingCommentEvent event) {
        if (event == null) {
            return;
        }
        refreshLayout.finishRefresh(event.getLoading());
        if (!event.getLoading() && event.getError() != null) {
            String errorMessage = NetWorkErrorUtils.getErrorMessage(event.getError());
            loadStateView.showState(LoadStateView.TYPE.ERROR);
            loadStateView.setErrorTip(errorMessage);
        } else {
            if (detailsFragment != null) {
                detailsFragment.showLoading(false);
            }
            loadStateView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            setInputLayoutShown(true);
            showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);
        }
    }

    /**
     * Any single-identification change triggers a full reload of the question.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent event) {
        loadQuestion();
    }

    /**
     * Routes the sent input by mode: 0 plain answer, 1 reply, 2 bounty answer; any other mode
     * sends nothing.
     */
    @Override
    protected void onInputSent() {
        if (getInputMode() == 0) {
            submitAnswer();
        } else if (getInputMode() == 1) {
            submitReplyAnswer();
        } else if (getInputMode() == 2) {
            submitBountyAnswer();
        }
    }

    /**
     * Serves the fragments built in setupTabs, but takes its count and titles from tabTitles, so
     * both lists must stay the same length.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The pager calls these because setupTabs registers this activity as its page-change listener;
     * no page event needs handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * Returns null for a null question. Otherwise it offers collect or uncollect by the follow
     * flag; the owner gets delete, plus edit unless the question's state is 3, and everyone else
     * gets report. Links and repost are always added. Example: a non-owner who does not follow the
     * question gets COLLECTION, REPORT, LINKS, REPOST.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems(Question question) {
        if (question == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> list = new ArrayList<BottomMenu.BOTTOM_MENU_ITEM>();
        if (question.getVote().isFollowed()) {
            list.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            list.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        if (UserUtils.isCurrentUser(question.getUserId())) {
            list.add(BottomMenu.BOTTOM_MENU_ITEM.DELETE);
            if (question2 != null && question2.getState() != 3) {
                list.add(BottomMenu.BOTTOM_MENU_ITEM.EDITOR);
            }
        } else {
            list.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }
        list.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        list.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return list;
    }

    /**
     * Sets the static share type and id before building the menu, so a share started from the menu
     * is tagged with this question. The menu is rebuilt on each click and so reflects the current
     * follow flag.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        String description = question2.getDescription();
        SaveShareUtil.shareType = 4;
        SaveShareUtil.shareId = questionId;
        BottomMenu menu = DialogUtils.createBottomMenu(this, buildMenuItems(question2));
        if (question2 != null) {
            menu.setShareInfo(new ShareInfo(question2));
        }
        menu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
            @Override
            public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
                    // Reporting needs the stored flag checked by UserUtils; without it a login
                    // prompt is shown instead.
                    if (!UserUtils.isStoredFlagEnabled()) {
                        DialogUtils.showLoginNecessaryDialog(IdentificationDetailActivity3.this);
                    } else {
                        RemoteModule.openReport(IdentificationDetailActivity3.this,
                                1, questionId);
                    }
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.DELETE) {
                    confirmDelete(questionId);
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                    RemoteModule.collectWithCallback(IdentificationDetailActivity3.this,
                            1, questionId, new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean success) {
                                    // The follow flag takes the request's success value, so a
                                    // failed collect leaves it false.
                                    question2.getVote().setFollowed(success);
                                }
                            });
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                    RemoteModule.deleteCollectionByType(IdentificationDetailActivity3.this,
                            1, questionId, new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean success) {
                                    // Clears the flag whatever the result of the request.
                                    question2.getVote().setFollowed(false);
                                }
                            });
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
                    ToastUtils.show("已复制");
                    shareLinkToClipboard(description, questionId);
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.EDITOR) {
                    EditInformationActivity.start(IdentificationDetailActivity3.this, REQUEST_EDIT_INFO, question2);
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
                    // Repost copies the link first, so the link is already stored on the
                    // application when the publisher opens.
                    shareLinkToClipboard(description, questionId);
                    PublishActivityV2.launchDiaryFromLink(IdentificationDetailActivity3.this);
                }
            }
        });
        menu.show();
    }

    /**
     * Builds a shareable link text from the question's description. Newlines are removed and
     * anything over 11 characters is cut to 11 plus "..."; a 15-character description becomes its
     * first 11 characters followed by "...". The first picture's medium URL is attached when
     * pictures exist. The link is copied to the clipboard and also stored on the application
     * instance.
     */
    private void shareLinkToClipboard(String description, Long id) {
        String text = description.replace("\n", "");
        if (text.length() > 11) {
            text = text.substring(0, 11) + "...";
        }
        String head = "鉴定||" + question2.getUser().getNickname() + "||";
        Link link = new Link(id, 6, head + text);
        link.setTargetAuthor(question2.getUser().getNickname());

        List<PictureInfo> pictureInfos = question2.getPictureInfos();
        if (pictureInfos != null && pictureInfos.size() != 0) {
            link.setTargetPicture(pictureInfos.get(0).getMediumUrl());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * Reward questions get a different message. Cancel and dismiss do nothing; only the confirm
     * button deletes.
     */
    private void confirmDelete(long id) {
        String tips = getResources().getString(R.string.dialog_identify_delete_content);
        if (question2 != null && question2.isReward()) {
            tips = getResources().getString(R.string.dialog_identify_delete_content_coin);
        }
        DialogUtils.showConfirmDialogOnDismiss(IdentificationDetailActivity3.this, "", tips,
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteQuestion(id);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * On success it posts a DELETE event carrying the id before closing the screen; on failure the
     * screen stays open.
     */
    private void deleteQuestion(long id) {
        RemoteModule.deleteQuestion(id, new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    EventBus.getDefault().post(new IdentificationHandlerEvent(HANDLER.DELETE, id));
                    finish();
                }
            }
        });
    }

    /**
     * Puts no question id in the intent. With CLEAR_TOP and SINGLE_TOP an existing instance
     * receives onNewIntent, which only calls super, so it keeps its loaded question; a new
     * instance would read an id of -1.
     */
    public static void startClearTop(Context context) {
        Intent intent = ActivityUtils.createActivityIntent(context, IdentificationDetailActivity3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.detail;
    }

    /**
     * Left empty, so calls to hide loading have no effect on this screen.
     */
    @Override
    public void hideLoading(int callerId) {

    }
}
