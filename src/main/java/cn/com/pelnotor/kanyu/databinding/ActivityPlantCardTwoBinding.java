/*
 * Binds the activity_plant_card_two layout to typed fields. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind. bind resolves six required child views by ID
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. Once an
 * instance exists, every field refers to a view inside the same root, which getRoot returns.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pasteEditGone;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final TextView shiBie;

  @NonNull
  public final LinearLayout shiBieLy;

  @NonNull
  public final TextView jumpPlantCardChoose;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityPlantCardTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pasteEditGone, @NonNull RecyclerView rcy,
      @NonNull LinearLayout searchLy, @NonNull TextView shiBie, @NonNull LinearLayout shiBieLy,
      @NonNull TextView jumpPlantCardChoose) {
    this.rootView = rootView;
    this.pasteEditGone = pasteEditGone;
    this.rcy = rcy;
    this.searchLy = searchLy;
    this.shiBie = shiBie;
    this.shiBieLy = shiBieLy;
    this.jumpPlantCardChoose = jumpPlantCardChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attaching is deferred to the explicit
    // addView so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_plant_card_two, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // missing when the NullPointerException is built below.
    missingId: {
      id = R.id.activity_plant_card_two_paste_edit_gone;
      LinearLayout pasteEditGone = rootView.findViewById(id);
      if (pasteEditGone == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_two_rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_two_search_ly;
      LinearLayout searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_two_shi_bie;
      TextView shiBie = rootView.findViewById(id);
      if (shiBie == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_two_shi_bie_ly;
      LinearLayout shiBieLy = rootView.findViewById(id);
      if (shiBieLy == null) {
        break missingId;
      }

      // Unlike the five IDs above, this one has no layout-name prefix; findViewById returns the
      // first view with it in this root's subtree.
      id = R.id.jump_plant_card_choose;
      TextView jumpPlantCardChoose = rootView.findViewById(id);
      if (jumpPlantCardChoose == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityPlantCardTwoBinding((LinearLayout) rootView, pasteEditGone, rcy, searchLy,
          shiBie, shiBieLy, jumpPlantCardChoose);
    }
    // The message carries the resource name, not the raw integer. For example, a layout lacking
    // search_ly produces text ending in the search_ly entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
