/*
 * Lists the users who rewarded one target. newInstance stores the target type and id in the
 * arguments, and onCreate reads them back, preferring saved state when it holds the id key.
 * loadData requests a page of rewarders and hands the result to handleLoadResultReset, or the
 * error to onLoadError. The activity also calls loadData with page 0 after a give. createAdapter
 * wraps the supplied data list in a RewardAdapter.
 */
package cn.com.pelnotor.kanyu.presentation.reward;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.GiveCoin;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class RewardFragment extends BasePageableFragment<GiveCoin> {


    private int targetType;
    private long targetId;
    private RewardAdapter adapter;




    private void loadUsers(int page) {

        // A page size of Integer.MAX_VALUE asks for all rewarders in a single page.
        Services.userService.getRewardUserList(this.targetType,this.targetId,page, Integer.MAX_VALUE).enqueue(new ListenerCallback<Response<Page<GiveCoin>>>() {

            @Override
            public void onResponse(Response<Page<GiveCoin>> response) {
                Page<GiveCoin> payload = response.getPayload();
                // The requested page number is passed through with the result, so page 0 is
                // handled as a fresh load.
                handleLoadResultReset(page, 0, payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    /**
     * 构造fragment
     * @param targetType 打赏类型
     * @param id 打赏对象id
     * @return 打赏用户列表的fragment
     */
    public static RewardFragment newInstance(int targetType, long id) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        // These are the same keys the activity uses for its intent extras, and onCreate reads them
        // back with those names.
        args.putInt(RewardActivity.EXTRA_TARGET_TYPE, targetType);
        args.putLong(RewardActivity.EXTRA_TARGET_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定适配器
     */
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<GiveCoin> data) {
        // The adapter is built over the list it is given rather than a copy.
        this.adapter = new RewardAdapter(data);
        return this.adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        恢复实例状态
        if (savedInstanceState != null && savedInstanceState.containsKey(RewardActivity.EXTRA_TARGET_ID)) {
            this.targetType = savedInstanceState.getInt(RewardActivity.EXTRA_TARGET_TYPE,0);
            this.targetId = savedInstanceState.getLong(RewardActivity.EXTRA_TARGET_ID,0);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.targetType = arguments.getInt(RewardActivity.EXTRA_TARGET_TYPE,0);
                this.targetId = arguments.getLong(RewardActivity.EXTRA_TARGET_ID,0);
            }
        }
    }

    /**
     * 从网络加载打赏用户列表
     * @param page 页数
     */
    @Override
    protected void loadData(int page) {
        loadUsers(page);
    }
}
