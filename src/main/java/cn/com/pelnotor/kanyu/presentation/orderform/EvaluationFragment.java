/*
 * Paged list of one user's evaluations, optionally filtered by level. newInstance stores the user
 * id in the arguments and onCreate reads it back. Each page request sends the page number, a page
 * size of 15, the user id and the current filter to the products service. Results go to
 * handleLoadResultReset with the server's total page count, and failures go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Pageable;
import zenvavik.bean.ProductEvaluation;
import zenvavik.service.Services;

public class EvaluationFragment extends BasePageableFragment<ProductEvaluation> {

    private static final String USER_ID_KEY = "userId";

    private long userId;

    private EvaluationAdapter adapter;

    /**
     * Null means no filter; the value is passed to the service unchanged.
     */
    private Integer filterLevel;

    public static EvaluationFragment newInstance(long userId) {
        EvaluationFragment evaluationFragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putLong(USER_ID_KEY, userId);
        evaluationFragment.setArguments(args);
        return evaluationFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ProductEvaluation> data) {
        // The list background is set here, when the adapter is built.
        setListBackgroundColor(Color.WHITE);
        // false makes each row's holder set its click listener.
        adapter = new EvaluationAdapter(data, false);
        return adapter;
    }

    public void setFilterLevel(Integer filterLevel) {
        this.filterLevel = filterLevel;
        // Page 0 is requested at once, so the list restarts from the start with the new filter.
        requestPage(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, userId stays 0.
            this.userId = getArguments().getLong(USER_ID_KEY, 0);
        }
    }

    @Override
    protected void loadData(int pageNum) {
       requestPage(pageNum);
    }

    private void requestPage(int pageNum) {
        Services.productsService.getUserEvaluationList(pageNum, 15, userId, filterLevel)
                .enqueue(new ListenerCallback<Response<Pageable<ProductEvaluation>>>() {
            @Override
            public void onResponse(Response<Pageable<ProductEvaluation>> input) {
                Pageable<ProductEvaluation> pageable = input.getPayload();
                // pageNum is captured from the enclosing call, so the result is reported for the
                // page that was requested.
                handleLoadResultReset(pageNum, pageable.getTotalPages(), pageable.getContent());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }
}
