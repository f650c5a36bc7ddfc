/*
 * Binds the activity_plant_card_five layout: two TextViews, an EditText, a RelativeLayout, a
 * NestGridView and an ImageView, all under a LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or by calling bind directly on an
 * existing tree. bind resolves the six ids in declaration order and throws NullPointerException
 * naming the first missing id. Every public field of a returned binding is therefore non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public final class ActivityPlantCardFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPlantCardFiveNext;

  @NonNull
  public final TextView activityPlantCardFiveReview;

  @NonNull
  public final EditText editName;

  /**
   * The field name differs from its id: bind fills it from R.id.mesuem, so renaming that id in the
   * layout means changing the lookup, not this field.
   */
  @NonNull
  public final RelativeLayout museumLayout;

  /**
   * Typed as NestGridView, so the view under publish_images_gv must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final ImageView topBigImage;

  private ActivityPlantCardFiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPlantCardFiveNext, @NonNull TextView activityPlantCardFiveReview,
      @NonNull EditText editName, @NonNull RelativeLayout museumLayout,
      @NonNull NestGridView publishImagesGv, @NonNull ImageView topBigImage) {
    this.rootView = rootView;
    this.activityPlantCardFiveNext = activityPlantCardFiveNext;
    this.activityPlantCardFiveReview = activityPlantCardFiveReview;
    this.editName = editName;
    this.museumLayout = museumLayout;
    this.publishImagesGv = publishImagesGv;
    this.topBigImage = topBigImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be built; attachToRoot stays false so the layout
    // root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_plant_card_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_plant_card_five_next;
      TextView activityPlantCardFiveNext = (TextView) rootView.findViewById(id);
      if (activityPlantCardFiveNext == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_five_review;
      TextView activityPlantCardFiveReview = (TextView) rootView.findViewById(id);
      if (activityPlantCardFiveReview == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // If this lookup fails, id keeps R.id.mesuem, so the error message shows that name even
      // though the field is museumLayout.
      id = R.id.mesuem;
      RelativeLayout museumLayout = (RelativeLayout) rootView.findViewById(id);
      if (museumLayout == null) {
        break missingId;
      }

      id = R.id.publish_images_gv;
      NestGridView publishImagesGv = (NestGridView) rootView.findViewById(id);
      if (publishImagesGv == null) {
        break missingId;
      }

      id = R.id.top_big_image;
      ImageView topBigImage = (ImageView) rootView.findViewById(id);
      if (topBigImage == null) {
        break missingId;
      }

      return new ActivityPlantCardFiveBinding((LinearLayout) rootView, activityPlantCardFiveNext,
          activityPlantCardFiveReview, editName, museumLayout, publishImagesGv, topBigImage);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
