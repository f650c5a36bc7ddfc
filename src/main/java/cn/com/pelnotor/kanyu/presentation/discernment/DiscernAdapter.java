/*
 * Feeds a RecyclerView with identification results: a placeholder row first, then one row per
 * FlowerInfo, then a bottom row with retry and home actions. Flower rows show the names, score,
 * family and genus, and report confirm taps through OnClickOkItem with the index into the flower
 * list. The bottom row's look follows a state that the owner sets to initial or result and that a
 * retry click sets to loading. Retry and home clicks go to OnBottomItemClickListener callbacks,
 * and home also opens MainActivity at index 1.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.ClipboardManager;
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
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;

class DiscernAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_PLACE = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;
    private static final int VIEW_TYPE_DISCERN = 3;

    private static final int STATE_INITIAL = 1;
    private static final int STATE_RESULT = 2;

    /**
     * Width of the sliding progress bar; the loading animation starts the bar shifted left by this
     * width.
     */
    private static final int PROGRESS_WIDTH = DensityUtils.getDimensionPixelSize(R.dimen.discern_progress_width);

    /**
     * The constructor stores the caller's list itself, so the owner's later changes show up in the
     * next count and bind.
     */
    private List<FlowerInfo> flowers;

    private OnClickOkItem okListener;
    private OnBottomItemClickListener retryListener;
    private OnBottomItemClickListener homeListener;
    /**
     * Holds STATE_INITIAL, STATE_RESULT, or 3 after a retry click; it is read only when the bottom
     * row binds.
     */
    private int state = STATE_INITIAL;
    /**
     * Taken from the parent in onCreateViewHolder for flower rows, which always runs before such a
     * row is bound.
     */
    private Context context;

    DiscernAdapter(List<FlowerInfo> flowers) {
        this.flowers = flowers;
    }

    private ArrayList<zenvavik.bean.nest.PictureInfo> convertPictures(List<PictureInfo> data) {
        ArrayList<zenvavik.bean.nest.PictureInfo> results = new ArrayList<>();
        for (PictureInfo pictureInfo : data) {
            zenvavik.bean.nest.PictureInfo nestPicture = new zenvavik.bean.nest.PictureInfo();
            nestPicture.setLargeUrl(pictureInfo.getPicBig());
            nestPicture.setSourceUrl(pictureInfo.getPicBig());
            nestPicture.setThumbnailLoadingUrl(pictureInfo.getPicSmall());
            results.add(nestPicture);
        }

        return results;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_BOTTOM) {
            BottomVH bottomVH = (BottomVH) holder;
            bottomVH.hideProgress();
            // Any state other than initial or result, such as the 3 set by a retry click, binds
            // the row as loading.
            if (state == STATE_INITIAL) {
                bottomVH.resetViews();
                bottomVH.hideProgress();
                bottomVH.retryText.setEnabled(true);
            } else if (state == STATE_RESULT) {
                bottomVH.animateToResult();
                bottomVH.hideProgress();
            } else {
                bottomVH.resetViews();
                bottomVH.startLoading();
            }
            // Listeners are set again on every bind and capture this holder.
            bottomVH.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling retry blocks repeated clicks until a rebind in the initial state
                    // enables it again; state 3 keeps the loading look on any rebind in the
                    // meantime.
                    bottomVH.retryText.setEnabled(false);
                    state = 3;
                    bottomVH.startLoading();
                    if (retryListener != null) {
                        retryListener.onClick2();
                    }
                }
            });
            bottomVH.homeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the loading animation before leaving for MainActivity at index 1.
                    bottomVH.hideProgress();
                    if (homeListener != null) {
                        homeListener.onClick2();
                    }
                    MainActivity.startWithIndex(v.getContext(), 1);
                }
            });
        } else if (getItemViewType(position) == 0) {
            FlowerInfo info = flowers.get(position - 1);
            DiscernVH vh = (DiscernVH) holder;
            vh.bind(info);
            // The first result row, the top match, gets its own confirm text.
            if (position == 1) {
                vh.ok.setText(context.getString(R.string.discern_just_is_her));
            } else {
                vh.ok.setText(context.getString(R.string.discern_is_this));
            }
            vh.infoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.startWithUrl(v.getContext(), info.getReferenceUrl());
                }
            });
            vh.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okListener != null) {
                        // The index is read at click time from the holder's current adapter
                        // position minus the placeholder row, not from the position captured when
                        // binding.
                        okListener.onOkClick(vh.getAdapterPosition() - 1);
                    }
                }
            });
            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.startWithUrl(v.getContext(), info.getReferenceUrl());
                }
            });
            // Only the first sample picture's small URL is loaded, with the default image shown
            // while loading and on error.
            if (info.getSamplePicUrls() != null && !info.getSamplePicUrls().isEmpty()) {
                NbzGlide.with(vh.image.getContext())
                        .load(info.getSamplePicUrls().get(0).getPicSmall())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(vh.image);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than placeholder or bottom gets a flower row, which covers the
        // default type 0.
        if (viewType == VIEW_TYPE_PLACE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.discern_response_item_place_holder, parent, false);
            return new PlaceVH(view);
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.discern_response_item_2, parent, false);
            return new BottomVH(view);
        }
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.discern_response_item, parent, false);
        this.context = parent.getContext();
        return new DiscernVH(view);
    }

    void setOkListener(OnClickOkItem okListener) {
        this.okListener = okListener;
    }

    void setHomeListener(OnBottomItemClickListener listener) {
        this.homeListener = listener;
    }

    void setRetryListener(OnBottomItemClickListener retryListener) {
        this.retryListener = retryListener;
    }

    void setStateResult() {
        state = STATE_RESULT;
    }

    void setStateInitial() {
        state = STATE_INITIAL;
    }


    @Override
    public int getItemCount() {
        // Adds two rows: the placeholder at 0 and the bottom row at flowers.size() + 1, so an
        // empty list still shows both.
        return flowers.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_PLACE;
        } else if (position == flowers.size() + 1) {
            return VIEW_TYPE_BOTTOM;
        }
        return super.getItemViewType(position);
    }

    /**
     * Its views are bound through ButterKnife in the constructor, and each bind refills every text
     * from one FlowerInfo.
     */
    static class DiscernVH extends RecyclerView.ViewHolder {

        @BindView(R.id.dri_image)
        ImageView image;
        @BindView(R.id.dri_infoContainer)
        View infoContainer;
        @BindView(R.id.dri_nameText)
        TextView name;
        @BindView(R.id.dri_aliasText)
        TextView alias;
        @BindView(R.id.dri_confidentText)
        TextView confident;
        @BindView(R.id.dri_homegeneousText)
        TextView homegeneous;
        @BindView(R.id.dri_latin_name)
        TextView lationName;
        @BindView(R.id.dri_okText)
        TextView ok;
        @BindView(R.id.dri_short_des)
        TextView shortDes;
        private Context context;

        DiscernVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        /**
         * Empty texts are set to blank rather than left unset, so a recycled holder doesn't keep
         * the previous flower's short description or alias. Example: alias "x" shows as "(x)". The
         * credibility string is formatted with the score and a literal "%" as its second argument.
         */
        void bind(FlowerInfo info) {
            name.setText(info.getName());
            String shortDescription = info.getShortDescription();
            shortDes.setText(TextUtils.isEmpty(shortDescription) ? "" : "| "+info.getShortDescription());
            if (!TextUtils.isEmpty(info.getAlias())) {
                alias.setText(String.format(Locale.CHINA, "(%s)", info.getAlias()));
            } else {
                alias.setText("");
            }
            final String latin = info.getLatin();
            lationName.setText(latin);
            confident.setText(String.format(Locale.CHINA,
                    MainApplication.getInstance().getString(R.string
                            .credibility_text),info.getScore(), "%"));
            homegeneous.setText(String.format(Locale.CHINA, "%s %s", info.getFamily(), info.getGenus()));

            if (!TextUtils.isEmpty(latin)) {
                // Long-pressing the Latin name copies it to the clipboard and shows a toast;
                // returning false leaves the long click unconsumed.
                lationName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(latin); //将内容放入粘贴管理器
                        ToastUtils.show(R.string.lation_has_copy);
                        return false;
                    }
                });
            }
        }
    }

    private static class PlaceVH extends RecyclerView.ViewHolder {

        PlaceVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps one loading animator per holder, created by the first startLoading and reused after
     * that.
     */
    private static class BottomVH extends RecyclerView.ViewHolder {

        View retryText;
        View homeText;
        ObjectAnimator loadingAnimator;
        View progressView;

        BottomVH(View itemView) {
            super(itemView);
            retryText = itemView.findViewById(R.id.dri_textView1);
            homeText = itemView.findViewById(R.id.dri_textView2);
            progressView = itemView.findViewById(R.id.dri_progress);
        }

        void hideProgress() {
            if (loadingAnimator != null) {
                loadingAnimator.cancel();
            }
            progressView.setVisibility(View.GONE);
        }

        /**
         * Over 200 ms, slides retry right by a quarter of the row width while fading it out, and
         * slides home in from a quarter width to the left while fading it in. Example: in an 800
         * px row, retry moves from 0 to 200 and home from -200 to 0.
         */
        void animateToResult() {
            homeText.setVisibility(View.VISIBLE);
            homeText.setAlpha(1f);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(retryText,
                    "translationX", 0, itemView.getWidth() / 4);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(retryText,
                    "alpha", 1, 0);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(homeText,
                    "translationX", -itemView.getWidth() / 4, 0);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(homeText,
                    "alpha", 0, 1);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2, animator3, animator4);
            set.setDuration(200);
            set.start();
        }

        /**
         * Undoes animateToResult: hides home and puts retry back in place, fully visible.
         */
        void resetViews() {
            homeText.setVisibility(View.GONE);
            retryText.setTranslationX(0);
            retryText.setAlpha(1);
        }

        /**
         * The animator's end position is the row width read when the animator is first created.
         * Each pass takes 1500 ms, and it repeats without end until hideProgress cancels it.
         */
        void startLoading() {
            progressView.setVisibility(View.VISIBLE);
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(progressView,
                        "translationX", -PROGRESS_WIDTH, itemView.getWidth());
                loadingAnimator.cancel();
                loadingAnimator.setDuration(1500);
                loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            }
            loadingAnimator.start();
        }
    }

    interface OnClickOkItem {
        void onOkClick(int position);
    }

    /**
     * Fired from bottom-row retry and home clicks after the adapter has already updated the row
     * itself.
     */
    interface OnBottomItemClickListener {
        void onClick2();
    }
}
