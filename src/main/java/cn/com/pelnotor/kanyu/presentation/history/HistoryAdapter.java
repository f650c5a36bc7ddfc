/*
 * Feeds a RecyclerView with saved flower results mixed with date header rows, both taken from one
 * FlowerInfo list whose getType() picks the row layout: 0 gives a swipeable entry row, and any
 * other value gives a date header. onBindViewHolder fills an entry row and wires its open, delete
 * and restore clicks. Restore sends the cropped picture to FlowersRepository and, when a result
 * comes back, copies it into the listed entry and stores it. Deletion goes through the presenter
 * and removeItemAt, which also drops a header left with no entries under it. The adapter listens
 * to every row's SwipeLeftLayout so that only one swipe menu stays open.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.presentation.detail.DetailActivity;
import cn.com.pelnotor.kanyu.utils.BitmapUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.update.ApkUtil;
import cn.com.pelnotor.kanyu.widget.SwipeLeftLayout;

import compat.http.InvocationError;

import java.io.File;
import java.sql.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Page;
import zenvavik.bean.post.ImageBody;

public class HistoryAdapter extends RecyclerView.Adapter implements SwipeLeftLayout.SwipeLeftListener {
    Context context;
    HistoryContract.Presenter presenter;
    private HistoryFragment fragment;
    private List<FlowerInfo> items;
    private SwipeLeftLayout openedLayout;
    /**
     * Read once when the class loads; bind() sets each row's content and divider width to this
     * value.
     */
    private static final int screenWidth = SystemUtils.getScreenWidth();

    public HistoryAdapter(@NonNull List<FlowerInfo> items, HistoryContract.Presenter presenter, HistoryFragment fragment) {
        this.setItems(items);
        this.presenter = presenter;
        this.fragment = fragment;
    }

    private void setItems(@NonNull List<FlowerInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the click and repository callbacks, which build toasts and dialogs with it, so
        // those rely on a holder having been created first.
        context = parent.getContext();
        // Type 0 is an entry row; every other type value gets the date header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history, parent, false);
            return new HistoryVH(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_history_time_header, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FlowerInfo item = items.get(position);
        if (holder instanceof HistoryVH) {
            final HistoryVH vh = (HistoryVH) holder;
            vh.bind(item);

            // An entry with no title but with a crop file was never identified. It shows the
            // restore button in place of the details and hides the score text and the progress
            // cover. Both branches set visibility explicitly because holders are reused across
            // rows.
            if (TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.cropUrl)) {
                vh.messageContainer.setVisibility(View.GONE);
                vh.unrestoreContainer.setVisibility(View.VISIBLE);
                //处理文字和button和cover
                vh.restoreButton.setVisibility(View.VISIBLE);
                vh.bottomTextView.setVisibility(View.GONE);
                vh.coverView.setVisibility(View.GONE);

            } else {
                vh.bottomTextView.setVisibility(View.VISIBLE);
                vh.unrestoreContainer.setVisibility(View.GONE);
                vh.messageContainer.setVisibility(View.VISIBLE);
            }
            //防止删除和打开冲突
            vh.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unidentified entries have no detail page, so taps on them do nothing.
                    if (TextUtils.isEmpty(item.getTitle())) {
                        return;
                    }
                    closeOpenedLayout();
                    DetailActivity.start(v.getContext(), item);

                }
            });

            vh.restoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button stays hidden while the request runs; a later rebind of this row,
                    // as after a failure, shows it again and hides the cover.
                    vh.restoreButton.setVisibility(View.INVISIBLE);
                    // The device id is sent as the request's uid; if getting it throws, the
                    // localized unknown string is sent instead.
                    String uid = MainApplication.getInstance().getString(R.string.unknown);
                    try {
                        uid = ApkUtil.getDeviceInfo(MainApplication.getInstance()).getDeviceId();
                    } catch (Exception e) {

                    }
                    vh.coverView.setVisibility(View.VISIBLE);
                    // The cover starts one button width to the left and slides over 1000 ms to a
                    // sixth of that width, so a 300 px button moves it from -300 to -50.
                    vh.coverView.setTranslationX(-vh.restoreButton.getWidth());
                    vh.coverView.animate().translationX(-vh.restoreButton.getWidth() / 6).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(1000).start();
                    File f = new File(item.getCropUrl());
                    //获取裁剪图片
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
                    if (bitmap != null) {
                        //获取图片的二进制数据
                        String data = BitmapUtils.bitmapToBase64(Bitmap.createScaledBitmap(bitmap, 500, 500, false));
                        FlowersRepository repository = FlowersRepository.getInstance(null, null);
                        //掉用上传接口识别图片
                        repository.loadFlowersInfo(new ImageBody(uid, "", MyLocation.getInstance().getCoordinateText(), data, 1, null), new FlowersDataSource.LoadFlowersInfoCallback() {
                            @Override
                            public void onError(InvocationError e) {
                                ToastUtils.show(context.getString(R.string.history_restore_fail));
                                notifyItemChanged(items.indexOf(item));
                            }

                            @Override
                            public void onFlowersInfoLoaded(Page<FlowerInfo> flowers) {
                                if (flowers == null || flowers.getList() == null || flowers.getList().size() == 0) {
                                    //没有识别出来
                                    ToastUtils.show(context.getString(R.string.history_restore_fail));
                                    notifyItemChanged(items.indexOf(item));

                                    return;
                                }
                                // Only the first candidate is kept. The setters below add what
                                // local storage needs: a fresh local id, the response's uuid and
                                // id, the name as title, and the crop file's path and
                                // last-modified time as the path and saved time.
                                FlowerInfo info = flowers.getList().get(0);
                                info.setLocalId(UUID.randomUUID().toString());
                                info.setUuid(flowers.getUuid());
                                info.setTitle(info.getName());
                                info.setCropUrl(f.getPath());
                                info.setSavedTime(f.lastModified());
                                info.setFlowerId(flowers.getId());
                                info.setHtmlV(info.getHtmlDescV());

                                if (info.getSamplePicUrls() != null && !info.getSamplePicUrls().isEmpty()) {
                                    info.smallPicUrl = info.getSamplePicUrls().get(0).getPicSmall();
                                }
                                // The location text is taken from MyLocation when the response
                                // arrives, not when the picture was saved.
                                info.setLocation(MyLocation.getInstance().consumeAddressText());
                                // The result goes into the bound item's entry, looked up where it
                                // sits now, if it is still listed. It is then stored under the
                                // bound item's crop path.
                                int position = items.indexOf(item);
                                if (position >= 0) {
                                    FlowerInfo.copy(info, items.get(position));
                                    notifyItemChanged(position);
                                }
                                repository.replaceFlowerByCropPath(item.getCropUrl(), info);
                            }
                        });
                    }
                }
            });
            // The adapter position is captured when the row binds, and both delete paths below
            // remove that index.
            final int pos = holder.getAdapterPosition();
            // Both delete paths do the same three steps: close any open swipe menu, mark the item
            // not favorite through the presenter, then drop the row from the list.
            vh.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeOpenedLayout();
                    presenter.setFlowerFavorite(item, false);
                    removeItemAt(pos);

                }
            });

            //弹窗提示
            vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon asks for confirmation first; the yes listener repeats the swipe
                    // delete steps.
                    DialogUtils.showYesNoDialog(context,
                            null,
                            context.getString(R.string.history_delete_content),
                            null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeOpenedLayout();
                                    presenter.setFlowerFavorite(item, false);
                                    removeItemAt(pos);
                                }
                            });
                }
            });
            // Every entry row reports swipe events to this adapter so that onSwipeLeftStart can
            // close another row's open menu.
            vh.swipeLeftView.setSlidingButtonListener(this);
        } else {
            ((TimeViewHolder) holder).bind(item);
        }
    }


    public List<FlowerInfo> getItems() {
        return items;
    }

    FlowerInfo getItem(int index) {
        return items.get(index);
    }

    /**
     * Removes the entry at index and, if that leaves the date header above it with no entries,
     * removes that header too. A header counts as empty when the entry was last in the list, or
     * when the rows on both sides of the entry are headers. For example, in [H1, A, H2, B],
     * removing index 1 finds non-zero types at 0 and 2, so H1 goes as well, leaving [H2, B].
     */
    void removeItemAt(int index) {
        //如果点击的的最后一个的时间
        FlowerInfo time = null;
        //如果是最后一项，并且有上面的时间
        if (index == items.size()-1 && getItemViewType(index-1) != 0) {
            time = items.get(index - 1);
        } else {
            if (getItemViewType(index - 1) != 0 && getItemViewType(index + 1) != 0)//如果上一个和下一个都是时间
                time = items.get(index - 1);
        }
        items.remove(index);
        if (time != null) {
            int timeIndex = items.indexOf(time);
            items.remove(timeIndex);
        }
        // The fragment updates its header first, then the whole list is redrawn, because one or
        // two rows may have been removed.
        fragment.updateTimeHeaderForScroll();
        notifyDataSetChanged();
    }

    /**
     * Stores the passed list itself, so the adapter then works on the caller's list and edits it
     * in removeItemAt.
     */
    public void updateItems(List<FlowerInfo> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Closes the recorded menu but keeps the reference; only onSwipeLeftStart clears it, when a
     * different row starts swiping.
     */
    void closeOpenedLayout() {
        if (null != openedLayout)
            openedLayout.closeMenu();
    }

    @Override
    public void onSwipeLeftOpened(SwipeLeftLayout view) {
        openedLayout = view;
    }

    @Override
    public void onSwipeLeftStart(SwipeLeftLayout view) {
        // A swipe starting on a different row closes the menu that is already open; swiping the
        // same row again leaves it alone.
        if (null != openedLayout && openedLayout != view) {
            openedLayout.closeMenu();
            openedLayout = null;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's int hashCode widened to long, so equal items get equal ids.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type chooses the layout in onCreateViewHolder and drives the header checks in
        // removeItemAt.
        return items.get(position).getType();
    }


    /**
     * Entry row whose views ButterKnife binds in the constructor through
     * HistoryAdapter$HistoryVH_ViewBinding.
     */
    class HistoryVH extends RecyclerView.ViewHolder {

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
        @BindView(R.id.ih_unrestoreContainer)
        View unrestoreContainer;
        @BindView(R.id.ih_restoreView)
        View restoreButton;
        @BindView(R.id.ih_coverView)
        View coverView;
        @BindView(R.id.ih_deleteIconView)
        View deleteIcon;

        HistoryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(FlowerInfo info) {
            // The setText calls below replace the text this call sets on titleView, titleView2 and
            // sNameView.
            LanguageUtil.updateFlowerNameViews(titleView, titleView2, sNameView, info);
            NbzGlide.with(itemView.getContext())
                    .load(info.getCropUrl()).clearOnDetach()
                    .into(imgView);

            titleView.setText(info.getName());
            // The score and a literal percent sign are passed as the two format arguments of
            // credibility_text.
            bottomTextView.setText(MainApplication.getInstance().getString(R.string.credibility_text, info.getScore(), "%"));
            // 别名
            if (!TextUtils.isEmpty(info.getAlias())) {
                // An alias such as X is shown as (X); an empty one clears the view so that a
                // reused holder keeps no old alias.
                titleView2.setText(String.format(Locale.CHINA, "(%s)", info.getAlias()));
            } else {
                titleView2.setText("");
            }
            // 拉丁名
            if (TextUtils.isEmpty(info.getLatin())) {
                sNameView.setText("");
            } else {
                // The Latin name is parsed as HTML, so any markup in it is rendered rather than
                // shown as text.
                sNameView.setText(Html.fromHtml(info.getLatin()));
            }
            // A non-empty description is shown after a bar separator, and family and genus are
            // joined by one space.
            String shortDescription = info.getShortDescription();
            // 科 属
            genus.setText(String.format(Locale.CHINA, "%s %s", info.getFamily(), info.getGenus()));
            // 简介
            shortDes.setText(!TextUtils.isEmpty(shortDescription) ? "| " + info.getShortDescription() : "");
            //地址
            if (TextUtils.isEmpty(info.getLocation())) {
                // A missing location falls back to the unknown_chinese string.
                locationView.setText(MainApplication.getInstance().getString(R.string.unknown_chinese));
            } else {
                locationView.setText(info.getLocation());
            }
            // Content and divider widths are set to the screen width on every bind.
            contentView.getLayoutParams().width = screenWidth;
            lineView.getLayoutParams().width = screenWidth;
        }
    }

    /**
     * Date header row; bind shows the saved time of the FlowerInfo that stands for the header.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(FlowerInfo info) {
            // savedTime is read as epoch milliseconds and formatted with the shared DATE_FORMAT.
            mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(info.getSavedTime())));
        }

    }
}
