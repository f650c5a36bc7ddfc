/*
 * Lets the user pick one picture from a four-column grid of the device's images. onCreate shows
 * the loading text and sets an empty adapter. A background task then reads the image paths,
 * replaces the paths list, hides the text and refreshes the grid. A tap returns the chosen path in
 * the result format built by the imagegrid ChooseImageActivity.
 */
package cn.com.pelnotor.kanyu.presentation.chooseimage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The first gallery picker: every picture in one grid, a tap returns that picture. The text view
 * shows the loading message until the gallery has been read.
 */
public class ChooseImageActivity extends BaseActivity {

    GridView mGridView;
    TextView mChooseImageBackTv;

    /**
     * Empty until the background query finishes, so the grid has no cells to tap before then.
     */
    private List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        ButterKnife.bind(this);
        mChooseImageBackTv.setText(R.string.loading);
        mGridView.setNumColumns(4);
        ImageAdapter adapter = new ImageAdapter();
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // A single path is wrapped in a list so that buildResult gives the same result shape
            // as a multi-picture pick.
            ArrayList<String> picked = new ArrayList<>();
            picked.add(paths.get(position));
            setResult(RESULT_OK, cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity.buildResult(picked));
            finish();
        });
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... voids) {
                // The gallery query runs off the main thread through the imagegrid activity's
                // static helper.
                return cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity.queryImagePaths(getContentResolver());
            }

            @Override
            protected void onPostExecute(List<String> result) {
                // The field is replaced rather than filled in, and the adapter reads the field on
                // every call, so notifyDataSetChanged picks up the new list.
                paths = result;
                mChooseImageBackTv.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                // Each cell is a square a quarter of the screen width; for example, a
                // 1080-pixel-wide screen gives 270 by 270 cells.
                int size = SystemUtils.getScreenWidth() / 4;
                imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Recycled views are reused as they are and only get the new image, so the size and
            // scale type are set only when a view is first created.
            NbzGlide.with(parent.getContext()).load(paths.get(position)).into(imageView);
            return imageView;
        }
    }
}
