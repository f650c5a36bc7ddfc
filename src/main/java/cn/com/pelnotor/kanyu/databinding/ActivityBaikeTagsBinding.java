/*
 * Binds the activity_baike_tags layout, whose only required child is a ListView with id
 * baike_list. inflate loads the layout and calls bind. bind either returns a binding holding the
 * root and that list, or throws a NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * <p>Describes the XML layout {@code activity_baike_tags.xml}</p>
 * @see ActivityBaikeTagsBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBaikeTagsBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBaikeTagsBinding#bind(View) bind */
public final class ActivityBaikeTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /** {@code #baike_list} */
  @NonNull
  public final ListView list;

  /**
   * Reached only from bind, once the list has been found.
   */
  private ActivityBaikeTagsBinding(@NonNull LinearLayout root, @NonNull ListView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaikeTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_baike_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the block either returns or breaks with id equal to baike_list. The
    // root must also be a LinearLayout, or the cast throws.
    missingId: {
      id = R.id.baike_list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new ActivityBaikeTagsBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
