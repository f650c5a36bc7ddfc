/*
 * Loads one module type's promotions page by page for the current user and hands each page to the
 * pageable base fragment. The base class calls loadData with a page number, and loadPromotions
 * sends the request. The response goes to handleLoadResultReset, or to onLoadError on failure. The
 * module type arrives through the arguments that newInstance sets, and onCreate reads it back
 * before any load.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Pageable;
import zenvavik.bean.PromotionInfo;
import zenvavik.service.Services;

/**
 * 用于展示推广列表的 Fragment
 */
public class PromotionFragment extends BasePageableFragment<PromotionInfo> {

    /**
     * The argument key written by newInstance and read in onCreate. Both must use this constant.
     */
    private static final String MODULE_TYPE_KEY = "promotion_module_type";

    /**
     * Stays 0 if the fragment was created without arguments, so requests would then use type 0.
     */
    private int moduleType;

    private PromotionAdapter adapter;
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<PromotionInfo> list) {
        adapter = new PromotionAdapter(list);
        return adapter;
    }

    public static PromotionFragment newInstance(int moduleType) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle args = new Bundle();
        args.putInt(MODULE_TYPE_KEY, moduleType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for 15 items per page, newest first ("creationTime,desc"), filtered by moduleType and
     * the logged-in user's id.
     */
    public void loadPromotions(final int page) {
        Services.productsService
                .getPromotionList(page, 15, moduleType, AccountCenter.getInstance().getUserId(), "creationTime,desc")
                .enqueue(new ListenerCallback<Response<Pageable<PromotionInfo>>>() {
                    @Override
                    public void onResponse(Response<Pageable<PromotionInfo>> result) {
                        Pageable<PromotionInfo> payload = result.getPayload();
                        // The requested page, the server's total page count and this page's items
                        // all go to the base class, which uses them to fill or extend the shared
                        // list.
                        handleLoadResultReset(page, payload.getTotalPages(), payload.getContent());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        onLoadError(error);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            moduleType = getArguments().getInt(MODULE_TYPE_KEY);
        }
    }

    @Override
    protected void loadData(int page) {
        loadPromotions(page);
    }
}
