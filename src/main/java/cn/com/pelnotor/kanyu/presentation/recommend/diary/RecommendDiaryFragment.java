/*
 * Shows a paged list of diaries whose source is picked by a PageType: the recommend feed, a topic,
 * a keyword search, the current or a given user's diaries, followed collections, a tag or a team.
 * loadData hands each page index to loadDiaries, which builds the matching service call; the
 * unfiltered recommend feed's first page instead runs a chain of banners, home videos, recommended
 * diaries and theme categories, each step adding rows to the shared diaries list. Every callback
 * compares the list it captured with the diaries field, so starting a newer load makes older
 * responses drop out. EventBus subscribers, registered between onCreateView and onDestroyView,
 * patch or remove rows in place and publish diary comments.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.CommentToDiaryListEvent;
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
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryAdapter;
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

import zenvavik.bean.BannerBean;
import zenvavik.bean.Comment;
import zenvavik.bean.Diary;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.bean.ThemeCategory;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.CommentContent;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.util.LogUtil;

/**
 * Rows are told apart by item type, set here as 0 for banners, 2 for the home video row, 13 for
 * theme categories, 3 for a collection entry with no target diary, and 1 or 11 for ordinary
 * diaries depending on isShowAdvertising.
 */
public class RecommendDiaryFragment extends BasePageableFragment<Diary> implements SmoothScrollable, RecommendCategorySwitch, RecommendSearch {
    private static final String LOG_TAG = "DiaryFragment";
    /**
     * Argument key read in onCreate; setPageType writes the same literal "pageType", so both
     * places have to change together.
     */
    public static final String PAGE_TYPE_KEY = "pageType";

    /**
     * Used when the fragment has no arguments, as with newInstance; onCreate replaces it with the
     * stored argument whenever an arguments bundle exists.
     */
    private PageType pageType = PageType.DIARY_RECOMMEND;

    /**
     * Topic whose diaries DIARY_TOPIC_LIST requests; stays -1 until setTopicId is called.
     */
    private long topicId = -1;

    /**
     * User whose diaries HOME_PAGE requests, read from the "userId" argument in onCreate, or -1
     * when that key is absent.
     */
    private long homeUserId = -1;

    public static RecommendDiaryFragment newInstance() {
        return new RecommendDiaryFragment();

    }

    /**
     * The user id goes into arguments before setPageType runs, because setPageType reuses the
     * existing bundle and adds the page type to it, so onCreate later finds both keys.
     */
    public static RecommendDiaryFragment newHomePageInstance(long userId) {
        RecommendDiaryFragment recommendDiaryFragment = new RecommendDiaryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        recommendDiaryFragment.setArguments(bundle);
        recommendDiaryFragment.setPageType(PageType.HOME_PAGE);
        return recommendDiaryFragment;
    }

    /**
     * Only the page type is stored; unlike setPageType this path does not change the page-size
     * setting.
     */
    public static RecommendDiaryFragment newInstanceForPage(PageType pageType) {
        RecommendDiaryFragment fragment = new RecommendDiaryFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(PAGE_TYPE_KEY, pageType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Diary> items) {
        // -1 is the ARGB int 0xFFFFFFFF. The adapter receives the page type current at creation
        // time; a later change to pageType is not passed to it from here.
        setListBackgroundColor(-1);
        DiaryAdapter adapter = new DiaryAdapter(items);
        adapter.setPageType(pageType);
        return adapter;
    }

    /**
     * 设置pageType
     *
     * @param pageType
     */
    public void setPageType(PageType pageType) {
        // Writing the type into arguments lets onCreate restore it on recreation; an existing
        // bundle is reused so other keys such as "userId" are kept.
        this.pageType = pageType;
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("pageType", pageType);
        setArguments(bundle);
        // Only the keyword tab turns fixed page size off in this method.
        if (pageType == PageType.RECOMMEND_TAB_ACTIVITY) {
            setPageSizeFixed(false);
        }
    }

    /**
     * Tag sent with WIKI_DIARY requests.
     */
    private String tagName;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Team sent with TEAM_DIARY requests.
     */
    private Long teamId;

    /**
     * Search text set through setKeyword; sent with RECOMMEND_TAB_ACTIVITY requests and also with
     * the user-diary requests of MY_FLOWER and HOME_PAGE.
     */
    private String keyword;

    /**
     * null means the unfiltered recommend feed: its first page then also loads banners, videos and
     * theme categories, and getDiaries receives true as its last argument.
     */
    private Long filterId;//过滤器id

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }


    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Cursor sent with each paged request; reset to 0 for page 0 and replaced by the response
     * page's maxId. The recommend feed updates it only from its first page, the other types from
     * every page.
     */
    private long lastMaxId;
    /**
     * List being built by the current load. loadDiaries replaces it on every call and each
     * callback keeps the reference it started with, so a response from an older load sees a
     * different list and returns without touching anything.
     */
    private List<Diary> diaries;

