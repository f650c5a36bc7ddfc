/*
 * Shows a list of hot plants, one row per HotPlantsBean, each with an image, a name and a
 * background pair sized to the name's length. setPlants supplies the list and getItemCount sizes
 * the list from it. onCreateViewHolder inflates a row and its holder looks up the four views by
 * id. onBindViewHolder loads the picture, fills the name and attaches a click that opens the
 * plant's detail screen.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import java.util.List;

import zenvavik.bean.HotPlantsBean;

public class HotPlantAdapter extends RecyclerView.Adapter<HotPlantAdapter.HotPlantViewHolder> {
    private List<HotPlantsBean> plants;
    private Context context;
    private LayoutInflater inflater;

    public HotPlantAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(HotPlantViewHolder holder, int position) {
        // The picture URL is fetched through NbzGlide with the application instance as context and
        // drawn into the rounded image view.
        NbzGlide.with(MainApplication.getInstance())
                .load(plants.get(position)
                        .getPictureUrl())
                .into(holder.image);

        // A null or empty name skips this block, so the text and both backgrounds keep whatever a
        // recycled holder last showed.
        if (!TextUtils.isEmpty(plants.get(position).getName())) {
            // Three length bands: up to 3 characters uses the small backgrounds; 4 or 5 characters
            // uses the big ones; longer names also use the big ones but are cut. For example, a
            // 6-character name shows its first 4 characters plus "...", 7 characters in all.
            if (plants.get(position).getName().length() <= 3) {
                holder.nameView.setText(plants.get(position).getName());
                holder.bgBottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom);
                holder.bgImage.setImageResource(R.drawable.hot_plant_top_image);
            } else if (plants.get(position).getName().length() > 3 && plants.get(position).getName().length() <= 5) {
                holder.nameView.setText(plants.get(position).getName());
                holder.bgBottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                holder.bgImage.setImageResource(R.drawable.hot_plant_top_image_big);
            } else {
                String name = plants.get(position).getName().substring(0, 4) + "...";
                holder.nameView.setText(name);
                holder.bgBottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                holder.bgImage.setImageResource(R.drawable.hot_plant_top_image_big);
            }
        }


        // The click handler captures the position from bind time and passes the plant's name, not
        // an id, to the detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaikeDetailActivity.start(holder.image.getContext(), plants.get(position).getName());
            }
        });
    }

    @Override
    public HotPlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_main_bai_ke_recommed_hot_plant_item, parent, false);
        return new HotPlantViewHolder(view);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before rows change.
     */
    public void setPlants(List<HotPlantsBean> plants) {
        this.plants = plants;
    }

    @Override
    public int getItemCount() {
        // Until setPlants is given a list, the adapter reports zero rows, so onBindViewHolder
        // never touches a null list.
        return plants != null ? plants.size() : 0;
    }

    public class HotPlantViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RoundRectImageView image;
        ImageView bgImage;
        ImageView bgBottomImage;

        public HotPlantViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.hot_plant_tv);
            image = (RoundRectImageView) itemView.findViewById(R.id.hot_plant_image);
            bgImage = (ImageView) itemView.findViewById(R.id.hot_plant_bg);
            bgBottomImage = (ImageView) itemView.findViewById(R.id.hot_plant_bg_bottom);
        }
    }
}
