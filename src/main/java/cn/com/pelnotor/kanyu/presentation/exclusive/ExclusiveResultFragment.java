/*
 * Fragment that loads identification results for one item and shows them with
 * ExclusiveResultAdapter. Its three values come from the newInstance arguments on first creation
 * and from saved state after recreation. loadData picks the request by resultType: 0 fetches the
 * exclusive list by identificationId, and any other value fetches one bounty result by bountyId.
 * Both responses replace the whole list through handleLoadResultReset, and every BountyEvent
 * posted on the default EventBus triggers a reload while the fragment is registered.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.BountyEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.ExclusiveResult;
import zenvavik.service.Services;

/**
 * 鉴定结果
 */
public class ExclusiveResultFragment extends BasePageableFragment<ExclusiveResult> {

    private long identificationId;
    private int resultType;// 1-悬赏鉴定 0-专属鉴定
    private long bountyId;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ExclusiveResult> data) {
        // The adapter receives resultType and bountyId as they are at the time of this call.
        return new ExclusiveResultAdapter(data, resultType, bountyId);
    }

    /**
     * identificationId is a boxed Long, so passing null throws NullPointerException when it is
     * unboxed into the Bundle.
     */
    public static ExclusiveResultFragment newInstance(Long identificationId, int resultType, long bountyId) {

        Bundle args = new Bundle();
        args.putLong("identification_id", identificationId);
        args.putInt("result_type", resultType);
        args.putLong("bounty_id", bountyId);

        ExclusiveResultFragment fragment = new ExclusiveResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);

        // Saved state takes priority over the arguments; with neither, the fields keep their Java
        // defaults of 0.
        if (null != savedInstanceState) {
            identificationId = savedInstanceState.getLong("identification_id", -1);
            resultType = savedInstanceState.getInt("result_type", 0);
            bountyId = savedInstanceState.getLong("bounty_id", -1);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                identificationId = bundle.getLong("identification_id", -1);
                resultType = bundle.getInt("result_type", 0);
                bountyId = bundle.getLong("bounty_id", -1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("identification_id", identificationId);
        outState.putInt("result_type", resultType);
        outState.putLong("bounty_id", bountyId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(BountyEvent event) {
        loadData(0);
    }

    /**
     * 加载专属鉴定结果
     */
    private void loadExclusiveResults() {
        Services.questionService.getExclusiveResultList(identificationId).enqueue(new ListenerCallback<Response<List<ExclusiveResult>>>() {
            @Override
            public void onResponse(Response<List<ExclusiveResult>> response) {
                List<ExclusiveResult> products = response.getPayload();
                // Resets the list with the whole payload; both loads pass zero for the first two
                // arguments.
                ExclusiveResultFragment.this.handleLoadResultReset(0, 0, products);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                ExclusiveResultFragment.this.onLoadError(error);
            }
        });
    }

    /**
     * 加载悬赏鉴定结果
     */
    private void loadRewardResult() {
        Services.questionService.getRewardResultList(bountyId).enqueue(new ListenerCallback<Response<ExclusiveResult>>() {
            @Override
            public void onResponse(Response<ExclusiveResult> response) {
                ExclusiveResult products = response.getPayload();
                // The single result is wrapped as a one-element list, so a null payload becomes a
                // list holding null, which the adapter skips.
                ExclusiveResultFragment.this.handleLoadResultReset(0, 0,Arrays.asList(products) );
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                ExclusiveResultFragment.this.onLoadError(error);
            }
        });
    }

    @Override
    protected void loadData(int pageIndex) {
        // pageIndex is ignored, so each call reloads the full result set.
        if (resultType == 0) {
            loadExclusiveResults();
        } else {
            loadRewardResult();
        }
    }
}
