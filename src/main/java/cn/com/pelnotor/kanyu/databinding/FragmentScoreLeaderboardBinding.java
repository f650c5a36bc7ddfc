/*
 * Gives typed access to the views of the fragment_score_leaderboard layout, either by inflating
 * that layout or by binding to a view tree that already exists. Both inflate overloads end in
 * bind, which looks up each required child ID in a fixed order beneath the given root. It stops at
 * the first ID that is absent and throws an exception naming it. When every lookup succeeds, bind
 * passes the views to the private constructor, which stores them in final fields, so a binding's
 * references never change after it is built.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.MyListView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

/**
 * Holds one reference per required view ID plus the root and nothing else: no mutable state, and
 * no reference to the inflater or to any parent the root was added to.
 */
public final class FragmentScoreLeaderboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it is given,
   * so it is the same object the caller passed to bind or the one inflate produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leaderTitleLayout;

  /**
   * The fields ending in 1, 2 and 3 form three parallel sets, each bound from the layout ID with
   * the same numeric suffix. For example, slot 2's avatar, correct, integral, level, medal, name
   * and primacy rights views all come from IDs ending in 2.
   */
  @NonNull
  public final RoundRectImageView leaderboardAvatar1;

  @NonNull
  public final RoundRectImageView leaderboardAvatar2;

  @NonNull
  public final RoundRectImageView leaderboardAvatar3;

  @NonNull
  public final LinearLayout leaderboardNotesLayout;

  @NonNull
  public final TextView leaderboardNotesTv;

  @NonNull
  public final TextView leaderboardUserCorrect1;

  @NonNull
  public final TextView leaderboardUserCorrect2;

  @NonNull
  public final TextView leaderboardUserCorrect3;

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
  public final TextView leaderboardUserPrimacyRights1;

  @NonNull
  public final TextView leaderboardUserPrimacyRights2;

  @NonNull
  public final TextView leaderboardUserPrimacyRights3;

  @NonNull
  public final LinearLayout otherCountLayout;

  @NonNull
  public final TextView totalCountTitle;

  /**
   * The userCenter, userIdentification and userScore fields are bound the same way as the
   * leaderboard ones, and bind treats none of them as optional, so a layout that lacks any of
   * these IDs cannot be bound at all.
   */
  @NonNull
  public final TextView userCenterIdentificationCorrectNumber;

  @NonNull
  public final TextView userCenterIdentificationFirstCorrect;

  @NonNull
  public final TextView userCenterIdentificationNumber;

  @NonNull
  public final TextView userCenterScoreLevel;

  @NonNull
  public final AppCompatImageView userCenterScoreMedal;

  @NonNull
  public final TextView userCenterScoreNumber;

  @NonNull
  public final RoundRectImageView userIdentificationCenterAvatar;

  @NonNull
  public final RelativeLayout userIdentificationLayout;

  @NonNull
  public final TextView userIdentificationLevel;

  @NonNull
  public final LinearLayout userIdentificationLevelLayout;

  @NonNull
  public final AppCompatImageView userIdentificationMedal;

  @NonNull
  public final TextView userIdentificationName;

  @NonNull
  public final RoundRectImageView userScoreCenterAvatar;

  @NonNull
  public final RelativeLayout userScoreLayout;

  @NonNull
  public final TextView userScoreName;

  /**
   * Private, so an instance can only be obtained through bind, directly or via inflate. It checks
   * nothing itself and relies on bind having already rejected every null view.
   */
  private FragmentScoreLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leaderTitleLayout, @NonNull RoundRectImageView leaderboardAvatar1,
      @NonNull RoundRectImageView leaderboardAvatar2, @NonNull RoundRectImageView leaderboardAvatar3,
      @NonNull LinearLayout leaderboardNotesLayout, @NonNull TextView leaderboardNotesTv,
      @NonNull TextView leaderboardUserCorrect1, @NonNull TextView leaderboardUserCorrect2,
      @NonNull TextView leaderboardUserCorrect3, @NonNull TextView leaderboardUserIntegral1,
      @NonNull TextView leaderboardUserIntegral2, @NonNull TextView leaderboardUserIntegral3,
      @NonNull TextView leaderboardUserLevel1, @NonNull TextView leaderboardUserLevel2,
      @NonNull TextView leaderboardUserLevel3, @NonNull MyListView leaderboardUserListview,
      @NonNull AppCompatImageView leaderboardUserMedal1,
      @NonNull AppCompatImageView leaderboardUserMedal2,
      @NonNull AppCompatImageView leaderboardUserMedal3, @NonNull TextView leaderboardUserName1,
      @NonNull TextView leaderboardUserName2, @NonNull TextView leaderboardUserName3,
      @NonNull TextView leaderboardUserPrimacyRights1,
      @NonNull TextView leaderboardUserPrimacyRights2,
      @NonNull TextView leaderboardUserPrimacyRights3, @NonNull LinearLayout otherCountLayout,
      @NonNull TextView totalCountTitle, @NonNull TextView userCenterIdentificationCorrectNumber,
      @NonNull TextView userCenterIdentificationFirstCorrect,
      @NonNull TextView userCenterIdentificationNumber, @NonNull TextView userCenterScoreLevel,
      @NonNull AppCompatImageView userCenterScoreMedal, @NonNull TextView userCenterScoreNumber,
      @NonNull RoundRectImageView userIdentificationCenterAvatar,
      @NonNull RelativeLayout userIdentificationLayout, @NonNull TextView userIdentificationLevel,
      @NonNull LinearLayout userIdentificationLevelLayout,
      @NonNull AppCompatImageView userIdentificationMedal,
      @NonNull TextView userIdentificationName,
      @NonNull RoundRectImageView userScoreCenterAvatar, @NonNull RelativeLayout userScoreLayout,
      @NonNull TextView userScoreName) {
    // Each argument is stored unchanged. The parameter order must match the argument order in the
    // call at the end of bind: many parameters share a type, so a swap would still compile and
    // silently bind the wrong view to a field.
    this.rootView = rootView;
    this.leaderTitleLayout = leaderTitleLayout;
    this.leaderboardAvatar1 = leaderboardAvatar1;
    this.leaderboardAvatar2 = leaderboardAvatar2;
    this.leaderboardAvatar3 = leaderboardAvatar3;
    this.leaderboardNotesLayout = leaderboardNotesLayout;
    this.leaderboardNotesTv = leaderboardNotesTv;
    this.leaderboardUserCorrect1 = leaderboardUserCorrect1;
    this.leaderboardUserCorrect2 = leaderboardUserCorrect2;
    this.leaderboardUserCorrect3 = leaderboardUserCorrect3;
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
    this.leaderboardUserPrimacyRights1 = leaderboardUserPrimacyRights1;
    this.leaderboardUserPrimacyRights2 = leaderboardUserPrimacyRights2;
    this.leaderboardUserPrimacyRights3 = leaderboardUserPrimacyRights3;
    this.otherCountLayout = otherCountLayout;
    this.totalCountTitle = totalCountTitle;
    this.userCenterIdentificationCorrectNumber = userCenterIdentificationCorrectNumber;
    this.userCenterIdentificationFirstCorrect = userCenterIdentificationFirstCorrect;
    this.userCenterIdentificationNumber = userCenterIdentificationNumber;
    this.userCenterScoreLevel = userCenterScoreLevel;
    this.userCenterScoreMedal = userCenterScoreMedal;
    this.userCenterScoreNumber = userCenterScoreNumber;
    this.userIdentificationCenterAvatar = userIdentificationCenterAvatar;
    this.userIdentificationLayout = userIdentificationLayout;
    this.userIdentificationLevel = userIdentificationLevel;
    this.userIdentificationLevelLayout = userIdentificationLevelLayout;
    this.userIdentificationMedal = userIdentificationMedal;
    this.userIdentificationName = userIdentificationName;
    this.userScoreCenterAvatar = userScoreCenterAvatar;
    this.userScoreLayout = userScoreLayout;
    this.userScoreName = userScoreName;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the layout_
   * attributes on the layout's root are not turned into layout parameters, so whoever later adds
   * the root to a container supplies them.
   */
  @NonNull
  public static FragmentScoreLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. Passing true with a null parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentScoreLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated view when asked to attach, and bind needs the layout's own root. Passing the
    // parent still lets its layout parameters be applied to that root.
    View root = inflater.inflate(R.layout.fragment_score_leaderboard, parent, false);
    // Adding the root by hand after inflation keeps the binding rooted at the inflated view while
    // still placing that view as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required ID surfaces here as the exception thrown by bind. If attachToParent was
    // true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every ID checked below somewhere in its tree, and
   * findViewById also matches rootView itself. Example: if only leaderboard_avatar2 is absent, the
   * checks for leader_title_layout and leaderboard_avatar1 pass, id then holds
   * R.id.leaderboard_avatar2, the null result breaks out of the block, and the exception message
   * ends with id/leaderboard_avatar2.
   */
  @NonNull
  public static FragmentScoreLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried; it is set before each findViewById, so after a break
    // it still names the view that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit. Only a complete pass reaches the
    // return inside it, so the code after the block runs only when some view is missing.
    missingId: {
      // Lookups run in the same order as the field declarations, which is alphabetical by field
      // name. When several IDs are missing, only the first one in this order is reported.
      id = R.id.leader_title_layout;
      LinearLayout leaderTitleLayout = rootView.findViewById(id);
      if (leaderTitleLayout == null) {
        break missingId;
      }

      // Numbered views are checked kind by kind across the three slots (all avatars, then all
      // corrects, and so on), not slot by slot. A slot missing several views is therefore reported
      // by whichever of its kinds is checked first.
      id = R.id.leaderboard_avatar1;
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

      id = R.id.leaderboard_user_correct1;
      TextView leaderboardUserCorrect1 = rootView.findViewById(id);
      if (leaderboardUserCorrect1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_correct2;
      TextView leaderboardUserCorrect2 = rootView.findViewById(id);
      if (leaderboardUserCorrect2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_correct3;
      TextView leaderboardUserCorrect3 = rootView.findViewById(id);
      if (leaderboardUserCorrect3 == null) {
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

      // If a view found at an ID is not of the declared type, the assignment fails with a
      // ClassCastException rather than the missing-ID exception. This holds for every typed lookup
      // here, including this one, which requires a MyListView or a subclass.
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

      id = R.id.leaderboard_user_primacy_rights1;
      TextView leaderboardUserPrimacyRights1 = rootView.findViewById(id);
      if (leaderboardUserPrimacyRights1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_primacy_rights2;
      TextView leaderboardUserPrimacyRights2 = rootView.findViewById(id);
      if (leaderboardUserPrimacyRights2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_primacy_rights3;
      TextView leaderboardUserPrimacyRights3 = rootView.findViewById(id);
      if (leaderboardUserPrimacyRights3 == null) {
        break missingId;
      }

      id = R.id.other_count_layout;
      LinearLayout otherCountLayout = rootView.findViewById(id);
      if (otherCountLayout == null) {
        break missingId;
      }

      id = R.id.total_count_title;
      TextView totalCountTitle = rootView.findViewById(id);
      if (totalCountTitle == null) {
        break missingId;
      }

      id = R.id.user_center_identification_correct_number;
      TextView userCenterIdentificationCorrectNumber = rootView.findViewById(id);
      if (userCenterIdentificationCorrectNumber == null) {
        break missingId;
      }

      id = R.id.user_center_identification_first_correct;
      TextView userCenterIdentificationFirstCorrect = rootView.findViewById(id);
      if (userCenterIdentificationFirstCorrect == null) {
        break missingId;
      }

      id = R.id.user_center_identification_number;
      TextView userCenterIdentificationNumber = rootView.findViewById(id);
      if (userCenterIdentificationNumber == null) {
        break missingId;
      }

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

      id = R.id.user_identification_center_avatar;
      RoundRectImageView userIdentificationCenterAvatar = rootView.findViewById(id);
      if (userIdentificationCenterAvatar == null) {
        break missingId;
      }

      id = R.id.user_identification_layout;
      RelativeLayout userIdentificationLayout = rootView.findViewById(id);
      if (userIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.user_identification_level;
      TextView userIdentificationLevel = rootView.findViewById(id);
      if (userIdentificationLevel == null) {
        break missingId;
      }

      id = R.id.user_identification_level_layout;
      LinearLayout userIdentificationLevelLayout = rootView.findViewById(id);
      if (userIdentificationLevelLayout == null) {
        break missingId;
      }

      id = R.id.user_identification_medal;
      AppCompatImageView userIdentificationMedal = rootView.findViewById(id);
      if (userIdentificationMedal == null) {
        break missingId;
      }

      id = R.id.user_identification_name;
      TextView userIdentificationName = rootView.findViewById(id);
      if (userIdentificationName == null) {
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

      // This is the last of forty-two required lookups; reaching the return below means all of
      // them found a view.
      id = R.id.user_score_name;
      TextView userScoreName = rootView.findViewById(id);
      if (userScoreName == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it comes after all the lookups. A root
      // that is not a LinearLayout is therefore reported as a ClassCastException only once every
      // child ID has been found.
      return new FragmentScoreLeaderboardBinding((LinearLayout) rootView, leaderTitleLayout,
          leaderboardAvatar1, leaderboardAvatar2, leaderboardAvatar3, leaderboardNotesLayout,
          leaderboardNotesTv, leaderboardUserCorrect1, leaderboardUserCorrect2,
          leaderboardUserCorrect3, leaderboardUserIntegral1, leaderboardUserIntegral2,
          leaderboardUserIntegral3, leaderboardUserLevel1, leaderboardUserLevel2,
          leaderboardUserLevel3, leaderboardUserListview, leaderboardUserMedal1,
          leaderboardUserMedal2, leaderboardUserMedal3, leaderboardUserName1, leaderboardUserName2,
          leaderboardUserName3, leaderboardUserPrimacyRights1, leaderboardUserPrimacyRights2,
          leaderboardUserPrimacyRights3, otherCountLayout, totalCountTitle,
          userCenterIdentificationCorrectNumber, userCenterIdentificationFirstCorrect,
          userCenterIdentificationNumber, userCenterScoreLevel, userCenterScoreMedal,
          userCenterScoreNumber, userIdentificationCenterAvatar, userIdentificationLayout,
          userIdentificationLevel, userIdentificationLevelLayout, userIdentificationMedal,
          userIdentificationName, userScoreCenterAvatar, userScoreLayout, userScoreName);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its full
    // resource name of the form package:id/entry, so the message names the layout ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException and its message are the only failure signal for a missing view:
    // nothing is returned and no partial binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
