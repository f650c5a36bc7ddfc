/*
 * Renders one comment row and wires its taps. For each position the adapter calls the bind methods
 * in sequence. bindUser tags the row with the comment id, and deleteComment later checks that tag
 * to ignore a result for a row that has since been rebound. Vote, reward, link, photo, user-name,
 * tap and long-press handlers either start other screens or send requests through Services. A
 * deletion is reported back through OnDataSetChangeCallback. Reply previews are built as plain
 * TextViews added to commentVertLayout, with link offsets shifted to make room for the nickname
 * prefix.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.blankj.utilcode.util.ClickUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class BaikeCommentViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * The item view's context, used for strings, colors, image loading and starting screens.
     */
    private Context mContext;
    private CircleImageView userAvatar;//用户头像
    private EmojiTextView userName;//用户名称
    private LinkTouchTextView commentContent;//评论内容
    private TextView commentTime;//评论时间
    private ImageView placeholderImage;
    private LinearLayout voteCountLayer;
    private TextView voteCountText;
    private final LikeButton likeButton;
    private PhotosWidget commentPhotos;
    private TextView commentMore;
    private View commentRealLayout;
    private LinearLayout commentVertLayout;
    private TextView tvCommentUserLevel;
    private AppCompatImageView tvCommentUserMedal;
    private AppCompatImageView commentEmotionImage;
    private View linkLayer;
    private AppCompatImageView linkPostImage;
    private TextView linkText;
    private TextView linkTypeText;
    private TextView linkAuthorText;
    private LinearLayout rewardLayout;
    private TextView rewardText;
    private AppCompatImageView rewardImg;

    /**
     * Child views are looked up once per holder. Because the holder is recycled, each bind call
     * overwrites their text, visibility and listeners for the new comment.
     */
    public BaikeCommentViewHolder(View itemView) {
        super(itemView);
        mContext=itemView.getContext();
        commentContent=itemView.findViewById(R.id.comment_commentWidget);
        userName=itemView.findViewById(R.id.tv_comment_userName);
        userAvatar=itemView.findViewById(R.id.iv_comment_userImg);
        commentTime=itemView.findViewById(R.id.tv_diary_reply_time);
        voteCountLayer=itemView.findViewById(R.id.ll_vote_count_container);
        voteCountText=itemView.findViewById(R.id.tv_diary_vote_count);
        likeButton=itemView.findViewById(R.id.like_button);
        commentPhotos=itemView.findViewById(R.id.photoswidget);
        commentMore=itemView.findViewById(R.id.comment_more);
        commentRealLayout=itemView.findViewById(R.id.comment_layout);
        commentVertLayout=itemView.findViewById(R.id.comment_vertical_layout);
        tvCommentUserLevel=itemView.findViewById(R.id.tv_comment_user_level);
        tvCommentUserMedal=itemView.findViewById(R.id.tv_comment_user_medal);
        commentEmotionImage=itemView.findViewById(R.id.comment_emotion);
        linkLayer=itemView.findViewById(R.id.link_post_layout);
        linkPostImage=itemView.findViewById(R.id.link_post_avatar);
        linkText=itemView.findViewById(R.id.link_post_title);
        linkTypeText=itemView.findViewById(R.id.link_post_type);
        linkAuthorText=itemView.findViewById(R.id.link_post_user);
        rewardLayout=itemView.findViewById(R.id.ll_reward_layout);
        rewardText=itemView.findViewById(R.id.reward_number);
        rewardImg=itemView.findViewById(R.id.reward_iv);
    }
    public void bindUser(Comment comment){
        // The tag is the comment id as a boxed long. deleteComment reads it back to confirm the
        // row still shows the comment it deleted.
        itemView.setTag(comment.getId());
        Context context=itemView.getContext();
        UserUtils.bindAvatarAndUserId(userAvatar,comment.getUser().getAvatar(),comment.getUserId());
        String anonymous=context.getString(R.string.anonymity);
        String userNameText=comment.getUser().getNickname();
        // A null or empty nickname shows the anonymity string.
        if (TextUtils.isEmpty(userNameText)) {
            userNameText=anonymous;
        }
        userName.setText(userNameText);
        SpannableStringBuilder builder = SpannableContentUtils.buildMergedLinkText(mContext, comment.getContents(), comment.getLinks(), comment.getLinkOthers());
        // A null builder means the raw contents are shown. Otherwise the spanned text needs
        // LinkTouchMovementMethod so its link spans react to taps.
        if (builder==null){
            commentContent.setText(comment.getContents());
        }else {
            commentContent.setText(builder);
            commentContent.setMovementMethod(new LinkTouchMovementMethod());
        }

        commentEmotionImage.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis())?View.GONE:View.VISIBLE);
        commentContent.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis())?View.VISIBLE:View.GONE);
        if (!TextUtils.isEmpty(comment.getCustomEmojis())){
            NbzGlide.with(mContext).load(String.format("file:///android_asset/emo/%s.jpg",comment.getCustomEmojis()))
                    .error(R.drawable.default_image)
                    .into(commentEmotionImage);
        }
        // A null or empty pictureInfos list hides the photo widget.
        if (comment.getPictureInfos()!=null){
            List<PictureInfo> infos=comment.getPictureInfos();
            if (infos.size()==0){
                commentPhotos.setVisibility(View.GONE);
            }else {
                commentPhotos.setVisibility(View.VISIBLE);
                commentPhotos.setImagesCount(infos.size(),false);
                commentPhotos.setImageInfo(infos);
            }
        }else {
            commentPhotos.setVisibility(View.GONE);
        }
        // Without vote data the count stays 0, so the label shows 0 formatted by NumFormatUtils.
        int count=0;
        if (comment.getVote()!=null){
            count=comment.getVote().getTotalPoints();
            likeButton.setVote(comment.getVote().isVoted());
            voteCountText.setSelected(comment.getVote().isVoted());
        }
        String voteCount = NumFormatUtils.formatLong(count);
        voteCountText.setText(voteCount);
        String time =TimeFormatUtils.formatTime(comment.getCreationTime());
        commentTime.setText(time);
        UserUtils.setLevelBadge(tvCommentUserLevel,comment.getUser().getScoreName(),comment.getUser().getScoreLevel());
        UserUtils.setHonorMedal(tvCommentUserMedal,comment.getUser().getMedalLevel());
    }

    /**
     * A comment with a reward gets the main-color text and the dashangl icon, and others get the
     * hint color and the dashang icon. The coin count is shown as a plain number.
     */
    public void bindReward(Comment comment){
        if (comment.isHasReward()){
            rewardText.setTextColor(mContext.getColor(R.color.main_color));
            rewardImg.setImageResource(R.mipmap.dashangl);
        }else {
            rewardText.setTextColor(mContext.getColor(R.color.hint_text_color2));
            rewardImg.setImageResource(R.mipmap.dashang);
        }
        rewardText.setText(String.valueOf(comment.getCoin()));
        // Debounced so a quick double tap opens RewardActivity only once.
        ClickUtils.applySingleDebouncing(rewardLayout, v -> openReward(comment,v));
    }

    /**
     * Shows the replies already loaded with the comment as inline lines. The "more" label uses
     * getTotalItems, the total count, which can be larger than the number of lines shown. Tapping
     * the label or the area opens the reply dialog for this comment.
     */
    public void bindReplies(Comment comment){
        Page<Comment> childComments = comment.getChildComments();
        // A null page, null list or empty list hides the whole reply area and skips the rest.
        if (childComments==null||childComments.getList()==null||childComments.getList().size()==0){
            commentRealLayout.setVisibility(View.GONE);
            return;
        }else {
            commentRealLayout.setVisibility(View.VISIBLE);
        }
        commentMore.setText(String.format(mContext.getString(R.string.comment_more),childComments.getTotalItems()));
        commentMore.setOnClickListener(v -> DialogUtils.showReplyCommentDialog(comment));
        commentRealLayout.setOnClickListener(v -> DialogUtils.showReplyCommentDialog(comment));
        // Clearing first stops replies from the previously bound comment piling up in a recycled
        // row.
        commentVertLayout.removeAllViews();
        List<Comment> childList = childComments.getList();
        for (int i = 0; i < childList.size(); i++) {
            Comment childComment = childList.get(i);
            // The first reply has no gap, and later ones get 10 dp (converted in
            // createReplyParams).
            int topMargin=i==0?0:10;
            TextView childTextView = createReplyTextView();
            List<Link> links = childComment.getLinkOthers();
            // Empty reply content is shown as "表情". A null nickname falls back to the anonymity
            // string, because its length sets the span offsets.
            final String nickname=childComment.getUser().getNickname()==null?mContext.getString(R.string.anonymity):childComment.getUser().getNickname();
            // The span offsets below assume the formatted text starts with the nickname followed
            // by one separator character.
            String childContent=String.format(mContext.getString(R.string.comment_content),nickname, TextUtils.isEmpty(childComment.getContents())?"表情":childComment.getContents());
            if (links==null||links.size()==0){
                // With no links, only a user span sized to the nickname's length is applied.
                childTextView.setText(SpannableContentUtils.createUserSpan(mContext,childContent,childComment.getUserId(),nickname.length()));
                commentVertLayout.addView(childTextView,createReplyParams(topMargin));
                continue;
            }
            // shift the links past the "nickname：" prefix
            links.forEach(link -> link.setStartPosition(link.getStartPosition()+nickname.length()+1));
            // The prepended link covers "nickname：" from offset 0 with target type 20, so the name
            // itself is tappable. For nickname "Ann" it spans offsets 0–3, and a content link that
            // started at 5 now starts at 9.
            Link authorLink=new Link();
            authorLink.setStartPosition(0);
            authorLink.setText(nickname+"：");
            authorLink.setTargetType(20);
            // Inserted at index 0 so it precedes the shifted content links.
            links.add(0,authorLink);
            childTextView.setText(SpannableContentUtils.buildLinkedText(mContext,childContent,links,0,childComment.getUserId()));
            // restore the model's links so a later bind starts from the original positions
            links.remove(0);
            links.forEach(link -> link.setStartPosition(link.getStartPosition()-nickname.length()-1));
            commentVertLayout.addView(childTextView,createReplyParams(topMargin));
        }
    }

    /**
     * Shows a preview card for a post link in linkOthers. If several links match, the last one
     * wins because the loop keeps overwriting. A null list or no match hides the card.
     */
    public void bindLinkPost(Comment comment){
        List<Link> links=comment.getLinkOthers();
        if (links==null){
            linkLayer.setVisibility(View.GONE);
            return;
        }
        Link linkTemp=null;
        for (Link link:links){
            if (LinkUtils.isPostLink(link)){
                linkTemp=link;
            }
        }
        if (linkTemp!=null){
            linkLayer.setVisibility(View.VISIBLE);
            // linkTemp is reassigned in the loop, so the click lambda captures this effectively
            // final copy.
            Link finalLinkTemp = linkTemp;
            NbzGlide.with(mContext).load(linkTemp.getTargetPicture())
                    .error(R.drawable.default_image)
                    .into(linkPostImage);
            linkText.setText(finalLinkTemp.getText());
            LinkUtils.setTargetTypeText(linkTypeText,finalLinkTemp.getTargetType());
            linkLayer.setOnClickListener(v -> openLink(finalLinkTemp,v));
            // An empty author clears the text, so a recycled row does not keep the previous
            // author.
            if (!TextUtils.isEmpty(linkTemp.getTargetAuthor())){
                linkAuthorText.setText(String.format("作者：@%s",linkTemp.getTargetAuthor()));
            }else {
                linkAuthorText.setText("");
            }
        }else {
            linkLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the delete request. On success it reports a removal only when a callback was given and
     * the row's tag still equals the requested id. It passes getAdapterPositionNoHeader() as the
     * list index to remove.
     */
    private void deleteComment(Comment comment,OnDataSetChangeCallback callback){
        long requestedId=comment.getId();
        Services.commentService.deleteComments(comment.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> objectResponse) {
                // the holder may have been rebound to another comment meanwhile
                if (callback!=null){
                    // The cast unboxes the Long tag set in bindUser.
                    long currentId=(long)itemView.getTag();
                    if (currentId==requestedId){
                        callback.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private LinearLayout.LayoutParams createReplyParams(int topMargin) {
        // Both sides wrap content, and only the top margin varies. Example: at density 2.75, 10 dp
        // gives (int)(27.5 + 0.5) = 28 px, where plain truncation would give 27.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // dp to px
        params.setMargins(0, (int) (topMargin * mContext.getResources().getDisplayMetrics().density + 0.5F), 0, 0);
        return params;
    }
    /**
     * Each reply line uses 13 sp text in the floor content color. LinkTouchMovementMethod lets its
     * name and link spans respond to taps.
     */
    private TextView createReplyTextView(){
        TextView textView=new TextView(mContext);
        textView.setTextSize(13);
        textView.setTextColor(mContext.getResources().getColor(R.color.comments_floor_content));
        textView.setMovementMethod(new LinkTouchMovementMethod());
        return textView;
    }

    private void openReward(Comment comment,View v){
        // Opens the reward screen with the COMMENT target type and this comment's id.
        RewardActivity.start(mContext,RewardActivity.TARGET_TYPE.COMMENT.getValue(),comment.getId());
    }

    private void openLink(Link link, View v){
        LinkUtils.openLink(mContext,link);
    }

    /**
     * Others' comments get report and copy, and the user's own comments get copy and delete. The
     * chosen entry is matched by comparing its text with the string resources, so the differing
     * item positions do not matter.
     */
    private void showCommentMenu(Context context,Comment comment,OnDataSetChangeCallback commentListFragment){
        ArrayList<String> menuItems=new ArrayList<>();
        if (!UserUtils.isCurrentUser(comment.getUserId())){
            menuItems.add(context.getString(R.string.report));
        }
        menuItems.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(comment.getUserId())){
            menuItems.add(context.getString(R.string.delete));
        }
        DialogUtils.createMenuListDialog(context,menuItems)
                .setOnClickMenuItemListener(i -> {
                    if (menuItems.get(i).equals(context.getString(R.string.report))){
                        RemoteModule.openReport(context, 4,comment.getId());
                    }else if (menuItems.get(i).equals(context.getString(R.string.copy))){
                        // Copies the raw contents, not the spanned text.
                        SystemTools.copyToClipboard(MainApplication.getInstance(),comment.getContents());
                    }else if (menuItems.get(i).equals(context.getString(R.string.delete))){
                        deleteComment(comment,commentListFragment);
                    }
                }).show();
    }

    /**
     * Tap flow: when UserUtils.isStoredFlagEnabled is false, a login-needed dialog appears. On the
     * user's own comment the menu opens. Otherwise the host, if it is a BottomInputActivity, opens
     * a reply with the author's nickname (or the anonymity string) and this comment's id as
     * parent. Any other host ignores the tap.
     */
    public void bindItemClick(Comment comment,OnDataSetChangeCallback commentListFragment){
        itemView.setOnClickListener(v -> {
            if (!UserUtils.isStoredFlagEnabled()){
                DialogUtils.showLoginNecessaryDialog(v.getContext());
                return;
            }
            if (UserUtils.isCurrentUser(comment.getUserId())){
                showCommentMenu(v.getContext(),comment,commentListFragment);
                return;
            }
            long parentId=comment.getId();
            String atName=comment.getUser().getNickname();
            if (atName==null){
                atName=v.getContext().getString(R.string.anonymity);
            }
            Context activity=itemView.getContext();
            if (activity instanceof BottomInputActivity){
                ((BottomInputActivity)activity).showReplyToUser(atName,parentId);
            }
        });
    }

    public void bindUserClick(Comment comment){
        userName.setOnClickListener(v -> HomePageActivityV2.start(itemView.getContext(), comment.getUserId()));
    }

    /**
     * Vote tap: it needs a DataCenter login and vote data. An already voted comment only shows a
     * toast. Otherwise the button animates at once and the vote is posted. The count and voted
     * flag change only when the request succeeds.
     */
    public void bindVoteClick(Comment comment){
        ClickUtils.applySingleDebouncing(voteCountLayer, v -> {
            if (!DataCenter.getInstance().isLogin()) {
                DialogUtils.showLoginNecessaryDialog(v.getContext());
                return;
            }
            // Without vote data the tap does nothing, as bindUser tolerates null.
            if (comment.getVote()==null) {
                return;
            }
            if (comment.getVote().isVoted()) {
                ToastUtils.show(R.string.already_voted);
            }else {
                likeButton.like();
                Services.diariesService.publishVoteToComments(comment.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // Reads the count from the model when the response arrives. For example, 7
                        // becomes 8 in both the label and the model, so a later rebind shows the
                        // new total.
                        int count=comment.getVote().getTotalPoints();
                        voteCountText.setText(String.valueOf(count+1));
                        comment.getVote().setTotalPoints(count+1);
                        comment.getVote().setVoted(true);
                        likeButton.setVote(true);
                        voteCountText.setSelected(true);
                        if (response.getExtra()!= null && !TextUtils.isEmpty(response.getExtra().getText())){
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
            }
        });
    }

    /**
     * When UserUtils.isStoredFlagEnabled is false the listener returns false without showing
     * anything, leaving the press unconsumed.
     */
    public void bindLongClick(Comment comment,OnDataSetChangeCallback commentListFragment){
        // Returns true once the menu is shown, so the long press is consumed.
        itemView.setOnLongClickListener(v -> {
            if (!UserUtils.isStoredFlagEnabled()){
                return false;
            }
            showCommentMenu(v.getContext(),comment,commentListFragment);
            return true;
        });
    }

    public void bindPhotos(Comment comment){
        // On a photo tap, collects view info for every child image in the widget, in child order.
        // These are paired with the comment's picture infos, and the viewer opens at the tapped
        // position with the comment id.
        commentPhotos.setPhotoClickListener((root, view, position) -> {
            List<ImageViewInfo> viewInfos = new ArrayList<>();
            for (int i = 0; i < root.getChildCount(); i++) {
                ImageView picture = root.getChildAt(i).findViewById(R.id.photos_item_image);
                viewInfos.add(PhotoUtil.buildViewInfo(picture));
            }
            ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithViews(comment.getPictureInfos(), viewInfos);
            ShowPhotoVideoActivity.start(root.getContext(), pictures, position, 3, comment.getId());
        });
    }

}
