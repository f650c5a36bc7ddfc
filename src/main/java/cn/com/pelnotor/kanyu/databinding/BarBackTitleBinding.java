/*
 * Gives typed access to the bar_back_title layout: its RelativeLayout root and eleven child views.
 * inflate turns the layout into views and hands the root to bind. bind first casts the root to
 * RelativeLayout, then looks up the eleven ids in a fixed order and throws with the name of the
 * first one missing. getRoot and the titleBar field expose the same root object. Several fields
 * share the StateNPSImageView, LinearLayout or TextView type, so the position of each argument in
 * the constructor call decides which view each field receives.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class BarBackTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // Same view as the root.
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Looked up by the mixed-case id title_customContainer; it must be a FrameLayout or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout titleCustomContainer;

    /**
     * Looked up by the mixed-case id title_detailMenu. This field, titleLeftIv, titleRightIv and
     * titleRightIvAdd all share the StateNPSImageView type, so nothing but the argument order
     * keeps them apart.
     */
    @NonNull
    public final StateNPSImageView titleDetailMenu;

    @NonNull
    public final StateNPSImageView titleLeftIv;

    @NonNull
    public final LinearLayout titleLeftLl;

    @NonNull
    public final TextView titleLeftTv;

    /**
     * Typed as plain View, so a view of any class under title_line passes the typed lookup; only
     * its absence makes bind fail.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleNameTv;

    @NonNull
    public final StateNPSImageView titleRightIv;

    @NonNull
    public final StateNPSImageView titleRightIvAdd;

    @NonNull
    public final LinearLayout titleRightLl;

    @NonNull
    public final TextView titleRightTv;

    /**
     * Receives the root twice, as rootView and as titleBar; bind passes the same object for both.
     * Parameter order must match the call in bind, because a swap among same-typed views would
     * still compile.
     */
    private BarBackTitleBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout titleBar,
                                @NonNull FrameLayout titleCustomContainer,
                                @NonNull StateNPSImageView titleDetailMenu,
                                @NonNull StateNPSImageView titleLeftIv,
                                @NonNull LinearLayout titleLeftLl,
                                @NonNull TextView titleLeftTv,
                                @NonNull View titleLine,
                                @NonNull TextView titleNameTv,
                                @NonNull StateNPSImageView titleRightIv,
                                @NonNull StateNPSImageView titleRightIvAdd,
                                @NonNull LinearLayout titleRightLl,
                                @NonNull TextView titleRightTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleCustomContainer = titleCustomContainer;
        this.titleDetailMenu = titleDetailMenu;
        this.titleLeftIv = titleLeftIv;
        this.titleLeftLl = titleLeftLl;
        this.titleLeftTv = titleLeftTv;
        this.titleLine = titleLine;
        this.titleNameTv = titleNameTv;
        this.titleRightIv = titleRightIv;
        this.titleRightIvAdd = titleRightIvAdd;
        this.titleRightLl = titleRightLl;
        this.titleRightTv = titleRightTv;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout; the result is the
     * same object as titleBar.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that parent only supplies LayoutParams, then attaches
     * with addView when asked. parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static BarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.bar_back_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarBackTitleBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails at once
        // with ClassCastException rather than after the eleven lookups.
        RelativeLayout titleBar = (RelativeLayout) rootView;

        int id;
        missingId:
        {
            // Lookups below run in order and stop at the first null. For example, a missing
            // title_line leaves id at that value after the five checks before it pass, and the
            // later ids are never tried.
            id = R.id.title_customContainer;
            FrameLayout titleCustomContainer = rootView.findViewById(id);
            if (titleCustomContainer != null) {
                id = R.id.title_detailMenu;
                StateNPSImageView titleDetailMenu = rootView.findViewById(id);
                if (titleDetailMenu != null) {
                    id = R.id.title_left_iv;
                    StateNPSImageView titleLeftIv = rootView.findViewById(id);
                    if (titleLeftIv != null) {
                        id = R.id.title_left_ll;
                        LinearLayout titleLeftLl = rootView.findViewById(id);
                        if (titleLeftLl != null) {
                            id = R.id.title_left_tv;
                            TextView titleLeftTv = rootView.findViewById(id);
                            if (titleLeftTv != null) {
                                id = R.id.title_line;
                                View titleLine = rootView.findViewById(id);
                                if (titleLine != null) {
                                    id = R.id.title_name_tv;
                                    TextView titleNameTv = rootView.findViewById(id);
                                    if (titleNameTv != null) {
                                        id = R.id.title_right_iv;
                                        StateNPSImageView titleRightIv = rootView.findViewById(id);
                                        if (titleRightIv != null) {
                                            id = R.id.title_right_iv_add;
                                            StateNPSImageView titleRightIvAdd = rootView.findViewById(id);
                                            if (titleRightIvAdd != null) {
                                                id = R.id.title_right_ll;
                                                LinearLayout titleRightLl = rootView.findViewById(id);
                                                if (titleRightLl != null) {
                                                    id = R.id.title_right_tv;
                                                    TextView titleRightTv = rootView.findViewById(id);
                                                    if (titleRightTv != null) {
                                                        // Casting rootView again yields the same object
                                                        // already held in titleBar, so both constructor
                                                        // arguments are one view.
                                                        return new BarBackTitleBinding((RelativeLayout) rootView, titleBar,
                                                                titleCustomContainer, titleDetailMenu, titleLeftIv, titleLeftLl,
                                                                titleLeftTv, titleLine, titleNameTv, titleRightIv, titleRightIvAdd,
                                                                titleRightLl, titleRightTv);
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
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the missing view's id; the message joins the fixed prefix with that id's full
        // resource name, thrown as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
