/*
 * Shows a paged gallery of candidate species for one identification record, with the user's own
 * photo on top and a name row that opens BaikeDetailActivity. The candidates come from
 * questionService, using compareIdentification or compareDiscern according to the compare type in
 * the intent. buildPictureList flattens every species' model images into one list for a ViewPager2
 * and records where each species' group begins. currentIndex, the selected species, is kept in
 * step with the pager both when a swipe crosses a group boundary and when the previous or next
 * button jumps to a group start. The name, nav buttons and dot indicators are redrawn from it.
 */
package cn.com.pelnotor.kanyu.presentation.compare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityComparePlantLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import com.bumptech.glide.Glide;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ComparePlant;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

public class CompareSpecieActivity extends TitledActivityV2 {

    /**
     * Intent extra keys written by startIdentify and startCompare and read back in onCreate.
     */
    private static final String EXTRA_IDENTIFY_ID = "identify_id";
    private static final String EXTRA_IMAGE_PATH = "image_path";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_COMPARE_TYPE = "compare_type";
    private static final String EXTRA_CLASSIFY_TYPE = "classify_type";

    private ActivityComparePlantLayoutBinding binding;

    private CompareSpecieAdapter adapter;

    /**
     * Record id sent to both compare calls; onCreate reads 0 when the extra is absent.
     */
    private long identifyId;
    private String imagePath;

    /**
     * These three lists are rebuilt together on each non-empty load and stay parallel: groupStarts
     * holds one entry per plant, giving the index in pictureInfos where that plant's images begin.
     */
    private List<ComparePlant> plants;
    private List<PictureInfo> pictureInfos;
    private List<Integer> groupStarts;

    /**
     * 0 selects compareIdentification and any other value selects compareDiscern with
     * classifyType; startIdentify writes 0 and startCompare writes 1.
     */
    private int compareType;
    private String classifyType;
    /**
     * Index into plants of the species on screen; it is seeded from the intent and clamped to the
     * list size after loading.
     */
    private int currentIndex = 0;
    /**
     * Never changed in this class, so dots always count only the current species' images and
     * selections are group-relative offsets.
     */
    private boolean showModelImages = true;

    /**
     * Nothing on screen changes unless the payload holds at least one plant; an empty result
     * leaves the pager without an adapter. Example: an intent index of 5 with 3 plants is clamped
     * to 2, and the pager jumps without animation to that plant's first image before the name,
     * buttons and dots are drawn for it.
     */
    private void loadComparePlants() {
        (compareType == 0
                ? Services.questionService.compareIdentification(identifyId)
                : Services.questionService.compareDiscern(identifyId, classifyType))
                .enqueue(new ListenerCallback<Response<List<ComparePlant>>>() {
                                @Override
                                public void onResponse(Response<List<ComparePlant>> response) {
                                    if (response != null && response.getPayload() != null) {
                                        plants = response.getPayload();
                                        if (plants != null && plants.size() > 0) {
                                            if (currentIndex >= plants.size()) {
                                                currentIndex = plants.size() - 1;
                                            }
                                            buildPictureList();
                                            setupPager();
                                            final int startPosition = groupStarts.get(currentIndex);
                                            binding.viewPager.setCurrentItem(startPosition, false);
                                            showPlantName(startPosition);
                                            updateNavButtons();
                                            updateIndicators(startPosition);
                                        }
                                    }
                                }

                                @Override
                                public void onErrorResponse(InvocationError e) {
                                    NetWorkErrorUtils.handleError(e);
                                }
                            }
                );
    }

    private int findGroupEnd() {
        int end;
        if (currentIndex < groupStarts.size() - 1) {
            end = groupStarts.get(currentIndex + 1);
        } else {
            end = pictureInfos.size();
        }
        end = end - 1;
        return end;
    }

    /**
     * Returns 1 for a plant without model images, matching the single null placeholder
     * buildPictureList adds, so the dot count always equals the number of pages in the group.
     */
    private int getModelImageCount() {
        ComparePlant plant = plants.get(currentIndex);
        List<PictureInfo> images = plant.getModelImageList();
        if (images != null && !images.isEmpty()) {
            return images.size();
        }
        return 1;
    }

    /**
     * Example: with groupStarts [0, 3, 5] and currentIndex 1, global position 4 becomes offset 1,
     * so the second dot is selected.
     */
    private int toGroupOffset(int globalPosition) {
        // 将全局 position 转换为当前组内的偏移量，用于指示器显示
        return globalPosition - getGroupStart();
    }

