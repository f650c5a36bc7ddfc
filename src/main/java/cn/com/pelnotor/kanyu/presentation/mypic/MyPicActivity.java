/*
 * Hosts the picture screen by setting its layout and then putting one MyPicFragment into
 * contentContainer.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

/**
 * 我的图片 页面
 */
public class MyPicActivity extends TitledActivity {
    private void addPicFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyPicFragment discernFragment = new MyPicFragment();
        // replace keeps a single fragment in the container, and commitAllowingStateLoss lets the
        // commit run after state was saved rather than throwing.
        fragmentManager.beginTransaction().replace(R.id.contentContainer,discernFragment,"discern").commitAllowingStateLoss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pic_layout);
        addPicFragment();
    }
}
