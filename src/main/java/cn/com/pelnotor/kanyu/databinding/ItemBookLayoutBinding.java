/*
 * Wraps the item_book_layout view tree, a LinearLayout root with four children found by id, as
 * typed final fields. inflate creates the tree and passes it to bind, and bind can also wrap a
 * tree built elsewhere. bind throws on the first child it cannot find, so a binding always has all
 * four.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemBookLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ItemBookLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull RoundRectImageView cover, @NonNull TextView name, @NonNull TextView seeCount) {
    this.rootView = rootView;
    this.author = author;
    this.cover = cover;
    this.name = name;
    this.seeCount = seeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    // A null result breaks out with id still set to that view. For example, a missing
    // item_book_cover stops the lookups there, and the error names that id.
    missingId: {
      id = R.id.item_book_author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.item_book_cover;
      RoundRectImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item_book_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This id uses the tv_question prefix rather than item_book, so the layout must define
      // tv_question_see_count.
      id = R.id.tv_question_see_count;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemBookLayoutBinding((LinearLayout) rootView, author, cover, name, seeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
