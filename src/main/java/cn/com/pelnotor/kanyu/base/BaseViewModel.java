/*
 * Common ViewModel base holding the Application, so view models can reach the app context without
 * keeping an activity.
 */
package cn.com.pelnotor.kanyu.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseViewModel  extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

}
