/*
 * Binds the item_message_oneself layout, a RelativeLayout root holding a date label, a container
 * with the message text, and a circular avatar. inflate builds the view tree and passes its root
 * to bind. bind looks up the four children by id in a fixed order and creates the holder only when
 * all of them are found. The first lookup that comes back empty ends in a NullPointerException
 * naming that view's resource.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

/**
 * 自己的发出的消息
 */
public final class ItemMessageOneselfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircleImageView avatar;

  private ItemMessageOneselfBinding(@NonNull RelativeLayout root, @NonNull TextView date,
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
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageOneselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOneselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that the root handed to bind is the
    // layout root; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_oneself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOneselfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path below, with id
    // still holding the id it was searching for.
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

      // Casting throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemMessageOneselfBinding((RelativeLayout) rootView, date, textContainer, message,
          avatar);
    }
    // Only a break reaches this point, so id is the first missing view; if private_message_tv were
    // absent, the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
