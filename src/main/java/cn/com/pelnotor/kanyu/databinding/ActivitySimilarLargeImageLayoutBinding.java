/*
 * Binds the activity_similar_large_image_layout tree to fourteen typed view fields under a
 * FrameLayout root. Callers get an instance from inflate, which builds the tree from the layout
 * resource, or from bind, given a tree inflated elsewhere. inflate always ends in bind. bind looks
 * up each id in a fixed order and either returns a binding with every field filled or throws.
 * getRoot is the only access to the root view itself.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;
import common.ui.widget.StateNPSImageView;

public final class ActivitySimilarLargeImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView imageIndex;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so it is driven by a PagerAdapter
   * rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager showPhotosViewpage;

  @NonNull
  public final LoadStateView similarLoadStateView;

  @NonNull
  public final CircleImageView similarUserAvatar;

  @NonNull
  public final TextView similarUserName;

  @NonNull
  public final StateNPSImageView titleBack;

  @NonNull
  public final StateNPSImageView titleDetailMenu;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSimilarDescription;

  @NonNull
  public final TextView tvSimilarPlantName;

  @NonNull
  public final TextView tvSimilarPlantNameLt;

  @NonNull
  public final TextView tvSimilarTime;

  /**
   * Private, so every instance comes out of bind once all fourteen views are known to exist. The
   * arguments follow field order.
   */
  private ActivitySimilarLargeImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView imageIndex,
      @NonNull ViewPager showPhotosViewpage, @NonNull LoadStateView similarLoadStateView,
      @NonNull CircleImageView similarUserAvatar, @NonNull TextView similarUserName,
      @NonNull StateNPSImageView titleBack, @NonNull StateNPSImageView titleDetailMenu,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv,
      @NonNull TextView tvSimilarDescription, @NonNull TextView tvSimilarPlantName,
      @NonNull TextView tvSimilarPlantNameLt, @NonNull TextView tvSimilarTime) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageIndex = imageIndex;
    this.showPhotosViewpage = showPhotosViewpage;
    this.similarLoadStateView = similarLoadStateView;
    this.similarUserAvatar = similarUserAvatar;
    this.similarUserName = similarUserName;
    this.titleBack = titleBack;
    this.titleDetailMenu = titleDetailMenu;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.tvSimilarDescription = tvSimilarDescription;
    this.tvSimilarPlantName = tvSimilarPlantName;
    this.tvSimilarPlantNameLt = tvSimilarPlantNameLt;
    this.tvSimilarTime = tvSimilarTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarLargeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarLargeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_similar_large_image_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarLargeImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives all fourteen lookups one exit. Any null result breaks out to the
    // throw after the block, and only a run in which every view is present reaches the constructor
    // call.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById searches the root and its descendants and returns the first match. Each cast
      // throws ClassCastException if the view found under an id has a different type than the
      // field expects.
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = (TextView) rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.show_photos_viewpage;
      ViewPager showPhotosViewpage = (ViewPager) rootView.findViewById(id);
      if (showPhotosViewpage == null) {
        break missingId;
      }

      id = R.id.similar_loadStateView;
      LoadStateView similarLoadStateView = (LoadStateView) rootView.findViewById(id);
      if (similarLoadStateView == null) {
        break missingId;
      }

      id = R.id.similar_user_avatar;
      CircleImageView similarUserAvatar = (CircleImageView) rootView.findViewById(id);
      if (similarUserAvatar == null) {
        break missingId;
      }

      id = R.id.similar_user_name;
      TextView similarUserName = (TextView) rootView.findViewById(id);
      if (similarUserName == null) {
        break missingId;
      }

      id = R.id.title_back;
      // titleBack and titleDetailMenu share a type, so swapping their ids in the layout would not
      // fail here; each field simply holds whichever view carries its id.
      StateNPSImageView titleBack = (StateNPSImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_detail_menu;
      StateNPSImageView titleDetailMenu = (StateNPSImageView) rootView.findViewById(id);
      if (titleDetailMenu == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_similar_description;
      TextView tvSimilarDescription = (TextView) rootView.findViewById(id);
      if (tvSimilarDescription == null) {
        break missingId;
      }

      id = R.id.tv_similar_plant_name;
      TextView tvSimilarPlantName = (TextView) rootView.findViewById(id);
      if (tvSimilarPlantName == null) {
        break missingId;
      }

      id = R.id.tv_similar_plant_name_lt;
      TextView tvSimilarPlantNameLt = (TextView) rootView.findViewById(id);
      if (tvSimilarPlantNameLt == null) {
        break missingId;
      }

      id = R.id.tv_similar_time;
      TextView tvSimilarTime = (TextView) rootView.findViewById(id);
      if (tvSimilarTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed. A tree with another
      // root type therefore passes every lookup and then fails with ClassCastException.
      return new ActivitySimilarLargeImageLayoutBinding((FrameLayout) rootView, bottomLayout,
          imageIndex, showPhotosViewpage, similarLoadStateView, similarUserAvatar, similarUserName,
          titleBack, titleDetailMenu, titleLayout, titleTv, tvSimilarDescription,
          tvSimilarPlantName, tvSimilarPlantNameLt, tvSimilarTime);
    }
    // id still holds the failing lookup, so only the first missing view in lookup order is named.
    // For example, a tree lacking both title_tv and tv_similar_time reports title_tv alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
