/*
 * Maps the item_add_article layout to a delete image of type StateNPSImageView and a title text
 * view, both inside a LinearLayout root. Construction runs from inflate to bind to the private
 * constructor. bind throws rather than returning when either id is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class ItemAddArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by add_article_delete_iv and declared with the StateNPSImageView type from
   * common.ui.widget, so the layout must use that class, or a subclass, under that id.
   */
  @NonNull
  public final StateNPSImageView addArticleDeleteIv;

  @NonNull
  public final TextView addArticleTitleTv;

  private ItemAddArticleBinding(@NonNull LinearLayout rootView,
      @NonNull StateNPSImageView addArticleDeleteIv, @NonNull TextView addArticleTitleTv) {
    this.rootView = rootView;
    this.addArticleDeleteIv = addArticleDeleteIv;
    this.addArticleTitleTv = addArticleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root; the
    // addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.item_add_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // The delete image is checked before the title, so it is the id reported if both are
      // missing.
      id = R.id.add_article_delete_iv;
      StateNPSImageView addArticleDeleteIv = rootView.findViewById(id);
      if (addArticleDeleteIv == null) {
        break missingId;
      }

      id = R.id.add_article_title_tv;
      TextView addArticleTitleTv = rootView.findViewById(id);
      if (addArticleTitleTv == null) {
        break missingId;
      }

      // Only reached once both lookups have succeeded.
      return new ItemAddArticleBinding((LinearLayout) rootView, addArticleDeleteIv,
          addArticleTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
