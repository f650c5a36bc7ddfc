/*
 * Binds the fragment_diary_detail layout: inflate builds the tree and hands its root to bind,
 * which finds the single required LoadStateView and returns a holder of it and the root
 * FrameLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

public final class FragmentDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadStateView diaryDetailLoadStateView;

  private FragmentDiaryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LoadStateView diaryDetailLoadStateView) {
    this.rootView = rootView;
    this.diaryDetailLoadStateView = diaryDetailLoadStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // With one lookup, a missing diary_detail_loadStateView is the only id the error can name.
      id = R.id.diary_detail_loadStateView;
      LoadStateView diaryDetailLoadStateView = rootView.findViewById(id);
      if (diaryDetailLoadStateView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise ClassCastException is thrown.
      return new FragmentDiaryDetailBinding((FrameLayout) rootView, diaryDetailLoadStateView);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
