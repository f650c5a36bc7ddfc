/*
 * Binds the views of the fragment_mine layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind looks up twenty-four required children in a fixed order and either builds the binding or
 * throws with the name of the first id it could not find. The constructor is private, so bind is
 * the only way to get an instance, and every field is set once there.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as plain View, so bind accepts any view class under cd_information; callers must cast it
   * to use subclass methods.
   */
  @NonNull
  public final View cdInformation;

  @NonNull
  public final FrameLayout mineBottomFl;

  @NonNull
  public final LinearLayout mineFragmentCollectionLy;

  @NonNull
  public final LinearLayout mineFragmentContributeLy;

  @NonNull
  public final LinearLayout mineFragmentEnterpriseLy;

  /**
   * Declared as the app's RoundRectImageView; the assignment in bind throws ClassCastException if
   * the layout puts another view class under this id.
   */
  @NonNull
  public final RoundRectImageView mineFragmentHeadImage;

  @NonNull
  public final LinearLayout mineFragmentShiBieLy;

  @NonNull
  public final TextView mineFragmentUserAddress;

  /**
   * A LinearLayout, while the neighbouring ids ending in _num and _tv are TextViews; each id must
   * hold a view of its declared type or a subclass of it.
   */
  @NonNull
  public final LinearLayout mineFragmentUserAttention;

  @NonNull
  public final TextView mineFragmentUserAttentionNum;

  @NonNull
  public final TextView mineFragmentUserAttentionTv;

  @NonNull
  public final LinearLayout mineFragmentUserFenSiLy;

  @NonNull
  public final TextView mineFragmentUserFenSiNum;

  @NonNull
  public final TextView mineFragmentUserName;

  @NonNull
  public final ImageView mineFragmentUserSex;

  @NonNull
  public final TextView mineFragmentUserSignature;

  @NonNull
  public final LinearLayout mineFragmentWikiLy;

  @NonNull
  public final LinearLayout mineMyDynamicTypeLy;

  @NonNull
  public final TextView mineMyDynamicTypeTv;

  @NonNull
  public final ImageView mineTopNotify;

  @NonNull
  public final ImageView mineTopSetting;

  @NonNull
  public final LinearLayout myActivityTypeLy;

  /**
   * Holds a CollapsingToolbarLayout; its lookup is the last one in bind.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Takes the views in the same order bind finds them. Only bind calls it, after all twenty-four
   * lookups returned non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull View cdInformation, @NonNull FrameLayout mineBottomFl,
      @NonNull LinearLayout mineFragmentCollectionLy,
      @NonNull LinearLayout mineFragmentContributeLy,
      @NonNull LinearLayout mineFragmentEnterpriseLy,
      @NonNull RoundRectImageView mineFragmentHeadImage,
      @NonNull LinearLayout mineFragmentShiBieLy, @NonNull TextView mineFragmentUserAddress,
      @NonNull LinearLayout mineFragmentUserAttention,
      @NonNull TextView mineFragmentUserAttentionNum,
      @NonNull TextView mineFragmentUserAttentionTv,
      @NonNull LinearLayout mineFragmentUserFenSiLy, @NonNull TextView mineFragmentUserFenSiNum,
      @NonNull TextView mineFragmentUserName, @NonNull ImageView mineFragmentUserSex,
      @NonNull TextView mineFragmentUserSignature, @NonNull LinearLayout mineFragmentWikiLy,
      @NonNull LinearLayout mineMyDynamicTypeLy, @NonNull TextView mineMyDynamicTypeTv,
      @NonNull ImageView mineTopNotify, @NonNull ImageView mineTopSetting,
      @NonNull LinearLayout myActivityTypeLy, @NonNull CollapsingToolbarLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cdInformation = cdInformation;
    this.mineBottomFl = mineBottomFl;
    this.mineFragmentCollectionLy = mineFragmentCollectionLy;
    this.mineFragmentContributeLy = mineFragmentContributeLy;
    this.mineFragmentEnterpriseLy = mineFragmentEnterpriseLy;
    this.mineFragmentHeadImage = mineFragmentHeadImage;
    this.mineFragmentShiBieLy = mineFragmentShiBieLy;
    this.mineFragmentUserAddress = mineFragmentUserAddress;
    this.mineFragmentUserAttention = mineFragmentUserAttention;
    this.mineFragmentUserAttentionNum = mineFragmentUserAttentionNum;
    this.mineFragmentUserAttentionTv = mineFragmentUserAttentionTv;
    this.mineFragmentUserFenSiLy = mineFragmentUserFenSiLy;
    this.mineFragmentUserFenSiNum = mineFragmentUserFenSiNum;
    this.mineFragmentUserName = mineFragmentUserName;
    this.mineFragmentUserSex = mineFragmentUserSex;
    this.mineFragmentUserSignature = mineFragmentUserSignature;
    this.mineFragmentWikiLy = mineFragmentWikiLy;
    this.mineMyDynamicTypeLy = mineMyDynamicTypeLy;
    this.mineMyDynamicTypeTv = mineMyDynamicTypeTv;
    this.mineTopNotify = mineTopNotify;
    this.mineTopSetting = mineTopSetting;
    this.myActivityTypeLy = myActivityTypeLy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes stay unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent still supplies the
    // root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the value set
    // just before the failed lookup. For example, if appbar and cd_information are found but
    // mine_bottom_fl is not, the third check breaks and id is R.id.mine_bottom_fl.
    missingId: {
      // Lookups run in alphabetical id order, matching the field order, so when several views are
      // missing only the alphabetically first is reported.
      id = R.id.appbar;
      // The lookup repeats the R.id constant instead of reading id; both must name the same view,
      // or the error message would report a different id than the one that is missing.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cd_information;
      View cdInformation = rootView.findViewById(R.id.cd_information);
      if (cdInformation == null) {
        break missingId;
      }

      id = R.id.mine_bottom_fl;
      FrameLayout mineBottomFl = rootView.findViewById(R.id.mine_bottom_fl);
      if (mineBottomFl == null) {
        break missingId;
      }

      id = R.id.mine_fragment_collection_ly;
      LinearLayout mineFragmentCollectionLy = rootView.findViewById(R.id.mine_fragment_collection_ly);
      if (mineFragmentCollectionLy == null) {
        break missingId;
      }

      id = R.id.mine_fragment_contribute_ly;
      LinearLayout mineFragmentContributeLy = rootView.findViewById(R.id.mine_fragment_contribute_ly);
      if (mineFragmentContributeLy == null) {
        break missingId;
      }

      id = R.id.mine_fragment_enterprise_ly;
      LinearLayout mineFragmentEnterpriseLy = rootView.findViewById(R.id.mine_fragment_enterprise_ly);
      if (mineFragmentEnterpriseLy == null) {
        break missingId;
      }

      id = R.id.mine_fragment_head_image;
      RoundRectImageView mineFragmentHeadImage = rootView.findViewById(R.id.mine_fragment_head_image);
      if (mineFragmentHeadImage == null) {
        break missingId;
      }

      id = R.id.mine_fragment_shi_bie_ly;
      LinearLayout mineFragmentShiBieLy = rootView.findViewById(R.id.mine_fragment_shi_bie_ly);
      if (mineFragmentShiBieLy == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_address;
      TextView mineFragmentUserAddress = rootView.findViewById(R.id.mine_fragment_user_address);
      if (mineFragmentUserAddress == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_attention;
      // A null result here means no view with this id exists under rootView; a view of the wrong
      // class fails earlier, at the assignment, with ClassCastException rather than a break.
      LinearLayout mineFragmentUserAttention = rootView.findViewById(R.id.mine_fragment_user_attention);
      if (mineFragmentUserAttention == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_attention_num;
      TextView mineFragmentUserAttentionNum = rootView.findViewById(R.id.mine_fragment_user_attention_num);
      if (mineFragmentUserAttentionNum == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_attention_tv;
      TextView mineFragmentUserAttentionTv = rootView.findViewById(R.id.mine_fragment_user_attention_tv);
      if (mineFragmentUserAttentionTv == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_fen_si_ly;
      LinearLayout mineFragmentUserFenSiLy = rootView.findViewById(R.id.mine_fragment_user_fen_si_ly);
      if (mineFragmentUserFenSiLy == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_fen_si_num;
      TextView mineFragmentUserFenSiNum = rootView.findViewById(R.id.mine_fragment_user_fen_si_num);
      if (mineFragmentUserFenSiNum == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_name;
      TextView mineFragmentUserName = rootView.findViewById(R.id.mine_fragment_user_name);
      if (mineFragmentUserName == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_sex;
      ImageView mineFragmentUserSex = rootView.findViewById(R.id.mine_fragment_user_sex);
      if (mineFragmentUserSex == null) {
        break missingId;
      }

      id = R.id.mine_fragment_user_signature;
      TextView mineFragmentUserSignature = rootView.findViewById(R.id.mine_fragment_user_signature);
      if (mineFragmentUserSignature == null) {
        break missingId;
      }

      id = R.id.mine_fragment_wiki_ly;
      LinearLayout mineFragmentWikiLy = rootView.findViewById(R.id.mine_fragment_wiki_ly);
      if (mineFragmentWikiLy == null) {
        break missingId;
      }

      id = R.id.mine_my_dynamic_type_ly;
      LinearLayout mineMyDynamicTypeLy = rootView.findViewById(R.id.mine_my_dynamic_type_ly);
      if (mineMyDynamicTypeLy == null) {
        break missingId;
      }

      id = R.id.mine_my_dynamic_type_tv;
      TextView mineMyDynamicTypeTv = rootView.findViewById(R.id.mine_my_dynamic_type_tv);
      if (mineMyDynamicTypeTv == null) {
        break missingId;
      }

      id = R.id.mine_top_notify;
      ImageView mineTopNotify = rootView.findViewById(R.id.mine_top_notify);
      if (mineTopNotify == null) {
        break missingId;
      }

      id = R.id.mine_top_setting;
      ImageView mineTopSetting = rootView.findViewById(R.id.mine_top_setting);
      if (mineTopSetting == null) {
        break missingId;
      }

      id = R.id.my_activity_type_ly;
      LinearLayout myActivityTypeLy = rootView.findViewById(R.id.my_activity_type_ly);
      if (myActivityTypeLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last check; passing it means every required view exists.
      CollapsingToolbarLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type,
      // such as the LinearLayouts and TextViews, so a swap would still compile but would bind
      // views to the wrong fields.
      return new FragmentMineBinding((LinearLayout) rootView, appbar, cdInformation, mineBottomFl,
          mineFragmentCollectionLy, mineFragmentContributeLy, mineFragmentEnterpriseLy,
          mineFragmentHeadImage, mineFragmentShiBieLy, mineFragmentUserAddress,
          mineFragmentUserAttention, mineFragmentUserAttentionNum, mineFragmentUserAttentionTv,
          mineFragmentUserFenSiLy, mineFragmentUserFenSiNum, mineFragmentUserName,
          mineFragmentUserSex, mineFragmentUserSignature, mineFragmentWikiLy, mineMyDynamicTypeLy,
          mineMyDynamicTypeTv, mineTopNotify, mineTopSetting, myActivityTypeLy, toolbar);
    }
    // Converts the numeric id into its package:type/entry name, so for the example above the
    // message ends in id/mine_bottom_fl; the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
