/*
 * Shows voters as rows with avatar, nickname and signature, and each row opens that user's home
 * page when tapped. onBindViewHolder takes the voter at the given position and hands it to the
 * holder, which fills the views and sets the click listeners. The adapter keeps the list reference
 * it was given, so later changes to that list show after a notify call.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import java.util.List;

import zenvavik.bean.Voter;
import zenvavik.bean.nest.User;

public class ThumbsListAdapter extends RecyclerView.Adapter<ThumbsListAdapter.ThumbsViewHolder> {
    private List<Voter> voters;

    public ThumbsListAdapter(List<Voter> voters) {
        this.voters = voters;
    }

    @Override
    public void onBindViewHolder(ThumbsViewHolder holder, int position) {
        Voter voter = voters.get(position);
        holder.bindUser(voter);
        holder.bindListeners(voter);
        // Recycled holders can come from any position, so the divider is set explicitly both ways;
        // only the last row hides it.
        if(position==voters.size()-1){
            holder.hideLine();
        }else {
            holder.showLine();
        }
    }

    @Override
    public ThumbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbs_list, parent, false);
        return new ThumbsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return voters.size();
    }


    static class ThumbsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbs_avatarImageView)
        CircleImageView avatar;
        @BindView(R.id.thumbs_nameTextView)
        TextView name;
        @BindView(R.id.thumbs_signatureTextView)
        TextView signature;
        @BindView(R.id.thumbs_list_line)
        View line;


        public ThumbsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the whole row and the avatar open the same home page, keyed by the voter's userId
         * rather than its User, so the tap still works when bindUser returned early.
         */
        void bindListeners(Voter voter) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivityV2.start(v.getContext(), voter.getUserId());
                }
            });
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivityV2.start(v.getContext(), voter.getUserId());
                }
            });
        }


        void hideLine(){
            line.setVisibility(View.GONE);
        }
        void showLine(){
            line.setVisibility(View.VISIBLE);
        }
        /**
         * Returns before touching any view when the voter carries no user.
         */
        void bindUser(Voter voter) {
            User user = voter.getUser();
            if (user == null) {
                return;
            }
            NbzGlide.with(itemView.getContext()).load(user.getAvatar()).into(avatar);
            name.setText(user.getNickname());
            signature.setText(user.getSignature());
        }
    }

}
