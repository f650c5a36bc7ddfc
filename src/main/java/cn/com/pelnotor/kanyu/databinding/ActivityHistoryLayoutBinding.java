/*
 * Binds the user history layout, a LinearLayout root with seventeen child views such as avatar,
 * coin, level, medal, score and selection rows. inflate creates R.layout.activity_history_layout
 * and passes the root to bind. bind resolves every child by ID in a fixed order and builds the
 * binding only once all seventeen are found. The result holds final, non-null references, so
 * callers read views straight from the fields without calling findViewById themselves.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ActivityHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundRectImageView avatar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView identification;

  @NonNull
  public final RelativeLayout identificationLayout;

  @NonNull
  public final TextView identificationNumber;

  /**
   * Holds the view with ID user_history_layout. Unlike most fields here, its name does not simply
   * repeat the ID's suffix.
   */
  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView select;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Parameters come in the same order bind finds the views, and each was checked non-null before
   * this constructor is reached.
   */
  private ActivityHistoryLayoutBinding(@NonNull LinearLayout root,
      @NonNull RoundRectImageView avatar, @NonNull TextView coin, @NonNull LinearLayout coinLayout,
      @NonNull FrameLayout content, @NonNull TextView identification,
      @NonNull RelativeLayout identificationLayout, @NonNull TextView identificationNumber,
      @NonNull RelativeLayout historyLayout, @NonNull TextView level, @NonNull TextView listTitle,
      @NonNull AppCompatImageView medal, @NonNull TextView medalName, @NonNull TextView name,
      @NonNull TextView score, @NonNull RelativeLayout scoreLayout, @NonNull TextView select,
      @NonNull LinearLayout selectLayout) {
    this.root = root;
    this.avatar = avatar;
    this.coin = coin;
    this.coinLayout = coinLayout;
    this.content = content;
    this.identification = identification;
    this.identificationLayout = identificationLayout;
    this.identificationNumber = identificationNumber;
    this.historyLayout = historyLayout;
    this.level = level;
    this.listTitle = listTitle;
    this.medal = medal;
    this.medalName = medalName;
    this.name = name;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.select = select;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind casts to
    // LinearLayout. If the parent were attached here, the return value would be the parent
    // instead. Attaching happens afterwards, and only when a parent is given.
    View root = inflater.inflate(R.layout.activity_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each findViewById, so whichever check breaks out leaves id on the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.user_history_avatar;
      // The generic findViewById casts at this assignment, so a view with this ID but of another
      // class throws ClassCastException here instead of yielding null.
      RoundRectImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_history_coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.user_history_coin_layout;
      LinearLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.user_history_content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.user_history_identification;
      TextView identification = rootView.findViewById(id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.user_history_identification_layout;
      RelativeLayout identificationLayout = rootView.findViewById(id);
      if (identificationLayout == null) {
        break missingId;
      }

      id = R.id.user_history_identification_number;
      TextView identificationNumber = rootView.findViewById(id);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.user_history_layout;
      RelativeLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.user_history_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.user_history_list_title;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.user_history_medal;
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.user_history_medal_name;
      TextView medalName = rootView.findViewById(id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.user_history_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_history_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.user_history_score_layout;
      RelativeLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.user_history_select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.user_history_select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up, so a different root type fails
      // here only after all seventeen child checks pass.
      return new ActivityHistoryLayoutBinding((LinearLayout) rootView, avatar, coin, coinLayout,
          content, identification, identificationLayout, identificationNumber, historyLayout,
          level, listTitle, medal, medalName, name, score, scoreLayout, select, selectLayout);
    }
    // Example: if avatar and coin are found but user_history_coin_layout is not, id still holds
    // R.id.user_history_coin_layout. getResourceName returns a name of the form
    // package:id/user_history_coin_layout, and the message ends with it. Views after that one are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
