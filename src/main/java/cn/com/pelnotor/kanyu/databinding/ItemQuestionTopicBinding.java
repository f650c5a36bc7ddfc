/*
 * Caches the thirteen child views of a question topic row together with its LinearLayout root. A
 * row comes from the inflate overloads, which build R.layout.item_question_topic and pass its root
 * to bind, or from calling bind on a view tree the caller already has. bind resolves each id in a
 * fixed order and constructs the object only when none is missing, so callers can use every field
 * without null checks. A missing id throws NullPointerException naming the resource, and a root
 * that is not a LinearLayout throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;
import cn.com.pelnotor.kanyu.widget.StateFilterImageView;

import emoji.widget.EmojiTextView;

public final class ItemQuestionTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerNumber;

  @NonNull
  public final LinkTouchTextView contentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final StateFilterImageView firstPhoto;

  @NonNull
  public final EmojiTextView hostName;

  @NonNull
  public final CircleImageView hostPhoto;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView morePhotos;

  @NonNull
  public final RoundRectBgTextView userHonor;

  @NonNull
  public final RoundRectBgTextView userType;

  @NonNull
  public final TextView viewNumber;

  /**
   * Reachable only from bind. The fields are final, so a binding always points at the views of the
   * one tree it was built from.
   */
  private ItemQuestionTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView answerNumber,
      @NonNull LinkTouchTextView contentText, @NonNull TextView date,
      @NonNull StateFilterImageView firstPhoto, @NonNull EmojiTextView hostName,
      @NonNull CircleImageView hostPhoto, @NonNull ImageView locationIcon,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationText,
      @NonNull ImageView morePhotos, @NonNull RoundRectBgTextView userHonor,
      @NonNull RoundRectBgTextView userType, @NonNull TextView viewNumber) {
    this.rootView = rootView;
    this.answerNumber = answerNumber;
    this.contentText = contentText;
    this.date = date;
    this.firstPhoto = firstPhoto;
    this.hostName = hostName;
    this.hostPhoto = hostPhoto;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.morePhotos = morePhotos;
    this.userHonor = userHonor;
    this.userType = userType;
    this.viewNumber = viewNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row. With a null parent, the root's layout attributes from the XML are not
   * applied as parent layout parameters, so the caller must attach the row.
   */
  @NonNull
  public static ItemQuestionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, which bind needs
    // to cast to LinearLayout. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_question_topic, parent, false);
    // Requires a non-null parent when true; addView appends the row after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id wins. Lookups run from question_answer_number_tv down to
   * question_view_number_tv, and the block is left at the first null, so later ids are never
   * checked.
   */
  @NonNull
  public static ItemQuestionTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.question_answer_number_tv;
      TextView answerNumber = rootView.findViewById(id);
      if (answerNumber == null) {
        break missingId;
      }

      id = R.id.question_content_tv;
      LinkTouchTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.question_date_tv;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.question_first_photo_iv;
      StateFilterImageView firstPhoto = rootView.findViewById(id);
      if (firstPhoto == null) {
        break missingId;
      }

      id = R.id.question_host_name_tv;
      EmojiTextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.question_host_photo_civ;
      CircleImageView hostPhoto = rootView.findViewById(id);
      if (hostPhoto == null) {
        break missingId;
      }

      id = R.id.question_location_iv;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.question_location_ll;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.question_location_tv;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.question_more_photos_iv;
      ImageView morePhotos = rootView.findViewById(id);
      if (morePhotos == null) {
        break missingId;
      }

      id = R.id.question_user_honor_tv;
      RoundRectBgTextView userHonor = rootView.findViewById(id);
      if (userHonor == null) {
        break missingId;
      }

      id = R.id.question_user_type_tv;
      RoundRectBgTextView userType = rootView.findViewById(id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.question_view_number_tv;
      TextView viewNumber = rootView.findViewById(id);
      if (viewNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it runs only after all
      // thirteen lookups succeed. The argument order must follow the constructor's parameters,
      // since several share the TextView type.
      return new ItemQuestionTopicBinding((LinearLayout) rootView, answerNumber, contentText, date,
          firstPhoto, hostName, hostPhoto, locationIcon, locationLayout, locationText, morePhotos,
          userHonor, userType, viewNumber);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
