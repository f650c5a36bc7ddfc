/*
 * Builds the discover tab. ButterKnife binds the tiles and their click handlers, and each tile
 * opens a screen, an app-market page or a web page, and logs an analytics event. onViewCreated
 * attaches a list of recommended apps and asks the diaries service for its content. The response
 * fills recommendedApps, which the inner adapter reads directly, and shows or hides the list and
 * its title. A hidden tap counter on the toolbar shares a static Handler with a reset task. A tile
 * calls the Kepler web-view service, which falls back to an in-app web page.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.JingDongWebActivity;
import cn.com.pelnotor.kanyu.presentation.ServerIpSettingActivity;
import cn.com.pelnotor.kanyu.presentation.artgallery.GalleryListActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeActivity;
import cn.com.pelnotor.kanyu.presentation.plantcard.PlantCardOneActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.RecommedAppBean;
import zenvavik.service.Services;

public class DiscoverMainFragment extends Fragment {

    @BindView(R.id.hua_bang_zhu_or_zhi_bao_jiao)
    View huaBangZhuOrZhiBaoJiao;
    @BindView(R.id.af_line)
    View mLine;
    @BindView(R.id.find_art_gallery)
    TextView mArtGallery;
    @BindView(R.id.ll_find_huabangzhu)
    LinearLayout llFindHuabangzhu;
    @BindView(R.id.ll_find_zhibaojia)
    LinearLayout llFindZhibaojia;
    @BindView(R.id.commont_app_rcy)
    RecyclerView commontAppRcy;
    @BindView(R.id.recommend_app_title)
    TextView recommendAppTitle;

    private CommontAppAdapter adapter;

    /**
     * Holds the logo, name, description and divider views of one recommended-app row.
     */
    class CommontAppViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        TextView desc;
        View divider;

        public CommontAppViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.commont_image);
            name = itemView.findViewById(R.id.commont_name);
            desc = itemView.findViewById(R.id.commont_des);
            divider = itemView.findViewById(R.id.commont_view);
        }
    }

    /**
     * Binds rows straight from the fragment's recommendedApps list, so changes to that list show
     * only after a notify call.
     */
    class CommontAppAdapter extends RecyclerView.Adapter<CommontAppViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull CommontAppViewHolder holder, int position) {
            // The divider is hidden on the first row only, so dividers fall between rows.
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            RecommedAppBean app = recommendedApps.get(position);
            holder.name.setText(app.getName());
            holder.desc.setText(app.getRemark());
            NbzGlide.with(holder.desc.getContext()).load(app.getLogoInfo().getMediumUrl()).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the app market for the package name and type 2 opens the URL in
                    // WebActivity. Any other type opens nothing.
                    if (app.getType() == 1) {
                        ActivityUtils.openAppMarket(getActivity(), app.getPackageName());
                    } else if (app.getType() == 2) {
                        WebActivity.startWithUrl(getActivity(), app.getUrl());
                    }
                    // The view is reported for every tap, whatever the type. Both callbacks are
                    // empty, so failures are ignored.
                    Services.diariesService.appView(app.getId())
                            .enqueue(new ListenerCallback<Response<List<RecommedAppBean>>>() {
                                @Override
                                public void onResponse(Response<List<RecommedAppBean>> response) {

                                }

                                @Override
                                public void onErrorResponse(InvocationError invocationError) {

                                }
                            });
                }
            });
        }

        @NonNull
        @Override
        public CommontAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommontAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commont_app_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return recommendedApps.size() > 0 ? recommendedApps.size() : 0;
        }
    }

    /**
     * Starts empty, so the adapter shows no rows until the recommendation request succeeds.
     */
    private List<RecommedAppBean> recommendedApps = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_find, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commontAppRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommontAppAdapter();
        commontAppRcy.setAdapter(adapter);
        // The request is asynchronous. The list stays empty and visible as laid out until one of
        // the callbacks runs.
        Services.diariesService.getRecommondApp().enqueue(new ListenerCallback<Response<List<RecommedAppBean>>>() {
            @Override
            public void onResponse(Response<List<RecommedAppBean>> response) {
                // Only a non-null, non-empty payload shows the section. Otherwise the title and
                // list are hidden and the old contents are left untouched.
                if (response.getPayload() != null && response.getPayload().size() > 0) {
                    recommendAppTitle.setVisibility(View.VISIBLE);
                    commontAppRcy.setVisibility(View.VISIBLE);
                    // The payload replaces what the list already holds.
                    recommendedApps.clear();
                    recommendedApps.addAll(response.getPayload());
                    adapter.notifyDataSetChanged();
                } else {
                    recommendAppTitle.setVisibility(View.GONE);
                    commontAppRcy.setVisibility(View.GONE);
                }
            }

            // A failed request hides the section the same way an empty payload does.
            @Override
            public void onErrorResponse(InvocationError invocationError) {
                recommendAppTitle.setVisibility(View.GONE);
                commontAppRcy.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Static, so every instance of this fragment posts the reset task on this one Handler.
     */
    private static final Handler handler = new Handler();
    private int clickCount;

    @OnClick(R.id.ll_find_zhibaojia)
    void gotoZhiBaoJiaAppMarket() {
        ActivityUtils.openAppMarket(getActivity(), "cn.aiplants.doctor");
        UmOnEvent.logEvent("find_item_hbz_event");
    }

    @OnClick(R.id.ll_find_huabangzhu)
    void gotoHuabangzhuAppMarket() {
        ActivityUtils.openAppMarket(getActivity(), "cn.nongbangzhu.hua");
        UmOnEvent.logEvent("find_item_zbj_event");
    }

    /**
     * Resets the hidden tap counter once a second passes without a toolbar tap.
     */
    private Runnable resetClickCountTask = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
        }
    };

    // Ten taps, each within a second of the last, open the server settings
    @OnClick(R.id.find_toolbar)
    public void onViewClicked() {
        // Removing the pending reset before posting a new one makes the one-second window start
        // again from each tap.
        handler.removeCallbacks(resetClickCountTask);
        handler.postDelayed(resetClickCountTask, 1000);

        countClick();
    }

    private void countClick(){
        clickCount++;
        // The count must equal 10 exactly. Taps 11 and later do not open the settings again until
        // a pause lets the reset run.
        if(clickCount==10){
            ActivityUtils.startNewTaskActivity(getActivity(), ServerIpSettingActivity.class);
        }
    }
    @OnClick(R.id.find_art_gallery)
    void gotoArtGallery() {
        GalleryListActivity.start(getActivity());
        UmOnEvent.logEvent("find_item_art_gallery_event");
    }

    @OnClick(R.id.find_baike_main)
    void gotoBaike(){
        BaikeActivity.start(getActivity());
        UmOnEvent.logEvent("find_item_baike");
    }

    @OnClick(R.id.find_game_wc)
    void gotoGameReact(){
        // Without the stored flag, a login dialog is shown and nothing is logged. With it, only
        // the analytics event is logged.
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(getActivity());
            return;
        }
        UmOnEvent.logEvent("find_item_game_event");
    }

    private void openJdFlowerPage(){
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        String url = "https://u.jd.com/wHBnH7";
        // The status callback posts its work through a Handler. Status 3 opens the same URL in
        // JingDongWebActivity, and other statuses do nothing here.
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String reportedUrl) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 3) {
                            JingDongWebActivity.launchWeb(getActivity(), url);
                        }
                    }
                });
            }
        };
        // The attach parameter is passed as created, with no fields set.
        KeplerApiManager.getWebViewService().openAppWebViewPage(getContext(),url,keplerAttachParameter,openAppAction);
    }

    @OnClick(R.id.find_mingpian)
    void goMingPian(){
        PlantCardOneActivity.start(getContext());
    }

    @OnClick(R.id.jd_shouzhuang)
    void gotoJDFlower(){
        openJdFlowerPage();
        UmOnEvent.logEvent("find_item_jd_flower");
    }
}
