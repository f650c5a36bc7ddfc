/*
 * Wraps an inflated question_recommend_layout view tree and exposes twenty-three of its child
 * views as typed, non-null fields, so callers reach them without repeated findViewById calls. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind resolves each required ID in
 * a fixed order and either builds the binding from all of them or throws a NullPointerException
 * naming the first ID it could not find. Every field is final and set once, in the private
 * constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

import emoji.widget.EmojiTextView;

public final class QuestionRecommendLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be a LinearLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView diaryCoinIv;

  @NonNull
  public final LinearLayout diaryCoinLayout;

  @NonNull
  public final TextView diaryCoinTv;

  @NonNull
  public final ImageView questionVoteIv;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final PhotosWidget questionDetailPhotos;

  @NonNull
  public final ImageView questionCommentImage;

  @NonNull
  public final LinkTouchTextView questionDetailContent;

  @NonNull
  public final TextView questionDetailDate;

  @NonNull
  public final TextView questionDetailHostLevel;

  @NonNull
  public final AppCompatImageView questionDetailHostMedal;

  @NonNull
  public final EmojiTextView questionDetailHostName;

  @NonNull
  public final CircleImageView questionDetailHostPhoto;

  @NonNull
  public final TextView questionDetailLocation;

  @NonNull
  public final LinearLayout questionDetailTopLayout;

  /**
   * Filled from the singleLineRelativeLayout ID but typed as PlantIdentificationView. The cast in
   * bind requires the layout to declare that widget class under this ID.
   */
  @NonNull
  public final PlantIdentificationView singleLineLayout;

  @NonNull
  public final TextView questionCommentCount;

  @NonNull
  public final TextView questionSeeCount;

  @NonNull
  public final TextView questionVoteCount;

  @NonNull
  public final VotePoraitList voteIdentify;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument. The parameter order must match the argument order in bind's return statement.
   */
  private QuestionRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView diaryCoinIv, @NonNull LinearLayout diaryCoinLayout,
      @NonNull TextView diaryCoinTv, @NonNull ImageView questionVoteIv,
      @NonNull LikeButton likeButton, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull PhotosWidget questionDetailPhotos, @NonNull ImageView questionCommentImage,
      @NonNull LinkTouchTextView questionDetailContent, @NonNull TextView questionDetailDate,
      @NonNull TextView questionDetailHostLevel,
      @NonNull AppCompatImageView questionDetailHostMedal,
      @NonNull EmojiTextView questionDetailHostName,
      @NonNull CircleImageView questionDetailHostPhoto, @NonNull TextView questionDetailLocation,
      @NonNull LinearLayout questionDetailTopLayout,
      @NonNull PlantIdentificationView singleLineLayout, @NonNull TextView questionCommentCount,
      @NonNull TextView questionSeeCount, @NonNull TextView questionVoteCount,
      @NonNull VotePoraitList voteIdentify) {
    this.rootView = rootView;
    this.diaryCoinIv = diaryCoinIv;
    this.diaryCoinLayout = diaryCoinLayout;
    this.diaryCoinTv = diaryCoinTv;
    this.questionVoteIv = questionVoteIv;
    this.likeButton = likeButton;
    this.commentCountContainer = commentCountContainer;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.questionDetailPhotos = questionDetailPhotos;
    this.questionCommentImage = questionCommentImage;
    this.questionDetailContent = questionDetailContent;
    this.questionDetailDate = questionDetailDate;
    this.questionDetailHostLevel = questionDetailHostLevel;
    this.questionDetailHostMedal = questionDetailHostMedal;
    this.questionDetailHostName = questionDetailHostName;
    this.questionDetailHostPhoto = questionDetailHostPhoto;
    this.questionDetailLocation = questionDetailLocation;
    this.questionDetailTopLayout = questionDetailTopLayout;
    this.singleLineLayout = singleLineLayout;
    this.questionCommentCount = questionCommentCount;
    this.questionSeeCount = questionSeeCount;
    this.questionVoteCount = questionVoteCount;
    this.voteIdentify = voteIdentify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root gets no layout params from a parent and is not
   * attached anywhere, which suits callers that add the view themselves.
   */
  @NonNull
  public static QuestionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it directly and a null parent throws there.
   */
  @NonNull
  public static QuestionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without attaching. The inflater therefore returns the layout root rather than the
    // parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.question_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, so a layout missing any required ID fails
    // here rather than later at first use of the field.
    return bind(root);
  }

  @NonNull
  public static QuestionRecommendLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was
    // missing, and the error path after the block depends on that.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out past the return, so
    // the code after the block is reached only through a break.
    missingId: {
      id = R.id.diary_coin_iv;
      AppCompatImageView diaryCoinIv = (AppCompatImageView) rootView.findViewById(id);
      if (diaryCoinIv == null) {
        break missingId;
      }

      id = R.id.diary_coin_layout;
      LinearLayout diaryCoinLayout = (LinearLayout) rootView.findViewById(id);
      if (diaryCoinLayout == null) {
        break missingId;
      }

      id = R.id.diary_coin_tv;
      TextView diaryCoinTv = (TextView) rootView.findViewById(id);
      if (diaryCoinTv == null) {
        break missingId;
      }

      // Field names do not always follow the ID names: iv_question_vote fills questionVoteIv and
      // ll_comment_count_container fills commentCountContainer. Match on the ID when editing the
      // layout.
      id = R.id.iv_question_vote;
      ImageView questionVoteIv = (ImageView) rootView.findViewById(id);
      if (questionVoteIv == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      LinearLayout commentCountContainer = (LinearLayout) rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_see_count_container;
      LinearLayout seeCountContainer = (LinearLayout) rootView.findViewById(id);
      if (seeCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = (LinearLayout) rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      // pw_question_detail fills questionDetailPhotos. If a view exists under the ID but has a
      // different class, casts like this one throw ClassCastException instead of the missing-ID
      // NullPointerException.
      id = R.id.pw_question_detail;
      PhotosWidget questionDetailPhotos = (PhotosWidget) rootView.findViewById(id);
      if (questionDetailPhotos == null) {
        break missingId;
      }

      id = R.id.question_commentImage;
      ImageView questionCommentImage = (ImageView) rootView.findViewById(id);
      if (questionCommentImage == null) {
        break missingId;
      }

      id = R.id.question_detail_content_etv;
      LinkTouchTextView questionDetailContent = (LinkTouchTextView) rootView.findViewById(id);
      if (questionDetailContent == null) {
        break missingId;
      }

      id = R.id.question_detail_date_tv;
      TextView questionDetailDate = (TextView) rootView.findViewById(id);
      if (questionDetailDate == null) {
        break missingId;
      }

      id = R.id.question_detail_host_level;
      TextView questionDetailHostLevel = (TextView) rootView.findViewById(id);
      if (questionDetailHostLevel == null) {
        break missingId;
      }

      id = R.id.question_detail_host_medal;
      AppCompatImageView questionDetailHostMedal = (AppCompatImageView) rootView.findViewById(id);
      if (questionDetailHostMedal == null) {
        break missingId;
      }

      id = R.id.question_detail_host_name_tv;
      EmojiTextView questionDetailHostName = (EmojiTextView) rootView.findViewById(id);
      if (questionDetailHostName == null) {
        break missingId;
      }

      id = R.id.question_detail_host_photo_civ;
      CircleImageView questionDetailHostPhoto = (CircleImageView) rootView.findViewById(id);
      if (questionDetailHostPhoto == null) {
        break missingId;
      }

      id = R.id.question_detail_location_tv;
      TextView questionDetailLocation = (TextView) rootView.findViewById(id);
      if (questionDetailLocation == null) {
        break missingId;
      }

      id = R.id.question_detail_question_top_ll;
      LinearLayout questionDetailTopLayout = (LinearLayout) rootView.findViewById(id);
      if (questionDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.singleLineRelativeLayout;
      PlantIdentificationView singleLineLayout = (PlantIdentificationView) rootView.findViewById(id);
      if (singleLineLayout == null) {
        break missingId;
      }

      id = R.id.tv_question_comment_count;
      TextView questionCommentCount = (TextView) rootView.findViewById(id);
      if (questionCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_question_see_count;
      TextView questionSeeCount = (TextView) rootView.findViewById(id);
      if (questionSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_question_vote_count;
      TextView questionVoteCount = (TextView) rootView.findViewById(id);
      if (questionVoteCount == null) {
        break missingId;
      }

      // Last lookup. Lookups stop at the first null, so if several IDs are missing only the
      // earliest in this order is reported.
      id = R.id.vpl_vote_identify;
      VotePoraitList voteIdentify = (VotePoraitList) rootView.findViewById(id);
      if (voteIdentify == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root itself is not looked up by
      // ID but is cast directly.
      return new QuestionRecommendLayoutBinding((LinearLayout) rootView, diaryCoinIv,
          diaryCoinLayout, diaryCoinTv, questionVoteIv, likeButton, commentCountContainer,
          seeCountContainer, voteCountContainer, questionDetailPhotos, questionCommentImage,
          questionDetailContent, questionDetailDate, questionDetailHostLevel, questionDetailHostMedal,
          questionDetailHostName, questionDetailHostPhoto, questionDetailLocation,
          questionDetailTopLayout, singleLineLayout, questionCommentCount, questionSeeCount,
          questionVoteCount, voteIdentify);
    }
    // Turns the numeric ID into its resource name. For example, a missing diary_coin_tv leaves id
    // equal to R.id.diary_coin_tv, and the message ends with <package>:id/diary_coin_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
