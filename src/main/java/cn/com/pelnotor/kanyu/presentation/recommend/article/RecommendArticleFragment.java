/*
 * Pages through articles for a recommendation list in one of two modes, chosen by
 * myCollectionMode. One mode is the general or keyword feed, which carries a maxId cursor from
 * each response into the next request. The other is the user's collected articles, unwrapped from
 * collection entries. createAdapter and loadData override BasePageableFragment hooks, and each
 * response goes back through handleLoadResultReset or onLoadError. EventBus events remove
 * collection rows in place, and refreshOrLoad is gated on ServiceTimerManager.lastReportTime.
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
import cn.com.pelnotor.kanyu.events.MyColletionArticleBean;
import cn.com.pelnotor.kanyu.events.MyColletionArticleEmptyBean;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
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

public class RecommendArticleFragment extends BasePageableFragment<Article> implements RecommendCategorySwitch, RecommendSearch {
    private String keyword;
    private ArticleAdapter adapter;
    /**
     * Cursor returned with each feed page and sent with the next request; a request for page 0
     * resets it to 0, so a refresh starts again from 0.
     */
    private long maxId;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Article> items) {
        setListBackgroundColor(Color.WHITE);
        adapter = new ArticleAdapter(items);
        return adapter;
    }

    /**
     * Chooses the data source in loadData and enables both event handlers; it must be set before
     * the first load to affect page 0.
     */
    private boolean myCollectionMode;
    public boolean isMyCollectionMode() {
        return myCollectionMode;
    }

    public void setMyCollectionMode(boolean myCollectionMode) {
        this.myCollectionMode = myCollectionMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.recommend_article));
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers again when the view is recreated after onDestroyView unregistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionArticle(MyColletionArticleBean articleList) {
        if (myCollectionMode == true) {
            List<Article> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == articleList.getArticle().getId() &&
                        articleList.getArticle().getVote().isFollowed() == false) {
                    getItems().remove(i);
                    removeItemAt(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionArticle(MyColletionArticleEmptyBean articleList) {
        if (myCollectionMode == true) {
            List<Article> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                Article article = items.get(i);
                if (article.getId() == articleList.getArticle().getId() &&
                        article.getLineStyle() == 6) {
                    getItems().remove(i);
                    removeItemAt(i);
                    return;
                }
            }
        }
    }

    @Override
    public void refreshOrLoad() {
        // Skips both refresh and load unless ServiceTimerManager reports lastReportTime as timed
        // out.
        if (!ServiceTimerManager.isTimedOut(ServiceTimerManager.lastReportTime)) return;
        super.refreshOrLoad();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void switchCategory(int categoryId) {
        Log.d("切换分类", "");
    }

    @Override
    protected void loadData(final int page) {
        if (!myCollectionMode) {
            // Page 0 means a fresh start, so any cursor left from earlier scrolling is discarded.
            if (page == 0) {
                maxId = 0;
            }
            final Call<Response<Page<Article>>> call;
            String methodName;
            // A null or empty keyword selects the general feed with both flags true; otherwise the
            // keyword search is used. Both ask for 15 items per page and pass the current cursor.
            if (TextUtils.isEmpty(keyword)) {
                call = Services.articleService.getArticles(true, true, page, 15, maxId);
                methodName = "getArticles(boolean,boolean,int,int,long)";
            } else {
                call = Services.articleService.getArticlesByKeyword(keyword, page, 15, maxId);
                methodName = "getArticlesByKeyword(string,int,int,long)";
            }
            // The method name string labels the call for trackCall and has to describe the request
            // actually chosen above.
            trackCall(methodName, call);
            if (call != null) {
                call.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                    @Override
                    public void onResponse(Response<Page<Article>> response) {
                        Page<Article> payload = response.getPayload();
                        // Stores the server's cursor before handing the items on, so the next
                        // request for a later page sends it.
                        maxId = payload.getMaxId().longValue();
                        List<Article> items = payload.getList();
                        if (RecommendArticleFragment.this.adapter != null)
                            RecommendArticleFragment.this.adapter.setShowPictureInfo(false);
                        handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), items);
                        // Only a first-page result inside RecommendMainFragment decides toolbar
                        // scrolling, and scrolling is enabled only when that page has at least one
                        // item.
                        if (page == 0 && getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(items.size() > 0);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Resets the timestamp that refreshOrLoad checks, but only when no rows
                        // are shown yet.
                        if (isListEmpty())
                            ServiceTimerManager.lastReportTime = 0;
                        onLoadError(error);
                        // A failed first page turns toolbar scrolling off.
                        if (page == 0 && getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                            ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                        }
                    }
                });
            }

        } else {
            // Holds the unwrapped articles for this page; it is created fresh on each call so
            // pages do not mix.
            final List<Article> list = new ArrayList<>();
            // Requests 15 collection entries per page; the first argument is always the fixed
            // value 3.
            final Call<Response<Page<MyCollectionBean<Article>>>> myFollowArticle = Services.diariesService.getMyFollowArticle(3, page, 15);
            trackCall("getMyFollowArticle(int,int,int)", myFollowArticle);
            if (myFollowArticle != null) {
                myFollowArticle.enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Article>>>>() {
                    @Override
                    public void onResponse(Response<Page<MyCollectionBean<Article>>> response) {
                        Page<MyCollectionBean<Article>> myCollectionBeanPage = response.getPayload();
                        List<MyCollectionBean<Article>> items = myCollectionBeanPage.getList();
                        for (int i = 0; i < items.size(); i++) {
                            // An entry with target info contributes that article; any other entry
                            // becomes a placeholder keyed by the entry's own id, so each entry
                            // yields one row. For example, entries A (with info) and B (without)
                            // give A's article plus a placeholder with B's id and lineStyle 6.
                            if (items.get(i).getTargetInfo() != null) {
                                list.add(items.get(i).getTargetInfo());
                            } else {
                                // Placeholder entry for a collected article without target info
                                Article article = new Article();
                                article.setId(items.get(i).getId());
                                article.setLineStyle((byte) 6);
                                list.add(article);
                            }
                        }
                        if (RecommendArticleFragment.this.adapter != null)
                            RecommendArticleFragment.this.adapter.setShowPictureInfo(true);
                        // Passes the unwrapped list rather than the raw entries, with page numbers
                        // from the collection response; this branch leaves maxId untouched.
                        handleLoadResultReset(myCollectionBeanPage.getCurrentPage(), myCollectionBeanPage.getTotalPages(), list);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Same empty-list reset as the feed branch, with no toolbar change.
                        if (isListEmpty())
                            ServiceTimerManager.lastReportTime = 0;
                        onLoadError(error);
                    }
                });
            }
        }
    }
}
