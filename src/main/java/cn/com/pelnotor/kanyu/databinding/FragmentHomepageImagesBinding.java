/*
 * Wraps the fragment_homepage_images layout, whose root is a LinearLayout with one required
 * RecyclerView inside it. Both inflate overloads end in bind, and bind can also be called directly
 * with a root that is already inflated. bind looks up the child by id and fails fast if it is
 * absent, so any binding it returns holds both views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentHomepageImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homepageImagesRecyclerview;

  private FragmentHomepageImagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homepageImagesRecyclerview) {
    this.rootView = rootView;
    this.homepageImagesRecyclerview = homepageImagesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied. The inflater is told not to
    // attach, and attachment happens on the next lines instead, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_homepage_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the id of
    // the lookup that failed, and that id is turned into a resource name for the message.
    missingId: {
      RecyclerView homepageImagesRecyclerview = rootView.findViewById(id = R.id.homepage_images_recyclerview);
      if (homepageImagesRecyclerview == null) {
        break missingId;
      }

      return new FragmentHomepageImagesBinding((LinearLayout) rootView,
          homepageImagesRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
