/*
 * Connects PlantCardFiveActivity to its layout: the constructor looks up four required views by id
 * and stores them in the activity's fields, then attaches debounced click listeners that call the
 * activity's next() and review(). The two clicked views are kept in fields so unbind() can detach
 * their listeners. unbind() nulls both the activity fields and its own references, and it works
 * only once per binding, since a second call finds target null and throws.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class PlantCardFiveActivity_ViewBinding implements Unbinder {
  private PlantCardFiveActivity target;

  private View viewNext;

  private View viewReview;

  @UiThread
  public PlantCardFiveActivity_ViewBinding(PlantCardFiveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCardFiveActivity_ViewBinding(final PlantCardFiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.topBigImage = Utils.findRequiredViewAsType(source, R.id.top_big_image, "field 'topBigImage'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
    target.mesuem = Utils.findRequiredViewAsType(source, R.id.mesuem, "field 'mesuem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_plant_card_five_next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_plant_card_five_review, "method 'review'");
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.review();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCardFiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBigImage = null;
    target.editName = null;
    target.mPublishImagesGv = null;
    target.mesuem = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
  }
}
