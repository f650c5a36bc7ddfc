/*
 * Wraps the fragment_question_filter layout, which has no id-bound children; the holder only
 * exposes its LinearLayout root, both through getRoot and as rootContainer.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentQuestionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  private FragmentQuestionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionFilterBinding bind(@NonNull View rootView) {
    // Without any child lookup, a null root would pass the casts and be stored; this check rejects
    // it with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, narrowed to LinearLayout; any other root type throws
    // ClassCastException.
    LinearLayout rootContainer = (LinearLayout) rootView;

    return new FragmentQuestionFilterBinding((LinearLayout) rootView, rootContainer);
  }
}
