/*
 * Binds the classification_detail_layout tree, whose root is a LinearLayout. The tree holds an app
 * bar with a collapsing toolbar, a nested scroll area of text, image, label and list views, and an
 * included bottom_select section. Both inflate overloads inflate the layout and route the root
 * through bind. bind looks up every required child in a fixed order and wraps the included section
 * in its own BottomSelectBinding. It builds the instance only when every lookup succeeds and
 * otherwise throws, naming the first id it could not find. Callers then read the public fields
 * directly and use getRoot to place the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CollapsibleLinearLayout;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.label.TreeLabelView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ClassificationDetailLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id activity_diary_topic_poster_two_share_image, not from an id matching this
   * field's name, so search by that id when changing the layout.
   */
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This field holds a nested binding object, not a View. It is built from the view with id
   * bottom_select, so its children are reached through this object's own fields.
   */
  @NonNull
  public final BottomSelectBinding bottomSelect;

  @NonNull
  public final TextView classCommentCount;

  @NonNull
  public final LinearLayout classCommentCountContainer;

  @NonNull
  public final TextView classSeeCount;

  @NonNull
  public final TextView classVoteCount;

  @NonNull
  public final LinearLayout classVoteCountContainer;

  @NonNull
  public final TextView classificationAdd;

  @NonNull
  public final LinearLayout classificationAddLayout;

  @NonNull
  public final TextView classificationCompare;

  @NonNull
  public final TextView classificationCount;

  @NonNull
  public final PhotosWidget classificationModeImage;

  /**
   * Filled from the id collapsing, whose name differs from this field's name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView detailAlias;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final CollapsibleLinearLayout detailDescriptionLayout;

  @NonNull
  public final TextView detailLtname;

  @NonNull
  public final TextView detailModify;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final RecyclerView detailRv;

  @NonNull
  public final TextView detailSubClassification;

  @NonNull
  public final LinearLayout detailSwitch;

  @NonNull
  public final AppCompatImageView detailSwitchIv;

  @NonNull
  public final TextView detailSwitchTv;

  @NonNull
  public final TreeLabelView detailTreeLabel;

  @NonNull
  public final RecyclerView editUserRv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final AppCompatImageView modifyBt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final LinearLayout serialWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBlack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private and is called only from bind after every lookup has returned
   * non-null. That guarantees each NonNull field is set, including the nested bottomSelect
   * binding.
   */
  private ClassificationDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareImage, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomLayout, @NonNull BottomSelectBinding bottomSelect,
      @NonNull TextView classCommentCount, @NonNull LinearLayout classCommentCountContainer,
      @NonNull TextView classSeeCount, @NonNull TextView classVoteCount,
      @NonNull LinearLayout classVoteCountContainer, @NonNull TextView classificationAdd,
      @NonNull LinearLayout classificationAddLayout, @NonNull TextView classificationCompare,
      @NonNull TextView classificationCount, @NonNull PhotosWidget classificationModeImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView detailAlias,
      @NonNull TextView detailDescription, @NonNull CollapsibleLinearLayout detailDescriptionLayout,
      @NonNull TextView detailLtname, @NonNull TextView detailModify, @NonNull TextView detailName,
      @NonNull RecyclerView detailRv, @NonNull TextView detailSubClassification,
      @NonNull LinearLayout detailSwitch, @NonNull AppCompatImageView detailSwitchIv,
      @NonNull TextView detailSwitchTv, @NonNull TreeLabelView detailTreeLabel,
      @NonNull RecyclerView editUserRv, @NonNull ImageView ivImage, @NonNull LikeButton likeButton,
      @NonNull AppCompatImageView modifyBt, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView serialNumber, @NonNull LinearLayout serialWrapper, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBlack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.bottomSelect = bottomSelect;
    this.classCommentCount = classCommentCount;
    this.classCommentCountContainer = classCommentCountContainer;
    this.classSeeCount = classSeeCount;
    this.classVoteCount = classVoteCount;
    this.classVoteCountContainer = classVoteCountContainer;
    this.classificationAdd = classificationAdd;
    this.classificationAddLayout = classificationAddLayout;
    this.classificationCompare = classificationCompare;
    this.classificationCount = classificationCount;
    this.classificationModeImage = classificationModeImage;
    this.collapsingToolbar = collapsingToolbar;
    this.detailAlias = detailAlias;
    this.detailDescription = detailDescription;
    this.detailDescriptionLayout = detailDescriptionLayout;
    this.detailLtname = detailLtname;
    this.detailModify = detailModify;
    this.detailName = detailName;
    this.detailRv = detailRv;
    this.detailSubClassification = detailSubClassification;
    this.detailSwitch = detailSwitch;
    this.detailSwitchIv = detailSwitchIv;
    this.detailSwitchTv = detailSwitchTv;
    this.detailTreeLabel = detailTreeLabel;
    this.editUserRv = editUserRv;
    this.ivImage = ivImage;
    this.likeButton = likeButton;
    this.modifyBt = modifyBt;
    this.nestedScrollView = nestedScrollView;
    this.serialNumber = serialNumber;
    this.serialWrapper = serialWrapper;
    this.toolbar = toolbar;
    this.toolbarBlack = toolbarBlack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the returned root is
   * detached and has no container layout parameters.
   */
  @NonNull
  public static ClassificationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so that its layout parameters can be resolved, but the
   * inflater is never told to attach. The root is added manually only when attachToParent is true,
   * and in that case parent must be non-null. Either way, the root goes through bind, so a layout
   * missing any required id fails here.
   */
  @NonNull
  public static ClassificationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classification_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationDetailLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once control breaks out of the labelled block, it still
    // holds the id that returned null. The lookups run in alphabetical order of id name, and that
    // order decides which missing id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.activity_diary_topic_poster_two_share_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The included section is fetched as a plain View with no cast, because its own binding, not
      // this method, works out its children.
      id = R.id.bottom_select;
      View bottomSelect = rootView.findViewById(id);
      if (bottomSelect == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, and it is this binding
      // that is passed to the constructor in place of the raw view.
      BottomSelectBinding bottomSelectBinding = BottomSelectBinding.bind(bottomSelect);

      id = R.id.class_comment_count;
      TextView classCommentCount = (TextView) rootView.findViewById(id);
      if (classCommentCount == null) {
        break missingId;
      }

      id = R.id.class_comment_count_container;
      LinearLayout classCommentCountContainer = (LinearLayout) rootView.findViewById(id);
      if (classCommentCountContainer == null) {
        break missingId;
      }

      id = R.id.class_see_count;
      TextView classSeeCount = (TextView) rootView.findViewById(id);
      if (classSeeCount == null) {
        break missingId;
      }

      id = R.id.class_vote_count;
      TextView classVoteCount = (TextView) rootView.findViewById(id);
      if (classVoteCount == null) {
        break missingId;
      }

      id = R.id.class_vote_count_container;
      LinearLayout classVoteCountContainer = (LinearLayout) rootView.findViewById(id);
      if (classVoteCountContainer == null) {
        break missingId;
      }

      id = R.id.classification_add;
      TextView classificationAdd = (TextView) rootView.findViewById(id);
      if (classificationAdd == null) {
        break missingId;
      }

      id = R.id.classification_add_layout;
      LinearLayout classificationAddLayout = (LinearLayout) rootView.findViewById(id);
      if (classificationAddLayout == null) {
        break missingId;
      }

      id = R.id.classification_compare;
      TextView classificationCompare = (TextView) rootView.findViewById(id);
      if (classificationCompare == null) {
        break missingId;
      }

      id = R.id.classification_count;
      TextView classificationCount = (TextView) rootView.findViewById(id);
      if (classificationCount == null) {
        break missingId;
      }

      id = R.id.classification_mode_image;
      PhotosWidget classificationModeImage = (PhotosWidget) rootView.findViewById(id);
      if (classificationModeImage == null) {
        break missingId;
      }

      // Looked up by the id collapsing, and the cast requires that view to be a
      // CollapsingToolbarLayout or a ClassCastException follows.
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_alias;
      TextView detailAlias = (TextView) rootView.findViewById(id);
      if (detailAlias == null) {
        break missingId;
      }

      id = R.id.detail_description;
      TextView detailDescription = (TextView) rootView.findViewById(id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_description_layout;
      CollapsibleLinearLayout detailDescriptionLayout = (CollapsibleLinearLayout) rootView.findViewById(id);
      if (detailDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.detail_ltname;
      TextView detailLtname = (TextView) rootView.findViewById(id);
      if (detailLtname == null) {
        break missingId;
      }

      id = R.id.detail_modify;
      TextView detailModify = (TextView) rootView.findViewById(id);
      if (detailModify == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView detailName = (TextView) rootView.findViewById(id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.detail_rv;
      RecyclerView detailRv = (RecyclerView) rootView.findViewById(id);
      if (detailRv == null) {
        break missingId;
      }

      id = R.id.detail_sub_classification;
      TextView detailSubClassification = (TextView) rootView.findViewById(id);
      if (detailSubClassification == null) {
        break missingId;
      }

      id = R.id.detail_switch;
      LinearLayout detailSwitch = (LinearLayout) rootView.findViewById(id);
      if (detailSwitch == null) {
        break missingId;
      }

      id = R.id.detail_switch_iv;
      AppCompatImageView detailSwitchIv = (AppCompatImageView) rootView.findViewById(id);
      if (detailSwitchIv == null) {
        break missingId;
      }

      id = R.id.detail_switch_tv;
      TextView detailSwitchTv = (TextView) rootView.findViewById(id);
      if (detailSwitchTv == null) {
        break missingId;
      }

      id = R.id.detail_tree_label;
      TreeLabelView detailTreeLabel = (TreeLabelView) rootView.findViewById(id);
      if (detailTreeLabel == null) {
        break missingId;
      }

      id = R.id.edit_user_rv;
      RecyclerView editUserRv = (RecyclerView) rootView.findViewById(id);
      if (editUserRv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.modify_bt;
      AppCompatImageView modifyBt = (AppCompatImageView) rootView.findViewById(id);
      if (modifyBt == null) {
        break missingId;
      }

      // This id is mixed case, nested_scrollView, unlike the snake_case ids around it, so it must
      // be written exactly that way in the layout.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = (TextView) rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.serial_wrapper;
      LinearLayout serialWrapper = (LinearLayout) rootView.findViewById(id);
      if (serialWrapper == null) {
        break missingId;
      }

      // toolbar, toolbar_black and toolbar_title are three separate ids looked up in that order;
      // the first is cast to the appcompat Toolbar, the second to AppCompatImageView and the third
      // to TextView.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_black;
      AppCompatImageView toolbarBlack = (AppCompatImageView) rootView.findViewById(id);
      if (toolbarBlack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out. The root cast to LinearLayout
      // throws ClassCastException if bind was given a view of another type.
      return new ClassificationDetailLayoutBinding((LinearLayout) rootView, shareImage, appBar,
          bottomLayout, bottomSelectBinding, classCommentCount, classCommentCountContainer,
          classSeeCount, classVoteCount, classVoteCountContainer, classificationAdd,
          classificationAddLayout, classificationCompare, classificationCount,
          classificationModeImage, collapsingToolbar, detailAlias, detailDescription,
          detailDescriptionLayout, detailLtname, detailModify, detailName, detailRv,
          detailSubClassification, detailSwitch, detailSwitchIv, detailSwitchTv, detailTreeLabel,
          editUserRv, ivImage, likeButton, modifyBt, nestedScrollView, serialNumber, serialWrapper,
          toolbar, toolbarBlack, toolbarTitle);
    }
    // getResourceName turns the saved numeric id into its full resource name. For example, a
    // layout lacking like_button makes the message end with that entry's name, while lookups
    // before it have already succeeded and any after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
