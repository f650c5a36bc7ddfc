/*
 * Holds direct references to the views of item_topic_card: the LinearLayout root plus eight
 * children (avatar, topic card, two emoji texts, detail layout, time, view count and topic text).
 * inflate creates the view tree and passes it to bind. bind looks up each child by id and builds
 * the binding only when all eight are found; otherwise it throws with the missing resource name.
 * Every field is final, so an instance never changes once built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public final class ItemTopicCardBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civDiaryAvatar;

  @NonNull
  public final CardView cvTopicContent;

  @NonNull
  public final EmojiTextView etvDiaryContent;

  @NonNull
  public final EmojiTextView etvDiaryUserName;

  @NonNull
  public final RelativeLayout llDiaryDetail;

  @NonNull
  public final TextView tvDiaryTime;

  @NonNull
  public final TextView tvDiaryViewCount;

  @NonNull
  public final TextView tvTopicContent;

  private ItemTopicCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civDiaryAvatar, @NonNull CardView cvTopicContent,
      @NonNull EmojiTextView etvDiaryContent, @NonNull EmojiTextView etvDiaryUserName,
      @NonNull RelativeLayout llDiaryDetail, @NonNull TextView tvDiaryTime,
      @NonNull TextView tvDiaryViewCount, @NonNull TextView tvTopicContent) {
    this.rootView = rootView;
    this.civDiaryAvatar = civDiaryAvatar;
    this.cvTopicContent = cvTopicContent;
    this.etvDiaryContent = etvDiaryContent;
    this.etvDiaryUserName = etvDiaryUserName;
    this.llDiaryDetail = llDiaryDetail;
    this.tvDiaryTime = tvDiaryTime;
    this.tvDiaryViewCount = tvDiaryViewCount;
    this.tvTopicContent = tvTopicContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout params while attaching is
    // done below. attachToParent true therefore needs a non-null parent, since parent.addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCardBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this labelled block and skips the constructor. Lookups run in
    // field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.civ_diary_avatar;
      CircleImageView civDiaryAvatar = rootView.findViewById(id);
      if (civDiaryAvatar == null) {
        break missingId;
      }

      id = R.id.cv_topic_content;
      CardView cvTopicContent = rootView.findViewById(id);
      if (cvTopicContent == null) {
        break missingId;
      }

      id = R.id.etv_diary_content;
      EmojiTextView etvDiaryContent = rootView.findViewById(id);
      if (etvDiaryContent == null) {
        break missingId;
      }

      id = R.id.etv_diary_user_name;
      EmojiTextView etvDiaryUserName = rootView.findViewById(id);
      if (etvDiaryUserName == null) {
        break missingId;
      }

      id = R.id.ll_diary_detail;
      RelativeLayout llDiaryDetail = rootView.findViewById(id);
      if (llDiaryDetail == null) {
        break missingId;
      }

      id = R.id.tv_diary_time;
      TextView tvDiaryTime = rootView.findViewById(id);
      if (tvDiaryTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_viewCount;
      TextView tvDiaryViewCount = rootView.findViewById(id);
      if (tvDiaryViewCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemTopicCardBinding((LinearLayout) rootView, civDiaryAvatar, cvTopicContent,
          etvDiaryContent, etvDiaryUserName, llDiaryDetail, tvDiaryTime, tvDiaryViewCount,
          tvTopicContent);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
