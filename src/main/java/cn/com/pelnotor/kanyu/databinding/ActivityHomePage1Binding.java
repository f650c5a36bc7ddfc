/*
 * Binds the home page layout, a LinearLayout root holding an app bar, the user's head image, name,
 * sex, address and signature, the attention and fans numbers, an XTabLayout, a ViewPager and a
 * CollapsingToolbarLayout. inflate builds R.layout.activity_home_page1 and hands its root to bind,
 * which finds fifteen views by ID in a fixed order. container is the root itself rather than a
 * lookup. The binding is built only when every lookup succeeds. Otherwise a NullPointerException
 * names the first missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityHomePage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView attentionImage;

  @NonNull
  public final LinearLayout attentionImageLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final TextView attentionNumber;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView fansNumber;

  @NonNull
  public final RoundRectImageView headImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView signature;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Arguments follow the field order, which matches bind's lookup order, and container arrives as
   * the same object as root.
   */
  private ActivityHomePage1Binding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar,
      @NonNull ImageView attentionImage, @NonNull LinearLayout attentionImageLayout,
      @NonNull LinearLayout container, @NonNull TextView address,
      @NonNull LinearLayout attentionLayout, @NonNull TextView attentionNumber,
      @NonNull TextView attentionText, @NonNull TextView fansNumber,
      @NonNull RoundRectImageView headImage, @NonNull TextView userName, @NonNull ImageView sex,
      @NonNull TextView signature, @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull CollapsingToolbarLayout toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.attentionImage = attentionImage;
    this.attentionImageLayout = attentionImageLayout;
    this.container = container;
    this.address = address;
    this.attentionLayout = attentionLayout;
    this.attentionNumber = attentionNumber;
    this.attentionText = attentionText;
    this.fansNumber = fansNumber;
    this.headImage = headImage;
    this.userName = userName;
    this.sex = sex;
    this.signature = signature;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, not the parent, so bind gets the
    // LinearLayout it casts. The parent is attached by hand afterwards and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the view that failed.
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attention_image;
      ImageView attentionImage = rootView.findViewById(id);
      if (attentionImage == null) {
        break missingId;
      }

      id = R.id.attention_image_ly;
      LinearLayout attentionImageLayout = rootView.findViewById(id);
      if (attentionImageLayout == null) {
        break missingId;
      }

      // container reuses the root view with no lookup and no break, so id keeps
      // R.id.attention_image_ly through this step. The next assignment overwrites it before it
      // could ever be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.home_page_user_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention;
      LinearLayout attentionLayout = rootView.findViewById(id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention_num;
      TextView attentionNumber = rootView.findViewById(id);
      if (attentionNumber == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention_tv;
      TextView attentionText = rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.home_page_user_fen_si_num;
      TextView fansNumber = rootView.findViewById(id);
      if (fansNumber == null) {
        break missingId;
      }

      id = R.id.home_page_user_head_image;
      RoundRectImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.home_page_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.home_page_user_sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.home_page_user_signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.homepage_tablayout;
      // Like the other lookups, a view with this ID but a different class fails with
      // ClassCastException at this assignment rather than returning null.
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.homepage_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, and the same root reference is
      // passed as both root and container.
      return new ActivityHomePage1Binding((LinearLayout) rootView, appBar, attentionImage,
          attentionImageLayout, container, address, attentionLayout, attentionNumber, attentionText,
          fansNumber, headImage, userName, sex, signature, tabLayout, viewPager, toolbar);
    }
    // Example: if every view through home_page_user_name is present but home_page_user_sex is
    // absent, the break leaves id as R.id.home_page_user_sex. The exception then reads "Missing
    // required view with ID:" followed by that ID's package-qualified name, and signature, the tab
    // layout, the pager and the toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
