/*
 * Binds the discern list layout: a LinearLayout root with two text views, an image view, a
 * RecyclerView and a nested LinearLayout. inflate creates the layout and passes the root to bind.
 * bind resolves each child by id and throws NullPointerException naming the first one absent. The
 * binding only holds these final references; setting texts or filling the list happens outside
 * this class.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutDiscernListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askMasterText;

  @NonNull
  public final ImageView downListImage;

  @NonNull
  public final TextView findCountText;

  /**
   * Handed over as found in the layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout packUpLayout;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private LayoutDiscernListBinding(@NonNull LinearLayout rootView, @NonNull TextView askMasterText,
      @NonNull ImageView downListImage, @NonNull TextView findCountText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout packUpLayout) {
    this.rootView = rootView;
    this.askMasterText = askMasterText;
    this.downListImage = downListImage;
    this.findCountText = findCountText;
    this.recyclerView = recyclerView;
    this.packUpLayout = packUpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscernListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscernListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_discern_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscernListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are missing the message names
      // ldl_askMasterTextView first.
      id = R.id.ldl_askMasterTextView;
      TextView askMasterText = rootView.findViewById(id);
      if (askMasterText == null) {
        break missingId;
      }

      id = R.id.ldl_downListImageView;
      ImageView downListImage = rootView.findViewById(id);
      if (downListImage == null) {
        break missingId;
      }

      id = R.id.ldl_findCountTextView;
      TextView findCountText = rootView.findViewById(id);
      if (findCountText == null) {
        break missingId;
      }

      id = R.id.ldl_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_pack_up;
      LinearLayout packUpLayout = rootView.findViewById(id);
      if (packUpLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new LayoutDiscernListBinding((LinearLayout) rootView, askMasterText, downListImage,
          findCountText, recyclerView, packUpLayout);
    }
    // getResourceName gives the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
