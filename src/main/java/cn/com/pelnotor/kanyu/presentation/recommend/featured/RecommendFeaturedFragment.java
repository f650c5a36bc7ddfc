/*
 * Builds and pages a mixed-row feed for a recommendation or diary list, with the request chosen by
 * pageType. Each load starts a fresh items3 list, and every callback compares the list it captured
 * with items3, so results from an older load are dropped. For the FEATURE first page, a chain of
 * requests appends banner, video, headline and team sections before the feature rows, then hands
 * the whole list to handleLoadResultReset; later pages fetch only feature rows. EventBus handlers,
 * registered only while the view exists, patch rows in place: diary replacements and deletions,
 * comment reloads, and video counters on videoDiary.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.featured;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.CommentToDiaryListEvent;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.events.DiaryCommentToDiaryListEvent;
import cn.com.pelnotor.kanyu.events.DiaryHandlerEvent;
import cn.com.pelnotor.kanyu.events.DiaryItemUpdateEvent;
import cn.com.pelnotor.kanyu.events.FindDiaryBadgeEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.LoveVideoEvent;
import cn.com.pelnotor.kanyu.events.MyColletionDiaryBean;
import cn.com.pelnotor.kanyu.events.MyColletionDiaryEmptyBean;
import cn.com.pelnotor.kanyu.events.ScrollEvent;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.events.TopicRefreshEvent;
import cn.com.pelnotor.kanyu.events.UpdateTargetDiaryEvent;
import cn.com.pelnotor.kanyu.events.VideoCollectionEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentPublishSuccessEvent;
import cn.com.pelnotor.kanyu.events.VideoPlayEvent;
import cn.com.pelnotor.kanyu.events.VideoShareSuccessEvent;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendCategorySwitch;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendSearch;
import cn.com.pelnotor.kanyu.presentation.recommend.SmoothScrollable;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.BannerBean;
import zenvavik.bean.Comment;
import zenvavik.bean.ContributionRecommend;
import zenvavik.bean.Diary;
import zenvavik.bean.Headline;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Question;
import zenvavik.bean.Recommend;
import zenvavik.bean.RecommendFeature;
import zenvavik.bean.SpeciesClassify;
import zenvavik.bean.Team;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.CommentContent;
import zenvavik.bean.post.WikiEdit;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.util.LogUtil;

/**
 * @describe 精选
 */

public class RecommendFeaturedFragment extends BasePageableFragment<MultiItemBean> implements SmoothScrollable, RecommendCategorySwitch, RecommendSearch {
    /**
     * Logger tag used only when publishing a diary comment fails.
     */
    private static final String TAG18 = "DiaryFragment";


    /**
     * Search text read only by RECOMMEND_TAB_ACTIVITY loads; setting it does not start a load.
     */
    private String keyword;

