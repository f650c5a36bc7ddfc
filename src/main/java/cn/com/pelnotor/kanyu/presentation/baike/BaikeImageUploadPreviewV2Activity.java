/*
 * Collects plant photos, a plant name, a shooting place and a date, then sends them to the wiki
 * service as one contribution. The intent selects a mode. With only a plant name, the user picks
 * up to nine photos into the grid. With an image path alone, that image is added as the single
 * upload. With an image path and a file name, the picture is shown alone and sent by that file
 * name without a new upload. Each photo gets an owner row at the same index as its UploadBean.
 * Tapping the title menu submits at once, or from the upload listener once every upload has
 * finished.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.WikiOwen;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeOwenBinding;
import cn.com.pelnotor.kanyu.events.BaikeImageUploadEvent;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.baikeedit.SelectItemUtils;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeOwenViewHolder;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NetworkUtil;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import com.amap.api.maps.model.LatLng;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zenvavik.bean.POI;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.UploadPicture;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UserCategories;
import zenvavik.bean.amap.POIAddress;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

/**
 * 图片上传预览Activity（V2版本）
 * 支持多图上传
 */
public class BaikeImageUploadPreviewV2Activity extends TitledActivity implements SelectPhotoUtils.PhotoInter, TextWatcher, SelectItemUtils.PhotoInter {
    /**
     * Selected photos with their upload state and result; bean i is paired with owner row i in
     * owenHolders when the picture list is built.
     */
    private List<UploadBean> uploadBeans;
    private ImageGridAdapter imageAdapter;
    private Dialog loadingDialog;
    private DatePickerDialog datePickerDialog;
    private SelectPhotoUtils photoUtils;

    /**
     * Intent extra keys written by the static start methods and read in onCreate, initViews,
     * addOwenView and setupPhotoHint.
     */
    private static final String INTENT_PLANT_NAME = "intentPlantName";
    private static final String IMAGE_PATH = "imagePath";
    private static final String FILE_NAME = "fileName";
    private static final String IS_FIRST = "is_first";
    private static final String USER_ID = "user_id";
    private static final String NICK_NAME = "nick_name";
    private static final String UPLOAD_TIME = "upload_time";
    private static final String ADDRESS_POI = "address_poi";

    /**
     * Set to 1 only by the two POI start methods; read into uploadType.
     */
    private static final String UPLOAD_TYPE = "upload_type";

