/*
 * Shows the river basin tree with a search box. onCreate loads the unfiltered list by passing
 * null. The search button reloads with the trimmed text, or with null when the text is blank. Each
 * successful response builds a new adapter over the whole result, and errors go to the shared
 * network error handler, which leaves the current list on screen.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.databinding.ActivityRiverLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.RiverList;
import zenvavik.service.Services;

/**
 * 流域水系界面
 */
public class RiverActivity extends TitledActivityV2 {
    private ActivityRiverLayoutBinding binding;
    private void loadRivers(String searchContent) {
        // Successive searches each create a request; whichever response arrives last decides what
        // the list shows.
        Services.wikiService.getRiverList(searchContent).enqueue(new ListenerCallback<Response<List<RiverList>>>() {
            @Override
            public void onResponse(Response<List<RiverList>> response) {
                List<RiverList> payload = response.getPayload();
                showRivers(payload);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * 展示流域树
     * @param payload 接口返回结果
     */
    private void showRivers(List<RiverList> payload) {
        // A new adapter replaces the old one on every response, and the layout manager is set
        // again each time.
        RiverAdapter adapter = new RiverAdapter(payload);
        this.binding.riverList.setAdapter(adapter);
        this.binding.riverList.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        this.binding.searchButton.setOnClickListener(v -> onSearchClicked(v));
    }

    private void onSearchClicked(View v) {
        String content = this.binding.searchContent.getText().toString().trim();
        // Blank or whitespace-only input becomes null, which sends the same request as the initial
        // load.
        if (!TextUtils.isEmpty(content)) {
            loadRivers(content);
        }else {
            loadRivers(null);
        }
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, RiverActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityRiverLayoutBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setTitleText("流域水系");
        // Uses the same null query as a blank search, so the first screen shows the unfiltered
        // list.
        loadRivers(null);
//       布局中的点击事件
        bindListeners();
    }
}
