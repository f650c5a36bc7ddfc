/*
 * Binds the activity_plant_card_four layout, which holds a RecyclerView, two TextViews and an
 * ImageView under a LinearLayout root. inflate inflates the layout, adds it to the parent only
 * when asked, and delegates to bind. bind checks the four ids in order and throws on the first
 * absent one, naming it.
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

public final class ActivityPlantCardFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomMoBanRcy;

  @NonNull
  public final TextView jumpNext;

  @NonNull
  public final ImageView topBigImage;

  @NonNull
  public final TextView topDes;

  private ActivityPlantCardFourBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomMoBanRcy, @NonNull TextView jumpNext,
      @NonNull ImageView topBigImage, @NonNull TextView topDes) {
    this.rootView = rootView;
    this.bottomMoBanRcy = bottomMoBanRcy;
    this.jumpNext = jumpNext;
    this.topBigImage = topBigImage;
    this.topDes = topDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_card_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If bottom_mo_ban_rcy is missing, the block exits on this first step, and jump_next,
      // top_big_image and top_des are never looked up.
      id = R.id.bottom_mo_ban_rcy;
      RecyclerView bottomMoBanRcy = (RecyclerView) rootView.findViewById(id);
      if (bottomMoBanRcy == null) {
        break missingId;
      }

      id = R.id.jump_next;
      TextView jumpNext = (TextView) rootView.findViewById(id);
      if (jumpNext == null) {
        break missingId;
      }

      // top_big_image is also looked up by the card-five binding; findViewById searches only this
      // root's tree, so a view with that id in another inflated layout is never picked up.
      id = R.id.top_big_image;
      ImageView topBigImage = (ImageView) rootView.findViewById(id);
      if (topBigImage == null) {
        break missingId;
      }

      id = R.id.top_des;
      TextView topDes = (TextView) rootView.findViewById(id);
      if (topDes == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last and throws ClassCastException for any
      // other root type.
      return new ActivityPlantCardFourBinding((LinearLayout) rootView, bottomMoBanRcy, jumpNext,
          topBigImage, topDes);
    }
    // Gives the resource name of the failing id to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
