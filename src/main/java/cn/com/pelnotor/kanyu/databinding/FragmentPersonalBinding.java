/*
 * Binds the fragment_personal layout: a LinearLayout root plus fourteen child views, ten of type
 * MyItemView and four plain TextViews. Both inflate overloads hand the root to bind, which
 * resolves each child by id in a fixed order and throws on the first missing one, so a caller
 * receives either a fully populated holder or an exception. rootContainer and the private root
 * refer to the same object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.MyItemView;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MyItemView tvAbout;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final MyItemView tvFeedback;

  @NonNull
  public final MyItemView tvHistory;

  @NonNull
  public final MyItemView tvLoginOrLogout;

  @NonNull
  public final MyItemView tvMyFlower;

  @NonNull
  public final MyItemView tvMyIdentification;

  @NonNull
  public final MyItemView tvMyInformation;

  @NonNull
  public final TextView tvMyMoneyDetail;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final MyItemView tvMyPic;

  @NonNull
  public final MyItemView tvPraise;

  @NonNull
  public final TextView tvSetLanguage;

  @NonNull
  public final MyItemView tvShare;

  /**
   * Parameter order must match the argument order in bind, where sixteen references are passed and
   * many share a type; swapping two MyItemView arguments would compile and quietly bind the wrong
   * views.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull MyItemView tvAbout, @NonNull TextView tvBind,
      @NonNull MyItemView tvFeedback, @NonNull MyItemView tvHistory,
      @NonNull MyItemView tvLoginOrLogout, @NonNull MyItemView tvMyFlower,
      @NonNull MyItemView tvMyIdentification, @NonNull MyItemView tvMyInformation,
      @NonNull TextView tvMyMoneyDetail, @NonNull TextView tvMyOrder, @NonNull MyItemView tvMyPic,
      @NonNull MyItemView tvPraise, @NonNull TextView tvSetLanguage, @NonNull MyItemView tvShare) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvAbout = tvAbout;
    this.tvBind = tvBind;
    this.tvFeedback = tvFeedback;
    this.tvHistory = tvHistory;
    this.tvLoginOrLogout = tvLoginOrLogout;
    this.tvMyFlower = tvMyFlower;
    this.tvMyIdentification = tvMyIdentification;
    this.tvMyInformation = tvMyInformation;
    this.tvMyMoneyDetail = tvMyMoneyDetail;
    this.tvMyOrder = tvMyOrder;
    this.tvMyPic = tvMyPic;
    this.tvPraise = tvPraise;
    this.tvSetLanguage = tvSetLanguage;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached because bind needs the inflated root itself; inflating with
    // attachment would hand bind the parent instead.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once instead of after fourteen searches.
      LinearLayout rootContainer = (LinearLayout) rootView;
      // Each assignment of id precedes its lookup so the message below names the view that failed;
      // for instance, if only tv_my_order is absent, nine views are found first and the exception
      // reports R.id.tv_my_order.
      id = R.id.tv_about;
      MyItemView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MyItemView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_history;
      MyItemView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_login_or_logout;
      MyItemView tvLoginOrLogout = rootView.findViewById(id);
      if (tvLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_flower;
      MyItemView tvMyFlower = rootView.findViewById(id);
      if (tvMyFlower == null) {
        break missingId;
      }

      id = R.id.tv_my_identification;
      MyItemView tvMyIdentification = rootView.findViewById(id);
      if (tvMyIdentification == null) {
        break missingId;
      }

      id = R.id.tv_my_information;
      MyItemView tvMyInformation = rootView.findViewById(id);
      if (tvMyInformation == null) {
        break missingId;
      }

      id = R.id.tv_my_money_detail;
      TextView tvMyMoneyDetail = rootView.findViewById(id);
      if (tvMyMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_pic;
      MyItemView tvMyPic = rootView.findViewById(id);
      if (tvMyPic == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      MyItemView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      TextView tvSetLanguage = rootView.findViewById(id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyItemView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups return non-null views, so no field of the result
      // is null.
      return new FragmentPersonalBinding((LinearLayout) rootView, rootContainer, tvAbout, tvBind,
          tvFeedback, tvHistory, tvLoginOrLogout, tvMyFlower, tvMyIdentification,
          tvMyInformation, tvMyMoneyDetail, tvMyOrder, tvMyPic, tvPraise, tvSetLanguage, tvShare);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
