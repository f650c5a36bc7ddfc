/*
 * Lets the user edit a product draft loaded by its draft-box id, then either save it back or
 * publish it. On creation it builds two media grids (big pictures, and mixed pictures and videos)
 * and starts async loads of the draft and the category list; the draft response fills the form and
 * re-creates its media as already-uploaded beans. Picked images get an upload task attached at
 * once. The VOD client only receives videos at submit time, one after another, each after an
 * upload auth is fetched from the products service. After the last video, or at once when none are
 * queued, publishProduct builds a ProductsInfo from the form and calls the update or publish
 * endpoint, as chosen by saveDraftOnly. sendType, postFee, categoryId, poi, sendAddress and the
 * video queue are shared state, written by dialogs, activity results and callbacks and read at
 * submit.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishCommodityBinding;
import cn.com.pelnotor.kanyu.events.ProductUpdateEvent;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.ProductAddressActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.DecimalInputFilter;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;
import cn.com.pelnotor.kanyu.widget.dialog.SendTypeDialog;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.yalantis.ucrop.UCrop;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.CategoriesProduct;
import zenvavik.bean.PUploadResult;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductAddress;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;
import zenvavik.bean.VideoInfo;
import zenvavik.bean.amap.POIAddress;
import zenvavik.service.Services;

public class PublishDraftBoxActivity extends TitledActivityV2 {
    private static final String TAG = PublishDraftBoxActivity.class.getSimpleName();
    /**
     * Intent extra key for the draft-box id, prefixed with the class's simple name; launch writes
     * it and onCreate reads it with -1 as the fallback.
     */
    private static final String EXTRA_DRAFT_BOX_ID=TAG+"draft_box_id";
    private ActivityPublishCommodityBinding binding;
    private ImageGridAdapter bigPictureAdapter;
    private SelectPhotoUtils bigPictureSelector;// 大图图片选择
    private ImageGridAdapter mixturePictureAdapter;
    private SelectPhotoUtils mixturePictureSelector;// 混图图片选择
    /**
     * Beans behind the big-picture grid; this list is handed to its adapter, so adding a bean and
     * then calling notifyDataSetChanged is how the grid changes.
     */
    private ArrayList<UploadBean> bigPictureList;// 大图列表
    /**
     * Beans behind the mixed grid, which may hold images (type 0), GIFs (type 2) and videos (type
     * 1); each submission scans it for videos that still lack a video id.
     */
    private ArrayList<UploadBean> mixturePictureList; // 混图列表
    private NetWorkCallManager netWorkCallManager;// 对网络请求对象的管理
    private VODUploadClient vodUploadClient;
    private String uploadAuth;
    /**
     * Auth and address from the last getUploadVideoAuth response; onUploadStarted hands both to
     * the VOD client and onUploadTokenExpired resumes with the auth, so they must be set before
     * start is called.
     */
    private String uploadAddress;
    // 当前需要上传的序号
    private int videoUploadIndex = 0;
    /**
     * Draft-box id from the intent, -1 when the extra is missing; it keys the detail load and both
     * the save and publish requests.
     */
    private long draftBoxId;
    /**
     * Queue of videos to send to VOD during one submission, indexed by videoUploadIndex and
     * rebuilt on every validateAndSubmit call.
     */
    private List<UploadBean> pendingVideoUploads = new ArrayList<>();
    /**
     * Records which selector last launched an activity, so onActivityResult can route picker and
     * crop results back to it.
     */
    private boolean bigPictureSelecting = false;
    /**
     * 0 means not chosen and blocks publishing; 1, 2 and 3 pick the label shown by
     * updateSendTypeText, and with 1 that label is postFee.
     */
    private int sendType = 0;
    private float postFee = 0;
    /**
     * Categories and categoryNames are parallel lists in the same order, both filled when
     * loadCategories returns; they stay null until then.
     */
    private List<CategoriesProduct> categories;
    private List<String> categoryNames;
    /**
     * 0 means none chosen: publishing is refused and the field is left out of ProductsInfo.
     */
    private int categoryId;// 发布商品的种类
    /**
     * Replaced by a new dialog on each showProgressDialog call; dismissProgressDialog closes
     * whichever one is current.
     */
    private Dialog progressDialog;

    private static final int REQUEST_CODE_ADDRESS = 54;
    /**
     * Selected location, or null when none was chosen or the user picked not to show one;
     * converted back with POIUtils when submitting.
     */
    private POIAddress.POI poi;

    /**
     * Shipping address whose id is sent with the product; filled from the draft, the
     * default-address request or the address picker.
     */
    private ProductAddress sendAddress;
    private static final int REQUEST_CODE_PRODUCT_ADDRESS = 35;


    /**
     * Draft as returned by the server; its id is copied into the submitted ProductsInfo.
     */
    private ProductsInfo draftProductInfo;

    /**
     * True on the save-draft path: validation is skipped, the update endpoint is called instead of
     * publish, and the success toast differs.
     */
    private boolean saveDraftOnly = false;


    /**
     * Built during construction with no explicit looper, so it runs on the thread that created the
     * activity, the main thread; the last VOD success posts here so publishProduct runs on that
     * thread.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The message's content is not read; any message triggers a publish with the mixed
            // list, whose video beans now carry their VOD video ids.
            List<PictureProduct> mixturePictureProducts = UploadBeanUtil.toPictureProducts(mixturePictureList);
            publishProduct(mixturePictureProducts);
            return false;
        }
    });


    /**
     * initImageSelectors must run before loadDraftDetail, because the draft response adds beans to
     * the lists and adapters it creates; the draft and category requests run concurrently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishCommodityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initImageSelectors();
        // 先读取草稿

        draftBoxId = getIntent().getLongExtra(EXTRA_DRAFT_BOX_ID, -1);
        setTitleText("发布商品");
        loadDraftDetail();
        initClickListeners();

        // The VOD client must exist before any submission, since validateAndSubmit may start
        // uploads through it.
        initVodUploader();


        loadCategories();
        // This right toolbar text is the entry point for onRightClick.
        getRightTextView().setText("出售须知");

    }
    /**
     * Starts this screen for one draft; the id goes into the extra that onCreate reads.
     */
    public static void launch(Context context,long draftBoxId){
        Intent intent=new Intent(context,PublishDraftBoxActivity.class);
        intent.putExtra(EXTRA_DRAFT_BOX_ID,draftBoxId);
        context.startActivity(intent);
    }

    /**
     * 展示草稿详情
     */
    private void fillFormFromDraft() {
        // Runs on the draft response; null numeric fields are shown as zero instead of being left
        // blank.
        binding.publishCommodityBrand.setText(draftProductInfo.getBrand());
        binding.publishCommodityDetail.setText(draftProductInfo.getDetail());
        binding.publishCommodityPrice.setText(String.valueOf(draftProductInfo.getPrice() == null ? 0 : draftProductInfo.getPrice()));
        binding.publishCommodityCoinDiscount.setText(String.valueOf(draftProductInfo.getCoinDiscount() == null ? 0 : draftProductInfo.getCoinDiscount()));
        // 恢复送货方式
        sendType = draftProductInfo.getSendType();
        // A missing post fee becomes 0, which also keeps it out of the next submission, because
        // publishProduct only sends a non-zero fee.
        postFee = draftProductInfo.getPostFee() == null ? 0 : draftProductInfo.getPostFee();

        // Same mapping as updateSendTypeText: with sendType 1 and postFee 8 the label reads "8.0";
        // 2 and 3 show fixed labels, and 0 or any other value leaves it blank.
        String sendTypeText = "";
        if (sendType == 1) {
            sendTypeText = String.valueOf(postFee);
        } else if (sendType == 2) {
            sendTypeText = "自提";
        } else if (sendType == 3) {
            sendTypeText = "包邮";
        }
        binding.publishCommoditySendType.setText(sendTypeText);
        binding.publishCommodityInventory.setText(String.valueOf(draftProductInfo.getInventory() == null ? 0 : draftProductInfo.getInventory()));

        // 恢复图片。
        restoreBigPictures(draftProductInfo.getBigPictureList());
        // Both lists were created empty in initImageSelectors; restoring appends, so the draft's
        // media come first and new picks follow them.
        restoreMixturePictures(draftProductInfo.getMixturePictureList());

        // A missing category becomes 0, which publishing rejects until one is picked.
        categoryId = draftProductInfo.getCategoryId() == null ? 0 : draftProductInfo.getCategoryId();

        // 恢复定位
        if (draftProductInfo.getPoi() != null) {
            // The location label joins city name and place name with a middle dot, dropping
            // whichever part is empty, the same format onPoiResult uses.
            poi = POIUtils.toAmapPoi(draftProductInfo.getPoi());
            // 将poi转化为显示
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(poi.getCityname())) {
                sb.append(poi.getCityname());
            }
            if (!TextUtils.isEmpty(poi.getName())) {
                if (sb.length() > 0) {
                    sb.append("·");
                }
                sb.append(poi.getName());
            }
            binding.tvCommodityLocation.setText(sb);
        }

        // 商品发货地点
        if (draftProductInfo.getSendAddress() != null) {
            sendAddress = draftProductInfo.getSendAddress();
            StringBuilder sb = new StringBuilder();
            // Address parts are concatenated with no separator and empty ones skipped, the same
            // format used by loadDefaultAddress and the picker result.
            sb.append(TextUtils.isEmpty(sendAddress.getProvince()) ? "" : sendAddress.getProvince())
                    .append(TextUtils.isEmpty(sendAddress.getCity()) ? "" : sendAddress.getCity())
                    .append(TextUtils.isEmpty(sendAddress.getDistrict()) ? "" : sendAddress.getDistrict())
                    .append(TextUtils.isEmpty(sendAddress.getStreet()) ? "" : sendAddress.getStreet())
                    .append(TextUtils.isEmpty(sendAddress.getDetail()) ? "" : sendAddress.getDetail());
            binding.publishCommoditySendAddress.setText(sb.toString());
        } else {
            // Without a saved shipping address, the user's default address is fetched instead.
            loadDefaultAddress();
        }

        // 恢复商品类型
        new Handler().postDelayed(() -> refreshCategoryText(), 1000);

    }

    /**
     * Called one second after the form is filled, because the category list loads in parallel; if
     * it still has not arrived, the category text stays empty, and an id not in the list sets
     * empty text.
     */
    private void refreshCategoryText() {
        if (categories == null) {
            return;
        }
        binding.publishCommodityCategories.setText(getSelectedCategoryName());
    }

    /**
     * Reached from the exit dialog; setting the flag before validateAndSubmit skips its checks and
     * routes the request to the update endpoint.
     */
    private void saveDraft() {
        saveDraftOnly = true;
        // 先上传
        validateAndSubmit();
    }

    /**
     * 基本检查，通过后上传视频并提交。
     */
    private void validateAndSubmit() {
        // Validation runs only for publishing, in this order, and stops at the first failure with
        // a toast; a draft save goes straight to submission with whatever has been filled in.
        String detail = binding.publishCommodityDetail.getText().toString();
        String price = binding.publishCommodityPrice.getText().toString();
        String coinDiscount = binding.publishCommodityCoinDiscount.getText().toString();
        String inventory = binding.publishCommodityInventory.getText().toString();
        String brand = binding.publishCommodityBrand.getText().toString();
        if (!saveDraftOnly) {
            if (TextUtils.isEmpty(detail)) {
                ToastUtils.showToast("主要功能介绍不能为空");
                return;
            }

            if (TextUtils.isEmpty(brand)) {
                ToastUtils.showToast("商品名称不能为空");
                return;
            }

            if (categoryId == 0) {
                ToastUtils.showToast("商品类别不能为空");
                return;
            }

            if (!UploadBeanUtil.allUploadsComplete(bigPictureList) || !UploadBeanUtil.allUploadsComplete(mixturePictureList)) {
                ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
                return;
            }

            if (bigPictureList.size() == 0) {
                ToastUtils.showToastRes(R.string.diary_need_photo);
                return;
            }

            if (TextUtils.isEmpty(price)) {
                ToastUtils.showToast("价格不能为空");
                return;
            }


            if (TextUtils.isEmpty(coinDiscount)) {
                ToastUtils.showToast("鱼币抵扣金额不能为空");
                return;
            }

            // Both fields are parsed as floats and the discount must be strictly lower: price 10
            // with discount 10 is refused, while discount 9.99 passes. The earlier emptiness
            // checks keep parseFloat from receiving an empty string.
            if (Float.parseFloat(coinDiscount) >= Float.parseFloat(price)) {
                ToastUtils.showToast("鱼币抵扣金额不能大于等于商品价格");
                return;
            }

            if (sendType == 0) {
                ToastUtils.showToast("发货方式不能为空");
                return;
            }

            // Inventory must parse to a positive int; 0 shows the same empty-stock message.
            if (TextUtils.isEmpty(inventory) || Integer.parseInt(inventory) <= 0) {
                ToastUtils.showToast("库存不能为空");
                return;
            }

            if (sendAddress == null) {
                ToastUtils.showToast("发货地址不能为空");
                return;
            }
        }

        // The dialog stays up until the submit request answers; both callbacks in publishProduct
        // dismiss it.
        showProgressDialog();

        // 如果有视频
        pendingVideoUploads = mixturePictureList.stream().filter(uploadBean -> uploadBean.getType() == 1 && TextUtils.isEmpty(uploadBean.getResult().getVideoId())).collect(Collectors.toList());
        // Only mixed-list videos whose result has no video id are queued, so draft videos restored
        // with their id are not sent again; the index restarts at 0 on each submission.
        videoUploadIndex = 0;
        if (pendingVideoUploads.size() != 0) {
            uploadNextVideo();
        } else {
            // 否则直接发布
            List<PictureProduct> mixturePictureProducts = UploadBeanUtil.toPictureProducts(mixturePictureList);
            publishProduct(mixturePictureProducts);
        }
    }

    /**
     * 发布商品
     */
    private void publishProduct(List<PictureProduct> mixturePictureProducts) {
        // Reads the form again instead of reusing validateAndSubmit's values, because this may run
        // later, from the VOD callback path.
        String brand = binding.publishCommodityBrand.getText().toString();
        String detail = binding.publishCommodityDetail.getText().toString();
        String price = binding.publishCommodityPrice.getText().toString();
        String coinDiscount = binding.publishCommodityCoinDiscount.getText().toString();
        String inventory = binding.publishCommodityInventory.getText().toString();

        // These checks only show a toast; the request is still built and sent, so a draft can be
        // saved with uploads unfinished.
        if (!UploadBeanUtil.allUploadsComplete(bigPictureList)) {
            ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
        }

        if (!UploadBeanUtil.allUploadsComplete(mixturePictureList)) {
            ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
        }

        ProductsInfo productsInfo = new ProductsInfo();
        // Each optional field is set only when present, so a draft with blank fields leaves those
        // properties unset.
        if (!TextUtils.isEmpty(price)) {
            productsInfo.setPrice(Float.parseFloat(price));
        }
        if (!TextUtils.isEmpty(detail)) {
            productsInfo.setDetail(detail);
        }
        if (categoryId != 0) {
            productsInfo.setCategoryId(categoryId);
        }

        if (!TextUtils.isEmpty(coinDiscount)) {
            productsInfo.setCoinDiscount(Float.parseFloat(coinDiscount));
        }

        // Send type is always sent, including 0 when none was chosen in draft mode.
        productsInfo.setSendType(sendType);


        if (!TextUtils.isEmpty(inventory)) {
            productsInfo.setInventory(Integer.parseInt(inventory));
        }

        if (!TextUtils.isEmpty(brand)) {
            productsInfo.setBrand(brand);
        }

        // A zero fee is treated as no fee and omitted.
        if (postFee != 0) {
            productsInfo.setPostFee(postFee);
        }

        if (sendAddress != null) {
            productsInfo.setAddressId(sendAddress.getId());
        }

        // The big list is converted here, while the caller passes the mixed list already
        // converted, after any video ids were filled in.
        productsInfo.setBigPictureList(UploadBeanUtil.toPictureProducts(bigPictureList));
        productsInfo.setMixturePictureList(mixturePictureProducts);
        // If the detail load failed, draftProductInfo is null and no id is set.
        if (draftProductInfo != null) {
            productsInfo.setId(draftProductInfo.getId());
        }

        // fromAmapPoi receives poi even when it is null, as when the location is hidden.
        // saveDraftOnly then picks the update or the publish endpoint, both keyed by draftBoxId.
        productsInfo.setPoi(POIUtils.fromAmapPoi(poi));

        (saveDraftOnly ? Services.productsService.updateProductDraftBox(draftBoxId, productsInfo)
                : Services.productsService.publishProductDraftBox(draftBoxId, productsInfo))
                .enqueue(new ListenerCallback<Response<ProductsInfo>>() {
                    @Override
                    public void onResponse(Response<ProductsInfo> response) {
                        // Any non-empty msg in the response is treated as a failure: it is shown
                        // and the screen stays open. Otherwise a ProductUpdateEvent is posted on
                        // the EventBus for its subscribers and the activity finishes.
                        dismissProgressDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showMessage(response.getMsg());
                            return;
                        }
                        if (saveDraftOnly) {
                            ToastUtils.showToast("保存成功");
                        } else {
                            ToastUtils.showToast("发布成功,等待审核");
                        }
                        EventBus.getDefault().post(new ProductUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgressDialog();
                        // On a transport error the dialog closes and the form stays filled, so the
                        // user can submit again.
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    /**
     * Shown for both the toolbar back and the system back; one action calls saveDraft, whose
     * successful response finishes the screen, and the other finishes at once without saving.
     */
    private void showExitDialog() {
        DialogUtils.showAlertFragmentWithLeft("当前商品还未发布", "是否保存草稿？点击保存将会把未发布的内容存到草稿箱。", () -> {
                    saveDraft();
                },
                () -> {
                    finish();
                });
    }

    /**
     * A fresh dialog is created for each submission, and its reference is kept for
     * dismissProgressDialog.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提交中");
        progressDialog.show();
    }

    /**
     * The toolbar back is intercepted so that leaving goes through the save-draft prompt.
     */
    @Override
    public void goBack() {
        showExitDialog();
    }

    /**
     * Fills the big-grid title format string with the current count, for example 3 after three
     * beans are added.
     */
    private void updateBigPictureCount(int size) {
        binding.publishCommodityBigImageTitle.setText(String.format(getString(R.string.publish_commodity_big_image), Integer.valueOf(size)));
    }

    /**
     * 上传多个图片
     */
    private void uploadSelectedImages(List<String> uploadStrList, boolean isBigImage) {
        // Each path becomes its own bean and upload task; the listener captures that bean and the
        // grid flag, so state changes from any upload only redraw the grid the bean belongs to.
        for (int i = 0; i < uploadStrList.size(); i++) {
            UploadBean bean = new UploadBean(uploadStrList.get(i));
            // 判断是否gif
            if (FileUtils.isGifFile(uploadStrList.get(i))) {
                // GIFs are marked type 2; plain images keep the bean's default type.
                bean.setType(2);
            }
            bean.setSelected(true);

            // 图片开始上传
            UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<PUploadResult>() {
                @Override
                public void onStateChanged(UploadState state, PUploadResult pUploadResult) {
                    // State and result are stored on the bean that submission later reads; a null
                    // result leaves any earlier result in place.
                    bean.setState(state);
                    if (pUploadResult != null) {
                        bean.setResult(pUploadResult.getUploadResult());
                    }
                    if (isBigImage) {
                        bigPictureAdapter.notifyDataSetChanged();
                    } else {
                        mixturePictureAdapter.notifyDataSetChanged();
                    }
                }

            });
            // The bean is listed at once, before its upload finishes, so the grid shows it in
            // progress and the submit-time checks see it.
            if (isBigImage) {
                bigPictureList.add(bean);
                bigPictureAdapter.notifyDataSetChanged();
                updateBigPictureCount(bigPictureList.size());
            } else {
                mixturePictureList.add(bean);
                mixturePictureAdapter.notifyDataSetChanged();
                updateMixturePictureCount(mixturePictureList.size());
            }
        }
    }

    /**
     * 上传视频
     */
    private void uploadSelectedVideo(String thumbnailPath, String videoPath, boolean isBigImage) {
        // Type 1 marks the bean as a video, so validateAndSubmit sends it to VOD if it has no
        // video id. The video path is kept as the bean's file token.
        UploadBean bean = new UploadBean(thumbnailPath);
        bean.setFileToken(videoPath);
        // 设置类型为视频
        bean.setType(1);
        bean.setSelected(true);

        // 视频开始上传
        UploadBeanUtil.attachUploader(bean, new OnUpLoadStateListener<PUploadResult>() {
            @Override
            public void onStateChanged(UploadState state, PUploadResult pUploadResult) {
                bean.setState(state);
                if (pUploadResult != null) {
                    bean.setResult(pUploadResult.getUploadResult());
                }
                if (isBigImage) {
                    bigPictureAdapter.notifyDataSetChanged();
                } else {
                    mixturePictureAdapter.notifyDataSetChanged();
                }
            }
        });
        // Unlike image picks, adding a video does not update the grid's count title.
        if (isBigImage) {
            bigPictureList.add(bean);
            bigPictureAdapter.notifyDataSetChanged();
        } else {
            mixturePictureList.add(bean);
            mixturePictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns sendType and postFee into the label; with sendType 1 the fee is printed as a float, so
     * a fee of 10 shows as "10.0".
     */
    private void updateSendTypeText() {
        String sendTypeText = "";
        if (sendType == 1) {
            sendTypeText = String.valueOf(postFee);
        } else if (sendType == 2) {
            sendTypeText = "自提";
        } else if (sendType == 3) {
            sendTypeText = "包邮";
        }
        binding.publishCommoditySendType.setText(sendTypeText);
    }


    /**
     * Mixed-grid counterpart of updateBigPictureCount, driven by the mixed list's size.
     */
    private void updateMixturePictureCount(int size) {
        binding.publishCommodityImageTitle.setText(String.format(getString(R.string.publish_commodity_image), Integer.valueOf(size)));
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Linear search by id over the loaded categories; returns an empty string when no category
     * matches. Callers must make sure categories is not null.
     */
    private String getSelectedCategoryName() {
        for (CategoriesProduct categoriesProduct : categories) {
            if (categoriesProduct.getId() == categoryId) {
                return categoriesProduct.getName();
            }
        }
        return "";
    }

    /**
     * 加载默认送货地址
     */
    private void loadDefaultAddress() {
        // A null payload leaves sendAddress null, which blocks publishing; a non-null one is shown
        // in the same concatenated format as the other address paths.
        Services.productsService.getDefaultAddresses(2).enqueue(new ListenerCallback<Response<ProductAddress>>() {
            @Override
            public void onResponse(Response<ProductAddress> response) {
                sendAddress = response.getPayload();
                if (sendAddress != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(TextUtils.isEmpty(sendAddress.getProvince()) ? "" : sendAddress.getProvince())
                            .append(TextUtils.isEmpty(sendAddress.getCity()) ? "" : sendAddress.getCity())
                            .append(TextUtils.isEmpty(sendAddress.getDistrict()) ? "" : sendAddress.getDistrict())
                            .append(TextUtils.isEmpty(sendAddress.getStreet()) ? "" : sendAddress.getStreet())
                            .append(TextUtils.isEmpty(sendAddress.getDetail()) ? "" : sendAddress.getDetail());
                    binding.publishCommoditySendAddress.setText(sb.toString());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Fetches the draft and on success fills the form from it; on error the form stays blank and
     * draftProductInfo stays null.
     */
    private void loadDraftDetail() {
        Services.productsService.getProductDraftBoxDetail(draftBoxId).enqueue(new ListenerCallback<Response<ProductsInfo>>() {
            @Override
            public void onResponse(Response<ProductsInfo> response) {
                draftProductInfo = response.getPayload();
                fillFormFromDraft();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Stores the categories and builds categoryNames from them in the same order, so an index into
     * one list matches the other.
     */
    private void loadCategories() {
        Services.productsService.getProductCategories().enqueue(new ListenerCallback<Response<List<CategoriesProduct>>>() {
            @Override
            public void onResponse(Response<List<CategoriesProduct>> response) {
                categories = response.getPayload();
                categoryNames = categories.stream().map(CategoriesProduct::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Rebuilds one bean per saved item, marked as already uploaded and with no upload task
     * attached, so nothing is uploaded again.
     */
    private void restoreMixturePictures(List<PictureProduct> pictureProducts) {
        if (pictureProducts != null) {
            for (int i=0;i<pictureProducts.size();i++) {
                PictureProduct product=pictureProducts.get(i);
                UploadBean bean = new UploadBean(product.getMediumUrl());
                bean.setState(UploadState.UPLOAD_SUCCESS);
                bean.setSelected(true);

                // Server file types map to bean types: 1 (image) to 0, 2 (GIF) to 2, 3 (video) to
                // 1; any other value leaves the bean's default type.
                UploadResult uploadResult = new UploadResult();

                // 根据文件类型设置类型
                if (product.getFileType() == 1) {
                    // 图片
                    bean.setType(0);
                } else if (product.getFileType() == 2) {
                    // GIF
                    bean.setType(2);
                } else if (product.getFileType() == 3) {
                    // 视频
                    bean.setType(1);
                    // For a video, the play URL becomes the file token and the stored VOD id
                    // becomes the result's video id, which keeps it out of the upload queue at
                    // submit; a video without videoInfo gets no id.
                    VideoInfo videoInfo = product.getVideoInfo();
                    if (videoInfo != null) {
                        bean.setFileToken(videoInfo.getAliPlayUrl());
                        uploadResult.setVideoId(videoInfo.getAliVideoId());
                    }
                }

                uploadResult.setUrl(product.getMediumUrl());
                uploadResult.setFileName(product.getFileName());
                uploadResult.setFileToken(product.getFileId());
                bean.setResult(uploadResult);


                mixturePictureList.add(bean);
                updateMixturePictureCount(mixturePictureList.size());


                mixturePictureAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Same as restoreMixturePictures but for the big grid, without the play URL and video id step,
     * so a restored big-grid video carries no VOD data.
     */
    private void restoreBigPictures(List<PictureProduct> pictureProducts) {
        if (pictureProducts != null) {
            for (int i = 0; i < pictureProducts.size(); i++) {
                PictureProduct product = pictureProducts.get(i);
                UploadBean bean = new UploadBean(product.getMediumUrl());
                bean.setState(UploadState.UPLOAD_SUCCESS);
                bean.setSelected(true);


                // 根据文件类型设置类型
                if (product.getFileType() == 1) {
                    // 图片
                    bean.setType(0);
                } else if (product.getFileType() == 2) {
                    // GIF
                    bean.setType(2);
                } else if (product.getFileType() == 3) {
                    // 视频
                    bean.setType(1);
                }

                UploadResult uploadResult = new UploadResult();
                uploadResult.setUrl(product.getMediumUrl());
                uploadResult.setFileName(product.getFileName());
                uploadResult.setFileToken(product.getFileId());
                bean.setResult(uploadResult);
                bigPictureList.add(bean);
                updateBigPictureCount(bigPictureList.size());
                bigPictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Price and coin-discount inputs get a DecimalInputFilter(2); both are later parsed with
     * Float.parseFloat.
     */
    private void initClickListeners() {
        binding.btnSubmit.setOnClickListener(this::onPublishClick);
        binding.publishCommoditySendType.setOnClickListener(this::onSendTypeClick);
        binding.publishCommodityCategories.setOnClickListener(this::onCategoryClick);
        binding.tvCommodityLocation.setOnClickListener(this::onAddressClick);
        binding.publishCommoditySendAddress.setOnClickListener(this::onProductAddressClick);
        binding.publishCommodityCoinDiscount.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.publishCommodityPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }


    /**
     * Clears the draft flag that an earlier save attempt may have left set, so the full checks and
     * the publish endpoint are used.
     */
    private void onPublishClick(View v) {
        saveDraftOnly=false;
        validateAndSubmit();
    }


    /**
     * The dialog reports the chosen type and fee together; both replace the current values, even
     * when the fee is 0.
     */
    private void onSendTypeClick(View v) {
        SendTypeDialog sendTypeDialog = new SendTypeDialog(this, (sendType1, fee) -> {
            this.sendType = sendType1;
            this.postFee = fee;
            updateSendTypeText();

        });
        sendTypeDialog.show();
    }

    /**
     * Maps the wheel's chosen name back to an id through the parallel lists; the name must come
     * from categoryNames, since indexOf returns -1 for anything else.
     */
    private void selectCategory(String categoryName) {
        if (categories != null) {
            int categoryIndex = categoryNames.indexOf(categoryName);
            categoryId = categories.get(categoryIndex).getId();
            binding.publishCommodityCategories.setText(categoryName);
        }
    }


    /**
     * The wheel opens on the category currently shown, or on the first entry when the text is
     * empty or not a known name.
     */
    private void onCategoryClick(View v) {
        if (categories == null || categories.size() == 0) {
            ToastUtils.showToast("未获取到商品类别");
            return;
        }
        String selectedCategory = binding.publishCommodityCategories.getText().toString();
        int selectedIndex = 0;
        if (categoryNames.contains(selectedCategory)) {
            selectedIndex = categoryNames.indexOf(selectedCategory);
        }


        BottomWheelDialog categoryDialog = new BottomWheelDialog(this, categoryNames, selectedIndex, selectedName -> {
            selectCategory(selectedName);
        });
        categoryDialog.showDialog();
    }


    /**
     * The POI picker answers under REQUEST_CODE_ADDRESS, and onPoiResult handles that answer.
     */
    private void onAddressClick(View v) {
        startActivityForResult(new Intent(this, AddressActivity3.class), REQUEST_CODE_ADDRESS);
    }

    /**
     * The address picker answers under REQUEST_CODE_PRODUCT_ADDRESS with a ProductAddress extra.
     */
    private void onProductAddressClick(View v) {
        ProductAddressActivity.startForResult(this, REQUEST_CODE_PRODUCT_ADDRESS, 2);
    }

    /**
     * One client and one callback serve the whole screen; the callback reads the shared queue,
     * index and auth fields, so uploadNextVideo must set them before each start.
     */
    private void initVodUploader() {
        vodUploadClient = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // 依次上传下一个视频，全部完成后提交
                if (videoUploadIndex != pendingVideoUploads.size() - 1) {
                    // Each success moves on to the next queued video: with 3 queued, the successes
                    // at indexes 0 and 1 start indexes 1 and 2, and the success at index 2 posts
                    // the publish message.
                    videoUploadIndex++;
                    uploadNextVideo();
                } else {
                    uiHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // The id fetched before the upload is cleared so the next submission queues this
                // video again; the queue does not move on.
                pendingVideoUploads.get(videoUploadIndex).getResult().setVideoId(null);
                ToastUtils.showToast("上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Logs the percentage as an int: 512 of 2048 bytes gives 25.
                LogUtil.debug("aaaaaaaaaa", "" + (int) (((double) uploadedSize / (double) totalSize) * 100));
            }

            @Override
            public void onUploadTokenExpired() {
                // Resumes with the auth stored from the last getUploadVideoAuth response.
                vodUploadClient.resumeWithAuth(uploadAuth);
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Set the data of upload auth and address, when uploading start
                vodUploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }
        };
        vodUploadClient.init(callback);
    }

    /**
     * Requests an upload auth for the video at videoUploadIndex, titled with the trimmed product
     * name; the VOD upload starts only when the payload carries an auth.
     */
    private void uploadNextVideo() {
        String title = binding.publishCommodityBrand.getText().toString().trim();
        UploadBean toUploadVideo = pendingVideoUploads.get(videoUploadIndex);

        UploadVideoBody body = new UploadVideoBody(title, title, toUploadVideo.getFileToken());

        Services.productsService.getUploadVideoAuth(body).enqueue(new ListenerCallback<Response<UploadVideoAuth>>() {
            @Override
            public void onResponse(Response<UploadVideoAuth> response) {
                if (response.getPayload() != null && response.getPayload().getUploadAuth() != null) {
                    // Auth and address are stored before start, so onUploadStarted can hand them
                    // to the client for this file.
                    uploadAuth = response.getPayload().getUploadAuth();
                    uploadAddress = response.getPayload().getUploadAddress();

                    // The server's video id is written onto the bean before the upload finishes;
                    // onUploadFailed clears it again.
                    UploadResult uploadResult = toUploadVideo.getResult();
                    if (uploadResult == null) {
                        uploadResult = new UploadResult();
                    }
                    uploadResult.setVideoId(response.getPayload().getVideoId());
                    toUploadVideo.setResult(uploadResult);
                    VodInfo vodInfo = new VodInfo();
                    vodInfo.setTitle(title);
                    vodInfo.setDesc(title);
                    // The bean's file token is the local video path set in uploadSelectedVideo.
                    vodUploadClient.addFile(toUploadVideo.getFileToken(), vodInfo);
                    vodUploadClient.start();
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                ToastUtils.showToast("上传视频失败，请重试");
            }
        });
    }

    /**
     * Only RESULT_OK with a poi extra changes state; a cancel keeps the previous location.
     */
    @SuppressLint("NewApi")
    private void onPoiResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_OK:
                Serializable extra = data.getSerializableExtra("poi");
                if (extra != null) {
                    POIAddress.POI pickedPoi = (POIAddress.POI) extra;
                    // The picker's do-not-show choice clears poi, so no location is sent, and
                    // shows a fixed label.
                    if (pickedPoi.isNotShow()) {
                        poi = null;
                        binding.tvCommodityLocation.setText(R.string.do_not_display_address);
                    } else {
                        poi = pickedPoi;
                        // 将poi转化为显示
                        StringBuilder sb = new StringBuilder();
                        // City Suzhou with name Park shows Suzhou·Park; an empty city shows only
                        // Park.
                        if (!TextUtils.isEmpty(pickedPoi.getCityname())) {
                            sb.append(pickedPoi.getCityname());
                        }
                        if (!TextUtils.isEmpty(pickedPoi.getName())) {
                            if (sb.length() > 0) {
                                sb.append("·");
                            }
                            sb.append(pickedPoi.getName());
                        }
                        binding.tvCommodityLocation.setText(sb);
                    }
                }

                break;
        }
    }

    /**
     * Must run before any bean is added: it creates both lists, both selectors and the adapters
     * built over those lists. Each selector sets bigPictureSelecting before launching, so results
     * come back to it.
     */
    private void initImageSelectors() {
        bigPictureList = new ArrayList<>();
        mixturePictureList = new ArrayList<>();
        updateBigPictureCount(bigPictureList.size());
        updateMixturePictureCount(mixturePictureList.size());

        bigPictureSelector = new SelectPhotoUtils(this, new SelectPhotoUtils.PhotoInter() {
            @Override
            public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
                // Set before launching so onActivityResult knows this grid started the picker.
                bigPictureSelecting = true;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onPhotosSelected(List<String> paths, int callerId) {
                uploadSelectedImages(paths, true);
            }

            @Override
            public void onVideoSelected(String thumbnailPath, String videoPath) {
                uploadSelectedVideo(thumbnailPath, videoPath, true);
            }

            @Override
            public void startCropActivity(Uri uCropSourceUri, Uri uCropDesUri) {

                // Crops to a square with the bottom controls hidden; the crop result comes back
                // through onActivityResult and is routed by bigPictureSelecting.
                UCrop.Options uCropOptions2 = new UCrop.Options();
                uCropOptions2.setHideBottomControls(true);
                UCrop.of(uCropSourceUri, uCropDesUri)
                        .withAspectRatio(1, 1)
                        .withOptions(uCropOptions2).start(PublishDraftBoxActivity.this);
            }

            @Override
            public void hideLoading(int callerId) {

            }
        });
        // 支持多选
        bigPictureSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);


        mixturePictureSelector = new SelectPhotoUtils(this, new SelectPhotoUtils.PhotoInter() {
            @Override
            public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
                bigPictureSelecting = false;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onPhotosSelected(List<String> paths, int callerId) {
                uploadSelectedImages(paths, false);
            }

            @Override
            public void onVideoSelected(String thumbnailPath, String videoPath) {
                uploadSelectedVideo(thumbnailPath, videoPath, false);
            }

            @Override
            public void startCropActivity(Uri uCropSourceUri, Uri uCropDesUri) {

                UCrop.Options uCropOptions2 = new UCrop.Options();
                uCropOptions2.setHideBottomControls(true);
                UCrop.of(uCropSourceUri, uCropDesUri)
                        .withAspectRatio(1, 1)
                        .withOptions(uCropOptions2).start(PublishDraftBoxActivity.this);
            }

            @Override
            public void hideLoading(int callerId) {

            }
        });
        // 支持多选
        mixturePictureSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);


        // If the adapter constructor throws, the stack trace is printed and setAdapter receives
        // null.
        try {
            bigPictureAdapter = new ImageGridAdapter(bigPictureList, binding.publishCommodityBigImage,
                    bigPictureSelector, 9, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.publishCommodityBigImage.setAdapter(bigPictureAdapter);
        binding.publishCommodityBigImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The minimum grid height equals one cell of a three-column row: screen width
                // minus both side paddings and two gaps, divided by 3, so 1080 − 2×32 − 2×8 = 1000
                // gives 333 with integer division. The listener removes itself, so this runs once.
                int width = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.publishCommodityBigImage.getHorizontalSpacing() * 2) / 3;
                binding.publishCommodityBigImage.setMinimumHeight(width);
                binding.publishCommodityBigImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        try {
            mixturePictureAdapter = new ImageGridAdapter(mixturePictureList, binding.publishCommodityImage,
                    mixturePictureSelector, 9, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the mixed grid turns on camera mode.
        mixturePictureAdapter.setCameraMode(true);
        binding.publishCommodityImage.setAdapter(mixturePictureAdapter);
        binding.publishCommodityImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int width = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.publishCommodityImage.getHorizontalSpacing() * 2) / 3;
                binding.publishCommodityImage.setMinimumHeight(width);
                binding.publishCommodityImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        netWorkCallManager = new NetWorkCallManager();
    }


    /**
     * Routes results by request code: POI picks, confirmed product-address picks, and everything
     * else to the selector that last launched, crop results included. A product-address result
     * that is not RESULT_OK falls through to the selector branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADDRESS) {
            onPoiResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_CODE_PRODUCT_ADDRESS && resultCode == RESULT_OK) {
            ProductAddress address = (ProductAddress) data.getSerializableExtra("product_address_result");
            if (address != null) {
                sendAddress = address;
                StringBuilder sb = new StringBuilder();
                sb.append(TextUtils.isEmpty(sendAddress.getProvince()) ? "" : sendAddress.getProvince())
                        .append(TextUtils.isEmpty(sendAddress.getCity()) ? "" : sendAddress.getCity())
                        .append(TextUtils.isEmpty(sendAddress.getDistrict()) ? "" : sendAddress.getDistrict())
                        .append(TextUtils.isEmpty(sendAddress.getStreet()) ? "" : sendAddress.getStreet())
                        .append(TextUtils.isEmpty(sendAddress.getDetail()) ? "" : sendAddress.getDetail());
                binding.publishCommoditySendAddress.setText(sb.toString());
            }
        } else {
            if (bigPictureSelecting) {
                bigPictureSelector.onActivityResult(requestCode, resultCode, data);
            } else {
                mixturePictureSelector.onActivityResult(requestCode, resultCode, data);
            }
        }


        // The superclass sees results from the address and selector branches; the POI branch
        // returns before reaching this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * System back goes to the same save-draft prompt as the toolbar back, and the superclass back
     * handling is not called.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * After the superclass handling, opens the notice page with the argument 3.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        UserProtocolURLActivity.start(this, 3);
    }
}
