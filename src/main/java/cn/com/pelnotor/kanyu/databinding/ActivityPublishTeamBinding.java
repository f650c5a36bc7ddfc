/*
 * Holds typed references to the views of the activity_publish_team layout: two text inputs, a grid
 * view, location and logo rows, and a submit text view. Callers get an instance from an inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a view
 * they inflated themselves. bind checks every required child in a fixed order and throws as soon
 * as one is absent, so a returned instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public final class ActivityPublishTeamBinding implements ViewBinding {
  /**
   * getRoot returns this field; the cast in bind requires the layout's outermost element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teamCommit;

  @NonNull
  public final EditText teamDesc;

  @NonNull
  public final NestGridView teamImageGv;

  @NonNull
  public final LinearLayout teamLocation;

  @NonNull
  public final TextView teamLocationTv;

  @NonNull
  public final LinearLayout teamLogo;

  @NonNull
  public final AppCompatImageView teamLogoIv;

  @NonNull
  public final TextView teamLogoTv;

  @NonNull
  public final EditText teamName;

  /**
   * Only bind calls this, once all nine children have been found.
   */
  private ActivityPublishTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView teamCommit,
      @NonNull EditText teamDesc, @NonNull NestGridView teamImageGv,
      @NonNull LinearLayout teamLocation, @NonNull TextView teamLocationTv,
      @NonNull LinearLayout teamLogo, @NonNull AppCompatImageView teamLogoIv,
      @NonNull TextView teamLogoTv, @NonNull EditText teamName) {
    this.rootView = rootView;
    this.teamCommit = teamCommit;
    this.teamDesc = teamDesc;
    this.teamImageGv = teamImageGv;
    this.teamLocation = teamLocation;
    this.teamLocationTv = teamLocationTv;
    this.teamLogo = teamLogo;
    this.teamLogoIv = teamLogoIv;
    this.teamLogoTv = teamLogoTv;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent-based layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so whether to attach is decided only by the
    // branch below, and the view is not added twice.
    View root = inflater.inflate(R.layout.activity_publish_team, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.team_commit;
      TextView teamCommit = rootView.findViewById(id);
      if (teamCommit == null) {
        break missingId;
      }

      id = R.id.team_desc;
      EditText teamDesc = rootView.findViewById(id);
      if (teamDesc == null) {
        break missingId;
      }

      // The lookup is typed as NestGridView, so the layout element with this id must be that
      // widget or a subclass of it.
      id = R.id.team_image_gv;
      NestGridView teamImageGv = rootView.findViewById(id);
      if (teamImageGv == null) {
        break missingId;
      }

      id = R.id.team_location;
      LinearLayout teamLocation = rootView.findViewById(id);
      if (teamLocation == null) {
        break missingId;
      }

      id = R.id.team_location_tv;
      TextView teamLocationTv = rootView.findViewById(id);
      if (teamLocationTv == null) {
        break missingId;
      }

      id = R.id.team_logo;
      LinearLayout teamLogo = rootView.findViewById(id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_logo_iv;
      AppCompatImageView teamLogoIv = rootView.findViewById(id);
      if (teamLogoIv == null) {
        break missingId;
      }

      id = R.id.team_logo_tv;
      TextView teamLogoTv = rootView.findViewById(id);
      if (teamLogoTv == null) {
        break missingId;
      }

      id = R.id.team_name;
      EditText teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      // Both EditText fields are the same view objects that sit in the hierarchy, so text read
      // from them reflects what is shown on screen.
      return new ActivityPublishTeamBinding((LinearLayout) rootView, teamCommit, teamDesc,
          teamImageGv, teamLocation, teamLocationTv, teamLogo, teamLogoIv, teamLogoTv, teamName);
    }
    // id names the first lookup that returned null. For example, if team_commit is present but
    // team_desc is absent, the message names team_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
