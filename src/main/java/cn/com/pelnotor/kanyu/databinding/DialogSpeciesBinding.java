/*
 * Binds the dialog_species layout: a LinearLayout root with a bottom LinearLayout, two
 * AppCompatImageViews and four TextViews. inflate creates the tree, and bind resolves the seven
 * children by id. bind returns a binding only when each child is present and otherwise throws with
 * the first absent id. The views are kept in final public fields.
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

public final class DialogSpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView speciesImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameLtTv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView viewTv;

  private DialogSpeciesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView speciesImage, @NonNull TextView nameTv,
      @NonNull TextView nameLtTv, @NonNull TextView searchTv, @NonNull TextView viewTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.speciesImage = speciesImage;
    this.nameTv = nameTv;
    this.nameLtTv = nameLtTv;
    this.searchTv = searchTv;
    this.viewTv = viewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params, but attachToRoot false keeps inflate
    // returning the root. Attaching, if asked for, follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeciesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id of the current lookup, so the code after the block can name the
    // failure. For example, a missing species_iv leaves id at R.id.species_iv and skips the four
    // name, search and view lookups.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.species_close;
      // findViewById is generic, so the view with this id must be an AppCompatImageView, the
      // declared type. A mismatch throws ClassCastException rather than breaking out.
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.species_iv;
      AppCompatImageView speciesImage = rootView.findViewById(id);
      if (speciesImage == null) {
        break missingId;
      }

      id = R.id.species_name;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.species_name_lt;
      TextView nameLtTv = rootView.findViewById(id);
      if (nameLtTv == null) {
        break missingId;
      }

      id = R.id.species_search;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView viewTv = rootView.findViewById(id);
      if (viewTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; all seven children are non-null at
      // this point.
      return new DialogSpeciesBinding((LinearLayout) rootView, bottomLayout, closeImage,
          speciesImage, nameTv, nameLtTv, searchTv, viewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