    /**
     * Request codes told apart in onActivityResult, where code 3 is the @-user picker and any
     * other code goes to photoUtils.
     */
    private static final int REQUEST_CODE_ADDRESS = 4097;
    private static final int REQUEST_CODE_PLANT_NAME = 4098;
    /**
     * Shooting time in epoch milliseconds; 0 from the intent makes initViews use the current time.
     */
    private long shootTime;
    /**
     * Sent with the contribution; both become 0 when the user picks the hide-address option.
     */
    private double latitude;
    private double longitude;
    private String imagePath;
    private String fileName;
    private POI poi;
    @BindView(R.id.tv_plant_name)
    TextView mPlantName;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.iv_address)
    ImageView mAddressIv;
    @BindView(R.id.iv_time)
    ImageView mTimeIv;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.gv_photos)
    GridView mGvPhotos;
    @BindView(R.id.tv_source)
    TextView mSourc;
    @BindView(R.id.single_image)
    RoundRectImageView mSingleImage;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.iv_photo)
    AppCompatImageView mIvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;

    @BindView(R.id.source_tv)
    TextView mSourceTv;
    @BindView(R.id.ll_source)
    LinearLayout mSourceLayout;
    @BindView(R.id.ll_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.ll_address)
    LinearLayout mAddressLayout;
    @BindView(R.id.ll_description)
    LinearLayout mllDescription;

    /**
     * Grid limit handed to the adapter; initViews lowers it to 1 when an image path came with the
     * intent.
     */
    private int maxPhotoCount = 9;

    private String getNickName() {
        return getIntent().getStringExtra(NICK_NAME);
    }

    /**
     * Upload type code sent to the server; stays "0" unless the plant-name search returns, which
     * replaces it with that result's extra, or with null when the extra is absent.
     */
    private String uploadTypeCode = "0";

    /**
     * 1 means the intent carried a POI and shooting time to prefill; otherwise initViews uses the
     * current location.
     */
    private int uploadType;

    private List<UploadPicture.FileName> buildFileNameList() {
        List<UploadPicture.FileName> fileNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(fileName)) {
            UploadPicture.FileName fileNameObj = new UploadPicture.FileName(fileName);
            if (!owenHolders.isEmpty() && owenHolders.get(0) != null) {
                WikiOwen owen = owenHolders.get(0).getWikiOwen();
                fileNameObj.setOwner(owen.getOwner());
                fileNameObj.setCopyright(owen.getCopyright());
                fileNameObj.setDescription(owen.getDescription());
            }
            fileNameList.add(fileNameObj);
        } else {
            for (int i = 0; i < uploadBeans.size(); i++) {
                UploadResult result = uploadBeans.get(i).getResult();
                UploadPicture.FileName fileNameObj = new UploadPicture.FileName();
                // A bean with no result still adds an entry, only without a file name.
                if (result != null && !TextUtils.isEmpty(result.getFileName())) {
                    fileNameObj.setFileName(result.getFileName());
                }
                // Checks the row exists, so a bean with no matching row gets an entry without
                // owner data.
                if (owenHolders.size() > i && owenHolders.get(i) != null) {
                    WikiOwen owen = owenHolders.get(i).getWikiOwen();
                    fileNameObj.setOwner(owen.getOwner());
                    fileNameObj.setCopyright(owen.getCopyright());
                    fileNameObj.setDescription(owen.getDescription());
                }
                fileNameList.add(fileNameObj);
            }
        }
        return fileNameList;
    }

    /**
     * 0 when the intent has no user id; addOwenView treats 0 as no owner override.
     */
    private long getExtraUserId() {
        return getIntent().getLongExtra(USER_ID, 0);
    }

    /**
     * When the first-contribution flag is set, the header says so, shows the icon and opens the
     * photo guide page on tap; otherwise the header gets no click listener.
     */
    private void setupPhotoHint() {
        boolean userFlag = getIntent().getBooleanExtra(BaikeImageUploadPreviewV2Activity.IS_FIRST, false);
        mTvPhoto.setText(userFlag ? "首次贡献图片" : "贡献图片");
        mIvPhoto.setVisibility(userFlag ? View.VISIBLE : View.GONE);

        if (userFlag) {
            mLlPhoto.setOnClickListener(this::openPhotoGuide);
        }
    }

    /**
     * Builds the title action, the photo grid and the place and time fields, then shapes the
     * screen by mode: single preview for a file name, a hidden one-photo upload for an image path,
     * or the open grid. Must run after onCreate has read the extras.
     */
    private void initViews() {
        getTitleRightView().setText(R.string.baike_contribute_upload);
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setTextColor(getResources().getColor(R.color.main_color));
        getTitleRightView().setTextSize(18);

        // Must exist before the adapter takes it and before onPhotosSelected below adds to it.
        uploadBeans = new ArrayList<>();

        photoUtils = new SelectPhotoUtils(this, this);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        // A passed-in image caps the grid at one photo.
        if (!TextUtils.isEmpty(imagePath)) {
            maxPhotoCount = 1;
        }

        // A failure while building the adapter is only logged, leaving the grid without an
        // adapter.
        try {
            imageAdapter = new ImageGridAdapter(uploadBeans, mGvPhotos, photoUtils,
                    maxPhotoCount, false);
            imageAdapter.setShowProgress(false);
            imageAdapter.setCallbackOnCancel(true);
            // Keeps owner rows matched to the adapter's list when a photo is removed.
            imageAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    // Later rows move up one place, so each keeps its picture's owner and the
                    // rows keep the numbers and indexes that @-user results are routed by.
                    for (int i = position; i < owenHolders.size() - 1; i++) {
                        // Example: rows for photos A, B, C and B removed at position 1; row 1 is
                        // rebound as number 2 with C's user, then the third row is dropped.
                        owenHolders.get(i).bindOwen(i + 1, owenHolders.get(i + 1).getWikiOwen().getUser());
                    }
                    removeLastOwenView();
                }
            });
            mGvPhotos.setAdapter(imageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // POI mode takes address text and coordinates from the passed POI; otherwise the text
        // comes from MyLocation's city and area and the coordinates from getLatLngOrDefault.
        if (uploadType == 1) {
            if (null != poi) {
                showPoiAddress(poi);
            }
        } else {
            mAddress.setText(MyLocation.getInstance().getCityAoiText());
            LatLng latLng = MyLocation.getInstance().getLatLngOrDefault();
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }

        // The field shows yyyy-MM-dd while shootTime keeps the full millisecond value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (shootTime != 0) {
            String time = format.format(new Date(shootTime));
            mTime.setText(time);
        } else {
            Date date = new Date(System.currentTimeMillis());
            String time = format.format(date);
            shootTime = date.getTime();
            mTime.setText(time);
        }

        // In file-name mode no UploadBean is created, so the owner row is added here directly. In
        // image-only mode the path goes through onPhotosSelected and is uploaded like a picked
        // photo.
        if (!TextUtils.isEmpty(imagePath)) {
            if (!TextUtils.isEmpty(fileName)) {
                NbzGlide.with(this)
                        .load(imagePath)
                        .clearOnDetach()
                        .into(mSingleImage);
                mGvPhotos.setVisibility(View.GONE);
                mSingleImage.setVisibility(View.VISIBLE);
                addOwenView();
            } else {
                List<String> list = new ArrayList<>();
                list.add(0, imagePath);
                onPhotosSelected(list, 0);
            }
            // With a passed-in image the place and time rows are disabled; without one the source
            // row is hidden.
            mAddressLayout.setEnabled(false);
            mTimeLayout.setEnabled(false);
            mAddressIv.setEnabled(false);
            mTimeIv.setEnabled(false);
        } else {
            mSourceLayout.setVisibility(View.GONE);
            mSourceTv.setVisibility(View.GONE);
        }
        String plantName = getIntent().getStringExtra(INTENT_PLANT_NAME);
        if (!TextUtils.isEmpty(plantName)) {
            mPlantName.setText(plantName);
        }

        String nickName = getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            mSourc.setText(String.format("@%s", nickName));
        }

        // Changes to name, place and time all reach onInputChanged through afterTextChanged.
        mPlantName.addTextChangedListener(this);
        mAddress.addTextChangedListener(this);
        mTime.addTextChangedListener(this);
        mSingleImage.setOnClickListener(this::previewSingleImage);

        // Sets the grid's minimum height to one column width for three columns. Example: a 1080 px
        // screen, 48 px side padding and 24 px spacing give (1080 - 96 - 48) / 3 = 312 px.
        mGvPhotos.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height=(ScreenUtil.getScreenRect().width()- getResources().getDimensionPixelOffset(R.dimen.screen_padding_left)*2
                        -mGvPhotos.getHorizontalSpacing()*2)/3;
                mGvPhotos.setMinimumHeight(height);
                // Removed after the first pass so the height is set once.
                mGvPhotos.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Requires at least one photo unless a file name was passed, plus a non-blank plant name and
     * time; the address is not checked. Each failure shows a toast and returns false.
     */
    private boolean validateInput() {
        // With a file name no bean is needed, so this case falls through to the name and time
        // checks.
        if (null == uploadBeans || uploadBeans.size() == 0) {
            if (!TextUtils.isEmpty(fileName)) {
            } else {
                ToastUtils.showToast(R.string.baike_contribute_error_image_must_one);
                return false;
            }
        }

        String plantName = mPlantName.getText().toString().trim();
        if (TextUtils.isEmpty(plantName)) {
            ToastUtils.showToast(R.string.baike_contribute_error_plantname_can_not_null);
            return false;
        }

        String time = mTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showToast(R.string.baike_contribute_error_time_can_not_null);
            return false;
        }
        return true;
    }

    private void openPhotoGuide(View view) {
        WebActivity.startWithUrl(this, BusinessConstants.PLANT_PICTURE_URL);
    }

    /**
     * Opens the full-screen viewer for the single image, passing the view's position info and
     * turning off picture recognition.
     */
    private void previewSingleImage(View view) {
        PictureBean bean = new PictureBean();
        bean.setDefaultPath(imagePath);
        bean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
        bean.setSelected(false);
        bean.setImageViewInfo(PhotoUtil.buildViewInfo(mSingleImage));
        ShowPhotoVideoActivity.start26(this, bean);
    }

    /**
     * Plain mode: the user picks photos, the place defaults to the current location and the time
     * to now.
     */
    public static void startWithPlantName(Context context, String name) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        context.startActivity(intent);
    }

    /**
     * Image mode: the path becomes the only upload, and a non-zero id with a non-empty nickname
     * becomes the default owner of its row.
     */
    public static void startWithImage(Context context, String name, String path, long id, String nickName) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(USER_ID, id);
        intent.putExtra(NICK_NAME, nickName);
        context.startActivity(intent);
    }

    /**
     * Same as startWithImage plus a shooting time and POI, with upload type 1 so initViews uses
     * them.
     */
    public static void startWithImageAndPoi(Context context, String name, String path, long id
            , String nickName, long time, POI poi) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(USER_ID, id);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(UPLOAD_TIME, time);
        intent.putExtra(ADDRESS_POI, (Serializable) poi);
        intent.putExtra(UPLOAD_TYPE, 1);
        context.startActivity(intent);
    }

    /**
     * File-name mode: submitPictures marks the picture as source 1 with the passed user as owner.
     */
    public static void startWithFile(Context context, String name, String path, String fileName, long id, String nickName) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(FILE_NAME, fileName);
        intent.putExtra(USER_ID, id);
        intent.putExtra(NICK_NAME, nickName);
        context.startActivity(intent);
    }

    /**
     * File-name mode with a prefilled shooting time and POI.
     */
    public static void startWithFileAndPoi(Context context, String name, String path, String fileName
            , long id, String nickName, long time, POI poi) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(FILE_NAME, fileName);
        intent.putExtra(USER_ID, id);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(UPLOAD_TIME, time);
        intent.putExtra(ADDRESS_POI, (Serializable) poi);
        intent.putExtra(UPLOAD_TYPE, 1);
        context.startActivity(intent);
    }

    /**
     * Plant-name mode with the first-contribution flag for setupPhotoHint.
     */
    public static void startFirstContribution(Context context, String name, boolean userFlag) {
        Intent intent = new Intent(context, BaikeImageUploadPreviewV2Activity.class);
        intent.putExtra(INTENT_PLANT_NAME, name);
        intent.putExtra(IS_FIRST, userFlag);
        context.startActivity(intent);
    }

    /**
     * Opens the address picker; the chosen POI comes back under REQUEST_CODE_ADDRESS.
     */
    @OnClick(R.id.tv_address)
    void setAddress() {
        Intent intent = new Intent(this, AddressActivity3.class);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * Opens plant search with type 1; the chosen name and upload type come back under
     * REQUEST_CODE_PLANT_NAME.
     */
    @OnClick(R.id.tv_plant_name)
    void setPlantName() {
        BaikeSearchActivity.startForResultWithType(this, REQUEST_CODE_PLANT_NAME, 1);
    }

    @OnClick(R.id.tv_time)
    void setTime() {
        showDatePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return here, so neither photoUtils nor super sees them.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (REQUEST_CODE_ADDRESS == requestCode) {
            Serializable poi = data.getSerializableExtra("poi");
            if (poi != null && poi instanceof POIAddress.POI) {
                POIAddress.POI selectedPoi = (POIAddress.POI) poi;
                // The hide-address choice clears coordinates and shows the do-not-display text,
                // which is also what gets submitted as the position.
                if (selectedPoi.isNotShow()) {
                    latitude = 0;
                    longitude = 0;
                    mAddress.setText(R.string.do_not_display_address);
                } else {
                    if (!TextUtils.isEmpty(selectedPoi.getLocation())) {
                        // The location string is read as "lng,lat": "116.40,39.90" gives longitude
                        // 116.40 and latitude 39.90. An empty location keeps the previous
                        // coordinates.
                        String[] split = selectedPoi.getLocation().split(",");
                        latitude = Double.parseDouble(split[1]);
                        longitude = Double.parseDouble(split[0]);
                    }
                    // Text is city·name, or whichever part is present; with neither the field
                    // becomes empty.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(selectedPoi.getCityname())) {
                        sb.append(selectedPoi.getCityname());
                    }
                    if (!TextUtils.isEmpty(selectedPoi.getName())) {
                        if (sb.length() > 0) {
                            sb.append("·");
                        }
                        sb.append(selectedPoi.getName());
                    }
                    mAddress.setText(sb);
                }
            }
        } else if (REQUEST_CODE_PLANT_NAME == requestCode) {
            String plantName = data.getStringExtra(INTENT_PLANT_NAME);
            mPlantName.setText(plantName);

            uploadTypeCode = data.getStringExtra("intentPlantNameUploadType");
        }  else if (requestCode == 3) {
            // The first selected user becomes owner of the row that opened the picker, as recorded
            // in pendingOwenIndex.
            ArrayList<UserCategories> atList = data.getParcelableArrayListExtra("at_result_list");
            if (atList != null && !atList.isEmpty()) {
                if (owenHolders.size() > pendingOwenIndex) {
                    owenHolders.get(pendingOwenIndex).bindCategoryUser(atList.get(0));
                }
            }
        } else {
            // Every other request code goes to photoUtils, including picker and crop results.
            photoUtils.onActivityResult(requestCode, resultCode, data);
            onInputChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks network, then input, then shows the loading dialog and starts a submit unless one is
     * already running.
     */
    @Override
    public void onMenuClick() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(R.string.not_connect_internet);
            return;
        } else {
            if (!validateInput()) {
                return;
            }
        }
        // The dialog is shown before the guard, so a repeated tap during an upload only shows it
        // again.
        showLoadingDialog();
        if (uploading) {
            return;
        }
        uploading = true;
        // With uploads unfinished, failed ones are restarted and submission waits for the state
        // listener in onPhotosSelected to see them all complete.
        if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            resetFailedUploads();
            return;
        }
        submitPictures();
    }

    /**
     * Restarts only beans in UPLOAD_FAIL; pending or finished ones are left as they are.
     */
    private void resetFailedUploads() {
        for (int i = 0; i < uploadBeans.size(); i++) {
            UploadBean bean = uploadBeans.get(i);
            if (UploadState.UPLOAD_FAIL == bean.getState()) {
                bean.getTask().uploadZoomed(false);
            }
        }
    }

    /**
     * True from a submit tap until the request answers or an upload fails. It blocks a second
     * submit and tells the upload listener to submit once all uploads are done.
     */
    private boolean uploading = false;

    /**
     * Drops the last row from both the list and the layout, which hold rows in the same order.
     */
    private void removeLastOwenView() {
        owenHolders.remove(owenHolders.size() - 1);
        mllDescription.removeViewAt(mllDescription.getChildCount() - 1);
    }

    /**
     * The dialog and its Calendar are built once, opening on the date they were created, and
     * reused on later taps.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Only the date fields change, and the time of day stays as when the
                            // calendar was made. Picking today therefore gives a moment at or
                            // before now and passes the future check.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            long time = calendar.getTime().getTime();
                            long now = System.currentTimeMillis();
                            if (now < time) {
                                ToastUtils.showToast(R.string.baike_contribute_time_cantnot_select_future);
                            } else {
                                shootTime = time;
                                mTime.setText(format.format(calendar.getTime()));
                            }
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    /**
     * Reuses one wait dialog across submits.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showWaitDialog(this, "", null);
        }
        loadingDialog.show();
    }

    /**
     * Only a POI with a name updates the text and coordinates; the city is prefixed with · when
     * present.
     */
    private void showPoiAddress(POI poi) {
        if (null != poi && !TextUtils.isEmpty(poi.getName())) {
            if (poi.getCity() != null && !poi.getCity().isEmpty()) {
                mAddress.setText(poi.getCity() + "·" + poi.getName());
            } else {
                mAddress.setText(poi.getName());
            }
            latitude = poi.getLat();
            longitude = poi.getLng();
        }
    }

    /**
     * Gathers name, position text, time, coordinates and upload type code with the picture list
     * and sends them in one request.
     */
    private void submitPictures() {
        UploadPicture uploadPicture = new UploadPicture();
        uploadPicture.setPlantName(mPlantName.getText().toString().trim());
        uploadPicture.setShootPosition(mAddress.getText().toString().trim());
        uploadPicture.setShootTime(String.valueOf(shootTime));
        uploadPicture.setLat(latitude);
        uploadPicture.setLng(longitude);
        uploadPicture.setUploadType(uploadTypeCode);
        // A passed file name means source 1 owned by the intent's user id; picked photos mean
        // source 2 owned by the current user.
        if (!TextUtils.isEmpty(fileName)) {
            uploadPicture.setPictureSource(1);
            uploadPicture.setOwner(getExtraUserId());
        } else {
            uploadPicture.setPictureSource(2);
            uploadPicture.setOwner(UserUtils.getCurrentUser().getId());
        }
        uploadPicture.setPictureList(buildFileNameList());
        // On success the dialog closes, a publish event with code 7 is posted and the screen
        // finishes. On error the flag is cleared so the menu can be tapped again.
        Services.wikiService.uploadPlantPhotos(uploadPicture).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.baike_contribute_upload_sucess);
                uploading = false;
                EventBus.getDefault().post(new MainBaikePublishEvent2(7));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissLoadingDialog();
                NetWorkErrorUtils.handleError(error);
                uploading = false;
            }
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.baike_contribute_photo;
    }

    /**
     * Crops to a 1:1 square with UCrop's bottom controls hidden.
     */
    @Override
    public void startCropActivity(Uri originalUri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop uCrop = UCrop.of(originalUri, destinationUri)
                .withAspectRatio(1, 1)
                .withOptions(options);
        uCrop.start(this);
    }

    @Override
    public void onPhotoCountChanged(int photoCount) {
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {
    }

    /**
     * Per path: creates a bean, attaches its upload listener, adds an owner row and adds the bean
     * to the grid. callerId is not used.
     */
    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {
        for (int i = 0; i < paths.size(); i++) {
            UploadBean bean = new UploadBean(paths.get(i));
            // In image mode the bean is marked not visible.
            if (!TextUtils.isEmpty(imagePath)) {
                bean.setVisible(false);
            }
            UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(final UploadState state, final UploadResult result) {
                    // State changes are applied on the main thread because they touch the bean the
                    // adapter reads and the adapter itself.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bean.setState(state);
                            bean.setResult(result);
                            imageAdapter.notifyDataSetChanged();
                            // While a submit is pending, the update that completes all uploads
                            // triggers submitPictures. A failure instead shows per-item progress,
                            // clears the flag and closes the dialog so the user can tap again.
                            if (uploading) {
                                if (UploadBeanUtil.allUploadsComplete(uploadBeans)) {
                                    submitPictures();
                                } else if (UploadBeanUtil.hasUploadFailures(uploadBeans)) {
                                    imageAdapter.setShowProgress(true);
                                    uploading = false;
                                    dismissLoadingDialog();
                                }
                            }
                        }
                    });
                }
            });
            // The row is added just before the bean, so both lists grow together and row i matches
            // bean i.
            this.addOwenView();
            uploadBeans.add(bean);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * One owner row per photo, in the same order as the child views of mllDescription.
     */
    private List<BaikeOwenViewHolder> owenHolders = new ArrayList<>();

    /**
     * Row index from the last launchPhotoPicker call; read when the request-code-3 result arrives.
     */
    private int pendingOwenIndex = 0;

    /**
     * Owner defaults to the current user, replaced by the intent's user when both id and nickname
     * are set.
     */
    private void addOwenView() {
        PictureBaike.User user = UserUtils.getCurrentPictureBaikeUser();
        if (0 != getExtraUserId()
                && !TextUtils.isEmpty(getNickName())) {
            user = new PictureBaike.User();
            user.setUserId(getExtraUserId());
            user.setUserName(getNickName());
        }
        int index = owenHolders.size();
        // The row index lets SelectItemUtils report which row opened a picker through
        // launchPhotoPicker.
        SelectItemUtils selectItemUtils = new SelectItemUtils(this, this, index);
        //添加一个布局
        BaikeOwenViewHolder holder = new BaikeOwenViewHolder((ItemBaikeOwenBinding) inflateBinding(
                mllDescription,
                R.layout.item_baike_owen
        ), selectItemUtils);
        // Rows are numbered from 1.
        holder.bindOwen(owenHolders.size() + 1, user);
        holder.setupClickListeners();
        mllDescription.addView(holder.getBinding().getRoot());
        owenHolders.add(holder);
    }

    /**
     * 展开databinding
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
        // Inflated with the parent for layout params but not attached; addOwenView adds the root
        // itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    @Override
    public void launchPhotoPicker(Intent intent, int requestCode,int index) {
        // Records which owner row asked, so the returned user is bound to it.
        pendingOwenIndex=index;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike_image_upload_preview_v2);

        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        // Extras are read before initViews, which branches on imagePath, fileName, shootTime, poi
        // and uploadType.
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        fileName = getIntent().getStringExtra(FILE_NAME);
        shootTime = getIntent().getLongExtra(UPLOAD_TIME, 0);

        poi = (POI) getIntent().getSerializableExtra(ADDRESS_POI);
        uploadType = getIntent().getIntExtra(UPLOAD_TYPE, 0);

        setupPhotoHint();
        initViews();
    }

    /**
     * Any BaikeImageUploadEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(BaikeImageUploadEvent messageModel) {
        finish();
    }

    /**
     * Undoes the EventBus registration from onCreate and drops the date dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (datePickerDialog != null) {
            datePickerDialog.cancel();
            datePickerDialog = null;
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissDatePicker() {
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Forwards every watched field change to onInputChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        onInputChanged();
    }

    public void onInputChanged() {
    }
}
