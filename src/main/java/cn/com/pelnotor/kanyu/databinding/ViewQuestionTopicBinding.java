/*
 * Binds the view_question_topic layout, a FrameLayout root plus thirteen child views found by ID.
 * inflate builds the tree and hands the root to bind. bind looks up every child in a fixed order
 * and passes them, with the root, to the private constructor. Nothing is returned until every
 * lookup succeeds. The first missing ID ends the search and is reported by name in a
 * NullPointerException, and each found view must match its declared class or the assignment throws
 * ClassCastException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

/**
 * A view binding for the {@code R.layout.view_question_topic} layout file.
 */
public final class ViewQuestionTopicBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach the outer FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView addAttentionText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final FrameLayout topicFrame;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as StateNPSImageView, so whatever view carries topic_title_left_iv in the layout must
   * be of that class.
   */
  @NonNull
  public final StateNPSImageView leftImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView topicTitleText;

  /**
   * Private so a binding exists only once bind has found all thirteen children; it stores
   * references and does no checks of its own.
   */
  private ViewQuestionTopicBinding(@NonNull FrameLayout root, @NonNull TextView addAttentionText,
      @NonNull ImageView backImage, @NonNull LinearLayout detailLayout,
      @NonNull FrameLayout topicFrame, @NonNull LinearLayout topicLayout,
      @NonNull TextView numberText, @NonNull ImageView photoImage,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull StateNPSImageView leftImage, @NonNull ImageView refreshImage,
      @NonNull LinearLayout rightLayout, @NonNull TextView topicTitleText) {
    this.root = root;
    this.addAttentionText = addAttentionText;
    this.backImage = backImage;
    this.detailLayout = detailLayout;
    this.topicFrame = topicFrame;
    this.topicLayout = topicLayout;
    this.numberText = numberText;
    this.photoImage = photoImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.refreshImage = refreshImage;
    this.rightLayout = rightLayout;
    this.topicTitleText = topicTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewQuestionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, and attaches afterward when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_question_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionTopicBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds exactly the ID that returned
    // null.
    int id;
    // Breaking from this label skips the constructor and goes straight to the exception. With
    // thirteen lookups, a layout lacking both add_attention_tv and topic_title_tv reports only
    // add_attention_tv, since it is checked first.
    missingId: {
      id = R.id.add_attention_tv;
      TextView addAttentionText = rootView.findViewById(id);
      if (addAttentionText == null) {
        break missingId;
      }

      id = R.id.question_topic_back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.question_topic_detail_ll;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.question_topic_fl;
      FrameLayout topicFrame = rootView.findViewById(id);
      if (topicFrame == null) {
        break missingId;
      }

      id = R.id.question_topic_ll;
      LinearLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.question_topic_number_tv;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.question_topic_photo_iv;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.question_topic_title_rl;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.question_topic_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topic_title_left_iv;
      // findViewById casts to StateNPSImageView here, so a plain ImageView with this ID fails with
      // ClassCastException instead of the missing-view error.
      StateNPSImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.topic_title_refresh_iv;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.topic_title_right_Ll;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.topic_title_tv;
      TextView topicTitleText = rootView.findViewById(id);
      if (topicTitleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after all lookups have passed.
      return new ViewQuestionTopicBinding((FrameLayout) rootView, addAttentionText, backImage,
          detailLayout, topicFrame, topicLayout, numberText, photoImage, titleLayout, titleText,
          leftImage, refreshImage, rightLayout, topicTitleText);
    }
    // Failure path only; the resource name is looked up from the numeric ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
