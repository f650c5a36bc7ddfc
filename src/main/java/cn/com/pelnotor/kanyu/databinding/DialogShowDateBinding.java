/*
 * Binds the dialog_show_date layout: a LinearLayout root with cancel and submit buttons, a title,
 * a top bar layout, an options layout and three WheelView fields named for year, month and day.
 * Both inflate overloads hand the inflated tree to bind. bind performs eight id lookups in a fixed
 * order and creates the binding only if all succeed; the first absent view aborts with a
 * NullPointerException naming its resource. Fields are final, so a binding always refers to the
 * views of the tree it was built from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.datepicker.WheelView;

public final class DialogShowDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final LinearLayout optionsPickerLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WheelView yearWheel;

  private DialogShowDateBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull WheelView dayWheel, @NonNull WheelView monthWheel,
      @NonNull LinearLayout optionsPickerLayout, @NonNull RelativeLayout topBarLayout,
      @NonNull TextView titleTv, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.optionsPickerLayout = optionsPickerLayout;
    this.topBarLayout = topBarLayout;
    this.titleTv = titleTv;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attachToRoot is false, while parent still supplies
    // its layout params. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_show_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookup order is cancel, submit, day, month, options, top bar, title, year. When several
    // views are missing, only the first in this order is reported; for example, missing month and
    // year reports month.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.day;
      // The WheelView type comes from the declaration, so the view with id day must be a
      // WheelView, or a ClassCastException is thrown instead of the missing-id error.
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPickerLayout = rootView.findViewById(id);
      if (optionsPickerLayout == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      return new DialogShowDateBinding((LinearLayout) rootView, cancelButton, submitButton,
          dayWheel, monthWheel, optionsPickerLayout, topBarLayout, titleTv, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
