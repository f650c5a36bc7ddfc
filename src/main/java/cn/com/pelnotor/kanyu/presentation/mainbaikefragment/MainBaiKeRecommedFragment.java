/*
 * Builds the encyclopedia recommendation page: sections for added plants, book series, contributed
 * galleries and classifications, plus entry points that open other screens. onCreate registers
 * with EventBus and onCreateView binds the views and click handlers. onViewCreated then attaches
 * adapters over the list fields and starts four independent network loads. Each successful load
 * stores its page in its field and refreshes its adapter, or hides its list when the page is
 * empty. A MianBaikePublishEvent reloads just the section named by its publish type.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.MianBaikePublishEvent;
import cn.com.pelnotor.kanyu.presentation.addplant.AddPlantActivity;
import cn.com.pelnotor.kanyu.presentation.addplant.AddPlantAdapter;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeContributePhotoExplainActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookAdapter;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.classification.MainClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.classification.MainClassifitionAdapter;
import cn.com.pelnotor.kanyu.presentation.classification.PublishClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.contributing.BaikeContributingAdapter;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.ContributingGallery;
import zenvavik.bean.Page;
import zenvavik.bean.SpeciesClassify;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.WikiEdit;
import zenvavik.service.Services;

public class MainBaiKeRecommedFragment extends Fragment {
    @BindView(R.id.hot_plant_list)
    RecyclerView hotPlantList;
    @BindView(R.id.series_books_list)
    RecyclerView mBookListView;
    @BindView(R.id.contributing_gallery_list)
    RecyclerView contributingList;
    @BindView(R.id.classification_list)
    RecyclerView mClassificationRv;
    @BindView(R.id.hot_plant_title)
    TextView hotPlantTitle;
    /**
     * The adapter and list fields outlive the view: they are rebuilt in onViewCreated but keep the
     * last loaded lists while the fragment instance survives.
     */
    private AddPlantAdapter plantAdapter;
    private List<WikiEdit> plants;
    private BookAdapter bookAdapter;
    private List<Book> books;
    private BaikeContributingAdapter contributingAdapter;
    private List<ContributingGallery> galleries;
    private MainClassifitionAdapter classificationAdapter;
    private List<SpeciesClassify> classifications;

    /**
     * Scales dp by the screen density and adds 0.5 before the int cast to round to nearest. For
     * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @OnClick(R.id.add_plant_more)
    void gotoAddPlant() {
        AddPlantActivity.start(getActivity());
    }

    @OnClick(R.id.add_classification_more)
    void gotoAddClassification() {
        // Passes the same 4 that the section title row uses for 新增分类.
        MainClassificationActivity.start(getActivity(), 4);
    }

    @OnClick({R.id.rl_book, R.id.book_more})
    void gotoBook() {
        BookActivity.start(getActivity());
    }

    @OnClick(R.id.rl_contribute)
    void gotoContribute() {
        // The explanation screen is started with an empty string argument.
        BaikeContributePhotoExplainActivity.start(getActivity(), "");
    }

    @OnClick(R.id.contributing_gallery_more)
    void gotoContributeMore() {
        // requireContext throws if the fragment is not attached, where the getActivity calls above
        // would pass null instead.
        ContributingActivity.start(requireContext());
    }

    @OnClick(R.id.rl_plant_classification)
    void gotoClassification() {
        ClassificationListActivity.start(getActivity());
    }

    @OnClick(R.id.rl_planttree)
    void gotoPlantTree() {
        PlantTreeActivity3.start(getActivity());
    }

    @OnClick(R.id.rl_publish_wiki)
    void gotoPublishWiki() {
        // Publishing needs stored user info with a score level of at least 7. With no stored user,
        // or a level of 6 or below, only a permission toast is shown.
        UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();
        if (user != null && user.getScoreLevel() > 6) {
            BaikeEditorActivityV2.startNewWiki(requireContext());
        } else {
            ToastUtils.show("您的当前权限不足");
        }
    }

    @OnClick(R.id.publish_classification)
    void gotoPublishClassification() {
        // Same level check as gotoPublishWiki, guarding classification publishing.
        UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();
        if (user != null && user.getScoreLevel() > 6) {
            PublishClassificationActivity.start(requireContext());
        } else {
            ToastUtils.show("您的当前权限不足");
        }
    }

    void loadPlants() {
        // getPayload is dereferenced directly, so the response must carry a payload; only a null
        // or empty list is treated as empty.
        Services.wikiService.getAddPlants(null, 0, 6)
                .enqueue(new ListenerCallback<Response<Page<WikiEdit>>>() {
                    @Override
                    public void onResponse(Response<Page<WikiEdit>> response) {
                        List<WikiEdit> items = response.getPayload()
                                .getList();
                        if (items != null && items.size() > 0) {
                            plants = items;
                            // The list is handed to the adapter before notifyDataSetChanged, so
                            // the redraw reads the new items.
                            plantAdapter.setItems(plants);
                            plantAdapter.notifyDataSetChanged();
                        } else {
                            hotPlantList.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }

    private void loadBooks() {
        // Asks with arguments 0 and 4 and a trailing true; an empty result hides the book grid.
        Services.wikiService.getBooks(0, 4, null, true)
                .enqueue(new ListenerCallback<Response<Page<Book>>>() {
                    @Override
                    public void onResponse(Response<Page<Book>> response) {
                        List<Book> items = response.getPayload()
                                .getList();
                        if (items != null && items.size() > 0) {
                            books = items;
                            bookAdapter.setBooks(books);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            mBookListView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }

    private void loadContributings() {
        // Unlike the plant and book loads, a failure here is passed to
        // NetWorkErrorUtils.handleError.
        Services.wikiService.getContributingGalleryList(0, 9, 0, null)
                .enqueue(new ListenerCallback<Response<Page<ContributingGallery>>>() {
                    @Override
                    public void onResponse(Response<Page<ContributingGallery>> response) {
                        List<ContributingGallery> items = response.getPayload()
                                .getList();
                        if (items != null && items.size() > 0) {
                            galleries = items;
                            contributingAdapter.setGalleries(galleries);
                            contributingAdapter.notifyDataSetChanged();
                        } else {
                            contributingList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    private void loadClassifications() {
        // The fetched page is kept in classifications, but nothing in this class gives that list
        // to a view.
        Services.wikiService.getSpeciesClassifyList(null, 0, 6, 0)
                .enqueue(new ListenerCallback<Response<Page<SpeciesClassify>>>() {
                    @Override
                    public void onResponse(Response<Page<SpeciesClassify>> response) {
                        List<SpeciesClassify> items = response.getPayload()
                                .getList();
                        if (items != null && items.size() > 0) {
                            classifications = items;
                            // the classification adapter is never created in this fragment
                            if (classificationAdapter != null) {
                                classificationAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page hides the classification list just as the other
                            // sections hide theirs.
                            mClassificationRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_bai_ke_recommed, container, false);
        // Binding before the view is returned gives onViewCreated non-null list fields and wires
        // every @OnClick handler to this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // plants is null on first creation, so the adapter starts empty until loadPlants succeeds.
        plantAdapter = new AddPlantAdapter(plants);

        // Plants and galleries use three-column grids and books a two-column grid.
        hotPlantList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        hotPlantList.setAdapter(plantAdapter);
        // The lists are marked not fixed-size because their contents are replaced after loading,
        // and not focusable.
        hotPlantList.setHasFixedSize(false);
        hotPlantList.setFocusable(false);
        //丛书
        bookAdapter = new BookAdapter(books);
        mBookListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBookListView.setAdapter(bookAdapter);
        mBookListView.setHasFixedSize(false);
        mBookListView.setFocusable(false);
        //贡献图库
        contributingAdapter = new BaikeContributingAdapter(galleries);
        contributingList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        contributingList.setAdapter(contributingAdapter);
        contributingList.setHasFixedSize(false);
        contributingList.setFocusable(false);

        //分类
        mClassificationRv.setHasFixedSize(false);
        mClassificationRv.setFocusable(false);

        // The four requests run independently, and each callback touches only its own fields and
        // list, so they may complete in any order.
        loadPlants();
        loadBooks();
        loadContributings();
        loadClassifications();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(MianBaikePublishEvent event) {
        switch (event.getPublishType()) {
            case 1:
                loadPlants();
                break;
            case 2:
                loadClassifications();
                break;
            case 3:
                loadContributings();
                break;
        }

    }
}