    /**
     * Requires currentIndex to be within groupStarts, which holds after a non-empty load and the
     * clamp.
     */
    private int getGroupStart() {
        return groupStarts.get(currentIndex);
    }

    /**
     * Walks the group starts from last to first and returns the first one at or before position.
     * Example: starts [0, 3, 5] and position 4 skip 5, match 3 and return group 1.
     */
    private int findGroupForPosition(int position) {
        // 根据全局 position 找到对应的组索引
        for (int i = groupStarts.size() - 1; i >= 0; i--) {
            if (position >= groupStarts.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes and recreates every dot because the count changes from species to species.
     * currentIndex must already name the group that contains position, or the offset falls outside
     * the dots and none is highlighted. Margins are raw pixels.
     */
    private void updateIndicators(int position) {
        binding.indicatorLayout.removeAllViews();

        int count;
        int selectedPosition;
        if (showModelImages) {
            count = getModelImageCount();
            selectedPosition = toGroupOffset(position);
        } else {
            count = pictureInfos != null ? pictureInfos.size() : 0;
            selectedPosition = position;
        }

        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(8, 0, 8, 0);
            dot.setLayoutParams(params);
            dot.setImageResource(R.drawable.shape_indicator_dot);
            // 根据是否为当前选中项设置颜色
            if (i == selectedPosition) {
                dot.setColorFilter(Color.parseColor("#979797"));
            } else {
                dot.setColorFilter(Color.parseColor("#D1D1D1"));
            }
            binding.indicatorLayout.addView(dot);
        }
    }

    /**
     * The name row opens the encyclopedia with the displayed name trimmed; before loading
     * finishes, that text is the empty string set in initViews.
     */
    private void bindBaikeButton() {
        binding.plantNameLayout.setOnClickListener(this::onBaikeClick);
    }

    /**
     * The top image loads imagePath without animation and falls back to default_image on error;
     * the name starts blank until a plant is loaded.
     */
    private void initViews() {
        Glide.with(this).load(imagePath).dontAnimate().error(R.mipmap.default_image).into(binding.topImage);
        binding.plantName.setText("");
        binding.prevPlantLayout.setOnClickListener(this::onPreviousClick);
        binding.nextPlantLayout.setOnClickListener(this::onNextClick);
        binding.backLayout.setOnClickListener(this::onBackClick);
    }

    private void onBaikeClick(View view) {
        BaikeDetailActivity.start(this, binding.plantName.getText().toString().trim());
    }

    private void onPreviousClick(View view) {
        goToPrevious();
    }

    private void onNextClick(View view) {
        goToNext();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onImageClicked(String largeUrl) {
    }

    /**
     * Example: plants with 3, 0 and 2 model images give groupStarts [0, 3, 4] and six
     * pictureInfos, the fourth being the null placeholder for the second plant.
     */
    private void buildPictureList() {
        pictureInfos = new ArrayList<>();
        groupStarts = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < plants.size(); i++) {
            ComparePlant plant = plants.get(i);
            groupStarts.add(position);

            List<PictureInfo> images = plant.getModelImageList();
            if (images == null || images.isEmpty()) {
                // 如果 modelImageList 为空或null，添加一个空元素作为占位符
                pictureInfos.add(null);
                position++;
            } else {
                // 添加该物种的所有模型图片
                pictureInfos.addAll(images);
                position += images.size();
            }
        }
    }

    /**
     * Only LinearLayout containers are recoloured, and only their direct TextView and ImageView
     * children; other child types keep their look. Image children also swap their circle
     * background.
     */
    private void setNavColor(View navLayout, boolean isDisabled) {
        if (navLayout instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) navLayout;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (isDisabled) {
                        textView.setTextColor(Color.parseColor("#979797"));
                    } else {
                        textView.setTextColor(Color.parseColor("#00C1F2"));
                    }
                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    if (isDisabled) {
                        imageView.setColorFilter(Color.parseColor("#979797"));
                        imageView.setBackgroundResource(R.drawable.gray_circle);
                    } else {
                        imageView.setColorFilter(Color.parseColor("#FFFFFF"));
                        imageView.setBackgroundResource(R.drawable.blue_circle);
                    }
                }
            }
        }
    }

    /**
     * A fresh adapter is built from the current pictureInfos on each load. The callback treats a
     * page in another species as a group change and redraws the name, buttons and dots, while a
     * page in the same species only recolours the existing dots.
     */
    private void setupPager() {
        adapter = new CompareSpecieAdapter(pictureInfos, this::onImageClicked);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int groupForPosition = findGroupForPosition(position);
                // When goToNext or goToPrevious has already set currentIndex before moving the
                // pager, the target page is in that same group, so only the recolour branch runs.
                if (groupForPosition != currentIndex) {
                    currentIndex = groupForPosition;
                    showPlantName(position);
                    updateNavButtons();
                    if (showModelImages) {
                        updateIndicators(position);
                    } else {
                        updateIndicatorSelection(position);
                    }
                } else {
                    updateIndicatorSelection(position);
                }
            }
        });
    }


    /**
     * Identification mode: compareType is 0 and no classify type is written, so onCreate reads
     * null for it.
     */
    public static void startIdentify(Context context, long identifyId, String imagePath, int index) {
        Intent intent = new Intent(context, CompareSpecieActivity.class);
        intent.putExtra(EXTRA_IDENTIFY_ID, identifyId);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_COMPARE_TYPE, 0);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    public static void startCompare(Context context, long identifyId, String imagePath, String classifyType, int index) {
        Intent intent = new Intent(context, CompareSpecieActivity.class);
        intent.putExtra(EXTRA_IDENTIFY_ID, identifyId);
        intent.putExtra(EXTRA_COMPARE_TYPE, 1);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_CLASSIFY_TYPE, classifyType);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Updates currentIndex, the name, buttons and dots at once instead of waiting for the page
     * callback; on the last species, or before loading, it does nothing.
     */
    private void goToNext() {
        if (plants == null || plants.isEmpty()) {
            return;
        }
        if (currentIndex < plants.size() - 1) {
            currentIndex++;
            final int startPosition = groupStarts.get(currentIndex);
            binding.viewPager.setCurrentItem(startPosition, true);
            showPlantName(startPosition);
            updateNavButtons();
            updateIndicators(startPosition);
        }
    }

    /**
     * Mirror of goToNext: it stops at the first species and moves with animation to the previous
     * group's first image.
     */
    private void goToPrevious() {
        if (plants == null || plants.isEmpty()) {
            return;
        }
        if (currentIndex > 0) {
            currentIndex--;
            final int startPosition = groupStarts.get(currentIndex);
            binding.viewPager.setCurrentItem(startPosition, true);
            showPlantName(startPosition);
            updateNavButtons();
            updateIndicators(startPosition);
        }
    }

    /**
     * With nothing loaded, both buttons are disabled and greyed. Otherwise prev is off only on the
     * first species and next only on the last, so a single species disables both.
     */
    private void updateNavButtons() {
        if (plants == null || plants.isEmpty()) {
            binding.prevPlantLayout.setEnabled(false);
            binding.nextPlantLayout.setEnabled(false);
            setNavColor(binding.prevPlantLayout, true);
            setNavColor(binding.nextPlantLayout, true);
            return;
        }

        boolean isFirst = currentIndex == 0;
        boolean isLast = currentIndex == plants.size() - 1;

        binding.prevPlantLayout.setEnabled(!isFirst);
        binding.nextPlantLayout.setEnabled(!isLast);

        setNavColor(binding.prevPlantLayout, isFirst);
        setNavColor(binding.nextPlantLayout, isLast);
    }

    /**
     * Only recolours the existing dots and leaves the count unchanged; a selection index beyond
     * the count leaves every dot unselected.
     */
    private void updateIndicatorSelection(int position) {
        int selectedIndex;
        if (showModelImages) {
            selectedIndex = toGroupOffset(position);
        } else {
            selectedIndex = position;
        }
        int count = binding.indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) binding.indicatorLayout.getChildAt(i);
            if (i == selectedIndex) {
                dot.setColorFilter(Color.parseColor("#979797"));
            } else {
                dot.setColorFilter(Color.parseColor("#D1D1D1"));
            }
        }
    }

    /**
     * The position argument is not used; the name comes from currentIndex, so callers update that
     * first. A missing Chinese name shows as empty text.
     */
    private void showPlantName(int position) {
        ComparePlant plant = plants.get(currentIndex);
        binding.plantName.setText(plant.getNameCn() != null ? plant.getNameCn() : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComparePlantLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The layout's own back control replaces the shared title bar.
        setTitleBarVisible(false);

        identifyId = getIntent().getLongExtra(EXTRA_IDENTIFY_ID, 0);
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        compareType = getIntent().getIntExtra(EXTRA_COMPARE_TYPE, 0);
        classifyType = getIntent().getStringExtra(EXTRA_CLASSIFY_TYPE);
        // This index may exceed the list that loads later; loadComparePlants clamps it once the
        // size is known.
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);

        initViews();
        loadComparePlants();
        bindBaikeButton();
    }
}
