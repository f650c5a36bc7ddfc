/*
 * Gives callers typed access to the FrameLayout root of the item_discern_info3 layout and four
 * views inside it. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every required id in turn and either returns an instance or throws, so each field of an instance
 * is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemDiscernInfo3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confidentText;

  @NonNull
  public final TextView notAllText;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemDiscernInfo3Binding(@NonNull FrameLayout rootView, @NonNull TextView confidentText,
      @NonNull TextView notAllText, @NonNull MaterialCardView container,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.confidentText = confidentText;
    this.notAllText = notAllText;
    this.container = container;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscernInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscernInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params. The addView below does
    // any attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discern_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscernInfo3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dri_confidentText;
      // Lookups run in a fixed order, so if several ids are absent the exception names the first
      // one reached, for example dri_confidentText before dri_not_all.
      TextView confidentText = rootView.findViewById(id);
      if (confidentText == null) {
        break missingId;
      }

      id = R.id.dri_not_all;
      TextView notAllText = rootView.findViewById(id);
      if (notAllText == null) {
        break missingId;
      }

      id = R.id.idi_container;
      MaterialCardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.idi_imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new ItemDiscernInfo3Binding((FrameLayout) rootView, confidentText, notAllText,
          container, imageView);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
