/*
 * Lists how the coins of one diary were shared out among users. The diary id comes from the
 * arguments written by newInstance, or from saved state after recreation, and onSaveInstanceState
 * writes it back. When the base class calls loadData, a single service request fetches the whole
 * list. The result goes to handleLoadResultReset on success or onLoadError on failure. The base
 * class builds a CoinAdapter over its data list, and each row shows the user's avatar, nickname,
 * level, medal and coin amount.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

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

import zenvavik.bean.DiaryCoinList;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

/**
 * 日记鱼币分配列表页
 */
public class DiaryCoinListFragment extends BasePageableFragment<DiaryCoinList> {

    /**
     * This key is used for both the argument Bundle and the saved state, so onCreate reads either
     * one the same way.
     */
    private static final String DIARY_ID_KEY= "diary_id";

    /**
     * Stays 0 when there is neither saved state nor arguments, and becomes -1 when a Bundle is
     * present but lacks the key.
     */
    private long diaryId;

    private void loadCoinList() {
        Services.diariesService.getDiaryCoinList(diaryId)
                .enqueue(new ListenerCallback<Response<List<DiaryCoinList>>>() {
                    @Override
                    public void onResponse(Response<List<DiaryCoinList>> response) {
                        // Every response passes 0 for both leading arguments together with the
                        // full payload, since the service call takes only the diary id and no
                        // page.
                        DiaryCoinListFragment.this.handleLoadResultReset(0, 0, response.getPayload());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        DiaryCoinListFragment.this.onLoadError(error);
                    }
                });
    }

    public static DiaryCoinListFragment newInstance(long diaryId) {
        DiaryCoinListFragment fragment = new DiaryCoinListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DIARY_ID_KEY, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<DiaryCoinList> dataList) {
        return new CoinAdapter(dataList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a recreated fragment keeps the id it last saved.
        if (savedInstanceState != null) {
            diaryId = savedInstanceState.getLong(DIARY_ID_KEY, -1);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                diaryId = arguments.getLong(DIARY_ID_KEY, -1);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the id back from the saved state on recreation
        outState.putLong(DIARY_ID_KEY, diaryId);
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored, so every page request reloads the same full list for
        // diaryId.
        loadCoinList();
    }

    /**
     * 鱼币分配适配器
     */
    class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.CoinViewHolder> {

        private List<DiaryCoinList> items;

        /**
         * The adapter keeps the passed list itself, not a copy, so getItemCount and
         * onBindViewHolder read whatever that list holds when they are called.
         */
        public CoinAdapter(List<DiaryCoinList> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_coin_allocation, parent, false);
            return new CoinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {
            DiaryCoinList coin = items.get(position);
            // userInfo is dereferenced right away, so every entry needs a non-null user. Its id
            // goes to both the avatar and the nickname binding.
            User userInfo = coin.getUserInfo();
            UserUtils.bindAvatarAndUserId(holder.avatar, userInfo.getAvatar(), userInfo.getId());
            UserUtils.bindNicknameAndUserId(holder.name, userInfo.getNickname(), userInfo.getId());
            UserUtils.setLevelBadge(holder.level, userInfo.getScoreName(), userInfo.getScoreLevel());
            UserUtils.setHonorMedal(holder.medal, userInfo.getMedalLevel());
            holder.number.setText(DecimalFormatUtils.truncateTwoDecimals(coin.getNumber()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * 每个item元素视图持有对象
         */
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
                // Fills the five annotated fields below from the row's child views, and fails if
                // any id is missing from item_coin_allocation.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
