/*
 * Binds the three text views of the item_history_layout layout, whose root is a RelativeLayout.
 * inflate creates the tree and calls bind, which resolves item_history_number, item_history_source
 * and item_history_time in that order. bind throws on the first one absent and otherwise builds
 * the binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemHistoryLayoutBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout by the cast in bind, which throws ClassCastException for a root of
   * another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHistoryNumber;

  @NonNull
  public final TextView itemHistorySource;

  @NonNull
  public final TextView itemHistoryTime;

  private ItemHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHistoryNumber, @NonNull TextView itemHistorySource,
      @NonNull TextView itemHistoryTime) {
    this.rootView = rootView;
    this.itemHistoryNumber = itemHistoryNumber;
    this.itemHistorySource = itemHistorySource;
    this.itemHistoryTime = itemHistoryTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it directly
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the ID that failed; if only
    // item_history_time is absent, the message ends with :id/item_history_time.
    int id;
    missingId: {
      id = R.id.item_history_number;
      TextView itemHistoryNumber = (TextView) rootView.findViewById(id);
      if (itemHistoryNumber == null) {
        break missingId;
      }

      id = R.id.item_history_source;
      TextView itemHistorySource = (TextView) rootView.findViewById(id);
      if (itemHistorySource == null) {
        break missingId;
      }

      id = R.id.item_history_time;
      TextView itemHistoryTime = (TextView) rootView.findViewById(id);
      if (itemHistoryTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing ID is reported before
      // a wrong root type would be.
      return new ItemHistoryLayoutBinding((RelativeLayout) rootView, itemHistoryNumber,
          itemHistorySource, itemHistoryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
