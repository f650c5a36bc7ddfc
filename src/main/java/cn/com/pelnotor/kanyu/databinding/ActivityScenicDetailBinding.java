/*
 * Wraps the inflated activity_scenic_detail layout and exposes nineteen required views: header,
 * image, name and brief, a load state view, a scrollable layout, two tabs with their containers, a
 * ViewPager, a message input area and two toolbars. Both inflate overloads funnel into bind, which
 * resolves the ids one after another and gives up at the first one that is missing. The result is
 * immutable: every reference is final and assigned in the private constructor. Several field types
 * come from project widget packages and a common ui library instead of the platform.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;
import cn.com.pelnotor.kanyu.widget.Toolbar;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableLayout;

import common.ui.widget.LoadStateView;

public final class ActivityScenicDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; its FrameLayout type matches the cast in bind, so the layout file's
     * root element has to be a FrameLayout or a subclass of it.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RefreshRotateImageView refreshView;
    @NonNull
    public final TextView scenicDetailBrief;
    @NonNull
    public final FrameLayout scenicDetailBriefLayout;
    @NonNull
    public final RelativeLayout scenicDetailHeader;
    @NonNull
    public final ImageView scenicDetailImage;
    @NonNull
    public final LoadStateView scenicDetailLoadstateview;
    @NonNull
    public final TextView scenicDetailName;
    @NonNull
    public final ScrollableLayout scenicDetailScrollableLayout;
    @NonNull
    public final LinearLayout scenicMessageBottom;
    @NonNull
    public final EditText scenicMessagesInput;
    @NonNull
    public final RelativeLayout scenicMessagesInputLayout;
    @NonNull
    public final TextView scenicMessagesSubmit;
    @NonNull
    public final TextView scenicTabMessages;
    @NonNull
    public final FrameLayout scenicTabMessagesLayout;
    @NonNull
    public final TextView scenicTabPictures;
    @NonNull
    public final FrameLayout scenicTabPicturesLayout;
    /**
     * Toolbar here is the project's own cn.com.pelnotor.kanyu.widget.Toolbar, not the platform or
     * AppCompat class, so its methods are whatever that widget defines. Both toolbar fields share
     * this type and are looked up separately by their own ids.
     */
    @NonNull
    public final Toolbar scenicToolbar;
    @NonNull
    public final Toolbar scenicToolbarWhite;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every parameter
     * in the same order as the field declarations.
     */
    private ActivityScenicDetailBinding(@NonNull FrameLayout rootView,
            @NonNull RefreshRotateImageView refreshView, @NonNull TextView scenicDetailBrief,
            @NonNull FrameLayout scenicDetailBriefLayout,
            @NonNull RelativeLayout scenicDetailHeader, @NonNull ImageView scenicDetailImage,
            @NonNull LoadStateView scenicDetailLoadstateview, @NonNull TextView scenicDetailName,
            @NonNull ScrollableLayout scenicDetailScrollableLayout,
            @NonNull LinearLayout scenicMessageBottom, @NonNull EditText scenicMessagesInput,
            @NonNull RelativeLayout scenicMessagesInputLayout,
            @NonNull TextView scenicMessagesSubmit, @NonNull TextView scenicTabMessages,
            @NonNull FrameLayout scenicTabMessagesLayout, @NonNull TextView scenicTabPictures,
            @NonNull FrameLayout scenicTabPicturesLayout, @NonNull Toolbar scenicToolbar,
            @NonNull Toolbar scenicToolbarWhite, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.scenicDetailBrief = scenicDetailBrief;
        this.scenicDetailBriefLayout = scenicDetailBriefLayout;
        this.scenicDetailHeader = scenicDetailHeader;
        this.scenicDetailImage = scenicDetailImage;
        this.scenicDetailLoadstateview = scenicDetailLoadstateview;
        this.scenicDetailName = scenicDetailName;
        this.scenicDetailScrollableLayout = scenicDetailScrollableLayout;
        this.scenicMessageBottom = scenicMessageBottom;
        this.scenicMessagesInput = scenicMessagesInput;
        this.scenicMessagesInputLayout = scenicMessagesInputLayout;
        this.scenicMessagesSubmit = scenicMessagesSubmit;
        this.scenicTabMessages = scenicTabMessages;
        this.scenicTabMessagesLayout = scenicTabMessagesLayout;
        this.scenicTabPictures = scenicTabPictures;
        this.scenicTabPicturesLayout = scenicTabPicturesLayout;
        this.scenicToolbar = scenicToolbar;
        this.scenicToolbarWhite = scenicToolbarWhite;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to
     * a window or container, for example through setContentView.
     */
    @NonNull
    public static ActivityScenicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScenicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the call returns the inflated root; attaching it to
        // the parent is done in the next step, when asked.
        View root = inflater.inflate(R.layout.activity_scenic_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent has to be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolution stops at the first missing view, so one failed call reports exactly one id even
     * if several are missing. If both scenic_toolbar and viewpager were absent, id would hold
     * R.id.scenic_toolbar at the break and viewpager would never be looked up.
     */
    @NonNull
    public static ActivityScenicDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // findViewById is generic in its return type, so assigning to RefreshRotateImageView
            // casts the found view; a view of another class under this id throws
            // ClassCastException instead of breaking out.
            id = R.id.refreshView;
            RefreshRotateImageView refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.scenic_detail_brief;
            TextView scenicDetailBrief = rootView.findViewById(id);
            if (scenicDetailBrief == null) {
                break missingId;
            }

            id = R.id.scenic_detail_brief_layout;
            FrameLayout scenicDetailBriefLayout = rootView.findViewById(id);
            if (scenicDetailBriefLayout == null) {
                break missingId;
            }

            id = R.id.scenic_detail_header;
            RelativeLayout scenicDetailHeader = rootView.findViewById(id);
            if (scenicDetailHeader == null) {
                break missingId;
            }

            id = R.id.scenic_detail_image;
            ImageView scenicDetailImage = rootView.findViewById(id);
            if (scenicDetailImage == null) {
                break missingId;
            }

            id = R.id.scenic_detail_loadstateview;
            LoadStateView scenicDetailLoadstateview = rootView.findViewById(id);
            if (scenicDetailLoadstateview == null) {
                break missingId;
            }

            id = R.id.scenic_detail_name;
            TextView scenicDetailName = rootView.findViewById(id);
            if (scenicDetailName == null) {
                break missingId;
            }

            id = R.id.scenic_detail_scrollableLayout;
            ScrollableLayout scenicDetailScrollableLayout = rootView.findViewById(id);
            if (scenicDetailScrollableLayout == null) {
                break missingId;
            }

            id = R.id.scenic_message_bottom;
            LinearLayout scenicMessageBottom = rootView.findViewById(id);
            if (scenicMessageBottom == null) {
                break missingId;
            }

            id = R.id.scenic_messages_input;
            EditText scenicMessagesInput = rootView.findViewById(id);
            if (scenicMessagesInput == null) {
                break missingId;
            }

            id = R.id.scenic_messages_input_layout;
            RelativeLayout scenicMessagesInputLayout = rootView.findViewById(id);
            if (scenicMessagesInputLayout == null) {
                break missingId;
            }

            id = R.id.scenic_messages_submit;
            TextView scenicMessagesSubmit = rootView.findViewById(id);
            if (scenicMessagesSubmit == null) {
                break missingId;
            }

            id = R.id.scenic_tab_messages;
            TextView scenicTabMessages = rootView.findViewById(id);
            if (scenicTabMessages == null) {
                break missingId;
            }

            id = R.id.scenic_tab_messages_layout;
            FrameLayout scenicTabMessagesLayout = rootView.findViewById(id);
            if (scenicTabMessagesLayout == null) {
                break missingId;
            }

            id = R.id.scenic_tab_pictures;
            TextView scenicTabPictures = rootView.findViewById(id);
            if (scenicTabPictures == null) {
                break missingId;
            }

            id = R.id.scenic_tab_pictures_layout;
            FrameLayout scenicTabPicturesLayout = rootView.findViewById(id);
            if (scenicTabPicturesLayout == null) {
                break missingId;
            }

            // Each toolbar is looked up by its own id, so the layout must declare both
            // scenic_toolbar and scenic_toolbar_white for bind to succeed.
            id = R.id.scenic_toolbar;
            Toolbar scenicToolbar = rootView.findViewById(id);
            if (scenicToolbar == null) {
                break missingId;
            }

            id = R.id.scenic_toolbar_white;
            Toolbar scenicToolbarWhite = rootView.findViewById(id);
            if (scenicToolbarWhite == null) {
                break missingId;
            }

            // viewpager is the last required lookup; reaching the constructor means all nineteen
            // views resolved under rootView.
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after every child lookup succeeds, so a wrong
            // root type surfaces as ClassCastException here, not as the missing-view error.
            return new ActivityScenicDetailBinding((FrameLayout) rootView, refreshView,
                    scenicDetailBrief, scenicDetailBriefLayout, scenicDetailHeader,
                    scenicDetailImage, scenicDetailLoadstateview, scenicDetailName,
                    scenicDetailScrollableLayout, scenicMessageBottom, scenicMessagesInput,
                    scenicMessagesInputLayout, scenicMessagesSubmit, scenicTabMessages,
                    scenicTabMessagesLayout, scenicTabPictures, scenicTabPicturesLayout,
                    scenicToolbar, scenicToolbarWhite, viewpager);
        }
        // The resource name has the form package:type/entry, for example
        // cn.com.pelnotor.kanyu:id/viewpager, so the message names the exact missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown, not returned as null, so callers never receive a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
