/*
 * Gives typed, final references to the seven views of the create_plant_result_item layout, so
 * callers reach them without repeated lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind can also take a root inflated elsewhere. bind looks up every required id
 * under the root in a fixed order and builds an instance only when all are found; otherwise it
 * throws, naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class CreatePlantResultItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. Because bind casts the root to LinearLayout,
     * the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRectImageView bgImage;

    @NonNull
    public final RoundRectImageView bgGrayImage;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final RoundRectImageView plantImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final LinearLayout refreshLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded. Parameters keep the
     * id-based names while the fields use shorter ones: createPlantResultItemBgHuiSe is stored in
     * bgGrayImage, loadImage in loadProgress and refreshCreatePlantCardLv in refreshLayout.
     */
    private CreatePlantResultItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull RoundRectImageView createPlantResultItemBg,
                                         @NonNull RoundRectImageView createPlantResultItemBgHuiSe,
                                         @NonNull ImageView createPlantResultItemDelete,
                                         @NonNull RoundRectImageView createPlantResultItemImage,
                                         @NonNull TextView createPlantResultItemName,
                                         @NonNull ProgressBar loadImage,
                                         @NonNull LinearLayout refreshCreatePlantCardLv) {
        this.rootView = rootView;
        this.bgImage = createPlantResultItemBg;
        this.bgGrayImage = createPlantResultItemBgHuiSe;
        this.deleteIcon = createPlantResultItemDelete;
        this.plantImage = createPlantResultItemImage;
        this.nameText = createPlantResultItemName;
        this.loadProgress = loadImage;
        this.refreshLayout = refreshCreatePlantCardLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes do not become layout params until
     * the view is added somewhere.
     */
    @NonNull
    public static CreatePlantResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatePlantResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root's layout params are generated for it. Attaching is
        // done by hand below, which keeps the returned view the layout root that bind expects
        // rather than the parent.
        View root = inflater.inflate(R.layout.create_plant_result_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatePlantResultItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // findViewById searches the root and all its descendants. The lookups run in this
            // fixed order, so when several views are absent only the first in this order is
            // reported.
            id = R.id.create_plant_result_item_bg;
            RoundRectImageView createPlantResultItemBg = rootView.findViewById(id);
            if (createPlantResultItemBg == null) {
                break missingId;
            }

            id = R.id.create_plant_result_item_bg_hui_se;
            RoundRectImageView createPlantResultItemBgHuiSe = rootView.findViewById(id);
            if (createPlantResultItemBgHuiSe == null) {
                break missingId;
            }

            id = R.id.create_plant_result_item_delete;
            ImageView createPlantResultItemDelete = rootView.findViewById(id);
            if (createPlantResultItemDelete == null) {
                break missingId;
            }

            id = R.id.create_plant_result_item_image;
            RoundRectImageView createPlantResultItemImage = rootView.findViewById(id);
            if (createPlantResultItemImage == null) {
                break missingId;
            }

            id = R.id.create_plant_result_item_name;
            TextView createPlantResultItemName = rootView.findViewById(id);
            if (createPlantResultItemName == null) {
                break missingId;
            }

            id = R.id.load_image;
            ProgressBar loadImage = rootView.findViewById(id);
            if (loadImage == null) {
                break missingId;
            }

            id = R.id.refresh_create_plant_card_lv;
            LinearLayout refreshCreatePlantCardLv = rootView.findViewById(id);
            if (refreshCreatePlantCardLv == null) {
                break missingId;
            }

            // Reached only when all seven lookups return non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new CreatePlantResultItemBinding((LinearLayout) rootView,
                    createPlantResultItemBg, createPlantResultItemBgHuiSe, createPlantResultItemDelete,
                    createPlantResultItemImage, createPlantResultItemName, loadImage, refreshCreatePlantCardLv);
        }
        // id still holds the id of the failed lookup, and getResourceName turns it into
        // package:type/entry form. For example, a missing delete icon gives a name ending in
        // id/create_plant_result_item_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
