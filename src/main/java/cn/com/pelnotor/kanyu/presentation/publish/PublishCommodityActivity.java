/*
 * Runs the form for publishing a new commodity or editing an existing one, and sends it as a
 * listing, an update or a draft. onCreate builds two image grids and loads the category lists. In
 * edit mode it fills the form from the passed ProductsInfo; otherwise it fetches a default send
 * address. Pictures start uploading as soon as they are picked, but videos are only sent to the
 * VOD client when the form is submitted. submit checks the fields (drafts skip the checks) and
 * uploads pending videos one at a time. The VOD success callback advances videoIndex and, after
 * the last video, wakes uploadHandler, which calls publish to build the ProductsInfo and send the
 * request. bigPictures and detailHolders are kept index-aligned, so picture i is paired with
 * description row i.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishCommodityBinding;
import cn.com.pelnotor.kanyu.databinding.ItemImageDetailBinding;
import cn.com.pelnotor.kanyu.events.ProductDetailUpdateEvent;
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
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.ImageDetailViewHolder;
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
import zenvavik.bean.ProductCategories;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;
import zenvavik.bean.VideoInfo;
import zenvavik.bean.amap.POIAddress;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Keeps all form state in fields. The field isDraft is set just before submit and read again when
 * publish sends its request and handles the response, so both steps see the same mode.
 */
public class PublishCommodityActivity extends TitledActivityV2 {
    private static final String TAG = PublishCommodityActivity.class.getSimpleName();
    /**
     * Built from the class's simple name. When onCreate finds a ProductsInfo under this key, it
     * switches the screen into edit mode.
     */
    private static final String EXTRA_PRODUCTS_INFO = TAG + "products_info";//修改商品
    /**
     * onActivityResult tests ADDRESS_REQUEST_CODE first, then this code with RESULT_OK. Every
     * other result goes to whichever image picker launched the last activity.
     */
    private static final int PRODUCT_ADDRESS_REQUEST_CODE = 0x23;
    private static final int ADDRESS_REQUEST_CODE = 0x36;

