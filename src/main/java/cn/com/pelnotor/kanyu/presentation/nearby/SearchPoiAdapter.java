/*
 * Adapter for the paged POI result list: each row shows a place's title, its snippet and a fixed
 * location icon, and a tap reports the place to the GetPoiAddress listener given at construction.
 * The data list is passed straight to BaseAdapter's constructor, and this class only supplies the
 * view holder.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

class SearchPoiAdapter extends BaseAdapter<PoiItem, SearchPoiAdapter.SearchPoiViewHolder> {

    /**
     * Callback for a chosen place; name is the display label, and lat and lng are 0.0 when the
     * place has no point.
     */
    public interface GetPoiAddress {
        void onPoiSelected(String name, double lat, double lng);
    }

    class SearchPoiViewHolder extends BaseViewHolder {

        @BindView(R.id.item_baike_search_root)
        public View mRoot;
        @BindView(R.id.item_baike_search_image)
        public ImageView imageView;
        @BindView(R.id.item_baike_search_name)
        public TextView nameView;
        @BindView(R.id.item_baike_search_genus)
        public TextView contentView;

        public SearchPoiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bind(Object o) {
            PoiItem poiItem = (PoiItem) o;
            imageView.setImageResource(R.drawable.icon_baike_locl_large);
            nameView.setText(poiItem.getTitle());
            contentView.setText(poiItem.getSnippet());
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing.
                    if (listener != null) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double lat = 0.0;
                        double lng = 0.0;
                        if (latLonPoint != null) {
                            lat = latLonPoint.getLatitude();
                            lng = latLonPoint.getLongitude();
                        }
                        // The label joins city and title, for example city "Hangzhou" and title
                        // "West Lake" give "Hangzhou·West Lake".
                        listener.onPoiSelected(poiItem.getCityName() + "·" + poiItem.getTitle(), lat, lng);
                    }
                }
            });
        }
    }

    /**
     * Set once in the constructor and checked for null before each use.
     */
    private GetPoiAddress listener;

    public SearchPoiAdapter(List<PoiItem> data, GetPoiAddress listener) {
        super(data);
        this.listener = listener;
    }


    @Override
    public SearchPoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_baike_search_image_library, parent, false);
        return new SearchPoiViewHolder(view);
    }

}
