/*
 * Wraps the notify_item tree, a LinearLayout root with ten child views: plain Views, TextViews,
 * EmojiTextViews, a CircleImageView and an AppCompatImageView. Both inflate overloads end in bind,
 * which looks up the ten ids one after another and stops at the first that findViewById cannot
 * find. A returned binding therefore has every field non-null; otherwise a NullPointerException
 * carries the resource name of the missing id, so a layout edit that drops or renames an id shows
 * up the first time an item is bound.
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

import emoji.widget.EmojiTextView;

/**
 * ViewBinding for {@code R.layout.notify_item}
 */
public final class NotifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast; the same holds for
   * mView.
   */
  @NonNull
  public final View cdDot;

  @NonNull
  public final TextView notifyAt;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final TextView level;

  @NonNull
  public final View mView;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EmojiTextView replyContent;

  @NonNull
  public final TextView timeText;

  private NotifyItemBinding(@NonNull LinearLayout rootView, @NonNull View cdDot,
      @NonNull TextView notifyAt, @NonNull CircleImageView avatar,
      @NonNull EmojiTextView contentText, @NonNull TextView level, @NonNull View mView,
      @NonNull AppCompatImageView medal, @NonNull TextView nameText,
      @NonNull EmojiTextView replyContent, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.cdDot = cdDot;
    this.notifyAt = notifyAt;
    this.avatar = avatar;
    this.contentText = contentText;
    this.level = level;
    this.mView = mView;
    this.medal = medal;
    this.nameText = nameText;
    this.replyContent = replyContent;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; it receives the root through
   * addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order from cd_dot to notify_timeText; with notify_at and
      // notify_medal both absent, id still holds notify_at at the break, so only that name is
      // reported.
      id = R.id.cd_dot;
      View cdDot = rootView.findViewById(id);
      if (cdDot == null) {
        break missingId;
      }

      id = R.id.notify_at;
      TextView notifyAt = rootView.findViewById(id);
      if (notifyAt == null) {
        break missingId;
      }

      id = R.id.notify_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.notify_contentText;
      // findViewById takes its return type from the variable, so a view with this id but another
      // class fails with ClassCastException here, not with the missing-view message.
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.notify_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.notify_m_view;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.notify_medal;
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.notify_nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notify_replyContent;
      EmojiTextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.notify_timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after all ten lookups succeed.
      return new NotifyItemBinding((LinearLayout) rootView, cdDot, notifyAt, avatar, contentText,
          level, mView, medal, nameText, replyContent, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
