/*
 * Lets the user promote the product passed in the starting intent in one or more display modules.
 * Each selected module gets a row where the user picks and uploads a poster image and chooses a
 * period. The server recomputes the price whenever the modules or periods change, and submitting
 * checks the coin balance before the request is sent. The chosen modules come back from
 * PromotionSelectTagActivity through onActivityResult, which rebuilds the rows in refreshRegions.
 * Picked photos arrive in onPhotosSelected through SelectPhotoUtils. A module name maps to its
 * module type as its position in moduleNames plus one.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishPromotionBinding;
import cn.com.pelnotor.kanyu.databinding.ItemPromotionRegionListBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.AddImageView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import zenvavik.bean.PUploadResult;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.PublishPromotion;
import zenvavik.bean.UserCenter;
import zenvavik.service.Services;

/**
 * Implementing PhotoInter makes this activity the receiver of SelectPhotoUtils callbacks: picked
 * paths, crop start, activity launches and loading state.
 */
public class PromotionPublishActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    private ActivityPublishPromotionBinding binding;
    private static final String KEY_PRODUCT_INFO = "productInfo";
    /**
     * Result code for the module selector. openTagSelector passes the literal 2006, which must
     * match this value.
     */
    private static final int REQUEST_SELECT_TAGS = 2006;
    private ProductsInfo product;
    private List<String> selectedModules;
    /**
     * Order matters: index plus one is the module type sent to the server, so "启动页" is 1 and "精选"
     * is 6.
     */
    private List<String> moduleNames = Arrays.asList("启动页", "banner", "鱼迹", "鉴定", "文章", "精选");
    /**
     * The last total returned by calculatePromotion, compared against coins in publish. A failed
     * calculation leaves the earlier value in place.
     */
    private float totalPrice = 0f;
    /**
     * Fetched fresh by fetchCoins on each submit, just before publish runs.
     */
    private float coins;
    private Dialog progressDialog;
    /**
     * Wheel index (0 to 4) chosen for the "启动页" module. It is sent as index plus one.
     */
    private int bannerPeriod;
    /**
     * Wheel index shared by every module except "启动页".
     */
    private int otherPeriod;
    /**
     * Views of the row whose add button was tapped last. onPhotosSelected writes the new picture
     * into these views.
     */
    private AddImageView addImageView;
    private AppCompatImageView pictureView;
    private CardView pictureCard;
    /**
     * Maps a module name to the local path of its picked image. The path also identifies its
     * UploadBean.
     */
    private Map<String, String> pickedImages;
    /**
     * Module that the next picked photo belongs to, set in choosePhoto.
     */
    private String pendingModule;
    private SelectPhotoUtils photoSelector;
    /**
     * One bean per picked image. A bean is matched to its module by comparing getUrl() with the
     * path in pickedImages.
     */
    private ArrayList<UploadBean> uploadBeans;

    /**
     * Builds one row for a module and appends it to the region list. isLast controls whether the
     * shared period picker is shown and whether a divider follows.
     */
    private void addRegionView(String moduleName, boolean isLast) {
        ItemPromotionRegionListBinding rBinding = ItemPromotionRegionListBinding.inflate(LayoutInflater.from(this), null, false);
        String size;
        // 根据不同的模块设置不同的尺寸描述
        switch (moduleName) {
            case "启动页":
                size = "1170*2393";
                break;
            case "鉴定":
                size = "334*444";
                break;
            case "banner":
                size = "690*270";
                break;
            default:
                size = "690*440";
                break;
        }
        // 设置标题文本
        rBinding.itemPromotionTitle.setText(String.format("*选择%s推广需提供尺寸为%s的海报营销图", moduleName, size));
        // 点击添加图片时触发
        rBinding.itemPromotionAddView.setOnClickListener(v -> choosePhoto(rBinding, moduleName, v));
        // 点击上传的图片时触发
        rBinding.itemPromotionUploadView.setOnClickListener(v -> previewImage(moduleName, rBinding, v));
        // 点击图片的“取消”按钮时触发
        rBinding.cancelUploadPhotoIv.setOnClickListener(v -> removePhoto(rBinding, moduleName, v));
        // 设置时间跨度（初始值：7天）
        rBinding.itemPromotionTime.setText(String.format("(%s-%s)", formatDate(1), formatDate(7)));
        // 点击选择推广周期
        rBinding.promotionTimeLayout.setOnClickListener(v -> togglePeriodPicker(rBinding, moduleName, v));
        // 如果 moduleName 等于 "启动页"（moduleNames.get(0) 应该是 "启动页"），则设置 itemPromotionTip 可见；否则，隐藏它。
        rBinding.itemPromotionTip.setVisibility(moduleName.equals(moduleNames.get(0)) ? View.VISIBLE : View.GONE);
        // 点击“提示”时触发，查看注意事项
        rBinding.itemPromotionTip.setOnClickListener(v -> showTip(v));

        // 启动页单独选择推广周期，其余模块共用一个周期，只在最后一项显示
        if (!isLast && !moduleName.equals(moduleNames.get(0))) {
            // Example: for [启动页, banner, 文章], the 启动页 row shows its own period, banner's is
            // hidden, and 文章, the last row, shows the period shared by banner and 文章.
            rBinding.promotionTimeLayout.setVisibility(View.GONE);
        }

        binding.promotionRegionListLayout.addView(rBinding.getRoot());


        // A 15dp grey divider goes between rows but not after the last one.
        if (!isLast) {
            View divider = new View(this);
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(15.0F)));
            divider.setBackgroundColor(Color.parseColor("#F5F6F7"));
            binding.promotionRegionListLayout.addView(divider);
        }
    }

    /**
     * Guarded so a submit that never opened the dialog, or a second dismiss, does nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns today plus day days in yyyy.MM.dd format. Period ranges start at formatDate(1), so
     * they run from tomorrow through today plus N.
     */
    public static String formatDate(int day) {
        LocalDate currentDate = LocalDate.now();
        LocalDate newDate = currentDate.plusDays(day);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        return formatter.format(newDate);
    }

    /**
     * The picker callback only gets paths, so the target row's views and module name are kept in
     * fields. If the user taps another row's add button before picking, the photo goes to that
     * row.
     */
    private void choosePhoto(ItemPromotionRegionListBinding bindingWrapper, String moduleName, View v) {
        addImageView = bindingWrapper.itemPromotionAddView;
        pictureView = bindingWrapper.itemPromotionUploadView;
        pictureCard = bindingWrapper.itemPromotionUploadCardView;
        pendingModule = moduleName;
        photoSelector.showPhotoSourceDialogWithoutVideo();
    }

    /**
     * Returns null when no bean's url equals the module's picked path, including when the module
     * has no picked image.
     */
    private UploadBean findUploadBean(String module) {
        for (UploadBean bean : uploadBeans) {
            String picturePath = pickedImages.get(module);
            if (Objects.equals(bean.getUrl(), picturePath)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The progress dialog closes in both branches. On success publish runs against the balance
     * just fetched; on failure nothing is submitted.
     */
    private void fetchCoins() {
        Services.userService.getUserCoin().enqueue(new ListenerCallback<Response<UserCenter>>() {
            @Override
            public void onResponse(Response<UserCenter> result) {
                dismissProgress();
                coins = result.getPayload().getCoins();
                publish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissProgress();
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void previewImage(String module, ItemPromotionRegionListBinding bindingWrapper, View v) {
        // Opens the full-size viewer for the module's picked path, using the thumbnail's position
        // for the view info.
        ShowPhotoVideoActivity.start26(this, PictureBeanUtil.fromPath(pickedImages.get(module), PhotoUtil.buildViewInfo(bindingWrapper.itemPromotionUploadView)));
    }

    /**
     * Brings back the add button and drops the module's upload bean, so publish counts one fewer
     * image.
     */
    private void removePhoto(ItemPromotionRegionListBinding bindingWrapper, String moduleName, View v) {
        bindingWrapper.itemPromotionAddView.setVisibility(View.VISIBLE);
        bindingWrapper.itemPromotionUploadCardView.setVisibility(View.GONE);
        removeUpload(pickedImages.get(moduleName));
    }

    /**
     * Whether the row is "启动页" decides if the choice updates bannerPeriod or otherPeriod.
     */
    private void togglePeriodPicker(ItemPromotionRegionListBinding bindingWrapper, String moduleName, View v) {
        showPeriodPicker(bindingWrapper.itemPromotionModuleType, bindingWrapper.itemPromotionTime, moduleName.equals(moduleNames.get(0)));
    }

    private void showTip(View v) {
        ShowTipActivity.start(this);
    }

    private void bindClicks() {
        binding.promotionRegionLayout.setOnClickListener(this::openTagSelector);
        binding.promotionBtnLayout.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Does nothing when the intent carried no product. The coin label is shown only for a non-zero
     * discount, and the header image is the medium URL of the first big picture, if there is one.
     */
    private void bindProduct() {
        if (product != null) {
            binding.commodityTopDetail.setText(product.getBrand());
            binding.commodityTopPrice.setText("¥" + product.getPrice());
            if (product.getCoinDiscount() == null || product.getCoinDiscount().floatValue() == 0) {
                binding.commodityTopCoin.setVisibility(View.GONE);
            } else {
                binding.commodityTopCoin.setVisibility(View.VISIBLE);
                binding.commodityTopCoin.setText(String.format("鱼币抵%s元", DecimalFormatUtils.truncateTwoDecimals(product.getCoinDiscount().floatValue())));
            }
            List<PictureProduct> bigPictureList = product.getBigPictureList();
            if(bigPictureList!=null&&bigPictureList.size()>0){
                PictureProduct pictureProduct = bigPictureList.get(0);
                if(pictureProduct!=null){
                    NbzGlide.with(this).load(pictureProduct.getMediumUrl()).clearOnDetach().into(binding.commodityTopIv);
                }
            }

        }
    }

    /**
     * The dialog opens before the balance request. fetchCoins closes it before publish starts its
     * own request.
     */
    private void onSubmitClick(View v) {
        showProgressDialog();
        fetchCoins();
    }

    /**
     * The current selection is passed so the selector can start from it. The result comes back in
     * onActivityResult.
     */
    private void openTagSelector(View v) {
        PromotionSelectTagActivity.start(this, 2006, selectedModules);
    }

    /**
     * The moduleNames parameter is the period label list from showPeriodPicker, and it hides the
     * field of the same name. Example: "3个月" is index 3, so the range becomes tomorrow to today
     * plus 90, 3 is stored, and period 4 is sent.
     */
    private void onPeriodSelected(List moduleNames, TextView periodView, boolean bannerCheck, TextView moduleTypeTV, String moduleName) {
        int option = moduleNames.indexOf(moduleName);
        switch (option) {
            case 0:
                periodView.setText(String.format("(%s-%s)", formatDate(1), formatDate(7)));
                break;
            case 1:
                periodView.setText(String.format("(%s-%s)", formatDate(1), formatDate(15)));
                break;
            case 2:
                periodView.setText(String.format("(%s-%s)", formatDate(1), formatDate(30)));
                break;
            case 3:
                periodView.setText(String.format("(%s-%s)", formatDate(1), formatDate(90)));
                break;
            case 4:
                periodView.setText(String.format("(%s-%s)", formatDate(1), formatDate(180)));
                break;
            default:
                break;
        }

        if (bannerCheck) {
            bannerPeriod = moduleNames.indexOf(moduleName);
        } else {
            otherPeriod = moduleNames.indexOf(moduleName);
        }
        moduleTypeTV.setText(moduleName);
        // Every period change asks the server for a new total.
        updatePrice();
    }

    public static void start(Context context, ProductsInfo item) {
        Intent starter = new Intent(context, PromotionPublishActivity.class);
        starter.putExtra(KEY_PRODUCT_INFO, item);
        context.startActivity(starter);
    }

    /**
     * Removes only the first bean whose url matches, then stops. The break also ends iteration
     * right after the list is modified.
     */
    private void removeUpload(String url) {
        for (UploadBean bean : uploadBeans) {
            if (Objects.equals(bean.getUrl(), url)) {
                uploadBeans.remove(bean);
                break;
            }
        }
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提交中");
        progressDialog.show();
    }

    /**
     * The wheel opens on the row's current label when it is one of the five, and on "1星期"
     * otherwise.
     */
    private void showPeriodPicker(TextView moduleTypeTV, TextView periodView, boolean bannerCheck) {
        List<String> moduleNames = Arrays.asList("1星期", "半个月", "1个月", "3个月", "6个月");

        String currentValue = moduleTypeTV.getText().toString();
        int selectedIndex = 0;
        if (moduleNames.contains(currentValue)) {
            selectedIndex = moduleNames.indexOf(currentValue);
        }
        BottomWheelDialog dialog = new BottomWheelDialog(this, moduleNames, selectedIndex, selectedValue -> onPeriodSelected(moduleNames, periodView, bannerCheck, moduleTypeTV, selectedValue));
        dialog.showDialog();
    }

    /**
     * Builds the same module type and period records that publish sends, without file ids, and
     * asks the server for the total. On success the total is stored and shown; on failure the
     * label shows 0 while totalPrice keeps its previous value.
     */
    private void updatePrice() {
        List<PublishPromotion.PromotionInfos> infos = new ArrayList<>();
        for (String module : selectedModules) {
            PublishPromotion.PromotionInfos record = new PublishPromotion.PromotionInfos();
            record.setModuleType(moduleNames.indexOf(module) + 1);
            int period;
            if (module.equals(moduleNames.get(0))) {
                period = bannerPeriod;
            } else {
                period = otherPeriod;
            }
            record.setPeriod(period + 1);
            infos.add(record);
        }

        PublishPromotion promotion = new PublishPromotion();
        promotion.setProductId(product.getId());
        promotion.setPromotionInfos(infos);
        Services.productsService.calculatePromotion(promotion).enqueue(new ListenerCallback<Response<Float>>() {
            @Override
            public void onResponse(Response<Float> result) {
                totalPrice = result.getPayload().floatValue();
                binding.promotionPriceTv.setText(String.valueOf(result.getPayload()));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.promotionPriceTv.setText(String.valueOf(0));
            }
        });
    }

    private int toPeriodCode(int option) {
        int value;
        switch (option) {
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
            case 4:
                value = 6;
                break;
            case 5:
                value = 10;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful module-selector result rebuilds the rows. Every other result,
        // including the photo picker and crop results, goes to photoSelector.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_TAGS) {
            selectedModules = data.getStringArrayListExtra("promotion_tags_result");
            refreshRegions();
        } else {
            photoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored. The plain request code is enough for photoSelector to recognise its
        // result.
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishPromotionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("推广宝贝");
        product = (ProductsInfo) getIntent().getSerializableExtra(KEY_PRODUCT_INFO);
        pickedImages = new HashMap<>();
        uploadBeans = new ArrayList<>();
        // New screens start with "启动页" and "banner" selected, so rows and a price request exist
        // before the selector is ever opened.
        selectedModules = new ArrayList<>();
        selectedModules.add("启动页");
        selectedModules.add("banner");
        photoSelector = new SelectPhotoUtils(this, this);
        // One image per pick, even though the picker runs in multiple mode.
        photoSelector.setMaxSelectCount(1);
        photoSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        bindProduct();
        bindClicks();
        refreshRegions();
        // The right-hand title button opens the promotion notes through onRightClick.
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("推广说明");
    }

    @Override
    public void startCropActivity(Uri source, Uri destination) {
        // Crops to a 1:1 ratio with the bottom controls hidden, and the result returns through
        // onActivityResult.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(source, destination).withAspectRatio(1,1).withOptions(options).start(PromotionPublishActivity.this);
    }

    @Override
    public void hideLoading(int callerId) {}

    @Override
    public void onRightClick() {
        super.onRightClick();
        PromotionNotesActivity.start(this);
    }

    /**
     * An empty or null selection returns early and leaves the old rows. Otherwise uploads are
     * cleared, both periods go back to index 0 ("1星期"), the rows are rebuilt, the summary text is
     * set and the price is recalculated.
     */
    private void refreshRegions() {
        if (selectedModules == null || selectedModules.size() <= 0) {
            return;
        }
        uploadBeans.clear();
        bannerPeriod = 0;
        otherPeriod = 0;
        binding.promotionRegionListLayout.removeAllViews();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedModules.size(); i++) {
            String module = selectedModules.get(i);
            sb.append(module);
            if (i < selectedModules.size() - 1) {
                sb.append("、");
            }
            // Only the final module gets isLast, which is where the shared period picker is shown.
            addRegionView(module, i == selectedModules.size() - 1);
        }
        binding.promotionRegionTv.setText(sb.toString());
        updatePrice();
    }

    /**
     * Uses the first path only. The fields set in choosePhoto decide which row and module receive
     * it.
     */
    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {

        if (paths == null || paths.size() == 0) {
            return;
        }
        String path = paths.get(0);
        addImageView.setVisibility(View.GONE);
        pictureCard.setVisibility(View.VISIBLE);
        NbzGlide.with(this).load(path).into(pictureView);
        // When the module already had an image, its old bean is removed so each module keeps at
        // most one bean.
        if (!TextUtils.isEmpty(pickedImages.get(pendingModule))) {
            removeUpload(pickedImages.get(pendingModule));
        }
        pickedImages.put(pendingModule, path);
        UploadBean bean = new UploadBean(path);
        bean.setSelected(true);
        // The listener records upload state and result on the bean. publish later checks both
        // through allUploadsComplete and getResult().
        UploadBeanUtil.attachUploader(bean, (OnUpLoadStateListener<PUploadResult>) (state, result) -> {
            bean.setState(state);
            if (result != null) {
                bean.setResult(result.getUploadResult());
            }
        });
        uploadBeans.add(bean);
        bean.getTask().uploadProducts(false, true);
    }

    /**
     * Checks run in order: balance against the total, one bean per selected module, then all
     * uploads finished. The first failure shows a toast and stops.
     */
    public void publish() {
        if (totalPrice > coins) {
            ToastUtils.showToast("您的鱼币不足");
            return;
        }
        if (uploadBeans.size() != selectedModules.size()) {
            ToastUtils.showToast("宣传图片不能为空");
            return;
        }
        if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
            return;
        }

        List<PublishPromotion.PromotionInfos> infos = new ArrayList<>();
        for (String pkging : selectedModules) {
            PublishPromotion.PromotionInfos record = new PublishPromotion.PromotionInfos();
            UploadBean uploadBean = findUploadBean(pkging);
            if (uploadBean != null) {
                // A module without a matching bean gets a record with no file id set.
                record.setFileId(uploadBean.getResult().getFileToken());
            }
            record.setModuleType(moduleNames.indexOf(pkging) + 1);
            int period;
            if (pkging.equals(moduleNames.get(0))) {
                period = bannerPeriod;
            } else {
                period = otherPeriod;
            }
            record.setPeriod(period + 1);
            infos.add(record);
        }

        PublishPromotion promotion = new PublishPromotion();
        promotion.setProductId(product.getId());
        promotion.setPromotionInfos(infos);
        Services.productsService.publishPromotion(promotion).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> result) {
                // On success the screen closes after telling the user the request is awaiting
                // review.
                ToastUtils.showToast("已提交申请，等待审核");
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }
}
