/*
 * Wraps the inflated activity_score_privilege layout, exposing five pairs of an AppCompatImageView
 * and a TextView whose ids share a prefix and end in _iv or _tv. The inflate overloads produce the
 * view tree and pass its root to bind, which checks every id in order and fails with the first one
 * it cannot find. The ten references are final and tied to this single inflated tree.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityScorePrivilegeBinding implements ViewBinding {
    /**
     * Returned by getRoot; its LinearLayout type depends on the cast in bind, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each image field is paired with the TextView of the same prefix; the ids are looked up one
     * at a time, so a missing image and a missing text are reported separately.
     */
    @NonNull
    public final AppCompatImageView baikeIv;
    @NonNull
    public final TextView baikeTv;
    @NonNull
    public final AppCompatImageView dituIv;
    @NonNull
    public final TextView dituTv;
    @NonNull
    public final AppCompatImageView shibieIv;
    @NonNull
    public final TextView shibieTv;
    @NonNull
    public final AppCompatImageView xinzengIv;
    @NonNull
    public final TextView xinzengTv;
    @NonNull
    public final AppCompatImageView yuantuIv;
    @NonNull
    public final TextView yuantuTv;

    /**
     * Private; the only caller is bind, which passes the ten views in declaration order once all
     * are found.
     */
    private ActivityScorePrivilegeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView baikeIv, @NonNull TextView baikeTv,
            @NonNull AppCompatImageView dituIv, @NonNull TextView dituTv,
            @NonNull AppCompatImageView shibieIv, @NonNull TextView shibieTv,
            @NonNull AppCompatImageView xinzengIv, @NonNull TextView xinzengTv,
            @NonNull AppCompatImageView yuantuIv, @NonNull TextView yuantuTv) {
        this.rootView = rootView;
        this.baikeIv = baikeIv;
        this.baikeTv = baikeTv;
        this.dituIv = dituIv;
        this.dituTv = dituTv;
        this.shibieIv = shibieIv;
        this.shibieTv = shibieTv;
        this.xinzengIv = xinzengIv;
        this.xinzengTv = xinzengTv;
        this.yuantuIv = yuantuIv;
        this.yuantuTv = yuantuTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no container to resolve
     * against until the caller attaches getRoot().
     */
    @NonNull
    public static ActivityScorePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScorePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflated root is what bind receives, while the
        // parent, if given, still determines the LayoutParams type.
        View root = inflater.inflate(R.layout.activity_score_privilege, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run pair by pair in the order baike, ditu, shibie, xinzeng, yuantu, image before
     * text. If ditu_tv is missing, id holds R.id.ditu_tv at the break, baike_iv, baike_tv and
     * ditu_iv are discarded, and the six later ids are never searched.
     */
    @NonNull
    public static ActivityScorePrivilegeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.baike_iv;
            AppCompatImageView baikeIv = rootView.findViewById(id);
            if (baikeIv == null) {
                break missingId;
            }

            id = R.id.baike_tv;
            TextView baikeTv = rootView.findViewById(id);
            if (baikeTv == null) {
                break missingId;
            }

            id = R.id.ditu_iv;
            AppCompatImageView dituIv = rootView.findViewById(id);
            if (dituIv == null) {
                break missingId;
            }

            id = R.id.ditu_tv;
            TextView dituTv = rootView.findViewById(id);
            if (dituTv == null) {
                break missingId;
            }

            id = R.id.shibie_iv;
            AppCompatImageView shibieIv = rootView.findViewById(id);
            if (shibieIv == null) {
                break missingId;
            }

            id = R.id.shibie_tv;
            TextView shibieTv = rootView.findViewById(id);
            if (shibieTv == null) {
                break missingId;
            }

            id = R.id.xinzeng_iv;
            AppCompatImageView xinzengIv = rootView.findViewById(id);
            if (xinzengIv == null) {
                break missingId;
            }

            id = R.id.xinzeng_tv;
            TextView xinzengTv = rootView.findViewById(id);
            if (xinzengTv == null) {
                break missingId;
            }

            id = R.id.yuantu_iv;
            AppCompatImageView yuantuIv = rootView.findViewById(id);
            if (yuantuIv == null) {
                break missingId;
            }

            id = R.id.yuantu_tv;
            TextView yuantuTv = rootView.findViewById(id);
            if (yuantuTv == null) {
                break missingId;
            }

            // Reaching this point means all ten lookups returned non-null; the cast on rootView
            // can still fail if the root is not a LinearLayout.
            return new ActivityScorePrivilegeBinding((LinearLayout) rootView, baikeIv, baikeTv,
                    dituIv, dituTv, shibieIv, shibieTv, xinzengIv, xinzengTv, yuantuIv, yuantuTv);
        }
        // The id saved just before the break is turned into its resource name, so the message
        // points at the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
