/*
 * Binds the views of the activity_find layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout and passes its root to bind. bind
 * finds each of the 28 required views by id, stops at the first one that is absent, and hands the
 * full set to the private constructor. getRoot returns the RelativeLayout the tree hangs from.
 * Instances come only from these static factories, and no field changes after construction.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityFindBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed RelativeLayout because bind casts the root to
   * that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of the view found at af_line, not a raw View, so the included
   * layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutSpaceLineBinding afLine;

  /**
   * Filled from id commont_app_rcy, whose name does not follow the field name, so renaming that id
   * in the layout means changing bind as well.
   */
  @NonNull
  public final RecyclerView appRecycler;

  @NonNull
  public final TextView findArtGallery;

  @NonNull
  public final TextView findBaike;

  @NonNull
  public final TextView findGameReact;

  @NonNull
  public final TextView findHuabangzhu;

  @NonNull
  public final TextView findJd;

  @NonNull
  public final RelativeLayout findMingPian;

  @NonNull
  public final ImageView findMingPianImg;

  @NonNull
  public final TextView findMingPianTxt;

  @NonNull
  public final TextView findZhibaojia;

  /**
   * Typed as plain View because bind does no cast for this id, nor for line and testServerIp; any
   * view class in the layout satisfies them, but callers get only View methods.
   */
  @NonNull
  public final View huaBangZhuOrZhiBaoJiao;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView iconBaike;

  @NonNull
  public final ImageView iconZhibaojia;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFindHuabangzhu;

  @NonNull
  public final LinearLayout llFindZhibaojia;

  @NonNull
  public final TextView recommendAppTitle;

  @NonNull
  public final RelativeLayout rlFindArtGallery;

  @NonNull
  public final RelativeLayout rlFindBaike;

  @NonNull
  public final RelativeLayout rlFindGameReact;

  @NonNull
  public final RelativeLayout rlFindJd;

  @NonNull
  public final View testServerIp;

  @NonNull
  public final TextView tvTitle;

  private ActivityFindBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSpaceLineBinding afLine, @NonNull RecyclerView appRecycler,
      @NonNull TextView findArtGallery, @NonNull TextView findBaike,
      @NonNull TextView findGameReact, @NonNull TextView findHuabangzhu,
      @NonNull TextView findJd, @NonNull RelativeLayout findMingPian,
      @NonNull ImageView findMingPianImg, @NonNull TextView findMingPianTxt,
      @NonNull TextView findZhibaojia, @NonNull View huaBangZhuOrZhiBaoJiao,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull ImageView iconBaike, @NonNull ImageView iconZhibaojia,
      @NonNull View line, @NonNull LinearLayout llFindHuabangzhu,
      @NonNull LinearLayout llFindZhibaojia, @NonNull TextView recommendAppTitle,
      @NonNull RelativeLayout rlFindArtGallery, @NonNull RelativeLayout rlFindBaike,
      @NonNull RelativeLayout rlFindGameReact, @NonNull RelativeLayout rlFindJd,
      @NonNull View testServerIp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.afLine = afLine;
    this.appRecycler = appRecycler;
    this.findArtGallery = findArtGallery;
    this.findBaike = findBaike;
    this.findGameReact = findGameReact;
    this.findHuabangzhu = findHuabangzhu;
    this.findJd = findJd;
    this.findMingPian = findMingPian;
    this.findMingPianImg = findMingPianImg;
    this.findMingPianTxt = findMingPianTxt;
    this.findZhibaojia = findZhibaojia;
    this.huaBangZhuOrZhiBaoJiao = huaBangZhuOrZhiBaoJiao;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.iconBaike = iconBaike;
    this.iconZhibaojia = iconZhibaojia;
    this.line = line;
    this.llFindHuabangzhu = llFindHuabangzhu;
    this.llFindZhibaojia = llFindZhibaojia;
    this.recommendAppTitle = recommendAppTitle;
    this.rlFindArtGallery = rlFindArtGallery;
    this.rlFindBaike = rlFindBaike;
    this.rlFindGameReact = rlFindGameReact;
    this.rlFindJd = rlFindJd;
    this.testServerIp = testServerIp;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attachToParent true
   * requires a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and reports only the first that is missing; a found view of
   * the wrong class, or a root that is not a RelativeLayout, fails with ClassCastException at its
   * cast instead.
   */
  @NonNull
  public static ActivityFindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every break jumps past the return to the throw below; the block itself can only end by
    // returning, so reaching the throw always means a lookup came back null.
    missingId: {
      id = R.id.af_line;
      View afLine = rootView.findViewById(id);
      if (afLine == null) {
        break missingId;
      }
      // The found view is passed to LayoutSpaceLineBinding.bind, so the included layout's views
      // are resolved here, before the remaining lookups run.
      LayoutSpaceLineBinding binding_afLine = LayoutSpaceLineBinding.bind(afLine);

      id = R.id.commont_app_rcy;
      RecyclerView appRecycler = (RecyclerView) rootView.findViewById(id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.find_art_gallery;
      TextView findArtGallery = (TextView) rootView.findViewById(id);
      if (findArtGallery == null) {
        break missingId;
      }

      id = R.id.find_baike;
      TextView findBaike = (TextView) rootView.findViewById(id);
      if (findBaike == null) {
        break missingId;
      }

      id = R.id.find_game_react;
      TextView findGameReact = (TextView) rootView.findViewById(id);
      if (findGameReact == null) {
        break missingId;
      }

      id = R.id.find_huabangzhu;
      TextView findHuabangzhu = (TextView) rootView.findViewById(id);
      if (findHuabangzhu == null) {
        break missingId;
      }

      id = R.id.find_jd;
      TextView findJd = (TextView) rootView.findViewById(id);
      if (findJd == null) {
        break missingId;
      }

      id = R.id.find_ming_pian;
      RelativeLayout findMingPian = (RelativeLayout) rootView.findViewById(id);
      if (findMingPian == null) {
        break missingId;
      }

      id = R.id.find_ming_pian_img;
      ImageView findMingPianImg = (ImageView) rootView.findViewById(id);
      if (findMingPianImg == null) {
        break missingId;
      }

      id = R.id.find_ming_pian_txt;
      TextView findMingPianTxt = (TextView) rootView.findViewById(id);
      if (findMingPianTxt == null) {
        break missingId;
      }

      id = R.id.find_zhibaojia;
      TextView findZhibaojia = (TextView) rootView.findViewById(id);
      if (findZhibaojia == null) {
        break missingId;
      }

      id = R.id.hua_bang_zhu_or_zhi_bao_jiao;
      View huaBangZhuOrZhiBaoJiao = rootView.findViewById(id);
      if (huaBangZhuOrZhiBaoJiao == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = (ImageView) rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = (ImageView) rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = (ImageView) rootView.findViewById(id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = (ImageView) rootView.findViewById(id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon_baike;
      ImageView iconBaike = (ImageView) rootView.findViewById(id);
      if (iconBaike == null) {
        break missingId;
      }

      id = R.id.icon_zhibaojia;
      ImageView iconZhibaojia = (ImageView) rootView.findViewById(id);
      if (iconZhibaojia == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_find_huabangzhu;
      LinearLayout llFindHuabangzhu = (LinearLayout) rootView.findViewById(id);
      if (llFindHuabangzhu == null) {
        break missingId;
      }

      id = R.id.ll_find_zhibaojia;
      LinearLayout llFindZhibaojia = (LinearLayout) rootView.findViewById(id);
      if (llFindZhibaojia == null) {
        break missingId;
      }

      id = R.id.recommend_app_title;
      TextView recommendAppTitle = (TextView) rootView.findViewById(id);
      if (recommendAppTitle == null) {
        break missingId;
      }

      id = R.id.rl_find_art_gallery;
      RelativeLayout rlFindArtGallery = (RelativeLayout) rootView.findViewById(id);
      if (rlFindArtGallery == null) {
        break missingId;
      }

      id = R.id.rl_find_baike;
      RelativeLayout rlFindBaike = (RelativeLayout) rootView.findViewById(id);
      if (rlFindBaike == null) {
        break missingId;
      }

      id = R.id.rl_find_game_react;
      RelativeLayout rlFindGameReact = (RelativeLayout) rootView.findViewById(id);
      if (rlFindGameReact == null) {
        break missingId;
      }

      id = R.id.rl_find_jd;
      RelativeLayout rlFindJd = (RelativeLayout) rootView.findViewById(id);
      if (rlFindJd == null) {
        break missingId;
      }

      id = R.id.test_server_ip;
      View testServerIp = rootView.findViewById(id);
      if (testServerIp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFindBinding((RelativeLayout) rootView, binding_afLine, appRecycler,
          findArtGallery, findBaike, findGameReact, findHuabangzhu, findJd, findMingPian,
          findMingPianImg, findMingPianTxt, findZhibaojia, huaBangZhuOrZhiBaoJiao, icon4, icon5,
          icon6, icon7, iconBaike, iconZhibaojia, line, llFindHuabangzhu, llFindZhibaojia,
          recommendAppTitle, rlFindArtGallery, rlFindBaike, rlFindGameReact, rlFindJd,
          testServerIp, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name; if find_jd is
    // absent, the lookups through find_huabangzhu succeed, id holds R.id.find_jd, and the message
    // ends with ":id/find_jd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
