/*
 * Passes the Application to BaseViewModel and adds no state or behavior of its own.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.base.BaseViewModel;

public class BaikeEditBaseViewModel extends BaseViewModel {
    public BaikeEditBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
