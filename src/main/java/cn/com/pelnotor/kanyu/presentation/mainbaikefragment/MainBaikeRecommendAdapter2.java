/*
 * Feeds a RecyclerView from a list of BaikeItemData, where each item's getItemType picks one of
 * eleven row kinds. getItemViewType returns that type, onCreateViewHolder inflates the matching
 * layout into a holder class, and onBindViewHolder casts the holder back and hands it the list for
 * that type. The same type value therefore has to agree across all three methods. Through the
 * data-change callbacks the adapter is told about changes; only onItemRemoved also edits the list,
 * which it shares with whoever passed it in.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.bean.BaikeItemData;

import java.util.List;

import ptr.ptrview.HFRecyclerView;

/**
 * 百科推荐适配器2，用于展示推荐列表。
 * <p>
 * 使用 {@link HFRecyclerView.HFViewHolder} 作为 ViewHolder，支持多类型布局，
 * 并实现了 {@link OnDataSetChangeCallback} 接口以感知数据变化。
 * </p>
 */
public class MainBaikeRecommendAdapter2 extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {

    /** 操作栏类型 */
    public final static int TYPE_OPERATES = 1;
    /** 分区标题类型 */
    public final static int TYPE_SECTION_TITLE = 2;
    /** 添加新物种类型 */
    public final static int TYPE_ADD_SPECIES = 3;
    /** 添加新分类类型 */
    public final static int TYPE_ADD_CATEGORY = 4;
    /** 贡献图片类型 */
    public final static int TYPE_CONTRIBUTE_IMAGES = 5;
    /** 丛书类型 */
    public final static int TYPE_BOOK = 6;
    /** 修改分类类型 */
    public final static int TYPE_MODIFY_CATEGORY = 7;
    /** 添加相似类型 */
    public final static int TYPE_ADD_SIMILAR = 8;
    /** 修改当前物种类型 */
    public final static int TYPE_MODIFY_SPECIES = 9;
    /** 求识别类型 */
    public final static int TYPE_IDENTIFICATION = 10;
    /** 认领榜类型 */
    public final static int TYPE_CLAIMANT = 11;

    /** 数据源列表 */
    private final List<BaikeItemData> items;

    /**
     * 构造函数
     *
     * @param items 百科数据列表，可为 null
     */
    public MainBaikeRecommendAdapter2(List<BaikeItemData> items) {
        super();
        // Stores the caller's list reference as given, so onItemRemoved edits that same list. A
        // null list shows as zero rows, because getItemCount returns 0.
        this.items = items;
    }

