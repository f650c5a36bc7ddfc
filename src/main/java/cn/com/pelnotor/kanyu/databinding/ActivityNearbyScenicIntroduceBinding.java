/*
 * Binds the scenic-introduction layout, whose root is a ScrollView, to a text view and a
 * StateWebView. inflate creates the view tree and passes it to bind, which needs both ids present
 * before it builds the instance. Otherwise bind throws a NullPointerException naming the first
 * missing id, and content_tv is checked before nearby_wb.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.StateWebView;

public final class ActivityNearbyScenicIntroduceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final TextView contentTextView;

  /**
   * nearby_wb must be declared as StateWebView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StateWebView webView;

  private ActivityNearbyScenicIntroduceBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextView contentTextView, @NonNull StateWebView webView) {
    this.rootScrollView = rootScrollView;
    this.contentTextView = contentTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityNearbyScenicIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyScenicIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a separate addView keeps bind working on the inflated ScrollView rather
    // than on the parent.
    View root = inflater.inflate(R.layout.activity_nearby_scenic_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyScenicIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.nearby_wb;
      StateWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a ScrollView at the top of the layout.
      return new ActivityNearbyScenicIntroduceBinding((ScrollView) rootView, contentTextView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
