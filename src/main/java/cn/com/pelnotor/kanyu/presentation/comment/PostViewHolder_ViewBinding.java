/*
 * Fills each of PostViewHolder's view fields by looking up its id in the row's root view, and
 * clears them again on unbind. The constructor is marked for the UI thread. findRequiredView and
 * findRequiredViewAsType throw when an id is absent or the view has the wrong type, and their
 * message names the field.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

public class PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private PostViewHolder holder;

  @UiThread
  public PostViewHolder_ViewBinding(PostViewHolder holder, View source) {
    this.holder = holder;

    // Typed lookups cast to each field's declared class. The three container fields use the
    // untyped View lookup instead.
    holder.avatarImageView = Utils.findRequiredViewAsType(source, R.id.comment_avatarImageView, "field 'avatarImageView'", CircleImageView.class);
    holder.userNameTextView = Utils.findRequiredViewAsType(source, R.id.comment_userNameTextView, "field 'userNameTextView'", TextView.class);
    holder.typeContainer = Utils.findRequiredView(source, R.id.comment_userTypeContainer, "field 'typeContainer'");
    holder.typeTextView = Utils.findRequiredViewAsType(source, R.id.comment_typeTextView, "field 'typeTextView'", TextView.class);
    holder.honorContainer = Utils.findRequiredView(source, R.id.comment_userHonorContainer, "field 'honorContainer'");
    holder.honorTextView = Utils.findRequiredViewAsType(source, R.id.comment_honorTextView, "field 'honorTextView'", TextView.class);
    holder.timeTextView = Utils.findRequiredViewAsType(source, R.id.comment_timeTextView, "field 'timeTextView'", TextView.class);
    holder.contentTextView = Utils.findRequiredViewAsType(source, R.id.comment_contentTextView, "field 'contentTextView'", TextView.class);
    holder.locationContainer = Utils.findRequiredView(source, R.id.comment_locationContainer, "field 'locationContainer'");
    holder.locationTextView = Utils.findRequiredViewAsType(source, R.id.comment_locationTextView, "field 'locationTextView'", TextView.class);
    holder.mBelaudContainer = Utils.findRequiredView(source, R.id.comment_belaudContainer, "field 'mBelaudContainer'");
    holder.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    holder.belaudCountTextView = Utils.findRequiredViewAsType(source, R.id.comment_belaudCountTextView, "field 'belaudCountTextView'", TextView.class);
    holder.photosWidget = Utils.findRequiredViewAsType(source, R.id.pw_article, "field 'photosWidget'", PhotosWidget.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already cleared the holder
   * reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field drops the row's views from the holder. After this, the holder's bind and
    // update methods would dereference null fields.
    holder.avatarImageView = null;
    holder.userNameTextView = null;
    holder.typeContainer = null;
    holder.typeTextView = null;
    holder.honorContainer = null;
    holder.honorTextView = null;
    holder.timeTextView = null;
    holder.contentTextView = null;
    holder.locationContainer = null;
    holder.locationTextView = null;
    holder.mBelaudContainer = null;
    holder.likeButton = null;
    holder.belaudCountTextView = null;
    holder.photosWidget = null;
  }
}
