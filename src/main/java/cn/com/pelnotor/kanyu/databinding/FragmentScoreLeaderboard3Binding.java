/*
 * Inflates or wraps the fragment_score_leaderboard3 layout and resolves 18 views by id into public
 * final fields. Both inflate overloads end in bind, the only shown caller of the private
 * constructor. bind checks each id in a fixed order and either returns a complete instance or
 * throws, naming the first id that is absent. The views form three numbered sets, each with an
 * avatar, a container layout, a name, a namelt text and an integral text, plus a list view and a
 * notes area.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.MyListView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class FragmentScoreLeaderboard3Binding implements ViewBinding {
  /**
   * bind casts the supplied root to this type, so a layout whose root is some other class cannot
   * produce an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * None of these fields can be null once bind returns, since any null lookup makes bind throw
   * before the constructor is called.
   */
  @NonNull
  public final RoundRectImageView leaderboardAvatar1;

  @NonNull
  public final RoundRectImageView leaderboardAvatar2;

  @NonNull
  public final RoundRectImageView leaderboardAvatar3;

  @NonNull
  public final LinearLayout leaderboardNotesLayout;

  @NonNull
  public final TextView leaderboardNotesTv;

  @NonNull
  public final TextView leaderboardUserIntegral1;

  @NonNull
  public final TextView leaderboardUserIntegral2;

  @NonNull
  public final TextView leaderboardUserIntegral3;

  @NonNull
  public final LinearLayout leaderboardUserLayout1;

  @NonNull
  public final LinearLayout leaderboardUserLayout2;

  @NonNull
  public final LinearLayout leaderboardUserLayout3;

  @NonNull
  public final MyListView leaderboardUserListview;

  @NonNull
  public final TextView leaderboardUserName1;

  @NonNull
  public final TextView leaderboardUserName2;

  @NonNull
  public final TextView leaderboardUserName3;

  @NonNull
  public final TextView leaderboardUserNamelt1;

  @NonNull
  public final TextView leaderboardUserNamelt2;

  @NonNull
  public final TextView leaderboardUserNamelt3;

  /**
   * Copies the references without checking them; bind has already ensured that none is null.
   */
  private FragmentScoreLeaderboard3Binding(@NonNull NestedScrollView rootView,
      @NonNull RoundRectImageView leaderboardAvatar1, @NonNull RoundRectImageView leaderboardAvatar2,
      @NonNull RoundRectImageView leaderboardAvatar3,
      @NonNull LinearLayout leaderboardNotesLayout, @NonNull TextView leaderboardNotesTv,
      @NonNull TextView leaderboardUserIntegral1, @NonNull TextView leaderboardUserIntegral2,
      @NonNull TextView leaderboardUserIntegral3, @NonNull LinearLayout leaderboardUserLayout1,
      @NonNull LinearLayout leaderboardUserLayout2, @NonNull LinearLayout leaderboardUserLayout3,
      @NonNull MyListView leaderboardUserListview, @NonNull TextView leaderboardUserName1,
      @NonNull TextView leaderboardUserName2, @NonNull TextView leaderboardUserName3,
      @NonNull TextView leaderboardUserNamelt1, @NonNull TextView leaderboardUserNamelt2,
      @NonNull TextView leaderboardUserNamelt3) {
    this.rootView = rootView;
    this.leaderboardAvatar1 = leaderboardAvatar1;
    this.leaderboardAvatar2 = leaderboardAvatar2;
    this.leaderboardAvatar3 = leaderboardAvatar3;
    this.leaderboardNotesLayout = leaderboardNotesLayout;
    this.leaderboardNotesTv = leaderboardNotesTv;
    this.leaderboardUserIntegral1 = leaderboardUserIntegral1;
    this.leaderboardUserIntegral2 = leaderboardUserIntegral2;
    this.leaderboardUserIntegral3 = leaderboardUserIntegral3;
    this.leaderboardUserLayout1 = leaderboardUserLayout1;
    this.leaderboardUserLayout2 = leaderboardUserLayout2;
    this.leaderboardUserLayout3 = leaderboardUserLayout3;
    this.leaderboardUserListview = leaderboardUserListview;
    this.leaderboardUserName1 = leaderboardUserName1;
    this.leaderboardUserName2 = leaderboardUserName2;
    this.leaderboardUserName3 = leaderboardUserName3;
    this.leaderboardUserNamelt1 = leaderboardUserNamelt1;
    this.leaderboardUserNamelt2 = leaderboardUserNamelt2;
    this.leaderboardUserNamelt3 = leaderboardUserNamelt3;
  }

  /**
   * Always returns the view given to bind, typed as NestedScrollView instead of the View declared
   * by the interface.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes produce no LayoutParams until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentScoreLeaderboard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreLeaderboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: inflating with true would return the parent, not the layout
    // root, while the parent argument alone still supplies LayoutParams of the right type.
    View root = inflater.inflate(R.layout.fragment_score_leaderboard3, parent, false);
    // Requires a non-null parent when true; a null parent makes this addView throw
    // NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 18 ids; findViewById also checks the view itself, so
   * an id may be on the root or on any descendant.
   */
  @NonNull
  public static FragmentScoreLeaderboard3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.leaderboard_avatar1;
      RoundRectImageView leaderboardAvatar1 = rootView.findViewById(id);
      if (leaderboardAvatar1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_avatar2;
      RoundRectImageView leaderboardAvatar2 = rootView.findViewById(id);
      if (leaderboardAvatar2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_avatar3;
      RoundRectImageView leaderboardAvatar3 = rootView.findViewById(id);
      if (leaderboardAvatar3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_notes_layout;
      LinearLayout leaderboardNotesLayout = rootView.findViewById(id);
      if (leaderboardNotesLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_notes_tv;
      TextView leaderboardNotesTv = rootView.findViewById(id);
      if (leaderboardNotesTv == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral1;
      TextView leaderboardUserIntegral1 = rootView.findViewById(id);
      if (leaderboardUserIntegral1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral2;
      TextView leaderboardUserIntegral2 = rootView.findViewById(id);
      if (leaderboardUserIntegral2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_integral3;
      TextView leaderboardUserIntegral3 = rootView.findViewById(id);
      if (leaderboardUserIntegral3 == null) {
        break missingId;
      }

      // If the first eight lookups succeed but leaderboard_user_layout1 is absent, id stays at
      // R.id.leaderboard_user_layout1 when the block exits and the remaining ten lookups are
      // skipped.
      id = R.id.leaderboard_user_layout1;
      LinearLayout leaderboardUserLayout1 = rootView.findViewById(id);
      if (leaderboardUserLayout1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_layout2;
      LinearLayout leaderboardUserLayout2 = rootView.findViewById(id);
      if (leaderboardUserLayout2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_layout3;
      LinearLayout leaderboardUserLayout3 = rootView.findViewById(id);
      if (leaderboardUserLayout3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_listview;
      MyListView leaderboardUserListview = rootView.findViewById(id);
      if (leaderboardUserListview == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name1;
      TextView leaderboardUserName1 = rootView.findViewById(id);
      if (leaderboardUserName1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name2;
      TextView leaderboardUserName2 = rootView.findViewById(id);
      if (leaderboardUserName2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_name3;
      TextView leaderboardUserName3 = rootView.findViewById(id);
      if (leaderboardUserName3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_namelt1;
      TextView leaderboardUserNamelt1 = rootView.findViewById(id);
      if (leaderboardUserNamelt1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_namelt2;
      TextView leaderboardUserNamelt2 = rootView.findViewById(id);
      if (leaderboardUserNamelt2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_user_namelt3;
      TextView leaderboardUserNamelt3 = rootView.findViewById(id);
      if (leaderboardUserNamelt3 == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every lookup has passed, so a wrong root
      // type surfaces as ClassCastException here.
      return new FragmentScoreLeaderboard3Binding((NestedScrollView) rootView, leaderboardAvatar1,
          leaderboardAvatar2, leaderboardAvatar3, leaderboardNotesLayout, leaderboardNotesTv,
          leaderboardUserIntegral1, leaderboardUserIntegral2, leaderboardUserIntegral3,
          leaderboardUserLayout1, leaderboardUserLayout2, leaderboardUserLayout3,
          leaderboardUserListview, leaderboardUserName1, leaderboardUserName2, leaderboardUserName3,
          leaderboardUserNamelt1, leaderboardUserNamelt2, leaderboardUserNamelt3);
    }
    // The message carries the full resource name, for example
    // "cn.com.pelnotor.kanyu:id/leaderboard_user_namelt3".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers must treat this exception as the only failure
    // signal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
