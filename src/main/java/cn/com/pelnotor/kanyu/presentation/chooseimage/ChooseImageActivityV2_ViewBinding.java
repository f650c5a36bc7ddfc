/*
 * Binds the views of the image chooser's V2 layout into the activity's fields and wires two click
 * actions, using ButterKnife's Unbinder pattern. The constructor looks up each required view by id
 * from the source view (the window's decor view by default), stores it on the target and attaches
 * debounced click listeners that call clickFolder and clickPreview. The two clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every field it set and
 * may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.chooseimage;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ChooseImageActivityV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ChooseImageActivityV2 target;

  /**
   * Kept so unbind can remove the click listener from the folder view after the target's field has
   * been cleared.
   */
  private View viewFolder;

  private View viewPreview;

  @UiThread
  public ChooseImageActivityV2_ViewBinding(ChooseImageActivityV2 target) {
    // Binds against the whole window, so every id must be present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImageActivityV2_ViewBinding(final ChooseImageActivityV2 target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.chooseImage_gv, "field 'mGridView'", GridView.class);
    target.mChooseImageBackTv = Utils.findRequiredViewAsType(source, R.id.chooseImage_back_tv, "field 'mChooseImageBackTv'", TextView.class);
    target.mChooseImageFolderLv = Utils.findRequiredViewAsType(source, R.id.chooseImage_folder_lv, "field 'mChooseImageFolderLv'", ListView.class);
    // The folder view is fetched untyped first because it serves both as a field and as the click
    // source; it is cast to TextView on the next line.
    view = Utils.findRequiredView(source, R.id.chooseImage_folder_tv, "field 'mChooseImageFolderTv' and method 'clickFolder'");
    target.mChooseImageFolderTv = Utils.castView(view, R.id.chooseImage_folder_tv, "field 'mChooseImageFolderTv'", TextView.class);
    viewFolder = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls clickFolder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseImage_preview_tv, "field 'mChooseImagePreviewTv' and method 'clickPreview'");
    target.mChooseImagePreviewTv = Utils.castView(view, R.id.chooseImage_preview_tv, "field 'mChooseImagePreviewTv'", TextView.class);
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPreview();
      }
    });
    // Bound as a plain View because no narrower type is requested for the folder backdrop.
    target.mChooseImageFolderBackView = Utils.findRequiredView(source, R.id.chooseImage_folder_backView, "field 'mChooseImageFolderBackView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseImageActivityV2 target = this.target;
    // A second unbind would find target already null and throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mChooseImageBackTv = null;
    target.mChooseImageFolderLv = null;
    target.mChooseImageFolderTv = null;
    target.mChooseImagePreviewTv = null;
    target.mChooseImageFolderBackView = null;

    // Listeners are removed here because the activity's fields are already null and cannot reach
    // these views.
    viewFolder.setOnClickListener(null);
    viewFolder = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