    /**
     * Parallel to identifyCategories: the name at index i belongs to the category at index i. Both
     * lists are replaced together when loadIdentifyCategories gets its response.
     */
    private List<String> identifyCategoryNames = new ArrayList<>();
    /**
     * One holder per big picture, in the same order as bigPictures. collectBigPictureList copies
     * holder i's text onto picture i.
     */
    private List<ImageDetailViewHolder> detailHolders = new ArrayList<>();
    private ActivityPublishCommodityBinding binding;
    private List<CategoriesProduct> categories;
    private List<String> categoryNames;
    /**
     * The handler is created during activity construction, so it is bound to that thread's looper.
     * The VOD success callback sends it a message after the last pending video, which brings the
     * final publish step onto that thread. The message's what value is ignored.
     */
    private Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // mixturePictures is read only at this point, so the video ids written by
            // uploadNextVideo are already in the beans.
            List<PictureProduct> uploadResultList = UploadBeanUtil.toPictureProducts(mixturePictures);
            publish(uploadResultList);
            return false;
        }
    });
    private NetWorkCallManager netWorkCallManager;
    /**
     * Zero means no identification type is chosen. submit rejects zero only when categoryId is 11.
     */
    private long identifyTypeId;
    private List<ProductCategories> identifyCategories;
    private String identifyName;
    /**
     * Zero means no category is chosen. submit blocks publishing on zero, and publish leaves the
     * field unset on zero.
     */
    private int categoryId;
    /**
     * Null when no location was picked or the user chose not to show one. publish passes it to
     * POIUtils.fromAmapPoi either way.
     */
    private POIAddress.POI poi;
    /**
     * Sent only when it is non-zero. For example, a send type without a fee leaves the request's
     * post fee unset.
     */
    private float postFee;
    private int sendType;
    /**
     * Created in initImagePickers before any adapter, and shared with the grid adapters. Every add
     * is followed by a notifyDataSetChanged on the matching adapter.
     */
    private ArrayList<UploadBean> bigPictures, mixturePictures;
    /**
     * Rebuilt on every submit. It holds only the videos in mixturePictures that have no server
     * video id yet.
     */
    private List<UploadBean> pendingVideos = new ArrayList<>();
    private SelectPhotoUtils bigPicturePicker, mixturePicker;
    /**
     * Tells onActivityResult which picker launched the current external activity. Each picker's
     * startActivityForResult2 sets it just before launching.
     */
    private boolean isPickingBigPicture = false;
    private Dialog progressDialog;
    private int isEditing = 0;//0:发布，1表示编辑
    private ProductsInfo editingProduct;
    private ImageGridAdapter bigImageAdapter;
    private ImageGridAdapter mixtureImageAdapter;
    private VODUploadClient vodUploadClient;
    private ProductAddress sendAddress;
    private String uploadAuth, uploadAddress;
    /**
     * Index into pendingVideos of the video being uploaded. submit resets it to 0, and
     * onUploadSucceed advances it.
     */
    private int videoIndex = 0;
    /**
     * submit reads it to skip validation. publish reads it to choose the draft endpoint and the
     * success toast.
     */
    private boolean isDraft = false;

    private void onSubmitClick(View v) {
        // Cleared here because a draft save started from the exit dialog may have left it true.
        isDraft = false;
        submit();
    }

    private void onSendTypeClick(View v) {
        // The dialog returns both the type and its fee. setSendType stores them and re-renders the
        // label.
        new SendTypeDialog(this, (sendType, fee) -> setSendType(sendType, fee)).show();
    }

    private void onCategoryClick(View v) {
        // categories is filled by an asynchronous request. Until the response arrives, the wheel
        // has nothing to show.
        if (categories == null || categories.size() == 0) {
            ToastUtils.show("未获取到商品类别");
            return;
        }
        String categoriesName = binding.publishCommodityCategories.getText().toString();
        int categoriesCurrentIndex;
        // Preselects the current label in the wheel. If the label is empty or unknown it falls
        // back to the first entry.
        if (!categoryNames.contains(categoriesName)) {
            categoriesCurrentIndex = 0;
        } else {
            categoriesCurrentIndex = categoryNames.indexOf(categoriesName);
        }
        new BottomWheelDialog(this, categoryNames, categoriesCurrentIndex,
                (BottomWheelDialog.OnSelectedListener) categoryName -> onCategorySelected(categoryName)).showDialog();
    }

    private void openAddressPicker(View v) {
        Intent intent = new Intent(PublishCommodityActivity.this, AddressActivity3.class);
        // The returned location is read by handlePoiResult.
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    private void openProductAddress(View v) {
        // The chosen address comes back in the extra "product_address_result", which
        // onActivityResult reads.
        ProductAddressActivity.startForResult(this, PRODUCT_ADDRESS_REQUEST_CODE, 2);
    }

    private void onIdentifyClick(View v) {
        showIdentifyDialog();
    }

    /**
     * 0 未选择  1 邮费  2 自提  3  包邮
     */
    private void setSendType(int sendType, float fee) {
        // The fee is kept even for types that do not display it. refreshSendTypeText decides what
        // to show.
        this.sendType = sendType;
        this.postFee = fee;
        refreshSendTypeText();
    }


    private void onCategorySelected(String categoryName) {
        if (categories != null) {
            // Maps the chosen name back to its category by position, which relies on categoryNames
            // and categories being index-aligned. If two names were equal, indexOf would always
            // return the first one.
            categoryId = categories.get(categoryNames.indexOf(categoryName)).getId();
            binding.publishCommodityCategories.setText(categoryName);
            // Category 11 is the only one that shows the identification row. Switching to another
            // category hides the row but keeps identifyTypeId; publish then ignores it because it
            // sends the identification only for category 11.
            if (categoryId == 11) {
                binding.identificationTypeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.identificationTypeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 鉴定种类
     */
    private void onIdentifyCategorySelected(String categoryName) {
        if (identifyCategories != null) {
            // Looked up by position, the same way as onCategorySelected. The name is kept so
            // publish can send it together with the id.
            identifyTypeId = identifyCategories.get(identifyCategoryNames.indexOf(categoryName)).getCategoryId();
            identifyName = categoryName;
            binding.publishCommodityIdentification.setText(categoryName);
        }
    }

    private void refreshCategoryText() {
        // Called after a fixed delay in edit mode. If categories has not arrived by then, this
        // returns and the category label stays empty.
        if (categories == null) {
            return;
        }
        // If categoryId matches no loaded category (for example 0), findSelectedCategoryName
        // returns "" and the label is cleared.
        String categoryName = findSelectedCategoryName();
        binding.publishCommodityCategories.setText(categoryName);
    }


    private void saveDraft() {
        // Runs from the exit dialog. With isDraft set, submit skips every field check and publish
        // posts to the draft endpoint.
        isDraft = true;
        submit();
    }

    /**
     * Opens the screen in publish mode, because no product extra is added to the intent.
     */
    public static void start19(Context context) {
        Intent starter = new Intent(context, PublishCommodityActivity.class);
        context.startActivity(starter);
    }

    public static void startForEdit(Context context, ProductsInfo productsInfo) {
        Intent starter = new Intent(context, PublishCommodityActivity.class);
        // onCreate reads this back with getSerializableExtra and casts it to ProductsInfo.
        starter.putExtra(EXTRA_PRODUCTS_INFO, productsInfo);
        context.startActivity(starter);
    }

    /**
     * 加载大图
     *
     * @param bigPictureList
     */
    private void addBigPictures(List<PictureProduct> bigPictureList) {
        // A null list from the server is treated as having no pictures.
        if (bigPictureList == null) {
            return;
        }
        UploadBean uploadBean;
        for (int i = 0; i < bigPictureList.size(); i++) {
            PictureProduct pictureProduct = bigPictureList.get(i);
            uploadBean = new UploadBean(pictureProduct.getMediumUrl());
            // Pictures loaded from the server are marked as already uploaded, so they are not sent
            // again and count as finished when submit checks the uploads.
            uploadBean.setState(UploadState.UPLOAD_SUCCESS);
            uploadBean.setSelected(true);
            // Converts the server file type to the bean type. Server 1 becomes 0, 2 stays 2, and 3
            // becomes 1 (the video type that uploadVideoFile also uses). Any other value leaves
            // the bean's default type.
            if(pictureProduct.getFileType()==1){
                uploadBean.setType(0);
            }else if(pictureProduct.getFileType()==2){
                uploadBean.setType(2);
            }else if(pictureProduct.getFileType()==3){
                uploadBean.setType(1);
            }
            UploadResult uploadResult = new UploadResult();
            uploadResult.setUrl(pictureProduct.getMediumUrl());
            uploadResult.setFileName(pictureProduct.getFileName());
            uploadResult.setFileToken(pictureProduct.getFileId());
            uploadBean.setResult(uploadResult);
            // Adds a description row for each loaded picture, prefilled with its saved text, so
            // detailHolders stays aligned with bigPictures.
            addDetailItem(pictureProduct.getDescription());
            bigPictures.add(uploadBean);
            updateBigImageCount(bigPictures.size());
            bigImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载图片和视频
     *
     * @param mixturePictureList
     */
    private void addMixturePictures(List<PictureProduct> mixturePictureList) {
        // Same type mapping as addBigPictures. Unlike there, the mixture list carries videos with
        // their video info.
        if (mixturePictureList == null) {
            return;
        }
        UploadBean uploadBean;
        for (int i = 0; i < mixturePictureList.size(); i++) {
            PictureProduct pictureProduct = mixturePictureList.get(i);
            uploadBean = new UploadBean(pictureProduct.getMediumUrl());
            uploadBean.setState(UploadState.UPLOAD_SUCCESS);
            uploadBean.setSelected(true);
            UploadResult uploadResult = new UploadResult();
            if (pictureProduct.getFileType() == 1) {
                uploadBean.setType(0);
            } else if (pictureProduct.getFileType() == 2) {
                uploadBean.setType(2);
            } else if (pictureProduct.getFileType() == 3) {
                uploadBean.setType(1);
                VideoInfo videoInfo = pictureProduct.getVideoInfo();
                // Writing the server video id into the result stops submit from treating this
                // video as pending, so an edited listing does not re-upload its existing videos.
                if (videoInfo != null) {
                    uploadBean.setFileToken(videoInfo.getAliPlayUrl());
                    uploadResult.setVideoId(videoInfo.getAliVideoId());
                }
            }
            uploadResult.setUrl(pictureProduct.getMediumUrl());
            uploadResult.setFileName(pictureProduct.getFileName());
            uploadResult.setFileToken(pictureProduct.getFileId());
            uploadBean.setResult(uploadResult);
            mixturePictures.add(uploadBean);
            updateMixtureImageCount(mixturePictures.size());
            mixtureImageAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // All fields are read as raw text. Conversion to numbers happens only in the checks below
        // and in publish.
        String detail = binding.publishCommodityDetail.getText().toString();
        String price = binding.publishCommodityPrice.getText().toString();
        String coinDiscount = binding.publishCommodityCoinDiscount.getText().toString();
        String inventory = binding.publishCommodityInventory.getText().toString();
        String brandName = binding.publishCommodityBrand.getText().toString();
        // Each check shows a toast and returns at the first failure, so the user sees one problem
        // at a time, in this order.
        if (!isDraft) {
            if (TextUtils.isEmpty(detail)) {
                ToastUtils.show("主要功能介绍不能为空");
                return;
            }
            if (TextUtils.isEmpty(brandName)) {
                ToastUtils.show("商品名称不能为空");
                return;
            }
            if (categoryId == 0) {
                ToastUtils.show("商品类别不能为空");
                return;
            }
            // The identification type is required only for category 11, the one category that
            // shows that row.
            if (categoryId == 11 && identifyTypeId == 0) {
                ToastUtils.show("鉴定类别不能为空");
                return;
            }
            if (!UploadBeanUtil.allUploadsComplete(bigPictures) || !UploadBeanUtil.allUploadsComplete(mixturePictures)) {
                ToastUtils.showRes(R.string.all_pictures_no_upload_success);
                return;
            }
            if (bigPictures.size() == 0) {
                ToastUtils.showRes(R.string.diary_need_photo);
                return;
            }
            if (TextUtils.isEmpty(price)) {
                ToastUtils.show("价格不能为空");
                return;
            }
            if (TextUtils.isEmpty(coinDiscount)) {
                ToastUtils.show("鱼币抵扣金额不能为空");
                return;
            }
            // Both values are parsed as floats. For example, a price of 10 with a discount of 10
            // is rejected, while a discount of 9.99 passes.
            if (Float.parseFloat(coinDiscount) >= Float.parseFloat(price)) {
                ToastUtils.show("鱼币抵扣金额不能大于等于商品价格");
                return;
            }
            if (sendType == 0) {
                ToastUtils.show("发货方式不能为空");
                return;
            }
            // A blank inventory, or one that parses to 0 or less, gives the same toast.
            if (TextUtils.isEmpty(inventory) || (Integer.parseInt(inventory)) <= 0) {
                ToastUtils.show("库存不能为空");
                return;
            }
            if (sendAddress == null) {
                ToastUtils.show("发货地址不能为空");
                return;
            }
        }
        // The dialog stays up across the whole video chain. Only the callbacks of publish's
        // request dismiss it.
        showSubmitProgress();
        // Selects videos (type 1) that have no server video id yet. These are new picks and any
        // video whose earlier upload failed.
        pendingVideos = this.mixturePictures.stream().filter(item -> item.getType() == 1 && TextUtils.isEmpty(item.getResult().getVideoId()) ).collect(Collectors.toList());
        videoIndex = 0;
        // With pending videos, publish is reached later through the VOD callbacks and
        // uploadHandler. Without any, it runs directly with the mixture list as it stands.
        if (pendingVideos.size() != 0) {
            uploadNextVideo();

        } else {
            List<PictureProduct> uploadResultList = UploadBeanUtil.toPictureProducts(mixturePictures);
            publish(uploadResultList);
        }


    }

    private void publish(List<PictureProduct> mixturePictureList) {
        String brandName = binding.publishCommodityBrand.getText().toString();
        String detail = binding.publishCommodityDetail.getText().toString();
        String price = binding.publishCommodityPrice.getText().toString();
        String coinDiscount = binding.publishCommodityCoinDiscount.getText().toString();
        String inventory = binding.publishCommodityInventory.getText().toString();

        if (!UploadBeanUtil.allUploadsComplete(bigPictures)) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
        }
        if (!UploadBeanUtil.allUploadsComplete(mixturePictures)) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
        }
        // Only non-blank values are set, so a draft with empty fields leaves those properties at
        // their defaults instead of failing to parse.
        ProductsInfo productsInfo = new ProductsInfo();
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
        // sendType is always sent, including 0 for a draft with no send type chosen.
        productsInfo.setSendType(sendType);
        if (!TextUtils.isEmpty(inventory)) {
            productsInfo.setInventory(Integer.parseInt(inventory));
        }
        if (!TextUtils.isEmpty(brandName)) {
            productsInfo.setBrand(brandName);
        }
        if (postFee != 0) {
            productsInfo.setPostFee(postFee);
        }
        if (sendAddress != null) {
            productsInfo.setAddressId(sendAddress.getId());
        }
        // Builds the big picture entries with each description row's current text attached.
        List<PictureProduct> bigPictureList = collectBigPictureList();
        productsInfo.setBigPictureList(bigPictureList);
        productsInfo.setMixturePictureList(mixturePictureList);
        productsInfo.setPoi(POIUtils.fromAmapPoi(poi));
        // Identification data is sent only for category 11, even if a value was chosen under that
        // category earlier.
        if (categoryId == 11) {
            productsInfo.setIdentifyType(identifyTypeId);
            productsInfo.setIdentifyName(identifyName);
        }
        Call<Response<ProductsInfo>> call;
        // A draft always goes to the draft box, even in edit mode. Otherwise, edit mode updates
        // the edited product by its id and publish mode adds a new one.
        if(isDraft){
            call=Services.productsService.addProductDraftBox(productsInfo);
        }else{
            if (isEditing ==0) {
                call = Services.productsService.addProduct(productsInfo);
            } else {
                productsInfo.setId(editingProduct.getId());
                call = Services.productsService.updateProduct(editingProduct.getId(), productsInfo);
            }
        }
        call.enqueue(new ListenerCallback<Response<ProductsInfo>>() {
            @Override
            public void onResponse(Response<ProductsInfo> response) {
                dismissProgress();
                // A non-empty message is treated as a failure. The message is shown and the screen
                // stays open so the user can try again.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showMsg(response.getMsg());
                    return;
                }
                if(isDraft){
                    ToastUtils.show("保存成功");
                }else{
                    ToastUtils.show("发布成功,等待审核");
                }

                // On success, an update event is posted so other screens showing product details
                // can refresh, and then the screen closes.
                EventBus.getDefault().post(new ProductDetailUpdateEvent());
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissProgress();
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Drops one holder and one row view together, so detailHolders and the rows in llDescription
     * stay the same length.
     */
    private void removeLastDetailItem() {
        detailHolders.remove(detailHolders.size() - 1);
        binding.llDescription.removeViewAt(binding.llDescription.getChildCount() - 1);
    }

    /**
     * Must run after initImagePickers, because it adds to the picture lists and notifies their
     * adapters.
     */
    private void fillFromProduct() {

        binding.publishCommodityBrand.setText(editingProduct.getBrand());
        binding.publishCommodityDetail.setText(editingProduct.getDetail());
        // Prices are rendered from a float. For example, 12f shows as "12.0" and 12.5f as "12.5".
        binding.publishCommodityPrice.setText(String.valueOf(editingProduct.getPrice()));
        binding.publishCommodityCoinDiscount.setText(String.valueOf(editingProduct.getCoinDiscount()));
        sendType = editingProduct.getSendType();
        // A missing post fee becomes 0, which publish later leaves out of the request.
        postFee = editingProduct.getPostFee() == null ?0:editingProduct.getPostFee();
        String sendDesc = "";
        // Same mapping as refreshSendTypeText: type 1 shows the fee, types 2 and 3 show fixed
        // labels, and any other value shows nothing.
        if (sendType == 1) {
            sendDesc = String.valueOf(postFee);
        } else if (sendType == 2) {
            sendDesc = "自提";
        } else if (sendType == 3) {
            sendDesc = "包邮";
        }
        binding.publishCommoditySendType.setText(sendDesc);
        binding.publishCommodityInventory.setText(String.valueOf(editingProduct.getInventory()));
        addBigPictures(editingProduct.getBigPictureList());
        addMixturePictures(editingProduct.getMixturePictureList());

        // Only the id is stored here. The category label is filled by the delayed
        // refreshCategoryText at the end of this method, once categories has loaded.
        categoryId = editingProduct.getCategoryId();
        if (categoryId == 11) {
            identifyTypeId = editingProduct.getIdentifyType();
            identifyName = editingProduct.getIdentifyName();
            binding.identificationTypeLayout.setVisibility(View.VISIBLE);
            binding.publishCommodityIdentification.setText(identifyName);
        } else {
            binding.identificationTypeLayout.setVisibility(View.GONE);
        }
        // The location label is built as "city·name" when both parts are present. With only one
        // part, that part is shown without the separator.
        if (editingProduct.getPoi() != null && !TextUtils.isEmpty(editingProduct.getPoi().getName())) {
            poi = POIUtils.toAmapPoi(editingProduct.getPoi());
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
        if (editingProduct.getSendAddress() != null) {
            sendAddress = editingProduct.getSendAddress();
            StringBuilder sb = new StringBuilder();
            // The address parts are concatenated without separators, and blank parts are skipped.
            sb.append(TextUtils.isEmpty(sendAddress.getProvince()) ? "" : sendAddress.getProvince())
                    .append(TextUtils.isEmpty(sendAddress.getCity()) ? "" : sendAddress.getCity())
                    .append(TextUtils.isEmpty(sendAddress.getDistrict()) ? "" : sendAddress.getDistrict())
                    .append(TextUtils.isEmpty(sendAddress.getStreet()) ? "" : sendAddress.getStreet())
                    .append(TextUtils.isEmpty(sendAddress.getDetail()) ? "" : sendAddress.getDetail());
            binding.publishCommoditySendAddress.setText(sb.toString());
        } else {
            // A product saved without a send address gets the account's default address, as in
            // publish mode.
            loadDefaultAddress();
        }
        // refreshCategoryText needs categories from loadProductCategories, which is still in
        // flight. The one-second delay gives that request time to finish; if it has not, the label
        // stays empty.
        new Handler().postDelayed(() -> refreshCategoryText(), 1000);
    }

    private void confirmExit() {
        // The dialog's confirm action saves a draft through the normal submit path, and its other
        // action closes the screen without saving.
        DialogUtils.showAlertFragmentWithLeft("当前商品还未发布", "是否保存草稿？点击保存将会把未发布的内容存到草稿箱。", this::saveDraft, this::finish);
    }

    private void showSubmitProgress() {
        // A new dialog is created on each submit. dismissProgress closes only the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提交中");
        progressDialog.show();
    }

    private void updateBigImageCount(int size) {
        // The title's format string receives the current number of big pictures.
        binding.publishCommodityBigImageTitle.setText(String.format(getString(R.string.publish_commodity_big_image), size));
    }

    private List<PictureProduct> collectBigPictureList() {
        // The entries come from bigPictures, and entry i gets the text of description row i.
        List<PictureProduct> bigPictureList = UploadBeanUtil.toPictureProducts(bigPictures);
        for (int i = 0; i < bigPictureList.size(); i++) {
            // Entries beyond the last holder keep whatever description toPictureProducts gave
            // them. For example, with 3 pictures and 2 holders, the third entry is not touched.
            if (detailHolders.size() > i && detailHolders.get(i) != null) {
                String text = detailHolders.get(i).getText();
                PictureProduct pictureProduct = bigPictureList.get(i);
                if (pictureProduct != null) {
                    pictureProduct.setDescription(text);
                }
            }

        }
        return bigPictureList;
    }

    /**
     * Each path becomes its own bean and upload task. isBigImageSelected chooses which list,
     * adapter and counter the bean goes to.
     */
    private void uploadImages(List<String> images, boolean isBigImageSelected) {
        for (int i = 0; i < images.size(); i++) {
            UploadBean bean = new UploadBean(images.get(i));
            // GIF files get type 2. Every other image keeps the bean's default type.
            if (FileUtils.isGifFile(images.get(i))) {
                bean.setType(2);
            }
            bean.setSelected(true);
            UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<PUploadResult>() {

                @Override
                public void onStateChanged(UploadState uploadState, PUploadResult data) {
                    // Each state change stores the new state and, when one is supplied, the upload
                    // result. It then redraws the grid that owns the bean.
                    bean.setState(uploadState);
                    if (data != null) {
                        bean.setResult(data.getUploadResult());
                    }
                    if (isBigImageSelected) {
                        bigImageAdapter.notifyDataSetChanged();
                    } else {
                        mixtureImageAdapter.notifyDataSetChanged();
                    }
                }
            });
            if (isBigImageSelected) {
                // A description row is added before the bean so the row and the picture share the
                // same index.
                addEmptyDetailItem();
                bigPictures.add(bean);
                bigImageAdapter.notifyDataSetChanged();
                updateBigImageCount(bigPictures.size());
            } else {
                mixturePictures.add(bean);
                mixtureImageAdapter.notifyDataSetChanged();
                updateMixtureImageCount(mixturePictures.size());
            }
        }
    }

    private void updateMixtureImageCount(int size) {
        binding.publishCommodityImageTitle.setText(String.format(getString(R.string.publish_commodity_image), size));
    }

    /**
     * Only registers the video for display. The actual transfer to the VOD service happens in
     * uploadNextVideo when the form is submitted.
     */
    private void uploadVideoFile(String thumbnailPath, String videoPath, boolean isBigImageSelected) {
        UploadBean bean = new UploadBean(thumbnailPath);
        // The video path is stored as the file token. uploadNextVideo() later reads the token
        // for both the auth request and the VOD file.
        bean.setFileToken(videoPath);
        bean.setType(1);//设置上传文件类型
        bean.setSelected(true);
        // Same state handling as the image listener: each change stores the state and result and
        // then redraws the owning grid.
        UploadBeanUtil.attachUploader(bean, new OnUpLoadStateListener<PUploadResult>() {
            @Override
            public void onStateChanged(UploadState uploadState, PUploadResult data) {
                bean.setState(uploadState);
                if (data != null) {
                    bean.setResult(data.getUploadResult());
                }
                if (isBigImageSelected) {
                    bigImageAdapter.notifyDataSetChanged();
                } else {
                    mixtureImageAdapter.notifyDataSetChanged();
                }
            }


        });
        if (isBigImageSelected) {
            bigPictures.add(bean);
            bigImageAdapter.notifyDataSetChanged();
        } else {
            mixturePictures.add(bean);
            mixtureImageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Type 1 shows the fee as a float string, for example 8f becomes "8.0". Types 2 and 3 show
     * fixed labels, and 0 or any other value clears the label.
     */
    private void refreshSendTypeText() {
        String sendDesc = "";
        if (sendType == 1) {
            sendDesc = String.valueOf(postFee);
        } else if (sendType == 2) {
            sendDesc = "自提";
        } else if (sendType == 3) {
            sendDesc = "包邮";
        }
        binding.publishCommoditySendType.setText(sendDesc);
    }


    private void addEmptyDetailItem() {
        addDetailItem(null);
    }

    private void addDetailItem(String content) {
        // The row is inflated against llDescription for its layout parameters but not attached, so
        // the explicit addView below adds it exactly once.
        ImageDetailViewHolder imageDetailViewHolder = new ImageDetailViewHolder((ItemImageDetailBinding) inflateBinding(binding.llDescription, R.layout.item_image_detail));
        // Null or empty content leaves the row blank, which is how new picks get an empty
        // description.
        if (!TextUtils.isEmpty(content)) {
            imageDetailViewHolder.setText(content);
        }
        binding.llDescription.addView(imageDetailViewHolder.getBinding().getRoot());
        // The holder is appended in the same order as its view, keeping detailHolders, the child
        // views and bigPictures aligned.
        detailHolders.add(imageDetailViewHolder);
    }


    private void dismissProgress() {
        // Safe to call before any dialog exists or after it has closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void loadIdentifyCategories() {
        Services.questionService.getProductIdentifyCategories(true).enqueue(new ListenerCallback<Response<List<ProductCategories>>>() {
            @Override
            public void onResponse(Response<List<ProductCategories>> productCategoriesResponse) {
                List<ProductCategories> payload = productCategoriesResponse.getPayload();
                identifyCategories = payload;
                // Names are mapped in the payload's order, so positions match identifyCategories.
                identifyCategoryNames = payload.stream().map(ProductCategories::getCategoryName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }


    private String findSelectedCategoryName() {
        // Linear scan by id. Returns "" when no loaded category has the current categoryId.
        for (CategoriesProduct category : categories) {
            if (category.getId() == categoryId) {
                return category.getName();
            }
        }
        return "";
    }

    private void loadDefaultAddress() {
        Services.productsService.getDefaultAddresses(2).enqueue(new ListenerCallback<Response<ProductAddress>>() {
            @Override
            public void onResponse(Response<ProductAddress> response) {
                // Overwrites sendAddress with the payload. When the payload is null the field
                // becomes null and the label keeps its previous text.
                sendAddress = response.getPayload();
                if (sendAddress != null) {
                    StringBuilder sb = new StringBuilder();
                    // The address is built the same way as in fillFromProduct and
                    // onActivityResult: the parts are joined with no separator and blank parts are
                    // skipped.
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

    private void loadProductCategories() {
        Call<Response<List<CategoriesProduct>>> call = Services.productsService.getProductCategoriesExpert();
        call.enqueue(new ListenerCallback<Response<List<CategoriesProduct>>>() {
            @Override
            public void onResponse(Response<List<CategoriesProduct>> productCategoriesResponse) {
                categories = productCategoriesResponse.getPayload();
                // categoryNames is rebuilt in payload order, so index i names categories.get(i).
                // Both category pickers rely on this alignment.
                categoryNames = categories.stream().map(CategoriesProduct::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Uploads only pendingVideos at videoIndex. The VOD success callback calls this again for the
     * next index, so videos go up strictly one after another.
     */
    private void uploadNextVideo() {
        // The trimmed product name is used as both the title and the description, in the auth
        // request and in the VOD file info.
        String title = binding.publishCommodityBrand.getText().toString().trim();
        UploadBean uploadBean = pendingVideos.get(videoIndex);
        // The auth request carries the bean's file token. For a newly picked video, that token is
        // the local video path.
        Call<Response<UploadVideoAuth>> uploadVideoAuth = Services.productsService.getUploadVideoAuth(new UploadVideoBody(title, title, uploadBean.getFileToken()));
        uploadVideoAuth.enqueue(new ListenerCallback<Response<UploadVideoAuth>>() {
            @Override
            public void onResponse(Response<UploadVideoAuth> response) {
                if (response.getPayload() == null || response.getPayload().getUploadAuth() == null)
                    return;
                // Stored in fields because the VOD client asks for them later, in onUploadStarted
                // and onUploadTokenExpired, after this callback has returned.
                uploadAuth = response.getPayload().getUploadAuth();
                uploadAddress = response.getPayload().getUploadAddress();
                UploadResult uploadResult = uploadBean.getResult();
                if (uploadResult == null) {
                    uploadResult = new UploadResult();
                }
                // The server's video id is recorded before the transfer starts. onUploadFailed
                // clears it again so a later submit retries the video.
                uploadResult.setVideoId(response.getPayload().getVideoId());
                uploadBean.setResult(uploadResult);
                VodInfo vodInfo = new VodInfo();
                vodInfo.setTitle(title);
                vodInfo.setDesc(title);
                // The same file token is passed to the client as the file to upload.
                vodUploadClient.addFile(uploadBean.getFileToken(), vodInfo);
                vodUploadClient.start();

            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                ToastUtils.show("上传视频失败，请重试");
            }
        });
    }

    @SuppressLint("NewApi")
    private void handlePoiResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not used here, because onActivityResult only routes the address request
        // code to this method.
        if (resultCode != RESULT_OK) {
            return;
        }
        Serializable serializable = intent.getSerializableExtra("poi");
        if (serializable == null) {
            return;
        }
        POIAddress.POI poi = (POIAddress.POI) serializable;
        // "Do not show" clears poi, so publish sends no location, and puts a fixed label in place
        // of the address.
        if (poi.isNotShow()) {
            this.poi = null;
            binding.tvCommodityLocation.setText(R.string.do_not_display_address);
        } else {
            this.poi = poi;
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

    }

    /**
     * Must run before anything adds pictures. It creates both lists, then the pickers and the
     * adapters built on those lists.
     */
    private void initImagePickers() {
        bigPictures = new ArrayList<>();
        mixturePictures = new ArrayList<>();

        updateBigImageCount(bigPictures.size());
        updateMixtureImageCount(mixturePictures.size());
        bigPicturePicker = new SelectPhotoUtils(this, new SelectPhotoUtils.PhotoInter() {
            @Override
            public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
                // The flag is set before launching so onActivityResult can route the result back
                // to this picker.
                isPickingBigPicture = true;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onPhotosSelected(List<String> paths, int callerId) {
                uploadImages(paths, true);
            }

            @Override
            public void onVideoSelected(String thumbnailPath, String videoPath) {
                uploadVideoFile(thumbnailPath, videoPath, true);

            }

            @Override
            public void hideLoading(int callerId) {
                isPickingBigPicture = true;
            }

            @Override
            public void startCropActivity(Uri originalUri, Uri destinationUri) {
                // Crops to a square and hides UCrop's bottom controls. The mixture picker uses the
                // same crop settings.
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                UCrop.of(originalUri, destinationUri)
                        .withAspectRatio(1, 1)
                        .withOptions(options)
                        .start(PublishCommodityActivity.this);
            }
        });
        bigPicturePicker.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        // Mirrors the big picture picker. Its callbacks feed mixturePictures and clear
        // isPickingBigPicture instead of setting it.
        mixturePicker = new SelectPhotoUtils(this, new SelectPhotoUtils.PhotoInter() {
            @Override
            public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
                isPickingBigPicture = false;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onPhotosSelected(List<String> paths, int callerId) {
                uploadImages(paths, false);
            }

            @Override
            public void onVideoSelected(String thumbnailPath, String videoPath) {
                uploadVideoFile(thumbnailPath, videoPath, false);
            }


            @Override
            public void hideLoading(int callerId) {
                isPickingBigPicture = false;
            }


            @Override
            public void startCropActivity(Uri originalUri, Uri destinationUri) {
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                UCrop.of(originalUri, destinationUri)
                        .withAspectRatio(1, 1)
                        .withOptions(options)
                        .start(PublishCommodityActivity.this);
            }
        });
        mixturePicker.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        try {
            bigImageAdapter = new ImageGridAdapter(bigPictures, binding.publishCommodityBigImage, bigPicturePicker, 9, false);
            bigImageAdapter.setCallbackOnCancel(true);
            bigImageAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    // Every removal from the big grid drops one description row, which keeps the
                    // number of rows equal to the number of pictures.
                    removeLastDetailItem();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.publishCommodityBigImage.setAdapter(bigImageAdapter);
        binding.publishCommodityBigImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sets the grid's minimum height to one item width, for three columns with two
                // gaps. For example, a 1080px screen with 48px padding on each side and 12px
                // spacing gives (1080 - 96 - 24) / 3 = 320px.
                int itemWidth = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.publishCommodityBigImage.getHorizontalSpacing() * 2) / 3;
                binding.publishCommodityBigImage.setMinimumHeight(itemWidth);
                // Unregistered after the first layout pass, so the measurement runs only once.
                binding.publishCommodityBigImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        try {
            mixtureImageAdapter = new ImageGridAdapter(mixturePictures, binding.publishCommodityImage, mixturePicker, 9, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mixtureImageAdapter.setCameraMode(true);
        binding.publishCommodityImage.setAdapter(mixtureImageAdapter);
        binding.publishCommodityImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same three-column sizing as the big picture grid.
                int itemWidth = (ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.publishCommodityImage.getHorizontalSpacing() * 2) / 3;
                binding.publishCommodityImage.setMinimumHeight(itemWidth);
                binding.publishCommodityImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        netWorkCallManager = new NetWorkCallManager();
    }

    private void bindListeners() {
        binding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));
        binding.publishCommoditySendType.setOnClickListener(v -> onSendTypeClick(v));
        binding.publishCommodityCategories.setOnClickListener(v -> onCategoryClick(v));
        binding.tvCommodityLocation.setOnClickListener(v -> openAddressPicker(v));
        binding.publishCommoditySendAddress.setOnClickListener(v -> openProductAddress(v));
        binding.publishCommodityIdentification.setOnClickListener(v -> onIdentifyClick(v));
        // Price and coin discount are limited by DecimalInputFilter configured with 2 decimal
        // places.
        binding.publishCommodityCoinDiscount.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.publishCommodityPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }

    private void initVodUpload() {
        // The client is created once per activity and reused for every video of every submit.
        vodUploadClient = new VODUploadClientImpl(getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Moves to the next pending video, or after the last one hands off to
                // uploadHandler. For example, with 2 pending videos: index 0 succeeds and 0 != 1,
                // so index 1 uploads; it succeeds and 1 == 1, so the handler is notified.
                if (videoIndex != pendingVideos.size() - 1) {
                    videoIndex++;
                    uploadNextVideo();
                } else {
                    uploadHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Clearing the video id puts this video back into pendingVideos the next time
                // submit runs.
                pendingVideos.get(videoIndex).getResult().setVideoId(null);
                ToastUtils.show("上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Logs the percentage as an integer. For example, 512 of 2048 bytes logs 25.
                LogUtil.debug("aaaaaaaaaa", Double.valueOf(uploadedSize / (double) totalSize * (double) 100).intValue() + "");
            }

            @Override
            public void onUploadTokenExpired() {
                // Resumes with the auth from the last uploadNextVideo response.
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
                // Supplies the auth and address fetched by uploadNextVideo to the file that is
                // starting.
                vodUploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);


            }
        };

        vodUploadClient.init(callback);

    }

    void showIdentifyDialog() {
        // identifyCategoryNames starts as an empty list and is filled asynchronously, so this
        // blocks the wheel until the names have loaded.
        if (identifyCategoryNames == null || identifyCategoryNames.size() == 0) {
            ToastUtils.show("未获取到物种类别");
            return;
        }
        String categoriesName = binding.publishCommodityIdentification.getText().toString();
        int currentIndex;
        // Preselects the current identification label, or the first entry when the label is empty
        // or unknown.
        if (!identifyCategoryNames.contains(categoriesName)) {
            currentIndex = 0;
        } else {
            currentIndex = identifyCategoryNames.indexOf(categoriesName);
        }
        new BottomWheelDialog(PublishCommodityActivity.this, identifyCategoryNames, currentIndex,
                (BottomWheelDialog.OnSelectedListener) categoryName -> onIdentifyCategorySelected(categoryName)).showDialog();
    }


    /**
     * The binding type is inferred at the call site. Inflation never attaches to parent, so the
     * caller must add the root view itself.
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Location results are handled completely here and return before super is called.
        if (requestCode == ADDRESS_REQUEST_CODE) {
            handlePoiResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == PRODUCT_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            // The chosen address arrives as a Serializable extra. A missing extra leaves the
            // current address unchanged.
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
            // All other results, including crop results, go to the picker named by
            // isPickingBigPicture.
            if (isPickingBigPicture) {
                bigPicturePicker.onActivityResult(requestCode, resultCode, data);
            } else {
                mixturePicker.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The system back button leads to the same save-draft prompt as the title bar's back
        // action.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishCommodityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come first: fillFromProduct and the pickers need the lists and adapters created
        // here.
        initImagePickers();
        // Both category requests are asynchronous. The category pickers show a toast until their
        // data arrives.
        loadProductCategories();
        loadIdentifyCategories();
        editingProduct = (ProductsInfo) getIntent().getSerializableExtra(EXTRA_PRODUCTS_INFO);
        if (editingProduct != null) {
            setTitleText("编辑商品");
            // Any non-zero value makes a non-draft publish update the edited product instead of
            // adding a new one.
            isEditing = 1;
            fillFromProduct();
        } else {
            setTitleText("发布商品");
            loadDefaultAddress();
        }
        bindListeners();
        // Runs after the form is filled. The client is only used once submit starts uploading
        // videos.
        initVodUpload();
        getRightTextView().setText("出售须知");
    }

    @Override
    public void goBack() {
        confirmExit();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right title action, labelled in onCreate, opens the protocol page with argument 3.
        UserProtocolURLActivity.start(this, 3);
    }
}
