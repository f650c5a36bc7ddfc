/*
 * Hosts the server address settings fragment in this screen's content container, added once in
 * onCreate.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;

public class ServerIpSettingActivity extends BaseFragmentActivity {

    private void showServerIpFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ServerIpSettingFragment ruleDescriptionFragment = new ServerIpSettingFragment();
        // The fragment is swapped in with a tag. commitAllowingStateLoss does not throw if the
        // activity's state has already been saved.
        fm.beginTransaction()
                .replace(R.id.contentContainer, ruleDescriptionFragment, "ServerIpSettingFragment")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverip_setting_layout);
        showServerIpFragment();
    }
}
