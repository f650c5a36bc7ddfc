/*
 * Adds nothing to BaseViewModel; SimilarAddActivity uses it only as its view-model type parameter.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.base.BaseViewModel;

public class SimilarAddViewModel extends BaseViewModel {

    public SimilarAddViewModel(@NonNull Application application) {
        super(application);
    }
}
