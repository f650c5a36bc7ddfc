/*
 * Hosts a paged list of published gallery entries inside a titled screen. The fragment asks the
 * gallery service for one page at a time. It carries a cursor from each response into the next
 * request and hands each page to the base fragment's reset handler. The adapter turns the list it
 * is given into item_gallery rows, sets up each row's click handlers once when the row is created,
 * and frees a row's images when it is recycled.
 */
package cn.com.pelnotor.kanyu.presentation.artgallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Gallery;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * The art gallery: paintings made from users' plant photos, 10 a page, each with its original
 * photo, votes and downloads (GalleryViewHolder).
 */
public class GalleryListActivity extends TitledActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GalleryListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("艺术画廊");
        replaceContent(new GalleryListFragment());
    }

    /**
     * The paged list of paintings.
     */
    public static class GalleryListFragment extends BasePageableFragment<Gallery> {
        private static final int PAGE_SIZE = 10;
        /**
         * Paintings of every type that are published.
         */
        private static final int TYPE_ALL = 0;
        private static final int STATE_PUBLISHED = 1;
        /**
         * Paging cursor sent with every page after the first, taken from each response.
         */
        private long maxId = 0;

        @Override
        protected RecyclerView.Adapter createAdapter(Context context, List<Gallery> items) {
            return new GalleryAdapter(getActivity(), items);
        }

        @Override
        protected void loadData(final int page) {
            // Page 0 is a fresh load or a refresh, so the cursor from the previous run is dropped
            // and the server gets 0.
            if (page == 0) {
                maxId = 0;
            }
            // Type and state stay fixed for every request; only page and maxId change between
            // loads.
            Call<Response<Page<Gallery>>> call = Services.galleryService.getGalleryList(TYPE_ALL, STATE_PUBLISHED, page, PAGE_SIZE, maxId);
            // The call is handed to the base fragment under a name before it is enqueued.
            trackCall("getGalleryList", call);
            call.enqueue(new ListenerCallback<Response<Page<Gallery>>>() {
                @Override
                public void onResponse(Response<Page<Gallery>> response) {
                    Page<Gallery> galleryPage = response.getPayload();
                    // A response without maxId keeps the cursor from the page before, so the next
                    // request still carries it.
                    if (galleryPage.getMaxId() != null) {
                        maxId = galleryPage.getMaxId();
                    }
                    // The current and total page numbers come from the response, not from the
                    // requested page, and go to the handler together with the rows.
                    handleLoadResultReset(galleryPage.getCurrentPage(), galleryPage.getTotalPages(), galleryPage.getList());
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // Failures go to the base fragment's error path, and maxId is left as it was.
                    onLoadError(error);
                }
            });
        }
    }

    private static class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
        private final Activity activity;
        private final List<Gallery> galleries;

        GalleryAdapter(Activity activity, List<Gallery> galleries) {
            this.activity = activity;
            // The list reference is kept, not copied, so getItemCount and onBindViewHolder follow
            // any changes the fragment makes to that list.
            this.galleries = galleries;
        }

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            GalleryViewHolder holder = new GalleryViewHolder(activity, itemView);
            // Click handlers are attached once for each created holder, not again on every bind.
            holder.setupVoteClick();
            holder.setupDownloadClick();
            holder.setupDetailClick();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
            holder.bindGallery(galleries.get(position));
        }

        @Override
        public void onViewRecycled(@NonNull GalleryViewHolder holder) {
            // Lets the holder release its images when the row leaves the screen.
            holder.recycleImages();
        }

        @Override
        public int getItemCount() {
            return galleries.size();
        }
    }
}
