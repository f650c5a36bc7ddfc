/*
 * Binds one question row in a RecyclerView: the author's avatar, name and labels, a relative
 * creation time, the location, the first picture's thumbnail and the answer and view counts. bind
 * stores the question, and its id as the row's tag. setPhotoClickListener, setLongClickCallback
 * and showContent read that stored question and do nothing until bind has run, so bind must come
 * first. The listeners read the question field when they fire, so a reused holder acts on whatever
 * question was bound last. photoLoaded is reset by bind, set by the thumbnail request's callbacks,
 * and checked before the photo viewer opens.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.answer.TopicActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.tool.SystemTools;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;

import ptr.ptrview.HFRecyclerView;

public class QuestionViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * Set only by bind; the click, long-click and topic code read it later, when the user acts.
     */
    Question question;
    /**
     * Written from the Glide callbacks of the current thumbnail request and cleared on every bind,
     * so a photo click only opens the viewer once this row's own thumbnail has arrived.
     */
    private boolean photoLoaded = false;
    private CircleImageView hostPhotoView;
    private TextView hostNameView;
    private TextView dateView;
    private LinkTouchTextView contentView;
    private RoundRectBgTextView userTypeView;
    private RoundRectBgTextView honorView;
    private ImageView firstPhotoView;
    private ImageView morePhotosView;
    private TextView answerNumberView;
    private TextView viewNumberView;
    private TextView locationView;
    private LinearLayout locationLayout;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        hostPhotoView = (CircleImageView) itemView.findViewById(R.id.question_host_photo_civ);
        hostNameView = (TextView) itemView.findViewById(R.id.question_host_name_tv);
        dateView = (TextView) itemView.findViewById(R.id.question_date_tv);
        contentView = (LinkTouchTextView) itemView.findViewById(R.id.question_content_tv);
        userTypeView = (RoundRectBgTextView) itemView.findViewById(R.id.question_user_type_tv);
        honorView = (RoundRectBgTextView) itemView.findViewById(R.id.question_user_honor_tv);
        firstPhotoView = (ImageView) itemView.findViewById(R.id.question_first_photo_iv);
        morePhotosView = (ImageView) itemView.findViewById(R.id.question_more_photos_iv);
        answerNumberView = (TextView) itemView.findViewById(R.id.question_answer_number_tv);
        viewNumberView = (TextView) itemView.findViewById(R.id.question_view_number_tv);
        locationView = (TextView) itemView.findViewById(R.id.question_location_tv);
        locationLayout = (LinearLayout) itemView.findViewById(R.id.question_location_ll);
    }

    /**
     * Scans the array for an exact, case-sensitive match and returns true on the first hit. A null
     * or empty array means nothing is excluded. currentTopic must not be null because equals is
     * called on it; values from String.split never are.
     */
    private boolean isExcludedTopic(String currentTopic, String[] excludedTopics) {
        boolean result = false;
        if (excludedTopics == null || excludedTopics.length <= 0)
            return result;
        for (String topic : excludedTopics) {
            if (currentTopic.equals(topic))
                return true;
        }
        return result;
    }

    private void loadAvatar(String avatar, long userId) {
        UserUtils.bindAvatarAndUserId(hostPhotoView, avatar, userId);
    }

    private void loadHostName(String name, long userId) {
        UserUtils.bindNicknameAndUserId(hostNameView, name, userId);
    }

    /**
     * Visibility follows the boolean from applyHonorLabel, so the view shows only when that helper
     * applied a label for this honor value.
     */
    private void showHonor(Integer userHonor) {
        if(UserUtils.applyHonorLabel(honorView, userHonor)){
            honorView.setVisibility(View.VISIBLE);
        }else {
            honorView.setVisibility(View.GONE);
        }
    }

    /**
     * Only user type 2 shows the label; for every other value the view is hidden and
     * applyUserTypeLabel is not called.
     */
    private void showUserType(int userType) {
        if (userType == 2) {
            userTypeView.setVisibility(View.VISIBLE);
            UserUtils.applyUserTypeLabel(userTypeView, userType);
        } else {
            userTypeView.setVisibility(View.GONE);
        }
    }

    private void showAnswerCount() {
        final int answerCount = question.getAnswerCount();
        answerNumberView.setText(NumFormatUtils.formatLong(answerCount));
    }

    /**
     * The relative text is computed against the clock at bind time and is not refreshed while the
     * row stays on screen.
     */
    private void showCreationTime() {
        final long creationTime = question.getCreationTime();
        dateView.setText(TimeFormatUtils.formatRelativeTime(creationTime, System.currentTimeMillis()));
    }

    private void showLocation() {
        String location = question.getRegionFullName();
        // A null or empty region hides the whole location layout, icon included, not just the
        // text.
        if (TextUtils.isEmpty(location)) {
            locationLayout.setVisibility(View.GONE);
        } else {
            locationLayout.setVisibility(View.VISIBLE);
            locationView.setText(location);
        }
    }

    /**
     * Only the first picture is loaded; the second view is just an indicator that more pictures
     * exist.
     */
    private void showPhotos() {
        List<PictureInfo> pictures = question.getPictureInfos();
        if (pictures != null && pictures.size() > 0) {
            firstPhotoView.setVisibility(View.VISIBLE);
            // Clears any earlier request on this reused ImageView, so a late result from the
            // previous row cannot land here.
            NbzGlide.clear(firstPhotoView);
            NbzGlide.with(itemView.getContext())
                    .load(pictures.get(0).getSmallUrl())
                    .placeholder(R.drawable.default_image)
                    .clearOnDetach()
                    .listener(new RequestListener<Drawable>() {
                        // Returning false from both callbacks lets Glide go on to set the image or
                        // error drawable itself; the callbacks only record the outcome.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            photoLoaded = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            photoLoaded = true;
                            return false;
                        }
                    })
                    .into(firstPhotoView);
            // Gives every picture, not just the first, its small URL as the thumbnail loading URL.
            // This changes the PictureInfo objects held by the bound question, which the photo
            // viewer later receives.
            for(PictureInfo pictureInfo: pictures){
                pictureInfo.setThumbnailLoadingUrl(pictureInfo.getSmallUrl());
            }
            // For example, three pictures show the indicator, and one picture hides it.
            morePhotosView.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            firstPhotoView.setVisibility(View.GONE);
            morePhotosView.setVisibility(View.GONE);
        }
    }

    private void showUser() {
        final User user = question.getUser();
        // Without a user, none of the author views are touched.
        if (user == null)
            return;
        loadAvatar(user.getAvatar(), user.getId());
        showUserType(user.getType());
        showHonor(user.getHonor());
        loadHostName(user.getNickname(), user.getId());
    }

    private void showViewCount() {
        final int viewCount = question.getViewCount();
        viewNumberView.setText(NumFormatUtils.formatLong(viewCount));
    }

    /**
     * Cancels and clears the avatar and thumbnail requests, for use when the row leaves the
     * screen.
     */
    public void recycleImages() {
        NbzGlide.clear(hostPhotoView);
        NbzGlide.clear(firstPhotoView);
    }

    /**
     * Returns without a listener if bind has not run yet. The picture list is read at click time,
     * and the clicked view's on-screen info is passed on with it.
     */
    public void setPhotoClickListener(){
        if(question == null)
            return;
        firstPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the thumbnail has loaded, or after it failed, are ignored.
                if(photoLoaded){
                    ArrayList<PictureBean> beans = PictureBeanUtil.fromPictureInfos(question.getPictureInfos(), PhotoUtil.buildViewInfo((ImageView) v));

                    ShowPhotoVideoActivity.startWithTarget(itemView.getContext(), beans, -1, -1);
                }
            }
        });
    }

    public void setItemClickListener(View.OnClickListener listener){
        itemView.setOnClickListener(listener);
    }

    /**
     * Needs a prior bind. The long click returns false, leaving the event unconsumed, when the
     * stored flag is off; otherwise it shows the menu and consumes it.
     */
    public void setLongClickCallback(final OnDataSetChangeCallback callback) {
        if(question == null){
            return;
        }
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!UserUtils.isStoredFlagEnabled()){
                    return false;
                }
                final Context context = v.getContext();
                MenuListDialog dialog;
                // The fourth item, delete, is offered only when the bound question's author is the
                // current user. The positions below follow the order of these strings, so position
                // 3 can only occur for one's own question.
                if(question.getUser() != null && UserUtils.isCurrentUser(question.getUser().getId())){
                    dialog = DialogUtils.createMenuListDialogFromStrings(context,
                            context.getString(R.string.report),
                            context.getString(R.string.collect),
                            context.getString(R.string.copy),
                            context.getString(R.string.delete)
                    );
                } else {
                    dialog = DialogUtils.createMenuListDialogFromStrings(context,
                            context.getString(R.string.report),
                            context.getString(R.string.collect),
                            context.getString(R.string.copy));
                }
                dialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        if (position == 0) {
                            // report
                            RemoteModule.openReport(context, 1, question.getId());
                        } else if (position == 1) {
                            // collect
                            RemoteModule.collect(context, 1, question.getId());
                        } else if(position == 2){
                            // copy
                            SystemTools.copyToClipboard(MainApplication.getInstance(), question.getDescription());
                        } else if(position == 3){
                            // The id is captured before the asynchronous request, because the
                            // holder may be rebound to another question before the result arrives.
                            final long id = question.getId();
                            RemoteModule.deleteQuestion(question.getId(), new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean succeed) {
                                    if (succeed) {
                                        // only notify if this holder still shows the deleted question
                                        if (callback != null && ((long)itemView.getTag()) == id) {
                                            // The position excludes header rows, matching how the
                                            // callback indexes the data set.
                                            callback.onItemRemoved(getAdapterPositionNoHeader());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });
    }

    public void bind(Question question){
        if (question == null)
            return;
        // Reset before showPhotos starts the new request, so a flag left over from the previous
        // question cannot enable clicks.
        photoLoaded = false;
        itemView.setTag(question.getId());
        this.question = question;
        showUser();
        showCreationTime();
        showLocation();
        showPhotos();
        showAnswerCount();
        showViewCount();
    }

    /**
     * When showTopic is false, or the question has no topics, the plain description is shown.
     * Otherwise each kept topic becomes a tappable "#topic " prefix ahead of the description.
     */
    public void showContent(boolean showTopic, String... excludedTopics) {
        if (question == null)
            return;
        String topicString = "";
        if (showTopic) {
            topicString = question.getTopics();
        }
        String content = question.getDescription();
        if (TextUtils.isEmpty(topicString))
            contentView.setText(content);
        else {
            // topics are '|'-separated; the first entry is skipped
            String topics[] = topicString.split("\\|");
            // With topics "x|A|BC" and no exclusions, the first entry x is skipped and the prefix
            // becomes "#A #BC ".
            String prefix = "";
            List<String> topicList = new ArrayList<>();
            for (int i = 1; i < topics.length; ++i) {
                String t = topics[i];
                if (!isExcludedTopic(t, excludedTopics)) {
                    prefix = prefix + "#" + t + " ";
                    topicList.add(t);
                }
            }
            // If every topic is excluded, the prefix is empty and the text is just the
            // description, with no spans.
            final SpannableString spannableString = new SpannableString(prefix + content);
            // end walks the prefix. Each span covers '#' plus the topic, and the space after it is
            // skipped before the next span starts.
            int end = 0;
            int i = 0;
            for (String topic : topicList) {
                // skip the space separating topics
                if (i != 0)
                    end++;
                final String topic_ = topic;
                TouchableSpan span = new TouchableSpan(itemView.getResources().getColor(R.color.font_color_blue),
                        itemView.getResources().getColor(R.color.font_color_blue),
                        itemView.getResources().getColor(R.color.pressed_gray_background)) {
                    @Override
                    public void onClick(View widget) {
                        TopicActivity.start(itemView.getContext(), topic_);
                    }
                };
                // The third argument both supplies the span end and advances end. For "#A #BC ", A
                // gets [0,2); end then moves to 3, and BC gets [3,6).
                spannableString.setSpan(span, end, end += topic.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ++i;
            }
            contentView.setText(spannableString);
            // The movement method routes touches on the text to the TouchableSpan clicks, which
            // open TopicActivity for that topic.
            contentView.setMovementMethod(new LinkTouchMovementMethod());
        }
    }
}
