/*
 * Gives typed, final references to the fourteen named views of the activity_to_answer layout, so
 * callers need no id lookups of their own. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds thirteen children by id, casts each one, and passes them with the
 * root to the private constructor. The root must itself be a KeyBoardFrameLayout and is exposed
 * twice, through getRoot and the keyboardLayout field. All fields are final, and a missing view
 * ends bind with an exception, so no partly filled binding is ever returned.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyPreImeEditText;
import cn.com.pelnotor.kanyu.widget.KeyboardView;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import common.ui.widget.StateNPSImageView;

public final class ActivityToAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as keyboardLayout; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final KeyBoardFrameLayout rootView;

  @NonNull
  public final LinearLayout answerAddArticleLl;

  @NonNull
  public final RecyclerView answerArticleRecyclerView;

  /**
   * Typed only as View because bind does no cast for this id, so a view of any class is accepted
   * here.
   */
  @NonNull
  public final View answerBack;

  @NonNull
  public final KeyPreImeEditText answerContentEt;

  @NonNull
  public final NestGridView answerImagesGv;

  @NonNull
  public final LinearLayout answerLocationLl;

  @NonNull
  public final TextView answerLocationTv;

  @NonNull
  public final TextView answerPublicationTv;

  @NonNull
  public final StateNPSImageView answerVisibleIv;

  @NonNull
  public final RelativeLayout answerVisibleRl;

  /**
   * Like answerBack, this is held as a plain View with no cast, so its concrete class is never
   * checked.
   */
  @NonNull
  public final View answerWhite;

  @NonNull
  public final LinearLayout keyboardContentContainerLl;

  @NonNull
  public final KeyboardView keyboardKeyBoardView;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final KeyBoardFrameLayout keyboardLayout;

  /**
   * Only bind calls this, after every argument has been found and cast, so the fields are non-null
   * once built.
   */
  private ActivityToAnswerBinding(@NonNull KeyBoardFrameLayout rootView,
      @NonNull LinearLayout answerAddArticleLl, @NonNull RecyclerView answerArticleRecyclerView,
      @NonNull View answerBack, @NonNull KeyPreImeEditText answerContentEt,
      @NonNull NestGridView answerImagesGv, @NonNull LinearLayout answerLocationLl,
      @NonNull TextView answerLocationTv, @NonNull TextView answerPublicationTv,
      @NonNull StateNPSImageView answerVisibleIv, @NonNull RelativeLayout answerVisibleRl,
      @NonNull View answerWhite, @NonNull LinearLayout keyboardContentContainerLl,
      @NonNull KeyboardView keyboardKeyBoardView, @NonNull KeyBoardFrameLayout keyboardLayout) {
    this.rootView = rootView;
    this.answerAddArticleLl = answerAddArticleLl;
    this.answerArticleRecyclerView = answerArticleRecyclerView;
    this.answerBack = answerBack;
    this.answerContentEt = answerContentEt;
    this.answerImagesGv = answerImagesGv;
    this.answerLocationLl = answerLocationLl;
    this.answerLocationTv = answerLocationTv;
    this.answerPublicationTv = answerPublicationTv;
    this.answerVisibleIv = answerVisibleIv;
    this.answerVisibleRl = answerVisibleRl;
    this.answerWhite = answerWhite;
    this.keyboardContentContainerLl = keyboardContentContainerLl;
    this.keyboardKeyBoardView = keyboardKeyBoardView;
    this.keyboardLayout = keyboardLayout;
  }

  /**
   * Returns the root typed as KeyBoardFrameLayout, which is narrower than the View that the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public KeyBoardFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static ActivityToAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies the root's layout
   * params, then adds the root by hand when asked. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityToAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_to_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both answer_back and answer_white were absent, the
    // exception would name answer_back. A null rootView fails earlier, at the first findViewById,
    // with a plain NullPointerException.
    missingId: {
      id = R.id.answer_add_article_ll;
      // findViewById searches the root and its descendants; a view of the wrong class under this
      // id throws ClassCastException here rather than the missing-view exception.
      LinearLayout answerAddArticleLl = (LinearLayout) rootView.findViewById(id);
      if (answerAddArticleLl == null) {
        break missingId;
      }

      id = R.id.answer_article_recyclerView;
      RecyclerView answerArticleRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (answerArticleRecyclerView == null) {
        break missingId;
      }

      id = R.id.answer_back;
      View answerBack = rootView.findViewById(id);
      if (answerBack == null) {
        break missingId;
      }

      id = R.id.answer_content_et;
      KeyPreImeEditText answerContentEt = (KeyPreImeEditText) rootView.findViewById(id);
      if (answerContentEt == null) {
        break missingId;
      }

      id = R.id.answer_images_gv;
      NestGridView answerImagesGv = (NestGridView) rootView.findViewById(id);
      if (answerImagesGv == null) {
        break missingId;
      }

      id = R.id.answer_location_ll;
      LinearLayout answerLocationLl = (LinearLayout) rootView.findViewById(id);
      if (answerLocationLl == null) {
        break missingId;
      }

      id = R.id.answer_location_tv;
      TextView answerLocationTv = (TextView) rootView.findViewById(id);
      if (answerLocationTv == null) {
        break missingId;
      }

      id = R.id.answer_publication_tv;
      TextView answerPublicationTv = (TextView) rootView.findViewById(id);
      if (answerPublicationTv == null) {
        break missingId;
      }

      id = R.id.answer_visible_iv;
      StateNPSImageView answerVisibleIv = (StateNPSImageView) rootView.findViewById(id);
      if (answerVisibleIv == null) {
        break missingId;
      }

      id = R.id.answer_visible_rl;
      RelativeLayout answerVisibleRl = (RelativeLayout) rootView.findViewById(id);
      if (answerVisibleRl == null) {
        break missingId;
      }

      id = R.id.answer_white;
      View answerWhite = rootView.findViewById(id);
      if (answerWhite == null) {
        break missingId;
      }

      id = R.id.keyboard_contentContainerLl;
      LinearLayout keyboardContentContainerLl = (LinearLayout) rootView.findViewById(id);
      if (keyboardContentContainerLl == null) {
        break missingId;
      }

      id = R.id.keyboard_keyBoardView;
      KeyboardView keyboardKeyBoardView = (KeyboardView) rootView.findViewById(id);
      if (keyboardKeyBoardView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen child lookups succeed, so a missing child is
      // reported before a root of the wrong class.
      KeyBoardFrameLayout keyboardLayout = (KeyBoardFrameLayout) rootView;

      return new ActivityToAnswerBinding((KeyBoardFrameLayout) rootView, answerAddArticleLl,
          answerArticleRecyclerView, answerBack, answerContentEt, answerImagesGv, answerLocationLl,
          answerLocationTv, answerPublicationTv, answerVisibleIv, answerVisibleRl, answerWhite,
          keyboardContentContainerLl, keyboardKeyBoardView, keyboardLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
