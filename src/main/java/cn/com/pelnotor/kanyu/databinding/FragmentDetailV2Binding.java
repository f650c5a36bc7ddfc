/*
 * Binds the views of the fragment_detail_v2 layout, whose root is a ScrollView, to eighteen
 * required children: eleven text views, two image views, four linear layouts and one relative
 * layout. inflate builds the view tree and hands its root to bind. bind checks each id in turn and
 * either returns a holder with every view in a final field or throws, naming the first id it could
 * not find. Callers reach the children through the fields, so no lookup is repeated.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentDetailV2Binding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView driAlias;

  @NonNull
  public final TextView driConfident;

  @NonNull
  public final TextView driGenus;

  @NonNull
  public final TextView driLatin;

  @NonNull
  public final TextView driName;

  @NonNull
  public final TextView driShortDes;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llGenus;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvPoison;

  @NonNull
  public final TextView tvProtectLevel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way in is bind, which passes each argument only after its null check.
   */
  private FragmentDetailV2Binding(@NonNull ScrollView rootView, @NonNull TextView driAlias,
      @NonNull TextView driConfident, @NonNull TextView driGenus, @NonNull TextView driLatin,
      @NonNull TextView driName, @NonNull TextView driShortDes, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivResult, @NonNull LinearLayout llDetail, @NonNull LinearLayout llGenus,
      @NonNull LinearLayout llName, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAddress, @NonNull TextView tvPinyin,
      @NonNull TextView tvPoison, @NonNull TextView tvProtectLevel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.driAlias = driAlias;
    this.driConfident = driConfident;
    this.driGenus = driGenus;
    this.driLatin = driLatin;
    this.driName = driName;
    this.driShortDes = driShortDes;
    this.ivOriginal = ivOriginal;
    this.ivResult = ivResult;
    this.llDetail = llDetail;
    this.llGenus = llGenus;
    this.llName = llName;
    this.llResult = llResult;
    this.rlContent = rlContent;
    this.tvAddress = tvAddress;
    this.tvPinyin = tvPinyin;
    this.tvPoison = tvPoison;
    this.tvProtectLevel = tvProtectLevel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false, so the parent only shapes
    // the root's layout params and attaching happens next.
    View root = inflater.inflate(R.layout.fragment_detail_v2, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the same root whether attached or not, so the result is the same binding
    // either way.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // With eighteen views checked in sequence, if several are missing only the first in this
      // order is reported; for instance, dri_alias is reported before tv_time.
      id = R.id.dri_alias;
      TextView driAlias = rootView.findViewById(id);
      if (driAlias == null) {
        break missingId;
      }

      id = R.id.dri_confident;
      TextView driConfident = rootView.findViewById(id);
      if (driConfident == null) {
        break missingId;
      }

      id = R.id.dri_genus;
      TextView driGenus = rootView.findViewById(id);
      if (driGenus == null) {
        break missingId;
      }

      id = R.id.dri_latin;
      TextView driLatin = rootView.findViewById(id);
      if (driLatin == null) {
        break missingId;
      }

      id = R.id.dri_name;
      TextView driName = rootView.findViewById(id);
      if (driName == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView driShortDes = rootView.findViewById(id);
      if (driShortDes == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = rootView.findViewById(id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      // findViewById returns a generic type, so if the view with this id is not a LinearLayout the
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout llGenus = rootView.findViewById(id);
      if (llGenus == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = rootView.findViewById(id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_poison;
      TextView tvPoison = rootView.findViewById(id);
      if (tvPoison == null) {
        break missingId;
      }

      id = R.id.tv_protect_level;
      TextView tvProtectLevel = rootView.findViewById(id);
      if (tvProtectLevel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; another root type throws ClassCastException even though
      // all eighteen lookups passed.
      return new FragmentDetailV2Binding((ScrollView) rootView, driAlias, driConfident, driGenus,
          driLatin, driName, driShortDes, ivOriginal, ivResult, llDetail, llGenus, llName,
          llResult, rlContent, tvAddress, tvPinyin, tvPoison, tvProtectLevel, tvTime);
    }
    // id still holds the failed lookup's value, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
