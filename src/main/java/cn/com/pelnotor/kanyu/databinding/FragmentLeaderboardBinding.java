/*
 * Holds direct, typed references to the views of the fragment_leaderboard layout so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up all 40 required children by id in a fixed order. Only when every one is found does
 * it hand them to the private constructor, which stores them in final fields; otherwise it throws
 * before any instance exists. An instance keeps no state besides these references and the root
 * returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; its FrameLayout type matches
   * the cast in bind, so the layout's root element must stay a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Fields with suffixes 1 to 3 (correct, image, level, levelNLayout, medal, name, primacy, total)
   * form three parallel sets. Adding or removing a member means changing its field, constructor
   * parameter and assignment, and its lookup in bind together, since the constructor's argument
   * order must match the call at the end of bind.
   */
  @NonNull
  public final TextView correct1;

  @NonNull
  public final TextView correct2;

  @NonNull
  public final TextView correct3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView level1;

  @NonNull
  public final LinearLayout level1Layout;

  @NonNull
  public final TextView level2;

  @NonNull
  public final LinearLayout level2Layout;

  @NonNull
  public final TextView level3;

  @NonNull
  public final LinearLayout level3Layout;

  @NonNull
  public final LoadStateView loadStateView;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final AppCompatImageView medal1;

  @NonNull
  public final AppCompatImageView medal2;

  @NonNull
  public final AppCompatImageView medal3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView primacy1;

  @NonNull
  public final TextView primacy2;

  @NonNull
  public final TextView primacy3;

  /**
   * The only RecyclerView here; this class sets no adapter or layout manager on it, so the user of
   * the binding has to supply both before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The self-prefixed fields from selfAvatar to selfTotalLayout form one further group; selfAvatar
   * is declared as CircleImageView, so its own methods are usable without a cast.
   */
  @NonNull
  public final CircleImageView selfAvatar;

  @NonNull
  public final TextView selfCorrect;

  @NonNull
  public final LinearLayout selfCorrectLayout;

  @NonNull
  public final LinearLayout selfLayout;

  @NonNull
  public final TextView selfName;

  @NonNull
  public final TextView selfNonum;

  @NonNull
  public final TextView selfNum;

  @NonNull
  public final TextView selfPrimacy;

  @NonNull
  public final LinearLayout selfPrimacyLayout;

  @NonNull
  public final TextView selfTotal;

  @NonNull
  public final LinearLayout selfTotalLayout;

  @NonNull
  public final TextView total1;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView total3;

  /**
   * Declared as plain View since bind asks for no subtype; its id, view_self_line, is the only one
   * here without the leader_board_ prefix.
   */
  @NonNull
  public final View viewSelfLine;

  /**
   * Private, so bind is the only way to create an instance; it performs no checks of its own and
   * relies on bind having rejected every null before calling it.
   */
  private FragmentLeaderboardBinding(@NonNull FrameLayout rootView, @NonNull TextView correct1,
      @NonNull TextView correct2, @NonNull TextView correct3, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull TextView level,
      @NonNull TextView level1, @NonNull LinearLayout level1Layout, @NonNull TextView level2,
      @NonNull LinearLayout level2Layout, @NonNull TextView level3,
      @NonNull LinearLayout level3Layout, @NonNull LoadStateView loadStateView,
      @NonNull AppCompatImageView medal, @NonNull AppCompatImageView medal1,
      @NonNull AppCompatImageView medal2, @NonNull AppCompatImageView medal3,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull TextView primacy1, @NonNull TextView primacy2, @NonNull TextView primacy3,
      @NonNull RecyclerView recyclerView, @NonNull CircleImageView selfAvatar,
      @NonNull TextView selfCorrect, @NonNull LinearLayout selfCorrectLayout,
      @NonNull LinearLayout selfLayout, @NonNull TextView selfName, @NonNull TextView selfNonum,
      @NonNull TextView selfNum, @NonNull TextView selfPrimacy,
      @NonNull LinearLayout selfPrimacyLayout, @NonNull TextView selfTotal,
      @NonNull LinearLayout selfTotalLayout, @NonNull TextView total1, @NonNull TextView total2,
      @NonNull TextView total3, @NonNull View viewSelfLine) {
    this.root = rootView;
    this.correct1 = correct1;
    this.correct2 = correct2;
    this.correct3 = correct3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.level = level;
    this.level1 = level1;
    this.level1Layout = level1Layout;
    this.level2 = level2;
    this.level2Layout = level2Layout;
    this.level3 = level3;
    this.level3Layout = level3Layout;
    this.loadStateView = loadStateView;
    this.medal = medal;
    this.medal1 = medal1;
    this.medal2 = medal2;
    this.medal3 = medal3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.primacy1 = primacy1;
    this.primacy2 = primacy2;
    this.primacy3 = primacy3;
    this.recyclerView = recyclerView;
    this.selfAvatar = selfAvatar;
    this.selfCorrect = selfCorrect;
    this.selfCorrectLayout = selfCorrectLayout;
    this.selfLayout = selfLayout;
    this.selfName = selfName;
    this.selfNonum = selfNonum;
    this.selfNum = selfNum;
    this.selfPrimacy = selfPrimacy;
    this.selfPrimacyLayout = selfPrimacyLayout;
    this.selfTotal = selfTotal;
    this.selfTotalLayout = selfTotalLayout;
    this.total1 = total1;
    this.total2 = total2;
    this.total3 = total3;
    this.viewSelfLine = viewSelfLine;
  }

  /**
   * Returns the view that was handed to bind, narrowed to FrameLayout; after inflate without
   * attaching, this root has no parent yet and is the view to place or return as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes from the XML have no
   * parent to build layout params from; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case and attaches separately, so bind always
   * receives the layout's own root. parent may be null only when attachToParent is false; with
   * true and a null parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here, even without attaching, lets the inflater build layout params for the
    // root from its XML attributes; with attachToRoot true the call would return parent instead of
    // the root.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout holding all 40 ids below. Each lookup is typed by its
   * assignment, so a view found under the right id but not of the declared class fails with
   * ClassCastException on that line rather than with the missing-view error.
   */
  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if leader_board_image2 and
      // leader_board_total3 were both missing, the block stops at image2, the fourth check, and
      // total3 is never looked up.
      id = R.id.leader_board_correct1;
      TextView correct1 = rootView.findViewById(id);
      if (correct1 == null) {
        break missingId;
      }

      id = R.id.leader_board_correct2;
      TextView correct2 = rootView.findViewById(id);
      if (correct2 == null) {
        break missingId;
      }

      id = R.id.leader_board_correct3;
      TextView correct3 = rootView.findViewById(id);
      if (correct3 == null) {
        break missingId;
      }

      id = R.id.leader_board_image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.leader_board_image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.leader_board_image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.leader_board_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.leader_board_level1;
      TextView level1 = rootView.findViewById(id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.leader_board_level1_layout;
      LinearLayout level1Layout = rootView.findViewById(id);
      if (level1Layout == null) {
        break missingId;
      }

      id = R.id.leader_board_level2;
      TextView level2 = rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.leader_board_level2_layout;
      LinearLayout level2Layout = rootView.findViewById(id);
      if (level2Layout == null) {
        break missingId;
      }

      id = R.id.leader_board_level3;
      TextView level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.leader_board_level3_layout;
      LinearLayout level3Layout = rootView.findViewById(id);
      if (level3Layout == null) {
        break missingId;
      }

      id = R.id.leader_board_loadstateview;
      LoadStateView loadStateView = rootView.findViewById(id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.leader_board_medal;
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.leader_board_medal1;
      AppCompatImageView medal1 = rootView.findViewById(id);
      if (medal1 == null) {
        break missingId;
      }

      id = R.id.leader_board_medal2;
      AppCompatImageView medal2 = rootView.findViewById(id);
      if (medal2 == null) {
        break missingId;
      }

      id = R.id.leader_board_medal3;
      AppCompatImageView medal3 = rootView.findViewById(id);
      if (medal3 == null) {
        break missingId;
      }

      id = R.id.leader_board_name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.leader_board_name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.leader_board_name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.leader_board_primacy1;
      TextView primacy1 = rootView.findViewById(id);
      if (primacy1 == null) {
        break missingId;
      }

      id = R.id.leader_board_primacy2;
      TextView primacy2 = rootView.findViewById(id);
      if (primacy2 == null) {
        break missingId;
      }

      id = R.id.leader_board_primacy3;
      TextView primacy3 = rootView.findViewById(id);
      if (primacy3 == null) {
        break missingId;
      }

      id = R.id.leader_board_recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.leader_board_self_avatar;
      CircleImageView selfAvatar = rootView.findViewById(id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.leader_board_self_correct;
      TextView selfCorrect = rootView.findViewById(id);
      if (selfCorrect == null) {
        break missingId;
      }

      id = R.id.leader_board_self_correct_layout;
      LinearLayout selfCorrectLayout = rootView.findViewById(id);
      if (selfCorrectLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_self_layout;
      LinearLayout selfLayout = rootView.findViewById(id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_self_name;
      TextView selfName = rootView.findViewById(id);
      if (selfName == null) {
        break missingId;
      }

      id = R.id.leader_board_self_nonum;
      TextView selfNonum = rootView.findViewById(id);
      if (selfNonum == null) {
        break missingId;
      }

      id = R.id.leader_board_self_num;
      TextView selfNum = rootView.findViewById(id);
      if (selfNum == null) {
        break missingId;
      }

      id = R.id.leader_board_self_primacy;
      TextView selfPrimacy = rootView.findViewById(id);
      if (selfPrimacy == null) {
        break missingId;
      }

      id = R.id.leader_board_self_primacy_layout;
      LinearLayout selfPrimacyLayout = rootView.findViewById(id);
      if (selfPrimacyLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_self_total;
      TextView selfTotal = rootView.findViewById(id);
      if (selfTotal == null) {
        break missingId;
      }

      id = R.id.leader_board_self_total_layout;
      LinearLayout selfTotalLayout = rootView.findViewById(id);
      if (selfTotalLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_total1;
      TextView total1 = rootView.findViewById(id);
      if (total1 == null) {
        break missingId;
      }

      id = R.id.leader_board_total2;
      TextView total2 = rootView.findViewById(id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.leader_board_total3;
      TextView total3 = rootView.findViewById(id);
      if (total3 == null) {
        break missingId;
      }

      // Last of the 40 checks; reaching the return below means every lookup above found its view.
      id = R.id.view_self_line;
      View viewSelfLine = rootView.findViewById(id);
      if (viewSelfLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since many share the type
      // TextView and a swap would still compile but wire the wrong view to a field. The
      // FrameLayout cast is checked only here, after all lookups succeed.
      return new FragmentLeaderboardBinding((FrameLayout) rootView, correct1, correct2, correct3,
          image1, image2, image3, level, level1, level1Layout, level2, level2Layout, level3,
          level3Layout, loadStateView, medal, medal1, medal2, medal3, name1, name2, name3, primacy1,
          primacy2, primacy3, recyclerView, selfAvatar, selfCorrect, selfCorrectLayout, selfLayout,
          selfName, selfNonum, selfNum, selfPrimacy, selfPrimacyLayout, selfTotal, selfTotalLayout,
          total1, total2, total3, viewSelfLine);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor the inflate methods declare
    // it, and no half-built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
