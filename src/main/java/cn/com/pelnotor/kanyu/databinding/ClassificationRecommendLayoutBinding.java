/*
 * Binds the classification_recommend_layout tree, a LinearLayout root holding text views, image
 * views, an emoji-capable host name, a circular host photo and a rounded image. The inflate
 * overloads inflate that layout and pass its root to bind. bind fetches each required child by id
 * in a fixed order and returns an instance holding all of them, or throws an exception naming the
 * first id not found. Afterwards the public fields give direct access without further lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import emoji.widget.EmojiTextView;

public final class ClassificationRecommendLayoutBinding implements ViewBinding {
  /**
   * This is the root LinearLayout that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id classification_date_tv; several fields here drop a suffix from their id,
   * such as _tv and _civ.
   */
  @NonNull
  public final TextView classificationDate;

  @NonNull
  public final TextView classificationHostLevel;

  @NonNull
  public final AppCompatImageView classificationHostMedal;

  /**
   * The cast in bind requires the view with id classification_host_name_tv to be an EmojiTextView,
   * not a plain TextView.
   */
  @NonNull
  public final EmojiTextView classificationHostName;

  /**
   * Filled from the id classification_host_photo_civ, which must be a CircleImageView for the cast
   * in bind to succeed.
   */
  @NonNull
  public final CircleImageView classificationHostPhoto;

  @NonNull
  public final TextView classificationNameLt;

  @NonNull
  public final TextView classificationPlantName;

  @NonNull
  public final AppCompatImageView classificationRecommend;

  @NonNull
  public final RoundRectImageView classificationRoundIv;

  @NonNull
  public final TextView classificationStatus;

  @NonNull
  public final AppCompatImageView classificationTop;

  @NonNull
  public final TextView classificationType;

  @NonNull
  public final TextView tvClassification;

  /**
   * The constructor is private and is only reached from bind after every lookup has succeeded, so
   * the NonNull fields always hold found views.
   */
  private ClassificationRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classificationDate, @NonNull TextView classificationHostLevel,
      @NonNull AppCompatImageView classificationHostMedal,
      @NonNull EmojiTextView classificationHostName,
      @NonNull CircleImageView classificationHostPhoto, @NonNull TextView classificationNameLt,
      @NonNull TextView classificationPlantName,
      @NonNull AppCompatImageView classificationRecommend,
      @NonNull RoundRectImageView classificationRoundIv, @NonNull TextView classificationStatus,
      @NonNull AppCompatImageView classificationTop, @NonNull TextView classificationType,
      @NonNull TextView tvClassification) {
    this.rootView = rootView;
    this.classificationDate = classificationDate;
    this.classificationHostLevel = classificationHostLevel;
    this.classificationHostMedal = classificationHostMedal;
    this.classificationHostName = classificationHostName;
    this.classificationHostPhoto = classificationHostPhoto;
    this.classificationNameLt = classificationNameLt;
    this.classificationPlantName = classificationPlantName;
    this.classificationRecommend = classificationRecommend;
    this.classificationRoundIv = classificationRoundIv;
    this.classificationStatus = classificationStatus;
    this.classificationTop = classificationTop;
    this.classificationType = classificationType;
    this.tvClassification = tvClassification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, producing a detached root with no container layout
   * parameters.
   */
  @NonNull
  public static ClassificationRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. The view is added only when attachToParent is
   * true, so in that case a non-null parent is required for addView.
   */
  @NonNull
  public static ClassificationRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classification_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationRecommendLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing and no separate tracking is needed.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name, from classification_date_tv to
      // tv_classification. When several views are absent, only the first in this order is
      // reported.
      id = R.id.classification_date_tv;
      TextView classificationDate = (TextView) rootView.findViewById(id);
      if (classificationDate == null) {
        break missingId;
      }

      id = R.id.classification_host_level;
      TextView classificationHostLevel = (TextView) rootView.findViewById(id);
      if (classificationHostLevel == null) {
        break missingId;
      }

      id = R.id.classification_host_medal;
      AppCompatImageView classificationHostMedal = (AppCompatImageView) rootView.findViewById(id);
      if (classificationHostMedal == null) {
        break missingId;
      }

      id = R.id.classification_host_name_tv;
      EmojiTextView classificationHostName = (EmojiTextView) rootView.findViewById(id);
      if (classificationHostName == null) {
        break missingId;
      }

      id = R.id.classification_host_photo_civ;
      CircleImageView classificationHostPhoto = (CircleImageView) rootView.findViewById(id);
      if (classificationHostPhoto == null) {
        break missingId;
      }

      id = R.id.classification_name_lt;
      TextView classificationNameLt = (TextView) rootView.findViewById(id);
      if (classificationNameLt == null) {
        break missingId;
      }

      id = R.id.classification_plant_name;
      TextView classificationPlantName = (TextView) rootView.findViewById(id);
      if (classificationPlantName == null) {
        break missingId;
      }

      id = R.id.classification_recommend;
      AppCompatImageView classificationRecommend = (AppCompatImageView) rootView.findViewById(id);
      if (classificationRecommend == null) {
        break missingId;
      }

      id = R.id.classification_round_iv;
      RoundRectImageView classificationRoundIv = (RoundRectImageView) rootView.findViewById(id);
      if (classificationRoundIv == null) {
        break missingId;
      }

      id = R.id.classification_status;
      TextView classificationStatus = (TextView) rootView.findViewById(id);
      if (classificationStatus == null) {
        break missingId;
      }

      id = R.id.classification_top;
      AppCompatImageView classificationTop = (AppCompatImageView) rootView.findViewById(id);
      if (classificationTop == null) {
        break missingId;
      }

      id = R.id.classification_type;
      TextView classificationType = (TextView) rootView.findViewById(id);
      if (classificationType == null) {
        break missingId;
      }

      id = R.id.tv_classification;
      TextView tvClassification = (TextView) rootView.findViewById(id);
      if (tvClassification == null) {
        break missingId;
      }

      // Reached only if no break occurred. The root cast throws ClassCastException when bind is
      // handed a view other than a LinearLayout.
      return new ClassificationRecommendLayoutBinding((LinearLayout) rootView, classificationDate,
          classificationHostLevel, classificationHostMedal, classificationHostName,
          classificationHostPhoto, classificationNameLt, classificationPlantName,
          classificationRecommend, classificationRoundIv, classificationStatus, classificationTop,
          classificationType, tvClassification);
    }
    // For example, if only classification_round_iv is missing, the lookups before it succeed, id
    // equals R.id.classification_round_iv, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
