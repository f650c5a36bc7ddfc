/*
 * Shows a money detail screen by setting its layout and placing one MyMoneyDetailFragment into the
 * contentContainer view.
 */
package cn.com.pelnotor.kanyu.presentation.mymoney;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class MyMoneyDetailActivity extends TitledActivityV2 {
    private void addDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyMoneyDetailFragment discernFragment = new MyMoneyDetailFragment();
        // replace keeps a single fragment in the container, and commitAllowingStateLoss lets the
        // commit go through after the activity state was saved instead of throwing.
        fragmentManager.beginTransaction().replace(R.id.contentContainer,discernFragment,"discern").commitAllowingStateLoss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction, because it supplies
        // R.id.contentContainer.
        setContentView(R.layout.my_money_detail_layout);
        addDetailFragment();
    }

}
