/*
 * Binds the activity_plant_card_three layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up six
 * required child views by ID and builds the instance from them. Because a missing view makes bind
 * throw instead of returning, every public field is non-null on any instance that exists. The
 * layout root must be a LinearLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choose;

  @NonNull
  public final EditText pasteEdit;

  @NonNull
  public final LinearLayout pasteEditGone;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView shiBie;

  @NonNull
  public final TextView shiBieTv;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ActivityPlantCardThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView choose,
      @NonNull EditText pasteEdit, @NonNull LinearLayout pasteEditGone,
      @NonNull RecyclerView rcy, @NonNull TextView shiBie, @NonNull TextView shiBieTv) {
    this.rootView = rootView;
    this.choose = choose;
    this.pasteEdit = pasteEdit;
    this.pasteEditGone = pasteEditGone;
    this.rcy = rcy;
    this.shiBie = shiBie;
    this.shiBieTv = shiBieTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; callers such as
    // setContentView supply them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attachToParent false so its layout params are applied to root;
    // the addView below does the attaching itself.
    View root = inflater.inflate(R.layout.activity_plant_card_three, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id holding the first missing view's ID. Lookups run in field order: if pasteEdit is absent,
    // the choose check passes and the error names the paste_edit ID.
    missingId: {
      id = R.id.activity_plant_card_three_choose;
      TextView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_three_paste_edit;
      EditText pasteEdit = rootView.findViewById(id);
      if (pasteEdit == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_three_paste_edit_gone;
      LinearLayout pasteEditGone = rootView.findViewById(id);
      if (pasteEditGone == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_three_rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_three_shi_bie;
      TextView shiBie = rootView.findViewById(id);
      if (shiBie == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_three_shi_bie_tv;
      TextView shiBieTv = rootView.findViewById(id);
      if (shiBieTv == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPlantCardThreeBinding((LinearLayout) rootView, choose, pasteEdit,
          pasteEditGone, rcy, shiBie, shiBieTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
