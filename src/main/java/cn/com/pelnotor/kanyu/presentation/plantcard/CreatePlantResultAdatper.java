/*
 * Binds a list of plant cards into fixed-size grid cells, three per row, with margins that depend
 * on the cell's column. Each cell shows either the card's own image with a delete button, or the
 * shared background image with a progress spinner or a refresh control, chosen from the card's
 * upload flags. setPlantCards must be called before the list is drawn; until then getItemCount
 * reports zero. Delete calls the diaries service and, on success, removes the card from the shared
 * list and redraws. Refresh taps go to the listener set through setOnRefreshPlantCard, and tapping
 * a card that has an image opens the photo viewer over all cards.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.videocut.UIUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.service.Services;

public class CreatePlantResultAdatper extends RecyclerView.Adapter<CreatePlantResultAdatper.CreatePlantResultViewHolder> {

    /**
     * Held by reference as passed to setPlantCards, so removing a deleted card here also changes
     * the caller's list.
     */
    private List<PlantCardBean> plantCards;
    private OnRefreshPlantCard refreshListener;
    /**
     * Background image loaded into cells whose card has no image URL yet.
     */
    private String url;

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel.
     * Example at density 2.75: 15dp gives 41.25 + 0.5 = 41.75, which becomes 41.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public CreatePlantResultAdatper(String bgUrl) {
        this.url = bgUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull CreatePlantResultViewHolder holder, int position) {
        final PlantCardBean info = plantCards.get(position);
        //左边的
        if (position % 3 == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = dp2px(holder.itemView.getContext(), 15);
            layoutParams.topMargin = dp2px(holder.itemView.getContext(), 10);
            // Width is a third of the screen after removing 40dp; height adds another 21dp.
            // Example: a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px wide and 320 +
            // 63 = 383px tall.
            layoutParams.width = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3;
            layoutParams.height = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3 + dp2px(holder.itemView.getContext(), 21);

            holder.itemView.setLayoutParams(layoutParams);
        } else if ((position + 1) % 3 == 0) {
            //最后一个
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = dp2px(holder.itemView.getContext(), 15);
            layoutParams.topMargin = dp2px(holder.itemView.getContext(), 10);
            layoutParams.width = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3;
            layoutParams.height = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3 + dp2px(holder.itemView.getContext(), 21);

            holder.itemView.setLayoutParams(layoutParams);
        } else {
            //中间的
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Middle cells carry margins on both sides, 8dp left and 7dp right, while edge cells
            // use 15dp on their outer side only.
            layoutParams.rightMargin = dp2px(holder.itemView.getContext(), 7);
            layoutParams.leftMargin = dp2px(holder.itemView.getContext(), 8);
            layoutParams.topMargin = dp2px(holder.itemView.getContext(), 10);
            layoutParams.width = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3;
            layoutParams.height = (UIUtil.getScreenWidth(holder.itemView.getContext()) - dp2px(holder.itemView.getContext(), 40)) / 3 + dp2px(holder.itemView.getContext(), 21);

            holder.itemView.setLayoutParams(layoutParams);

        }

        // Cells are recycled, so each branch sets the visibility of every view rather than relying
        // on what a previous card left behind.
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            holder.grayBgImage.setVisibility(View.GONE);
            holder.bgImage.setVisibility(View.GONE);
            holder.photoImage.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.refreshLayout.setVisibility(View.GONE);

            NbzGlide.with(holder.deleteButton.getContext())
                    .load(info.getImageUrl())
                    .into(holder.photoImage);

        } else {
            // Traced cases: not uploaded shows the spinner over the background; uploaded and
            // failed reapplies the same visibilities and keeps the spinner; uploaded and not
            // failed hides the spinner and shows the refresh control instead.
            NbzGlide.with(holder.deleteButton.getContext()).load(this.url).into(holder.bgImage);
            holder.grayBgImage.setVisibility(View.VISIBLE);
            holder.bgImage.setVisibility(View.VISIBLE);
            holder.photoImage.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.refreshLayout.setVisibility(View.GONE);
            if (info.isUploaded()) {
                if (info.isFailed()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.bgImage.setVisibility(View.VISIBLE);
                    holder.photoImage.setVisibility(View.GONE);
                    holder.grayBgImage.setVisibility(View.VISIBLE);
                    holder.refreshLayout.setVisibility(View.GONE);
                } else {
                    //隐藏进度，显示刷新按钮
                    holder.progressBar.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);


                    holder.bgImage.setVisibility(View.VISIBLE);
                    holder.photoImage.setVisibility(View.GONE);
                    holder.grayBgImage.setVisibility(View.VISIBLE);
                    holder.refreshLayout.setVisibility(View.VISIBLE);


                }
            }
        }

        holder.nameText.setText(info.getName());

        //刷新
        holder.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshListener.onRefresh(position, info);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the card is removed by object rather than by index, and
                // notifyDataSetChanged rebinds every cell so the shifted positions get their new
                // column margins. On failure the service message is shown as a toast and the list
                // is left unchanged.
                Services.diariesService.deletePlantCard(info.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        plantCards.remove(info);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        ToastUtils.show(error.getMessage());
                    }
                });
            }
        });

        //查看大图
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer list is built from every card, including those without an image, so
                // that the index passed to the viewer lines up with the tapped position.
                if (!TextUtils.isEmpty(plantCards.get(position).getImageUrl())) {
                    ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                    for (int i = 0; i < plantCards.size(); i++) {
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.setDefaultPath(plantCards.get(i).getImageUrl());
                        pictureBeans.add(pictureBean);
                    }
                    ShowPhotoVideoActivity.start(holder.photoImage.getContext(), pictureBeans, position, -1, -1L);
                }
            }
        });
    }

    @NonNull
    @Override
    public CreatePlantResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_plant_result_item, parent, false);

        return new CreatePlantResultViewHolder(view);
    }

    public void setPlantCards(List<PlantCardBean> plantCards) {
        this.plantCards = plantCards;

    }

    public void setOnRefreshPlantCard(OnRefreshPlantCard listener) {
        this.refreshListener = listener;
    }

    public List<PlantCardBean> getPlantCards() {
        return plantCards;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero items, so binding never runs before setPlantCards.
        return plantCards != null && plantCards.size() > 0 ? plantCards.size() : 0;
    }

    /**
     * Looks up each child view once so binding doesn't search the layout again.
     */
    public class CreatePlantResultViewHolder extends RecyclerView.ViewHolder {

        RoundRectImageView photoImage;
        RoundRectImageView bgImage;
        RoundRectImageView grayBgImage;
        TextView nameText;
        ImageView deleteButton;
        ProgressBar progressBar;
        LinearLayout refreshLayout;

        public CreatePlantResultViewHolder(View view) {
            super(view);
            photoImage = view.findViewById(R.id.create_plant_result_item_image);
            deleteButton = view.findViewById(R.id.create_plant_result_item_delete);
            nameText = view.findViewById(R.id.create_plant_result_item_name);
            bgImage = view.findViewById(R.id.create_plant_result_item_bg);
            progressBar = view.findViewById(R.id.load_image);
            grayBgImage = view.findViewById(R.id.create_plant_result_item_bg_hui_se);
            refreshLayout = view.findViewById(R.id.refresh_create_plant_card_lv);

        }
    }

    /**
     * Receives refresh taps together with the card's position and data.
     */
    public interface OnRefreshPlantCard {
        void onRefresh(int position, PlantCardBean plantCardBean);
    }
}
