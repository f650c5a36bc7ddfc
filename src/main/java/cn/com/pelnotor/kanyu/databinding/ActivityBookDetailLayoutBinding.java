/*
 * Holds typed references to the views of the book detail layout, so callers avoid repeated
 * lookups. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id and stops at the first one that is absent, throwing with that id's resource
 * name. Otherwise it wraps all ten views in an immutable instance whose getRoot returns the top
 * LinearLayout.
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
import cn.com.pelnotor.kanyu.widget.LikeButton;

/**
 * activity_book_detail_layout.xml 对应的视图绑定类。
 */
public final class ActivityBookDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayout, so a layout with a
   * different top-level type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baikeCommentCount;

  @NonNull
  public final LinearLayout baikeCommentCountContainer;

  @NonNull
  public final TextView baikeSeeCount;

  @NonNull
  public final TextView baikeVoteCount;

  @NonNull
  public final LinearLayout baikeVoteCountContainer;

  @NonNull
  public final FrameLayout bookContent;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchContent;

  private ActivityBookDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baikeCommentCount, @NonNull LinearLayout baikeCommentCountContainer,
      @NonNull TextView baikeSeeCount, @NonNull TextView baikeVoteCount,
      @NonNull LinearLayout baikeVoteCountContainer, @NonNull FrameLayout bookContent,
      @NonNull LinearLayout bottomLayout, @NonNull LikeButton likeButton,
      @NonNull TextView searchButton, @NonNull AppCompatEditText searchContent) {
    this.rootView = rootView;
    this.baikeCommentCount = baikeCommentCount;
    this.baikeCommentCountContainer = baikeCommentCountContainer;
    this.baikeSeeCount = baikeSeeCount;
    this.baikeVoteCount = baikeVoteCount;
    this.baikeVoteCountContainer = baikeVoteCountContainer;
    this.bookContent = bookContent;
    this.bottomLayout = bottomLayout;
    this.likeButton = likeButton;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root pointing at the inflated
    // layout; with true, LayoutInflater would return the parent instead, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_book_detail_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Each lookup either succeeds or leaves the labeled block early; the constructor runs only
    // when all ten views are found.
    missingId: {
      id = R.id.baike_comment_count;
      TextView baikeCommentCount = rootView.findViewById(id);
      if (baikeCommentCount == null) {
        break missingId;
      }

      id = R.id.baike_comment_count_container;
      LinearLayout baikeCommentCountContainer = rootView.findViewById(id);
      if (baikeCommentCountContainer == null) {
        break missingId;
      }

      id = R.id.baike_see_count;
      TextView baikeSeeCount = rootView.findViewById(id);
      if (baikeSeeCount == null) {
        break missingId;
      }

      id = R.id.baike_vote_count;
      TextView baikeVoteCount = rootView.findViewById(id);
      if (baikeVoteCount == null) {
        break missingId;
      }

      id = R.id.baike_vote_count_container;
      LinearLayout baikeVoteCountContainer = rootView.findViewById(id);
      if (baikeVoteCountContainer == null) {
        break missingId;
      }

      id = R.id.book_content;
      FrameLayout bookContent = rootView.findViewById(id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      // The field searchButton is filled from the id search_bt; renaming either side alone breaks
      // the match.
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

      return new ActivityBookDetailLayoutBinding((LinearLayout) rootView, baikeCommentCount,
          baikeCommentCountContainer, baikeSeeCount, baikeVoteCount, baikeVoteCountContainer,
          bookContent, bottomLayout, likeButton, searchButton, searchContent);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; for example, a layout lacking like_button yields a message ending in like_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
