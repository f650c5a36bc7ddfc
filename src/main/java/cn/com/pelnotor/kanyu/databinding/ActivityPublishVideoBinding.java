/*
 * Binds the activity_publish_video layout resource to ten typed, final view fields plus its
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each id in a fixed order, stops at the first missing one, and throws a NullPointerException
 * carrying that id's resource name. Only when all ids are found does it call the private
 * constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

public final class ActivityPublishVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout publishLocationLl;

    @NonNull
    public final TextView publishVideoCount;

    @NonNull
    public final PasteFormatEditText publishVideoDes;

    @NonNull
    public final TextView publishVideoDesCount;

    @NonNull
    public final ImageView publishVideoImage;

    @NonNull
    public final PasteFormatEditText publishVideoTitle;

    @NonNull
    public final TextView tvShareLocation;

    /**
     * Private and reached only from bind after every lookup has succeeded, so no field is ever
     * null. Several adjacent parameters share a type (deleteIv and playIv, for one), so a swapped
     * argument in bind would still compile.
     */
    private ActivityPublishVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
                                        @NonNull ImageView playIv, @NonNull LinearLayout llRoot,
                                        @NonNull LinearLayout publishLocationLl, @NonNull TextView publishVideoCount,
                                        @NonNull PasteFormatEditText publishVideoDes,
                                        @NonNull TextView publishVideoDesCount, @NonNull ImageView publishVideoImage,
                                        @NonNull PasteFormatEditText publishVideoTitle,
                                        @NonNull TextView tvShareLocation) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.playIv = playIv;
        this.llRoot = llRoot;
        this.publishLocationLl = publishLocationLl;
        this.publishVideoCount = publishVideoCount;
        this.publishVideoDes = publishVideoDes;
        this.publishVideoDesCount = publishVideoDesCount;
        this.publishVideoImage = publishVideoImage;
        this.publishVideoTitle = publishVideoTitle;
        this.tvShareLocation = tvShareLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the returned root is
     * detached.
     */
    @NonNull
    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than parent. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        // The root is already attached when bind runs, even if bind then throws.
        View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains all ten ids in its subtree. The cast happens
     * only after every lookup succeeds.
     */
    @NonNull
    public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the block, leaving id set to that lookup's resource id.
        // The successful path returns inside the block.
        missingId: {
            // Field names do not always mirror the ids: deleteIv comes from R.id.iv_delete, and
            // playIv from R.id.iv_play.
            id = R.id.iv_delete;
            ImageView deleteIv = rootView.findViewById(id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playIv = rootView.findViewById(id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.publish_location_ll;
            LinearLayout publishLocationLl = rootView.findViewById(id);
            if (publishLocationLl == null) {
                break missingId;
            }

            id = R.id.publish_video_count;
            TextView publishVideoCount = rootView.findViewById(id);
            if (publishVideoCount == null) {
                break missingId;
            }

            id = R.id.publish_video_des;
            PasteFormatEditText publishVideoDes = rootView.findViewById(id);
            if (publishVideoDes == null) {
                break missingId;
            }

            id = R.id.publish_video_des_count;
            TextView publishVideoDesCount = rootView.findViewById(id);
            if (publishVideoDesCount == null) {
                break missingId;
            }

            id = R.id.publish_video_image;
            ImageView publishVideoImage = rootView.findViewById(id);
            if (publishVideoImage == null) {
                break missingId;
            }

            id = R.id.publish_video_title;
            PasteFormatEditText publishVideoTitle = rootView.findViewById(id);
            if (publishVideoTitle == null) {
                break missingId;
            }

            id = R.id.tv_share_location;
            TextView tvShareLocation = rootView.findViewById(id);
            if (tvShareLocation == null) {
                break missingId;
            }

            return new ActivityPublishVideoBinding((RelativeLayout) rootView, deleteIv, playIv, llRoot,
                    publishLocationLl, publishVideoCount, publishVideoDes, publishVideoDesCount,
                    publishVideoImage, publishVideoTitle, tvShareLocation);
        }
        // Reached only via break. For a missing publish_video_title, id is
        // R.id.publish_video_title and the message ends with id/publish_video_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
