/*
 * Binds the item_modify_plants layout, a RelativeLayout item showing icons, two background images,
 * a main image and four text labels. inflate produces the view tree and forwards its root to bind.
 * bind finds the ten children by id in a fixed order, starting with add_plant_recommend and ending
 * with item_template_name. The holder is built only after all ten are found; the first missing one
 * stops the search and raises a NullPointerException with that view's resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * 添加植物 --- 模板 列表item
 */
public final class ItemModifyPlantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView recommendIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView templateName;

  /**
   * Only bind calls this private constructor, and only after all ten lookups have returned a view,
   * so none of the public fields is ever null.
   */
  private ItemModifyPlantsBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView recommendIcon, @NonNull AppCompatImageView topIcon,
      @NonNull AppCompatImageView stateIcon, @NonNull ImageView background,
      @NonNull ImageView bottomBackground, @NonNull AppCompatImageView image,
      @NonNull TextView hotText, @NonNull TextView date, @NonNull TextView userName,
      @NonNull TextView templateName) {
    this.root = root;
    this.recommendIcon = recommendIcon;
    this.topIcon = topIcon;
    this.stateIcon = stateIcon;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.image = image;
    this.hotText = hotText;
    this.date = date;
    this.userName = userName;
    this.templateName = templateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemModifyPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; when
    // attachToParent is true the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_modify_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyPlantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on a break, it still identifies the view that
    // could not be found.
    missingId: {
      id = R.id.add_plant_recommend;
      AppCompatImageView recommendIcon = rootView.findViewById(id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.add_plant_top;
      AppCompatImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.add_plants_state;
      AppCompatImageView stateIcon = rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      // background and bottomBackground are plain ImageViews, while the icons and the main image
      // are looked up as AppCompatImageView; each variable's declared type must match the view in
      // the layout.
      id = R.id.hot_plant_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.hot_plant_bg_bottom;
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.hot_plant_image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.hot_plant_tv;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.item_add_plant_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_add_plant_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.item_template_name;
      TextView templateName = rootView.findViewById(id);
      if (templateName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemModifyPlantsBinding((RelativeLayout) rootView, recommendIcon, topIcon,
          stateIcon, background, bottomBackground, image, hotText, date, userName, templateName);
    }
    // Reached only through a break: if, for example, hot_plant_tv were missing, every later lookup
    // would be skipped and this message would name hot_plant_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
