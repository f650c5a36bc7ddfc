/*
 * Binds the item_search_result row, rooted in a LinearLayout, to a CircleImageView, two TextViews
 * and two plain Views. Both inflate overloads create the row and pass it to bind. bind resolves
 * each child by id in declaration order and throws a NullPointerException with the resource name
 * of the first one that is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civSearchItemUserimg;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvSearchMore;

  /**
   * Typed as a plain View, like the next field, so any view class placed under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewSearchNoPaddingLine;

  @NonNull
  public final View viewSearchPaddingLine;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civSearchItemUserimg, @NonNull TextView tvSearchContent,
      @NonNull TextView tvSearchMore, @NonNull View viewSearchNoPaddingLine,
      @NonNull View viewSearchPaddingLine) {
    this.rootView = rootView;
    this.civSearchItemUserimg = civSearchItemUserimg;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchMore = tvSearchMore;
    this.viewSearchNoPaddingLine = viewSearchNoPaddingLine;
    this.viewSearchPaddingLine = viewSearchPaddingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller adds getRoot() to a container when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the row itself, which bind needs to cast.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each findViewById so the shared throw can name the missing view, for
      // example tv_search_more when the avatar and content were found but it was not.
      id = R.id.civ_search_item_userimg;
      CircleImageView civSearchItemUserimg = rootView.findViewById(id);
      if (civSearchItemUserimg == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = rootView.findViewById(id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = rootView.findViewById(id);
      if (tvSearchMore == null) {
        break missingId;
      }

      id = R.id.view_search_noPaddingLine;
      View viewSearchNoPaddingLine = rootView.findViewById(id);
      if (viewSearchNoPaddingLine == null) {
        break missingId;
      }

      id = R.id.view_search_paddingLine;
      View viewSearchPaddingLine = rootView.findViewById(id);
      if (viewSearchPaddingLine == null) {
        break missingId;
      }

      // A ClassCastException, not the missing-id exception, results if rootView is not a
      // LinearLayout.
      return new ItemSearchResultBinding((LinearLayout) rootView, civSearchItemUserimg,
          tvSearchContent, tvSearchMore, viewSearchNoPaddingLine, viewSearchPaddingLine);
    }
    // Reached only by break; getResourceName maps the int id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
