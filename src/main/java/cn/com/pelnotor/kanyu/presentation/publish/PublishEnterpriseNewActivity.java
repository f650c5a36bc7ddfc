/*
 * Screen for creating a new enterprise listing or editing an existing one, with a name, a
 * description, a category, an optional location and three image grids. onCreate reads the optional
 * enterprise and id extras and copies an existing enterprise into the form and image lists. It
 * then builds the grids, wires the clicks and fetches categories asynchronously. Picked photos
 * arrive through SelectPhotoUtils and become UploadBeans whose upload callbacks refresh their
 * grid, while photoRequestType remembers which grid a pending result belongs to. Submitting
 * validates uploads and fields, then updates when the id is above zero and publishes otherwise,
 * returning to the main screen on success.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishNewEnterpriseBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.Categories;
import zenvavik.bean.NewEnterprise;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

public class PublishEnterpriseNewActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    /**
     * Intent extra holding a serialized NewEnterprise whose values prefill the form in edit mode.
     */
    public static final String EXTRA_ENTERPRISE = "enterprise";
    /**
     * Intent extra with the enterprise id; a value above zero switches both the title and the
     * submit request to update mode.
     */
    public static final String EXTRA_ENTERPRISE_ID = "enterprise_id";

    private ActivityPublishNewEnterpriseBinding binding;

    /**
     * Parallel to categoryNames in the same order, so an index found in the names list selects the
     * matching category here.
     */
    private List<Categories> categories = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Required on submit; set either from the enterprise being edited or from the wheel picker.
     */
    private Categories selectedCategory;
    /**
     * Null means no location is sent, either because none was picked or because the user chose not
     * to display one.
     */
    private POIAddress.POI selectedPoi;

    /**
     * Each image list is the very object its adapter wraps, so adding a bean and notifying the
     * adapter is how a grid updates.
     */
    private ArrayList<UploadBean> coverImages;
    private ImageGridAdapter coverAdapter;
    private SelectPhotoUtils coverPhotoUtils;

    private ArrayList<UploadBean> bigImages;
    private ImageGridAdapter bigAdapter;
    private SelectPhotoUtils bigPhotoUtils;

    private ArrayList<UploadBean> mixtureImages;
    private ImageGridAdapter mixtureAdapter;
    private SelectPhotoUtils mixturePhotoUtils;

    // Grid the pending photo request belongs to: 0 cover, 1 large images, otherwise mixed images
    private int photoRequestType;

    private NewEnterprise enterprise;

    /**
     * Registered as a field initializer so it exists before the activity starts; picked addresses
     * arrive in onAddressResult.
     */
    private ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddressResult);

    /**
     * Defaults to 0 when the extra is absent, which selects publish mode.
     */
    private long enterpriseId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPublishNewEnterpriseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enterprise = (NewEnterprise) getIntent().getSerializableExtra(EXTRA_ENTERPRISE);
        enterpriseId = getIntent().getLongExtra(EXTRA_ENTERPRISE_ID, 0);
        if (enterpriseId > 0) {
            setTitleText("修改企业");
        } else {
            setTitleText("发布企业");
        }

        // Must run before initPictureGrids, because it may create the image lists that the
        // adapters then wrap; in the reverse order the grids would wrap new empty lists and the
        // prefilled images would not appear.
        bindEnterprise();

        initPictureGrids();
        bindClickListeners();
        // Until this response arrives categoryNames is empty, so the picker only shows its
        // no-categories toast.
        loadCategories();
    }

    private void loadCategories() {
        Services.enterpriseService.getCategories(1).enqueue(new ListenerCallback<Response<List<Categories>>>() {
            @Override
            public void onResponse(final Response<List<Categories>> response) {
                final List<Categories> payload = response.getPayload();
                categories.clear();
                // The list is cleared and refilled in place, while the names list is replaced,
                // keeping both in the same order for index lookups.
                categories.addAll(payload);
                categoryNames = payload.stream().map(Categories::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(final InvocationError error) {
            }
        });
    }

    /**
     * Copies the edited enterprise into the form; picture entries for which fromPictureInfo
     * returns null are skipped. The big and mixture lists are created only when the source list is
     * non-empty, and otherwise stay null for initPictureGrids to create.
     */
    private void bindEnterprise() {
        if (enterprise == null) {
            return;
        }

        binding.publishEnterpriseName.setText(enterprise.getName());
        binding.publishEnterpriseDetail.setText(enterprise.getDetail());

        if (enterprise.getPoi() != null) {
            // Converts the stored POI into the same map POI type that onAddressResult produces, so
            // submit handles both sources alike.
            selectedPoi = POIUtils.toAmapPoi(enterprise.getPoi());
            binding.tvShareLocation.setText(selectedPoi.getName());
        }
        if (enterprise.getCategory() != null) {
            selectedCategory = enterprise.getCategory();
            binding.icSpinnerTv.setText(selectedCategory.getName());
        }

        // 封面
        if (enterprise.getCoverPicture() != null) {
            coverImages = new ArrayList<>();
            UploadBean uploadBean = UploadBeanUtil.fromPictureInfo(enterprise.getCoverPicture());
            if (uploadBean != null) {
                coverImages.add(uploadBean);
            }
        }

        if (enterprise.getBigPictureList() != null && !enterprise.getBigPictureList().isEmpty()) {
            bigImages = new ArrayList<>();
            for (final PictureInfo pictureInfo : enterprise.getBigPictureList()) {
                UploadBean uploadBean = UploadBeanUtil.fromPictureInfo(pictureInfo);
                if (uploadBean != null) {
                    bigImages.add(uploadBean);
                }
            }

        }
        if (enterprise.getMixturePictureList() != null && !enterprise.getMixturePictureList().isEmpty()) {
            mixtureImages = new ArrayList<>();
            for (final PictureInfo info : enterprise.getMixturePictureList()) {
                UploadBean uploadBean = UploadBeanUtil.fromPictureInfo(info);
                if (uploadBean != null) {
                    mixtureImages.add(uploadBean);
                }
            }

        }
    }


    /**
     * After the first layout pass, sets the minimum height to one third of the screen width minus
     * both side paddings and two horizontal spacings, the size of one cell in a three-column row.
     * Example: width 1080, padding 32, spacing 12 gives (1080 - 64 - 24) / 3 = 330 with integer
     * division. The listener removes itself, so this runs once.
     */
    private void setGridMinHeight(NestGridView gridView) {
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int minHeight = (ScreenUtil.getScreenRect().width() - (getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2) - (gridView.getHorizontalSpacing() * 2)) / 3;
                gridView.setMinimumHeight(minHeight);
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void bindClickListeners() {
        // Debounced, so rapid repeated taps trigger one submit call rather than several requests.
        ClickUtils.applySingleDebouncing(binding.btnSubmit, this::onSubmitClick);
        binding.icSpinnerLayout.setOnClickListener(this::onCategoryClick);
        binding.publishLocationLl.setOnClickListener(this::onAddressClick);
    }

    private void initPictureGrids() {
        // Only created here when bindEnterprise left it null, so an edited enterprise's cover is
        // kept.
        if (coverImages == null) {
            coverImages = new ArrayList<>();
        }

        // The type argument 0 here, 1 and 2 below match the values that photoRequestType and
        // onPhotosSelected compare against.
        coverPhotoUtils = new SelectPhotoUtils(this, this, 0);
        coverPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        try {
            coverAdapter = new ImageGridAdapter(coverImages, binding.publishImagesGv, coverPhotoUtils, 1, true);
            coverAdapter.setCallbackOnCancel(true);
            // The cover grid has no counter title, so removals need no follow-up.
            coverAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.publishImagesGv.setAdapter(coverAdapter);
        setGridMinHeight(binding.publishImagesGv);


        if (bigImages == null) {
            bigImages = new ArrayList<>();
        }
        // Shows the count before any change, so edit mode displays the number of prefilled images
        // at once.
        updateBigImageCount(bigImages.size());
        bigPhotoUtils = new SelectPhotoUtils(this, this, 1);
        bigPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        try {
            bigAdapter = new ImageGridAdapter(bigImages, binding.publishEnterpriseLargeImage, bigPhotoUtils, 9, true);
            bigAdapter.setCallbackOnCancel(true);
            bigAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    // Recomputes the title from the shared list's size whenever the adapter
                    // reports a removal.
                    updateBigImageCount(bigImages.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.publishEnterpriseLargeImage.setAdapter(bigAdapter);
        setGridMinHeight(binding.publishEnterpriseLargeImage);

        if (mixtureImages == null) {
            mixtureImages = new ArrayList<>();
        }
        updateMixtureImageCount(mixtureImages.size());
        mixturePhotoUtils = new SelectPhotoUtils(this, this, 2);
        mixturePhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        try {
            mixtureAdapter = new ImageGridAdapter(mixtureImages, binding.publishEnterpriseSmallImage, mixturePhotoUtils, 9, true);
            mixtureAdapter.setCallbackOnCancel(true);
            mixtureAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    updateMixtureImageCount(mixtureImages.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.publishEnterpriseSmallImage.setAdapter(mixtureAdapter);
        setGridMinHeight(binding.publishEnterpriseSmallImage);
    }

    private void onSubmitClick(final View v) {
        publishEnterprise();
    }

    private void onCategoryClick(final View v) {
        showCategoryPicker();
    }

    private void onAddressClick(final View v) {
        Intent intent = new Intent(this, AddressActivity3.class);
        addressLauncher.launch(intent);
    }

    /**
     * Cancelled results and results without data are ignored, leaving the previous location
     * unchanged.
     */
    private void onAddressResult(final ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            final Serializable poi = data.getSerializableExtra("poi");
            if (poi != null) {
                final POIAddress.POI pickedPoi = (POIAddress.POI) poi;
                // The row's selected state reflects whether a location will be shown.
                binding.publishLocationLl.setSelected(!pickedPoi.isNotShow());
                if (pickedPoi.isNotShow()) {  // 不显示地址
                    selectedPoi = null;
                    binding.tvShareLocation.setText(R.string.do_not_display_address);
                } else {
                    selectedPoi = pickedPoi;
                    binding.tvShareLocation.setText(pickedPoi.getName());
                }
            }
        }
    }

    /**
     * Maps the chosen name back to its category through the parallel lists; the dialog offers only
     * entries of categoryNames, so indexOf finds the name.
     */
    private void onCategorySelected(final String category) {
        if (categories != null) {
            selectedCategory = categories.get(categoryNames.indexOf(category));
            binding.icSpinnerTv.setText(category);
        }
    }

    /**
     * Starts without extras, so enterpriseId reads 0 and the screen publishes a new enterprise.
     */
    public static void start(final Context context) {
        context.startActivity(new Intent(context, PublishEnterpriseNewActivity.class));
    }

    /**
     * Passes both the id that selects update mode and the enterprise whose values prefill the
     * form.
     */
    public static void startForEdit(final Context context, final long id, final NewEnterprise enterprise) {
        Intent intent = new Intent(context, PublishEnterpriseNewActivity.class);
        intent.putExtra(EXTRA_ENTERPRISE_ID, id);
        intent.putExtra(EXTRA_ENTERPRISE, enterprise);
        context.startActivity(intent);
    }

    private void showCategoryPicker() {
        if (categoryNames == null || categoryNames.isEmpty()) {
            ToastUtils.showText("未获取到类别");
            return;
        }
        final String selects = binding.icSpinnerTv.getText().toString();
        // Preselects the currently shown category if it is a known name, otherwise the first
        // entry.
        int position = categoryNames.contains(selects) ? categoryNames.indexOf(selects) : 0;
        new BottomWheelDialog(this, categoryNames, position, (BottomWheelDialog.OnSelectedListener) this::onCategorySelected).showDialog();
    }

    /**
     * Checks in order: all uploads complete, a cover present, name, detail, category; the first
     * failure shows a toast and stops. The location is optional and may be null.
     */
    private void publishEnterprise() {
        final String name = binding.publishEnterpriseName.getText().toString().trim();
        final String detail = binding.publishEnterpriseDetail.getText().toString().trim();

        // Checks all three grids, so one unfinished upload anywhere blocks submit.
        if (!(UploadBeanUtil.allUploadsComplete(coverImages) && UploadBeanUtil.allUploadsComplete(bigImages) && UploadBeanUtil.allUploadsComplete(mixtureImages))) {
            ToastUtils.showRes(R.string.all_pictures_no_upload_success);
            return;
        }
        // At least one cover is required; attachPictureNames relies on this when it reads index 0.
        if (coverImages.isEmpty()) {
            ToastUtils.showRes(R.string.diary_need_photo);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showText("企业名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showText("企业介绍不能为空");
            return;
        }

        if (selectedCategory == null) {
            ToastUtils.showText("请选择企业类别");
            return;
        }

        NewEnterprise enterprise = new NewEnterprise();
        enterprise.setName(name);
        enterprise.setDetail(detail);
        enterprise.setCategoryId(selectedCategory.getId());
        attachPictureNames(enterprise);
        enterprise.setPoi(POIUtils.fromAmapPoi(selectedPoi));

        (enterpriseId > 0
                ? Services.enterpriseService.updateNewEnterprise(enterpriseId, enterprise)
                : Services.enterpriseService.publishNewEnterprise(enterprise))
                .enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(final Response<String> response) {
                if (enterpriseId > 0) {
                    ToastUtils.showText("修改成功");
                } else {
                    ToastUtils.showText("添加成功");
                }
                // Opens the main screen's default tab and finishes this activity, so Back does not
                // return to the submitted form.
                MainActivity.startWithDefaultTab(PublishEnterpriseNewActivity.this);
                finish();
            }

            @Override
            public void onErrorResponse(final InvocationError error) {
                // On error the form stays open with its inputs, so the user can submit again.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Only the first cover file name is sent; every name from the other two grids is wrapped in a
     * PictureInfo that carries just the file name.
     */
    private void attachPictureNames(final NewEnterprise enterprise) {
        final List<String> coverList = UploadBeanUtil.getFileNames(coverImages);
        enterprise.setCover(coverList.get(0));

        final List<String> bigList = UploadBeanUtil.getFileNames(bigImages);
        List<PictureInfo> bigPictures = new ArrayList<>();
        for (final String fileName : bigList) {
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setFileName(fileName);
            bigPictures.add(pictureInfo);
        }
        enterprise.setBigPictureList(bigPictures);

        final List<String> mixtureList = UploadBeanUtil.getFileNames(mixtureImages);
        List<PictureInfo> mixturePictures = new ArrayList<>();
        for (final String fileName : mixtureList) {
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setFileName(fileName);
            mixturePictures.add(pictureInfo);
        }
        enterprise.setMixturePictureList(mixturePictures);
    }

    /**
     * The count fills the format string of the title, so with three large images the title shows
     * 3.
     */
    private void updateBigImageCount(int count) {
        binding.publishEnterpriseLargeImageTitle.setText(String.format(getString(R.string.publish_enterprise_large_image), count));
    }

    private void updateMixtureImageCount(int count) {
        binding.publishEnterpriseSmallImageTitle.setText(String.format(getString(R.string.publish_enterprise_small_image), count));
    }

    /**
     * Records which grid launched the picker before starting it, so onActivityResult can route the
     * result back to the same SelectPhotoUtils.
     */
    @Override
    public void startActivityForResult2(final Intent intent, final int requestCode, final int type) {
        photoRequestType = type;
        startActivityForResult(intent, requestCode);
    }

    /**
     * For each path, creates a bean, attaches an upload task and appends the bean to the grid
     * chosen by requestType. Example: requestType 1 with two paths grows bigImages by two and
     * raises its title count by two.
     */
    @Override
    public void onPhotosSelected(final List<String> images, final int requestType) {
        for (int i = 0; i < images.size(); i++) {
            UploadBean uploadBean = new UploadBean(images.get(i));
            // Each iteration has its own uploadBean, so every state callback stores the state and
            // result on its own bean before refreshing that grid.
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult data) {
                    uploadBean.setState(state);
                    uploadBean.setResult(data);
                    if (requestType == 0) {
                        coverAdapter.notifyDataSetChanged();
                    } else if (requestType == 1) {
                        bigAdapter.notifyDataSetChanged();
                    } else {
                        mixtureAdapter.notifyDataSetChanged();
                    }
                }
            });

            if (requestType == 0) {
                coverImages.add(uploadBean);
                coverAdapter.notifyDataSetChanged();
            } else if (requestType == 1) {
                bigImages.add(uploadBean);
                updateBigImageCount(bigImages.size());
                bigAdapter.notifyDataSetChanged();
            } else {
                mixtureImages.add(uploadBean);
                updateMixtureImageCount(mixtureImages.size());
                mixtureAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onVideoSelected(final String thumb, final String video) {

    }

    @Override
    public void startCropActivity(final Uri inUri, final Uri outUri) {

    }

    /**
     * Records the type here too, so routing in onActivityResult follows the last value reported by
     * either callback.
     */
    @Override
    public void hideLoading(final int type) {
        photoRequestType = type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return before super, so neither the photo helper nor the
        // superclass sees them.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Types other than 0 and 1 fall through to the mixture grid's helper.
        if (photoRequestType == 0) {
            coverPhotoUtils.onActivityResult(requestCode, resultCode, data);
        } else if (photoRequestType == 1) {
            bigPhotoUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            mixturePhotoUtils.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
