/*
 * Binds the views of the `activity_commodity_detail` layout to typed fields, so callers reach them
 * without their own `findViewById` calls. Either `inflate` overload builds the view tree and
 * passes its root to `bind`. `bind` looks up twelve ids in a fixed order and then calls the
 * private constructor. The constructor stores the root and every found view in final fields, so an
 * instance never changes after `bind` returns. If any id is absent, no instance is made and a
 * `NullPointerException` names the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * Holds one reference per required view plus the root; instances come only from `bind`, directly
 * or through `inflate`.
 */
public final class ActivityCommodityDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to `bind` as `rootView`, kept under its `LinearLayout` type so
   * `getRoot` needs no cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView collectionCommodityIv;

  @NonNull
  public final LinearLayout collectionCommodityLayout;

  @NonNull
  public final TextView collectionCommodityTv;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout commodityBottomLayout;

  @NonNull
  public final FrameLayout commodityContent;

  @NonNull
  public final RelativeLayout commodityDetailPrivateMessage;

  @NonNull
  public final LinearLayout commodityDetailPrivateMessageLayout;

  @NonNull
  public final LinearLayout commodityDetailPurchase;

  @NonNull
  public final LinearLayout commodityDetailSetting;

  @NonNull
  public final TextView redDotCount;

  @NonNull
  public final TextView detailCommentCount;

  /**
   * Private so that the only path in is `bind`, which has already checked every argument for null.
   */
  private ActivityCommodityDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView collectionCommodityIv,
      @NonNull LinearLayout collectionCommodityLayout, @NonNull TextView collectionCommodityTv,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout commodityBottomLayout,
      @NonNull FrameLayout commodityContent,
      @NonNull RelativeLayout commodityDetailPrivateMessage,
      @NonNull LinearLayout commodityDetailPrivateMessageLayout,
      @NonNull LinearLayout commodityDetailPurchase, @NonNull LinearLayout commodityDetailSetting,
      @NonNull TextView redDotCount, @NonNull TextView detailCommentCount) {
    this.rootLayout = rootLayout;
    this.collectionCommodityIv = collectionCommodityIv;
    this.collectionCommodityLayout = collectionCommodityLayout;
    this.collectionCommodityTv = collectionCommodityTv;
    this.commentLayout = commentLayout;
    this.commodityBottomLayout = commodityBottomLayout;
    this.commodityContent = commodityContent;
    this.commodityDetailPrivateMessage = commodityDetailPrivateMessage;
    this.commodityDetailPrivateMessageLayout = commodityDetailPrivateMessageLayout;
    this.commodityDetailPurchase = commodityDetailPurchase;
    this.commodityDetailSetting = commodityDetailSetting;
    this.redDotCount = redDotCount;
    this.detailCommentCount = detailCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's `layout_*` attributes against,
   * so they are not applied; the result stays detached.
   */
  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching is left
    // to the explicit `addView` below, so one code path covers both cases.
    View root = inflater.inflate(R.layout.activity_commodity_detail, parent, false);
    // When `attachToParent` is true, `parent` must not be null, because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a `LinearLayout` and that contains all twelve ids; the
   * tree does not have to come from `inflate`.
   */
  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with `id` still holding the id just
    // tried. For example, if only `comment_layout` is missing, the first three lookups succeed and
    // the break happens with `id == R.id.comment_layout`, so the message below names that view.
    missingId: {
      id = R.id.collection_commodity_iv;
      AppCompatImageView collectionCommodityIv = rootView.findViewById(id);
      if (collectionCommodityIv == null) {
        break missingId;
      }

      id = R.id.collection_commodity_layout;
      LinearLayout collectionCommodityLayout = rootView.findViewById(id);
      if (collectionCommodityLayout == null) {
        break missingId;
      }

      id = R.id.collection_commodity_tv;
      TextView collectionCommodityTv = rootView.findViewById(id);
      if (collectionCommodityTv == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commodity_bottom_layout;
      LinearLayout commodityBottomLayout = rootView.findViewById(id);
      if (commodityBottomLayout == null) {
        break missingId;
      }

      id = R.id.commodity_content;
      FrameLayout commodityContent = rootView.findViewById(id);
      if (commodityContent == null) {
        break missingId;
      }

      id = R.id.commodity_detail_private_message;
      RelativeLayout commodityDetailPrivateMessage = rootView.findViewById(id);
      if (commodityDetailPrivateMessage == null) {
        break missingId;
      }

      id = R.id.commodity_detail_private_message_layout;
      LinearLayout commodityDetailPrivateMessageLayout = rootView.findViewById(id);
      if (commodityDetailPrivateMessageLayout == null) {
        break missingId;
      }

      id = R.id.commodity_detail_purchase;
      LinearLayout commodityDetailPurchase = rootView.findViewById(id);
      if (commodityDetailPurchase == null) {
        break missingId;
      }

      id = R.id.commodity_detail_setting;
      LinearLayout commodityDetailSetting = rootView.findViewById(id);
      if (commodityDetailSetting == null) {
        break missingId;
      }

      id = R.id.red_dot_count;
      TextView redDotCount = rootView.findViewById(id);
      if (redDotCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_comment_count;
      TextView detailCommentCount = rootView.findViewById(id);
      if (detailCommentCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the root to be a
      // `LinearLayout`, otherwise a `ClassCastException` is thrown instead.
      return new ActivityCommodityDetailBinding((LinearLayout) rootView, collectionCommodityIv,
          collectionCommodityLayout, collectionCommodityTv, commentLayout, commodityBottomLayout,
          commodityContent, commodityDetailPrivateMessage, commodityDetailPrivateMessageLayout,
          commodityDetailPurchase, commodityDetailSetting, redDotCount, detailCommentCount);
    }
    // `getResourceName` turns the numeric id into its "package:type/entry" form, so the error
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
