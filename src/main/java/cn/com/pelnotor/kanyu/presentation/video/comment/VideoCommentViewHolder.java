/*
 * Holds the views of one comment row, found once by id when the holder is built, so the adapter
 * can set them on each bind without searching again. The fields are package-private because
 * VideoCommentAdapter reads and writes them directly. The class extends the HFRecyclerView holder
 * type.
 */
package cn.com.pelnotor.kanyu.presentation.video.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import ptr.ptrview.HFRecyclerView;

public class VideoCommentViewHolder extends HFRecyclerView.HFViewHolder {

    RoundRectImageView avatarView;

    TextView nameView;

    TextView contentView;

    TextView dateView;

    TextView agreeCountView;

    LikeButton likeButton;

    LinearLayout voteLayout;


    public VideoCommentViewHolder(View itemView) {
        super(itemView);
        voteLayout = itemView.findViewById(R.id.ll_vote);
        avatarView = itemView.findViewById(R.id.avatar);
        nameView = itemView.findViewById(R.id.name);
        contentView = itemView.findViewById(R.id.content);
        dateView = itemView.findViewById(R.id.date);
        likeButton = itemView.findViewById(R.id.like_button);
        agreeCountView = itemView.findViewById(R.id.agree_count);
    }
}
