/*
 * Builds AMap markers for three kinds of nearby items: scenic spots drawn as a name and count
 * label, and plant POIs and questions drawn as a photo on a background image. Each marker is made
 * by inflating a layout, filling it, rendering it to a bitmap icon with
 * BitmapDescriptorFactory.fromView, adding it to the shared map and attaching a Bundle that holds
 * the source object under "data". Scenic markers are appended to the caller's list at once and
 * returned. POI and question markers go into the caller's list and map either at once or later,
 * from a Glide callback, when the photo load succeeds or fails.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.CircleTransformation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.List;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.POIAmap;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.bean.nest.PictureInfo;

public class NearbyItemHolder {
    private static final String TAG = "NearbyItemHolder";
    /**
     * One instance serves every photo request, so the same transformation is passed to Glide for
     * both POI and question images.
     */
    private final CircleTransformation circleTransformation;
    private Context context;
    /**
     * Every create and add method draws on this map; markers are added to it directly, and callers
     * only get references to them through their lists.
     */
    private AMap map;

    public NearbyItemHolder(Context context, AMap map) {
        this.context = context;
        this.map = map;

        circleTransformation = new CircleTransformation(context);
    }

    /**
     * Renders one POI marker. The drawable must be set before fromView runs, because the icon is a
     * snapshot of the view at that moment; with a null drawable the image view keeps whatever
     * item_map defines. zIndex 1 keeps these markers above scenic markers, which use 0.
     */
    private Marker createPoiMarker(Drawable d, ClassifyLogPoi poi) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map, null);
        ImageView avatar = view.findViewById(R.id.item_map_image);
        if (d != null) {
            avatar.setImageDrawable(d);
        }

        ImageView background = view.findViewById(R.id.item_map_bg);
        background.setImageResource(R.drawable.img_map_bubble);

        LatLng latLng = new LatLng(poi.getLat(), poi.getLng());

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon)
                .zIndex(1f)
                .draggable(false);
        // The bundle carries the POI under "data" so code holding the marker can read it back
        // through getObject; putParcelable requires ClassifyLogPoi to be Parcelable.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", poi);
        Marker marker = map.addMarker(markerOptions);
        marker.setObject(bundle);

        return marker;
    }

    /**
     * Same rendering as createPoiMarker, except that the background is chosen by the question's
     * category and the position comes from the question's POI, which must not be null here.
     */
    private Marker createQuestionMarker(Drawable d, Question question) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map, null);
        ImageView avatar = view.findViewById(R.id.item_map_image);
        if (d != null) {
            avatar.setImageDrawable(d);
        }

        ImageView background = view.findViewById(R.id.item_map_bg);
        UserCategories category = question.getQuestionCategory();
        background.setImageResource(getCategoryIcon(category));

        LatLng latLng = new LatLng(question.getPoi().getLat(), question.getPoi().getLng());

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon)
                .zIndex(1f)
                .draggable(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", question);
        Marker marker = map.addMarker(markerOptions);
        marker.setObject(bundle);

        return marker;
    }

    /**
     * Picks a background drawable by exact match on the category name. A null category, or any
     * name not listed, falls back to img_map_bubble, the background POI markers use; a category
     * whose name is null makes the String switch throw NullPointerException.
     */
    private int getCategoryIcon(UserCategories category) {
        if (category == null) {
            return R.drawable.img_map_bubble;
        }
        String categories = category.getName();
        switch (categories) {
            case "软体类":
                return R.mipmap.mapruanti;
            case "软骨鱼":
                return R.mipmap.mapruangu;
            case "淡水鱼":
                return R.mipmap.mapdanshui;
            case "海水鱼":
                return R.mipmap.maphaishui;
            case "两爬类":
                return R.mipmap.mapliangpa;
            case "鸟兽类":
                return R.mipmap.mapniaoshou;
            case "珊瑚类":
                return R.mipmap.mapshanhu;
            case "甲壳类":
                return R.mipmap.mapjiake;
            case  "植物类" :
                return  R.mipmap.mapzhiwu;
            case  "其他类" :
                return R.mipmap.mapqita;
            default:
                return R.drawable.img_map_bubble;
        }

    }

    /**
     * Shorthand for addScenicMarkerWithSelection with selected set to false.
     */
    public Marker addScenicMarker(POIAmap poi, List<Marker> markers) {
        return addScenicMarkerWithSelection(poi, markers, false);
    }

    /**
     * Builds a scenic marker synchronously, appends it to markers and returns it. The selected
     * flag is only stored in the bundle under "selected"; it does not change the rendered label
     * here.
     */
    public Marker addScenicMarkerWithSelection(POIAmap poi, List<Marker> markers, boolean selected) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_scenic, null);
        TextView nameView = view.findViewById(R.id.item_map_scenic_name);
        TextView plantCountView = view.findViewById(R.id.item_map_scenic_plant_count);

        nameView.setText(poi.getName());

        long logCount = poi.getLogCount();

        // A count of zero or below hides the count view entirely. From 10000 up, the count goes to
        // a string resource as a float in units of ten thousand, e.g. 25000 passes 2.5f; below
        // that the raw number is shown, e.g. 9999 shows "9999".
        if (logCount > 0) {
            plantCountView.setVisibility(View.VISIBLE);
            if ( logCount >= 10000){
                plantCountView.setText(context.getString(R.string.nearby_scenic_plants_count_10k, logCount / 10000.0f));
            }else {
                plantCountView.setText(String.valueOf(logCount));
            }

        } else {
            plantCountView.setVisibility(View.GONE);
        }

        LatLng latLng = new LatLng(poi.getLat(), poi.getLng());

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon)
                .zIndex(0f)
                .draggable(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", poi);
        bundle.putBoolean("selected", selected);

        Marker marker = map.addMarker(markerOptions);
        marker.setObject(bundle);

        markers.add(marker);

        return marker;
    }

    /**
     * Adds a POI marker to both the list and the map. Without a picture this happens before
     * returning; with a picture it happens later, in whichever Glide listener callback fires, so
     * the collections are not yet updated when this method returns. A repeated call for an equal
     * POI adds a second marker to the list, while the map keeps only the latest.
     */
    public void addPoiMarker(ClassifyLogPoi poi, List<Marker> markers,
                             HashMap<ClassifyLogPoi, Marker> markerMap) {
        PictureInfo picture = poi.getPictureInfo();
        if (picture != null) {
            NbzGlide.with(context).load(picture.getMediumUrl())
                    .transform(circleTransformation)
                    .listener(new RequestListener<Drawable>() {
                        // A failed load still yields a marker, only without the photo. Returning
                        // false lets Glide go on to notify the target as usual.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Marker marker = createPoiMarker(null, poi);
                            markers.add(marker);
                            markerMap.put(poi, marker);
                            return false;
                        }

                        // Receives the transformed drawable; returning false passes it on to the
                        // target, which ignores it.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Marker marker = createPoiMarker(resource, poi);
                            markers.add(marker);
                            markerMap.put(poi, marker);
                            return false;
                        }
                    })
                    .into(new SimpleTarget() {
                        // Glide needs a target to start the request. The result is handled in the
                        // listener, so this target does nothing.
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            // the marker is created by the listener
                        }
                    });
        } else {
            Marker marker = createPoiMarker(null, poi);
            markers.add(marker);
            markerMap.put(poi, marker);
        }
    }

    /**
     * Follows the same flow as addPoiMarker but uses only the first picture of the question. A
     * null or empty list, or a null first entry, gives a marker without a photo before returning;
     * otherwise the marker appears once the Glide request finishes, whether it succeeds or fails.
     */
    public void addQuestionMarker(Question question, List<Marker> markers,
                                  HashMap<Question, Marker> markerMap) {

        List<PictureInfo> pictures = question.getPictureInfos();
        if (pictures != null && pictures.size() != 0) {
            PictureInfo picture = question.getPictureInfos().get(0);
            if (picture != null) {
                NbzGlide.with(context).load(picture.getMediumUrl())
                        .transform(circleTransformation)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Marker marker = createQuestionMarker(null, question);
                                markers.add(marker);
                                markerMap.put(question, marker);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Marker marker = createQuestionMarker(resource, question);
                                markers.add(marker);
                                markerMap.put(question, marker);
                                return false;
                            }
                        })
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // the marker is created by the listener
                            }
                        });
            } else {
                Marker marker = createQuestionMarker(null, question);
                markers.add(marker);
                markerMap.put(question, marker);
            }
            //创建没有图片的marker;
        } else {
            Marker marker = createQuestionMarker(null, question);
            markers.add(marker);
            markerMap.put(question, marker);
        }


    }
}
