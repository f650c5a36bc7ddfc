/*
 * Shows a list of taxonomic classifications in a RecyclerView, with one row per WikiClassification
 * in the given list. The adapter holds shared display state (compare mode, select mode, select
 * limit, the Latin name) that its inner view holder reads on every bind and click. In normal mode
 * a tap either calls the item listener or opens a detail screen; in compare mode toggleSelectMode
 * switches rows to check boxes, and a tap toggles the item's selected flag and reports it to the
 * select listener. The list is used as given, so changes to it show only after the caller notifies
 * the adapter.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import java.util.List;

import zenvavik.bean.WikiClassification;

public class ClassificationAdapter extends
        RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> {

    private Context context;
    private List<WikiClassification> classifications;
    private ClassificationListActivity.OnClassificationItemListener itemListener;
    /**
     * Only when true does toggleSelectMode change anything, and bind shows the Chinese name with
     * its Latin name instead of the species count.
     */
    private boolean compareMode = false;
    /**
     * One Latin name shown in the second text line of every row while in compare mode.
     */
    private String latinName;
    private boolean selectMode = false;
    private ClassificationListActivity.OnClassificationSelectItemListener selectListener;
    /**
     * When false, rows that are not yet selected refuse selection; selected rows can still be
     * unselected.
     */
    private boolean unlimitedSelect = true;

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Counts by scanning the list each call, so the result follows the items' selected flags, e.g.
     * two flagged items out of ten give 2.
     */
    public int getSelectedCount() {
        int count = 0;
        for (WikiClassification classification : classifications
        ) {
            if (classification.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public List<WikiClassification> getClassifications() {
        return classifications;
    }

    public boolean isUnlimitedSelect() {
        return unlimitedSelect;
    }

    /**
     * Normal mode: compare and select mode stay off and no Latin name is set.
     */
    public ClassificationAdapter(List<WikiClassification> classifications, Context context,
                                 ClassificationListActivity.OnClassificationItemListener
                                         itemListener) {
        this.classifications = classifications;
        this.context = context;
        this.itemListener = itemListener;
    }

    public ClassificationAdapter(List<WikiClassification> classifications, Context context,
                                 boolean compareMode,
                                 String latinName,
                                 ClassificationListActivity.OnClassificationItemListener
                                         itemListener) {
        this.classifications = classifications;
        this.context = context;
        this.itemListener = itemListener;
        this.compareMode = compareMode;
        this.latinName = latinName;
    }

    @NonNull
    @Override
    public ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_classification_layout, viewGroup, false);
        return new ClassificationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationViewHolder holder, int position) {

        // Binding sets the holder's current item first, so the click listener attached next acts
        // on this position's item.
        holder.bind(classifications.get(position));

        // Listeners are reattached on every bind, so a later setSelectListener takes effect once
        // rows are rebound.
        holder.bindListeners(itemListener, selectListener);
    }

    public void setSelectListener(ClassificationListActivity.OnClassificationSelectItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setUnlimitedSelect(boolean unlimitedSelect) {
        this.unlimitedSelect = unlimitedSelect;
    }

    /**
     * Outside compare mode the call only reports the current selectMode; inside it flips the flag
     * and rebinds all rows so check boxes and arrows swap.
     */
    public boolean toggleSelectMode() {
        if (compareMode) {
            selectMode = !selectMode;
            notifyDataSetChanged();
        }
        return selectMode;
    }

    @Override
    public int getItemCount() {
        return classifications.size();
    }

    /**
     * Not static, so each holder reads the adapter's current selectMode, unlimitedSelect,
     * compareMode and latinName when it binds or handles a click.
     */
    class ClassificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classification_iv)
        RoundRectImageView mIv;

        @BindView(R.id.classification_name)
        TextView mName;

        @BindView(R.id.classification_ltname)
        TextView mLtName;

        @BindView(R.id.classification_arrows)
        AppCompatImageView mArrows;

        @BindView(R.id.classification_cb)
        SmoothCheckBox mCb;

        /**
         * The item last passed to bind; handleClick acts on it, since the holder is reused across
         * positions.
         */
        private WikiClassification classification;
        private Context context;


        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Select mode needs both the flag and a select listener; without the listener a tap falls
         * back to normal navigation. When unlimitedSelect is false, tapping an unselected row only
         * shows a toast that at most two species may be compared. Otherwise the item's flag is
         * flipped, the check box follows it, and the listener receives the item. In normal mode
         * with no item listener, a "species" level opens the encyclopedia page by Chinese name and
         * any other level opens the classification detail by level and id.
         */
        private void handleClick(ClassificationListActivity.OnClassificationSelectItemListener selectListener, ClassificationListActivity.OnClassificationItemListener itemListener, View view) {
            if (selectMode && selectListener != null) {
                if (!unlimitedSelect && !classification.isSelected()) {
                    ToastUtils.showToast("最多只能选择两个物种进行比较");
                } else {
                    classification.setSelected(!classification.isSelected());
                    mCb.setChecked(classification.isSelected());
                    selectListener.onClassificationSelected(classification);
                }
            } else {
                if (itemListener == null) {
                    if (classification.getLevel().equals("species")) {
                        BaikeDetailActivity.start(context, classification.getNameCn());
                        return;
                    }
                    ClassificationDetailActivity.start(context,
                            classification.getLevel(), classification.getId());
                } else {
                    itemListener.onItemSelected(classification.getLevel(), classification.getNameCn());
                }
            }
        }

        public void bindListeners(ClassificationListActivity.OnClassificationItemListener itemListener, ClassificationListActivity.OnClassificationSelectItemListener selectListener) {

            // The lambda captures the listeners passed in, so each bind replaces the earlier click
            // handler.
            itemView.setOnClickListener(view -> handleClick(selectListener, itemListener, view));
        }

        public void bind(WikiClassification classification) {

            this.classification = classification;
            // Without picture info, any earlier image load on this reused view is cleared before
            // the placeholder is set, so a recycled row does not show another item's image.
            if (classification.getPictureInfo() != null) {
                NbzGlide.with(context).load(classification.getPictureInfo().getThumbnail_path())
                        .placeholder(R.drawable.ic_default_no_image_2)
                        .into(mIv);
            } else {
                NbzGlide.with(context).clear(mIv);
                mIv.setImageResource(R.drawable.ic_default_no_image_2);
            }
            if (compareMode) {
                // For example, a Chinese name of "A" with Latin name "B" shows as "A(B)"; an empty
                // Latin name shows just "A".
                if (TextUtils.isEmpty(classification.getNameLt())) {
                    mName.setText(classification.getNameCn());
                } else {
                    mName.setText(String.format("%s(%s)", classification.getNameCn(),
                            classification.getNameLt()));
                }
                mLtName.setText(latinName);
                if (selectMode) {
                    mArrows.setVisibility(View.GONE);
                    mCb.setVisibility(View.VISIBLE);
                } else {
                    mArrows.setVisibility(View.VISIBLE);
                    mCb.setVisibility(View.GONE);
                }
                // Set in both modes so a recycled row never keeps another item's check state.
                mCb.setChecked(classification.isSelected());
            } else {
                // A nonzero count appends the number of species, e.g. "A" with 12 shows as
                // "A(12个种)"; zero shows the name alone.
                if (classification.getNum() == 0) {
                    mName.setText(classification.getNameCn());
                } else {
                    mName.setText(
                            String.format("%s(%d个种)",
                                    classification.getNameCn(),
                                    classification.getNum()));
                }
                mLtName.setText(classification.getNameLt());
            }
        }
    }
}
