/*
 * Builds a sectioned recycler feed from nine server lists and keeps single sections fresh
 * afterwards. A full load runs nine blocking requests in parallel on background threads, each
 * storing its result in its own list field. After all of them finish, the UI thread assembles one
 * banner row plus nine title rows, each followed by a content row when its list is non-null.
 * Posted MainBaikePublishEvent2 events later re-fetch one list and replace its content row in
 * place. The list fields are shared between background fetches and UI-thread building, and
 * in-place updates do nothing until createAdapter has stored the adapter.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.bean.BaikeItemData;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import zenvavik.bean.Book;
import zenvavik.bean.ContributingGallery;
import zenvavik.bean.NeedIdentify;
import zenvavik.bean.NewSpeciesClassify;
import zenvavik.bean.Page;
import zenvavik.bean.Similar;
import zenvavik.bean.WikiClaimant;
import zenvavik.bean.WikiList;
import zenvavik.service.Services;

import retrofit.Response;

//百科推荐页面
public class MainBaiKeRecommedFragment2 extends BasePageableFragment<BaikeItemData> {

    /**
     * Kept from createAdapter so the update methods can notify single-row changes; they skip their
     * work while it is still null.
     */
    private MainBaikeRecommendAdapter2 adapter;
    /**
     * Each field holds the latest successful result of one request, written by a background fetch
     * and read on the UI thread when rows are built or replaced. A field stays null until its
     * first successful response and keeps its previous value when a later request fails or returns
     * a non-zero code, so a reload can show the older data again.
     */
    private List<WikiList> wikiAddList;
    private List<WikiList> wikiModifyList;
    private List<WikiClaimant> claimantList;
    private List<NewSpeciesClassify> speciesAddList;
    private List<NewSpeciesClassify> speciesModifyList;
    private List<Book> bookList;
    private List<ContributingGallery> galleryList;
    private List<NeedIdentify> identifyList;
    private List<Similar> similarList;


    /**
     * Ignores the page number: every call re-fetches all nine sections from scratch, whatever page
     * the base class asks for.
     */
    @Override
    protected void loadData(int page) {
        fetchAllData();
    }

    /**
     * Starts the nine fetches at once with CompletableFuture.runAsync, which uses the common
     * ForkJoinPool when no executor is given, so the blocking execute() calls stay off the UI
     * thread. Each future is wrapped with handle, whose function prints any exception and returns
     * a normal null result, so no single failed fetch makes the combined future complete
     * exceptionally.
     */
    private void fetchAllData() {
        CompletableFuture<Void> wikiAddTask = CompletableFuture
                .runAsync(() -> fetchWikiAddList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> wikiModifyTask = CompletableFuture
                .runAsync(() -> fetchWikiModifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> claimantTask = CompletableFuture.runAsync(() -> fetchClaimantList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        // fetchBookList rethrows IOException as a RuntimeException; that exception arrives here as
        // throwable and is only printed.
        CompletableFuture<Void> bookTask = CompletableFuture.runAsync(() -> fetchBookList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> speciesAddTask = CompletableFuture
                .runAsync(() -> fetchSpeciesAddList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> speciesModifyTask = CompletableFuture
                .runAsync(() -> fetchSpeciesModifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> similarTask = CompletableFuture
                .runAsync(() -> fetchSimilarList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> identifyTask = CompletableFuture
                .runAsync(() -> fetchIdentifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
        CompletableFuture<Void> galaryTask = CompletableFuture.runAsync(() -> fetchGalleryList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });

        // allOf completes once all nine wrapped futures have completed. Because every handle stage
        // returns normally, it also completes normally when some fetches failed; the sections
        // whose fields are still null then simply get no content row.
        CompletableFuture<Void> allData = CompletableFuture.allOf(wikiAddTask, wikiModifyTask,
                claimantTask, bookTask, speciesAddTask, speciesModifyTask, similarTask,
                identifyTask, galaryTask);
        // thenRun runs on whichever pool thread finished the last fetch (or on the calling thread
        // if all were already done), which is why building is handed to the UI thread instead of
        // happening here.
        allData.thenRun(() -> postBuildList());
    }

    /**
     * Queues buildItemList on the RecyclerView's message queue via View.post, so it runs on the UI
     * thread after the fetches are over and reads all nine fields at that point.
     */
    private void postBuildList() {
        //必须在主线程创建
        recyclerView.post(() -> buildItemList());
    }

    /**
     * Requests the added-species wiki list and stores the page's list in wikiAddList. A transport
     * failure shows the IOException message as a toast; an unsuccessful HTTP status or a non-zero
     * code leaves the field untouched. loadWikiAddList sends the same request.
     */
    private void fetchWikiAddList() {
        try {
            Response<compat.json.Response<Page<WikiList>>> response = Services.wikiService.getWikiList(null,
                    "add", 0, 6).execute();
            if (response.isSuccess() && response.body().getCode()==0){
                wikiAddList = response.body().getPayload().getList();
            }
        } catch (IOException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Same pattern as fetchWikiAddList with the "modify" argument, filling wikiModifyList for the
     * second section.
     */
    private void fetchWikiModifyList() {
        try {
            Response<compat.json.Response<Page<WikiList>>> response = Services.wikiService.getWikiList(null,
                    "modify", 0, 6).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                wikiModifyList = response.body().getPayload().getList();
            }
        } catch (IOException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Fills claimantList; like the two wiki fetches, it reports IOException through a toast and
     * otherwise leaves the field unchanged.
     */
    private void fetchClaimantList() {
        try {
            Response<compat.json.Response<Page<WikiClaimant>>> response = Services.wikiService
                    .getWikiClaimant(null, 0, 6).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                claimantList = response.body().getPayload().getList();
            }
        } catch (IOException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Fills speciesAddList through getNewSpeciesClassifyList with "add". An IOException is
     * swallowed without any message, so a failed load shows only as a missing content row under
     * the section title.
     */
    private void fetchSpeciesAddList() {
        try {
            Response<compat.json.Response<Page<NewSpeciesClassify>>> response = Services.wikiService
                    .getNewSpeciesClassifyList(null, 0, 6, "add", null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                speciesAddList = response.body().getPayload().getList();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Counterpart of fetchSpeciesAddList with "modify", filling speciesModifyList and likewise
     * dropping IOException silently.
     */
    private void fetchSpeciesModifyList() {
        try {
            Response<compat.json.Response<Page<NewSpeciesClassify>>> response = Services.wikiService
                    .getNewSpeciesClassifyList(null, 0, 6, "modify", null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                speciesModifyList = response.body().getPayload().getList();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Fills bookList. Unlike the toast-reporting fetches, an IOException is rethrown unchecked,
     * which completes bookTask's runAsync stage exceptionally; its handle stage then prints it.
     */
    private void fetchBookList() {
        try {
            Response<compat.json.Response<Page<Book>>> response = Services.wikiService
                    .getBooks(0, 4, null, true).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                bookList = response.body().getPayload().getList();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills galleryList from getContributingGalleryList, with the same rethrow-and-print failure
     * path as fetchBookList.
     */
    private void fetchGalleryList() {
        try {
            Response<compat.json.Response<Page<ContributingGallery>>> response = Services.wikiService
                    .getContributingGalleryList(0, 9, 0, null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                galleryList = response.body().getPayload().getList();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills identifyList; IOException is ignored silently, as in the species fetches.
     */
    private void fetchIdentifyList() {
        try {
            Response<compat.json.Response<Page<NeedIdentify>>> response = Services.wikiService
                    .getWikiIdentification(null, 0, 6).execute();
            if (response.isSuccess() && response.body().getCode()==0) {
                identifyList = response.body().getPayload().getList();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Fills similarList; IOException is ignored silently.
     */
    private void fetchSimilarList() {
        try {
            Response<compat.json.Response<Page<Similar>>> response = Services.wikiService
                    .getSimilarList(null, 0, 4).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                similarList = response.body().getPayload().getList();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Builds rows in a fixed display order that differs from the order the fetches were started
     * in. Title rows are added unconditionally, and content rows only for non-null fields. With
     * all nine lists loaded, the banner sits at index 0 and the content row of section k at index
     * 2k, so books end at 18 in a 19-row list. If wikiAddList were null, each later row moves up
     * one, e.g. the modify-species content lands at 3. Lookups therefore use findItemIndex by
     * type, never fixed positions.
     */
    private void buildItemList() {
        List<BaikeItemData> data = new ArrayList<>();

        // The banner row carries only its type; no list data is attached to it here.
        BaikeItemData banner = new BaikeItemData();
        banner.setItemType(MainBaikeRecommendAdapter2.TYPE_OPERATES);
        data.add(banner);

        // Every title row is created with setChecked(true); the nine titles differ only in their
        // name text.
        BaikeItemData title1 = new BaikeItemData();
        title1.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t1 = new BaikeItemData.Title();
        t1.setName("新增物种");
        t1.setChecked(true);
        title1.setTitle(t1);
        data.add(title1);

        // An empty but non-null list still produces a content row; only null skips it.
        if (wikiAddList != null) {
            BaikeItemData wikiAdds = new BaikeItemData();
            wikiAdds.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_SPECIES);
            wikiAdds.setWikiList(wikiAddList);
            data.add(wikiAdds);
        }

        BaikeItemData title2 = new BaikeItemData();
        title2.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t2 = new BaikeItemData.Title();
        t2.setName("修改物种");
        t2.setChecked(true);
        title2.setTitle(t2);
        data.add(title2);

        if (wikiModifyList != null) {
            BaikeItemData wikiModifies = new BaikeItemData();
            wikiModifies.setItemType(MainBaikeRecommendAdapter2.TYPE_MODIFY_SPECIES);
            wikiModifies.setWikiList(wikiModifyList);
            data.add(wikiModifies);
        }

        BaikeItemData title3 = new BaikeItemData();
        title3.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t3 = new BaikeItemData.Title();
        t3.setName("百科认领");
        t3.setChecked(true);
        title3.setTitle(t3);
        data.add(title3);

        if (claimantList != null) {
            BaikeItemData claimants = new BaikeItemData();
            claimants.setItemType(MainBaikeRecommendAdapter2.TYPE_CLAIMANT);
            claimants.setWikiClaimantList(claimantList);
            data.add(claimants);
        }

        BaikeItemData title4 = new BaikeItemData();
        title4.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t4 = new BaikeItemData.Title();
        t4.setName("新增分类");
        t4.setChecked(true);
        title4.setTitle(t4);
        data.add(title4);

        if (speciesAddList != null) {
            BaikeItemData speciesAdds = new BaikeItemData();
            speciesAdds.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_CATEGORY);
            speciesAdds.setNewSpeciesClassifyList(speciesAddList);
            data.add(speciesAdds);
        }

        BaikeItemData title5 = new BaikeItemData();
        title5.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t5 = new BaikeItemData.Title();
        t5.setName("修改分类");
        t5.setChecked(true);
        title5.setTitle(t5);
        data.add(title5);

        if (speciesModifyList != null) {
            BaikeItemData speciesModifies = new BaikeItemData();
            speciesModifies.setItemType(MainBaikeRecommendAdapter2.TYPE_MODIFY_CATEGORY);
            speciesModifies.setNewSpeciesClassifyList(speciesModifyList);
            data.add(speciesModifies);
        }

        BaikeItemData title6 = new BaikeItemData();
        title6.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t6 = new BaikeItemData.Title();
        t6.setName("新增如何鉴别");
        t6.setChecked(true);
        title6.setTitle(t6);
        data.add(title6);

        if (identifyList != null) {
            BaikeItemData identifies = new BaikeItemData();
            identifies.setItemType(MainBaikeRecommendAdapter2.TYPE_IDENTIFICATION);
            identifies.setNeedIdentifyList(identifyList);
            data.add(identifies);
        }

        BaikeItemData title7 = new BaikeItemData();
        title7.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t7 = new BaikeItemData.Title();
        t7.setName("新增相似种比较");
        t7.setChecked(true);
        title7.setTitle(t7);
        data.add(title7);

        if (similarList != null) {
            BaikeItemData similars = new BaikeItemData();
            similars.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_SIMILAR);
            similars.setSimilarList(similarList);
            data.add(similars);
        }

        BaikeItemData title8 = new BaikeItemData();
        title8.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t8 = new BaikeItemData.Title();
        t8.setName("贡献图库");
        t8.setChecked(true);
        title8.setTitle(t8);
        data.add(title8);

        if (galleryList != null) {
            BaikeItemData gallaries = new BaikeItemData();
            gallaries.setItemType(MainBaikeRecommendAdapter2.TYPE_CONTRIBUTE_IMAGES);
            gallaries.setContributingGalleryList(galleryList);
            data.add(gallaries);
        }

        BaikeItemData title9 = new BaikeItemData();
        title9.setItemType(MainBaikeRecommendAdapter2.TYPE_SECTION_TITLE);
        BaikeItemData.Title t9 = new BaikeItemData.Title();
        t9.setName("系列丛书");
        t9.setChecked(true);
        title9.setTitle(t9);
        data.add(title9);

        if (bookList != null) {
            BaikeItemData books = new BaikeItemData();
            books.setItemType(MainBaikeRecommendAdapter2.TYPE_BOOK);
            books.setBookList(bookList);
            data.add(books);
        }

        // Passes the assembled rows to the base class's handleLoadResultReset together with the
        // values 0 and 1; this runs on the UI thread because of postBuildList.
        handleLoadResultReset(0, 1, data);
    }

    /**
     * Override hook that, besides returning the adapter, sets an opaque white (ARGB 0xffffffff)
     * list background. It also stores the adapter in the field so the update methods can call
     * notifyItemChanged.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<BaikeItemData> list) {
        setListBackgroundColor(0xffffffff);
        return adapter = new MainBaikeRecommendAdapter2(list);
    }

    /**
     * 加载新增物种列表
     */
    public void refreshWikiAddList() {
        // Runs the blocking request off the calling thread. refreshData invokes this on the main
        // thread, where a synchronous network call would stall the UI. Failures are only printed
        // by the handle stage.
        CompletableFuture.runAsync(() -> loadWikiAddList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Sends the same request as fetchWikiAddList but, on success, also schedules an in-place
     * update of the existing row instead of rebuilding the whole list.
     */
    private void loadWikiAddList() {
        try {
            Response<compat.json.Response<Page<WikiList>>> response = Services.wikiService.getWikiList(null,
                    "add", 0, 6).execute();
            if (response.isSuccess() && response.body().getCode()==0) {
                wikiAddList = response.body().getPayload().getList();
                scheduleWikiAddUpdate();
            }
        } catch (IOException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Posts the row update to the UI thread. When recyclerView is null, nothing is posted and the
     * new list stays only in the field, to be used by the next buildItemList.
     */
    private void scheduleWikiAddUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateWikiAddItem());
        }
    }

    /**
     * Replaces the species-add content row with a fresh BaikeItemData instead of mutating the old
     * one, then notifies just that position so only that row rebinds. Nothing happens if the
     * adapter does not exist yet. Nothing happens either if the row was never added because the
     * initial fetch failed: position -1 means a later successful refresh still cannot make the
     * section appear until the next full load.
     */
    private void updateWikiAddItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_ADD_SPECIES);
            if (position != -1 && wikiAddList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_SPECIES);
                itemData.setWikiList(wikiAddList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载修改物种列表
     */
    public void refreshWikiModifyList() {
        // Same off-thread pattern as refreshWikiAddList, for the modify-species section.
        CompletableFuture
                .runAsync(() -> loadWikiModifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Re-requests the "modify" wiki list. Success stores it and schedules updateWikiModifyItem; an
     * IOException shows a toast.
     */
    private void loadWikiModifyList() {
        try {
            Response<compat.json.Response<Page<WikiList>>> response = Services.wikiService.getWikiList(null,
                    "modify", 0, 6).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                wikiModifyList = response.body().getPayload().getList();
                scheduleWikiModifyUpdate();
            }
        } catch (IOException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Skips posting when recyclerView is null, leaving the data for the next full build.
     */
    private void scheduleWikiModifyUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateWikiModifyItem());
        }
    }

    /**
     * Swaps the TYPE_MODIFY_SPECIES row in place; a missing row (index -1) or a missing adapter
     * means no change.
     */
    private void updateWikiModifyItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_MODIFY_SPECIES);
            if (position != -1 && wikiModifyList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_MODIFY_SPECIES);
                itemData.setWikiList(wikiModifyList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载新增分类列表
     */
    public void refreshSpeciesAddList() {
        // Off-thread refresh for the add-category section, which refreshData calls for type 3.
        CompletableFuture
                .runAsync(() -> loadSpeciesAddList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Unlike fetchSpeciesAddList, which drops IOException silently, this variant prints the stack
     * trace.
     */
    private void loadSpeciesAddList() {
        try {
            Response<compat.json.Response<Page<NewSpeciesClassify>>> response = Services.wikiService
                    .getNewSpeciesClassifyList(null, 0, 6, "add", null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                speciesAddList = response.body().getPayload().getList();
                scheduleSpeciesAddUpdate();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void scheduleSpeciesAddUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateSpeciesAddItem());
        }
    }

    /**
     * Replaces the TYPE_ADD_CATEGORY row with speciesAddList and rebinds only that position.
     */
    private void updateSpeciesAddItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_ADD_CATEGORY);
            if (position != -1 && speciesAddList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_CATEGORY);
                itemData.setNewSpeciesClassifyList(speciesAddList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载修改分类列表
     */
    public void refreshSpeciesModifyList() {
        // Off-thread refresh for the modify-category section, reached through event type 4.
        CompletableFuture.runAsync(() -> loadSpeciesModifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Prints IOException rather than ignoring it; otherwise mirrors fetchSpeciesModifyList plus
     * the update step.
     */
    private void loadSpeciesModifyList() {
        try {
            Response<compat.json.Response<Page<NewSpeciesClassify>>> response = Services.wikiService
                    .getNewSpeciesClassifyList(null, 0, 6, "modify", null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                speciesModifyList = response.body().getPayload().getList();
                scheduleSpeciesModifyUpdate();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void scheduleSpeciesModifyUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateSpeciesModifyItem());
        }
    }

    /**
     * Replaces the TYPE_MODIFY_CATEGORY row; skipped when the adapter is null or no such row
     * exists.
     */
    private void updateSpeciesModifyItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_MODIFY_CATEGORY);
            if (position != -1 && speciesModifyList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_MODIFY_CATEGORY);
                itemData.setNewSpeciesClassifyList(speciesModifyList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载系列丛书列表
     */
    public void refreshBookList() {
        // Off-thread refresh for the book section.
        CompletableFuture.runAsync(() -> loadBookList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * An IOException is rethrown unchecked. The exception completes the runAsync stage
     * exceptionally, and the handle stage in refreshBookList prints it, so no update is scheduled.
     */
    private void loadBookList() {
        try {
            Response<compat.json.Response<Page<Book>>> response = Services.wikiService
                    .getBooks(0, 4, null, true).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                bookList = response.body().getPayload().getList();
                scheduleBookUpdate();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void scheduleBookUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateBookItem());
        }
    }

    /**
     * Replaces the TYPE_BOOK row, which buildItemList places last.
     */
    private void updateBookItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_BOOK);
            if (position != -1 && bookList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_BOOK);
                itemData.setBookList(bookList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载贡献图库列表
     */
    public void refreshGalleryList() {
        // Off-thread refresh for the gallery section, reached through event type 7.
        CompletableFuture.runAsync(() -> loadGalleryList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Shares loadBookList's failure path: IOException becomes a RuntimeException that the
     * surrounding handle stage prints.
     */
    private void loadGalleryList() {
        try {
            Response<compat.json.Response<Page<ContributingGallery>>> response = Services.wikiService
                    .getContributingGalleryList(0, 9, 0, null).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                galleryList = response.body().getPayload().getList();
                scheduleGalleryUpdate();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void scheduleGalleryUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateGalleryItem());
        }
    }

    /**
     * Replaces the TYPE_CONTRIBUTE_IMAGES row in place.
     */
    private void updateGalleryItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_CONTRIBUTE_IMAGES);
            if (position != -1 && galleryList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_CONTRIBUTE_IMAGES);
                itemData.setContributingGalleryList(galleryList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载新增如何鉴别列表
     */
    public void refreshIdentifyList() {
        // Off-thread refresh for the identification section, reached through event type 5.
        CompletableFuture.runAsync(() -> loadIdentifyList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }


    /**
     * Prints IOException, whereas fetchIdentifyList ignores it.
     */
    private void loadIdentifyList() {
        try {
            Response<compat.json.Response<Page<NeedIdentify>>> response = Services.wikiService
                    .getWikiIdentification(null, 0, 6).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                identifyList = response.body().getPayload().getList();
                scheduleIdentifyUpdate();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void scheduleIdentifyUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateIdentifyItem());
        }
    }

    /**
     * Replaces the TYPE_IDENTIFICATION row; does nothing when that row is absent.
     */
    private void updateIdentifyItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_IDENTIFICATION);
            if (position != -1 && identifyList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_IDENTIFICATION);
                itemData.setNeedIdentifyList(identifyList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 加载新增相似种比较列表
     */
    public void refreshSimilarList() {
        // Off-thread refresh for the similar-species section, reached through event type 6.
        CompletableFuture
                .runAsync(() -> loadSimilarList())
                .handle((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    return result;
                });
    }

    /**
     * Prints IOException, whereas fetchSimilarList ignores it; success schedules
     * updateSimilarItem.
     */
    private void loadSimilarList() {
        try {
            Response<compat.json.Response<Page<Similar>>> response = Services.wikiService
                    .getSimilarList(null, 0, 4).execute();
            if (response.isSuccess() && response.body().getCode() == 0) {
                similarList = response.body().getPayload().getList();
                scheduleSimilarUpdate();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void scheduleSimilarUpdate() {
        if (null != recyclerView) {
            recyclerView.post(() -> updateSimilarItem());
        }
    }

    /**
     * Replaces the TYPE_ADD_SIMILAR row in place.
     */
    private void updateSimilarItem() {
        if (null != adapter) {
            int position = findItemIndex(MainBaikeRecommendAdapter2.TYPE_ADD_SIMILAR);
            if (position != -1 && similarList != null) {
                BaikeItemData itemData = new BaikeItemData();
                itemData.setItemType(MainBaikeRecommendAdapter2.TYPE_ADD_SIMILAR);
                itemData.setSimilarList(similarList);
                getItems().set(position, itemData);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Registers with the default EventBus in onCreate and unregisters in onDestroy, so events
     * arrive for the whole fragment lifetime rather than only while a view exists. The update path
     * copes with a missing view through the null checks on recyclerView and adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The isRegistered guard keeps a repeated onDestroy from unregistering twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus's MainThread mode delivers this on the main thread, and each case hands off to a
     * refresh method that moves the network call to a background thread. Type codes 1 to 7 map to
     * add species, modify species, add category, modify category, identification, similar species
     * and gallery. For example, an event with type 3 re-fetches speciesAddList and swaps the
     * TYPE_ADD_CATEGORY row.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(MainBaikePublishEvent2 eventb) {
        switch (eventb.getType()) {
            case 1:
                refreshWikiAddList();
                break;
            case 2:
                refreshWikiModifyList();
                break;
            case 3:
                refreshSpeciesAddList();
                break;
            case 4:
                refreshSpeciesModifyList();
                break;
            case 5:
                refreshIdentifyList();
                break;
            case 6:
                refreshSimilarList();
                break;
            case 7:
                refreshGalleryList();
                break;
            // Any other type code is ignored.
            default:
                break;
        }
    }

    /**
     * Linear scan that returns the index of the first row with the given type, or -1 when the
     * items list is null or has no match. buildItemList adds each content type at most once, so
     * the first match is the only one. Searching by type keeps lookups correct even when null
     * lists have shifted the rows.
     */
    private int findItemIndex(int type) {
        List<BaikeItemData> items = getItems();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                BaikeItemData item = items.get(i);
                if (item.getItemType() == type) {
                    return i;
                }
            }
        }
        return -1;
    }
}
