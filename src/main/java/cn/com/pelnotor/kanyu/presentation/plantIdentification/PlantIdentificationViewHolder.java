/*
 * Shows one identification question as a list row: its first picture, the answer options as
 * labels, the poster, reward, bounty, recommend and top icons, and the view count. bindData or
 * bindDataAtPosition stores the question in a field first, and every bind helper and click
 * listener reads that field, so listeners act on whichever question was bound last. Tapping an
 * option label opens a comment dialog. The code then sends a vote or a vote cancellation through
 * PlantIdentificationController and updates the labels locally once the request succeeds. A long
 * press offers report or delete, and a confirmed delete calls the remote delete before telling the
 * OnDataSetChangeCallback to drop the row.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.PlantIdentificationController;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.dialog.EditCommentDialog;
import cn.com.pelnotor.kanyu.widget.label.BaseLabelView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

import de.greenrobot.event.EventBus;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;

import ptr.ptrview.HFRecyclerView;

public class PlantIdentificationViewHolder extends HFRecyclerView.HFViewHolder {
    private static final String TAG = "PlantIdViewHolder";
    @BindView(R.id.ll_identification_root)
    LinearLayout llRoot;
    @BindView(R.id.plant_idnetification_comment)
    ImageView commentIv;
    @BindView(R.id.plant_identification_view)
    PlantIdentificationView mPlantIdentificationView;
    @BindView(R.id.plant_identification_user_name)
    TextView mUserNameTv;
    @BindView(R.id.plant_identification_date)
    TextView mDateTv;
    @BindView(R.id.plant_identification_iv)
    ImageView mImageView;
    @BindView(R.id.plant_identification_user_avatar)
    ImageView mUserAvatarIv;
    @BindView(R.id.identification_recommend)
    AppCompatImageView mRecommendIcon;
    @BindView(R.id.tv_question_see_count)
    TextView mSeeCount;
    @BindView(R.id.identification_top)
    AppCompatImageView mTopIcon;
    @BindView(R.id.icon_multi_identification)
    ImageView multiImageIcon;
    @BindView(R.id.icon_multi_coin)
    ImageView coinImageIcon;
    @BindView(R.id.icon_reward)
    ImageView rewardImageIcon;
    @BindView(R.id.icon_exclusive)
    ImageView exclusiveImageIcon;
    /**
     * Taken from itemView in the constructor; used for strings, dialogs and image loading.
     */
    Context context;
    private int position;
    private int index;
    /**
     * Replaced on every bind and read by the listeners at event time, not at bind time.
     */
    Question question;
    private CommentClickListener commentClickListener;

    public PlantIdentificationViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // ButterKnife.bind fills the @BindView fields, so it must run before any bind method
        // touches them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 删除后请求删除，成功后刷新
     */
    private void notifyAfterRequest(final long id, final OnDataSetChangeCallback mCallBack) {
        RemoteModule.deleteQuestion(id, new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // The holder can be rebound to another question while the delete request is in
                    // flight. So the row is removed only if the tag set by bindDataAtPosition
                    // still equals the deleted id, and the callback gets
                    // getAdapterPositionNoHeader() at reply time, not at request time.
                    if (mCallBack != null && ((long) itemView.getTag()) == id) {
                        mCallBack.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            }
        });
    }

    private void bindRootClick() {
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap that arrives before any question has been bound.
                if (question != null) {
                    IdentificationDetailActivity3.start21(itemView.getContext(), question.getId());
                }

            }
        });
    }


    private void bindLabelClick(final List<PlantIdentificationOption> options) {
        mPlantIdentificationView.setOnItemClickListener(new BaseLabelView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // State 3 is handled as finished: the toast says results are published, and
                // bindPlantOptions passes the same test to setFinished. Options can then no longer
                // be voted on.
                if (question.getState() == 3) {
                    ToastUtils.show("结果已经公布,不能在进行鉴定");
                } else {
                    UmOnEvent.logEventWithEntries("identify_label_event", new AbstractMap.SimpleEntry<String, String>("点击事件", "列表项的标签"));
                    // position indexes the same list that bindPlantOptions passed to setLabels, so
                    // label index and option index match.
                    final PlantIdentificationOption option = options.get(position);
                    final UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();

                    // Picks the dialog title: the cancel text if the user already voted for this
                    // option, otherwise the determine text for medal level 7 or higher, otherwise
                    // the plain text. For example, a level 7 user on an unvoted option gets
                    // dialog_identify_title_determine; a level 6 user or a null user gets
                    // dialog_identify_title.
                    String formatTitle = option.isVote() ?
                            String.format(context.getString(R.string.dialog_identify_title_cancel), option.getName())
                            : (user != null && user.getMedalLevel() >= 7) ?
                            String.format(context.getString(R.string.dialog_identify_title_determine), option.getName())
                            : String.format(context.getString(R.string.dialog_identify_title), option.getName());
                    DialogUtils.showEditCommentDialog(context, formatTitle, new EditCommentDialog.EditCommentListener() {
                        @Override
                        public void onSubmit(String content) {
                            // Runs only after the user submits the dialog, passing the entered
                            // text as the comment for the vote or cancellation.
                            handleOptionClick(option, options, position, user, content);

                        }
                    });
                }
            }

            private void handleOptionClick(final PlantIdentificationOption option, final List<PlantIdentificationOption> options, final int position, final UserDetailInfo user, String content) {
                // A voted option toggles off and an unvoted one toggles on. The label view is
                // changed only after the server reports success, so a failed request leaves the
                // labels as they were.
                if (option.isVote()) {
                    PlantIdentificationController.cancelIdentifyFish(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), question.getId(), option.getId(), content, option.getName(), new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            if (isSuccess) {
                                PlantIdentificationController.cancelVote(mPlantIdentificationView, options, position);
                            }
                        }
                    });
                } else {
                    PlantIdentificationController.identifyFish(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), question.getId(), option.getId(), content, option.getName(), new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            if (isSuccess) {
                                PlantIdentificationController.voteFish(mPlantIdentificationView, options, position);
                                // Only users at medal level 7 or higher trigger a
                                // OneIdentificationEvent for this question id, matching the
                                // determine title chosen above.
                                if (user != null && user.getMedalLevel() >= 7) {
                                    EventBus.getDefault().post(new OneIdentificationEvent(question.getId()));
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * A confirm-dialog variant of bindLabelClick that uses the flower calls of
     * PlantIdentificationController. Cancelling a vote here is sent at once, without any dialog.
     */
    private void bindLabelItemClick(final List<PlantIdentificationOption> options) {
        mPlantIdentificationView.setOnItemClickListener(new BaseLabelView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                if (question.getState() == 3) {
                    ToastUtils.show("结果已经公布,不能在进行鉴定");
                } else {
                    final PlantIdentificationOption option = options.get(position);
                    UmOnEvent.logEventWithEntries("identify_label_event", new AbstractMap.SimpleEntry<String, String>("点击事件",
                            "点击的项" + option.getId() + "鉴定id" + question.getId()));

                    final UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();
                    if (option.isVote()) {

                        PlantIdentificationController.cancelIdentifyFlower(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), option.getId(), new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess) {
                                    PlantIdentificationController.cancelVote(mPlantIdentificationView, options, position);
                                }
                            }
                        });
                    } else {

                        String content;
                        // Level 7 and above see the coin confirmation text; everyone else sees the
                        // standard one.
                        if (user.getMedalLevel() >= 7) {
                            content = context.getResources().getString(R.string.dialog_identify_coin_confirmation);
                        } else {
                            content = context.getResources().getString(R.string.dialog_identify_confirmation);
                        }

                        DialogUtils.showConfirmDialogOnDismiss(context, "", content, context.getResources().getString(R.string.dialog_ok),
                                context.getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The identify request goes out only from this confirm
                                        // listener. The other click listener and the dismiss
                                        // listener do nothing.
                                        PlantIdentificationController.identifyFlower(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), question.getId(), option.getId(), new RemoteModule.OnRequestResultListener() {
                                            @Override
                                            public void onResult(boolean isSuccess) {
                                                if (isSuccess) {
                                                    // Marking the question as state 3 locally makes any
                                                    // later tap on this holder show the published toast
                                                    // without a rebind.
                                                    question.setState((byte) 3);
                                                    PlantIdentificationController.voteFlower(mPlantIdentificationView, options, position);
                                                    if (user.getMedalLevel() >= 7) {
                                                        EventBus.getDefault().post(new OneIdentificationEvent(question.getId()));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });

                    }

                }

            }
        });
    }

    private void bindCoinIcon() {

        // The coin icon appears only for reward questions.
        if (question.isReward()) {
            coinImageIcon.setVisibility(View.VISIBLE);
        } else {
            coinImageIcon.setVisibility(View.GONE);
        }
        // Set even when the icon is hidden, so the enabled state is already right when the row is
        // rebound to a reward question.
        coinImageIcon.setEnabled(!question.isRewardEnd());
    }

    private void bindBountyStatus() {
        // Each bounty status maps to one of three looks: 0 hides the icon, 1 shows it enabled, and
        // any other value shows it disabled. For example, an exclusive status of 2 with a reward
        // status of 0 gives a disabled exclusive icon and no reward icon.
        if (question.getExclusiveBountyStatus() == 0) {
            exclusiveImageIcon.setVisibility(View.GONE);
        } else {
            exclusiveImageIcon.setVisibility(View.VISIBLE);
            exclusiveImageIcon.setEnabled(question.getExclusiveBountyStatus() == 1);
        }
        if (question.getRewardBountyStatus() == 0) {
            rewardImageIcon.setVisibility(View.GONE);
        } else {
            rewardImageIcon.setVisibility(View.VISIBLE);
            rewardImageIcon.setEnabled(question.getRewardBountyStatus() == 1);
        }
    }

    private void bindPlantOptions(int length) {
        List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();
        // A null or empty option list hides the label view instead of showing an empty one.
        if (options == null || options.isEmpty()) {
            mPlantIdentificationView.setVisibility(View.GONE);
        } else {
            // Holds only the first option. It is built every time but used only in the finished
            // case below.
            List<PlantIdentificationOption> temp = new ArrayList();
            temp.add(options.get(0));
            // a finished identification only shows its first option
            if (question.getState() == 3) {
                options = temp;
            }
            mPlantIdentificationView.setVisibility(View.VISIBLE);
            mPlantIdentificationView.setFinished(question.getState() == 3);
            mPlantIdentificationView.setLabels(options);
            // The same list goes to setLabels and to the click binding, so a finished question
            // exposes only its single remaining option to clicks.
            bindLabelClick(options);
        }
    }

    private void bindImage() {
        List<PictureInfo> pictureInfos = question.getPictureInfos();
        // Only the first picture is loaded, at its medium size. A null first entry is handled like
        // a question with no pictures.
        if (pictureInfos != null && pictureInfos.size() > 0 && pictureInfos.get(0) != null) {
            final PictureInfo info = pictureInfos.get(0);
            NbzGlide.clear(mImageView);
            NbzGlide.with(context).load(info.getMediumUrl()).clearOnDetach().into(mImageView);
            // The multi-image badge marks questions with two or more pictures.
            if (pictureInfos.size() > 1) {
                multiImageIcon.setVisibility(View.VISIBLE);
            } else {
                multiImageIcon.setVisibility(View.GONE);
            }
        } else {
            // The static NbzGlide.clear does nothing; the request's own clear empties the view.
            NbzGlide.with(context).clear(mImageView);
            multiImageIcon.setVisibility(View.GONE);
        }

    }

    private void bindSizedImage(int width) {
        List<PictureInfo> pictureInfos = question.getPictureInfos();
        if (pictureInfos != null && pictureInfos.size() > 0 && pictureInfos.get(0) != null) {
            final PictureInfo info = pictureInfos.get(0);
            // Keeps the first picture's aspect ratio at the given width. For example, width 540
            // and a 1080x1440 picture give 540 * 1440 / 1080 = 720. Integer division drops any
            // remainder. A picture without a width keeps its own height.
            int imageHeight = info.getWidth() != 0
                    ? width * info.getHeight() / info.getWidth()
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            // These are FrameLayout params, so the image view's parent must be a FrameLayout.
            // MATCH_PARENT width lets the computed height set the image's final size.
            FrameLayout.LayoutParams viewGroup = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            mImageView.setLayoutParams(viewGroup);
            NbzGlide.clear(mImageView);
            NbzGlide.with(context).load(info.getMediumUrl()).clearOnDetach().into(mImageView);

            if (pictureInfos.size() > 1) {
                multiImageIcon.setVisibility(View.VISIBLE);
            } else {
                multiImageIcon.setVisibility(View.GONE);
            }
        } else {
            // No picture: the view is emptied and the multi-image badge hidden, the same as in
            // bindImage.
            NbzGlide.with(context).clear(mImageView);
            multiImageIcon.setVisibility(View.GONE);
        }

    }

    private void bindRecommendAndTop() {
        if (question.isRecommend()) {
            mRecommendIcon.setVisibility(View.VISIBLE);
        } else {
            mRecommendIcon.setVisibility(View.GONE);
        }
        // The top icon is set apart from the recommend icon, so a question can show both, either
        // or neither.
        if (question.isTop()) {
            mTopIcon.setVisibility(View.VISIBLE);
        } else {
            mTopIcon.setVisibility(View.GONE);
        }
    }

    private void bindUser() {
        User user = question.getUser();
        // Avatar and nickname are bound together with the user id by UserUtils. Both calls are
        // skipped when the question has no user.
        if (user != null) {
            final String avatar = user.getAvatar();
            UserUtils.loadDefaultAvatarAndUserId(mUserAvatarIv, avatar, user.getId());
            UserUtils.bindNicknameAndUserId(mUserNameTv, user.getNickname(), user.getId());
        }
    }


    final void showDeleteDialog(final long id, final OnDataSetChangeCallback mCallBack) {
        String deleteCon = context.getResources().getString(R.string.dialog_identify_delete_content);
        // Reward questions get the coin-specific delete warning. With no question bound, the plain
        // warning is used.
        String con = (question != null && question.isReward()) ?
                context.getResources().getString(R.string.dialog_identify_delete_content_coin) : deleteCon;
        DialogUtils.showConfirmDialogOnDismiss(context, "", con, context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion starts only from this listener. The other click listener and
                        // the dismiss listener are empty, so closing the dialog any other way
                        // sends nothing.
                        notifyAfterRequest(id, mCallBack);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
    }

    /**
     * Clears image loading on the label view, not on the main picture.
     */
    public void clearImage() {
        NbzGlide.clear(mPlantIdentificationView);

    }

    /**
     * Must be called separately from the bind methods. The listener reads question when the press
     * happens, so one call covers later rebinds.
     */
    public void bindLongClick(final OnDataSetChangeCallback mCallBack) {
        llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (question != null) {
                    final ArrayList<String> menuItems = new ArrayList<>();
                    // Exactly one entry is added: report for someone else's question, delete for
                    // the current user's own. The menu never holds both.
                    if (!UserUtils.isCurrentUser(question.getUserId()))
                        menuItems.add(context.getString(R.string.report));
                    if (UserUtils.isCurrentUser(question.getUserId()))
                        menuItems.add(context.getString(R.string.delete));

                    DialogUtils.createMenuListDialog(context, menuItems).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            // Read when the menu item is chosen, so it uses whichever question is
                            // bound at that moment.
                            final long id = question.getId();
                            // Entries are dispatched by comparing their label strings, so the text
                            // added to menuItems and the text compared here must come from the
                            // same resources.
                            if (menuItems.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(context, 1, id);
                            } else if (menuItems.get(position).equals(context.getString(R.string.delete))) {
                                // Delete goes through a confirm dialog first; report opens at
                                // once.
                                showDeleteDialog(id, mCallBack); //删除提示
                            }
                        }
                    }).show();
                }
                return true; //长点击事件被返回的时候，点击事件就不再被执行了。想要都执行，就返回false
            }
        });
    }

    /**
     * Returns the listener stored by setCommentClickListener, or null if none was set.
     */
    public CommentClickListener getCommentClickListener() {
        return commentClickListener;
    }

    /**
     * Only stores the listener; no view in this holder is wired to it here.
     */
    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Unlike bindDataAtPosition, this path sets no tags and lets the picture keep its current
     * layout size. The delete callback in notifyAfterRequest reads itemView's tag, which only
     * bindDataAtPosition sets.
     */
    public void bindData(final Question question) {
        this.question = question;
        bindImage();
        bindPlantOptions(1);
        bindUser();
        bindCoinIcon();
        bindBountyStatus();
        bindRecommendAndTop();
        bindRootClick();
        onBindFinished();
        mSeeCount.setText(NumFormatUtils.formatLong(question.getViewCount()));
    }

    /**
     * size is used as the picture width for the aspect-ratio height. The llRoot tag holds the list
     * index and the itemView tag holds the question id, which notifyAfterRequest compares against
     * the deleted id.
     */
    public void bindDataAtPosition(final Question question, int index, int size) {
        this.question = question;
        this.index = index;
        llRoot.setTag(index);
        itemView.setTag(question.getId());
        bindSizedImage(size);
        bindPlantOptions(0);
        bindUser();
        bindCoinIcon();
        bindBountyStatus();
        bindRecommendAndTop();
        bindRootClick();
        onBindFinished();
        mSeeCount.setText(NumFormatUtils.formatLong(question.getViewCount()));
    }


    /**
     * Only stores the value; no code here reads position.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Lets the owner of the holder react to a comment action for a given question.
     */
    public interface CommentClickListener {
        void onCommentClick(Question question);
    }

    /**
     * Empty hook called by both bind methods after all the bind helpers and before the view count
     * is set.
     */
    private void onBindFinished() {

    }
}
