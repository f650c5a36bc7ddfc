/*
 * Looks up seven descendant views of an inflated image-choosing layout by resource id and holds
 * them as final typed fields next to the FrameLayout root. The fields are a back label, a folder
 * backdrop view, a folder list, its relative layout, a folder label, an image grid and a preview
 * label. Both inflate overloads end in bind, so every instance comes from the same lookup
 * sequence. bind checks the ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * ActivityChooseImageV2Binding is a ViewBinding implementation for the activity_choose_image_v2 layout file.
 */
public final class ActivityChooseImageV2Binding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers get the concrete container without a cast.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final View folderBackView;

  @NonNull
  public final ListView folderListView;

  @NonNull
  public final RelativeLayout folderLayout;

  @NonNull
  public final TextView folderText;

  @NonNull
  public final GridView imageGridView;

  @NonNull
  public final TextView previewText;

  private ActivityChooseImageV2Binding(@NonNull FrameLayout rootLayout, @NonNull TextView backText, @NonNull View folderBackView,
      @NonNull ListView folderListView, @NonNull RelativeLayout folderLayout, @NonNull TextView folderText,
      @NonNull GridView imageGridView, @NonNull TextView previewText) {
    this.rootLayout = rootLayout;
    this.backText = backText;
    this.folderBackView = folderBackView;
    this.folderListView = folderListView;
    this.folderLayout = folderLayout;
    this.folderText = folderText;
    this.imageGridView = imageGridView;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityChooseImageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false still gives the new tree layout params that fit root,
    // but returns the inflated view itself rather than root, which is what bind needs; root must
    // be non-null whenever attachToRoot is true, because the attach step calls addView on it.
    View rootView = inflater.inflate(R.layout.activity_choose_image_v2, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityChooseImageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityChooseImageV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so once a lookup fails and control leaves the labelled block,
    // the message code still knows which id was missing.
    int id;
    // Every path through this block either breaks or returns, so the code after it runs only when
    // a lookup returned null; for example, if chooseImage_folder_lv is absent, the first two views
    // are found, id becomes that list's id, the check breaks, and the exception names it.
    missingId: {
      id = R.id.chooseImage_back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.chooseImage_folder_backView;
      View folderBackView = rootView.findViewById(id);
      if (folderBackView == null) {
        break missingId;
      }

      id = R.id.chooseImage_folder_lv;
      ListView folderListView = rootView.findViewById(id);
      if (folderListView == null) {
        break missingId;
      }

      id = R.id.chooseImage_folder_rl;
      RelativeLayout folderLayout = rootView.findViewById(id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.chooseImage_folder_tv;
      TextView folderText = rootView.findViewById(id);
      if (folderText == null) {
        break missingId;
      }

      id = R.id.chooseImage_gv;
      GridView imageGridView = rootView.findViewById(id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.chooseImage_preview_tv;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here even after all seven lookups succeed.
      return new ActivityChooseImageV2Binding((FrameLayout) rootView, backText, folderBackView,
          folderListView, folderLayout, folderText, imageGridView, previewText);
    }
    // The label and this local can share the name missingId because Java keeps labels in their own
    // namespace; getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
