/*
 * Gives typed access to the 32 child views of the baike_recommend_layout resource, so callers
 * reach each one through a field instead of calling findViewById again. An instance comes only
 * from inflate or bind. inflate turns the layout into a view tree and hands its root to bind. bind
 * looks up every child id in a fixed order and requires all of them to be present. When every
 * lookup succeeds, the private constructor stores the root and the found views in final fields;
 * otherwise bind stops at the first absent id and throws an exception whose message carries that
 * id's resource name.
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
import cn.com.pelnotor.kanyu.widget.PhotosWidgetWiki;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

import emoji.widget.EmojiTextView;

public final class BaikeRecommendLayoutBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched. bind casts the view it receives to LinearLayout only in
     * its final return statement. A layout whose top element is another class therefore runs all
     * 32 lookups first and then fails with ClassCastException, not with the missing-view
     * exception.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id that bind looks up. If it is absent, the thrown message names add_plant_recommend
     * and none of the other 31 lookups run.
     */
    @NonNull
    public final AppCompatImageView addPlantRecommend;

    @NonNull
    public final AppCompatImageView addPlantTop;

    /**
     * The three numbered image fields come from the separate ids baike_image1, baike_image2 and
     * baike_image3, which bind checks in that order as its third to fifth lookups.
     */
    @NonNull
    public final AppCompatImageView baikeImage1;

    @NonNull
    public final AppCompatImageView baikeImage2;

    @NonNull
    public final AppCompatImageView baikeImage3;

    /**
     * bind finds this view by its own id, baike_image_layout, independently of the three image
     * fields. It does not check which views sit inside it, so moving the images elsewhere in the
     * tree still binds.
     */
    @NonNull
    public final LinearLayout baikeImageLayout;

    @NonNull
    public final TextView baikeSerialNumber;

    @NonNull
    public final TextView baikeTopTag;

    @NonNull
    public final TextView baikeTrainingNum;

    @NonNull
    public final TextView baikeTrainingResults;

    @NonNull
    public final ImageView ivQuestionVote;

    /**
     * Typed as the project's LikeButton class. The view under like_button must be that class or a
     * subclass, or the typed assignment in bind throws ClassCastException before the null check is
     * reached.
     */
    @NonNull
    public final LikeButton likeButton;

    /**
     * bind looks up each count container separately from its matching tv_question_*_count text
     * view. A layout where the text view is not a child of this container still binds without
     * error.
     */
    @NonNull
    public final LinearLayout llCommentCountContainer;

    @NonNull
    public final LinearLayout llSeeCountContainer;

    @NonNull
    public final LinearLayout llVoteCountContainer;

    @NonNull
    public final TextView plantAlias;

    @NonNull
    public final TextView plantClass;

    @NonNull
    public final TextView plantLtname;

    @NonNull
    public final TextView plantName;

    @NonNull
    public final TextView plantSynonym;

    /**
     * Typed as PhotosWidgetWiki. The element under pw_question_detail must create that class, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PhotosWidgetWiki pwQuestionDetail;

    /**
     * bind finds this field by the mixed-case id question_commentImage. If the id in the layout is
     * renamed, the constant used in bind has to change with it, or the lookup no longer compiles.
     */
    @NonNull
    public final ImageView questionCommentImage;

    @NonNull
    public final TextView questionDetailDateTv;

    @NonNull
    public final TextView questionDetailHostLevel;

    @NonNull
    public final AppCompatImageView questionDetailHostMedal;

    /**
     * Typed as EmojiTextView from the emoji.widget package rather than as a plain TextView, so
     * callers get that class without casting; the view in the layout must match it.
     */
    @NonNull
    public final EmojiTextView questionDetailHostNameTv;

    /**
     * Typed as the project's CircleImageView. As with the other custom-typed fields, a different
     * view class under question_detail_host_photo_civ fails at the typed assignment in bind.
     */
    @NonNull
    public final CircleImageView questionDetailHostPhotoCiv;

    @NonNull
    public final LinearLayout questionDetailQuestionTopLl;

    @NonNull
    public final TextView tvQuestionCommentCount;

    @NonNull
    public final TextView tvQuestionSeeCount;

    @NonNull
    public final TextView tvQuestionVoteCount;

    /**
     * Last id that bind checks. A layout missing only this view still runs all 31 earlier lookups
     * before throwing.
     */
    @NonNull
    public final VotePoraitList vplVoteIdentify;

    /**
     * Private, so bind is the only code that builds an instance, and it passes only references it
     * has checked against null. Many parameters share a type (nine TextView, five
     * AppCompatImageView, four LinearLayout besides the root), so an argument swapped in the call
     * in bind would still compile and would quietly bind the wrong views. The order here must
     * match that call.
     */
    private BaikeRecommendLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatImageView addPlantRecommend,
                                        @NonNull AppCompatImageView addPlantTop,
                                        @NonNull AppCompatImageView baikeImage1,
                                        @NonNull AppCompatImageView baikeImage2,
                                        @NonNull AppCompatImageView baikeImage3,
                                        @NonNull LinearLayout baikeImageLayout,
                                        @NonNull TextView baikeSerialNumber,
                                        @NonNull TextView baikeTopTag,
                                        @NonNull TextView baikeTrainingNum,
                                        @NonNull TextView baikeTrainingResults,
                                        @NonNull ImageView ivQuestionVote,
                                        @NonNull LikeButton likeButton,
                                        @NonNull LinearLayout llCommentCountContainer,
                                        @NonNull LinearLayout llSeeCountContainer,
                                        @NonNull LinearLayout llVoteCountContainer,
                                        @NonNull TextView plantAlias,
                                        @NonNull TextView plantClass,
                                        @NonNull TextView plantLtname,
                                        @NonNull TextView plantName,
                                        @NonNull TextView plantSynonym,
                                        @NonNull PhotosWidgetWiki pwQuestionDetail,
                                        @NonNull ImageView questionCommentImage,
                                        @NonNull TextView questionDetailDateTv,
                                        @NonNull TextView questionDetailHostLevel,
                                        @NonNull AppCompatImageView questionDetailHostMedal,
                                        @NonNull EmojiTextView questionDetailHostNameTv,
                                        @NonNull CircleImageView questionDetailHostPhotoCiv,
                                        @NonNull LinearLayout questionDetailQuestionTopLl,
                                        @NonNull TextView tvQuestionCommentCount,
                                        @NonNull TextView tvQuestionSeeCount,
                                        @NonNull TextView tvQuestionVoteCount,
                                        @NonNull VotePoraitList vplVoteIdentify) {
        this.rootView = rootView;
        this.addPlantRecommend = addPlantRecommend;
        this.addPlantTop = addPlantTop;
        this.baikeImage1 = baikeImage1;
        this.baikeImage2 = baikeImage2;
        this.baikeImage3 = baikeImage3;
        this.baikeImageLayout = baikeImageLayout;
        this.baikeSerialNumber = baikeSerialNumber;
        this.baikeTopTag = baikeTopTag;
        this.baikeTrainingNum = baikeTrainingNum;
        this.baikeTrainingResults = baikeTrainingResults;
        this.ivQuestionVote = ivQuestionVote;
        this.likeButton = likeButton;
        this.llCommentCountContainer = llCommentCountContainer;
        this.llSeeCountContainer = llSeeCountContainer;
        this.llVoteCountContainer = llVoteCountContainer;
        this.plantAlias = plantAlias;
        this.plantClass = plantClass;
        this.plantLtname = plantLtname;
        this.plantName = plantName;
        this.plantSynonym = plantSynonym;
        this.pwQuestionDetail = pwQuestionDetail;
        this.questionCommentImage = questionCommentImage;
        this.questionDetailDateTv = questionDetailDateTv;
        this.questionDetailHostLevel = questionDetailHostLevel;
        this.questionDetailHostMedal = questionDetailHostMedal;
        this.questionDetailHostNameTv = questionDetailHostNameTv;
        this.questionDetailHostPhotoCiv = questionDetailHostPhotoCiv;
        this.questionDetailQuestionTopLl = questionDetailQuestionTopLl;
        this.tvQuestionCommentCount = tvQuestionCommentCount;
        this.tvQuestionSeeCount = tvQuestionSeeCount;
        this.tvQuestionVoteCount = tvQuestionVoteCount;
        this.vplVoteIdentify = vplVoteIdentify;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast. It returns the same object that was passed
     * to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching. With no parent, LayoutInflater has no
     * parent type from which to build LayoutParams, so the layout_ attributes on the root element
     * of the layout file are not applied. The caller must add the root to a container itself.
     */
    @NonNull
    public static BaikeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot set to false and attaches afterwards. Passing parent still
     * lets LayoutInflater build LayoutParams for the root from the parent's type. When
     * attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException. bind runs only after attaching, so if bind fails, the root is already
     * inside parent.
     */
    @NonNull
    public static BaikeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.baike_recommend_layout, parent, false);
        if (attachToParent) {
            // addView(View) adds the root as the last child of parent and keeps the LayoutParams
            // that inflation set on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all 32 ids, such as a root inflated elsewhere.
     * findViewById matches the view itself as well as all its descendants, so ids inside an
     * included layout also count. If an id appears more than once in the tree, bind uses the first
     * match found.
     */
    @NonNull
    public static BaikeRecommendLayoutBinding bind(@NonNull View rootView) {
        // Before each findViewById call, bind writes the id being tried into this variable. When a
        // check fails and control falls out of the block, it therefore still holds the id of the
        // missing view.
        int id;
        // Labeled block that only groups the nested checks; no statement breaks to the label.
        // Every fully successful path returns from inside, so reaching the code after the block
        // means one lookup returned null.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // baike_top_tag and plant_name are absent, control leaves after the eighth lookup with
            // id set to baike_top_tag, and plant_name is never reported.
            id = R.id.add_plant_recommend;
            // The generic findViewById casts its result to the type of this local. A view of an
            // unrelated class under this id throws ClassCastException here instead of reaching the
            // null check.
            AppCompatImageView addPlantRecommend = rootView.findViewById(id);
            if (addPlantRecommend != null) {
                id = R.id.add_plant_top;
                AppCompatImageView addPlantTop = rootView.findViewById(id);
                if (addPlantTop != null) {
                    id = R.id.baike_image1;
                    AppCompatImageView baikeImage1 = rootView.findViewById(id);
                    if (baikeImage1 != null) {
                        id = R.id.baike_image2;
                        AppCompatImageView baikeImage2 = rootView.findViewById(id);
                        if (baikeImage2 != null) {
                            id = R.id.baike_image3;
                            AppCompatImageView baikeImage3 = rootView.findViewById(id);
                            if (baikeImage3 != null) {
                                id = R.id.baike_image_layout;
                                LinearLayout baikeImageLayout = rootView.findViewById(id);
                                if (baikeImageLayout != null) {
                                    id = R.id.baike_serial_number;
                                    TextView baikeSerialNumber = rootView.findViewById(id);
                                    if (baikeSerialNumber != null) {
                                        id = R.id.baike_top_tag;
                                        TextView baikeTopTag = rootView.findViewById(id);
                                        if (baikeTopTag != null) {
                                            id = R.id.baike_training_num;
                                            TextView baikeTrainingNum = rootView.findViewById(id);
                                            if (baikeTrainingNum != null) {
                                                id = R.id.baike_training_results;
                                                TextView baikeTrainingResults = rootView.findViewById(id);
                                                if (baikeTrainingResults != null) {
                                                    id = R.id.iv_question_vote;
                                                    ImageView ivQuestionVote = rootView.findViewById(id);
                                                    if (ivQuestionVote != null) {
                                                        id = R.id.like_button;
                                                        // A null result here and in every later step is
                                                        // reported the same way as for the plain TextView
                                                        // fields. Only a view that is present but of the
                                                        // wrong class produces a different exception.
                                                        LikeButton likeButton = rootView.findViewById(id);
                                                        if (likeButton != null) {
                                                            id = R.id.ll_comment_count_container;
                                                            LinearLayout llCommentCountContainer = rootView.findViewById(id);
                                                            if (llCommentCountContainer != null) {
                                                                id = R.id.ll_see_count_container;
                                                                LinearLayout llSeeCountContainer = rootView.findViewById(id);
                                                                if (llSeeCountContainer != null) {
                                                                    id = R.id.ll_vote_count_container;
                                                                    LinearLayout llVoteCountContainer = rootView.findViewById(id);
                                                                    if (llVoteCountContainer != null) {
                                                                        id = R.id.plant_alias;
                                                                        TextView plantAlias = rootView.findViewById(id);
                                                                        if (plantAlias != null) {
                                                                            id = R.id.plant_class;
                                                                            TextView plantClass = rootView.findViewById(id);
                                                                            if (plantClass != null) {
                                                                                id = R.id.plant_ltname;
                                                                                TextView plantLtname = rootView.findViewById(id);
                                                                                if (plantLtname != null) {
                                                                                    id = R.id.plant_name;
                                                                                    TextView plantName = rootView.findViewById(id);
                                                                                    if (plantName != null) {
                                                                                        id = R.id.plant_synonym;
                                                                                        TextView plantSynonym = rootView.findViewById(id);
                                                                                        if (plantSynonym != null) {
                                                                                            id = R.id.pw_question_detail;
                                                                                            PhotosWidgetWiki pwQuestionDetail = rootView.findViewById(id);
                                                                                            if (pwQuestionDetail != null) {
                                                                                                // Uses the exact mixed-case constant
                                                                                                // question_commentImage; the id names in this chain
                                                                                                // do not all follow one naming style.
                                                                                                id = R.id.question_commentImage;
                                                                                                ImageView questionCommentImage = rootView.findViewById(id);
                                                                                                if (questionCommentImage != null) {
                                                                                                    id = R.id.question_detail_date_tv;
                                                                                                    TextView questionDetailDateTv = rootView.findViewById(id);
                                                                                                    if (questionDetailDateTv != null) {
                                                                                                        id = R.id.question_detail_host_level;
                                                                                                        TextView questionDetailHostLevel = rootView.findViewById(id);
                                                                                                        if (questionDetailHostLevel != null) {
                                                                                                            id = R.id.question_detail_host_medal;
                                                                                                            AppCompatImageView questionDetailHostMedal = rootView.findViewById(id);
                                                                                                            if (questionDetailHostMedal != null) {
                                                                                                                id = R.id.question_detail_host_name_tv;
                                                                                                                EmojiTextView questionDetailHostNameTv = rootView.findViewById(id);
                                                                                                                if (questionDetailHostNameTv != null) {
                                                                                                                    id = R.id.question_detail_host_photo_civ;
                                                                                                                    CircleImageView questionDetailHostPhotoCiv = rootView.findViewById(id);
                                                                                                                    if (questionDetailHostPhotoCiv != null) {
                                                                                                                        id = R.id.question_detail_question_top_ll;
                                                                                                                        LinearLayout questionDetailQuestionTopLl = rootView.findViewById(id);
                                                                                                                        if (questionDetailQuestionTopLl != null) {
                                                                                                                            id = R.id.tv_question_comment_count;
                                                                                                                            TextView tvQuestionCommentCount = rootView.findViewById(id);
                                                                                                                            if (tvQuestionCommentCount != null) {
                                                                                                                                id = R.id.tv_question_see_count;
                                                                                                                                TextView tvQuestionSeeCount = rootView.findViewById(id);
                                                                                                                                if (tvQuestionSeeCount != null) {
                                                                                                                                    id = R.id.tv_question_vote_count;
                                                                                                                                    TextView tvQuestionVoteCount = rootView.findViewById(id);
                                                                                                                                    if (tvQuestionVoteCount != null) {
                                                                                                                                        id = R.id.vpl_vote_identify;
                                                                                                                                        // Thirty-second and final lookup. No binding object
                                                                                                                                        // exists until this check passes, so a failure at
                                                                                                                                        // any step leaves no partly filled instance behind.
                                                                                                                                        VotePoraitList vplVoteIdentify = rootView.findViewById(id);
                                                                                                                                        if (vplVoteIdentify != null) {
                                                                                                                                            // The cast to LinearLayout runs only here, after
                                                                                                                                            // every lookup has passed. The same rootView object
                                                                                                                                            // that was searched becomes the root field, so
                                                                                                                                            // getRoot returns the caller's own view.
                                                                                                                                            return new BaikeRecommendLayoutBinding((LinearLayout) rootView,
                                                                                                                                                    addPlantRecommend, addPlantTop, baikeImage1, baikeImage2, baikeImage3, baikeImageLayout,
                                                                                                                                                    baikeSerialNumber, baikeTopTag, baikeTrainingNum, baikeTrainingResults, ivQuestionVote,
                                                                                                                                                    likeButton, llCommentCountContainer, llSeeCountContainer, llVoteCountContainer,
                                                                                                                                                    plantAlias, plantClass, plantLtname, plantName, plantSynonym, pwQuestionDetail,
                                                                                                                                                    questionCommentImage, questionDetailDateTv, questionDetailHostLevel,
                                                                                                                                                    questionDetailHostMedal, questionDetailHostNameTv, questionDetailHostPhotoCiv,
                                                                                                                                                    questionDetailQuestionTopLl, tvQuestionCommentCount, tvQuestionSeeCount,
                                                                                                                                                    tvQuestionVoteCount, vplVoteIdentify);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id to its full resource name, in the form package:type/entry, such as
        // cn.com.pelnotor.kanyu:id/plant_name. getResourceName throws Resources.NotFoundException if
        // the id is not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the full resource name. For example, a
        // missing baike_top_tag yields "Missing required view with ID:
        // cn.com.pelnotor.kanyu:id/baike_top_tag", thrown as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
