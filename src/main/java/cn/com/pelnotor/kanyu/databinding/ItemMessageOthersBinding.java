/*
 * Binds the item_message_others layout to typed references for its date label, message container,
 * message text and circular avatar, with a LinearLayout as root. inflate creates the views and
 * hands the root to bind, which resolves the four children by id in that order. It returns a
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;

/**
 * 收到的用户消息展示
 */
public final class ItemMessageOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircleImageView avatar;

  private ItemMessageOthersBinding(@NonNull LinearLayout root, @NonNull TextView date,
      @NonNull LinearLayout textContainer, @NonNull TextView message,
      @NonNull CircleImageView avatar) {
    this.root = root;
    this.date = date;
    this.textContainer = textContainer;
    this.message = message;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added by hand afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.private_message_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.private_message_text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.private_message_tv;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.private_message_user_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemMessageOthersBinding((LinearLayout) rootView, date, textContainer, message,
          avatar);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the exception
    // text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
