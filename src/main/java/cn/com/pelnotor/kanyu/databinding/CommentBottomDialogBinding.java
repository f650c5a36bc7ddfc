/*
 * Binds the comment_bottom_dialog layout to typed fields: two TextViews, a close image, a
 * RecyclerView and a nested ItemCommentListNewBinding for an included item layout. inflate
 * inflates the layout and passes its root to bind. bind looks up each child in a fixed order and
 * throws on the first ID it cannot find. The nested binding is built from the included view in the
 * same pass, so callers reach that item through commentItemLayout rather than through a bare View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class CommentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomInputText;

  /**
   * Holds the result of ItemCommentListNewBinding.bind on the view found at item_comment_layout,
   * not that view itself.
   */
  @NonNull
  public final ItemCommentListNewBinding commentItemLayout;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final AppCompatImageView titleShutButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the field order above. Both text views are
   * TextView-typed, so swapping them here or in the call would compile and quietly exchange the
   * two fields.
   */
  private CommentBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomInputText, @NonNull AppCompatImageView titleShutButton,
      @NonNull TextView titleText, @NonNull ItemCommentListNewBinding commentItemLayout,
      @NonNull RecyclerView recommendRecycler) {
    this.rootView = rootView;
    this.bottomInputText = bottomInputText;
    this.titleShutButton = titleShutButton;
    this.titleText = titleText;
    this.commentItemLayout = commentItemLayout;
    this.recommendRecycler = recommendRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below only on request, so
    // a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.comment_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.com_bottom_input_tv;
      TextView bottomInputText = rootView.findViewById(id);
      if (bottomInputText == null) {
        break missingId;
      }

      id = R.id.comment_title_shut;
      AppCompatImageView titleShutButton = rootView.findViewById(id);
      if (titleShutButton == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_comment_layout;
      View commentItemLayout = rootView.findViewById(id);
      if (commentItemLayout == null) {
        break missingId;
      }
      // The included view must exist before it can be bound here. If this call throws, it does so
      // before rv_recommend_diary is checked.
      ItemCommentListNewBinding binding_commentItemLayout = ItemCommentListNewBinding.bind(commentItemLayout);

      id = R.id.rv_recommend_diary;
      RecyclerView recommendRecycler = rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      return new CommentBottomDialogBinding((LinearLayout) rootView, bottomInputText,
          titleShutButton, titleText, binding_commentItemLayout, recommendRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
