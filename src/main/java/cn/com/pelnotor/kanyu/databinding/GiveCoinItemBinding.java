/*
 * Holds typed references to the views of the give_coin_item layout. The inflate overloads create
 * that layout and hand its root to bind, which looks up four child views by id and passes them to
 * the private constructor. bind can also be called directly on a view inflated elsewhere, provided
 * its root is a RelativeLayout. Each reference is final and set once, so a binding describes one
 * inflated tree for its whole life.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class GiveCoinItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giveCoinNumber;

  @NonNull
  public final TextView giveCoinTime;

  @NonNull
  public final RoundRectImageView userAvatar;

  @NonNull
  public final TextView userName;

  private GiveCoinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giveCoinNumber, @NonNull TextView giveCoinTime,
      @NonNull RoundRectImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.giveCoinNumber = giveCoinNumber;
    this.giveCoinTime = giveCoinTime;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params. Attaching,
    // when asked, is done by the addView below instead, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.give_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveCoinItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.give_coin_number;
      TextView giveCoinNumber = rootView.findViewById(id);
      if (giveCoinNumber == null) {
        break missingId;
      }

      id = R.id.give_coin_time;
      TextView giveCoinTime = rootView.findViewById(id);
      if (giveCoinTime == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundRectImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new GiveCoinItemBinding((RelativeLayout) rootView, giveCoinNumber, giveCoinTime,
          userAvatar, userName);
    }
    // Turns the numeric id into its resource name so the exception names the view; with
    // give_coin_time absent, for example, the message ends with the resource name of
    // give_coin_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
