/*
 * Binds the activity_planttree_zhong layout to typed fields: a choose TextView, a plain View, a
 * FrameLayout content area and a RecyclerView title list. inflate loads the layout and passes the
 * root to bind. bind resolves the four IDs in order and throws a NullPointerException naming the
 * first missing one. The layout root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlanttreeZhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTv;

  /**
   * Typed only as View, so any widget class under this ID satisfies bind; callers needing more
   * than View methods must cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvTitle;

  private ActivityPlanttreeZhongBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseTv,
      @NonNull View view, @NonNull FrameLayout flContent, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
    this.view = view;
    this.flContent = flContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanttreeZhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanttreeZhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_planttree_zhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanttreeZhongBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing view's ID for
    // the message below.
    missingId: {
      id = R.id.activity_planttree_zhong_choose;
      TextView chooseTv = rootView.findViewById(id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.activity_planttree_zhong_view;
      // No class is required here: a lookup typed as View accepts any view found under this ID.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Same R.id.rv_title constant as in ActivityPlanttreeSelectBinding; the search is limited to
      // this root, so only this layout's list is found.
      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // All four views exist at this point; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityPlanttreeZhongBinding((LinearLayout) rootView, chooseTv, view, flContent,
          rvTitle);
    }
    // Resolves id to its resource name so the exception identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
