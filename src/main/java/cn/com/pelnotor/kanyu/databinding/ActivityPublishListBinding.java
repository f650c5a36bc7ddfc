/*
 * Binds the activity_publish_list layout. inflate produces the view tree, and bind checks that the
 * four child views exist, then wraps them with the LinearLayout root in an object whose final
 * fields replace repeated ID lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPublishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText publishEt;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final ListView publishList;

  @NonNull
  public final TextView publishMyCoin;

  /**
   * Only bind calls this, after confirming that every argument is non-null. The arguments must
   * stay in this order.
   */
  private ActivityPublishListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText publishEt, @NonNull LinearLayout publishLayout,
      @NonNull ListView publishList, @NonNull TextView publishMyCoin) {
    this.rootView = rootView;
    this.publishEt = publishEt;
    this.publishLayout = publishLayout;
    this.publishList = publishList;
    this.publishMyCoin = publishMyCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root afterwards when asked. parent may be null
   * only when attachToParent is false, because addView is called on it.
   */
  @NonNull
  public static ActivityPublishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root. The cast in the return throws
   * ClassCastException for any other type, but only after the four lookups succeed.
   */
  @NonNull
  public static ActivityPublishListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the ID just tried, which skips the
    // return.
    missingId: {
      id = R.id.publish_et;
      AppCompatEditText publishEt = rootView.findViewById(id);
      if (publishEt == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      LinearLayout publishLayout = rootView.findViewById(id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_list;
      ListView publishList = rootView.findViewById(id);
      if (publishList == null) {
        break missingId;
      }

      id = R.id.publish_my_coin;
      TextView publishMyCoin = rootView.findViewById(id);
      if (publishMyCoin == null) {
        break missingId;
      }

      return new ActivityPublishListBinding((LinearLayout) rootView, publishEt, publishLayout,
          publishList, publishMyCoin);
    }
    // getResourceName yields the package:type/entry name, so a tree without the list reports a
    // name ending in id/publish_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
