/*
 * Binds the item_diary_top_banner layout: a LinearLayout root and one Banner view from the banner
 * library, found by id and exposed as topBanner. inflate creates the root without attaching it,
 * adds it to the parent only when asked, then calls bind. bind looks up the banner and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.github.wanglu1209.bannerlibrary.Banner;

public final class ItemDiaryTopBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up with the id diary_top_banner; the field name leaves out the diary prefix, so
     * search by the id when changing the layout.
     */
    @NonNull
    public final Banner topBanner;

    private ItemDiaryTopBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner topBanner) {
        this.rootView = rootView;
        this.topBanner = topBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryTopBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the inflater only builds layout params from parent;
        // adding happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_top_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryTopBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child, so a failure always reports diary_top_banner.
            id = R.id.diary_top_banner;
            Banner topBanner = rootView.findViewById(id);
            if (topBanner == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the banner is found; a root of another
            // class throws ClassCastException here.
            return new ItemDiaryTopBannerBinding((LinearLayout) rootView, topBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
