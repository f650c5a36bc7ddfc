/*
 * Binds the activity_book layout: a LinearLayout root holding a FrameLayout at book_content, a
 * TextView at search_bt and an AppCompatEditText at search_content. inflate loads the layout and
 * calls bind. bind checks those three ids in that order and either throws a NullPointerException
 * naming the first missing one or returns an immutable binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * <p>Describes the XML layout {@code activity_book.xml}</p>
 * @see ActivityBookBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBookBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBookBinding#bind(View) bind */
public final class ActivityBookBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ActivityBookBinding(@NonNull LinearLayout root, @NonNull FrameLayout content,
      @NonNull TextView searchButton, @NonNull AppCompatEditText searchInput) {
    this.root = root;
    this.content = content;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView attaches it, and parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If search_bt is missing, the first lookup passes, the second breaks with id set to
    // search_bt, and search_content is never looked up.
    missingId: {
      id = R.id.book_content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      return new ActivityBookBinding((LinearLayout) rootView, content, searchButton, searchInput);
    }
    // Reached only after a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
