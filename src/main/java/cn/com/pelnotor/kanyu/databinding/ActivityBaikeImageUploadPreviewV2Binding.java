/*
 * Binds the activity_baike_image_upload_preview_v2 layout, whose root is a NestedScrollView, to 17
 * required child views: a photo grid, a single rounded image, icons, row containers and their text
 * views. Creation flows from inflate to inflateAndAttach to bind, and bind is the only caller of
 * the private constructor. bind stops at the first id it cannot find and throws with that id's
 * resource name, so a returned binding never holds a null view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ActivityBaikeImageUploadPreviewV2Binding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Taken from gv_photos as the project's NestGridView; what the grid shows is decided by the
     * code using the binding.
     */
    @NonNull
    public final NestGridView photosGrid;
    @NonNull
    public final ImageView addressIcon;
    /**
     * Bound to iv_photo as AppCompatImageView, unlike the address and time icons, which are plain
     * ImageView. The layout must therefore use that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView photoIcon;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout descriptionLayout;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final LinearLayout plantNameLayout;
    @NonNull
    public final LinearLayout sourceLayout;
    @NonNull
    public final LinearLayout timeLayout;
    /**
     * Bound to single_image as the project's RoundRectImageView, a separate view from the grid.
     */
    @NonNull
    public final RoundRectImageView singleImage;
    /**
     * Comes from the source_tv id, while sourceLabel below comes from tv_source; the two ids are
     * distinct views.
     */
    @NonNull
    public final TextView sourceTv;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView photoText;
    @NonNull
    public final TextView plantNameText;
    @NonNull
    public final TextView sourceLabel;
    @NonNull
    public final TextView timeText;

    /**
     * Arguments are positional and several share the LinearLayout or TextView type, so bind must
     * pass them in exactly this order for each field to get its intended view.
     */
    private ActivityBaikeImageUploadPreviewV2Binding(@NonNull NestedScrollView rootView,
            @NonNull NestGridView photosGrid,
            @NonNull ImageView addressIcon,
            @NonNull AppCompatImageView photoIcon,
            @NonNull ImageView timeIcon,
            @NonNull LinearLayout addressLayout,
            @NonNull LinearLayout descriptionLayout,
            @NonNull LinearLayout photoLayout,
            @NonNull LinearLayout plantNameLayout,
            @NonNull LinearLayout sourceLayout,
            @NonNull LinearLayout timeLayout,
            @NonNull RoundRectImageView singleImage,
            @NonNull TextView sourceTv,
            @NonNull TextView addressText,
            @NonNull TextView photoText,
            @NonNull TextView plantNameText,
            @NonNull TextView sourceLabel,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.photosGrid = photosGrid;
        this.addressIcon = addressIcon;
        this.photoIcon = photoIcon;
        this.timeIcon = timeIcon;
        this.addressLayout = addressLayout;
        this.descriptionLayout = descriptionLayout;
        this.photoLayout = photoLayout;
        this.plantNameLayout = plantNameLayout;
        this.sourceLayout = sourceLayout;
        this.timeLayout = timeLayout;
        this.singleImage = singleImage;
        this.sourceTv = sourceTv;
        this.addressText = addressText;
        this.photoText = photoText;
        this.plantNameText = plantNameText;
        this.sourceLabel = sourceLabel;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The root is a NestedScrollView rather than a LinearLayout, so setContentView receives
        // the scrolling container.
        return rootView;
    }

    @NonNull
    public static ActivityBaikeImageUploadPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout_ attributes produce no LayoutParams until it
        // is added to a container.
        return inflateAndAttach(inflater, null, false);
    }  @NonNull
    public static ActivityBaikeImageUploadPreviewV2Binding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects,
        // not the parent.
        View bind = inflater.inflate(R.layout.activity_baike_image_upload_preview_v2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(bind);
        }
        return bind(bind);
    }

    /**
     * Performs 17 nested lookups in a fixed order and constructs the binding only if every one is
     * non-null. A null rootView fails at the first findViewById call.
     */
    @NonNull
    public static ActivityBaikeImageUploadPreviewV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports it
        int id = R.id.gv_photos;
        NestGridView gvPhotos = rootView.findViewById(R.id.gv_photos);
        if (gvPhotos != null) {
            id = R.id.iv_address;
            ImageView ivAddress = rootView.findViewById(R.id.iv_address);
            if (ivAddress != null) {
                id = R.id.iv_photo;
                AppCompatImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
                if (ivPhoto != null) {
                    id = R.id.iv_time;
                    ImageView ivTime = rootView.findViewById(R.id.iv_time);
                    if (ivTime != null) {
                        id = R.id.ll_address;
                        LinearLayout llAddress = rootView.findViewById(R.id.ll_address);
                        if (llAddress != null) {
                            id = R.id.ll_description;
                            LinearLayout llDescription = rootView.findViewById(R.id.ll_description);
                            if (llDescription != null) {
                                id = R.id.ll_photo;
                                LinearLayout llPhoto = rootView.findViewById(R.id.ll_photo);
                                if (llPhoto != null) {
                                    id = R.id.ll_plant_name;
                                    LinearLayout llPlantName = rootView.findViewById(R.id.ll_plant_name);
                                    if (llPlantName != null) {
                                        id = R.id.ll_source;
                                        LinearLayout llSource = rootView.findViewById(R.id.ll_source);
                                        if (llSource != null) {
                                            id = R.id.ll_time;
                                            LinearLayout llTime = rootView.findViewById(R.id.ll_time);
                                            if (llTime != null) {
                                                id = R.id.single_image;
                                                // A view with this id of a class other than
                                                // RoundRectImageView throws ClassCastException here,
                                                // not the missing-view exception.
                                                RoundRectImageView singleImage = rootView.findViewById(R.id.single_image);
                                                if (singleImage != null) {
                                                    id = R.id.source_tv;
                                                    TextView sourceTv = rootView.findViewById(R.id.source_tv);
                                                    if (sourceTv != null) {
                                                        id = R.id.tv_address;
                                                        TextView tvAddress = rootView.findViewById(R.id.tv_address);
                                                        if (tvAddress != null) {
                                                            id = R.id.tv_photo;
                                                            TextView tvPhoto = rootView.findViewById(R.id.tv_photo);
                                                            if (tvPhoto != null) {
                                                                id = R.id.tv_plant_name;
                                                                TextView tvPlantName = rootView.findViewById(R.id.tv_plant_name);
                                                                if (tvPlantName != null) {
                                                                    id = R.id.tv_source;
                                                                    TextView tvSource = rootView.findViewById(R.id.tv_source);
                                                                    if (tvSource != null) {
                                                                        id = R.id.tv_time;
                                                                        TextView tvTime = rootView.findViewById(R.id.tv_time);
                                                                        if (tvTime != null) {
                                                                            // Reached only after all 17 lookups succeed. The
                                                                            // root cast to NestedScrollView happens here, after
                                                                            // the children were found.
                                                                            return new ActivityBaikeImageUploadPreviewV2Binding((NestedScrollView) rootView,
                                                                                    gvPhotos, ivAddress, ivPhoto, ivTime, llAddress, llDescription, llPhoto,
                                                                                    llPlantName, llSource, llTime, singleImage, sourceTv, tvAddress, tvPhoto,
                                                                                    tvPlantName, tvSource, tvTime);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed. For example, if everything through ll_time exists
        // but single_image does not, the message carries the full resource name of single_image.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so a mismatched layout never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
