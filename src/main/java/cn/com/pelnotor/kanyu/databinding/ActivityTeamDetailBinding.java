/*
 * Holds typed references to the views of the activity_team_detail layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twenty-five child views by id in a fixed order and passes them, with
 * the root cast to LinearLayout, to the private constructor. The constructor is called only from
 * bind, so every public field is non-null once a binding exists. If any required id is absent,
 * bind throws a NullPointerException naming the first missing id rather than returning a partial
 * binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.CollapsibleLinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityMenuImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CollapsibleLinearLayout detailDescriptionLayout;

  @NonNull
  public final TextView detailDetail;

  @NonNull
  public final LinearLayout detailSwitch;

  @NonNull
  public final AppCompatImageView detailSwitchIv;

  @NonNull
  public final TextView detailSwitchTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout teamBottomLayout;

  @NonNull
  public final TextView teamLocation;

  @NonNull
  public final LinearLayout teamLocationLayout;

  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamPublish;

  @NonNull
  public final XTabLayout teamTablayout;

  @NonNull
  public final CircleImageView teamUserAvatar;

  @NonNull
  public final TextView teamUserCount;

  @NonNull
  public final TextView teamUserLevel;

  @NonNull
  public final AppCompatImageView teamUserMedal;

  @NonNull
  public final TextView teamUserName;

  @NonNull
  public final ViewPager2 teamVp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBlack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee of every field rests on bind having rejected nulls first.
   */
  private ActivityTeamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityMenuImage, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull CollapsibleLinearLayout detailDescriptionLayout, @NonNull TextView detailDetail,
      @NonNull LinearLayout detailSwitch, @NonNull AppCompatImageView detailSwitchIv,
      @NonNull TextView detailSwitchTv, @NonNull ImageView image,
      @NonNull LinearLayout teamBottomLayout, @NonNull TextView teamLocation,
      @NonNull LinearLayout teamLocationLayout, @NonNull AppCompatImageView teamLogo,
      @NonNull TextView teamName, @NonNull ImageView teamPublish,
      @NonNull XTabLayout teamTablayout, @NonNull CircleImageView teamUserAvatar,
      @NonNull TextView teamUserCount, @NonNull TextView teamUserLevel,
      @NonNull AppCompatImageView teamUserMedal, @NonNull TextView teamUserName,
      @NonNull ViewPager2 teamVp, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBlack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityMenuImage = activityMenuImage;
    this.appBar = appBar;
    this.collapsing = collapsing;
    this.detailDescriptionLayout = detailDescriptionLayout;
    this.detailDetail = detailDetail;
    this.detailSwitch = detailSwitch;
    this.detailSwitchIv = detailSwitchIv;
    this.detailSwitchTv = detailSwitchTv;
    this.image = image;
    this.teamBottomLayout = teamBottomLayout;
    this.teamLocation = teamLocation;
    this.teamLocationLayout = teamLocationLayout;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamPublish = teamPublish;
    this.teamTablayout = teamTablayout;
    this.teamUserAvatar = teamUserAvatar;
    this.teamUserCount = teamUserCount;
    this.teamUserLevel = teamUserLevel;
    this.teamUserMedal = teamUserMedal;
    this.teamUserName = teamUserName;
    this.teamVp = teamVp;
    this.toolbar = toolbar;
    this.toolbarBlack = toolbarBlack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout rather than the plain View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached;
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the return value as the inflated
    // root. With attachToRoot true, LayoutInflater would return the parent instead, and bind would
    // then search and cast the wrong view. The parent is still passed so the root's layout params
    // come from it.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into the shared id variable before calling findViewById, so after a
   * break out of the labelled block, id holds exactly the id that came back null. Lookups run in a
   * fixed order and stop at the first miss; later views are never searched. Example: if every view
   * exists but team_vp, all checks through team_user_name pass, id is set to R.id.team_vp, that
   * lookup returns null, and the error names team_vp. findViewById searches rootView and its
   * descendants.
   */
  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_menu_image;
      ImageView activityMenuImage = rootView.findViewById(id);
      if (activityMenuImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.detail_description_layout;
      CollapsibleLinearLayout detailDescriptionLayout = rootView.findViewById(id);
      if (detailDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.detail_detail;
      TextView detailDetail = rootView.findViewById(id);
      if (detailDetail == null) {
        break missingId;
      }

      id = R.id.detail_switch;
      LinearLayout detailSwitch = rootView.findViewById(id);
      if (detailSwitch == null) {
        break missingId;
      }

      id = R.id.detail_switch_iv;
      AppCompatImageView detailSwitchIv = rootView.findViewById(id);
      if (detailSwitchIv == null) {
        break missingId;
      }

      id = R.id.detail_switch_tv;
      TextView detailSwitchTv = rootView.findViewById(id);
      if (detailSwitchTv == null) {
        break missingId;
      }

      // The field is named image but is found under the iv_image id, the one place in this class
      // where field and id names differ; renaming the id in the layout means updating this line.
      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.team_bottom_layout;
      LinearLayout teamBottomLayout = rootView.findViewById(id);
      if (teamBottomLayout == null) {
        break missingId;
      }

      id = R.id.team_location;
      TextView teamLocation = rootView.findViewById(id);
      if (teamLocation == null) {
        break missingId;
      }

      id = R.id.team_location_layout;
      LinearLayout teamLocationLayout = rootView.findViewById(id);
      if (teamLocationLayout == null) {
        break missingId;
      }

      id = R.id.team_logo;
      AppCompatImageView teamLogo = rootView.findViewById(id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_publish;
      ImageView teamPublish = rootView.findViewById(id);
      if (teamPublish == null) {
        break missingId;
      }

      id = R.id.team_tablayout;
      XTabLayout teamTablayout = rootView.findViewById(id);
      if (teamTablayout == null) {
        break missingId;
      }

      id = R.id.team_user_avatar;
      CircleImageView teamUserAvatar = rootView.findViewById(id);
      if (teamUserAvatar == null) {
        break missingId;
      }

      id = R.id.team_user_count;
      TextView teamUserCount = rootView.findViewById(id);
      if (teamUserCount == null) {
        break missingId;
      }

      id = R.id.team_user_level;
      TextView teamUserLevel = rootView.findViewById(id);
      if (teamUserLevel == null) {
        break missingId;
      }

      id = R.id.team_user_medal;
      AppCompatImageView teamUserMedal = rootView.findViewById(id);
      if (teamUserMedal == null) {
        break missingId;
      }

      id = R.id.team_user_name;
      TextView teamUserName = rootView.findViewById(id);
      if (teamUserName == null) {
        break missingId;
      }

      id = R.id.team_vp;
      ViewPager2 teamVp = rootView.findViewById(id);
      if (teamVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_black;
      AppCompatImageView toolbarBlack = rootView.findViewById(id);
      if (toolbarBlack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. Arguments must follow the
      // constructor's parameter order. Many share a type, such as the TextViews, so a swap would
      // still compile but bind the wrong views. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityTeamDetailBinding((LinearLayout) rootView, activityMenuImage, appBar,
          collapsing, detailDescriptionLayout, detailDetail, detailSwitch, detailSwitchIv,
          detailSwitchTv, image, teamBottomLayout, teamLocation, teamLocationLayout, teamLogo,
          teamName, teamPublish, teamTablayout, teamUserAvatar, teamUserCount, teamUserLevel,
          teamUserMedal, teamUserName, teamVp, toolbar, toolbarBlack, toolbarTitle);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message names a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the exception marks a disagreement between the layout
    // and the views this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
