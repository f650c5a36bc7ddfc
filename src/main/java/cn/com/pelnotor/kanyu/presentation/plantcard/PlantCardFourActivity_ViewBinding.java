/*
 * Connects PlantCardFourActivity to its layout: the constructor looks up three required views by
 * id and stores them in the activity's fields, and it makes clicks on the jump_next view call
 * jumpNext() through a debounced listener. That view is kept so unbind() can remove its listener.
 * unbind() clears the activity fields and its own references, and it throws if called again once
 * the bindings are cleared.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantCardFourActivity_ViewBinding implements Unbinder {
  private PlantCardFourActivity target;

  private View viewJumpNext;

  @UiThread
  public PlantCardFourActivity_ViewBinding(PlantCardFourActivity target) {
    // The decor view is the search root, so setContentView must have run first;
    // PlantCardFourActivity calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCardFourActivity_ViewBinding(final PlantCardFourActivity target, View source) {
    this.target = target;

    View view;
    target.topBigImage = Utils.findRequiredViewAsType(source, R.id.top_big_image, "field 'topBigImage'", ImageView.class);
    target.topDes = Utils.findRequiredViewAsType(source, R.id.top_des, "field 'topDes'", TextView.class);
    target.bottomMoBanRcy = Utils.findRequiredViewAsType(source, R.id.bottom_mo_ban_rcy, "field 'bottomMoBanRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jump_next, "method 'jumpNext'");
    viewJumpNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCardFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBigImage = null;
    target.topDes = null;
    target.bottomMoBanRcy = null;

    viewJumpNext.setOnClickListener(null);
    viewJumpNext = null;
  }
}
