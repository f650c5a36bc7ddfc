/*
 * Shows history pictures in a three-column grid of square cells sized from the screen width, and
 * opens a full-screen viewer on tap. onBindViewHolder sets per-column margins and the cell size
 * and loads each item's large image. A click builds a list of every item's plain URL and passes it
 * to ShowPhotoVideoActivity with the tapped position. The list can be swapped through setItems.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.videocut.UIUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PlantCardHistoryBean;

public class PlantCardHistoryBottomAdapter
    extends RecyclerView.Adapter<PlantCardHistoryBottomAdapter.PlantCardHistoryBottomViewHolder> {

  /**
   * May be null, in which case getItemCount reports zero and no row is bound.
   */
  private List<PlantCardHistoryBean.DetailsBean> items;

  public PlantCardHistoryBottomAdapter(List<PlantCardHistoryBean.DetailsBean> items) {
    this.items = items;
  }

  @Override public PlantCardHistoryBottomViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    return new PlantCardHistoryBottomViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.plant_card_history_bottom_image_item, parent, false));
  }

  @Override public void onBindViewHolder(PlantCardHistoryBottomViewHolder holder, int position) {
    // Three-column grid: first, last and middle columns get different margins
    if (position % 3 == 0) {
      // Left column, positions 0, 3, 6 and so on.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.leftMargin = dpToPx(holder.itemView.getContext(), 32);
      params.topMargin = dpToPx(holder.itemView.getContext(), 10);
      // Each cell is a square of (screen width − 57dp) / 3. At 1080px wide and density 3, 57dp is
      // 171px, giving (1080 − 171) / 3 = 303px.
      params.width = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      params.height = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      holder.itemView.setLayoutParams(params);
    } else if ((position + 1) % 3 == 0) {
      // Reached for positions 2, 5, 8 and so on, the right column; the else branch covers
      // positions 1, 4, 7, the middle column.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.rightMargin = dpToPx(holder.itemView.getContext(), 12);
      params.topMargin = dpToPx(holder.itemView.getContext(), 10);
      params.width = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      params.height = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      holder.itemView.setLayoutParams(params);
    } else {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.rightMargin = dpToPx(holder.itemView.getContext(), 5);
      params.leftMargin = dpToPx(holder.itemView.getContext(), 16);
      params.topMargin = dpToPx(holder.itemView.getContext(), 10);
      params.width = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      params.height = (UIUtil.getScreenWidth(holder.itemView.getContext())
          - dpToPx(holder.itemView.getContext(), 57)) / 3;
      holder.itemView.setLayoutParams(params);
    }
    // Thumbnails use the large URL, while the viewer gets each item's plain URL.
    NbzGlide.with(holder.imageView.getContext())
        .load(items.get(position).getPictureInfo().getLargeUrl())
        .into(holder.imageView);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Opens the viewer only when the tapped item has a non-empty URL; the other items' URLs
        // are copied as they are, even if empty.
        if (!TextUtils.isEmpty(items.get(position).getPictureInfo().getUrl())) {
          ArrayList<PictureBean> pictures = new ArrayList<>();
          for (int i = 0; i < items.size(); i++) {
            PictureBean picture = new PictureBean();
            // Every picture is marked selected, and the viewer starts at the tapped position.
            picture.setSelected(true);
            picture.setDefaultPath(items.get(i).getPictureInfo().getUrl());
            pictures.add(picture);
          }
          ShowPhotoVideoActivity.start(holder.imageView.getContext(), pictures,
              position, -1, -1L);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return items != null && items.size() > 0 ? items.size() : 0;
  }

  /**
   * Rounds to the nearest pixel: at density 2.75, 10dp gives (int)(27.5 + 0.5) = 28.
   */
  public static int dpToPx(Context context, float dp) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return (int) ((dp * metrics.density) + 0.5F);
  }

  public class PlantCardHistoryBottomViewHolder extends RecyclerView.ViewHolder {
    RoundRectImageView imageView;

    public PlantCardHistoryBottomViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.plant_card_history_bottom_image);
    }
  }

  public List<PlantCardHistoryBean.DetailsBean> getItems() {
    return items;
  }

  /**
   * Replaces only the reference, so notifyDataSetChanged must be called afterwards for the grid to
   * show the new items.
   */
  public void setItems(List<PlantCardHistoryBean.DetailsBean> items) {
    this.items = items;
  }
}
