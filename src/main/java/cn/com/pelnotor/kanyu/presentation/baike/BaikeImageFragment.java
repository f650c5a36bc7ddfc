/*
 * Shows the photos uploaded for one plant as a two-column staggered grid that loads pages of 20
 * from the wiki service. Each response records the server's max id and current page before the
 * list goes to the base class's paging logic, and a tapped tile later passes those two values to
 * the full-screen viewer. Each tile sizes its image from the screen width and the photo's aspect
 * ratio, then loads the thumbnail and avatar. The avatar, name and caption link to a user page or
 * a map. A long press offers a report menu only when a stored user flag is enabled.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LoadMoreAdapter;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PlantPhoto;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

import retrofit.Call;

public class BaikeImageFragment extends BasePageableFragment<PlantPhoto> {

  /**
   * Bundle key under which newInstance stores the plant name; onActivityCreated reads it back.
   */
  private static final String ARG_PLANT_NAME = "argumentPlantName";
  private String plantName;
  private Activity activity;
  /**
   * Page number from the latest response, not the requested one; read by onImageClick.
   */
  private int loadedPage;
  /**
   * Max id reported by the latest response, passed along to the viewer.
   */
  private long maxId;
  /**
   * Display width in pixels, read once in onActivityCreated and used to size every tile.
   */
  private int screenWidth;
  private static final String TAG = "BaikeImageFragment";

  public static BaikeImageFragment newInstance(String plantName) {
    BaikeImageFragment f = new BaikeImageFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_PLANT_NAME, plantName);
    f.setArguments(bundle);
    return f;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be an Activity; any other Context throws ClassCastException here.
    activity = (Activity) context;
  }

  @Override
  protected void loadData(int page) {
    // Asks for the given page of this plant's photos, 20 per page; plantName must already have
    // been read in onActivityCreated.
    Call<Response<Page<PlantPhoto>>> photos =
        Services.wikiService.getPlantPhotos(plantName, page, 20);
    photos.enqueue(
        new ListenerCallback<Response<Page<PlantPhoto>>>() {
          @Override
          public void onResponse(Response<Page<PlantPhoto>> response) {
            Page<PlantPhoto> page = response.getPayload();
            // Both values are overwritten on every successful response, so they always describe
            // the last page received.
            maxId = page.getMaxId().longValue();
            loadedPage = page.getCurrentPage();

            handleLoadResultReset(loadedPage, page.getTotalPages(), page.getList());
          }

          @Override
          public void onErrorResponse(InvocationError error) {
            onLoadError(error);
          }
        });

    trackCall("getBaikeimageList", photos);
  }

  @Override
  protected RecyclerView.Adapter createAdapter(Context context, List<PlantPhoto> items) {
    // The parameters are unused; the adapter reads the fragment's item list through getItems on
    // every call, so it always reflects the current list.
    return new PicturesAdapter();
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    // Letting the manager move items between spans closes gaps that uneven tile heights would
    // otherwise leave after the data changes.
    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
    return staggeredGridLayoutManager;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    /* 定义一个DisplayMetrics 对象*/
    DisplayMetrics dm = new DisplayMetrics();
    // 获取屏幕宽度
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Screen width and plantName are set before the base method runs, so anything it starts
    // already sees them.
    screenWidth = dm.widthPixels;
    plantName = getArguments().getString(ARG_PLANT_NAME);
    super.onActivityCreated(savedInstanceState);
    setListBackgroundColor(getResources().getColor(R.color.white));
    // This dimension is the spacing handed to SpacesItemDecoration; round_rectangle_radius below
    // pads the list on both sides.
    int right = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
    // Padding and decoration are skipped when there is no list view or the fragment has no
    // context.
    if (recyclerView != null && getContext() != null) {
      recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius),0,
          (int) getResources().getDimension(R.dimen.round_rectangle_radius),0 );
      recyclerView.addItemDecoration(new SpacesItemDecoration(right));
    }
  }

  /** 图片显示 */
  class PicturesViewHolder extends RecyclerView.ViewHolder {

    /**
     * The photo last bound to this holder; onImageClick and the report menu read it.
     */
    PlantPhoto photo;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.tv_time)
    TextView mTime;

    @BindView(R.id.tv_address)
    TextView mAddress;

    @BindView(R.id.civ_head)
    CircleImageView mHead;

    @BindView(R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.baike_bottom_image)
    AppCompatImageView bottomImage;

    private int width;
    private int height;

    PicturesViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(PlantPhoto photo) {

      this.photo = photo;

      // Clearing any pending load first keeps a recycled holder from showing the previous photo's
      // image.
      NbzGlide.clear(imageView);
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

      // Each column gets half of the screen width minus 30dp; e.g. 1080px with 30dp = 90px gives
      // (1080 - 90) / 2 = 495px.
      width = (screenWidth - ScreenUtil.dp2px(hostContext, 30.0F)) / 2;
      // Height keeps the photo's aspect ratio in integer math: a 4000x3000 photo at width 495
      // gives 495 * 3000 / 4000 = 371. A zero width falls back to WRAP_CONTENT, which avoids a
      // division by zero.
      height = photo.getWidth() != 0
          ? width * photo.getHeight() / photo.getWidth()
          : ViewGroup.LayoutParams.WRAP_CONTENT;

      layoutParams.width = width;
      layoutParams.height = height;
      imageView.setLayoutParams(layoutParams);
      NbzGlide.with(activity).loadWithDefault(photo.getThumbnail_path()).into(imageView);

      NbzGlide.with(activity).loadAvatar(photo.getUserAvatar()).into(mHead);
      // Listeners are reset on every bind with lambdas capturing this photo, replacing those from
      // an earlier photo on a reused holder.
      mHead.setOnClickListener(v -> onHeadClick(photo, v));

      mUserName.setText(photo.getUserName());
      mUserName.setOnClickListener(v -> onUserNameClick(photo, v));

      // pictureSource 1 shows the owner's nickname with the aite icon and opens the owner's page;
      // any other value shows the shooting location with the weizhi icon and opens the map.
      if (photo.getPictureSource() == 1) { //艾特
        bottomImage.setImageResource(R.mipmap.aite);
        mAddress.setText(photo.getOwnerNickName());
        mAddress.setOnClickListener(v -> onOwnerClick(photo, v));
      } else {
        bottomImage.setImageResource(R.mipmap.weizhi);
        mAddress.setText(photo.getShootLocation());
        mAddress.setOnClickListener(v -> onAddressClick(photo, v));
      }
      mTime.setText(String.format(getString(R.string.baike_shoot_time), TimeFormatUtils.formatTime(photo.getShootTime())));
    }

    private void onHeadClick(PlantPhoto photo, View v) {
      // A user id of 0 leaves the tap with no effect.
      if (photo.getUserId() != 0) {
        HomePageActivityV2.start(hostContext, photo.getUserId());
      }
    }

    private void onUserNameClick(PlantPhoto photo, View v) {
      if (photo.getUserId() != 0) {
        HomePageActivityV2.start(hostContext, photo.getUserId());
      }
    }

    private void onOwnerClick(PlantPhoto photo, View v) {
      if (photo.getOwner() != 0) {
        HomePageActivityV2.start(hostContext, photo.getOwner());
      }
    }

    private void onAddressClick(PlantPhoto photo, View v) {
      // Without a poi the tap does nothing.
      if (photo.getPoi() != null) {
        AddressMapActivity.start(hostContext, photo.getPoi());
      }
    }

    @OnClick(R.id.item_baike_image_root)
    void onImageClick() {
      // The viewer gets the whole loaded list, the tapped photo's id and index, and the paging
      // state; indexOf gives -1 if the bound photo is no longer in the list.
      BaikeImageViewerActivity.startViewer(activity, (ArrayList<PlantPhoto>) getItems(), photo.getId(), maxId, loadedPage,imageView, getItems().indexOf(photo),
          plantName);
    }

    @OnLongClick(R.id.item_baike_image_root)
    boolean onImageLongClick(){
      // Without the stored flag the method returns false, so the long press is not consumed.
      if (UserUtils.isStoredFlagEnabled()) {
        ArrayList<String> items = new ArrayList<>();
        items.add(itemView.getContext().getString(R.string.report));
        DialogUtils.createMenuListDialog(itemView.getContext(), items)
            .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
              @Override
              public void onClickMenuItem(int position) {
                long photoId = photo.getId();
                int REPORT_TYPE_PHOTO = 5;
                RemoteModule.openReport(itemView.getContext(), REPORT_TYPE_PHOTO, photoId);
              }
            })
            .show();
        // Returning true consumes the long press.
        return true;
      }
      return false;
    }
  }

  private class PicturesAdapter extends LoadMoreAdapter<PicturesViewHolder> {

    @Override
    public int getDataCount() {
      // Counts only the fragment's data items, read live from getItems.
      return getItems().size();
    }

    @Override
    public PicturesViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false so the RecyclerView can attach the item itself.
      return new PicturesViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_baike_image, parent, false));
    }

    @Override
    public void bindDataViewHolder(PicturesViewHolder holder, int position) {
      holder.bind(getItems().get(position));
    }
  }
}
