/*
 * Binds a classification add-and-edit form. Its LinearLayout root holds a commit TextView, six
 * EditTexts for name, alias, Latin name, subclassification, description and modify fields, two
 * NestGridViews, a type row LinearLayout, and level and type TextViews. bind resolves the twelve
 * ids strictly in the order listed and stops at the first missing one with a NullPointerException
 * naming it. Only when every view is found does it call the private constructor, which copies each
 * argument into its field.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

/**
 * ActivityClassifyAddBinding is a ViewBinding implementation for the activity_classify_add layout file.
 */
public final class ActivityClassifyAddBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView commitButton;

  /**
   * The six EditText fields share one type, so nothing in the compiler checks that each lands in
   * the right field; only the argument position in bind's constructor call decides it.
   */
  @NonNull
  public final EditText aliasEdit;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText latinNameEdit;

  @NonNull
  public final EditText modifyEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText subclassificationEdit;

  /**
   * classifyImageGrid comes from gv_classify_image and modelImageGrid from gv_model_image; both
   * are NestGridView, so the id alone decides which field each view fills.
   */
  @NonNull
  public final NestGridView classifyImageGrid;

  @NonNull
  public final NestGridView modelImageGrid;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Found under tv_classify_levl, spelled that way in the resources, so the lookup must use that
   * exact id.
   */
  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView typeText;

  /**
   * Twelve positional view arguments follow the field order; because several share a type, a
   * swapped pair still compiles and would wire the wrong view to a field.
   */
  private ActivityClassifyAddBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView commitButton, @NonNull EditText aliasEdit,
      @NonNull EditText descriptionEdit, @NonNull EditText latinNameEdit,
      @NonNull EditText modifyEdit, @NonNull EditText nameEdit,
      @NonNull EditText subclassificationEdit, @NonNull NestGridView classifyImageGrid,
      @NonNull NestGridView modelImageGrid, @NonNull LinearLayout typeLayout,
      @NonNull TextView levelText, @NonNull TextView typeText) {
    this.rootLayout = rootLayout;
    this.commitButton = commitButton;
    this.aliasEdit = aliasEdit;
    this.descriptionEdit = descriptionEdit;
    this.latinNameEdit = latinNameEdit;
    this.modifyEdit = modifyEdit;
    this.nameEdit = nameEdit;
    this.subclassificationEdit = subclassificationEdit;
    this.classifyImageGrid = classifyImageGrid;
    this.modelImageGrid = modelImageGrid;
    this.typeLayout = typeLayout;
    this.levelText = levelText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityClassifyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root without attaching yields layout params for root while returning the
    // inflated view, which bind needs; root must be non-null when attachToRoot is true.
    View rootView = inflater.inflate(R.layout.activity_classify_add, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityClassifyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied, so the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityClassifyAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order; for example, if only et_classify_modify is absent, the commit
      // button and the alias, description and Latin-name edits are found, id holds
      // et_classify_modify when the break fires, and the remaining lookups never run.
      id = R.id.classifiy_edit_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_classify_alias;
      EditText aliasEdit = rootView.findViewById(id);
      if (aliasEdit == null) {
        break missingId;
      }

      id = R.id.et_classify_description;
      EditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.et_classify_latin_name;
      EditText latinNameEdit = rootView.findViewById(id);
      if (latinNameEdit == null) {
        break missingId;
      }

      id = R.id.et_classify_modify;
      EditText modifyEdit = rootView.findViewById(id);
      if (modifyEdit == null) {
        break missingId;
      }

      id = R.id.et_classify_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_classify_subclassification;
      EditText subclassificationEdit = rootView.findViewById(id);
      if (subclassificationEdit == null) {
        break missingId;
      }

      id = R.id.gv_classify_image;
      NestGridView classifyImageGrid = rootView.findViewById(id);
      if (classifyImageGrid == null) {
        break missingId;
      }

      id = R.id.gv_model_image;
      NestGridView modelImageGrid = rootView.findViewById(id);
      if (modelImageGrid == null) {
        break missingId;
      }

      id = R.id.ll_classify_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tv_classify_levl;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_classify_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout top element, and the argument order here must match the
      // constructor's parameter order exactly.
      return new ActivityClassifyAddBinding((LinearLayout) rootView, commitButton, aliasEdit,
          descriptionEdit, latinNameEdit, modifyEdit, nameEdit, subclassificationEdit,
          classifyImageGrid, modelImageGrid, typeLayout, levelText, typeText);
    }
    // id holds the last id tried, which is the missing one, so the message always names exactly
    // one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
