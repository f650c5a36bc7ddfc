/*
 * Binds the activity_set_language layout, whose root is a RadioGroup holding three radio buttons.
 * inflate creates the tree and bind finds each button by ID. bind then reuses the root as the
 * group rather than looking the group up. Any missing button ends binding with an exception naming
 * its ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySetLanguageBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbSimpleChinese;

  @NonNull
  public final RadioButton rbSystem;

  /**
   * This is the same object as the private rootView. No separate group view is looked up, so
   * radioGroup and getRoot always return one instance.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private ActivitySetLanguageBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbSimpleChinese,
      @NonNull RadioButton rbSystem, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.rbEnglish = rbEnglish;
    this.rbSimpleChinese = rbSimpleChinese;
    this.rbSystem = rbSystem;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs because it
    // casts that root to RadioGroup.
    View root = inflater.inflate(R.layout.activity_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLanguageBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so a break leaves it naming the button that was not
    // found.
    int id;
    missingId: {
      id = R.id.rb_english;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_simple_chinese;
      RadioButton rbSimpleChinese = rootView.findViewById(id);
      if (rbSimpleChinese == null) {
        break missingId;
      }

      id = R.id.rb_system;
      RadioButton rbSystem = rootView.findViewById(id);
      if (rbSystem == null) {
        break missingId;
      }

      // The root view itself is the radio group
      RadioGroup radioGroup = (RadioGroup) rootView;

      // Both the root and radioGroup arguments are the cast rootView. If the layout's top element
      // is not a RadioGroup, the earlier cast already threw ClassCastException.
      return new ActivitySetLanguageBinding((RadioGroup) rootView, rbEnglish, rbSimpleChinese,
          rbSystem, radioGroup);
    }
    // Only the three button lookups can break here, so the message always names one of rb_english,
    // rb_simple_chinese or rb_system.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
