/*
 * Lets the user see and change the server host, and shows the app's build version. onViewCreated
 * fills the edit box with the current HOST and the version label with getVersionInfo. Tapping save
 * writes the typed text into BusinessConstants, applies it, resets Retrofit, and leaves the
 * screen.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;

import common.tool.SystemTools;

import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class ServerIpSettingFragment extends BaseFragment implements View.OnClickListener {

    private EditText serverIpEdit;
    private TextView buildVersionText;

    /**
     * Returns "versionName:versionCode", for example "2.1.0:21". It returns "unknown" when the
     * package manager cannot find this app's own package.
     */
    private String getVersionInfo() {
        PackageInfo pi = null;
        try {
            pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "unknown";
        }
        return pi.versionName + ":" + pi.versionCode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.server_ip_save:
                // The typed text is stored as both base URL and host before
                // SystemTools.applyHostChange and Services.resetRetrofit() run, so both calls see
                // the new value.
                BusinessConstants.setBaseURL(serverIpEdit.getText().toString());
                BusinessConstants.HOST=serverIpEdit.getText().toString();
                SystemTools.applyHostChange(getActivity());
                Services.resetRetrofit();
                // After saving, the screen is closed the same way the back key would close it.
                getActivity().onBackPressed();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serverip_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        serverIpEdit = (EditText) view.findViewById(R.id.server_ip);
        serverIpEdit.setText(BusinessConstants.HOST);
        buildVersionText = (TextView) view.findViewById(R.id.server_ip_build_version);
        buildVersionText.setText(getVersionInfo());
        view.findViewById(R.id.server_ip_save).setOnClickListener(this);
        // Clicks on the root view reach onClick but match no case, so they are taken up without
        // any effect.
        view.setOnClickListener(this);
    }
}
