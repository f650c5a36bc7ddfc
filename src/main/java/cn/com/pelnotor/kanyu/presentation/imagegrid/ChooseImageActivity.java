/*
 * Builds a picture picker on the media store. loadImages queries image paths on a background
 * thread, then on the main thread groups them by parent directory name into folders, with an
 * all-pictures entry first. The grid always draws shownPaths, which showFolder points at one of
 * the folder lists. In single mode a tap returns one path at once; in multiple mode taps toggle
 * selectedPaths up to maxCount, and clickPreview hands a copy to ShowPhotosActivity, whose answer
 * onActivityResult reads back from PhotoCache. Every exit with a choice goes through returnPaths
 * and buildResult.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotosActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picks pictures from the device's gallery, folder by folder. A single pick returns at once; a
 * multiple pick is confirmed from the preview. The chosen paths come back under the key that
 * Matisse.obtainPathResult reads, so callers read either picker the same way.
 * The fields are public because ChooseImageActivityV2, in another package, binds the same views.
 */
public class ChooseImageActivity extends BaseActivity {

    /**
     * Each value doubles as the request code the picker is started with.
     */
    public enum MODE_TYPE {
        SINGLE(0x101), MULTIPLE(0x102);

        private final int value;

        MODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The mode travels as a Serializable enum; onCreate keeps SINGLE when the extra is absent.
     */
    public static final String EXTRA_MODE = "choose_image_mode";
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";

    public GridView mGridView;
    public TextView mChooseImageBackTv;
    public ListView mChooseImageFolderLv;
    public TextView mChooseImageFolderTv;
    public TextView mChooseImagePreviewTv;
    public View mChooseImageFolderBackView;

