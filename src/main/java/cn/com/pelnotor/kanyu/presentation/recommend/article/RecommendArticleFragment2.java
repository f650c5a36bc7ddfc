/*
 * Shows a pageable list of articles and picks one of several server requests to fill it, based on
 * a page type and on flags set by the factory methods or setters. The base class calls loadData
 * with a page index, and loadData routes it to one loader. Each loader enqueues a service call. On
 * success it passes the current page, total pages and items to handleLoadResultReset; on failure
 * it calls onLoadError. For the recommend and diary types, page 0 first fetches the article types
 * and stores them as a header item, which later page-0 results put at the top. EventBus events
 * remove entries from the list while it shows the user's collection.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.MyColletionArticleBean;
import cn.com.pelnotor.kanyu.events.MyColletionArticleEmptyBean;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendCategorySwitch;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendSearch;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class RecommendArticleFragment2 extends BasePageableFragment<Article> implements RecommendCategorySwitch, RecommendSearch {
    /**
     * Argument key for the page type. newInstance and setPageType write it, and onCreate reads it
     * back into pageType.
     */
    public static final String ARG_PAGE_TYPE = "page_type";
    /**
     * Search term. When it is non-empty, the default branch of loadArticles uses keyword search
     * instead of the plain feed. It is also the tag passed to the wiki search.
     */
    private String keyword;
    /**
     * Created in createAdapter, so it is null until the list exists; every callback checks it
     * before changing picture info.
     */
    private ArticleAdapter adapter27;
    /**
     * Synthetic item with line style 7 that carries the article type list. loadArticleTypes builds
     * it, and most loaders insert it at index 0 of page-0 results; the team and collection loaders
     * do not.
     */
    private Article articleTypesHeader;
    /**
     * When true, the default branch of loadArticles loads the collection instead, page 0 skips the
     * type header request, and the event handlers are allowed to remove rows.
     */
    private boolean myCollection;
    /**
     * Default type, which onCreate replaces from the arguments whenever a bundle exists.
     */
    private PageType pageType = PageType.ARTICLE_RECOMMEND;
    /**
     * Sent as the first argument of getArticlesByType, which is used only in ARTICLE_TYPE mode.
     */
    private long wikiId;
    /**
     * Paging cursor for the default feed. It is reset to 0 on page 0 and updated from each
     * response, then sent with the next page request.
     */
    private long maxId;
    private long homeUserId;
    private long teamId;

    /**
     * Loads one wiki page of 15 items through getFindByTag, using keyword as the tag. No maxId
     * cursor is involved.
     */
    private void loadWikiArticles(final int page) {
        Call loadData = Services.wikiService.getFindByTag(4, keyword, page, 15);
        trackCall("getWikiArticle(String,int,int)", loadData);
        if (loadData != null)
            loadData.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                @Override
                public void onErrorResponse(InvocationError error) {
                    // Clears the shared timestamp that refreshOrLoad passes to isTimedOut, but
                    // only when nothing is displayed yet. A failed later page leaves it untouched.
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                    // A failed first page stops the toolbar from scrolling, and only when the
                    // parent is a RecommendMainFragment.
                    if (page == 0 && getParentFragment() != null) {
                        if (getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                }

                @Override
                public void onResponse(Response<Page<Article>> response) {
                    Page<Article> data = response.getPayload();
                    List<Article> art = data.getList();

                    // Inserting only on page 0 keeps the header at the top once. It changes the
                    // returned list in place before it is handed over.
                    if (page == 0 && articleTypesHeader != null) {
                        art.add(0, articleTypesHeader);
                    }
                    if (adapter27 != null) {
                        // Plain article lists hide picture info; only the collection loader turns
                        // it on.
                        adapter27.setShowPictureInfo(false);
                    }
                    handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
                }
            });
    }

    /**
     * WIKI_ARTICLE falls through loadData into loadArticles and from there to loadWikiArticles.
     * setPageType also writes the bundle, so onCreate keeps this type.
     */
    public static RecommendArticleFragment2 newWikiInstance(long wikiId) {
        RecommendArticleFragment2 fragment = new RecommendArticleFragment2();
        fragment.setPageType(PageType.WIKI_ARTICLE);
        fragment.wikiId = wikiId;
        return fragment;
    }

    public static RecommendArticleFragment2 newHomePageInstance(long homeUserId) {
        RecommendArticleFragment2 fragment = new RecommendArticleFragment2();
        fragment.setPageType(PageType.HOME_PAGE);
        fragment.homeUserId = homeUserId;
        return fragment;
    }


    public static RecommendArticleFragment2 newTeamInstance(long teamId) {
        RecommendArticleFragment2 fragment = new RecommendArticleFragment2();
        fragment.setPageType(PageType.TEAM_ARTICLE);
        fragment.teamId = teamId;
        return fragment;
    }

    /**
     * Shares WIKI_ARTICLE with the wiki factory, so loading goes through getFindByTag with this
     * keyword.
     */
    public static RecommendArticleFragment2 newKeywordInstance(String keyword) {
        RecommendArticleFragment2 fragment = new RecommendArticleFragment2();
        fragment.setPageType(PageType.WIKI_ARTICLE);
        fragment.keyword = keyword;
        return fragment;
    }

    /**
     * The order of checks matters. ARTICLE_TYPE and WIKI_ARTICLE are tested before myCollection,
     * so the collection flag has no effect for those two types.
     */
    private void loadArticles(final int page) {
        if (pageType == PageType.ARTICLE_TYPE) {
            loadArticlesByType(page);
        } else if (pageType == PageType.WIKI_ARTICLE) {
            loadWikiArticles(page);
        } else if (myCollection) {
            loadMyFollowArticles(page);
        } else {
            // Resetting on page 0 makes a refresh start a new cursor. For example, page 0 sends 0
            // and the reply's maxId M is then sent with page 1.
            if (page == 0) maxId = 0;
            Call call;
            // A null or empty keyword requests the general feed; any other value uses keyword
            // search with the same paging.
            if (TextUtils.isEmpty(keyword)) {
                call = Services.articleService.getArticles(true, true, page, 15, maxId);
                trackCall("getArticles(boolean,boolean,int,int,long)", call);
            } else {
                call = Services.articleService.getArticlesByKeyword(keyword, page, 15, maxId);
                trackCall("getArticlesByKeyword(string,int,int,long)", call);
            }
            if (call != null)
                call.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                    @Override
                    public void onErrorResponse(InvocationError error) {
                        if (isListEmpty()) {
                            ServiceTimerManager.lastReportTime = 0;
                        }
                        onLoadError(error);
                        if (page == 0 && getParentFragment() != null) {
                            if (getParentFragment() instanceof RecommendMainFragment) {
                                ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                            }
                        }
                    }

                    @Override
                    public void onResponse(Response<Page<Article>> response) {
                        Page<Article> data = response.getPayload();

                        // The cursor is stored before the items are handed over, so the next
                        // loadData(page + 1) sends the new value.
                        maxId = data.getMaxId().longValue();
                        List<Article> art = data.getList();

                        if (page == 0 && articleTypesHeader != null) {
                            art.add(0, articleTypesHeader);
                        }
                        if (adapter27 != null) {
                            adapter27.setShowPictureInfo(false);
                        }
                        handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
                        // The toolbar may scroll only when page 0 returned rows. Because the
                        // header counts as a row, a page with no articles but a header gives size
                        // 1, which still enables scrolling.
                        if (page == 0 && getParentFragment() != null) {
                            if (getParentFragment() instanceof RecommendMainFragment) {
                                ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(art.size() > 0);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Loads a given user's articles for the home page, 15 per page, without a cursor.
     */
    private void loadHomePageArticles(final int page) {
        Call call = Services.articleService.getMyArticle(homeUserId, page, 15);
        trackCall("getMyArticle(long,int,int)", call);

        if (call != null)
            call.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                @Override
                public void onErrorResponse(InvocationError error) {
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                    if (page == 0 && getParentFragment() != null) {
                        if (getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                }

                @Override
                public void onResponse(Response<Page<Article>> response) {
                    Page<Article> data = response.getPayload();
                    List<Article> art = data.getList();
                    if (page == 0 && articleTypesHeader != null) {
                        art.add(0, articleTypesHeader);
                    }
                    if (adapter27 != null) {
                        adapter27.setShowPictureInfo(false);
                    }
                    handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
                }
            });
    }

    /**
     * First step of a page-0 load for the recommend and diary types. The header must be assigned
     * before loadArticles(0) runs so that page 0 includes it. Each page-0 load fetches the types
     * again and replaces the previous header. If this request fails, only onLoadError runs and no
     * articles are requested.
     */
    private void loadArticleTypes() {
        Services.articleService.getArticleTypes().enqueue(new ListenerCallback<Response<List<Article>>>() {
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }

            @Override
            public void onResponse(Response<List<Article>> response) {
                List<Article> types = response.getPayload();
                Article article = new Article();
                article.setLineStyle((byte) 7);
                article.setArticleTypes(types);
                articleTypesHeader = article;
                loadArticles(0);
            }
        });
    }

    /**
     * Uses the same endpoint as the home page loader but with the signed-in user's id from
     * AccountCenter.
     */
    private void loadMyArticles(final int page) {
        Call call = Services.articleService.getMyArticle(AccountCenter.getInstance().getUserId(), page, 15);
        trackCall("getMyArticle(long,int,int)", call);
        if (call != null)
            call.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                @Override
                public void onErrorResponse(InvocationError error) {
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                    if (page == 0 && getParentFragment() != null) {
                        if (getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                }

                @Override
                public void onResponse(Response<Page<Article>> response) {
                    Page<Article> data = response.getPayload();
                    List<Article> art = data.getList();
                    if (page == 0 && articleTypesHeader != null) {
                        art.add(0, articleTypesHeader);
                    }
                    if (adapter27 != null) {
                        adapter27.setShowPictureInfo(false);
                    }
                    handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
                }
            });
    }

    /**
     * Unlike most loaders, this one never inserts the type header.
     */
    private void loadTeamArticles(final int page) {
        Call call = Services.articleService.getTeamArticle(teamId, page, 15);
        trackCall("getTeamArticle(long,int,int)", call);
        if (call != null)
            call.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                @Override
                public void onErrorResponse(InvocationError error) {
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                    if (page == 0 && getParentFragment() != null) {
                        if (getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                }

                @Override
                public void onResponse(Response<Page<Article>> response) {
                    Page<Article> data = response.getPayload();
                    List<Article> art = data.getList();

                    if (adapter27 != null) {
                        adapter27.setShowPictureInfo(false);
                    }
                    handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
                }
            });
    }

    /**
     * Stores the type only in the arguments; the pageType field picks it up in onCreate.
     */
    public static RecommendArticleFragment2 newInstance(PageType pageType) {
        RecommendArticleFragment2 fragment = new RecommendArticleFragment2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when the type is ARTICLE_TYPE and sends wikiId with 15 items per page. Its error path
     * leaves the parent toolbar alone.
     */
    private void loadArticlesByType(final int page) {
        Call articlesByType = Services.articleService.getArticlesByType(wikiId, page, 15, true);
        trackCall("getArticlesByType(long,int,int,boolean)", articlesByType);
        articlesByType.enqueue(new ListenerCallback<Response<Page<Article>>>() {
            @Override
            public void onErrorResponse(InvocationError error) {
                if (isListEmpty()) {
                    ServiceTimerManager.lastReportTime = 0;
                }
                onLoadError(error);
            }

            @Override
            public void onResponse(Response<Page<Article>> response) {
                Page<Article> data = response.getPayload();
                List<Article> art = data.getList();
                if (page == 0 && articleTypesHeader != null) {
                    art.add(0, articleTypesHeader);
                }
                if (adapter27 != null) {
                    adapter27.setShowPictureInfo(false);
                }
                handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), art);
            }
        });
    }

    /**
     * A new list is built on every call, so each page holds only the entries converted from that
     * response.
     */
    private void loadMyFollowArticles(final int page) {
        final List<Article> articleList = new ArrayList<Article>();
        Call myFollowArticle = Services.diariesService.getMyFollowArticle(3, page, 15);
        trackCall("getMyFollowArticle(int,int,int)", myFollowArticle);
        if (myFollowArticle != null)
            myFollowArticle.enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Article>>>>() {
                @Override
                public void onErrorResponse(InvocationError error) {
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                }

                @Override
                public void onResponse(Response<Page<MyCollectionBean<Article>>> response) {
                    Page<MyCollectionBean<Article>> data = response.getPayload();
                    List<MyCollectionBean<Article>> art = data.getList();
                    // Each collection entry becomes one row. If entries A, B and C come back and B
                    // has no target article, the rows are A, then a line-style-6 placeholder
                    // carrying B's entry id, then C.
                    for (int i = 0; i < art.size(); i++) {
                        //如果当前收藏的文章被删除了，显示一个空空的item
                        if (art.get(i).getTargetInfo() != null) {
                            articleList.add(art.get(i).getTargetInfo());
                        } else {
                            Article article = new Article();
                            article.setId(art.get(i).getId());
                            article.setLineStyle((byte) 6);
                            articleList.add(article);
                        }
                    }

                    if (adapter27 != null) {
                        // Picture info is shown only in collection mode.
                        adapter27.setShowPictureInfo(true);
                    }
                    handleLoadResultReset(data.getCurrentPage(), data.getTotalPages(), articleList);
                }
            });
    }

    /**
     * Reads the page type, then registers for EventBus events for the life of the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = (PageType) arguments.getSerializable(ARG_PAGE_TYPE);
        }
        setPageName(getString(R.string.recommend_article));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers again when the view is recreated after onDestroyView has unregistered. The
        // check avoids registering twice after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isMyCollection() {
        return myCollection;
    }

    /**
     * Must be set before the first loadData call to affect page 0, because loadData and
     * loadArticles read it on each call.
     */
    public void setMyCollection(boolean myCollection) {
        this.myCollection = myCollection;
    }

    /**
     * Writes both the field and the arguments, reusing an existing bundle so that other arguments
     * are kept.
     */
    public void setPageType(PageType type) {
        pageType = type;
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable(ARG_PAGE_TYPE, type);
        setArguments(arguments);
    }

    /**
     * Reloads only when isTimedOut accepts lastReportTime, which the error callbacks reset to 0
     * while the list is empty.
     */
    @Override
    public void refreshOrLoad() {
        if (ServiceTimerManager.isTimedOut(ServiceTimerManager.lastReportTime))
            super.refreshOrLoad();
    }

    /**
     * Tags the adapter as ARTICLE_RECOMMEND whatever this fragment's own type is, and keeps it in
     * adapter27 for the loaders.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Article> items) {
        setListBackgroundColor(Color.WHITE);
        adapter27 = new ArticleAdapter(items);
        adapter27.setPageType(PageType.ARTICLE_RECOMMEND);
        return adapter27;
    }

    @Override
    public void switchCategory(int selection) {
        Log.d("切换分类", "");
    }

    /**
     * The recommend and diary types send page 0 through loadArticleTypes unless in collection
     * mode; later pages and collection mode go straight to loadArticles. Every other type not
     * named here, such as WIKI_ARTICLE or ARTICLE_TYPE, takes the final branch.
     */
    @Override
    public void loadData(int page) {
        if (pageType == PageType.HOME_PAGE) {
            loadHomePageArticles(page);
        } else if (pageType == PageType.MY_ARTICLE) {
            loadMyArticles(page);
        } else if (pageType == PageType.ARTICLE_RECOMMEND) {
            if (page == 0 && !myCollection) {
                loadArticleTypes();
            } else {
                loadArticles(page);
            }
        } else if (pageType == PageType.DIARY_RECOMMEND) {
            if (page == 0 && !myCollection) {
                loadArticleTypes();
            } else {
                loadArticles(page);
            }
        } else if (pageType == PageType.TEAM_ARTICLE) {
            loadTeamArticles(page);
        } else {
            loadArticles(page);
        }
    }

    /**
     * Takes effect on the next load only; nothing is reloaded here.
     */
    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * In collection mode, removes the first row whose id matches the event's article when that
     * article is no longer followed. It drops the item from the backing list, notifies the list
     * through removeItemAt, and returns after one match.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionArticle(MyColletionArticleBean bean) {
        if (myCollection) {
            List<Article> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == bean.getArticle().getId() && !bean.getArticle().getVote().isFollowed()) {
                    getItems().remove(i);
                    removeItemAt(i);
                    return;
                }
            }
        }
    }

    /**
     * Removes a placeholder row of line style 6. Because placeholders carry the collection entry's
     * id, the event's article id must equal that entry id to match.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionArticle(MyColletionArticleEmptyBean bean) {
        if (myCollection) {
            List<Article> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                Article listItem = items.get(i);
                if (listItem.getId() == bean.getArticle().getId() && listItem.getLineStyle() == 6) {
                    getItems().remove(i);
                    removeItemAt(i);
                    return;
                }
            }
        }
    }
}
