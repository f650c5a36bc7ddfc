/*
 * Wraps the activity_similar_layout tree, whose LinearLayout root holds the similar_content
 * container and the search text field and search button. inflate builds the tree and passes it to
 * bind. bind finds the three children in order and throws on the first one absent, so any returned
 * instance has every field set.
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

public final class ActivitySimilarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBt;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final FrameLayout similarContent;

  private ActivitySimilarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchBt, @NonNull AppCompatEditText searchContent,
      @NonNull FrameLayout similarContent) {
    this.rootView = rootView;
    this.searchBt = searchBt;
    this.searchContent = searchContent;
    this.similarContent = similarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because attaching is done explicitly below. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_similar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves the block early with id set to the failing lookup. For example, if
    // search_content is absent, the lookups stop there and similar_content is never checked.
    missingId: {
      id = R.id.search_bt;
      TextView searchBt = (TextView) rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = (AppCompatEditText) rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.similar_content;
      FrameLayout similarContent = (FrameLayout) rootView.findViewById(id);
      if (similarContent == null) {
        break missingId;
      }

      // The cast of the root happens only after the three child lookups succeed.
      return new ActivitySimilarLayoutBinding((LinearLayout) rootView, searchBt, searchContent,
          similarContent);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