    private MODE_TYPE mode = MODE_TYPE.SINGLE;
    /**
     * Upper bound on selectedPaths: 1 in single mode, SelectPhotoUtils.MAX_COUNT in multiple mode,
     * set in onCreate.
     */
    private int maxCount = 1;
    /**
     * Folder name to its pictures; the first entry holds every picture.
     */
    private LinkedHashMap<String, List<String>> folders = new LinkedHashMap<>();
    /**
     * Points at one of the lists stored in folders rather than a copy, so the adapter reads that
     * folder's list directly.
     */
    private List<String> shownPaths = new ArrayList<>();
    /**
     * Kept in tap order; an ArrayList because buildResult and the preview take ArrayList.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image_v2);
        ButterKnife.bind(this);
        if (getIntent().getSerializableExtra(EXTRA_MODE) != null) {
            mode = (MODE_TYPE) getIntent().getSerializableExtra(EXTRA_MODE);
        }
        maxCount = mode == MODE_TYPE.SINGLE ? 1 : SelectPhotoUtils.MAX_COUNT;

        imageAdapter = new ImageAdapter();
        mGridView.setNumColumns(4);
        mGridView.setAdapter(imageAdapter);
        // The position indexes shownPaths, the same list the adapter draws, so a tapped cell and
        // its path always agree.
        mGridView.setOnItemClickListener((parent, view, position, id) -> onImageClick(shownPaths.get(position)));
        mChooseImageBackTv.setOnClickListener(v -> finish());
        mChooseImageFolderBackView.setOnClickListener(v -> showFolders(false));
        // The ArrayAdapter holds folder names, so the clicked item is the key for showFolder; the
        // folder list is then hidden.
        mChooseImageFolderLv.setOnItemClickListener((parent, view, position, id) -> {
            String folder = (String) parent.getItemAtPosition(position);
            showFolder(folder);
            showFolders(false);
        });
        // Until the query finishes the grid is empty and the preview text shows zero chosen,
        // disabled.
        showFolders(false);
        updatePreviewText();
        loadImages();
    }

    private void loadImages() {
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... voids) {
                return queryImagePaths(getContentResolver());
            }

            @Override
            protected void onPostExecute(List<String> paths) {
                // A finishing activity gets no view updates from a late query.
                if (isFinishing()) {
                    return;
                }
                String all = getString(R.string.head_photo_new_select);
                folders.clear();
                // The all entry goes in first and LinkedHashMap keeps insertion order, so it heads
                // the folder list; its list is the query result itself.
                folders.put(all, paths);
                for (String path : paths) {
                    // Grouping uses only the last directory name: /a/Camera/x.jpg and
                    // /b/Camera/y.jpg both land in one Camera entry.
                    String folder = new File(path).getParentFile().getName();
                    if (!folders.containsKey(folder)) {
                        folders.put(folder, new ArrayList<>());
                    }
                    // Each folder list keeps the query order, so it is newest first as well.
                    folders.get(folder).add(path);
                }
                mChooseImageFolderLv.setAdapter(new ArrayAdapter<>(ChooseImageActivity.this,
                        android.R.layout.simple_list_item_1, new ArrayList<>(folders.keySet())));
                showFolder(all);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Newest first. Rows whose file no longer exists are left out.
     */
    public static List<String> queryImagePaths(ContentResolver resolver) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list, which loadImages shows as one empty all entry.
        if (cursor == null) {
            return paths;
        }
        while (cursor.moveToNext()) {
            // Index 0 is the only projected column, the file path from DATA.
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                paths.add(path);
            }
        }
        cursor.close();
        return paths;
    }

    /**
     * The result a caller reads with Matisse.obtainPathResult.
     */
    public static Intent buildResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT_PATHS, paths);
        return data;
    }

    private void showFolder(String folder) {
        // An unknown folder name shows an empty grid rather than handing null to the adapter.
        shownPaths = folders.get(folder) != null ? folders.get(folder) : new ArrayList<>();
        mChooseImageFolderTv.setText(folder);
        imageAdapter.notifyDataSetChanged();
    }

    private void showFolders(boolean show) {
        // The folder list and the back view behind it are shown and hidden together; a tap on that
        // view closes the list.
        int visibility = show ? View.VISIBLE : View.GONE;
        mChooseImageFolderLv.setVisibility(visibility);
        mChooseImageFolderBackView.setVisibility(visibility);
    }

    private void onImageClick(String path) {
        // Single mode never touches selectedPaths and returns a one-item list.
        if (mode == MODE_TYPE.SINGLE) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            returnPaths(paths);
            return;
        }
        // A chosen picture can always be unchecked; a new one is refused with a toast once
        // maxCount are chosen, e.g. with maxCount 3 and three chosen, a fourth tap only shows the
        // limit.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() < maxCount) {
            selectedPaths.add(path);
        } else {
            ToastUtils.show(getString(R.string.format_choose_image_limit, maxCount));
        }
        // Redraws so the dimming follows the selection.
        imageAdapter.notifyDataSetChanged();
        updatePreviewText();
    }

    private void updatePreviewText() {
        // Preview is enabled only with at least one pick; the text gets the count and the limit,
        // e.g. 2 and maxCount.
        mChooseImagePreviewTv.setEnabled(!selectedPaths.isEmpty());
        mChooseImagePreviewTv.setText(getString(R.string.finish_schedule, selectedPaths.size(), maxCount));
    }

    private void returnPaths(ArrayList<String> paths) {
        setResult(RESULT_OK, buildResult(paths));
        finish();
    }

    public void clickFolder() {
        showFolders(mChooseImageFolderLv.getVisibility() != View.VISIBLE);
    }

    /**
     * Opens the chosen pictures in the preview, where they can be unchecked. Leaving the preview
     * hands back what is still checked.
     */
    public void clickPreview() {
        if (selectedPaths.isEmpty()) {
            return;
        }
        // Both lists are new copies, so changes made in the preview do not reach selectedPaths
        // until onActivityResult reads them back; the preview opens at index 0.
        ShowPhotosActivity.startSelectPreview(this, new ArrayList<>(selectedPaths), 0,
                new ArrayList<>(selectedPaths), maxCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled preview leave the selection as it was.
        if (requestCode == ShowPhotosActivity.REQUEST_SELECT && resultCode == RESULT_OK) {
            // The remaining picks come from PhotoCache, not from the result intent; if any remain
            // they are returned at once, and if all were unchecked the grid stays open with an
            // empty selection.
            selectedPaths = new ArrayList<>(PhotoCache.getPhotoSelectBean().getPreviewPaths());
            if (!selectedPaths.isEmpty()) {
                returnPaths(selectedPaths);
            } else {
                imageAdapter.notifyDataSetChanged();
                updatePreviewText();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return shownPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; a new one is a square a quarter of the screen wide to
            // match the four columns, e.g. 270 px on a 1080 px screen.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                int size = SystemUtils.getScreenWidth() / 4;
                imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = shownPaths.get(position);
            // A checked picture is dimmed.
            imageView.setAlpha(selectedPaths.contains(path) ? 0.5f : 1f);
            // The image is loaded on every bind, since a reused cell may still show another path.
            NbzGlide.with(parent.getContext()).load(path).into(imageView);
            return imageView;
        }
    }
}
