/*
 * Binds NearbySearchFragment's views and handlers with Butter Knife: the constructor finds each
 * required view by id, casts it to the field's type and stores it on the fragment, then hooks text
 * changes to onTextChanged and the clear and cancel clicks to clearSearch and onBackPressed. The
 * edit text, its watcher and the two clickable views are also kept here, so that unbind can detach
 * exactly the listeners this constructor added. The constructor must run once with the fragment's
 * inflated view, and unbind once afterwards; a second unbind throws.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Binds the search fragment's views, routes text changes to onTextChanged and the clear and
 * cancel clicks to clearSearch and onBackPressed.
 */
public class NearbySearchFragment_ViewBinding implements Unbinder {
  private NearbySearchFragment target;

  /**
   * Kept with editTextWatcher so that unbind removes the very watcher instance that was added.
   */
  private View editTextView;

  private TextWatcher editTextWatcher;

  private View clearView;

  private View cancelView;

  @UiThread
  public NearbySearchFragment_ViewBinding(final NearbySearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent
    // from the layout, so a layout change surfaces at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.nearby_search_editText, "field 'nearbySearchEditText' and method 'onTextChanged'");
    target.nearbySearchEditText = Utils.castView(view, R.id.nearby_search_editText, "field 'nearbySearchEditText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded, with the new text; the before and after callbacks do
    // nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.nearbySpinner = Utils.findRequiredViewAsType(source, R.id.nearby_spinner, "field 'nearbySpinner'", MaterialSpinner.class);
    target.nearbySearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_search_recyclerView, "field 'nearbySearchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_search_clear, "field 'titleSearchClear' and method 'clearSearch'");
    target.titleSearchClear = Utils.castView(view, R.id.title_search_clear, "field 'titleSearchClear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // calls clearSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.nearbySearchPlantResultContainer = Utils.findRequiredViewAsType(source, R.id.nearby_search_plant_result_container, "field 'nearbySearchPlantResultContainer'", FrameLayout.class);
    target.nearbySearchScenicResultContainer = Utils.findRequiredViewAsType(source, R.id.nearby_search_scenic_result_container, "field 'nearbySearchScenicResultContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.nearby_search_cancel, "field 'nearbySearchCancel' and method 'onBackPressed'");
    target.nearbySearchCancel = Utils.castView(view, R.id.nearby_search_cancel, "field 'nearbySearchCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling the target first means a second call finds null and throws instead of
    // clearing fields twice.
    NearbySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbySearchEditText = null;
    target.nearbySpinner = null;
    target.nearbySearchRecyclerView = null;
    target.titleSearchClear = null;
    target.nearbySearchPlantResultContainer = null;
    target.nearbySearchScenicResultContainer = null;
    target.nearbySearchCancel = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
