/*
 * Shows, as a list, how coins were allocated on one question. The question id comes from the
 * arguments set by newInstance(), or from saved state after the fragment is recreated, and
 * onSaveInstanceState() writes it back. The paging base class calls loadData(), which fetches the
 * whole list in one request and passes the payload to handleLoadResultReset. createAdapter wraps
 * the item list in CoinAdapter, whose rows are filled through UserUtils and DecimalFormatUtils.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.AllocationCoin;
import zenvavik.service.Services;

public class AllocationCoinFragment extends BasePageableFragment<AllocationCoin> {

    private static final String KEY_QUESTION_ID = "question_id";

    /**
     * Set to -1 when saved state or the arguments exist without the key. It stays 0 when there are
     * no arguments at all.
     */
    private long questionId;

    /**
     * Keeps the list reference it was given by createAdapter without copying it, so later changes
     * to that list appear once the adapter is notified.
     */
    class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.CoinViewHolder> {

        private List<AllocationCoin> items;

        public CoinAdapter(List<AllocationCoin> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot set to false gives the row the RecyclerView's
            // layout params without adding the view to it twice.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_allocation, parent, false);
            return new CoinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {
            AllocationCoin allocationCoin = items.get(position);
            // The avatar and the nickname both receive the row's user id along with their display
            // values.
            UserUtils.bindAvatarAndUserId(holder.avatar, allocationCoin.getAvatar(), allocationCoin.getUserId());
            UserUtils.bindNicknameAndUserId(holder.name, allocationCoin.getName(), allocationCoin.getUserId());
            UserUtils.setLevelBadge(holder.level, allocationCoin.getScoreName(), allocationCoin.getScoreLevel());
            UserUtils.setHonorMedal(holder.medal, allocationCoin.getMedalLevel());
            holder.number.setText(DecimalFormatUtils.truncateTwoDecimals(allocationCoin.getCoin()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CoinViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_coin_avatar)
            RoundRectImageView avatar;
            @BindView(R.id.item_coin_name)
            TextView name;
            @BindView(R.id.item_coin_level)
            TextView level;
            @BindView(R.id.item_coin_medal)
            AppCompatImageView medal;
            @BindView(R.id.item_coin_number)
            TextView number;

            public CoinViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the @BindView fields through the matching _ViewBinding class, which
                // onBindViewHolder relies on before it touches holder.avatar and the other views.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The id goes into the arguments so that a fragment rebuilt by the platform still has it, and
     * onCreate reads it back.
     */
    public static AllocationCoinFragment newInstance(long questionId) {
        AllocationCoinFragment fragment = new AllocationCoinFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_QUESTION_ID, questionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<AllocationCoin> items) {
        return new CoinAdapter(items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments, so a recreated fragment keeps the id that
        // onSaveInstanceState wrote.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_QUESTION_ID)) {
            questionId = savedInstanceState.getLong(KEY_QUESTION_ID, -1);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                questionId = bundle.getLong(KEY_QUESTION_ID, -1);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_QUESTION_ID, questionId);
    }

    @Override
    protected void loadData(int page) {
        loadCoins();
    }

    private void loadCoins() {
        Services.userService.getAllocationCoin(questionId)
                .enqueue(new ListenerCallback<Response<List<AllocationCoin>>>() {
                    @Override
                    public void onResponse(Response<List<AllocationCoin>> result) {
                        handleLoadResultReset(0, 0, result.getPayload());
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        // Failures go to the base class's onLoadError rather than being handled
                        // here.
                        onLoadError(e);
                    }
                });
    }
}
