/*
 * Holds typed references to the views of R.layout.activity_push_config, which has six WiperSwitch
 * toggles and one inner LinearLayout beneath a LinearLayout root. inflate creates the tree and
 * hands its root to bind. bind finds all seven children by id in a fixed order and constructs the
 * binding only after every lookup has succeeded, so each field is non-null. A missing id stops the
 * lookups at that point and raises a NullPointerException carrying the resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public final class ActivityPushConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WiperSwitch pushAtMeDisabled;

  @NonNull
  public final WiperSwitch pushCommentDisabled;

  /**
   * Inner layout, a different object from the root that getRoot returns; it is found by id under
   * the root, like the switches.
   */
  @NonNull
  public final LinearLayout pushConfigLayout;

  @NonNull
  public final WiperSwitch pushDisabled;

  @NonNull
  public final WiperSwitch pushPrivateMsgDisabled;

  @NonNull
  public final WiperSwitch pushSystemDisabled;

  @NonNull
  public final WiperSwitch pushVoteDisabled;

  /**
   * Called only from bind, after all seven null checks have passed; it stores the references as
   * given and checks nothing.
   */
  private ActivityPushConfigBinding(@NonNull LinearLayout rootView,
      @NonNull WiperSwitch pushAtMeDisabled, @NonNull WiperSwitch pushCommentDisabled,
      @NonNull LinearLayout pushConfigLayout, @NonNull WiperSwitch pushDisabled,
      @NonNull WiperSwitch pushPrivateMsgDisabled, @NonNull WiperSwitch pushSystemDisabled,
      @NonNull WiperSwitch pushVoteDisabled) {
    this.rootView = rootView;
    this.pushAtMeDisabled = pushAtMeDisabled;
    this.pushCommentDisabled = pushCommentDisabled;
    this.pushConfigLayout = pushConfigLayout;
    this.pushDisabled = pushDisabled;
    this.pushPrivateMsgDisabled = pushPrivateMsgDisabled;
    this.pushSystemDisabled = pushSystemDisabled;
    this.pushVoteDisabled = pushVoteDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if wanted, happens through addView
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_push_config, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If push_disabled is absent, the first three lookups pass, id is left as R.id.push_disabled,
    // and the last three switches are never searched for.
    missingId: {
      id = R.id.push_at_me_disabled;
      WiperSwitch pushAtMeDisabled = rootView.findViewById(id);
      if (pushAtMeDisabled == null) {
        break missingId;
      }

      id = R.id.push_comment_disabled;
      WiperSwitch pushCommentDisabled = rootView.findViewById(id);
      if (pushCommentDisabled == null) {
        break missingId;
      }

      id = R.id.push_config_layout;
      LinearLayout pushConfigLayout = rootView.findViewById(id);
      if (pushConfigLayout == null) {
        break missingId;
      }

      id = R.id.push_disabled;
      WiperSwitch pushDisabled = rootView.findViewById(id);
      if (pushDisabled == null) {
        break missingId;
      }

      id = R.id.push_private_msg_disabled;
      WiperSwitch pushPrivateMsgDisabled = rootView.findViewById(id);
      if (pushPrivateMsgDisabled == null) {
        break missingId;
      }

      id = R.id.push_system_disabled;
      WiperSwitch pushSystemDisabled = rootView.findViewById(id);
      if (pushSystemDisabled == null) {
        break missingId;
      }

      id = R.id.push_vote_disabled;
      WiperSwitch pushVoteDisabled = rootView.findViewById(id);
      if (pushVoteDisabled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityPushConfigBinding((LinearLayout) rootView, pushAtMeDisabled,
          pushCommentDisabled, pushConfigLayout, pushDisabled, pushPrivateMsgDisabled,
          pushSystemDisabled, pushVoteDisabled);
    }
    // Turns the stored id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
