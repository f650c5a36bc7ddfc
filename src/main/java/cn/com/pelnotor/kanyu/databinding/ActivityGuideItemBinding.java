/*
 * Binds the guide item layout to typed view references. inflate builds
 * R.layout.activity_guide_item and hands its root to bind, which finds the start button and the
 * two images by ID and keeps them in final fields. Callers can also call bind directly on a view
 * they inflated themselves.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityGuideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivEnStart;

  @NonNull
  public final ImageView ivGuide;

  private ActivityGuideItemBinding(@NonNull RelativeLayout root, @NonNull Button btnStart,
      @NonNull ImageView ivEnStart, @NonNull ImageView ivGuide) {
    this.root = root;
    this.btnStart = btnStart;
    this.ivEnStart = ivEnStart;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching is done by hand on the next
    // line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found,
    // and the message below names that ID.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_en_start;
      ImageView ivEnStart = rootView.findViewById(id);
      if (ivEnStart == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityGuideItemBinding((RelativeLayout) rootView, btnStart, ivEnStart, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
