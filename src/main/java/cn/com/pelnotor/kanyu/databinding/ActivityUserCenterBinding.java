/*
 * Binds the activity_user_center layout, rooted at a NestedScrollView, to thirty-two child views
 * found by id. These are image and text views, three detail containers, an XTabLayout and a
 * MyViewPager. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * id in field order, casts the view, and calls the private constructor only once every view is
 * found. The first missing id ends bind with a NullPointerException carrying its resource name;
 * the tab layout and view pager are only stored side by side, and nothing here connects them.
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
import cn.com.pelnotor.kanyu.widget.MyViewPager;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * The scrolling root is not looked up by id like the children; it is reached only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Sixteen fields come in image/text pairs sharing a prefix (baike, ditu, jianding, leibie,
   * mouren, qunzu, xinzeng, yuantu), and each pair is looked up image first, then text.
   */
  @NonNull
  public final AppCompatImageView baikeIv;

  @NonNull
  public final TextView baikeTv;

  @NonNull
  public final AppCompatImageView dituIv;

  @NonNull
  public final TextView dituTv;

  @NonNull
  public final AppCompatImageView jiandingIv;

  @NonNull
  public final TextView jiandingTv;

  @NonNull
  public final AppCompatImageView leibieIv;

  @NonNull
  public final TextView leibieTv;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the ids, which
   * is why unrelated views like this one sit between the pairs.
   */
  @NonNull
  public final TextView medalPrivilegeMore;

  @NonNull
  public final AppCompatImageView mourenIv;

  @NonNull
  public final TextView mourenTv;

  @NonNull
  public final AppCompatImageView qunzuIv;

  @NonNull
  public final TextView qunzuTv;

  @NonNull
  public final TextView scorePrivilegeMore;

  /**
   * Coin block: this RelativeLayout container, then an image label and a number text, looked up in
   * that order.
   */
  @NonNull
  public final RelativeLayout userCenterCoinDetails;

  @NonNull
  public final AppCompatImageView userCenterCoinLabel;

  @NonNull
  public final TextView userCenterCoinNumber;

  /**
   * Medal block: this RelativeLayout container, then a label image, a name text and a number text.
   */
  @NonNull
  public final RelativeLayout userCenterMedalDetails;

  @NonNull
  public final AppCompatImageView userCenterMedalLabel;

  @NonNull
  public final TextView userCenterMedalName;

  @NonNull
  public final TextView userCenterMedalNumber;

  /**
   * Unlike the coin and medal containers, this one is a LinearLayout, so code handling the three
   * containers together must use a shared supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout userCenterScoreDetails;

  /**
   * In this block the image field is ...Image and ...Label is a TextView, while in the coin and
   * medal blocks the ...Label field is the image.
   */
  @NonNull
  public final AppCompatImageView userCenterScoreImage;

  @NonNull
  public final TextView userCenterScoreLabel;

  @NonNull
  public final TextView userCenterScoreNumber;

  @NonNull
  public final AppCompatImageView userCenterShut;

  /**
   * Comes from the com.androidkun.xtablayout library; its id user_center_tabLayout is mixed-case,
   * and references to it must keep that spelling.
   */
  @NonNull
  public final XTabLayout userCenterTabLayout;

  /**
   * The binding only stores this pager; it does not attach it to the tab layout above.
   */
  @NonNull
  public final MyViewPager userCenterViewpage;

  @NonNull
  public final AppCompatImageView xinzengIv;

  @NonNull
  public final TextView xinzengTv;

  @NonNull
  public final AppCompatImageView yuantuIv;

  @NonNull
  public final TextView yuantuTv;

  /**
   * bind passes 33 arguments positionally, and many neighbours share a type, such as baikeTv and
   * dituTv; a swapped argument would still compile but bind the wrong view.
   */
  private ActivityUserCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView baikeIv, @NonNull TextView baikeTv,
      @NonNull AppCompatImageView dituIv, @NonNull TextView dituTv,
      @NonNull AppCompatImageView jiandingIv, @NonNull TextView jiandingTv,
      @NonNull AppCompatImageView leibieIv, @NonNull TextView leibieTv,
      @NonNull TextView medalPrivilegeMore, @NonNull AppCompatImageView mourenIv,
      @NonNull TextView mourenTv, @NonNull AppCompatImageView qunzuIv, @NonNull TextView qunzuTv,
      @NonNull TextView scorePrivilegeMore, @NonNull RelativeLayout userCenterCoinDetails,
      @NonNull AppCompatImageView userCenterCoinLabel, @NonNull TextView userCenterCoinNumber,
      @NonNull RelativeLayout userCenterMedalDetails, @NonNull AppCompatImageView userCenterMedalLabel,
      @NonNull TextView userCenterMedalName, @NonNull TextView userCenterMedalNumber,
      @NonNull LinearLayout userCenterScoreDetails, @NonNull AppCompatImageView userCenterScoreImage,
      @NonNull TextView userCenterScoreLabel, @NonNull TextView userCenterScoreNumber,
      @NonNull AppCompatImageView userCenterShut, @NonNull XTabLayout userCenterTabLayout,
      @NonNull MyViewPager userCenterViewpage, @NonNull AppCompatImageView xinzengIv,
      @NonNull TextView xinzengTv, @NonNull AppCompatImageView yuantuIv,
      @NonNull TextView yuantuTv) {
    this.rootView = rootView;
    this.baikeIv = baikeIv;
    this.baikeTv = baikeTv;
    this.dituIv = dituIv;
    this.dituTv = dituTv;
    this.jiandingIv = jiandingIv;
    this.jiandingTv = jiandingTv;
    this.leibieIv = leibieIv;
    this.leibieTv = leibieTv;
    this.medalPrivilegeMore = medalPrivilegeMore;
    this.mourenIv = mourenIv;
    this.mourenTv = mourenTv;
    this.qunzuIv = qunzuIv;
    this.qunzuTv = qunzuTv;
    this.scorePrivilegeMore = scorePrivilegeMore;
    this.userCenterCoinDetails = userCenterCoinDetails;
    this.userCenterCoinLabel = userCenterCoinLabel;
    this.userCenterCoinNumber = userCenterCoinNumber;
    this.userCenterMedalDetails = userCenterMedalDetails;
    this.userCenterMedalLabel = userCenterMedalLabel;
    this.userCenterMedalName = userCenterMedalName;
    this.userCenterMedalNumber = userCenterMedalNumber;
    this.userCenterScoreDetails = userCenterScoreDetails;
    this.userCenterScoreImage = userCenterScoreImage;
    this.userCenterScoreLabel = userCenterScoreLabel;
    this.userCenterScoreNumber = userCenterScoreNumber;
    this.userCenterShut = userCenterShut;
    this.userCenterTabLayout = userCenterTabLayout;
    this.userCenterViewpage = userCenterViewpage;
    this.xinzengIv = xinzengIv;
    this.xinzengTv = xinzengTv;
    this.yuantuIv = yuantuIv;
    this.yuantuTv = yuantuTv;
  }

  /**
   * Returns the root as NestedScrollView, which is narrower than the View required by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that parent, if given, only supplies layout params, then adds the root
   * when attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With 32 lookups, order decides the report: if user_center_shut and yuantu_tv were both
    // absent, only user_center_shut is named, and yuantu_tv surfaces on the next run. A null
    // rootView fails at the first findViewById.
    missingId: {
      id = R.id.baike_iv;
      // findViewById searches the whole subtree; a view of another class under this id throws
      // ClassCastException here, not the missing-view exception.
      AppCompatImageView baikeIv = (AppCompatImageView) rootView.findViewById(id);
      if (baikeIv == null) {
        break missingId;
      }

      id = R.id.baike_tv;
      TextView baikeTv = (TextView) rootView.findViewById(id);
      if (baikeTv == null) {
        break missingId;
      }

      id = R.id.ditu_iv;
      AppCompatImageView dituIv = (AppCompatImageView) rootView.findViewById(id);
      if (dituIv == null) {
        break missingId;
      }

      id = R.id.ditu_tv;
      TextView dituTv = (TextView) rootView.findViewById(id);
      if (dituTv == null) {
        break missingId;
      }

      id = R.id.jianding_iv;
      AppCompatImageView jiandingIv = (AppCompatImageView) rootView.findViewById(id);
      if (jiandingIv == null) {
        break missingId;
      }

      id = R.id.jianding_tv;
      TextView jiandingTv = (TextView) rootView.findViewById(id);
      if (jiandingTv == null) {
        break missingId;
      }

      id = R.id.leibie_iv;
      AppCompatImageView leibieIv = (AppCompatImageView) rootView.findViewById(id);
      if (leibieIv == null) {
        break missingId;
      }

      id = R.id.leibie_tv;
      TextView leibieTv = (TextView) rootView.findViewById(id);
      if (leibieTv == null) {
        break missingId;
      }

      id = R.id.medal_privilege_more;
      TextView medalPrivilegeMore = (TextView) rootView.findViewById(id);
      if (medalPrivilegeMore == null) {
        break missingId;
      }

      id = R.id.mouren_iv;
      AppCompatImageView mourenIv = (AppCompatImageView) rootView.findViewById(id);
      if (mourenIv == null) {
        break missingId;
      }

      id = R.id.mouren_tv;
      TextView mourenTv = (TextView) rootView.findViewById(id);
      if (mourenTv == null) {
        break missingId;
      }

      id = R.id.qunzu_iv;
      AppCompatImageView qunzuIv = (AppCompatImageView) rootView.findViewById(id);
      if (qunzuIv == null) {
        break missingId;
      }

      id = R.id.qunzu_tv;
      TextView qunzuTv = (TextView) rootView.findViewById(id);
      if (qunzuTv == null) {
        break missingId;
      }

      id = R.id.score_privilege_more;
      TextView scorePrivilegeMore = (TextView) rootView.findViewById(id);
      if (scorePrivilegeMore == null) {
        break missingId;
      }

      id = R.id.user_center_coin_details;
      RelativeLayout userCenterCoinDetails = (RelativeLayout) rootView.findViewById(id);
      if (userCenterCoinDetails == null) {
        break missingId;
      }

      id = R.id.user_center_coin_label;
      AppCompatImageView userCenterCoinLabel = (AppCompatImageView) rootView.findViewById(id);
      if (userCenterCoinLabel == null) {
        break missingId;
      }

      id = R.id.user_center_coin_number;
      TextView userCenterCoinNumber = (TextView) rootView.findViewById(id);
      if (userCenterCoinNumber == null) {
        break missingId;
      }

      id = R.id.user_center_medal_details;
      RelativeLayout userCenterMedalDetails = (RelativeLayout) rootView.findViewById(id);
      if (userCenterMedalDetails == null) {
        break missingId;
      }

      id = R.id.user_center_medal_label;
      AppCompatImageView userCenterMedalLabel = (AppCompatImageView) rootView.findViewById(id);
      if (userCenterMedalLabel == null) {
        break missingId;
      }

      id = R.id.user_center_medal_name;
      TextView userCenterMedalName = (TextView) rootView.findViewById(id);
      if (userCenterMedalName == null) {
        break missingId;
      }

      id = R.id.user_center_medal_number;
      TextView userCenterMedalNumber = (TextView) rootView.findViewById(id);
      if (userCenterMedalNumber == null) {
        break missingId;
      }

      id = R.id.user_center_score_details;
      LinearLayout userCenterScoreDetails = (LinearLayout) rootView.findViewById(id);
      if (userCenterScoreDetails == null) {
        break missingId;
      }

      id = R.id.user_center_score_image;
      AppCompatImageView userCenterScoreImage = (AppCompatImageView) rootView.findViewById(id);
      if (userCenterScoreImage == null) {
        break missingId;
      }

      id = R.id.user_center_score_label;
      TextView userCenterScoreLabel = (TextView) rootView.findViewById(id);
      if (userCenterScoreLabel == null) {
        break missingId;
      }

      id = R.id.user_center_score_number;
      TextView userCenterScoreNumber = (TextView) rootView.findViewById(id);
      if (userCenterScoreNumber == null) {
        break missingId;
      }

      id = R.id.user_center_shut;
      AppCompatImageView userCenterShut = (AppCompatImageView) rootView.findViewById(id);
      if (userCenterShut == null) {
        break missingId;
      }

      id = R.id.user_center_tabLayout;
      // The layout must declare XTabLayout or a subclass at this id, otherwise this cast throws
      // ClassCastException.
      XTabLayout userCenterTabLayout = (XTabLayout) rootView.findViewById(id);
      if (userCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.user_center_viewpage;
      // Likewise, any view at this id that is not a MyViewPager or a subclass throws
      // ClassCastException.
      MyViewPager userCenterViewpage = (MyViewPager) rootView.findViewById(id);
      if (userCenterViewpage == null) {
        break missingId;
      }

      id = R.id.xinzeng_iv;
      AppCompatImageView xinzengIv = (AppCompatImageView) rootView.findViewById(id);
      if (xinzengIv == null) {
        break missingId;
      }

      id = R.id.xinzeng_tv;
      TextView xinzengTv = (TextView) rootView.findViewById(id);
      if (xinzengTv == null) {
        break missingId;
      }

      id = R.id.yuantu_iv;
      AppCompatImageView yuantuIv = (AppCompatImageView) rootView.findViewById(id);
      if (yuantuIv == null) {
        break missingId;
      }

      id = R.id.yuantu_tv;
      TextView yuantuTv = (TextView) rootView.findViewById(id);
      if (yuantuTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all 32 lookups succeed, so missing
      // children are reported before a wrong root class.
      return new ActivityUserCenterBinding((NestedScrollView) rootView, baikeIv, baikeTv, dituIv,
          dituTv, jiandingIv, jiandingTv, leibieIv, leibieTv, medalPrivilegeMore, mourenIv,
          mourenTv, qunzuIv, qunzuTv, scorePrivilegeMore, userCenterCoinDetails,
          userCenterCoinLabel, userCenterCoinNumber, userCenterMedalDetails, userCenterMedalLabel,
          userCenterMedalName, userCenterMedalNumber, userCenterScoreDetails, userCenterScoreImage,
          userCenterScoreLabel, userCenterScoreNumber, userCenterShut, userCenterTabLayout,
          userCenterViewpage, xinzengIv, xinzengTv, yuantuIv, yuantuTv);
    }
    // getResourceName converts the id into its full package:type/entry name for the message, using
    // the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
