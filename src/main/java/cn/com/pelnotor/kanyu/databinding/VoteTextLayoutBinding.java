/*
 * Gives typed access to the eight views with ids in vote_text_layout: one ImageView, three
 * LinearLayouts, two TextViews and two EmojiTextViews under a FrameLayout root. inflate creates
 * the layout and always delegates to bind, which looks the ids up in a fixed order inside a
 * labeled block. The first absent id ends the search and becomes a NullPointerException carrying
 * that id's resource name. Only when all eight are found is the private constructor called, so
 * every public field is non-null once the binding exists.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiTextView;

public final class VoteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMultiVoteExpand;

  @NonNull
  public final LinearLayout llMultiVoteParent;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final TextView tvVote;

  /**
   * Typed as EmojiTextView, so the view with id tv_vote_people must be that class or a subclass;
   * otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvVotePeople;

  @NonNull
  public final EmojiTextView tvVotePeopleAll;

  @NonNull
  public final TextView tvVotePeopleM;

  private VoteTextLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llMultiVoteExpand, @NonNull LinearLayout llMultiVoteParent,
      @NonNull LinearLayout llVote, @NonNull TextView tvVote, @NonNull EmojiTextView tvVotePeople,
      @NonNull EmojiTextView tvVotePeopleAll, @NonNull TextView tvVotePeopleM) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llMultiVoteExpand = llMultiVoteExpand;
    this.llMultiVoteParent = llMultiVoteParent;
    this.llVote = llVote;
    this.tvVote = tvVote;
    this.tvVotePeople = tvVotePeople;
    this.tvVotePeopleAll = tvVotePeopleAll;
    this.tvVotePeopleM = tvVotePeopleM;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; it is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ll_vote is missing but the three views before it exist, id equals R.id.ll_vote when the
    // break runs and the message names it; the four views after it are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_multi_vote_expand;
      LinearLayout llMultiVoteExpand = rootView.findViewById(id);
      if (llMultiVoteExpand == null) {
        break missingId;
      }

      id = R.id.ll_multi_vote_parent;
      LinearLayout llMultiVoteParent = rootView.findViewById(id);
      if (llMultiVoteParent == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = rootView.findViewById(id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = rootView.findViewById(id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_people;
      EmojiTextView tvVotePeople = rootView.findViewById(id);
      if (tvVotePeople == null) {
        break missingId;
      }

      id = R.id.tv_vote_people_all;
      EmojiTextView tvVotePeopleAll = rootView.findViewById(id);
      if (tvVotePeopleAll == null) {
        break missingId;
      }

      id = R.id.tv_vote_people_m;
      TextView tvVotePeopleM = rootView.findViewById(id);
      if (tvVotePeopleM == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a FrameLayout, or the cast throws.
      return new VoteTextLayoutBinding((FrameLayout) rootView, ivArrow, llMultiVoteExpand,
          llMultiVoteParent, llVote, tvVote, tvVotePeople, tvVotePeopleAll, tvVotePeopleM);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
