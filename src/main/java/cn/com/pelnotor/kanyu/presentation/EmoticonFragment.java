/*
 * Shows a fixed set of emoticons as a six-column grid inside the pageable base fragment and
 * reports a tapped emoticon's id to an OnSelectEmotion listener. loadData builds the id list and
 * hands it to the base class, and createAdapter wraps the list in an EmoAdapter. EmoAdapter loads
 * each image from the app assets by its id.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

import java.util.ArrayList;
import java.util.List;

public class EmoticonFragment extends BasePageableFragment<Integer> {
    private OnSelectEmotion emotionListener;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Integer> data) {
        return new EmoAdapter(data, context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 6);
    }

    public void setEmotionListener(OnSelectEmotion emotionListener) {
        this.emotionListener = emotionListener;
    }

    @Override
    protected void loadData(int page) {
        List<Integer> emoticonIds = new ArrayList<>();
        // Ids 101 to 158 inclusive, 58 emoticons in all; the requested page is ignored, so every
        // load yields the same full list.
        for (int i = 101; i <= 158; i++) {
            emoticonIds.add(i);
        }

        handleLoadResultReset(0, 0, emoticonIds);
    }

    class EmoAdapter extends RecyclerView.Adapter<EmoAdapter.EmoViewHolder> {
        private List<Integer> emoticonIds;
        private Context context;

        public EmoAdapter(List<Integer> emoticonIds, Context context) {
            this.emoticonIds = emoticonIds;
            this.context = context;
        }

        private void onItemClick(int position, View view) {
            // The listener is called without a null check, so setEmotionListener must run before
            // the first tap.
            emotionListener.onEmotionSelected(emoticonIds.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull EmoViewHolder holder, int position) {
            NbzGlide.with(context)
                    .load(String.format("file:///android_asset/emo/%s.jpg", emoticonIds.get(position)))
                    .placeholder(R.drawable.default_image)
                    .into(holder.imageView);
            // The position is captured at bind time, so the click reports the id bound to this
            // holder.
            holder.imageView.setOnClickListener(view -> onItemClick(position, view));
        }

        @NonNull
        @Override
        public EmoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_emoticon, parent, false);
            return new EmoViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return emoticonIds.size();
        }

        class EmoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.emo_image)
            SquareWImageView imageView;

            public EmoViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills imageView from the item's emo_image view through ButterKnife.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnSelectEmotion {
        /**
         * Receives an id from the 101 to 158 list, which also names its asset image.
         */
        void onEmotionSelected(int resId);
    }
}
