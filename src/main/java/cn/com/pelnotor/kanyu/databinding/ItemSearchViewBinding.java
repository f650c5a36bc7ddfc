/*
 * Wraps the item_search_view layout, a FrameLayout holding one required TextView. bind finds that
 * view and throws a NullPointerException naming its id if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is named searchRecord while its id is tv_search_record; the lookup in bind ties the
   * two together.
   */
  @NonNull
  public final TextView searchRecord;

  private ItemSearchViewBinding(@NonNull FrameLayout rootView, @NonNull TextView searchRecord) {
    this.rootView = rootView;
    this.searchRecord = searchRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated FrameLayout as the returned view for bind; attaching, if asked for,
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_search_record;
      TextView searchRecord = rootView.findViewById(id);
      if (searchRecord == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemSearchViewBinding((FrameLayout) rootView, searchRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
