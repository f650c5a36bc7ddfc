/*
 * Feeds a RecyclerView with identification records and shows each one either as a detailed row
 * with swipe-to-delete or as a date header, chosen by the record's type (0 gives a row, any other
 * value a header). onCreateViewHolder inflates the layout for that type and remembers the parent's
 * context, which the delete dialog uses later. onBindViewHolder fills the holder, and for rows it
 * also attaches click handlers and registers the adapter as the swipe listener. Deletion runs from
 * a row click to a confirm dialog, then a remote delete, then onItemRemoved, which drops the
 * record from the list and notifies the view.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.detail.DetailActivity2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.widget.SwipeLeftLayout;

import java.util.List;
import java.util.Locale;

import zenvavik.bean.IdentifyRecord;

import ptr.ptrview.HFRecyclerView;

public class HistoryAdapter2 extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements SwipeLeftLayout.SwipeLeftListener, OnDataSetChangeCallback {
    /**
     * Backing list, stored by reference and never copied. onItemRemoved removes from it directly,
     * so the caller's list changes too and must support remove.
     */
    private List<IdentifyRecord> records;
    /**
     * Screen width, read once when the class loads. bindRecord sets each row's content and divider
     * widths to this value.
     */
    private static final int itemWidth = SystemUtils.getScreenWidth();
    /**
     * The swipe layout that last reported its menu as open. It is set to null only when a
     * different layout starts swiping.
     */
    private SwipeLeftLayout openedLayout;
    /**
     * Context of the most recent parent given to onCreateViewHolder. confirmDelete builds its
     * dialog from it, so it stays null until the first holder is created.
     */
    private Context context;

    public HistoryAdapter2(@NonNull List<IdentifyRecord> records) {
        setRecords(records);
    }

    private void setRecords(@NonNull List<IdentifyRecord> records) {
        this.records = records;
    }

    public List<IdentifyRecord> getRecords() {
        return records;
    }

    IdentifyRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public void onBindViewHolder(HFRecyclerView.HFViewHolder holder, int position) {
        // The holder class follows from getItemViewType for this same position, so any holder that
        // is not a HistoryVH is cast to TimeViewHolder without a check.
        IdentifyRecord record = records.get(position);
        if (holder instanceof HistoryVH) {
            ((HistoryVH) holder).bindRecord(record);
            ((HistoryVH) holder).bindActions(record, this);
            ((HistoryVH) holder).swipeLeftView.setSlidingButtonListener(this);
        } else {
            ((TimeViewHolder) holder).bindTime(record);
        }
    }


    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type 0 inflates the full record row; every other type value gets the time header.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history2, parent, false);
            return new HistoryVH(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_history_time_header, parent, false);
        return new TimeViewHolder(view);
    }

    /**
     * Swaps in the new list reference and redraws every item; it computes no per-item differences.
     */
    public void updateRecords(List<IdentifyRecord> records) {
        setRecords(records);
        notifyDataSetChanged();
    }

    /**
     * Closes the remembered menu but keeps the reference, so onSwipeLeftStart may still close the
     * same layout again later.
     */
    void closeOpenedLayout() {
        if (openedLayout != null) {
            openedLayout.closeMenu();
        }
    }

    @Override
    public void onSwipeLeftOpened(SwipeLeftLayout layout) {
        openedLayout = layout;
    }

    @Override
    public void onSwipeLeftStart(SwipeLeftLayout layout) {
        // Example: with row A open, a swipe that starts on row B closes A and forgets it. A swipe
        // that starts again on A itself leaves A open.
        if (openedLayout != null && openedLayout != layout) {
            openedLayout.closeMenu();
            openedLayout = null;
        }
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Negative or too-large positions are ignored instead of throwing, so a late delete result
        // that carries a stale position changes nothing.
        if (position >= 0 && records != null && position < records.size()) {
            records.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the record's hashCode, so two records with equal hashes share an id.
        // RecyclerView uses these ids only when stable ids are turned on.
        return getRecord(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {

        // The record's type picks the layout in onCreateViewHolder and the branch in
        // onBindViewHolder, so both must agree on 0 meaning a full row.
        return records.get(position).getType();
    }

    class TimeViewHolder extends HFRecyclerView.HFViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The header shows the record's creation time as formatted by TimeFormatUtils.formatDate.
         */
        void bindTime(IdentifyRecord record) {
            mTvTime.setText(TimeFormatUtils.formatDate(record.getCreationTime()));
        }
    }

    class HistoryVH extends HFRecyclerView.HFViewHolder {
        /**
         * Context of the row view, used to open the detail screen. The delete dialog uses the
         * adapter's own context field instead.
         */
        private Context context;
        @BindView(R.id.ih_swipeLeftView)
        SwipeLeftLayout swipeLeftView;
        @BindView(R.id.ih_imageView)
        ImageView imgView;
        @BindView(R.id.ih_titleView)
        TextView titleView;
        @BindView(R.id.ih_titleView2)
        TextView titleView2;
        @BindView(R.id.ih_imageBottomTextView)
        TextView bottomTextView;
        @BindView(R.id.ih_sNameView)
        TextView sNameView;
        @BindView(R.id.dri_genus)
        TextView genus;
        @BindView(R.id.dri_short_des)
        TextView shortDes;
        @BindView(R.id.ih_locationView)
        TextView locationView;
        @BindView(R.id.ih_contentContainer)
        View contentView;
        @BindView(R.id.ih_deleteView)
        View deleteView;
        @BindView(R.id.ih_line)
        View lineView;
        @BindView(R.id.ih_messageContainer)
        View messageContainer;
        @BindView(R.id.ih_deleteIconView)
        View deleteIcon;

        HistoryVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void deleteRecord(final IdentifyRecord record, final OnDataSetChangeCallback callback) {
            // Sends the delete request with the record id. The list changes only when the listener
            // reports success.
            RemoteModule.deleteMyClassify(record.getId(), new RemoteModule.OnRequestResultListener() {
                @Override
                public void onResult(boolean success) {
                    // Only remove the item if this holder still shows the deleted record
                    if (success && callback != null && ((Long) itemView.getTag()).longValue() == record.getId()) {
                        // bindActions tags itemView with the id of the record it currently shows,
                        // and the comparison above reads that tag. The position is read when the
                        // result arrives, so rows that moved or were removed during the request
                        // are accounted for.
                        callback.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            });
        }

        private void confirmDelete(final IdentifyRecord record, final OnDataSetChangeCallback callback) {

            // Of the two click listeners, only the second acts, by calling deleteRecord. The first
            // click listener and the dismiss listener are empty.
            DialogUtils.showConfirmDialogOnDismiss(HistoryAdapter2.this.context, "",
                    HistoryAdapter2.this.context.getResources().getString(R.string.dialog_my_classify_delete_content),
                    HistoryAdapter2.this.context.getResources().getString(R.string.dialog_ok),
                    HistoryAdapter2.this.context.getResources().getString(R.string.dialog_cancel), R.color.button_color,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteRecord(record, callback);
                        }
                    }, new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });

        }

        public void bindActions(final IdentifyRecord record, final OnDataSetChangeCallback callback) {

            // The tag stores the shown record's id, for deleteRecord to compare against when the
            // server answers. The listeners below are replaced on every bind, so they always
            // capture the record currently shown.
            itemView.setTag(Long.valueOf(record.getId()));
            // The delete icon and the delete view both lead to the same confirmation dialog.
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    confirmDelete(record, callback);
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    confirmDelete(record, callback);
                }
            });
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closes any open swipe menu before moving to the detail screen for this
                    // record.
                    closeOpenedLayout();
                    DetailActivity2.start(context, record);
                }
            });
        }

        void bindRecord(IdentifyRecord record) {
            // Only the first entry of the record's list is shown; a record with an empty list
            // throws here.
            IdentifyRecord.ListBean para = record.getList().get(0);

            // The setText calls below on titleView, titleView2 and sNameView replace any text this
            // call puts on those views.
            LanguageUtil.updateIdentifyNameViews(titleView, titleView2, sNameView, record);

            NbzGlide.with(itemView.getContext()).load(record.getImage()).clearOnDetach().into(imgView);

            titleView.setText(para.getName());
            // The score and a separate "%" argument are filled into the credibility format string.
            bottomTextView.setText(MainApplication.getInstance().getString(R.string.credibility_text, para.getScore(), "%"));

            if (!TextUtils.isEmpty(para.getAlias())) {
                // Example: the alias "x" shows as "(x)". An empty alias clears the view, so a
                // recycled row keeps no text from its previous record.
                titleView2.setText(String.format(Locale.CHINA, "(%s)", para.getAlias()));
            } else {
                titleView2.setText("");
            }

            if (TextUtils.isEmpty(para.getLatin())) {
                sNameView.setText("");
            } else {
                // The Latin name is parsed as HTML, so any markup in it is rendered instead of
                // shown as raw text.
                sNameView.setText(Html.fromHtml(para.getLatin()));
            }

            // Family and genus are joined by one space; a null part prints as "null".
            genus.setText(String.format(Locale.CHINA, "%s %s", para.getFamily(), para.getGenus()));

            if (TextUtils.isEmpty(record.getAddress())) {
                // An empty address falls back to a fixed string resource, so a recycled row never
                // keeps an old location.
                locationView.setText(MainApplication.getInstance().getString(R.string.unknown_chinese));
            } else {
                locationView.setText(record.getAddress());
            }
            // Changes the layout params in place without requesting a layout, so the new widths
            // apply on the row's next layout pass.
            contentView.getLayoutParams().width = itemWidth;
            lineView.getLayoutParams().width = itemWidth;
        }
    }

}
