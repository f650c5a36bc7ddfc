/*
 * Binds the LinearLayout root of item_post_comment and fifteen child views, several of them app
 * widget classes, to final fields. Both inflate overloads inflate the layout and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks the fifteen IDs up in a fixed
 * order, casting each result to its field type, and builds the binding through the private
 * constructor only when all are present. The first absent ID makes bind throw a
 * NullPointerException naming it, so no field of a returned binding is null.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;

import emoji.widget.EmojiTextView;

public final class ItemPostCommentBinding implements ViewBinding {
  /**
   * The same object as the rootView given to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout belaudContainer;

  @NonNull
  public final TextView belaudCount;

  /**
   * Set from ID comment_contentTextView; the view found there must be an EmojiTextView or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final RoundRectBgTextView honor;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundRectBgTextView type;

  @NonNull
  public final FrameLayout userHonorContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final FrameLayout userTypeContainer;

  /**
   * Set from ID like_button, which unlike most IDs here carries no comment_ prefix.
   */
  @NonNull
  public final LikeButton likeButton;

  /**
   * Set from ID pw_article.
   */
  @NonNull
  public final PhotosWidget photos;

  /**
   * Private, so a binding comes only from bind, after each of the fifteen views has been checked
   * for null.
   */
  private ItemPostCommentBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatar,
      @NonNull LinearLayout belaudContainer, @NonNull TextView belaudCount,
      @NonNull EmojiTextView content, @NonNull RoundRectBgTextView honor,
      @NonNull LinearLayout locationContainer, @NonNull ImageView locationImage,
      @NonNull TextView locationText, @NonNull TextView time, @NonNull RoundRectBgTextView type,
      @NonNull FrameLayout userHonorContainer, @NonNull TextView userName,
      @NonNull FrameLayout userTypeContainer, @NonNull LikeButton likeButton,
      @NonNull PhotosWidget photos) {
    this.root = root;
    this.avatar = avatar;
    this.belaudContainer = belaudContainer;
    this.belaudCount = belaudCount;
    this.content = content;
    this.honor = honor;
    this.locationContainer = locationContainer;
    this.locationImage = locationImage;
    this.locationText = locationText;
    this.time = time;
    this.type = type;
    this.userHonorContainer = userHonorContainer;
    this.userName = userName;
    this.userTypeContainer = userTypeContainer;
    this.likeButton = likeButton;
    this.photos = photos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; when attachToParent is
    // true the view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the throw below can name it; only a full pass of fifteen lookups reaches the return.
    missingId: {
      id = R.id.comment_avatarImageView;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_belaudContainer;
      LinearLayout belaudContainer = (LinearLayout) rootView.findViewById(id);
      if (belaudContainer == null) {
        break missingId;
      }

      id = R.id.comment_belaudCountTextView;
      TextView belaudCount = (TextView) rootView.findViewById(id);
      if (belaudCount == null) {
        break missingId;
      }

      id = R.id.comment_contentTextView;
      // findViewById searches rootView and its descendants; this cast, like those for the other
      // app widget classes, throws ClassCastException if the view under this ID has a different
      // class.
      EmojiTextView content = (EmojiTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.comment_honorTextView;
      RoundRectBgTextView honor = (RoundRectBgTextView) rootView.findViewById(id);
      if (honor == null) {
        break missingId;
      }

      id = R.id.comment_locationContainer;
      LinearLayout locationContainer = (LinearLayout) rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.comment_locationImageView;
      ImageView locationImage = (ImageView) rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.comment_locationTextView;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.comment_timeTextView;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.comment_typeTextView;
      RoundRectBgTextView type = (RoundRectBgTextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.comment_userHonorContainer;
      FrameLayout userHonorContainer = (FrameLayout) rootView.findViewById(id);
      if (userHonorContainer == null) {
        break missingId;
      }

      id = R.id.comment_userNameTextView;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.comment_userTypeContainer;
      FrameLayout userTypeContainer = (FrameLayout) rootView.findViewById(id);
      if (userTypeContainer == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.pw_article;
      PhotosWidget photos = (PhotosWidget) rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // even after every child is found.
      return new ItemPostCommentBinding((LinearLayout) rootView, avatar, belaudContainer,
          belaudCount, content, honor, locationContainer, locationImage, locationText, time, type,
          userHonorContainer, userName, userTypeContainer, likeButton, photos);
    }
    // For example, if the first thirteen lookups succeed and like_button is absent, id is
    // R.id.like_button and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
