/*
 * Collects the views of the question_detail_question_v2 layout into final typed fields, so callers
 * use them without repeated lookups. inflate builds the layout and passes its root on, while bind
 * accepts any root that already holds the views. bind checks each id in a fixed order and either
 * returns a complete instance or throws with the first id it failed to find. The conditionsView
 * field is looked up under the id question_conditions_view rather than an id matching its own
 * name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;
import cn.com.pelnotor.kanyu.widget.label.QuestionConditionDisplayView;

import emoji.widget.EmojiTextView;

/**
 * Obtainable only from bind, since the constructor is private, so every field of a live instance
 * refers to a view that was found.
 */
public final class QuestionDetailQuestionV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.question_conditions_view; search for that id, not for one named after this
   * field, when tracing this view in the layout.
   */
  @NonNull
  public final QuestionConditionDisplayView conditionsView;

  @NonNull
  public final TextView questionDetailAnswerNumberTv;

  @NonNull
  public final LinearLayout questionDetailBelaudLl;

  @NonNull
  public final TextView questionDetailBelaudNumberTv;

  @NonNull
  public final LinkTouchTextView questionDetailContentTv;

  @NonNull
  public final TextView questionDetailDateTv;

  @NonNull
  public final EmojiTextView questionDetailHostNameTv;

  @NonNull
  public final CircleImageView questionDetailHostPhotoCiv;

  @NonNull
  public final RoundRectBgTextView questionDetailHostUserHonorTv;

  @NonNull
  public final RoundRectBgTextView questionDetailHostUserTypeTv;

  @NonNull
  public final TextView questionDetailLocationTv;

  @NonNull
  public final LinearLayout questionDetailOwnTopLl;

  @NonNull
  public final TextView questionDetailOwnTopTv;

  @NonNull
  public final PhotosWidget questionDetailPhotosWidget;

  @NonNull
  public final LinearLayout questionDetailQuestionTopLl;

  @NonNull
  public final FrameLayout questionDetailRightTopFl;

  @NonNull
  public final TextView questionDetailShopLinkTv;

  @NonNull
  public final PlantIdentificationView questionIdentificationView;

  @NonNull
  public final LinearLayout questionIdentificationsLayout;

  /**
   * Many parameters share the types TextView and LinearLayout, so the argument order in bind must
   * match this list exactly; a swap between same-typed views compiles and silently wires the wrong
   * view to a field.
   */
  private QuestionDetailQuestionV2Binding(@NonNull LinearLayout rootView,
      @NonNull QuestionConditionDisplayView conditionsView,
      @NonNull TextView questionDetailAnswerNumberTv,
      @NonNull LinearLayout questionDetailBelaudLl,
      @NonNull TextView questionDetailBelaudNumberTv,
      @NonNull LinkTouchTextView questionDetailContentTv,
      @NonNull TextView questionDetailDateTv,
      @NonNull EmojiTextView questionDetailHostNameTv,
      @NonNull CircleImageView questionDetailHostPhotoCiv,
      @NonNull RoundRectBgTextView questionDetailHostUserHonorTv,
      @NonNull RoundRectBgTextView questionDetailHostUserTypeTv,
      @NonNull TextView questionDetailLocationTv, @NonNull LinearLayout questionDetailOwnTopLl,
      @NonNull TextView questionDetailOwnTopTv, @NonNull PhotosWidget questionDetailPhotosWidget,
      @NonNull LinearLayout questionDetailQuestionTopLl,
      @NonNull FrameLayout questionDetailRightTopFl, @NonNull TextView questionDetailShopLinkTv,
      @NonNull PlantIdentificationView questionIdentificationView,
      @NonNull LinearLayout questionIdentificationsLayout) {
    // Fields are final and set once, so the binding keeps pointing at these views even if the
    // layout tree is changed later.
    this.rootView = rootView;
    this.conditionsView = conditionsView;
    this.questionDetailAnswerNumberTv = questionDetailAnswerNumberTv;
    this.questionDetailBelaudLl = questionDetailBelaudLl;
    this.questionDetailBelaudNumberTv = questionDetailBelaudNumberTv;
    this.questionDetailContentTv = questionDetailContentTv;
    this.questionDetailDateTv = questionDetailDateTv;
    this.questionDetailHostNameTv = questionDetailHostNameTv;
    this.questionDetailHostPhotoCiv = questionDetailHostPhotoCiv;
    this.questionDetailHostUserHonorTv = questionDetailHostUserHonorTv;
    this.questionDetailHostUserTypeTv = questionDetailHostUserTypeTv;
    this.questionDetailLocationTv = questionDetailLocationTv;
    this.questionDetailOwnTopLl = questionDetailOwnTopLl;
    this.questionDetailOwnTopTv = questionDetailOwnTopTv;
    this.questionDetailPhotosWidget = questionDetailPhotosWidget;
    this.questionDetailQuestionTopLl = questionDetailQuestionTopLl;
    this.questionDetailRightTopFl = questionDetailRightTopFl;
    this.questionDetailShopLinkTv = questionDetailShopLinkTv;
    this.questionIdentificationView = questionIdentificationView;
    this.questionIdentificationsLayout = questionIdentificationsLayout;
  }

  /**
   * Hands back the LinearLayout given to bind, the same object that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's layout_ attributes yield no layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static QuestionDetailQuestionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is invoked on it directly.
   */
  @NonNull
  public static QuestionDetailQuestionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks the inflater not to attach, so it returns the inflated root instead of parent;
    // parent is still passed so the root receives layout params suited to that parent type.
    View root = inflater.inflate(R.layout.question_detail_question_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, since findViewById searches the root and its whole subtree;
   * the root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static QuestionDetailQuestionV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing view. Lookups run in
      // this order, so if question_detail_date_tv and question_identifications_layout are both
      // absent, the error names question_detail_date_tv.
      id = R.id.question_conditions_view;
      QuestionConditionDisplayView conditionsView = rootView.findViewById(id);
      if (conditionsView == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_number_tv;
      TextView questionDetailAnswerNumberTv = rootView.findViewById(id);
      if (questionDetailAnswerNumberTv == null) {
        break missingId;
      }

      id = R.id.question_detail_belaud_ll;
      LinearLayout questionDetailBelaudLl = rootView.findViewById(id);
      if (questionDetailBelaudLl == null) {
        break missingId;
      }

      id = R.id.question_detail_belaud_number_tv;
      TextView questionDetailBelaudNumberTv = rootView.findViewById(id);
      if (questionDetailBelaudNumberTv == null) {
        break missingId;
      }

      id = R.id.question_detail_content_tv;
      LinkTouchTextView questionDetailContentTv = rootView.findViewById(id);
      if (questionDetailContentTv == null) {
        break missingId;
      }

      id = R.id.question_detail_date_tv;
      TextView questionDetailDateTv = rootView.findViewById(id);
      if (questionDetailDateTv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_name_tv;
      EmojiTextView questionDetailHostNameTv = rootView.findViewById(id);
      if (questionDetailHostNameTv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_photo_civ;
      CircleImageView questionDetailHostPhotoCiv = rootView.findViewById(id);
      if (questionDetailHostPhotoCiv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_user_honor_tv;
      RoundRectBgTextView questionDetailHostUserHonorTv = rootView.findViewById(id);
      if (questionDetailHostUserHonorTv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_user_type_tv;
      RoundRectBgTextView questionDetailHostUserTypeTv = rootView.findViewById(id);
      if (questionDetailHostUserTypeTv == null) {
        break missingId;
      }

      id = R.id.question_detail_location_tv;
      TextView questionDetailLocationTv = rootView.findViewById(id);
      if (questionDetailLocationTv == null) {
        break missingId;
      }

      id = R.id.question_detail_own_top_ll;
      LinearLayout questionDetailOwnTopLl = rootView.findViewById(id);
      if (questionDetailOwnTopLl == null) {
        break missingId;
      }

      id = R.id.question_detail_own_top_tv;
      TextView questionDetailOwnTopTv = rootView.findViewById(id);
      if (questionDetailOwnTopTv == null) {
        break missingId;
      }

      id = R.id.question_detail_photosWidget;
      PhotosWidget questionDetailPhotosWidget = rootView.findViewById(id);
      if (questionDetailPhotosWidget == null) {
        break missingId;
      }

      id = R.id.question_detail_question_top_ll;
      LinearLayout questionDetailQuestionTopLl = rootView.findViewById(id);
      if (questionDetailQuestionTopLl == null) {
        break missingId;
      }

      id = R.id.question_detail_right_top_Fl;
      FrameLayout questionDetailRightTopFl = rootView.findViewById(id);
      if (questionDetailRightTopFl == null) {
        break missingId;
      }

      id = R.id.question_detail_shop_link_tv;
      TextView questionDetailShopLinkTv = rootView.findViewById(id);
      if (questionDetailShopLinkTv == null) {
        break missingId;
      }

      id = R.id.question_identification_view;
      PlantIdentificationView questionIdentificationView = rootView.findViewById(id);
      if (questionIdentificationView == null) {
        break missingId;
      }

      id = R.id.question_identifications_layout;
      LinearLayout questionIdentificationsLayout = rootView.findViewById(id);
      if (questionIdentificationsLayout == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded, so all arguments are non-null; the cast of
      // rootView happens here and throws ClassCastException for a root that is not a LinearLayout.
      return new QuestionDetailQuestionV2Binding((LinearLayout) rootView, conditionsView,
          questionDetailAnswerNumberTv, questionDetailBelaudLl, questionDetailBelaudNumberTv,
          questionDetailContentTv, questionDetailDateTv, questionDetailHostNameTv,
          questionDetailHostPhotoCiv, questionDetailHostUserHonorTv, questionDetailHostUserTypeTv,
          questionDetailLocationTv, questionDetailOwnTopLl, questionDetailOwnTopTv,
          questionDetailPhotosWidget, questionDetailQuestionTopLl, questionDetailRightTopFl,
          questionDetailShopLinkTv, questionIdentificationView, questionIdentificationsLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name such as
    // package:id/question_detail_shop_link_tv, so the message is readable. The label and this
    // variable share a name legally, since Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: callers get either a fully filled instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
