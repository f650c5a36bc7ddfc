/*
 * Binds the activity_wiki_cliamant layout: inflate builds the view tree, and bind looks up the
 * search button, the search text field and the content frame by id and stores them in final
 * fields. Every lookup must succeed, so a returned binding never holds a null view. The first id
 * that cannot be found ends binding with an exception naming that id.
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

public final class ActivityWikiCliamantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final FrameLayout wikiCliamantContent;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private ActivityWikiCliamantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchButton, @NonNull AppCompatEditText searchContent,
      @NonNull FrameLayout wikiCliamantContent) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
    this.wikiCliamantContent = wikiCliamantContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiCliamantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. Inflation
   * always passes false, so the layout root is returned and added here, never the parent. A
   * non-null parent still supplies layout parameters.
   */
  @NonNull
  public static ActivityWikiCliamantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wiki_cliamant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiCliamantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.wiki_cliamant_content;
      FrameLayout wikiCliamantContent = rootView.findViewById(id);
      if (wikiCliamantContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityWikiCliamantBinding((LinearLayout) rootView, searchButton, searchContent,
          wikiCliamantContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
