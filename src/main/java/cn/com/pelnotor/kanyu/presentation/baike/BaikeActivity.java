/*
 * Hosts the baike screen. start launches this activity with an explicit intent. onCreate sets the
 * shared my_pic_layout, takes the title from the find_item_baike string, then places a fresh
 * BaikeMainFragment in the content container.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class BaikeActivity extends TitledActivity {

    /**
     * replace with the "baike" tag swaps out whatever the container held instead of stacking.
     * commitAllowingStateLoss still commits after state has been saved, though such a change is
     * lost on restore.
     */
    private void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaikeMainFragment fragment = new BaikeMainFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.contentContainer, fragment, "baike")
                .commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,BaikeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pic_layout);
        String baikeText = getResources().getString(R.string.find_item_baike);
        setTitleText(baikeText);
        showMainFragment();
    }
}
