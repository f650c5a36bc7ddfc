/*
 * Shows a paged list of scenic spots that can be searched by keyword. loadData sends the current
 * coordinates, the keyword, the page index, a page size of 20 and maxId. It stores the maxId that
 * comes back and passes the page numbers and items to handleLoadResultReset. setKeyword restarts
 * at page 0, and clear resets the keyword, maxId and list. Each row's holder shows the image,
 * name, heat, picture and comment counts and a distance, and tapping a row opens
 * ScenicDetailActivity for that spot.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Scenic;
import zenvavik.service.Services;

import retrofit.Call;

public class ScenicListFragment extends BasePageableFragment<Scenic> {
    private static final String TAG20 = ScenicListFragment.class.getName();

    /**
     * Key under which the list request is handed to trackCall.
     */
    private static final String CALL_NAME_KEY = TAG20 + ".CALL_NAME";
    private String keyword;

    /**
     * Value returned by the last response and sent back with the next page request; it is reset to
     * 0 whenever page 0 is requested or clear runs.
     */
    private long maxId;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Scenic> contents) {
        // Location updates are resumed only when no last location is recorded.
        if (MyLocation.getInstance().getLastLocation() == null) {
            MyLocation.getInstance().resumeLocation();
        }
        setListBackgroundColor(Color.WHITE);
        return new ScenicAdapter(getActivity(), contents);
    }


    /**
     * With keyword set to null, the next request is sent without a search term.
     */
    public void clear() {
        keyword = null;
        maxId = 0;
        clearList();
    }

    /**
     * Every call reloads from page 0, even when the keyword has not changed.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(0);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData(final int pageIndex) {
        // Page 0 starts a new sequence, so the maxId left from an earlier search is not sent with
        // it.
        if (pageIndex == 0) {
            maxId = 0L;
        }

        Call _call = Services.scenicService.getScenicList(
                MyLocation.getInstance().getCoordinateText(), keyword, "android",
                pageIndex, 20, maxId);
        _call.enqueue(new ListenerCallback<Response<Page<Scenic>>>() {

            @Override
            public void onResponse(Response<Page<Scenic>> response) {

                Page<Scenic> page = response.getPayload();
                int currentPage = page.getCurrentPage();
                int totalPage = page.getTotalPages();
                // Stored before the results are handed on, so the next loadData call sends this
                // value.
                maxId = page.getMaxId();
                // The page's items are copied into a new list before they are passed on.
                List<Scenic> scenicList = new ArrayList<>();
                scenicList.addAll(page.getList());
                handleLoadResultReset(currentPage, totalPage, scenicList);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });

        trackCall(CALL_NAME_KEY, _call);
    }

    /**
     * Holds the list reference it was given rather than a copy, so item count and binding always
     * read that list's current contents.
     */
    public static class ScenicAdapter
            extends RecyclerView.Adapter<ScenicViewHolder> {

        private LayoutInflater inflater;
        private List<Scenic> scenics;

        public ScenicAdapter(Context context, List<Scenic> scenics) {
            inflater = LayoutInflater.from(context);
            this.scenics = scenics;
        }

        @Override
        public void onBindViewHolder(ScenicViewHolder viewHolder, int position) {
            viewHolder.bindScenic(scenics.get(position));
        }

        @Override
        public ScenicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ScenicViewHolder(
                    inflater.inflate(R.layout.item_scenic, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return scenics.size();
        }
    }

    public static class ScenicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_scenic_image)
        ImageView itemScenicImage;
        @BindView(R.id.item_scenic_name)
        TextView itemScenicName;
        @BindView(R.id.item_scenic_hot)
        RatingBar itemScenicHot;
        @BindView(R.id.item_scenic_image_count)
        TextView itemScenicImageCount;
        @BindView(R.id.item_scenic_comments_count)
        TextView itemScenicCommentsCount;
        @BindView(R.id.item_scenic_distance)
        TextView itemScenicDistance;

        /**
         * Remembered at bind time so that onClick knows which spot to open.
         */
        Scenic scenic;

        public ScenicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public String getFormattedString(int resId, Object formatArg) {
            return itemView.getContext().getString(resId, formatArg);
        }

        void bindScenic(Scenic scenic) {
            this.scenic = scenic;
            // Holders are reused for other rows, so the earlier image request is cleared before a
            // new image or the default image is set.
            NbzGlide.clear(itemScenicImage);
            if (scenic.getPictureInfo() != null) {
                String url = scenic.getPictureInfo().getMediumUrl();
                NbzGlide.with(itemView.getContext()).loadWithDefault(url).clearOnDetach()
                        .into(itemScenicImage);
            } else {
                itemScenicImage.setImageResource(R.drawable.default_image);
            }

            itemScenicName.setText(scenic.getName());

            // With a maximum of 5, heat is shown directly as progress; a heat of 3 fills 3 of 5
            // steps.
            itemScenicHot.setMax(5);
            itemScenicHot.setProgress(scenic.getHeat());

            itemScenicImageCount.setText(getFormattedString(R.string.scenic_picture_count_format,
                    scenic.getPictureCount()));
            itemScenicCommentsCount.setText(getFormattedString(R.string.scenic_message_count_format,
                    scenic.getCommentCount()));

            // distances below one kilometre are shown in metres
            int distance = scenic.getDistance();
            if (distance < 1000) {
                // For example, 850 is formatted as 850 metres.
                itemScenicDistance.setText(getFormattedString(R.string.scenic_distance_m_format, distance));
            } else {
                // Float division keeps the fraction: 2500 becomes 2.5 and is passed to the
                // kilometre format.
                itemScenicDistance.setText(getFormattedString(R.string.scenic_distance_km_format, distance / 1000f));
            }
        }

        @OnClick(R.id.item_scenic_root)
        void onClick() {
            // The item's context is cast to Activity to hide the keyboard before the detail screen
            // is started with the spot's id and name.
            SystemTools.hideSoftInput((Activity) itemView.getContext());
            ScenicDetailActivity.start(itemView.getContext(), scenic.getId(), scenic.getName());
        }
    }
}
