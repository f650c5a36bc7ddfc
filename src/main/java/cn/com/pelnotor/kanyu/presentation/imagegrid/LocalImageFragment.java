/*
 * Shows one image from a path, zoomable, inside a PhotoImageView. newInstance stores the path in
 * the arguments bundle, and onCreateView reads it back, loads it through NbzGlide at screen size,
 * and sends taps to the hosting activity if that activity implements ShowPhotoCallBack.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.deform.PhotoImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.tool.SystemTools;

public class LocalImageFragment extends Fragment {

    private static final String TAG = LocalImageFragment.class.getName();
    /**
     * The key carries the class name as a prefix, so it cannot clash with other argument keys in
     * the same bundle.
     */
    private static final String ARG_PICTURE_URL = TAG + ".PICTURE_URL";

    private View rootView = null;
    private String imageUrl;
    private int screenWidth, screenHeight;
    private PhotoImageView photoImageView;

    public static LocalImageFragment newInstance(String path){
        Bundle args = new Bundle();
        args.putString(ARG_PICTURE_URL, path);
        LocalImageFragment fragment = new LocalImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragement_local_zoom_image, container, false);
        photoImageView=rootView.findViewById(R.id.image_zpv);
        photoImageView.enable();
        photoImageView.setGestureFlags(false,true,true);
        Bundle arguments = getArguments();
        // With no arguments, imageUrl stays null and the load below fails, which shows the failure
        // toast.
        if(arguments!=null){
            imageUrl = arguments.getString(ARG_PICTURE_URL);
        }
        Rect screenRect = SystemTools.getScreenRect(MainApplication.getInstance());
        // Falls back to 720 by 1080 when the screen rect reports a size of zero or less.
        screenWidth = screenRect.width() > 0 ? screenRect.width() : 720;
        screenHeight = screenRect.height() > 0 ? screenRect.height() : 1080;
        // The target size bounds the decoded image to the screen, and the drawable is set on the
        // view only once it is ready; a failed load shows a toast instead.
        NbzGlide.with(MainApplication.getInstance()).load(imageUrl).into(new SimpleTarget<Drawable>(screenWidth, screenHeight) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                photoImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtils.showToast(R.string.download_picture_failed);
            }
        });
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check lets the fragment sit in any activity; if the host does not
                // implement ShowPhotoCallBack, taps do nothing.
                if(getActivity() instanceof ShowPhotoCallBack){
                    ((ShowPhotoCallBack)getActivity()).onPhotoClick(v);
                }
            }
        });
        return rootView;
    }
}
