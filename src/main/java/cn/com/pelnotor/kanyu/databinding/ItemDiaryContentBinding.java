/*
 * Holds typed references to the sixteen child views of a diary content item, each found by id
 * under one root view. inflate adds the item_diary_content views straight into the given parent
 * and then binds that parent, so the parent itself becomes the root rather than a newly created
 * top-level view. bind looks up every id in a fixed order and builds the binding only when all of
 * them are found. The first id that is missing is turned into its resource name and reported in a
 * NullPointerException. The public final fields are set once in the private constructor, so
 * callers read them after inflate or bind returns.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;

import emoji.widget.EmojiTextView;

import java.util.Objects;

public final class ItemDiaryContentBinding implements ViewBinding {
    /**
     * The view the lookups ran against; when the binding comes from inflate this is the caller's
     * parent, not a view created by inflation.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout diaryCommentCountContainer;

    @NonNull
    public final TextView diaryCommentCountTextView;

    @NonNull
    public final ImageView diaryCommentImage;

    /**
     * Typed as EmojiTextView, so the layout must declare this id with that class or a subclass,
     * otherwise the implicit cast at the findViewById assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final EmojiTextView diaryContentTextView;

    @NonNull
    public final CircleImageView diaryHeadPortraitImageView;

    @NonNull
    public final PhotosWidget diaryPhotos;

    @NonNull
    public final TextView diarySeeCountTextView;

    @NonNull
    public final TextView diaryTimeTextView;

    @NonNull
    public final FrameLayout diaryUserHonorContainer;

    @NonNull
    public final RoundRectBgTextView diaryUserHonorTextView;

    @NonNull
    public final FrameLayout diaryUserTypeContainer;

    @NonNull
    public final RoundRectBgTextView diaryUserTypeTextView;

    @NonNull
    public final EmojiTextView diaryUsernameTextView;

    @NonNull
    public final TextView diaryVoteCountTextView;

    @NonNull
    public final ImageView diaryVoteImage;

    @NonNull
    public final LinearLayout diaryVotePointContainer;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup returned non-null, which keeps every field non-null.
     */
    private ItemDiaryContentBinding(@NonNull View rootView,
                                    @NonNull LinearLayout diaryCommentCountContainer, @NonNull TextView diaryCommentCountTextView,
                                    @NonNull ImageView diaryCommentImage, @NonNull EmojiTextView diaryContentTextView,
                                    @NonNull CircleImageView diaryHeadPortraitImageView, @NonNull PhotosWidget diaryPhotos,
                                    @NonNull TextView diarySeeCountTextView, @NonNull TextView diaryTimeTextView,
                                    @NonNull FrameLayout diaryUserHonorContainer,
                                    @NonNull RoundRectBgTextView diaryUserHonorTextView,
                                    @NonNull FrameLayout diaryUserTypeContainer,
                                    @NonNull RoundRectBgTextView diaryUserTypeTextView,
                                    @NonNull EmojiTextView diaryUsernameTextView,
                                    @NonNull TextView diaryVoteCountTextView, @NonNull ImageView diaryVoteImage,
                                    @NonNull LinearLayout diaryVotePointContainer) {
        this.rootView = rootView;
        this.diaryCommentCountContainer = diaryCommentCountContainer;
        this.diaryCommentCountTextView = diaryCommentCountTextView;
        this.diaryCommentImage = diaryCommentImage;
        this.diaryContentTextView = diaryContentTextView;
        this.diaryHeadPortraitImageView = diaryHeadPortraitImageView;
        this.diaryPhotos = diaryPhotos;
        this.diarySeeCountTextView = diarySeeCountTextView;
        this.diaryTimeTextView = diaryTimeTextView;
        this.diaryUserHonorContainer = diaryUserHonorContainer;
        this.diaryUserHonorTextView = diaryUserHonorTextView;
        this.diaryUserTypeContainer = diaryUserTypeContainer;
        this.diaryUserTypeTextView = diaryUserTypeTextView;
        this.diaryUsernameTextView = diaryUsernameTextView;
        this.diaryVoteCountTextView = diaryVoteCountTextView;
        this.diaryVoteImage = diaryVoteImage;
        this.diaryVotePointContainer = diaryVotePointContainer;
    }

    /**
     * Returns whatever bind received; after inflate that is the parent passed in, which may hold
     * other children besides these views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no attachToParent flag: the inflated views always go into parent, because bind is run on
     * parent rather than on a new root.
     */
    @NonNull
    public static ItemDiaryContentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // Fails at once with the message "parent", before inflating, since everything below needs
        // a real parent to attach to and search.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent; its
        // return value is dropped because the lookups run on parent instead.
        inflater.inflate(R.layout.item_diary_content, parent);
        // findViewById searches the parent's whole subtree, so these ids are resolved among all of
        // the parent's descendants, not only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static ItemDiaryContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that
        // failed: if diary_commentImage is absent, the first two lookups succeed, id holds
        // R.id.diary_commentImage at the break, and the later lookups never run.
        missingId:
        {
            id = R.id.diary_commentCountContainer;
            LinearLayout diaryCommentCountContainer = rootView.findViewById(id);
            if (diaryCommentCountContainer == null) {
                break missingId;
            }

            id = R.id.diary_commentCountTextView;
            TextView diaryCommentCountTextView = rootView.findViewById(id);
            if (diaryCommentCountTextView == null) {
                break missingId;
            }

            id = R.id.diary_commentImage;
            ImageView diaryCommentImage = rootView.findViewById(id);
            if (diaryCommentImage == null) {
                break missingId;
            }

            id = R.id.diary_contentTextView;
            EmojiTextView diaryContentTextView = rootView.findViewById(id);
            if (diaryContentTextView == null) {
                break missingId;
            }

            id = R.id.diary_headPortraitImageView;
            CircleImageView diaryHeadPortraitImageView = rootView.findViewById(id);
            if (diaryHeadPortraitImageView == null) {
                break missingId;
            }

            id = R.id.diaryPhotos;
            PhotosWidget diaryPhotos = rootView.findViewById(id);
            if (diaryPhotos == null) {
                break missingId;
            }

            id = R.id.diary_seeCountTextView;
            TextView diarySeeCountTextView = rootView.findViewById(id);
            if (diarySeeCountTextView == null) {
                break missingId;
            }

            id = R.id.diary_timeTextView;
            TextView diaryTimeTextView = rootView.findViewById(id);
            if (diaryTimeTextView == null) {
                break missingId;
            }

            id = R.id.diary_userHonorContainer;
            FrameLayout diaryUserHonorContainer = rootView.findViewById(id);
            if (diaryUserHonorContainer == null) {
                break missingId;
            }

            id = R.id.diary_userHonorTextView;
            RoundRectBgTextView diaryUserHonorTextView = rootView.findViewById(id);
            if (diaryUserHonorTextView == null) {
                break missingId;
            }

            id = R.id.diary_userTypeContainer;
            FrameLayout diaryUserTypeContainer = rootView.findViewById(id);
            if (diaryUserTypeContainer == null) {
                break missingId;
            }

            id = R.id.diary_userTypeTextView;
            RoundRectBgTextView diaryUserTypeTextView = rootView.findViewById(id);
            if (diaryUserTypeTextView == null) {
                break missingId;
            }

            id = R.id.diary_usernameTextView;
            EmojiTextView diaryUsernameTextView = rootView.findViewById(id);
            if (diaryUsernameTextView == null) {
                break missingId;
            }

            id = R.id.diary_voteCountTextView;
            TextView diaryVoteCountTextView = rootView.findViewById(id);
            if (diaryVoteCountTextView == null) {
                break missingId;
            }

            id = R.id.diary_voteImage;
            ImageView diaryVoteImage = rootView.findViewById(id);
            if (diaryVoteImage == null) {
                break missingId;
            }

            id = R.id.diary_votePointContainer;
            LinearLayout diaryVotePointContainer = rootView.findViewById(id);
            if (diaryVotePointContainer == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. Argument order must match
            // the constructor's parameter order; four parameters are plain TextView and several
            // pairs share a type (LinearLayout, ImageView, FrameLayout, EmojiTextView,
            // RoundRectBgTextView), so a swap still compiles but binds a field to the wrong view.
            return new ItemDiaryContentBinding(rootView, diaryCommentCountContainer,
                    diaryCommentCountTextView, diaryCommentImage, diaryContentTextView,
                    diaryHeadPortraitImageView, diaryPhotos, diarySeeCountTextView, diaryTimeTextView,
                    diaryUserHonorContainer, diaryUserHonorTextView, diaryUserTypeContainer,
                    diaryUserTypeTextView, diaryUsernameTextView, diaryVoteCountTextView,
                    diaryVoteImage, diaryVotePointContainer);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException rather than a dedicated type, so code that wants to
        // react to a missing view has to catch that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
