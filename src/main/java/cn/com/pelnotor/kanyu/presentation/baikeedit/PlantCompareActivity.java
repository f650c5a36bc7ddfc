/*
 * Shows two plant introductions side by side. start packs both names into the intent, and onCreate
 * reads them back and puts one introduction fragment into each half of the layout. The left and
 * right methods differ only in the container they fill.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPlantCompareBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeIntroduceFragment;

public class PlantCompareActivity extends TitledActivityV2 {

    private ActivityPlantCompareBinding binding;

    public static final String EXTRA_PLANT_NAME = "plantName";
    public static final String EXTRA_SIMILAR_NAME = "similarName";
    private String plantName;
    private String similarName;

    public static void start(Context context, String plantName, String similarName) {
        Intent intent = new Intent(context, PlantCompareActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        intent.putExtra(EXTRA_SIMILAR_NAME, similarName);
        context.startActivity(intent);
    }

    public void showLeftFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the left container, so calling this again swaps
        // the content rather than stacking a second fragment.
        transaction.replace(R.id.compare_layout1, fragment);
        // commit schedules the change rather than running it at once, so the fragment is not yet
        // attached when this method returns.
        transaction.commit();
    }

    public void showRightFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.compare_layout2, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPlantCompareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra comes back as null and is passed to the fragment as it is.
        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        similarName = getIntent().getStringExtra(EXTRA_SIMILAR_NAME);

        setTitleText("比较详情");

        // This follows the order in start: the first name goes left and the similar name goes
        // right.
        showLeftFragment(BaikeIntroduceFragment.newInstance(plantName));
        showRightFragment(BaikeIntroduceFragment.newInstance(similarName));
    }
}