    /**
     * Starts loading page pageClickIndex with a page size of 15. For example, MY_FLOWER on page 2
     * sends getDiariesByUserId with the current user's id, the keyword, 2, 15 and the stored
     * cursor; DIARY_RECOMMEND delegates to other methods and never builds a call here.
     */
    private void loadDiaries(int pageClickIndex) {
        diaries = new ArrayList<>();
        final List<Diary> requestDiaries = diaries;
        if (pageClickIndex == 0) {
            // Page 0 starts over, so the request carries cursor 0.
            lastMaxId = 0;
        }
        Call<Response<Page<Diary>>> diaryCall = null;
        Call<Response<Page<MyCollectionBean<Diary>>>> collectionCall = null;
        String api = "";
        if (pageType == PageType.DIARY_RECOMMEND) {
            // The first unfiltered page runs the banner, video, recommend and theme chain;
            // filtered or later pages go straight to the recommend call.
            if (pageClickIndex == 0 && filterId == null) {
                loadBanners(pageClickIndex);
            } else {
                loadRecommendDiaries(pageClickIndex);
            }
        } else if (pageType == PageType.DIARY_TOPIC_LIST) {
            diaryCall = Services.diariesService.getTopicDiaries(topicId, pageClickIndex, 15, lastMaxId);
            api = "getTopicDiaries(long,int,int,long)";
        } else if (pageType == PageType.RECOMMEND_TAB_ACTIVITY) {
            diaryCall = Services.diariesService.getDiariesByKeyword(keyword, pageClickIndex, 15, lastMaxId);
            api = "getDiariesByKeyword(string,int,int,long)";
        } else if (pageType == PageType.MY_FLOWER) {
            // When the current user's id is not above 0 the id stored by AccountCenter is used;
            // with no current user no call is built and the method returns below.
            User user = UserUtils.getCurrentUser();
            if (null != user) {
                long userId = user.getId();
                if (user.getId() <= 0) {
                    userId = AccountCenter.getInstance().getUserId();
                }
                diaryCall = Services.diariesService.getDiariesByUserId(userId, keyword, pageClickIndex, 15, lastMaxId);
                api = "getDiariesByUserId(long,int,int,long)";
            }
        } else if (pageType == PageType.HOME_PAGE) {
            // Uses the id taken from the "userId" argument in onCreate.
            diaryCall = Services.diariesService.getDiariesByUserId(homeUserId, keyword, pageClickIndex, 15, lastMaxId);
        } else if (pageType == PageType.MY_COLLECTION) {
            // Collections arrive wrapped in MyCollectionBean, so this type has its own call
            // variable and callback.
            collectionCall = Services.diariesService.getMyFollowDiary(2, pageClickIndex, 15);
            api = "getMyFollows(int,int,int)";
        } else if (pageType == PageType.WIKI_DIARY) {
            diaryCall = Services.diariesService.getFindByTag(1, tagName, pageClickIndex, 15);
            api = "getFindByTag(int,String,int,int)";
        } else if (pageType == PageType.TEAM_DIARY) {
            diaryCall = Services.diariesService.getTeamDiary(teamId, pageClickIndex, 15);
            api = "getTeamDiary(long,int,int)";
        }
        // Returns when no call was built: always for DIARY_RECOMMEND, whose requests were already
        // sent above, and for MY_FLOWER without a current user or a page type not listed here.
        if (pageType != PageType.MY_COLLECTION) {
            if (null == diaryCall) return;
        } else {
            if (null == collectionCall) return;
        }
        // trackCall receives the api label set in the branch above.
        if (pageType != PageType.MY_COLLECTION) {
            trackCall(api, diaryCall);
        } else {
            trackCall(api, collectionCall);
        }
        if (pageType == PageType.MY_COLLECTION) {
            collectionCall.enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Diary>>>>() {
                @Override
                public void onResponse(Response<Page<MyCollectionBean<Diary>>> response) {
                    // Ignores the response if a newer load has replaced diaries since this request
                    // started.
                    if (requestDiaries != diaries) return;
                    // Records the time of this successful fetch; the error paths reset it to 0
                    // only when nothing is shown.
                    ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                    Page<MyCollectionBean<Diary>> collectionBeenPage = response.getPayload();
                    for (MyCollectionBean<Diary> collectionBean : collectionBeenPage.getList()) {
                        // An entry whose target is missing becomes a placeholder row of type 3
                        // carrying the collection entry's own id; the MyColletionDiaryEmptyBean
                        // handler removes it by that id.
                        Diary diary = collectionBean.getTargetInfo();
                        if (diary != null) {
                            diary.setItemType(diary.isShowAdvertising() ? 11 : 1);
                            diaries.add(diary);
                        } else {
                            Diary d = new Diary();
                            d.setId(collectionBean.getId());
                            d.setItemType(3);
                            diaries.add(d);
                        }
                    }
                    // Reports the page numbers together with all rows gathered for this load.
                    handleLoadResultReset(collectionBeenPage.getCurrentPage(), collectionBeenPage.getTotalPages(), diaries);

                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // Only when no rows are shown does a failure clear the check time and store -1
                    // as the list diary id; -1 never posts a badge event.
                    if (isListEmpty()) {
                        ServiceTimerManager.lastCheckTime = 0L;
                        updateFindDiaryBadge(-1);
                    }
                    onLoadError(error);
                }
            });
        } else if (pageType != PageType.DIARY_RECOMMEND) {
            diaryCall.enqueue(new ListenerCallback<Response<Page<Diary>>>() {
                @Override
                public void onResponse(Response<Page<Diary>> response) {
                    if (requestDiaries != diaries) return;
                    ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                    final Page<Diary> diaryPage = response.getPayload();
                    List<Diary> diaryList = response.getPayload().getList();
                    for (Diary it : diaryList) {
                        // Item type 11 goes to diaries with isShowAdvertising set, 1 to all
                        // others.
                        it.setItemType(it.isShowAdvertising() ? 11 : 1);
                    }
                    diaries.addAll(diaryList);
                    // First-page side effects: badge id, toolbar scrolling and, for HOME_PAGE,
                    // jumping back to the top.
                    if (pageClickIndex == 0) {
                        // maxId is narrowed to int here and then widened to long by
                        // updateFindDiaryBadge.
                        updateFindDiaryBadge(diaryPage.getMaxId().intValue());
                        // instanceof already fails on null; the parent's toolbar may scroll only
                        // when the first page returned rows.
                        if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment())
                                    .setToolbarScrollable(diaryList.size() == 0 ? false : true);
                        }
                        if (pageType == PageType.HOME_PAGE) {
                            scrollToFirst();
                        }
                    }
                    // Every page of these types moves the cursor to the latest maxId.
                    lastMaxId = diaryPage.getMaxId().longValue();
                    handleLoadResultReset(diaryPage.getCurrentPage(), diaryPage.getTotalPages(), diaries);

                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    if (isListEmpty()) {
                        ServiceTimerManager.lastCheckTime = 0L;
                        updateFindDiaryBadge(-1);
                    }
                    onLoadError(error);
                    // A failed first page locks the parent's toolbar.
                    if (pageClickIndex == 0) {
                        if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getFilterId() {
        return filterId;
    }

    public Long getTeamId() {
        return teamId;
    }

    @Override
    public void switchCategory(int category) {
        // Only logs; the category argument is not used.
        Log.d("切换分类", "现在无分类接口，之后会添加该功能");
    }

    @Override
    public void smoothScrollTo(int y) {
        // y is passed to scrollRecyclerBy as a relative vertical distance, not as a target
        // position.
        scrollRecyclerBy(0, y);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept in hostContext, a field of the superclass.
        this.hostContext = context;
    }

    @Override
    public void loadData(int pageClickIndex) {
        // Every page request, first or later, goes through loadDiaries.
        loadDiaries(pageClickIndex);
    }

    @Override
    public void scrollToFirst() {
        super.scrollToFirst();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the base class to reload when the signed-in user changes, and sets fixed page size.
        setRefreshOnUserChange(true);
        setPageSizeFixed(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void shareSuccess(VideoShareSuccessEvent videoShareSuccessEvent) {
        // All video handlers work on videoDiary, the home video row of the recommend feed, and do
        // nothing until a video row has been loaded.
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        // Stops at the first video with the event's id, adds one share and redraws the whole list.
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (videoDiary.getVideosList().get(i).getId() == videoShareSuccessEvent.videoId) {
                videoDiary.getVideosList().get(i).setShareCount(videoDiary.getVideosList().get(i).getShareCount() + 1);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoCommentPublishSuccessEvent videoCommentPublishSuccessEvent) {
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (videoDiary.getVideosList().get(i).getId() == videoCommentPublishSuccessEvent.videoId) {
                // Adds one to the comment count held in the video's vote info.
                videoDiary.getVideosList().get(i).getVoteInfo().setTotalCommentsNum((videoDiary.getVideosList().get(i).getVoteInfo().getTotalCommentsNum() + 1));
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void videoCollectionChanged(VideoCollectionEvent videoCollectionEvent) {
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (videoDiary.getVideosList().get(i).getId() == videoCollectionEvent.videoId) {
                // Copies the event's collected flag onto the video's vote info.
                videoDiary.getVideosList().get(i).getVoteInfo().setFollowed(videoCollectionEvent.collected);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loveVideo(LoveVideoEvent loveVideo) {
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (videoDiary.getVideosList().get(i).getId() == loveVideo.videoId) {
                // Marks the video as voted and adds one point; each event adds a point whether or
                // not the video was already voted.
                videoDiary.getVideosList().get(i).getVoteInfo().setVoted(true);
                videoDiary.getVideosList().get(i).getVoteInfo().setTotalPoints((videoDiary.getVideosList().get(i).getVoteInfo().getTotalPoints() + 1));
                notifyDataSetChanged();
                return;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void playVideo(VideoPlayEvent videoPlayEvent) {
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            if (videoDiary.getVideosList().get(i).getId() == videoPlayEvent.videoId) {
                // Takes the view count from the event's video rather than adding one.
                videoDiary.getVideosList().get(i).setViewCount(videoPlayEvent.video.getViewCount());
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void attentionChanged(SocialContactBean socialContactBean) {
        // Unlike the other video handlers this one updates every video by the given user, not just
        // the first, and redraws even when none matched.
        if (videoDiary == null || videoDiary.getVideosList() == null) return;
        for (int i = 0; i < videoDiary.getVideosList().size(); i++) {
            User user = videoDiary.getVideosList().get(i).getUser();
            if (user.getId() == socialContactBean.getUserId()) {
                user.setRelationFollow(socialContactBean.getFollowing());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the HOME_PAGE user id, -1 when absent, and the page type stored by the factory
            // methods or setPageType.
            homeUserId = bundle.getLong("userId", -1);
            pageType = (PageType) bundle.getSerializable(PAGE_TYPE_KEY);
        }
        setPageName(getString(R.string.recommend_flower));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime; greenrobot EventBus rejects registering the same subscriber twice, and this
        // pairing keeps one registration per view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiaryHandlerEvent(DiaryHandlerEvent diaryHandlerEvent) {
        Diary diary = diaryHandlerEvent.diary;
        // Only deletions are handled; the row with the diary's id is removed from the items list,
        // then removeItemAt is called with the same position.
        if (diary != null && diaryHandlerEvent.handler == HANDLER.DELETE) {
            int position = indexOfDiary(diary.getId());
            if (position > -1) {
                getItems().remove(position);
                removeItemAt(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyboardShow(ScrollEvent keyboardShowEvent) {
        // Scrolls the list by the event's vertical amount.
        scrollRecyclerBy(0, keyboardShowEvent.getScrollY());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshTargetDiary(final UpdateTargetDiaryEvent refreshTargetDiary) {
        Diary updatedTargetDiary = refreshTargetDiary.diary;
        // Copies the comments and keeps at most the first ten: with 14 comments, subList(0, 10)
        // keeps indexes 0 to 9 and passes them to reAddComments.
        List<Comment> originComments = new ArrayList<>(updatedTargetDiary.getComments());
        if (!originComments.isEmpty()) {
            int length = originComments.size();
            if (originComments.size() > 10) length = 10;
            updatedTargetDiary.reAddComments(originComments.subList(0, length));
        }
        List<Diary> diaries = getItems();
        // Linear search by id; indexAt ends equal to the size when no row matches, and the method
        // then returns.
        int indexAt = 0;
        for (Diary diary : diaries) {
            if (diary.getId() == updatedTargetDiary.getId()) {
                break;
            }
            indexAt++;
        }
        if (indexAt == diaries.size()) return;
        // The incoming object replaces the old row at the same position, so only that position is
        // redrawn.
        diaries.remove(indexAt);
        diaries.add(indexAt, updatedTargetDiary);
        notifyItemChanged(indexAt);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshTopicList(TopicRefreshEvent topicRefreshEvent) {

        // Refreshes only when the event's flag is set.
        if (topicRefreshEvent.refresh) {
            startRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionDiary(MyColletionDiaryBean diaryBean) {
        // Only the collection page reacts; the matching row is removed only when the event's diary
        // is no longer followed, and the loop stops after the first removal.
        if (pageType == PageType.MY_COLLECTION) {
            List<Diary> diaries = getItems();
            for (int i = 0; i < diaries.size(); i++) {
                if (diaries.get(i).getId() == diaryBean.getDiary().getId()) {
                    if (!diaryBean.getDiary().getVote().isFollowed()) {
                        getItems().remove(i);
                        removeItemAt(i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionDiary(MyColletionDiaryEmptyBean emptyBean) {
        if (pageType == PageType.MY_COLLECTION) {
            List<Diary> diaries = getItems();
            for (int i = 0; i < diaries.size(); i++) {
                Diary d = diaries.get(i);
                // Matches only placeholder rows of type 3, whose id came from the collection entry
                // rather than from a diary.
                if (d.getId() == emptyBean.getDiary().getId() && d.getItemType() == 3) {
                    {
                        getItems().remove(i);
                        removeItemAt(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the first position whose id matches, or -1 for no match, a null list or an empty
     * list.
     */
    private int indexOfDiary(long diaryId) {
        List<Diary> diaryList = getItems();
        if (diaryList != null && diaryList.size() > 0) {
            for (int i = 0; i < diaryList.size(); i++) {
                if (diaryId == diaryList.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void loadDiaryComments(long diaryId) {
        // Requests the first page of up to 10 comments with cursor 0, the same count
        // onRefreshTargetDiary keeps.
        Call<Response<Page<Comment>>> call = Services.diariesService.getDiaryComments(diaryId, 0, 10, 0L);
        trackCall("getDiaryComments(long,int,int,long)", call);
        call.enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                // The page's total item count, not the list size, becomes the diary's comment
                // number.
                applyDiaryComments(diaryId, response.getPayload().getList(), response.getPayload().getTotalItems());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendDiaryCommentToComment(CommentToDiaryListEvent commentToDiaryListEvent) {
        // Fragments whose page type differs from the event's ignore it, so other registered
        // instances do not send the same reply.
        if (commentToDiaryListEvent.pageType != pageType) return;
        Call<Response<Long>> call = Services.diariesService.publishDiaryCommentToComment(commentToDiaryListEvent.commentId, commentToDiaryListEvent.content);
        trackCall("publishDiaryCommentToComment(long,CommentContent)", call);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // After the reply is stored, the diary's comments are fetched again so the row
                // shows it.
                loadDiaryComments(commentToDiaryListEvent.diaryId);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendDiaryCommentToDiary(DiaryCommentToDiaryListEvent diaryCommentToDiaryListEvent) {
        if (diaryCommentToDiaryListEvent.pageType != pageType) return;
        // Same page-type filter as the reply handler; here the text is wrapped in CommentContent,
        // while the reply call takes the event's content as it is.
        Call<Response<Long>> call = Services.diariesService.publishDiaryCommentToDiary(diaryCommentToDiaryListEvent.diaryId, new CommentContent(diaryCommentToDiaryListEvent.content));
        trackCall("publishDiaryCommentToDiary(long,CommentContent)", call);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                loadDiaryComments(diaryCommentToDiaryListEvent.diaryId);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                LogUtil.loggerForTag(LOG_TAG).error(error.getMessage());
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Finds the row by id, sets its total comment count and comments, redraws that position and
     * posts DiaryItemUpdateEvent with the same object; this fragment's own updateItem also
     * receives it and puts that object back at the same index. Nothing happens when no row
     * matches.
     */
    private void applyDiaryComments(long updatedDiaryId, List<Comment> comments, int commentSum) {
        List<Diary> allDiaries = getItems();
        int position = 0;
        for (Diary d : allDiaries) {
            if (d.getId() == updatedDiaryId) {
                d.getVote().setTotalCommentsNum(commentSum);
                d.reAddComments(comments);
                notifyItemChanged(position);
                EventBus.getDefault().post(new DiaryItemUpdateEvent(d));
                break;
            }
            position++;
        }
    }

    /**
     * Replaces the row with the same id by the event's diary and redraws only that position;
     * events for diaries not in this list, or with a null diary, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateItem(DiaryItemUpdateEvent updateEvent) {
        Diary diary = updateEvent.diary;
        if (diary == null) return;

        int index = indexOfDiary(diary.getId());
        if (index != -1) {
            getItems().remove(index);
            getItems().add(index, updateEvent.diary);
            notifyItemChanged(index);
        }

    }

    /**
     * Stores the id even when it is -1; the badge event is posted only for ids of 0 or more while
     * the fragment is resumed and its user-visible hint is set.
     */
    private void updateFindDiaryBadge(long maxDiaryId) {
        DataCenter.getInstance().setListDiaryId(maxDiaryId);
        if (maxDiaryId > -1 && getUserVisibleHint() && isResumed()) {
            EventBus.getDefault().post(new FindDiaryBadgeEvent(null));
        }
    }

    /**
     * Item type of the banner row.
     */
    private static final int PAGE_ITEM_TYPE_INIT = 0;

    /**
     * First step of the unfiltered first-page chain; a banner row is added only when banners
     * exist, and the chain moves on to home videos after success or failure alike, unless a newer
     * load has started.
     */
    private void loadBanners(final int pageClickIndex) {
        final List<Diary> requestDiaries = diaries;
        Services.diariesService.getBanners().enqueue(new ListenerCallback<Response<List<BannerBean>>>() {
            @Override
            public void onResponse(Response<List<BannerBean>> response) {
                if (requestDiaries != diaries) return;
                List<BannerBean> banners = response.getPayload();
                if (banners != null && banners.size() > 0) {
                    Diary diaryMain = new Diary();
                    diaryMain.setItemType(PAGE_ITEM_TYPE_INIT);
                    diaryMain.setBannerBeans(banners);
                    diaries.add(diaryMain);
                }
                loadHomeVideos(pageClickIndex);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (requestDiaries != diaries) return;
                loadHomeVideos(pageClickIndex);
            }
        });
    }

    /**
     * Item type of the theme category row.
     */
    private static final int PAGE_ITEM_TYPE_THEME = 13;
    /**
     * Integer.MAX_VALUE asks for every category in a single page.
     */
    private static final int THEME_REQUEST_PAGE_SIZE = Integer.MAX_VALUE;
    /**
     * Parent id sent with the category request.
     */
    private static final int THEME_REQUEST_PARENT_ID = 0;

    /**
     * props carries the recommend feed's total pages, which become the page count reported when
     * the chain ends; the current page reported is 0.
     */
    private void loadThemeCategories(final int props) {
        final List<Diary> requestDiaries = diaries;
        Services.diariesService.getDiaryCategory(THEME_REQUEST_PARENT_ID, THEME_REQUEST_PAGE_SIZE).enqueue(new ListenerCallback<Response<Page<ThemeCategory>>>() {
            @Override
            public void onResponse(Response<Page<ThemeCategory>> response) {
                if (requestDiaries != diaries) return;
                Diary themeDiarys = new Diary();
                themeDiarys.setItemType(PAGE_ITEM_TYPE_THEME);
                Page<ThemeCategory> page = response.getPayload();
                themeDiarys.setThemeCategories(page.getList());
                // Inserted at index 0, so the theme row comes before rows added earlier: banner,
                // video and 15 diaries becomes themes, banner, video and 15 diaries.
                diaries.add(0, themeDiarys);
                handleLoadResultReset(0, props, diaries);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (requestDiaries != diaries) return;
                // A category failure still ends the chain, reporting the rows gathered so far.
                handleLoadResultReset(0, props, diaries);
            }
        });
    }

    /**
     * Sends page size 15, the cursor and the filter; the last argument is true only for the
     * unfiltered feed. Called directly for filtered or later pages, and as the third chain step
     * otherwise.
     */
    private void loadRecommendDiaries(final int pageClickIndex) {
        final List<Diary> requestDiaries = diaries;
        //推荐接口
        Services.diariesService.getDiaries(
                pageClickIndex,
                15,
                lastMaxId,
                filterId, filterId == null
        ).enqueue(new ListenerCallback<Response<Page<Diary>>>() {
            @Override
            public void onResponse(Response<Page<Diary>> response) {
                if (requestDiaries != diaries) return;
                ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                final Page<Diary> diaryPage = response.getPayload();
                List<Diary> diaryList = response.getPayload().getList();
                for (Diary it : diaryList) {
                    it.setItemType(it.isShowAdvertising() ? 11 : 1);
                }
                diaries.addAll(diaryList);

                if (pageClickIndex == 0) {
                    updateFindDiaryBadge(diaryPage.getMaxId().intValue());
                    if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment())
                                .setToolbarScrollable(diaryList.size() == 0 ? false : true);
                    }
                    // The cursor is set only from the first page, so later pages keep sending that
                    // value.
                    lastMaxId = diaryPage.getMaxId().longValue();
                    // The unfiltered first page ends by loading theme categories, which then
                    // reports the result; otherwise the result is reported here.
                    if (filterId == null) {//获取分类标签
                        loadThemeCategories(diaryPage.getTotalPages());
                    } else {
                        handleLoadResultReset(diaryPage.getCurrentPage(), diaryPage.getTotalPages(), diaries);
                    }
                } else {
                    handleLoadResultReset(diaryPage.getCurrentPage(), diaryPage.getTotalPages(), diaries);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (isListEmpty()) {
                    ServiceTimerManager.lastCheckTime = 0L;
                    updateFindDiaryBadge(-1);
                }
                onLoadError(error);
                if (pageClickIndex == 0) {
                    if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                    }
                }
            }
        });
    }

    /**
     * Item type of the home video row.
     */
    private static final int PAGE_ITEM_TYPE_HOME_DIARY_VIDEO = 2;
    /**
     * Row holding the home videos, kept so the video event handlers can edit it in place; it stays
     * set after a later load that finds no videos.
     */
    private Diary videoDiary;

    //首页视频
    private void loadHomeVideos(final int pageCurrentIndex) {
        // Second chain step: adds the video row when the page has videos, then moves on to the
        // recommend diaries after success or failure, unless a newer load has started.
        final List<Diary> requestDiaries = diaries;
        Services.diariesService.getHomeVideos().enqueue(new ListenerCallback<Response<Page<MineVideoBottomBean>>>() {
            @Override
            public void onResponse(Response<Page<MineVideoBottomBean>> response) {
                if (requestDiaries != diaries) return;
                Page<MineVideoBottomBean> videos = response.getPayload();
                if (videos != null && videos.getList() != null && videos.getList().size() > 0) {
                    videoDiary = new Diary();
                    videoDiary.setItemType(PAGE_ITEM_TYPE_HOME_DIARY_VIDEO);
                    videoDiary.setVideosList(videos.getList());
                    diaries.add(videoDiary);
                }
                loadRecommendDiaries(pageCurrentIndex);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (requestDiaries != diaries) return;
                loadRecommendDiaries(pageCurrentIndex);
            }
        });
    }
}
