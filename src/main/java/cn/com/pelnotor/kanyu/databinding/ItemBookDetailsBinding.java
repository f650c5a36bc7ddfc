/*
 * Wraps the item_book_details layout: a LinearLayout root with eight children found by id, exposed
 * as typed final fields. The inflate overloads create the tree and pass it to bind, and bind can
 * also wrap an existing tree. bind checks the children in a fixed order and throws on the first
 * missing one, so a binding always carries all eight views. Three of the children come from
 * detail_switch ids rather than the book_detail_ prefix the others use.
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

public final class ItemBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final TextView switchText;

  /**
   * Private, so every instance comes from bind, which has already ensured each argument is
   * non-null.
   */
  private ItemBookDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView name, @NonNull TextView publisher, @NonNull TextView summary,
      @NonNull LinearLayout summaryLayout, @NonNull LinearLayout switchLayout,
      @NonNull AppCompatImageView switchIcon, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.author = author;
    this.name = name;
    this.publisher = publisher;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.switchLayout = switchLayout;
    this.switchIcon = switchIcon;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater, so that bind always receives this layout's root. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_book_details, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    // Every lookup sets id before calling findViewById, so a break leaves id naming the view that
    // failed. If only book_detail_summary is absent, the two earlier text lookups pass and the
    // error names R.id.book_detail_summary.
    missingId: {
      id = R.id.book_detail_author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_detail_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.book_detail_publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.book_detail_summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.book_detail_summary_layout;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The lookups from here on use detail_switch ids, so this layout must still define
      // detail_switch, detail_switch_iv and detail_switch_tv.
      id = R.id.detail_switch;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.detail_switch_iv;
      AppCompatImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.detail_switch_tv;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBookDetailsBinding((LinearLayout) rootView, author, name, publisher, summary,
          summaryLayout, switchLayout, switchIcon, switchText);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
