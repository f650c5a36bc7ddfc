/*
 * Inflates or binds the diary_middle_video_layout_item layout and holds six children of its
 * LinearLayout root: a SquareWImageView, three TextViews and two AppCompatImageViews. The inflate
 * overloads delegate to bind. bind looks each child up by ID in a fixed order and either returns a
 * binding whose fields are all non-null or throws, naming the first ID it could not find.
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
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

public final class DiaryMiddleVideoLayoutItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind casts the lookup result to SquareWImageView, so the view with this ID must be that
     * widget class or a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final SquareWImageView image;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView titleText;

    /**
     * findViewById searches the whole subtree below rootView, so this view and topImage may sit at
     * any depth in the item layout.
     */
    @NonNull
    public final AppCompatImageView recommendImage;

    @NonNull
    public final AppCompatImageView topImage;

    private DiaryMiddleVideoLayoutItemBinding(@NonNull LinearLayout rootView,
            @NonNull SquareWImageView image, @NonNull TextView nameText, @NonNull TextView numText,
            @NonNull TextView titleText, @NonNull AppCompatImageView recommendImage,
            @NonNull AppCompatImageView topImage) {
        this.rootView = rootView;
        this.image = image;
        this.nameText = nameText;
        this.numText = numText;
        this.titleText = titleText;
        this.recommendImage = recommendImage;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryMiddleVideoLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryMiddleVideoLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. addView below attaches when asked and needs a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.diary_middle_video_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryMiddleVideoLayoutItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it holds the ID of the child that was not
        // found.
        int id;
        // Six lookups run in the listed order. For example, if the name and num views are both
        // missing, the break fires at diary_middle_video_layout_item_name and only that ID appears
        // in the message.
        missingId: {
            id = R.id.diary_middle_video_layout_item_image;
            SquareWImageView image = (SquareWImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.diary_middle_video_layout_item_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.diary_middle_video_layout_item_num;
            TextView numText = (TextView) rootView.findViewById(id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.diary_middle_video_layout_item_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.video_recommend;
            // Cast to AppCompatImageView, so the views with video_recommend and video_top must be
            // of that type or a subclass.
            AppCompatImageView recommendImage = (AppCompatImageView) rootView.findViewById(id);
            if (recommendImage == null) {
                break missingId;
            }

            id = R.id.video_top;
            AppCompatImageView topImage = (AppCompatImageView) rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root. The arguments match the constructor's
            // parameter order.
            return new DiaryMiddleVideoLayoutItemBinding((LinearLayout) rootView, image, nameText,
                    numText, titleText, recommendImage, topImage);
        }
        // getResourceName converts the failing ID to a readable package:type/entry string for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