    /**
     * Sent with the topic, keyword and user diary requests. It is reset to 0 for page 0 and
     * replaced by the payload's maxId after each successful diary or feature page, so later pages
     * follow the first page's anchor.
     */
    private long maxId;
    /**
     * Selects which request loadPage8 makes; its value when createAdapter runs is also handed to
     * the adapter.
     */
    private PageType pageType = PageType.FEATURE;
    /**
     * Topic filter, read only for DIARY_TOPIC_LIST.
     */
    private long topicId = -1;
    /**
     * Owner of the diaries for HOME_PAGE, taken from the "userId" argument in onCreate; it stays
     * -1 when there are no arguments.
     */
    private long userId = -1;
    /**
     * Rows gathered by the load now in flight. A new list per load also serves as a token:
     * callbacks holding an older reference return early. refreshTeamList and addFeature work on
     * whichever list is current.
     */
    private List<MultiItemBean> items3;
    /**
     * The type-2 row holding the home videos. The video event handlers change its entries in place
     * and redraw the whole list. It is replaced only when a load returns videos, so an older
     * instance can stay referenced.
     */
    private Diary videoDiary;

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<MultiItemBean> items) {
        // The adapter reads pageType once here, so a later setPageType call does not reach an
        // adapter that has already been created.
        setListBackgroundColor(Color.WHITE);
        RecommendFeatureAdapter adapter = new RecommendFeatureAdapter(items);
        adapter.setPageType(pageType);
        return adapter;
    }

    public void setPageType(PageType type) {
        this.pageType = type;
        // Activity keyword lists turn off the fixed page size. onActivityCreated sets it back to
        // fixed, so the call order decides which setting wins.
        if (type == PageType.RECOMMEND_TAB_ACTIVITY) {
            setPageSizeFixed(false);
        }
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Builds one page of rows. Diary-type pages issue a single request here. FEATURE hands off to
     * the asynchronous section chain, which delivers its own result.
     */
    private void loadPage8(int page) {
        // A new list per call. The final copy 'rows' lets each callback detect that a newer load
        // has replaced items3.
        items3 = new ArrayList<>();
        final List<MultiItemBean> rows = items3;
        // The first page must not be anchored to the maxId of an earlier listing.
        if (page == 0) {
            maxId = 0;
        }
        Call<Response<Page<Diary>>> call = null;
        Call<Response<Page<MyCollectionBean<Diary>>>> call2 = null;
        // Label passed to trackCall together with the request.
        String name = "";
        switch (pageType) {

            case DIARY_TOPIC_LIST:
                call = Services.diariesService.getTopicDiaries(topicId, page, 15, maxId);
                name = "getTopicDiaries(long,int,int,long)";
                break;
            case RECOMMEND_TAB_ACTIVITY:
                call = Services.diariesService.getDiariesByKeyword(keyword, page, 15, maxId);
                name = "getDiariesByKeyword(string,int,int,long)";
                break;
            case MY_FLOWER:
                // Without a signed-in user no request is made, and the method returns at the null
                // check without delivering a result.
                User user = UserUtils.getCurrentUser();
                if (user != null) {
                    call = Services.diariesService.getDiariesByUserId(user.getId(), null, page, 15, maxId);
                    name = "getDiariesByUserId(long,int,int,long)";
                }
                break;
            case HOME_PAGE:
                call = Services.diariesService.getDiariesByUserId(userId, null, page, 15, maxId);
                break;
            case MY_COLLECTION:
                // Collections use their own call with a wrapped payload type and no maxId.
                call2 = Services.diariesService.getMyFollowDiary(2, page, 15);
                name = "getMyFollows(int,int,int)";
                break;
            // FEATURE leaves call null on purpose, so the null check below returns and the section
            // chain or loadFeatureList completes the load.
            case FEATURE:

                if (page == 0) {
                    loadBanners(page);
                } else {
                    loadFeatureList(page);
                }
                break;
        }
        // Only the variable that matches the page type is checked; a branch that made no request
        // ends here.
        if (pageType != PageType.MY_COLLECTION) {
            if (call == null) {
                return;
            }
        } else {
            if (call2 == null) {
                return;
            }
        }
        if (pageType != PageType.MY_COLLECTION) {
            trackCall(name, call);
        } else {
            trackCall(name, call2);
        }
        if (pageType == PageType.MY_COLLECTION) {
            call2.enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Diary>>>>() {
                @Override
                public void onResponse(Response<Page<MyCollectionBean<Diary>>> response) {
                    // Drops responses that belong to a load superseded by a newer loadPage8 call.
                    if (rows != items3) return;
                    // Records the time of a successful fetch in shared state kept by
                    // ServiceTimerManager.
                    ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                    Page<MyCollectionBean<Diary>> narrow = response.getPayload();
                    List<MyCollectionBean<Diary>> diaries = narrow.getList();
                    for (MyCollectionBean<Diary> myDiary : diaries) {
                        Diary diary = myDiary.getTargetInfo();
                        if (diary != null) {
                            // Advertising diaries get item type 11 and ordinary ones type 1, the
                            // same mapping used in the other branch and in addFeature.
                            diary.setItemType(diary.isShowAdvertising() ? 11 : 1);
                            items3.add(diary);
                        } else {
                            // placeholder entry for a collected diary whose content is gone
                            diary = new Diary();
                            diary.setId(myDiary.getId());
                            diary.setItemType(3);
                            items3.add(diary);
                        }
                    }
                    // Passes the page counters and the rows gathered for this page to the base
                    // class.
                    handleLoadResultReset(narrow.getCurrentPage(), narrow.getTotalPages(), items3);
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    if (rows != items3) return;
                    // Only an empty list resets the check time and badge. updateBadge(-1) stores
                    // -1 but posts no badge event.
                    if (isListEmpty()) {
                        ServiceTimerManager.lastCheckTime = 0;
                        updateBadge(-1);
                    }
                    onLoadError(error);
                }
            });
        } else if (pageType != PageType.DIARY_RECOMMEND) {
            call.enqueue(new ListenerCallback<Response<Page<Diary>>>() {
                @Override
                public void onResponse(Response<Page<Diary>> response) {
                    if (rows != items3) return;
                    ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                    Page<Diary> narrow = response.getPayload();
                    List<Diary> diaries = response.getPayload().getList();
                    for (Diary diary : diaries) {
                        diary.setItemType(diary.isShowAdvertising() ? 11 : 1);
                    }
                    {
                        items3.addAll(diaries);
                        if (page == 0) {
                            // The first page records its maxId for the badge.
                            updateBadge(narrow.getMaxId().intValue());
                            // The parent toolbar may scroll only when the first page returned
                            // rows; for example, 0 diaries locks it.
                            if (getParentFragment() != null &&
                                    getParentFragment() instanceof RecommendMainFragment) {
                                ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(diaries.size() == 0 ? false : true);
                            }
                            // A user's home page returns to the top once its first page arrives.
                            if (pageType == PageType.HOME_PAGE) {
                                scrollToFirst();
                            }
                        }
                        // Keeps the server's anchor so the next page request continues from the
                        // same listing.
                        maxId = narrow.getMaxId().longValue();
                        handleLoadResultReset(narrow.getCurrentPage(), narrow.getTotalPages(), items3);

                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    if (rows != items3) return;
                    if (isListEmpty()) {
                        ServiceTimerManager.lastCheckTime = 0;
                        updateBadge(-1);
                    }
                    onLoadError(error);
                    // A failed first page locks the parent's toolbar scrolling.
                    if (page == 0) {
                        if (getParentFragment() != null
                                && getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }

                }
            });
        }
    }

    /**
     * Creates the fragment with no arguments, so userId stays -1 and pageType stays FEATURE until
     * set.
     */
    public static RecommendFeaturedFragment newInstance() {
        return new RecommendFeaturedFragment();
    }

    /**
     * Expands one feature record into rows appended to items3 in a fixed order: diaries, articles,
     * questions, contributions, wiki edits, species, products, then one advertisement. Null lists
     * are skipped.
     */
    private void addFeature(RecommendFeature model, int page) {
        List<Diary> topicDiaries = model.getDiaries();
        List<Article> articles = model.getArticles();
        List<Question> questionTypes = model.getQuestions();
        List<WikiEdit> wikiEditInfos = model.getWikiEditInfos();
        List<ProductsInfo> productsInfos = model.getProductModels();
        List<ContributionRecommend> contributionRecommends = model.getFeaturePictureInfos();
        List<SpeciesClassify> speciesClassify = model.getSpClassifyInfos();
        MultiItemBean advertising = model.getAdvertisement();
        if (topicDiaries != null) {
            for (Diary diary : topicDiaries) {
                diary.setItemType(diary.isShowAdvertising() ? 11 : 1);
                items3.add(diary);
            }
        }
        if (articles != null) {
            for (Article article : articles) {
                // Article rows take a type chosen by the adapter from each article, unlike the
                // fixed types below.
                article.setItemType(RecommendFeatureAdapter.articleItemType(article));
                items3.add(article);
            }
        }
        if (questionTypes != null) {
            for (Question question : questionTypes) {
                question.setItemType(400);
                items3.add(question);
            }
        }

        if (contributionRecommends != null) {
            for (ContributionRecommend contributionRecommend : contributionRecommends) {
                contributionRecommend.setItemType(406);
                items3.add(contributionRecommend);
            }
        }
        if (wikiEditInfos != null) {
            for (WikiEdit wikiEditInfo : wikiEditInfos) {
                wikiEditInfo.setItemType(404);
                items3.add(wikiEditInfo);
            }
        }
        if (speciesClassify != null) {
            for (SpeciesClassify speciesClassify1 : speciesClassify) {
                speciesClassify1.setItemType(407);
                items3.add(speciesClassify1);
            }
        }
        if (productsInfos != null) {
            for (ProductsInfo products : productsInfos) {
                products.setItemType(405);
                items3.add(products);
            }
        }
        // The advertisement is a single row with the same type 11 as advertising diaries, always
        // added after the other rows of this feature.
        if (advertising != null) {
            advertising.setItemType(11);
            items3.add(advertising);
        }
    }

    /**
     * After a team is created, fetches the team list again and swaps it into the existing type-501
     * row. Nothing happens before any load, and the callback does not check for a superseded load.
     */
    private void refreshTeamList() {
        if (items3 == null || items3.isEmpty()) {
            return;
        }
        Call<Response<Page<Team>>> call = Services.teamService.getTeamList(0, 6, null);
        call.enqueue(new ListenerCallback<Response<Page<Team>>>() {
            @Override
            public void onResponse(Response<Page<Team>> response) {
                Page<Team> payload = response.getPayload();
                if (payload != null && payload.getList() != null && !payload.getList().isEmpty()) {
                    for (int i = 0; i < items3.size(); i++) {
                        MultiItemBean item = items3.get(i);
                        // Only the first type-501 Recommend row is updated. A row with that type
                        // but another class is skipped.
                        if (item.getItemType() == 501 && item instanceof Recommend) {
                            ((Recommend) item).setTeamList(payload.getList());
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            // Failures are ignored, so the row keeps its previous teams.
            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTeamEvent(CreateTeamEvent event) {
        refreshTeamList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshTopicList(TopicRefreshEvent event) {
        // Only events with refresh set restart the list.
        if (event.refresh) {
            startRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendDiaryCommentToComment(final CommentToDiaryListEvent event) {
        // Several fragments can be registered at once, so only the one whose pageType matches the
        // event sends the reply; otherwise each would publish it.
        if (event.pageType != pageType) return;
        Call<Response<Long>> call = Services.diariesService.publishDiaryCommentToComment(event.commentId, event.content);
        trackCall("publishDiaryCommentToComment(long,CommentContent)", call);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // After a successful reply, reloads the diary's comments and total count so the
                // row shows the new comment.
                loadDiaryComments(event.diaryId);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Copies the new follow state onto every video in videoDiary whose author matches the event's
     * user id. Each video is expected to carry a non-null user.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void attentionChanged(SocialContactBean aboutYouBean) {
        if (videoDiary == null || videoDiary.getVideosList() == null) {
            return;
        }
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            User user = videoDiary.getVideosList().get(i).getUser();
            if (user.getId() == aboutYouBean.getUserId()) {
                user.setRelationFollow(aboutYouBean.getFollowing());
            }
        }
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyboardShow(ScrollEvent e) {
        // Shifts the list vertically by the event's scroll amount, for example when the keyboard
        // opens.
        scrollRecyclerBy(0, e.getScrollY());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void playVideo(VideoPlayEvent event) {
        if (videoDiary != null && videoDiary.getVideosList() != null) {

            for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
                // The first video with a matching id takes the view count carried by the event's
                // video.
                if (event.videoId == videoDiary.getVideosList().get(i).getId()) {
                    videoDiary.getVideosList().get(i).setViewCount(event.video.getViewCount());
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loveVideo(LoveVideoEvent event) {
        if (videoDiary == null || videoDiary.getVideosList() == null) {
            return;
        }
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (event.videoId == videoDiary.getVideosList().get(i).getId()) {
                // Updates only local state: the matching video is marked voted and its points go
                // up by one, for example 7 becomes 8.
                videoDiary.getVideosList().get(i).getVoteInfo().setVoted(true);
                videoDiary.getVideosList().get(i).getVoteInfo().setTotalPoints(videoDiary.getVideosList().get(i).getVoteInfo().getTotalPoints() + 1);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void videoCollectionChanged(VideoCollectionEvent event) {
        if (videoDiary == null || videoDiary.getVideosList() == null) {
            return;
        }
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (event.videoId == videoDiary.getVideosList().get(i).getId()) {
                // Sets the collected flag from the event on the first video with a matching id.
                videoDiary.getVideosList().get(i).getVoteInfo().setFollowed(event.collected);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Page size is fixed here after setPageType may have cleared it, and the list reloads when
        // the user changes.
        setRefreshOnUserChange(true);
        setPageSizeFixed(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context in the base class field hostContext.
        this.hostContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getLong("userId", -1);
        }
        // The page name comes from a string resource.
        setPageName(getString(R.string.recommend_flower));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered once per view creation; onDestroyView unregisters, so the handlers run only
        // while a view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check avoids unregistering a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiaryHandlerEvent(DiaryHandlerEvent event) {
        Diary diary = event.diary;
        // Only deletions are handled. The first diary row with that id is taken out of getItems()
        // and removeItemAt is told its position.
        if (diary != null) {
            if (event.handler == HANDLER.DELETE) {
                int index = indexOfDiary(diary.getId());
                if (index > -1) {
                    getItems().remove(index);
                    removeItemAt(index);
                }
            }
        }
    }

    //****************************************************************************************************************
    //************************************ 获取主页数据 ************************************************************************
    //***************************************************************************************************************
    // Chain: banners -> videos -> headlines -> teams -> feature list
    private void loadBanners(final int page) {
        // Each step in the chain captures items3 so it can stop once a newer load has replaced it.
        final List<MultiItemBean> rows = items3;
        Services.diariesService.getBanners().enqueue(new ListenerCallback<Response<List<BannerBean>>>() {
            @Override
            public void onResponse(Response<List<BannerBean>> response) {
                if (rows != items3) return;
                List<BannerBean> bannerBeans = response.getPayload();
                // All banners go into one type-0 Diary row, added only when at least one banner
                // came back.
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    Diary diary = new Diary();
                    diary.setItemType(0);
                    diary.setBannerBeans(bannerBeans);
                    items3.add(diary);
                }
                // The chain continues on both success and failure, so a failing section is left
                // out and the page still loads.
                loadHomeVideos(page);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (rows != items3) return;
                loadHomeVideos(page);
            }
        });
    }

    private void loadHomeVideos(final int page) {
        final List<MultiItemBean> rows = items3;
        Services.diariesService.getHomeVideos().enqueue(new ListenerCallback<Response<Page<MineVideoBottomBean>>>() {
            @Override
            public void onResponse(Response<Page<MineVideoBottomBean>> response) {
                if (rows != items3) return;
                Page<MineVideoBottomBean> videoBeanPage = response.getPayload();
                // The videos become one type-2 row, which is also kept in videoDiary for the video
                // event handlers.
                if (videoBeanPage != null && videoBeanPage.getList() != null && videoBeanPage.getList().size() > 0) {
                    videoDiary = new Diary();
                    videoDiary.setItemType(2);
                    List<MineVideoBottomBean> videosList = new ArrayList<>();
                    // At most 9 videos are kept; for example, 12 returned gives 9, and 4 gives 4.
                    int length = Math.min(videoBeanPage.getList().size(), 9);
                    for (int i = 0; i < length; i++) {
                        videosList.add(videoBeanPage.getList().get(i));
                    }
                    videoDiary.setVideosList(videosList);
                    items3.add(videoDiary);
                }
                loadHeadlines(page);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (rows != items3) return;
                loadHeadlines(page);
            }
        });
    }

    private void loadHeadlines(final int page) {
        final List<MultiItemBean> rows = items3;
        Services.messageService.getHeadLines(0, 6).enqueue(new ListenerCallback<Response<Page<Headline>>>() {
            @Override
            public void onResponse(Response<Page<Headline>> response) {
                if (rows != items3) return;
                Page<Headline> payload = response.getPayload();
                if (payload != null && payload.getList() != null && !payload.getList().isEmpty()) {
                    Recommend model = new Recommend();
                    // Headlines become a single type-502 Recommend row, added only when at least
                    // one came back.
                    model.setItemType(502);
                    model.setHeadlineList(payload.getList());
                    items3.add(model);
                }
                loadTeamRecommend(page);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (rows != items3) return;
                loadTeamRecommend(page);
            }
        });
    }

    private void loadTeamRecommend(final int page) {
        final List<MultiItemBean> rows = items3;
        Call<Response<Page<Team>>> call = Services.teamService.getTeamList(0, 6, null);
        call.enqueue(new ListenerCallback<Response<Page<Team>>>() {
            @Override
            public void onResponse(Response<Page<Team>> response) {
                if (rows != items3) return;
                Page<Team> payload = response.getPayload();
                if (payload != null && payload.getList() != null && !payload.getList().isEmpty()) {
                    Recommend model = new Recommend();
                    // The team row gets type 501, the type refreshTeamList searches for when it
                    // updates this row.
                    model.setItemType(501);
                    model.setTeamList(payload.getList());
                    items3.add(model);
                }
                loadFeatureList(page);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (rows != items3) return;
                loadFeatureList(page);

            }
        });
    }

    /**
     * Last step of the page-0 chain and the only request for later FEATURE pages. It expands each
     * feature into rows and hands items3, including any sections added earlier in the chain, to
     * handleLoadResultReset.
     */
    private void loadFeatureList(final int page) {
        final List<MultiItemBean> rows = items3;
        Services.diariesService.featureList(page, 2, false, true).enqueue(new ListenerCallback<Response<Page<RecommendFeature>>>() {
            @Override
            public void onResponse(Response<Page<RecommendFeature>> response) {
                if (rows != items3) return;
                Page<RecommendFeature> result = response.getPayload();
                List<RecommendFeature> list = result.getList();
                // The first page gets a type-300 Diary marked first, placed after the chain's
                // sections and before the feature rows.
                if (page == 0) {
                    Diary d = new Diary();
                    d.setFirst(true);
                    d.setItemType(300);
                    items3.add(d);
                }
                for (int i = 0; i < list.size(); i++) {
                    RecommendFeature model = list.get(i);
                    addFeature(model, page);
                }
                if (page == 0) {
                    // The badge id and toolbar scrolling follow the first page, the same way as in
                    // the diary branch of loadPage8.
                    updateBadge(result.getMaxId().intValue());
                    if (getParentFragment() != null &&
                            getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(list.size() == 0 ? false : true);
                    }

                }
                // maxId is taken from the feature response, although this request does not send
                // it.
                maxId = result.getMaxId().longValue();
                handleLoadResultReset(result.getCurrentPage(), result.getTotalPages(), items3);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On failure, rows the chain already collected in items3 are not delivered; only
                // onLoadError is called.
                if (rows != items3) return;
                if (isListEmpty()) {
                    ServiceTimerManager.lastCheckTime = 0;
                    updateBadge(-1);
                }
                onLoadError(error);
                if (page == 0) {
                    if (getParentFragment() != null
                            && getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                    }
                }

            }
        });
    }


    //*******************************************************************************************************
    //**************************必要方法*********************************************************************
    //*******************************************************************************************************
    @Override
    public void smoothScrollTo(int position) {
        // The argument is forwarded to scrollRecyclerBy as the vertical distance.
        scrollRecyclerBy(0, position);
    }

    @Override
    public void setKeyword(String keyword) {
        // Used by the next RECOMMEND_TAB_ACTIVITY load.
        this.keyword = keyword;
    }

    /**
     * 带评论的日记更新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshTargetDiary(UpdateTargetDiaryEvent event) {
        Diary diary = event.diary;
        // Keeps at most the first 10 comments on the incoming diary, working on a copy; for
        // example, 14 comments become 10, and 6 stay 6.
        List<Comment> tempComments = new ArrayList<>(diary.getComments());
        if (!tempComments.isEmpty()) {
            diary.reAddComments(tempComments.subList(0, tempComments.size() <= 10 ? tempComments.size() : 10));
        }
        // Counts every row until the first diary row with the same id. If none matches, index ends
        // equal to size and nothing is replaced.
        int index = 0;
        List<MultiItemBean> items = getItems();
        for (MultiItemBean itemBean : items) {
            if (RecommendFeatureAdapter.itemTypeCategory(itemBean) == 0) {
                Diary item = (Diary) itemBean;
                if (item.getId() == diary.getId()) {
                    break;
                }
            }
            index++;
        }
        if (index >= items.size()) {
            return;
        }
        // The row is replaced by the event's diary object itself, not merged into the existing
        // row.
        items.remove(index);
        items.add(index, diary);
        notifyItemChanged(index);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionDiary(MyColletionDiaryBean diary) {
        // Only collection lists react. The first diary row with that id is removed when the
        // event's diary is no longer followed.
        if (pageType == PageType.MY_COLLECTION) {
            List<MultiItemBean> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                MultiItemBean itemBean = items.get(i);
                if (RecommendFeatureAdapter.itemTypeCategory(itemBean) == 0) {
                    Diary item = (Diary) itemBean;
                    if (item.getId() == diary.getDiary().getId() && !diary.getDiary().getVote().isFollowed()) {
                        getItems().remove(i);
                        removeItemAt(i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionDiary(MyColletionDiaryEmptyBean diary) {
        // Removes the type-3 placeholder whose id matches the event's diary id, only on collection
        // lists.
        if (pageType == PageType.MY_COLLECTION) {
            List<MultiItemBean> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                MultiItemBean itemBean = items.get(i);
                if (RecommendFeatureAdapter.itemTypeCategory(itemBean) == 0) {
                    Diary item = (Diary) itemBean;
                    if (item.getId() == diary.getDiary().getId() && item.getItemType() == 3) {
                        getItems().remove(i);
                        removeItemAt(i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void shareSuccess(VideoShareSuccessEvent event) {
        if (videoDiary == null || videoDiary.getVideosList() == null) {
            return;
        }
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (event.videoId == videoDiary.getVideosList().get(i).getId()) {
                // Adds one share to the matching video, for example 3 becomes 4, then redraws the
                // list.
                videoDiary.getVideosList().get(i).setShareCount(videoDiary.getVideosList().get(i).getShareCount() + 1);
                notifyDataSetChanged();
                break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoCommentPublishSuccessEvent event) {
        if (videoDiary == null || videoDiary.getVideosList() == null) {
            return;
        }
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (event.videoId == videoDiary.getVideosList().get(i).getId()) {
                // Adds one to the matching video's comment total after a comment is published.
                videoDiary.getVideosList().get(i).getVoteInfo().setTotalCommentsNum(videoDiary.getVideosList().get(i).getVoteInfo().getTotalCommentsNum() + 1);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void switchCategory(int position) {
        // Only logs; selecting a category does not change the list.
        Log.d("切换分类", "现在无分类接口，之后会添加该功能");
    }

    @Override
    public void loadData(int pageIndex) {
        // The base class calls this for each page; all loading starts in loadPage8.
        loadPage8(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateItem(DiaryItemUpdateEvent event) {
        Diary target = event.diary;
        // Replaces the first diary row with the same id by the event's object. This fragment also
        // receives the event posted by updateDiaryComments, in which case the row is replaced by
        // the same object.
        if (target == null) return;
        int targetIndex = indexOfDiary(target.getId());
        if (targetIndex != -1) {
            getItems().remove(targetIndex);
            getItems().add(targetIndex, event.diary);
            notifyItemChanged(targetIndex);
        }
    }

    /**
     * Returns the position of the first row whose category is 0 and whose id matches, or -1 when
     * there is none or the list is null or empty. The cast relies on category-0 rows being Diary
     * objects.
     */
    private int indexOfDiary(long diaryId) {
        List<MultiItemBean> items = getItems();

        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); index++) {
                MultiItemBean item = items.get(index);
                if (RecommendFeatureAdapter.itemTypeCategory(item) == 0) {
                    if (diaryId == ((Diary) item).getId()) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendDiaryCommentToDiary(final DiaryCommentToDiaryListEvent event) {
        // Same pageType filter as the reply handler, so one comment is published only once.
        if (event.pageType != pageType) return;
        Call<Response<Long>> call = Services.diariesService.publishDiaryCommentToDiary(event.diaryId, new CommentContent(event.content));
        trackCall("publishDiaryCommentToDiary(long,CommentContent)", call);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                loadDiaryComments(event.diaryId);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Failures are logged under TAG18 before the shared error handling runs.
                LogUtil.loggerForTag(TAG18).error(error.getMessage());
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void loadDiaryComments(final long diaryId) {
        // Fetches the diary's comments. The result replaces the comments shown on its row and sets
        // the total count.
        Call<Response<Page<Comment>>> call = Services.diariesService.getDiaryComments(diaryId, 0, 10, 0);
        trackCall("getDiaryComments(long,int,int,long)", call);
        call.enqueue(new ListenerCallback<Response<Page<Comment>>>() {

            @Override
            public void onResponse(Response<Page<Comment>> response) {
                updateDiaryComments(diaryId, response.getPayload().getList(), response.getPayload().getTotalItems());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Updates the first diary row with that id: sets its comment total, replaces its comments and
     * redraws that row. It then posts DiaryItemUpdateEvent with the same object so other
     * subscribers receive it.
     */
    private void updateDiaryComments(long diaryId, List<Comment> comments, int totalcomments) {
        List<MultiItemBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            MultiItemBean item = items.get(i);
            if (RecommendFeatureAdapter.itemTypeCategory(item) == 0) {
                Diary d = (Diary) item;
                if (d.getId() == diaryId) {
                    d.getVote().setTotalCommentsNum(totalcomments);
                    d.reAddComments(comments);
                    notifyItemChanged(i);
                    EventBus.getDefault().post(new DiaryItemUpdateEvent(d));
                    break;
                }
            }
        }
    }

    /**
     * Always stores the id in DataCenter. A badge event is posted only for ids of 0 or more while
     * the fragment is visible and resumed; for example, -1 after a failure is stored and nothing
     * is posted.
     */
    private void updateBadge(long maxId) {
        DataCenter.getInstance().setListDiaryId(maxId);
        if (maxId > -1 && getUserVisibleHint() && isResumed()) {
            EventBus.getDefault().post(new FindDiaryBadgeEvent(null));
        }
    }

    @Override
    public void scrollToFirst() {
        super.scrollToFirst();
    }
}