    /**
     * 绑定 ViewHolder
     *
     * @param holder   ViewHolder 实例
     * @param position 位置索引
     */
    @Override
    public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
        // 获取当前位置的数据项
        BaikeItemData itemData = this.items.get(position);
        // 根据数据项的类型进行不同的数据绑定操作
        int itemType = itemData.getItemType();
        // Each cast must match the holder class that
        // onCreateViewHolder builds for the same type, or binding throws ClassCastException.
        switch (itemType) {
            // 当数据项类型为TYPE_OPERATES时，不进行特定操作
            case TYPE_OPERATES:
                // The operates row is built entirely in onCreateViewHolder and needs no per-item
                // data.
                break;
            case TYPE_SECTION_TITLE:
                // 当数据项类型为TYPE_SECTION_TITLE时，绑定标题数据
                // 通过itemData.getTitle()获取标题数据，并调用bindTitle方法进行绑定
                BaikeItemData.Title title = itemData.getTitle();
                ((BaikeSectionTitleVH) holder).bindTitle(title);
                break;
            case TYPE_ADD_SPECIES:
            // Both species types share BaikeAddSpeciesVH; the "add" or "modify" mode is fixed when
            // the holder is created. RecyclerView reuses holders only within one view type, so an
            // "add" holder is never bound to a modify item.
            case TYPE_MODIFY_SPECIES:
                ((BaikeAddSpeciesVH) holder).setWikiLists(itemData.getWikiList());
                break;
            case TYPE_ADD_CATEGORY:
            case TYPE_MODIFY_CATEGORY:
                // Unlike the species rows, both category types get the same holder built with no
                // mode, so the mode is given here on every bind through setSelected(itemType).
                BaikeAddCategoryVH baikeAddCategoryVH = ((BaikeAddCategoryVH) holder);
                // 设置条目类型
                baikeAddCategoryVH.setSelected(itemType);
                // 绑定新分类数据
                baikeAddCategoryVH.setCategories(itemData.getNewSpeciesClassifyList());
                break;
            case TYPE_CONTRIBUTE_IMAGES:
                // 当数据项类型为TYPE_CONTRIBUTE_IMAGES时，绑定贡献图片数据
                // 通过itemData.getContributingGalleryList()获取图片数据列表，并调用bindData方法进行绑定
                ((BaikeContributeImagesVH) holder).setGalleries(itemData.getContributingGalleryList());
                break;
            case TYPE_BOOK:
                // 当数据项类型为TYPE_BOOK时，绑定丛书数据
                // 通过itemData.getBookList()获取丛书数据列表，并调用bindData方法进行绑定
                ((BaikeBookVH) holder).setBooks(itemData.getBookList());
                break;
            case TYPE_ADD_SIMILAR:
                // 当数据项类型为TYPE_ADD_SIMILAR时，绑定相似物种数据
                // 通过itemData.getSimilarList()获取相似物种数据列表，并调用bindData方法进行绑定
                ((BaikeAddSimilarVH) holder).setSimilars(itemData.getSimilarList());
                break;
            case TYPE_IDENTIFICATION:
                // 当数据项类型为TYPE_IDENTIFICATION时，绑定识别数据
                // 通过itemData.getNeedIdentifyList()获取识别数据列表，并调用bindData方法进行绑定
                ((BaikeIdentificationVH) holder).bindIdentifications(itemData.getNeedIdentifyList());
                break;
            case TYPE_CLAIMANT:
                // 当数据项类型为TYPE_CLAIMANT时，绑定认领者数据
                // 通过itemData.getWikiClaimantList()获取认领者数据列表，并调用bindData方法进行绑定
                ((BaikeClaimantVH) holder).setClaimants(itemData.getWikiClaimantList());
                break;
        }
    }

    /**
     * 创建 ViewHolder
     *
     * @param parent   父容器
     * @param viewType 视图类型
     * @return 对应类型的 ViewHolder 实例
     */
    @Override
    @NonNull
    public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HFRecyclerView.HFViewHolder holder;
        switch (viewType) {
            case TYPE_OPERATES:
                // inflate with attachToRoot false uses parent only for layout parameters;
                // RecyclerView attaches the row view itself, and attaching it here would add it
                // twice.
                holder = new BaikeOperatesVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_operates, parent, false));
                break;
            case TYPE_SECTION_TITLE:
                holder = new BaikeSectionTitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_section_title, parent, false));
                break;
            case TYPE_ADD_SPECIES:
                // The "add" string fixes this holder's mode for as long as it exists;
                // TYPE_MODIFY_SPECIES builds the same class with "modify" further down.
                holder = new BaikeAddSpeciesVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_add_species, parent, false), "add");
                break;
            case TYPE_ADD_CATEGORY:
            // TYPE_MODIFY_CATEGORY uses the same layout and class as adding; its mode is only set
            // in onBindViewHolder.
            case TYPE_MODIFY_CATEGORY:
                holder = new BaikeAddCategoryVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_add_category, parent, false));
                break;
            case TYPE_CONTRIBUTE_IMAGES:
                holder = new BaikeContributeImagesVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_contribute_images, parent, false));
                break;
            case TYPE_BOOK:
                holder = new BaikeBookVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_books, parent, false));
                break;
            case TYPE_ADD_SIMILAR:
                holder = new BaikeAddSimilarVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_add_similar, parent, false));
                break;
            case TYPE_MODIFY_SPECIES:
                holder = new BaikeAddSpeciesVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_add_species, parent, false), "modify");
                break;
            case TYPE_IDENTIFICATION:
                holder = new BaikeIdentificationVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_identification, parent, false));
                break;
            case TYPE_CLAIMANT:
                holder = new BaikeClaimantVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_claimant, parent, false));
                break;
            default:
                // A viewType outside the eleven constants matches no case and leaves holder null.
                holder = null;
        }
        return holder;
    }

    /**
     * 整体数据集变化回调
     */
    @Override
    public void onDataSetChanged() {
        // This invalidates every row, so all visible rows are bound again, with no item animation.
        notifyDataSetChanged();
    }

    /**
     * 某一项数据被移除回调
     *
     * @param position 被移除位置
     */
    @Override
    public void onItemRemoved(int position) {
        // Out-of-range positions and a null list are ignored. With 3 items, position 3 fails the
        // size check, and position 2 removes the last item. The item is removed before
        // notifyItemRemoved, so getItemCount already gives the new size when RecyclerView asks for
        // it.
        if (position >= 0 && items != null && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 某一项数据发生变化回调
     *
     * @param position 发生变化的位置
     */
    @Override
    public void onItemChanged(int position) {
        // There is no bounds check and the list is left as it is; the item is expected to have
        // been changed in place already, and only that row is bound again.
        notifyItemChanged(position);
    }

    /**
     * 返回数据集大小
     *
     * @return 数据项数量，items 为 null 时返回 0
     */
    @Override
    public int getItemCount() {
        // This null check is what lets a null list show as an empty view instead of throwing.
        return (items == null) ? 0 : items.size();
    }

    /**
     * 获取指定位置的视图类型
     *
     * @param position 位置索引
     * @return 视图类型常量
     */
    @Override
    public int getItemViewType(int position) {
        // The type is taken directly from the data, so it must equal one of the TYPE_ constants
        // for onCreateViewHolder to build a holder that fits.
        return items.get(position).getItemType();
    }
}
