/*
 * Inflates or wraps the fragment_score_leaderboard2 layout and resolves 27 views from it by id,
 * holding each in a public final field so callers can reach them without repeated lookups. Both
 * inflate overloads produce the view tree and end in bind, which is the only code here that calls
 * the private constructor. bind checks every id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. The views form three
 * numbered sets of avatar, name, level, integral and medal, plus a list view, a notes area and a
 * separate block of user score views, and an instance never changes these references once built.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.MyListView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class FragmentScoreLeaderboard2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it is given to this type, so a layout with
   * any other root class fails in bind with ClassCastException and never reaches the constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is non-null after a successful bind, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final RoundRectImageView leaderboardAvatar1;

  @NonNull
  public final RoundRectImageView leaderboardAvatar2;

  @NonNull
  public final RoundRectImageView leaderboardAvatar3;

  @NonNull
  public final LinearLayout leaderboardLayout;

  @NonNull
  public final LinearLayout leaderboardNotesLayout;

  @NonNull
  public final TextView leaderboardNotesTv;

  @NonNull
  public final TextView leaderboardUserIntegral1;

  @NonNull
  public final TextView leaderboardUserIntegral2;

  @NonNull
  public final TextView leaderboardUserIntegral3;

  @NonNull
  public final TextView leaderboardUserLevel1;

  @NonNull
  public final TextView leaderboardUserLevel2;

  @NonNull
  public final TextView leaderboardUserLevel3;

  @NonNull
  public final MyListView leaderboardUserListview;

  @NonNull
  public final AppCompatImageView leaderboardUserMedal1;

  @NonNull
  public final AppCompatImageView leaderboardUserMedal2;

  @NonNull
  public final AppCompatImageView leaderboardUserMedal3;

  @NonNull
  public final TextView leaderboardUserName1;

  @NonNull
  public final TextView leaderboardUserName2;

  @NonNull
  public final TextView leaderboardUserName3;

  @NonNull
  public final TextView userCenterScoreLevel;

  @NonNull
  public final AppCompatImageView userCenterScoreMedal;

  @NonNull
  public final TextView userCenterScoreNumber;

  @NonNull
  public final TextView userCenterScoreRanking;

  @NonNull
  public final TextView userCenterSpeciesCount;

  @NonNull
  public final RoundRectImageView userScoreCenterAvatar;

  @NonNull
  public final RelativeLayout userScoreLayout;

  @NonNull
  public final TextView userScoreName;

  /**
   * Stores references only and performs no checks, so the non-null guarantee rests on bind being
   * the sole caller shown.
   */
  private FragmentScoreLeaderboard2Binding(@NonNull NestedScrollView rootView,
      @NonNull RoundRectImageView leaderboardAvatar1, @NonNull RoundRectImageView leaderboardAvatar2,
      @NonNull RoundRectImageView leaderboardAvatar3, @NonNull LinearLayout leaderboardLayout,
      @NonNull LinearLayout leaderboardNotesLayout, @NonNull TextView leaderboardNotesTv,
      @NonNull TextView leaderboardUserIntegral1, @NonNull TextView leaderboardUserIntegral2,
      @NonNull TextView leaderboardUserIntegral3, @NonNull TextView leaderboardUserLevel1,
      @NonNull TextView leaderboardUserLevel2, @NonNull TextView leaderboardUserLevel3,
      @NonNull MyListView leaderboardUserListview, @NonNull AppCompatImageView leaderboardUserMedal1,
      @NonNull AppCompatImageView leaderboardUserMedal2,
      @NonNull AppCompatImageView leaderboardUserMedal3, @NonNull TextView leaderboardUserName1,
      @NonNull TextView leaderboardUserName2, @NonNull TextView leaderboardUserName3,
      @NonNull TextView userCenterScoreLevel, @NonNull AppCompatImageView userCenterScoreMedal,
      @NonNull TextView userCenterScoreNumber, @NonNull TextView userCenterScoreRanking,
      @NonNull TextView userCenterSpeciesCount, @NonNull RoundRectImageView userScoreCenterAvatar,
      @NonNull RelativeLayout userScoreLayout, @NonNull TextView userScoreName) {
    this.rootView = rootView;
    this.leaderboardAvatar1 = leaderboardAvatar1;
    this.leaderboardAvatar2 = leaderboardAvatar2;
    this.leaderboardAvatar3 = leaderboardAvatar3;
    this.leaderboardLayout = leaderboardLayout;
    this.leaderboardNotesLayout = leaderboardNotesLayout;
    this.leaderboardNotesTv = leaderboardNotesTv;
    this.leaderboardUserIntegral1 = leaderboardUserIntegral1;
    this.leaderboardUserIntegral2 = leaderboardUserIntegral2;
    this.leaderboardUserIntegral3 = leaderboardUserIntegral3;
    this.leaderboardUserLevel1 = leaderboardUserLevel1;
    this.leaderboardUserLevel2 = leaderboardUserLevel2;
    this.leaderboardUserLevel3 = leaderboardUserLevel3;
    this.leaderboardUserListview = leaderboardUserListview;
    this.leaderboardUserMedal1 = leaderboardUserMedal1;
    this.leaderboardUserMedal2 = leaderboardUserMedal2;
    this.leaderboardUserMedal3 = leaderboardUserMedal3;
    this.leaderboardUserName1 = leaderboardUserName1;
    this.leaderboardUserName2 = leaderboardUserName2;
    this.leaderboardUserName3 = leaderboardUserName3;
    this.userCenterScoreLevel = userCenterScoreLevel;
    this.userCenterScoreMedal = userCenterScoreMedal;
    this.userCenterScoreNumber = userCenterScoreNumber;
    this.userCenterScoreRanking = userCenterScoreRanking;
    this.userCenterSpeciesCount = userCenterSpeciesCount;
    this.userScoreCenterAvatar = userScoreCenterAvatar;
    this.userScoreLayout = userScoreLayout;
    this.userScoreName = userScoreName;
  }

  /**
   * Returns the same NestedScrollView on every call, narrowed from the View declared by
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes,
   * so the view takes default params from whatever container it is later added to.
   */
  @NonNull
  public static FragmentScoreLeaderboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreLeaderboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards; the parent still lets
    // LayoutInflater build LayoutParams of the parent's type, whereas passing true would make
    // inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_score_leaderboard2, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view still throws even though the root
    // has already been attached to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate; findViewById searches
   * the view itself and all its descendants, so each id may sit at any depth under the root.
   */
  @NonNull
  public static FragmentScoreLeaderboard2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below;
    // control reaches the constructor call only when all 27 lookups succeed.
    missingId: {
      // Lookup order decides which id the message names: if leaderboard_avatar1 and
      // leaderboard_avatar2 are found but leaderboard_avatar3 is absent, the break there leaves id
      // equal to R.id.leaderboard_avatar3, and none of the later lookups run.
      id = R.id.leaderboard_avatar1;
      // The result is assigned to a typed local, so a view that has this id but an incompatible
      // class throws ClassCastException here instead of being reported as missing.
      RoundRectImageView leaderboardAvatar1 = rootView.findViewById(id);
      if (leaderboardAvatar1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_avatar2;
      RoundRectImageView leaderboardAvatar2 = rootView.findViewById(id);
      if (leaderboardAvatar2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_avatar3;
      RoundRectImageView leaderboardAvatar3 = rootView.findViewById(id);
      if (leaderboardAvatar3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_layout;
      LinearLayout leaderboardLayout = rootView.findViewById(id);
      if (leaderboardLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_notes_layout;
      LinearLayout leaderboardNotesLayout = rootView.findViewById(id);
      if (leaderboardNotesLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_notes_tv;
      TextView leaderboardNotesTv = rootView.findViewById(id);
      if (leaderboardNotesTv == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral1;
      TextView leaderboardUserIntegral1 = rootView.findViewById(id);
      if (leaderboardUserIntegral1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral2;
      TextView leaderboardUserIntegral2 = rootView.findViewById(id);
      if (leaderboardUserIntegral2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral3;
      TextView leaderboardUserIntegral3 = rootView.findViewById(id);
      if (leaderboardUserIntegral3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_level1;
      TextView leaderboardUserLevel1 = rootView.findViewById(id);
      if (leaderboardUserLevel1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_level2;
      TextView leaderboardUserLevel2 = rootView.findViewById(id);
      if (leaderboardUserLevel2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_level3;
      TextView leaderboardUserLevel3 = rootView.findViewById(id);
      if (leaderboardUserLevel3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_listview;
      MyListView leaderboardUserListview = rootView.findViewById(id);
      if (leaderboardUserListview == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_medal1;
      AppCompatImageView leaderboardUserMedal1 = rootView.findViewById(id);
      if (leaderboardUserMedal1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_medal2;
      AppCompatImageView leaderboardUserMedal2 = rootView.findViewById(id);
      if (leaderboardUserMedal2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_medal3;
      AppCompatImageView leaderboardUserMedal3 = rootView.findViewById(id);
      if (leaderboardUserMedal3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name1;
      TextView leaderboardUserName1 = rootView.findViewById(id);
      if (leaderboardUserName1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name2;
      TextView leaderboardUserName2 = rootView.findViewById(id);
      if (leaderboardUserName2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name3;
      TextView leaderboardUserName3 = rootView.findViewById(id);
      if (leaderboardUserName3 == null) {
        break missingId;
      }

      // The user score block from here to userScoreName follows the same all-or-nothing rule, so a
      // layout without it cannot be bound even though the numbered sets are present.
      id = R.id.user_center_score_level;
      TextView userCenterScoreLevel = rootView.findViewById(id);
      if (userCenterScoreLevel == null) {
        break missingId;
      }

      id = R.id.user_center_score_medal;
      AppCompatImageView userCenterScoreMedal = rootView.findViewById(id);
      if (userCenterScoreMedal == null) {
        break missingId;
      }

      id = R.id.user_center_score_number;
      TextView userCenterScoreNumber = rootView.findViewById(id);
      if (userCenterScoreNumber == null) {
        break missingId;
      }

      id = R.id.user_center_score_ranking;
      TextView userCenterScoreRanking = rootView.findViewById(id);
      if (userCenterScoreRanking == null) {
        break missingId;
      }

      id = R.id.user_center_species_count;
      TextView userCenterSpeciesCount = rootView.findViewById(id);
      if (userCenterSpeciesCount == null) {
        break missingId;
      }

      id = R.id.user_score_center_avatar;
      RoundRectImageView userScoreCenterAvatar = rootView.findViewById(id);
      if (userScoreCenterAvatar == null) {
        break missingId;
      }

      id = R.id.user_score_layout;
      RelativeLayout userScoreLayout = rootView.findViewById(id);
      if (userScoreLayout == null) {
        break missingId;
      }

      id = R.id.user_score_name;
      TextView userScoreName = rootView.findViewById(id);
      if (userScoreName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // NestedScrollView fails with ClassCastException rather than with the missing-view message.
      return new FragmentScoreLeaderboard2Binding((NestedScrollView) rootView, leaderboardAvatar1,
          leaderboardAvatar2, leaderboardAvatar3, leaderboardLayout, leaderboardNotesLayout,
          leaderboardNotesTv, leaderboardUserIntegral1, leaderboardUserIntegral2,
          leaderboardUserIntegral3, leaderboardUserLevel1, leaderboardUserLevel2,
          leaderboardUserLevel3, leaderboardUserListview, leaderboardUserMedal1,
          leaderboardUserMedal2, leaderboardUserMedal3, leaderboardUserName1, leaderboardUserName2,
          leaderboardUserName3, userCenterScoreLevel, userCenterScoreMedal, userCenterScoreNumber,
          userCenterScoreRanking, userCenterSpeciesCount, userScoreCenterAvatar, userScoreLayout,
          userScoreName);
    }
    // getResourceName gives the full "package:type/entry" form. A missing leaderboard_avatar1, for
    // example, is reported as "cn.com.pelnotor.kanyu:id/leaderboard_avatar1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: callers either get a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
