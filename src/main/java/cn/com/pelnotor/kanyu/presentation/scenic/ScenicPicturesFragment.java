/*
 * Shows the pictures of one scenic spot as a two-column grid and pages through the server 20 items
 * at a time; the spot's id comes from the host activity's intent extra "id". loadPictures fetches
 * a page, and the fields currentPage, totalPages and maxId carry the paging state between
 * requests. Page 0 restarts that state and replaces the list, while later pages append to it.
 * Scrolling to the last item requests the next page, and pull to refresh or reload requests page
 * 0. On an image click the fragment opens ScenicViewerActivity with the same list and paging
 * state, and it listens on EventBus for the pages and vote changes made there.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.ScenicLoadMoreEvent;
import cn.com.pelnotor.kanyu.events.ScenicVoteChangedEvent;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.LoadMoreAdapter;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableHelper;

import common.ui.inter.OnReloadListener;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import zenvavik.bean.Page;
import zenvavik.bean.ScenicPicture;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class ScenicPicturesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ScrollableHelper.ScrollableContainer, OnReloadListener {
    private static final String TAG = "ScenicPicturesFragment";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    LayoutInflater inflater;
    private PicturesAdapter adapter;
    private int screenWidth;
    /**
     * -1 means nothing has loaded yet, so loadNextPage then asks for page 0.
     */
    private int currentPage = -1;
    /**
     * Null until the first response arrives, and the scroll listener does not page while it is
     * null.
     */
    private Integer totalPages;
    private ArrayList<ScenicPicture> pictures = new ArrayList<>();
    /**
     * Paging cursor returned by the server and sent back with each later request; it is reset to 0
     * whenever page 0 is requested.
     */
    private long maxId;
    /**
     * True while a page request is in flight; loadPictures drops any call made meanwhile,
     * including a refresh.
     */
    private boolean loading;
    /**
     * Shared by every holder, so only one vote request runs at a time across the whole grid.
     */
    private boolean voting;

    private void loadNextPage() {
        loadPictures(currentPage + 1);
    }

    /**
     * Tells a ScenicDetailActivity host that the first page has finished loading, on success or on
     * error; other hosts are ignored.
     */
    private void onPicturesLoaded() {
        if (getActivity() instanceof ScenicDetailActivity) {
            ScenicDetailActivity scenicDetailActivity = (ScenicDetailActivity) getActivity();
            if (scenicDetailActivity != null) {
                scenicDetailActivity.onPicturesLoadFinished();
            }
        }
    }

    private void loadPictures(int page) {
        if (loading) return;
        if (page == 0) {
            maxId = 0;
        }
        Services.scenicService.getPictures(
                getActivity().getIntent().getLongExtra("id", 0),
                page, 20, maxId).enqueue(new ListenerCallback<Response<Page<ScenicPicture>>>() {
            @Override
            public void onResponse(Response<Page<ScenicPicture>> response) {
                Page<ScenicPicture> payload = response.getPayload();
                // The server's cursor, page number and page count replace the local ones, so the
                // next loadNextPage continues from this page.
                maxId = payload.getMaxId().longValue();
                currentPage = payload.getCurrentPage();
                totalPages = payload.getTotalPages();

                // A response for page 0 replaces the list instead of appending to it, which is how
                // refresh and reload drop old pictures.
                if (currentPage == 0) {
                    pictures.clear();
                    ScenicPicturesFragment.this.onPicturesLoaded();
                }

                pictures.addAll(payload.getList());
                adapter.updateHasMore(currentPage, totalPages);
                adapter.notifyDataSetChanged();
                loading = false;
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                loading = false;
                ScenicPicturesFragment.this.onPicturesLoaded();
            }
        });
        // Set after enqueue; either callback clears it when the request ends.
        loading = true;
    }

    @Override
    public void onRefresh() {
        loadPictures(0);
    }

    @Override
    public void onReload() {
        loadPictures(0);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Receives the pages that ScenicViewerActivity loads past the end of its list. It appends them
     * and adopts the viewer's paging state, so the grid's next request continues after them rather
     * than fetching them again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadMore(ScenicLoadMoreEvent scenicLoadMoreEvent) {
        pictures.addAll(scenicLoadMoreEvent.pictures);
        maxId = scenicLoadMoreEvent.maxId;
        currentPage = scenicLoadMoreEvent.currentPage;
        totalPages = scenicLoadMoreEvent.totalPages;
        adapter.updateHasMore(currentPage, totalPages);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_scenic_pictures, container, false);
        unbinder = ButterKnife.bind(this, view);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each grid cell is sized from this width in PicturesViewHolder.
        screenWidth = dm.widthPixels;
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);

        // Lets a ScenicDetailActivity host hold this fragment until onDestroyView removes it.
        if (getActivity() instanceof ScenicDetailActivity) {
            ((ScenicDetailActivity) getActivity()).addPicturesFragment(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        EventBus.getDefault().unregister(this);

        if (getActivity() instanceof ScenicDetailActivity) {
            ((ScenicDetailActivity) getActivity()).removePicturesFragment(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns; the adapter supplies the span size lookup for each position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PicturesAdapter();
        recyclerView.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup(gridLayoutManager));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page when the last adapter position is visible and pages
                // remain. With totalPages 3, currentPage 1 gives 2 > 1 and loads page 2, while
                // currentPage 2 stops paging. Repeated scroll events during a request are dropped
                // by the loading check.
                int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = recyclerView.getAdapter().getItemCount();
                if (lastVisibleItemPosition == itemCount - 1 && totalPages != null && totalPages - 1 > currentPage) {
                    loadNextPage();
                }
            }
        });

        // First load, which also resets maxId to 0.
        loadPictures(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVoteChanged(ScenicVoteChangedEvent scenicVoteChangedEvent) {
        // The event's votes value is the picture's position in the viewer's list and is used here
        // as an index. The viewer's list starts as this list, and both lists receive the same
        // appended pages.
        ScenicPicture scenicPicture = this.pictures.get(scenicVoteChangedEvent.votes);
        Vote changedVote = scenicVoteChangedEvent.picture.getVote();
        // a picture without a vote has nothing to sync
        if (changedVote == null) return;
        Vote vote = scenicPicture.getVote();
        if (vote == null) {
            vote = new Vote();
            scenicPicture.setVote(vote);
        }
        // Only the point total and the voted flag are copied into this fragment's picture, and
        // then just that row is redrawn.
        vote.setTotalPoints(changedVote.getTotalPoints());
        vote.setVoted(changedVote.isVoted());

        adapter.notifyItemChanged(scenicVoteChangedEvent.votes);
    }

    /**
     * Backs the grid with the fragment's pictures list; getDataCount and the bind and create
     * methods cover only the picture rows.
     */
    private class PicturesAdapter extends LoadMoreAdapter<PicturesViewHolder> {
        @Override
        public int getDataCount() {
            return pictures.size();
        }

        @Override
        public void bindDataViewHolder(PicturesViewHolder holder, int position) {
            holder.bind(pictures.get(position));
        }

        @Override
        public PicturesViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Uses the inflater saved in onCreateView.
            return new PicturesViewHolder(inflater.inflate(R.layout.item_scenic_pictures, parent, false));
        }
    }

    class PicturesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.favorite_icon)
        ImageView favoriteIcon;
        @BindView(R.id.favorite_text)
        TextView favoriteText;

        ScenicPicture picture;

        public PicturesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Makes square cells of half the screen width; for example, a screen 1080 px wide
            // gives cells of 540 by 540.
            layoutParams.width = layoutParams.height = screenWidth / 2;
            imageView.setLayoutParams(layoutParams);
        }

        void bind(ScenicPicture picture) {
            this.picture = picture;
            // Clears the image left from whatever this recycled holder showed before the new load
            // starts.
            NbzGlide.clear(imageView);
            if (picture.getPictureInfo() != null) {
                NbzGlide.with(getActivity()).loadWithDefault(picture.getPictureInfo().getMediumUrl()).clearOnDetach().into(imageView);
            } else {
                imageView.setImageResource(R.drawable.default_image);
            }
            Vote vote = picture.getVote();
            if (vote != null) {
                favoriteIcon.setImageResource(vote.isVoted() ? R.drawable.ic_scenic_favorite : R.drawable.ic_scenic_unfavorite);
                favoriteText.setText(String.valueOf(vote.getTotalPoints()));
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_scenic_unfavorite);
                favoriteText.setText("");
            }
        }

        /**
         * Toggles the user's vote: a voted picture gets deleteVote and any other picture gets
         * upVote. The local Vote changes only after the server succeeds, so for example 5 points
         * becomes 4 after a delete. The row is then redrawn at the position that indexOf finds for
         * this picture.
         */
        @OnClick(R.id.favorite_layout)
        void onFavoriteClick() {
            if (voting) return;
            Vote currentVote = picture.getVote();
            if (currentVote != null && currentVote.isVoted()) {
                Services.scenicService.deleteVote(picture.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        currentVote.setVoted(false);
                        currentVote.setTotalPoints(currentVote.getTotalPoints() - 1);
                        adapter.notifyItemChanged(pictures.indexOf(picture));
                        voting = false;
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        voting = false;
                    }
                });
                // Blocks further clicks until one of the callbacks clears the flag.
                voting = true;
            } else {
                Services.scenicService.upVote(picture.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        // A picture that had no vote gets a new Vote, which is then attached to
                        // the picture.
                        Vote vote = currentVote == null ? new Vote() : currentVote;
                        vote.setVoted(true);
                        vote.setTotalPoints(vote.getTotalPoints() + 1);
                        picture.setVote(vote);
                        adapter.notifyItemChanged(pictures.indexOf(picture));
                        voting = false;
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        voting = false;
                    }
                });
                voting = true;
            }
        }

        @OnClick(R.id.image_root)
        void onImageClick() {
            // Opens the viewer at this picture's position with the whole list, the scenic id from
            // the host intent, and the current maxId and page, so the viewer can fetch the pages
            // that follow.
            ScenicViewerActivity.start(getActivity(), pictures, getActivity().getIntent().getLongExtra("id", 0), maxId, currentPage, imageView, pictures.indexOf(picture));
        }
    }
}
