/*
 * Shows either the user's plant collection or the user's wiki edit submissions in one paged
 * RecyclerView, depending on pageType. loadData picks the request: collections come from the
 * diaries service 20 at a time and are unwrapped to their target plants. Wiki edits come from the
 * wiki service 15 at a time, filtered by type, and each is wrapped in a CollectionPlant flagged as
 * an edit. Both paths end in handleLoadResultReset, after which KeywordsAdapter uses that flag to
 * pick a layout, a binding and a detail screen for each item.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.baike;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.MyColletionPlantBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeEditDetailActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import com.bumptech.glide.Glide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.CollectionPlant;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.bean.post.MyWikiEdit;
import zenvavik.service.Services;

public class RecommendBaikeCollectionFragment extends BasePageableFragment<CollectionPlant> {
    /**
     * Chooses which list loadData fetches; starts as MY_COLLECTION and can be replaced from
     * arguments in onCreate or through setPageType.
     */
    private PageType pageType = PageType.MY_COLLECTION;
    private static final String TYPE_KEY = "RecommendBaikeCollectionFragment.type";
    private static final String PAGE_TYPE_KEY = "RecommendBaikeCollectionFragment.pageType";
    /**
     * Values for type, set by the factory methods; TYPE_PLANT and TYPE_EDITS are also returned as
     * adapter view types.
     */
    private static final int TYPE_PLANT = 0;
    private static final int TYPE_EDITS = 1;
    private static final int TYPE_AUDITED = 2;
    private static final int TYPE_REVIEW = 3;
    /**
     * Read from arguments in onCreate; loadMyWikiEdits turns it into the server's edit filter,
     * where TYPE_PLANT gives no filter.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle arguments) {
        super.onCreate(arguments);
        // Registered here and unregistered in onDestroy, so collection events reach the fragment
        // for its whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which is TYPE_PLANT; a missing page type
            // key keeps the MY_COLLECTION default.
            type = getArguments().getInt(TYPE_KEY);
            if (getArguments().containsKey(PAGE_TYPE_KEY)) {
                pageType = (PageType) getArguments().getSerializable(PAGE_TYPE_KEY);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public PageType getPageType() {
        return pageType;
    }

    /**
     * Also writes the value into the arguments, so onCreate restores it when the fragment is
     * rebuilt from them; with no arguments only the field changes. It does not reload the list.
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
        if (getArguments() != null) {
            getArguments().putSerializable(PAGE_TYPE_KEY, pageType);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<CollectionPlant> mDatas) {
        return new KeywordsAdapter();
    }

    class KeywordsAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A new click listener is set on every bind so that it captures the plant now shown at
            // this position rather than an earlier one.
            final CollectionPlant plant = getItems().get(position);
            PlantViewHolder viewHolder = (PlantViewHolder) holder;
            viewHolder.bindItem(plant);
            viewHolder.mRoot.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemTools.hideSoftInput(getActivity());
                    // Edits open the edit detail screen with their id, standard name and add
                    // method; plain plants open the wiki detail screen by standard name.
                    if(plant.isWikiEdit()){
                        BaikeEditDetailActivity.start(getActivity(),plant.getWikiEdit().getId(), plant.getWikiEdit().getNameStd(), plant.getWikiEdit().getAddMethod());
                    }else {
                        BaikeDetailActivity.start(getActivity(), plant.getNameStd());
                    }
                }
            }));
            viewHolder.itemView.setTag(plant.getId());
        }

        @Override
        public int getItemViewType(int position) {
            // The edit flag picks TYPE_EDITS or TYPE_PLANT, and that value reaches
            // onCreateViewHolder as viewType.
            return getItems().get(position).isWikiEdit()?TYPE_EDITS:TYPE_PLANT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any viewType other than TYPE_PLANT gets the edit layout; both layouts must contain
            // every view that PlantViewHolder binds.
            if(viewType==TYPE_PLANT){//植物条目
                return new PlantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search, parent, false));
            }else{
                return new PlantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_edit, parent, false));
            }
        }

        @Override
        public int getItemCount() {
            return getItems().size();
        }
    }

    class PlantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_baike_search_image)
        public ImageView imageView;
        @BindView(R.id.item_baike_search_name)
        public TextView nameView;
        @BindView(R.id.item_baike_search_genus)
        public TextView genusView;
        /**
         * Found with findViewById instead of ButterKnife, so it stays null when the layout has no
         * item_baike_search_date; only bindEdit uses it.
         */
        public TextView dateView;
        @BindView(R.id.item_baike_search_root)
        public View mRoot;
        @BindView(R.id.item_baike_state)
        public TextView mState;

        public PlantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dateView = itemView.findViewById(R.id.item_baike_search_date);
        }
        /**
         * Dispatches on the edit flag; an object that is not a CollectionPlant leaves the views
         * unchanged.
         */
        public void bindItem(Object object) {
            if (object instanceof CollectionPlant) {
                CollectionPlant plant = (CollectionPlant) object;
                if(plant.isWikiEdit()){
                    bindEdit(plant.getWikiEdit());
                }else{
                    bindPlant(plant);
                }
            }
        }

        private void bindPlant(CollectionPlant plant) {
            //name
            String plantName = plant.getNameStd();
            String alias = plant.getAlias();
            // An alias is added in parentheses, e.g. "Rose" with alias "Damask" shows
            // "Rose(Damask)".
            if(!TextUtils.isEmpty(alias)){
                plantName+="("+alias+")";
            }
            nameView.setText(plantName);
            //genus
            if (plant.getFamilyCn() == null) {
                // A null family or genus is replaced by "" on the item itself, so the label never
                // shows "null"; a plant with only genus "Rosa" shows " Rosa".
                plant.setFamilyCn("");
            }
            if (plant.getGenusCn() == null) {
                plant.setGenusCn("");
            }
            genusView.setText(plant.getFamilyCn() + " " + plant.getGenusCn());
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(plant.getImageUrl()).into(imageView);
        }

        private void bindEdit(MyWikiEdit plant) {
            // An empty image URL shows image_back at once, and a failed load falls back to the
            // same drawable.
            if (!TextUtils.isEmpty(plant.getImageUrl())){
                Glide.with(getContext()).load(plant.getImageUrl()).error(R.drawable.image_back).into(imageView);
            }else{
                imageView.setImageResource(R.drawable.image_back);
            }
            //name
            String plantName = plant.getNameStd();
            // Status 0 shows "审核中" (under review), 1 "已通过" (approved) and 2 "未通过" (rejected); any
            // other status keeps the default "审核中". The label goes after the name, e.g. status 1
            // gives "Rose(已通过)".
            String stateStr="审核中";
            int state = plant.getStatus();
            switch (state){
                case 0://待审核
                    stateStr = "审核中";
                    break;
                case 1://通过
                    stateStr = "已通过";
                    break;
                case 2://驳回
                    stateStr = "未通过";
                    break;
            }
            plantName+="("+stateStr+")";
            nameView.setText(plantName);
            //genus
            genusView.setText(plant.getFamily() + " " + plant.getGenus());
            dateView.setText(TimeFormatUtils.formatDate(plant.getCreationTime()));
            // Add method "add" shows "新增" with the state view enabled, and any other non-empty
            // value shows "修改" with it disabled; an empty value leaves the text and enabled state
            // as they were.
            if (!TextUtils.isEmpty(plant.getAddMethod())) {
                mState.setEnabled(plant.getAddMethod().equals("add"));
                mState.setText(plant.getAddMethod().equals("add") ? "新增" : "修改");
            }
        }
    }

    /**
     * The first click listener passes false to onCollectionDeleted and the second passes true;
     * dismissing the dialog does nothing.
     */
    private void showCancelDialog(DeleteCollectionListner listner) {
        DialogUtils.showConfirmDialogOnDismiss(getContext(), "", "确定取消收藏吗？", getContext().getResources().getString(R.string.dialog_ok), getContext().getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onCollectionDeleted(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onCollectionDeleted(true);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    protected void loadData(int page) {
        // A pageType other than these two loads nothing.
        if(pageType==PageType.MY_COLLECTION){
            loadMyCollections(page);
        }else if(pageType==PageType.MY_WIKI){
            loadMyWikiEdits(page);
        }
    }

    /**
     * 获取我的收藏
     */
    private void loadMyCollections(int page) {
        final List<CollectionPlant> results = new ArrayList<>();
        // Requests 20 items per page; each item is a wrapper whose target info is the plant to
        // show, kept in server order.
        Services.diariesService.getMyFollowPlant(4, page, 20).enqueue(new ListenerCallback<Response<Page<MyCollectionBean<CollectionPlant>>>>() {
            @Override
            public void onResponse(Response<Page<MyCollectionBean<CollectionPlant>>> response) {
                Page<MyCollectionBean<CollectionPlant>> payloadPage = response.getPayload();
                List<MyCollectionBean<CollectionPlant>> list = payloadPage.getList();
                for (int i = 0; i < list.size(); i++) {
                    results.add(list.get(i).getTargetInfo());
                }
                handleLoadResultReset(payloadPage.getCurrentPage(), payloadPage.getTotalPages(), results);
            }
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }
    /**
     * 贡献
     */
    private void loadMyWikiEdits(int page) {
        Integer editType = null;
        // Maps type to the edit filter sent to the server: TYPE_EDITS gives 0, TYPE_REVIEW gives
        // 1, TYPE_AUDITED gives 2, and TYPE_PLANT or any other value gives null. For example,
        // newReviewFragment stores type 3, so editType 1 is sent.
        switch (type) {
            case TYPE_EDITS:
                editType = 0;
                break;
            case TYPE_AUDITED:
                editType = 2;
                break;
            case TYPE_REVIEW:
                editType = 1;
                break;
        }
        // Pages of 15 here, against 20 for collections.
        Services.wikiService.mySubmitEditWikiInfoV2(page, 15, editType).enqueue(new ListenerCallback<Response<Page<MyWikiEdit>>>() {
            @Override
            public void onResponse(Response<Page<MyWikiEdit>> response) {
                Page<MyWikiEdit> payloadPage = response.getPayload();
                List<MyWikiEdit> list = payloadPage.getList();
                List<CollectionPlant> plants = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Each edit is wrapped in a new CollectionPlant with the edit flag set and the
                    // edit attached, so getItemViewType and bindItem treat it as an edit row.
                    CollectionPlant plant = new CollectionPlant();
                    plant.setWikiEdit(true);
                    plant.setWikiEdit(list.get(i));
                    plants.add(plant);
                }
                handleLoadResultReset(payloadPage.getCurrentPage(), payloadPage.getTotalPages(), plants);
            }
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyCollectionArticle(MyColletionPlantBean event) {
        // Looks for the first listed item whose info URL equals the event's plant name. That item
        // is removed only when the event is unchecked, and the loop stops after one removal; a
        // checked event changes nothing.
        List<CollectionPlant> articleList = getItems();
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getInfoUrl().equals(event.getPlantName())) {
                if (!event.getChecked()) {
                    getItems().remove(i);
                    removeItemAt(i);
                    break;
                }
            }

        }
    }

    /**
     * Each factory stores a single type value in fresh arguments; pageType keeps its default until
     * it is set.
     */
    public static RecommendBaikeCollectionFragment newCollectionFragment() {
        RecommendBaikeCollectionFragment fragment = new RecommendBaikeCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, TYPE_PLANT);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static RecommendBaikeCollectionFragment newEditFragment() {
        RecommendBaikeCollectionFragment fragment = new RecommendBaikeCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, TYPE_EDITS);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static RecommendBaikeCollectionFragment newReviewFragment() {
        RecommendBaikeCollectionFragment fragment = new RecommendBaikeCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, TYPE_REVIEW);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static RecommendBaikeCollectionFragment newAuditFragment() {
        RecommendBaikeCollectionFragment fragment = new RecommendBaikeCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, TYPE_AUDITED);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Changes the edit filter and reloads page 0 at once, using the current pageType.
     */
    public void setType(int type) {
        this.type = type;
        loadData(0);
    }
}
