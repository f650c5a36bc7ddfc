/*
 * Holds direct references to the root and nineteen child views of one answer row, so callers can
 * fill the row without repeated lookups. An instance is made in one of two ways. Either inflate
 * overload builds the view tree from R.layout.item_question_detail_answer_v2 and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up every child by
 * id in a fixed order and calls the private constructor only once all of them are found, so every
 * public field is non-null for the life of the object. A missing view or a root of the wrong type
 * ends in an exception instead of a partly filled binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.ExpandableTextView;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;

import common.ui.widget.StateNPSImageView;

import emoji.widget.EmojiTextView;

public final class ItemQuestionDetailAnswerV2Binding implements ViewBinding {
  /**
   * The view that bind received, kept as the RelativeLayout it was cast to; getRoot returns this
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById searches the whole subtree under the root, so this field and the others can point
   * at nested views, not only at direct children of the root.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final LinkTouchTextView expandableText;

  @NonNull
  public final StateNPSImageView answerAdoptIcon;

  @NonNull
  public final ImageView answerAdopted;

  @NonNull
  public final LinearLayout answerBelaudLayout;

  @NonNull
  public final TextView answerBelaudNumber;

  @NonNull
  public final ExpandableTextView answerContent;

  @NonNull
  public final TextView answerDate;

  @NonNull
  public final View answerLine;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout answerLocationContainer;

  @NonNull
  public final ImageView answerLocationIcon;

  @NonNull
  public final TextView answerLocationText;

  @NonNull
  public final EmojiTextView answerName;

  @NonNull
  public final CircleImageView answerPhoto;

  @NonNull
  public final PhotosWidget answerPhotos;

  @NonNull
  public final LinearLayout answerRightTop;

  @NonNull
  public final RoundRectBgTextView answerUserHonor;

  @NonNull
  public final RoundRectBgTextView answerUserType;

  /**
   * Private, so bind is the only way to get an instance. The constructor stores each reference as
   * given and does no checks of its own, relying on bind to have rejected nulls. Several
   * parameters share a type, so the argument order in bind must match this parameter order
   * exactly, or views land in the wrong fields without a compile error.
   */
  private ItemQuestionDetailAnswerV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandCollapse, @NonNull LinkTouchTextView expandableText,
      @NonNull StateNPSImageView answerAdoptIcon, @NonNull ImageView answerAdopted,
      @NonNull LinearLayout answerBelaudLayout, @NonNull TextView answerBelaudNumber,
      @NonNull ExpandableTextView answerContent, @NonNull TextView answerDate,
      @NonNull View answerLine, @NonNull LinearLayout answerLayout,
      @NonNull LinearLayout answerLocationContainer, @NonNull ImageView answerLocationIcon,
      @NonNull TextView answerLocationText, @NonNull EmojiTextView answerName,
      @NonNull CircleImageView answerPhoto, @NonNull PhotosWidget answerPhotos,
      @NonNull LinearLayout answerRightTop, @NonNull RoundRectBgTextView answerUserHonor,
      @NonNull RoundRectBgTextView answerUserType) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.answerAdoptIcon = answerAdoptIcon;
    this.answerAdopted = answerAdopted;
    this.answerBelaudLayout = answerBelaudLayout;
    this.answerBelaudNumber = answerBelaudNumber;
    this.answerContent = answerContent;
    this.answerDate = answerDate;
    this.answerLine = answerLine;
    this.answerLayout = answerLayout;
    this.answerLocationContainer = answerLocationContainer;
    this.answerLocationIcon = answerLocationIcon;
    this.answerLocationText = answerLocationText;
    this.answerName = answerName;
    this.answerPhoto = answerPhoto;
    this.answerPhotos = answerPhotos;
    this.answerRightTop = answerRightTop;
    this.answerUserHonor = answerUserHonor;
    this.answerUserType = answerUserType;
  }

  /**
   * Returns the same root object on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The row is built with no parent, so the layout
   * parameters in the XML root are not turned into a parent's LayoutParams, and the caller must
   * attach the row itself.
   */
  @NonNull
  public static ItemQuestionDetailAnswerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionDetailAnswerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // parent's type. Attaching is always false here and done by hand below, because inflate
    // returns the parent when it attaches, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.item_question_detail_answer_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here; the row
    // is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one that findViewById cannot
   * resolve under rootView. For example, if both question_detail_answer_date_tv and
   * question_detail_answer_name_tv are absent, the date id is checked first, so the exception
   * names only that one.
   */
  @NonNull
  public static ItemQuestionDetailAnswerV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the single throw after it while
    // id still holds the failing resource id. Normal flow never falls out of the block, because
    // the block ends in a return.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      LinkTouchTextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_adopt_iv;
      StateNPSImageView answerAdoptIcon = rootView.findViewById(id);
      if (answerAdoptIcon == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_adopted;
      ImageView answerAdopted = rootView.findViewById(id);
      if (answerAdopted == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_belaud_ll;
      LinearLayout answerBelaudLayout = rootView.findViewById(id);
      if (answerBelaudLayout == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_belaud_number_tv;
      TextView answerBelaudNumber = rootView.findViewById(id);
      if (answerBelaudNumber == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_content_etv;
      ExpandableTextView answerContent = rootView.findViewById(id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_date_tv;
      TextView answerDate = rootView.findViewById(id);
      if (answerDate == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_line;
      View answerLine = rootView.findViewById(id);
      if (answerLine == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_ll;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_location_container;
      LinearLayout answerLocationContainer = rootView.findViewById(id);
      if (answerLocationContainer == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_location_iv;
      ImageView answerLocationIcon = rootView.findViewById(id);
      if (answerLocationIcon == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_location_tv;
      TextView answerLocationText = rootView.findViewById(id);
      if (answerLocationText == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_name_tv;
      EmojiTextView answerName = rootView.findViewById(id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_photo_civ;
      CircleImageView answerPhoto = rootView.findViewById(id);
      if (answerPhoto == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_photosWidget;
      PhotosWidget answerPhotos = rootView.findViewById(id);
      if (answerPhotos == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_right_top;
      LinearLayout answerRightTop = rootView.findViewById(id);
      if (answerRightTop == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_user_honor_tv;
      RoundRectBgTextView answerUserHonor = rootView.findViewById(id);
      if (answerUserHonor == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_user_type_tv;
      RoundRectBgTextView answerUserType = rootView.findViewById(id);
      if (answerUserType == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all child lookups have already succeeded.
      return new ItemQuestionDetailAnswerV2Binding((RelativeLayout) rootView, expandCollapse,
          expandableText, answerAdoptIcon, answerAdopted, answerBelaudLayout, answerBelaudNumber,
          answerContent, answerDate, answerLine, answerLayout, answerLocationContainer,
          answerLocationIcon, answerLocationText, answerName, answerPhoto, answerPhotos,
          answerRightTop, answerUserHonor, answerUserType);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
