/*
 * Shows a plant's encyclopedia introduction in a web view and reacts to taps made inside that
 * page. Once the view exists, the fragment reads its arguments, exposes an AndroidPager object to
 * the page's JavaScript and calls loadWiki. loadWiki fetches either an edit preview URL or the
 * plant's page URL. BaikeDetailCallback loads that URL into the web view and, alongside it, asks
 * whether the URL is followed, reporting the answer to the host through OnUrlBackActivity. Most
 * JavaScript calls open other screens, and section edits are first checked by estimateAndEdit; a
 * publish event of type 2 or 6 reloads the page.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.network.LoadStateViewCallback;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditBaseActivity;
import cn.com.pelnotor.kanyu.presentation.baikeedit.PlantCompareActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.presentation.river.RiverDetailActivity;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarAddActivity;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarDetailActivity2;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarLargeImageActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.StateWebView;

import common.tool.SystemTools;
import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.WikiFollowedBean;
import zenvavik.bean.post.WikiEdit;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.http.retrofit.AutoLoginCall;

public class BaikeIntroduceFragment extends BaseFragment implements StateWebView.PageListener, OnReloadListener {
    /**
     * Bundle key under which every factory stores the plant name read back in onViewCreated.
     */
    private static final String argumentPlantName = "argumentPlantName";

    @BindView(R.id.webView)
    StateWebView webView;
    @BindView(R.id.baike_loadStateView)
    LoadStateView mLoadStateView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets
     * webView and mLoadStateView back to null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets refreshData receive events for the whole fragment lifetime, not
        // only while a view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baike_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private String plantName;
    private boolean isLink;
    private long editId;
    private String addMethod;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // The view can be destroyed while the fragment survives, so the subscription is dropped
        // here and restored in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must come from one of the newInstance factories; without them getArguments()
        // returns null and this line throws.
        plantName = getArguments().getString(argumentPlantName);
        isLink = getArguments().getBoolean("is_link", false);
        // Defaults to 0 when the fragment was built by newInstance or newInstanceWithLink, which
        // keeps loadWiki on the plain plant-name request.
        editId = getArguments().getLong("edit_id", 0L);
        addMethod = getArguments().getString("add_method");

        // Created only now because it needs the bound load-state view, which shows the loading and
        // error states of the request.
        detailCallback = new BaikeDetailCallback(mLoadStateView);
        // The web view reports page completion back through hideLoading.
        webView.setPageListener(this);

        AndroidPager androidPager = new AndroidPager();
        // The same bridge object is registered under two JavaScript names, so page scripts may
        // call its methods through either one.
        webView.getWebView().addJavascriptInterface(androidPager, "androidpager");
        webView.getWebView().addJavascriptInterface(androidPager, "bkevent");
        mLoadStateView.setOnReloadListener(this);
        loadWiki();
        // Re-registers after an earlier onDestroyView removed the subscription, while isRegistered
        // avoids a double registration on the first pass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void hideLoading() {
        // The view may already be unbound when the page finishes, so a null check guards against
        // that.
        if (mLoadStateView != null) {
            mLoadStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReload() {
        // Called from the load-state view's retry action and simply repeats the same request.
        loadWiki();
    }

    /**
     * Shared by every loadWiki call, so each reload reports to the same load-state view.
     */
    private BaikeDetailCallback detailCallback;
    /**
     * Holds the most recent request; the callback's getCall() reads this field, so it always
     * points at the latest load.
     */
    private AutoLoginCall<Response<String>> wikiCall;

    public void loadWiki() {
        // Edit mode needs both values; for example editId 42 with an empty addMethod still falls
        // back to getWikiV2(plantName).
        if (editId != 0L && !TextUtils.isEmpty(addMethod)) {
            wikiCall = Services.wikiService.getNewWiki(editId, addMethod);
        } else {
            wikiCall = Services.wikiService.getWikiV2(plantName);
        }

        // The call is stored in wikiCall before being enqueued, so getCall() in the callback
        // returns this very call.
        wikiCall.enqueue(detailCallback);
    }

    public static BaikeIntroduceFragment newInstance(String plantName) {
        BaikeIntroduceFragment fragment = new BaikeIntroduceFragment();
        Bundle arguments = new Bundle();
        arguments.putString(argumentPlantName, plantName);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the link flag beside the name; edit_id stays absent, so loading goes by plant name.
     */
    public static BaikeIntroduceFragment newInstanceWithLink(String plantName, boolean isLink) {
        BaikeIntroduceFragment fragment = new BaikeIntroduceFragment();
        Bundle arguments = new Bundle();
        arguments.putString(argumentPlantName, plantName);
        arguments.putBoolean("is_link", isLink);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The only factory that sets edit_id and add_method, which switches loadWiki to the
     * edit-preview request.
     */
    public static BaikeIntroduceFragment newInstanceForEdit(String plantName, boolean isLink, long editId, String addMethod) {
        BaikeIntroduceFragment fragment = new BaikeIntroduceFragment();
        Bundle arguments = new Bundle();
        arguments.putString(argumentPlantName, plantName);
        arguments.putBoolean("is_link", isLink);
        arguments.putLong("edit_id", editId);
        arguments.putString("add_method", addMethod);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Passes the response and any errors to LoadStateViewCallback, which was given the load-state
     * view, and then drives the web view itself.
     */
    private class BaikeDetailCallback extends LoadStateViewCallback<Response<String>> {

        public BaikeDetailCallback(LoadStateView loadStateView) {
            super(loadStateView);
        }

        @Override
        public Call<Response<String>> getCall() {
            return wikiCall;
        }

        @Override
        public void onResponse(final Response<String> result) {
            // A response can arrive after onDestroyView has nulled the bound views; returning
            // early skips all further work in that case.
            if (null == webView) {
                return;
            }
            super.onResponse(result);
            // The follow check uses the same payload URL that is about to be loaded, so both
            // requests run side by side.
            WikiFollowedBean followedBean = new WikiFollowedBean();
            followedBean.setInfoUrl(result.getPayload());
            Services.diariesService.isWikiFollowed(followedBean).enqueue(new ListenerCallback<Response<Boolean>>() {
                @Override
                public void onResponse(Response<Boolean> response) {
                    Boolean isFollowed = response.getPayload();
                    // The host is told only when both payloads are present and a listener was set
                    // through setUrlBackListener.
                    if (isFollowed != null && result.getPayload() != null && urlBackListener != null) {
                        urlBackListener.onUrlBack(isFollowed, result.getPayload());
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {

                }
            });
            // The payload is the page URL; loading it does not wait for the follow check above.
            webView.loadUrl(result.getPayload());

        }

        @Override
        public void onErrorResponse(InvocationError error) {
            super.onErrorResponse(error);
        }

    }

    /**
     * 提供给JS调用
     */
    public class AndroidPager {
        /**
         * Forwards the tap to the host's onHabitMap; the url argument is not used here.
         */
        @JavascriptInterface
        public void handleHabitMap(String url){
            if (urlBackListener != null) {
                urlBackListener.onHabitMap();
            }
        }
        /**
         * 跳转到全部贡献者的页面
         */
        @JavascriptInterface
        public void editUsers(String wikiId) {
            // Only acts when the fragment sits inside BaikeDetailActivity, so in other hosts this
            // call does nothing.
            if (getActivity() != null && getActivity() instanceof BaikeDetailActivity) {
                ThumbsListActivity.startByPlant(getActivity(), wikiId, 3);
            }
        }

        /**
         * 显示版权信息说明
         *
         * @param copyMode 复制模式
         * @param text     描述
         */
        @JavascriptInterface
        public void toCopyMode(String copyMode, String text) {
            DialogUtils.showPopupTipDialog(requireContext(), "版权信息说明", text, Gravity.CENTER);
        }


        /**
         * 点击跳转识别样本详情
         *
         * @param similarSpec 100态名字
         * @param imgId       图片Id
         */
        @JavascriptInterface
        public void toIdentDetail(int imgId, String similarSpec) {
            if (getActivity() instanceof BaikeDetailActivity) {
                ((BaikeDetailActivity) getActivity()).openIdentification(imgId);
            }
        }

        /**
         * 点击跳转识别样本大图查看
         *
         * @param plantName 百科名字
         */
        @JavascriptInterface
        public void toBigPicture(String plantName, int modelPosition, int source, String imgId, String similarSpecName) {
            // Opens the large image view keyed by plant name; the source argument is not passed
            // on.
            LargeImageActivity.startByPlantName(requireContext(), plantName, modelPosition, imgId, similarSpecName);
        }

        /**
         * 点击跳转识别样本大图查看数据为审核数据
         *
         * @param identId 识别样本Id
         */
        @JavascriptInterface
        public void toBigPictureReview(String identId, int modelPosition, int source, String imgId, String similarSpecName) {
            // identId arrives from JavaScript as a string and must be decimal digits, or
            // Long.parseLong throws NumberFormatException.
            LargeImageActivity.start(requireContext(), Long.parseLong(identId), modelPosition, imgId, similarSpecName);
        }

        /**
         * 点击跳转分类详情
         *
         * @param name 百科名字
         * @param id   百科Id
         */
        @JavascriptInterface
        public void scientificClass(String name, long id) {
            ClassificationDetailActivity.start(requireContext(), name, id);
        }

        /**
         * 长按弹出复制dialog
         *
         * @param name 百科名字
         */
        @JavascriptInterface
        public void onLongTap(String name, String copyName) {
            // Offers a single copy action for copyName through showCopyMenu.
            showCopyMenu(copyName);
        }

        /**
         * @param similarSpec 相似100态名字
         */
        @JavascriptInterface
        public void moreSimilar(String plantName, String similarSpec) {
            PlantCompareActivity.start(requireContext(), plantName, similarSpec);
        }

        /**
         * 用户详情跳转
         *
         * @param userId 用户Id
         */
        @JavascriptInterface
        public void toUserDetail(long userId) {
            HomePageActivityV2.start(requireContext(), userId);
        }

        /**
         * 百科详情跳转
         *
         * @param name 百科名字
         */
        @JavascriptInterface
        public void toWikiDetail(String name) {
            // Opens another plant's detail page as a link, with the link flag set to true.
            BaikeDetailActivity.startAsLink(requireContext(), name, true);
        }

        /**
         * @param name 百科名字
         */
        @JavascriptInterface
        public void wikiEdit(String name) {
            // Passes this fragment's own plant name together with the name sent by the page.
            if (getActivity() instanceof BaikeDetailActivity) {
                ((BaikeDetailActivity) getActivity()).openEditor(plantName, name);
            }
        }

        /**
         * 上传鉴别图片，最多15张，需用户等级大于6
         */
        @JavascriptInterface
        public void uploadIdent(int customerJumt, String wikiName) {
            // customerJumt is the current image count; 14 passes and 15 or more is refused before
            // any user check.
            if (customerJumt >= 15) {
                ToastUtils.showMessage("鉴别图片最多为15张");
                return;
            }
            UserDetailInfo userCenter = AccountCenter.getInstance().getUserDetailInfo();
            // Requires a loaded user with score level above 6; for example level 7 opens the
            // upload screen, while level 6 or no user shows the permission toast.
            if (userCenter != null && userCenter.getScoreLevel() > 6) {
                PublishBaikeIdentificationActivity.start5(requireContext(), wikiName, customerJumt);
            } else {
                ToastUtils.showMessage("您的权限不足");
            }
        }

        /**
         * 编辑百科栏目
         */
        @JavascriptInterface
        public void toTemplate(String templateId, String templateName, int templateType) {
            // Goes through estimateAndEdit with an empty similarId, since only the similar-species
            // path uses it.
            estimateAndEdit(templateId, templateName, templateType,"");
        }

        /**
         * 编辑相似种
         */
        @JavascriptInterface
        public void toSimilarEdit(String wikiId, String similarId) {
            // Section 2 tells estimateAndEdit to open SimilarAddActivity instead of the general
            // editor.
            estimateAndEdit(wikiId, "", 2,similarId);
        }

        /**
         * 大图查看
         * 点击跳转大图界面
         */
        @JavascriptInterface
        public void toSimilarDetail(String wikiId, String name, String imgId) {
            SimilarLargeImageActivity.start(requireContext(), wikiId, imgId, name);
        }

        /**
         * 相似种详情
         */
        @JavascriptInterface
        public void toSimilarSpeciesDetail(String wikiId) {
            SimilarDetailActivity2.start(requireContext(), wikiId);
        }

        /**
         * 点击跳转河流详情界面
         */
        @JavascriptInterface
        public void toDistributionWater(long riverId) {
            RiverDetailActivity.start(requireContext(), riverId);
        }

        /**
         * 进入图鉴上传流程
         */
        @JavascriptInterface
        public void contributeGallery(String wikiName, boolean isBelongMine) {
            BaikeImageUploadPreviewV2Activity.startFirstContribution(requireContext(), wikiName, isBelongMine);
        }

        /**
         * 滚动控制
         */
        @JavascriptInterface
        public void enableScroll(boolean enable) {
            FragmentActivity activity = getActivity();
            boolean isDetail = activity != null && activity instanceof BaikeDetailActivity;

        }

    }

    private void estimateAndEdit(String wikiId, String wikiName, final int wikiSection,String similarId) {
        // The server first decides whether this section may be edited now, and only then is an
        // editor opened.
        Services.wikiService.estimateBaikeEdit(wikiId, wikiSection).enqueue(new ListenerCallback<Response<Boolean>>() {
            @Override
            public void onResponse(Response<Boolean> response) {
                // A null payload counts as "cannot edit", the same as false.
                boolean canEdit = Boolean.TRUE.equals(response.getPayload());
                if (!canEdit) {
                    ToastUtils.showToast("该栏目用户编辑的版本正在提交，请晚些时候再编辑，或编辑其他百科信息");
                } else {
                    // Example: toSimilarEdit passes 2, which leads to SimilarAddActivity with the
                    // similar id; toTemplate with type 1 leads to BaikeEditBaseActivity.start6.
                    if (wikiSection == 2) {
                        SimilarAddActivity.start(requireContext(), wikiId, similarId);
                    } else {
                        BaikeEditBaseActivity.start6(requireContext(), wikiId, wikiName, wikiSection);
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void showCopyMenu(final String text) {
        ArrayList<String> menus = new ArrayList<>();
        // The menu has exactly one entry, so the click handler ignores position.
        menus.add(requireContext().getString(R.string.copy));
        DialogUtils.createMenuListDialog(requireContext(), menus).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
            @Override
            public void onClickMenuItem(int position) {
                // Uses the application context, so the copy does not depend on the fragment still
                // being attached.
                SystemTools.copyToClipboard(MainApplication.getInstance(), text);
            }
        }).show();
    }

    /**
     * 回调窗口
     */
    private OnUrlBackActivity urlBackListener;

    /**
     * Set by the host; used when the follow check succeeds and when the page asks for the habit
     * map.
     */
    public void setUrlBackListener(OnUrlBackActivity activity) {
        this.urlBackListener = activity;
    }

    private WikiEdit wikiEdit;

    public void setWikiEdit(WikiEdit w) {
        wikiEdit = w;
    }

    /**
     * Implemented by the host to receive the follow state of the loaded URL and habit-map requests
     * from the page.
     */
    public interface OnUrlBackActivity {
        void onUrlBack(boolean isUserFollow, @Nullable String url);

        void onHabitMap();
    }

    /**
     * Delivered on the main thread, so loadWiki and its callback run there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(MainBaikePublishEvent2 event2) {
        // Only event types 2 and 6 reload the page; all other types are ignored.
        if (event2.getType() == 2 || event2.getType() == 6)
            loadWiki();
    }

}
