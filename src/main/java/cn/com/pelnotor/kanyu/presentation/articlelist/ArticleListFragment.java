/*
 * Loads pages of articles, either the general list or those of one special column, and hands them
 * to the pageable base class. onCreate reads the feature id from the arguments, where -1 means no
 * column. createAdapter then picks the plain adapter for -1, or otherwise the header adapter
 * starting with a null header. For a column, loading page 0 also fetches the column itself, builds
 * the header bean, pushes it into the adapter and retitles the activity. lastMaxId is returned
 * with each page, passed into the next request, and reset to 0 on page 0.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.Page;
import zenvavik.bean.SpecialColumn;
import zenvavik.service.Services;

import retrofit.Call;

public class ArticleListFragment extends BasePageableFragment<Article> {


    private long lastMaxId;
    private long featureId;
    private SpecialColumnHeaderBean headerBean;

    /**
     * Builds the unfiltered list, the same as passing -1.
     */
    public static ArticleListFragment newInstance() {
        return newInstanceWithFeature(-1);
    }

    public static ArticleListFragment newInstanceWithFeature(long feature) {
        Bundle args = new Bundle();
        args.putLong("featureId", feature);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshOrLoad() {
        // Reloads only when ServiceTimerManager reports that lastReportTime has timed out;
        // otherwise the call does nothing and the current list stays.
        if (ServiceTimerManager.isTimedOut(ServiceTimerManager.lastReportTime)) {
            super.refreshOrLoad();
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Article> items) {
        if (featureId == -1) {
            return new ArticleListAdapter(items);
        }
        return new ArticleListAdapterWithHeader(items, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureId = getArguments().getLong("featureId", -1);
    }

    @Override
    public void loadData(int page) {
        if (page == 0) {
            lastMaxId = 0;

            if (featureId != -1) {
                Call<Response<SpecialColumn>> speColCall = Services.specialColumnService.getSpecialColumn(featureId);
                trackCall("getSpecialColumn(long)", speColCall);
                speColCall.enqueue(new ListenerCallback<Response<SpecialColumn>>() {
                    @Override
                    public void onResponse(Response<SpecialColumn> response) {
                        SpecialColumn specialColumn = response.getPayload();
                        // Builds the header from the column payload. The host is then cast to
                        // ArticleListActivity, so a column list must be hosted by that activity.
                        headerBean = new SpecialColumnHeaderBean(specialColumn.getPictureInfo(), specialColumn.getTitle(), specialColumn.getSummary());
                        ((ArticleListActivity) getActivity()).setHeaderTitle(getString(R.string.some_special_column));

                        // The instanceof check skips the update when the attached adapter is not
                        // the header adapter.
                        if (getAdapter() instanceof ArticleListAdapterWithHeader) {
                            ((ArticleListAdapterWithHeader) getAdapter()).setHeader(headerBean);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
            }
        }

        Call<Response<Page<Article>>> articleCall;
        if (featureId == -1) {
            articleCall = Services.articleService.getArticles(true, page, 20, lastMaxId);
        } else {
            articleCall = Services.articleService.getArticles(featureId, page, 20, lastMaxId);
        }

        trackCall("getNews(int,int,long)", articleCall);
        if (articleCall != null) {
            articleCall.enqueue(new ListenerCallback<Response<Page<Article>>>() {
                @Override
                public void onResponse(Response<Page<Article>> response) {
                    Page<Article> tPage = response.getPayload();

                    // Carried into the next loadData call as the last argument of getArticles; a
                    // page 0 load resets it to 0 first.
                    lastMaxId = tPage.getMaxId().longValue();

                    List<Article> items = tPage.getList();
                    // For a column with no articles, a placeholder with id -1 is added so the list
                    // is not empty; ArticleListAdapterWithHeader hides that row.
                    if (items.isEmpty() && featureId != -1) {
                        Article article = new Article();
                        article.setId(-1);
                        items.add(article);
                    }

                    handleLoadResultReset(tPage.getCurrentPage(),tPage.getTotalPages(),items);
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // Resets lastReportTime only while nothing is shown. refreshOrLoad passes this
                    // value to isTimedOut before reloading.
                    if (isListEmpty()) {
                        ServiceTimerManager.lastReportTime = 0;
                    }
                    onLoadError(error);
                }
            });
        }
    }


}
