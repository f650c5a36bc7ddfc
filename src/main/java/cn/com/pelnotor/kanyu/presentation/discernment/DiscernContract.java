/*
 * Defines the two sides of the discernment screen. The View is what the presenter calls to show
 * progress, results, candidate lists, images, tips and errors. The Presenter is what the view
 * calls with camera captures, picked image URIs, activity results and saved-state events. BaseView
 * ties the View to this Presenter type.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.presentation.BasePresenter;
import cn.com.pelnotor.kanyu.presentation.BaseView;

import com.fenmenix.iflowercamera.SimpleCamera;

import java.util.List;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.post.Select;

interface DiscernContract {

    interface View extends BaseView<Presenter> {

        void close();

        void showError(String error);

        void showMessage(String msg);

        void showProgress(String msg, int color);

        void showResult(String name, String score);

        void showName(String name);

        void showEmpty();

        /**
         * Receives the flower list along with a path and a boxed Long named diary, which unlike a
         * long can hold null.
         */
        void showFlowers(List<FlowerInfo> flowerInfos, Long diary, String path);

        void showScore(String score, Double d);

        void showCandidates(List<DetectResult> resultList, Long diaryId);

        void showLabel(String label);

        void showPhotoPath(String path);

        void showBitmap(Bitmap bitmap);

        void showCroppedImages(Uri imageUri, Uri croppedUri);

        void startIntentForResult(Intent intent, int requestCode);

        void showTip(String tip);

        void showStep(int step);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

        void onViewReady();

        void onImageSaved(String path, long time);

        void onDisplayBitmap(Bitmap bitmap, int type);

        /**
         * Takes the image to recognize plus the raw bitmap, and reports through a
         * SimpleCamera.BitmapCallback typed Void.
         */
        void recognizeImage(Bitmap image, Bitmap rawBitmap, SimpleCamera.BitmapCallback<Void> callback);

        void onCapture(Bitmap bitmap, long time);

        void onRetake();

        void onImageUriSelected(Uri getPhotoUri);

        void postSelect(Select select);

        void onPathSelected(String save);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onCameraOpen();

        void onRestoreState(@NonNull
                                Bundle bundle);

        void onSaveInstanceState(Bundle outState);

        void onSaveBitmap(Bitmap resource, int type);
    }
}
