/*
 * Shows the pictures picked for upload in a swipeable pager and lets the user delete them one at a
 * time. The static starter passes the pictures and the starting index through PhotoCache instead
 * of intent extras, and onCreate places a ShowPhotosFragment in the container. Deleting removes
 * the current page from the fragment and posts a BaikeUploadImageDeleteEvent with the removed
 * index, so subscribers can drop the same item. It then closes the screen when no pages remain, or
 * rewrites the "current/total" toolbar title.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.events.BaikeUploadImageDeleteEvent;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotosFragment;
import cn.com.pelnotor.kanyu.widget.Toolbar;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BaikeImageUploadViewerActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.baike_toolbar)
    Toolbar toolbar;
    @BindView(R.id.baike_image_viewer_container)
    FrameLayout baikeImageViewerContainer;
    private ShowPhotosFragment photosFragment;

    /**
     * The intent carries no extras. The pictures and the start index, stored as the bean's type,
     * reach the screen only through PhotoCache, so the cache is filled before startActivity.
     */
    public static void startUploadViewer(Context context, ArrayList<PictureBean> pictureBeans, int index) {
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictureBeans);
        multipleTypePhotoBean.setType(index);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);
        Intent intent = new Intent(context, BaikeImageUploadViewerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike_image_upload_viewer);
        // Binding has to happen before toolbar is touched, because the toolbar field is still null
        // until then.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        photosFragment = new ShowPhotosFragment();
        // The activity is registered as the page listener before the fragment is committed, so
        // page selections reach onPageSelected and keep the title current.
        photosFragment.setPageChangeListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.baike_image_viewer_container, photosFragment, "fragment")
                .commit();
    }

    @OnClick(R.id.baike_delete)
    public void onDeleteClicked() {
        // The index is read before removal, so the event reports the position of the picture that
        // was actually deleted, not whichever page becomes current afterwards.
        int currentPage = photosFragment.getCurrentPage();
        photosFragment.removePicture(currentPage);
        EventBus.getDefault().post(new BaikeUploadImageDeleteEvent(currentPage));
        int pageCount = photosFragment.getPageCount();
        // With no pages left there is nothing to show, so the screen closes. Otherwise the title
        // is rebuilt from the fragment's new current page; for example, deleting the last of three
        // pictures might leave page index 1 and give "2/2".
        if (pageCount == 0) {
            finish();
        } else {
            toolbar.setTitle((photosFragment.getCurrentPage() + 1) + "/" + pageCount);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so position 2 of 5 pages shows "3/5".
        toolbar.setTitle((position + 1) + "/" + photosFragment.getPageCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
