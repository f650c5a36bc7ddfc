/*
 * Binds the activity_wiki_identification_layout layout: a LinearLayout root holding a content
 * frame, a search button and an editable search field, all required. inflate builds the tree and
 * passes it to bind. bind resolves the three ids in order and throws with the name of the first
 * missing one.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityWikiIdentificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout identificationContent;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchContent;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ActivityWikiIdentificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout identificationContent, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchContent) {
    this.rootView = rootView;
    this.identificationContent = identificationContent;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Either way the binding wraps the inflated root,
   * not the parent.
   */
  @NonNull
  public static ActivityWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wiki_identification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiIdentificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.identification_content;
      FrameLayout identificationContent = rootView.findViewById(id);
      if (identificationContent == null) {
        break missingId;
      }

      // ActivityWikiCliamantBinding also binds the search_bt and search_content ids. Here the
      // frame is looked up first, so a layout missing both the frame and the button reports
      // identification_content.
      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      return new ActivityWikiIdentificationLayoutBinding((LinearLayout) rootView,
          identificationContent, searchButton, searchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
