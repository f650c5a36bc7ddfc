/*
 * Screen for looking up taxonomy by rank, with a rank spinner, a keyword search and a mode for
 * comparing two species. Both fragments are added at start in separate containers:
 * ClassificationFragment for the ranks above 种 and ClassificationPlantFragment for 种.
 * onRankSelected swaps which container is visible. For 种, the right title button first turns on
 * multi-select and then compares the two names held in BottomSelectView through
 * PlantCompareActivity. onPlantChecked, onItemCancelled and onCountChanged keep the plant check
 * flags, the bottom bar and the two-item limit in step. When started with classificationType 1, an
 * item click in either fragment ends the activity with level and name extras.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityClassifitionListBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baikeedit.PlantCompareActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.BottomSelectView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.Plant;
import zenvavik.bean.WikiClassification;

public class ClassificationListActivity extends TitledActivityV2 implements BottomSelectView.BottomSelectListener {

    private ActivityClassifitionListBinding binding;
    private ClassificationFragment classificationFragment;
    private ClassificationPlantFragment plantFragment;
    private BottomSelectView bottomSelectView;

    private static final String CLASSIFICATION_TYPE_KEY = "classification_type";
    /**
     * Read from the intent in onCreate, default 0; only the value 1 wires itemListener into the
     * fragments.
     */
    private int classificationType;

    private static final String CLASS_NAME = ClassificationListActivity.class.getName();

    /**
     * The result keys are the full class name with "level" or "name" added directly, with no
     * separator.
     */
    public static final String EXTRA_LEVEL = CLASS_NAME + "level";
    public static final String EXTRA_NAME = CLASS_NAME + "name";
    /**
     * Spinner labels in display order; the spinner's selected index is used directly as an index
     * into this array.
     */
    private String[] names;

    /**
     * Only attached in picker mode (classificationType 1); ends the activity with the clicked
     * item.
     */
    private final OnClassificationItemListener itemListener = ((level, name) -> finishWithResult(level, name));

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Returns RESULT_OK with both extras to the caller of startForResult, then closes.
     */
    private void finishWithResult(String level, String name) {
        Intent result = new Intent();
        result.putExtra(EXTRA_LEVEL,level);
        result.putExtra(EXTRA_NAME,name);
        setResult(RESULT_OK,result);
        finish();
    }

    /**
     * 种 shows the plant list, reruns the search with the current text and shows the compare
     * button. Any other rank clears compare selections, turns the label into a level key and
     * reloads ClassificationFragment with the same search text.
     */
    private void onRankSelected(MaterialSpinner view, int position, long id, Object item) {
        if (names[position].equals("种")) {
            binding.contentLayout2.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            search();
            getRightTextView().setVisibility(View.VISIBLE);
        } else {
            bottomSelectView.clearSelections();
            String plantLevel = toRankKey(names[position]);
            String kw = binding.searchEdit.getText().toString();
            classificationFragment.setLevelAndKeyword(plantLevel, kw);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.contentLayout2.setVisibility(View.GONE);
            getRightTextView().setVisibility(View.GONE);
        }
    }

    /**
     * Labels without a case fall back to "kingdom", which covers 界; 种 never reaches here because
     * onRankSelected handles it first.
     */
    private String toRankKey(String plantName) {
        switch (plantName) {
            case "目":
                return "order";
            case "门":
                return "phylum";
            case "纲":
                return "class";
            case "科":
                return "family";
            case "总":
                return "all";
            case "属":
                return "genus";
            default:
                return "kingdom";
        }
    }

    /**
     * Spinner adapter that inflates item_spinner rows; the cast below needs that layout's root to
     * be a TextView.
     */
    private static class SearchAdapter extends MaterialSpinnerAdapter<String> {
        public SearchAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
            }
            TextView view = (TextView) convertView;

            if (convertView == null && parent.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                view.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            view.setText(getItemText(position));

            return convertView;
        }
    }

    /**
     * Adds both fragments once, each in its own container, so changing rank later only toggles
     * visibility and never replaces a fragment.
     */
    private void init() {
                bottomSelectView = new BottomSelectView(binding.bottomSelect,this);

        classificationFragment = ClassificationFragment.newInstance();
        this.showFragment(classificationFragment, R.id.classifition_content);

        plantFragment = new ClassificationPlantFragment();
        this.showFragment(plantFragment, R.id.classifition_content2);

        // Check changes in the plant list reach onPlantChecked, which mirrors them into the bottom
        // bar.
        plantFragment.setSelectListener(this::onPlantChecked);


        names = new String[]{"总", "界", "门", "纲", "目", "科", "属", "种",};
        // Picker mode: clicks report back through finishWithResult instead of opening detail
        // pages.
        if(classificationType==1){
            plantFragment.setItemListener(itemListener);
            classificationFragment.setItemListener(itemListener);
        }


        binding.classificationSpinner.getPopupWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_search_menu));

        SearchAdapter adapter = new SearchAdapter(this, Arrays.asList(names));
        binding.classificationSpinner.setAdapter(adapter);
        binding.classificationSpinner.setDropdownHeight(750);
        binding.classificationSpinner.setOnItemSelectedListener(this::onRankSelected);
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);

    }

    /**
     * Adds or removes the plant's name in the bottom bar according to its current check flag.
     */
    private void onPlantChecked(Plant plant) {
        if (plant.isCheck()) {
            bottomSelectView.addSelection(plant.getName());
        } else {
            bottomSelectView.removeSelection(plant.getName());
        }
    }

    /**
     * Null before init; ClassificationPlantFragment.markSelected uses this and the next getter to
     * check plants again after a reload.
     */
    public String getFirstSelectedName() {
        if (bottomSelectView != null) {
            return bottomSelectView.getFirstSelection();
        }
        return null;
    }

    public String getSecondSelectedName() {
        if (bottomSelectView != null) {
            return bottomSelectView.getSecondSelection();
        }
        return null;
    }

    private boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed; other actions return false so default
        // handling continues.
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * Receives the level and name of a picked item; the plant adapter always sends "species" as
     * the level.
     */
    public interface OnClassificationItemListener {
        void onItemSelected(String level, String name);
    }

    @Override
    public void onItemCancelled(String name, boolean isEmpty) {
        // Hides the bottom bar when nothing is left selected.
        if (isEmpty) {
            // 都没选中，隐藏跟对比有关的东西
            binding.bottomSelect.getRoot().setVisibility(View.GONE);
        } else {
            binding.bottomSelect.getRoot().setVisibility(View.VISIBLE);
        }
        if (plantFragment != null) {
            List<Plant> plants = plantFragment.getPlants();
            // Unchecks the first loaded plant with the cancelled name, then refresh redraws the
            // checkboxes.
            for (Plant p : plants) {
                if (p.getName().equals(name)) {
                    p.setCheck(false);
                    break;
                }
            }
            plantFragment.refresh();
        }
    }

    @Override
    public void onCountChanged(int selectedCount) {
        // Runs only when the plant fragment exists. Checking stays open only while fewer than 2
        // plants are selected: at a count of 2, setLimitEnabled(false) blocks a third check but
        // still allows unchecking.
        if (plantFragment != null) {
            if (selectedCount == 0) {
                binding.bottomSelect.getRoot().setVisibility(View.GONE);
            }else {
                binding.bottomSelect.getRoot().setVisibility(View.VISIBLE);
            }
            plantFragment.setLimitEnabled(selectedCount < 2);
        }
    }

    public interface OnClassificationSelectPlantItemListener{
        void onPlantSelected(Plant plant);
    }

    public interface OnClassificationSelectItemListener{
        void onClassificationSelected(WikiClassification classification);
    }

    /**
     * Picker-mode entry; the caller reads EXTRA_LEVEL and EXTRA_NAME from the result intent.
     */
    public static void startForResult(Activity activity, int requestCode, int classificationType){
        Intent intent = new Intent(activity,ClassificationListActivity.class);
        intent.putExtra(CLASSIFICATION_TYPE_KEY,classificationType);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Browse mode: no type extra, so classificationType stays 0 and clicks open detail pages.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClassificationListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses add, not replace, and commit is asynchronous, so the fragment's views may not exist yet
     * when this returns.
     */
    public void showFragment(Fragment fragment, int id){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(id, fragment);
        transaction.commit();
    }

    /**
     * 搜索
     */

    private void search() {
        String kw = binding.searchEdit.getText().toString();
        // The selected spinner entry decides which fragment receives the keyword: the plant list
        // for 种, otherwise the classification list.
        int selectedIndex = binding.classificationSpinner.getSelectedIndex();
        String name = names[selectedIndex];
        if (name.equals("种")) {
            plantFragment.setKeyword(kw);
        } else {
            classificationFragment.setKeyword(kw);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassifitionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be read before init, which branches on it.
        classificationType = getIntent().getIntExtra(CLASSIFICATION_TYPE_KEY,0);

       setTitleText("物种分类检索");

        init();
        getRightTextView().setText("比较");
        // The compare button stays hidden until the 种 rank is chosen.
        getRightTextView().setVisibility(View.GONE);
    }

    @Override
    public void onRightClick() {
        // The first press turns on multi-select and relabels the button; a press while in
        // multi-select runs the comparison.
        super.onRightClick();

        if (plantFragment != null) {
            if (plantFragment.isMultiSelectMode()) { // 多选模式
                compareSelectedPlants();
            } else {
                plantFragment.toggleMultiSelect();
                getRightTextView().setText("确定");
            }
        }

    }

    /**
     * Without a full pair, warns and resets selection, mode and label. With a full pair, uses the
     * first two names, unchecks every loaded plant and leaves multi-select, whose
     * notifyDataSetChanged redraws the checkboxes, then opens the comparison.
     */
    private void compareSelectedPlants() {
        if (!bottomSelectView.isFull()) {
            ToastUtils.showWarning("必须选择两个物种进行比较");
            bottomSelectView.clearSelections();
            plantFragment.toggleMultiSelect();
            getRightTextView().setText("比较");
        } else {
            List<String> selections = bottomSelectView.getSelections();
            bottomSelectView.clearSelections();
            List<Plant> plants = plantFragment.getPlants();
            for (Plant p : plants) {
                p.setCheck(false);
            }
            plantFragment.toggleMultiSelect();
            getRightTextView().setText("比较");
            PlantCompareActivity.start(this,selections.get(0),selections.get(1));
        }
    }


}
