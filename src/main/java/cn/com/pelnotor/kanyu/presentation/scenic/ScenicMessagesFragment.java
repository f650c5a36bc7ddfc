/*
 * Shows, 20 at a time, the comments for the scenic spot whose id the host activity's intent
 * carries under "id". onViewCreated sets up the list and loads page 0. Scrolling to the last item
 * loads the next page while pages remain, and refresh or reload start again at page 0. Each
 * response updates maxId and the page counts. Page 0 replaces the list and tells
 * ScenicDetailActivity to finish its refresh; other pages are appended. The host must be a
 * ScenicDetailActivity, which is told when this view is created and destroyed.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LoadMoreAdapter;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableHelper;

import common.ui.inter.OnReloadListener;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class ScenicMessagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        ScrollableHelper.ScrollableContainer, OnReloadListener{

    private static final String TAG = "ScenicMessagesFragment";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MessagesAdapter adapter;
    /**
     * Starts at -1, so loadNextPage before any response asks for page 0.
     */
    private int currentPage = -1;

    private long maxId;
    private int totalPages;
    private List<Comment> comments = new ArrayList<>();
    /**
     * True from the time a request is queued until either callback runs; while it is set, any
     * further loadComments call is ignored.
     */
    private boolean loading;
    Unbinder unbinder;
    private InputMethodController inputMethodController;
    LayoutInflater inflater;

    private void loadNextPage() {
        loadComments(currentPage + 1);
    }

    private void notifyDetailActivity() {
        // getActivity can return null once the fragment is detached, in which case nothing is
        // notified.
        ScenicDetailActivity activity = (ScenicDetailActivity) getActivity();
        if (activity != null) {
            activity.finishRefresh();
        }
    }

    private void loadComments(int page) {
        // A refresh asked for while any page is still loading is dropped here.
        if (loading) return;

        if (page == 0) {
            maxId = 0L;
        }

        // If the intent has no "id" extra, 0 is sent as the spot id.
        Services.scenicService.getScenicComments(getActivity().getIntent().getLongExtra("id", 0),
                page, 20, maxId).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> commentPage = response.getPayload();
                maxId = commentPage.getMaxId();
                currentPage = commentPage.getCurrentPage();
                totalPages = commentPage.getTotalPages();
                adapter.updateHasMore(currentPage, totalPages);
                // Page 0 replaces the stored comments, and later pages are appended; for example,
                // a refresh that returns page 0 discards the pages loaded before it.
                if (currentPage == 0) {
                    comments.clear();
                    notifyDetailActivity();
                }
                comments.addAll(commentPage.getList());
                adapter.notifyDataSetChanged();
                loading = false;
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                loading = false;
                notifyDetailActivity();
            }
        });

        // Set after the request is queued; both callbacks clear it again.
        loading = true;
    }

    @Override
    public void onRefresh() {
        loadComments(0);
    }

    @Override
    public void onReload() {
        loadComments(0);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * The new comment is placed first, and the whole list is redrawn.
     */
    public void addComment(Comment comment) {
        comments.add(0, comment);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_scenic_messages, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ScenicDetailActivity) getActivity()).attachMessagesFragment(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ((ScenicDetailActivity) getActivity()).detachMessagesFragment(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessagesAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // load the next page once the last item is visible and more pages remain
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                // With 3 total pages and currentPage 0, 2 > 0 holds and page 1 is requested. At
                // currentPage 2, 2 > 2 fails and no further page is requested.
                if (lastItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    if (totalPages - 1 > currentPage) {
                        loadNextPage();
                    }
                }
            }
        });

        loadComments(0);
    }

    /**
     * Reads the fragment's own comments list directly, so any change to that list shows after a
     * notify call.
     */
    private class MessagesAdapter extends LoadMoreAdapter<MessagesViewHolder> {

        @Override
        public int getDataCount() {
            return comments.size();
        }

        @Override
        public void bindDataViewHolder(MessagesViewHolder viewHolder, int position) {
            viewHolder.bind(comments.get(position));
        }

        @Override
        public MessagesViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
            return new MessagesViewHolder(
                    inflater.inflate(R.layout.item_scenic_messages, viewGroup, false));
        }
    }

    class MessagesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_scenic_messages_avatar)
        CircleImageView itemScenicMessagesAvatar;
        @BindView(R.id.item_scenic_messages_username)
        TextView itemScenicMessagesUsername;
        @BindView(R.id.item_scenic_messages_time)
        TextView itemScenicMessagesTime;
        @BindView(R.id.item_scenic_messages_content)
        TextView itemScenicMessagesContent;

        Comment comment;

        public MessagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Comment comment) {
            this.comment = comment;

            NbzGlide.clear(itemScenicMessagesAvatar);
            // Avatar and nickname are bound only when the comment has a user.
            if (comment.getUser() != null) {
                UserUtils.loadDefaultAvatarAndUserId(itemScenicMessagesAvatar,
                        comment.getUser().getAvatar(), comment.getUser().getId());
                UserUtils.bindNicknameAndUserId(itemScenicMessagesUsername,
                        comment.getUser().getNickname(), comment.getUser().getId());
            }

            long time = comment.getCreationTime();
            // Shown relative to the device clock at the moment of binding.
            itemScenicMessagesTime.setText(TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis()));
            itemScenicMessagesContent.setText(comment.getContents());
        }
    }
}
