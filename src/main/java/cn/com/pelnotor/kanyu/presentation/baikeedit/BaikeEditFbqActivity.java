/*
 * Edits the distribution and habitat data of the plant named by the "plantName" extra. The detail
 * is fetched first; the bean goes into the view model and a JSON snapshot is kept. Then photo rows
 * are built: distribution at picker index 0, environment at 1, and one HabitatViewHolder per
 * habitat from index 2 up. habitatHolders.get(i) pairs with photoUtilsList.get(i + 2).
 * pendingRequestIndex sends picker and river tree results back to the row that asked for them.
 * Submit needs every upload to be finished, copies the photos into the bean, and sends the bean
 * only when its JSON differs from the snapshot.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.TitledBaseVMActivity;
import cn.com.pelnotor.kanyu.databinding.ActivityBaikeEditFbqxBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditImageBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditLysxBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;
import zenvavik.bean.FbqxBean;
import zenvavik.bean.FbqxDetail;
import zenvavik.bean.FbqxValue;
import zenvavik.bean.Habitat;
import zenvavik.bean.River;
import zenvavik.bean.UploadResult;
import zenvavik.service.Services;

public class BaikeEditFbqActivity
        extends TitledBaseVMActivity<ActivityBaikeEditFbqxBinding, BaikeEditFbqxViewModel>
        implements SelectPhotoUtils.PhotoInter {

    public static final String EXTRA_PLANT_NAME = "plantName";

    private BaikeEditImageViewHolder distributionHolder;
    private BaikeEditImageViewHolder environmentHolder;
    private List<HabitatViewHolder> habitatHolders;
    private List<SelectPhotoUtils> photoUtilsList;
    /**
     * Picker index for the next habitat row. It is reset to 2 before rows are rebuilt, so the rows
     * get indices 2, 3, 4 and so on.
     */
    private int habitatRowCount;
    private Gson gson = new Gson();
    private String plantName;
    /**
     * JSON of the bean as received from the server. onSubmitClicked compares against it to detect
     * edits.
     */
    private String originalJson;
    /**
     * Index of the row that last started a picker. startActivityForResult2 and hideLoading set it;
     * onActivityResult and onRiverTreeResult read it.
     */
    private int pendingRequestIndex;

    /**
     * Both launchers are registered as fields, so registration happens while the activity is
     * constructed, before it starts.
     */
    private final ActivityResultLauncher<Intent> moreSelectedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onMoreSelectedResult);

    private final ActivityResultLauncher<Intent> riverLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onRiverTreeResult);

    @Override
    public int getLayoutId() {
        return R.layout.activity_baike_edit_fbqx;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initView() {
        // plantName must be read before loadFbqxDetail, which uses it in the request.
        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        setTitle("分布栖息");
        loadFbqxDetail();
        bindListeners();
    }

    private void bindListeners() {
        binding.habitatContainer.setOnClickListener(this::onHabitatButtonClicked);
        binding.commitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void loadFbqxDetail() {
        Services.wikiService.getFbqxDetail(plantName).enqueue(new ListenerCallback<Response<FbqxDetail>>() {
            @Override
            public void onResponse(Response<FbqxDetail> response) {
                FbqxBean bean = response.getPayload().getData().getValue();
                // The snapshot is taken before any view is built or any missing value is filled
                // in, so it matches the server response.
                originalJson = gson.toJson(bean);
                viewModel.fbqxBean.set(bean);
                populateViews();
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    /**
     * Builds the rows in a fixed order so that distribution gets picker index 0, environment index
     * 1, and habitats index 2 and up. Both lists are created again on each call.
     */
    private void populateViews() {
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean == null) return;
        photoUtilsList = new ArrayList<>();
        habitatHolders = new ArrayList<>();
        initDistributionPhotos();
        initEnvironmentPhotos();
        List<Habitat> habitats = bean.getHabitatItems();
        if (habitats != null && !habitats.isEmpty()) {
            viewModel.refreshSummary();
            habitatRowCount = 2;
            for (int i = 0; i < habitats.size(); i++) {
                addHabitatRow(habitats.get(i));
            }
        }
    }

    private void initDistributionPhotos() {
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean == null) return;
        FbqxValue distribution = bean.getDistribution();
        // A missing distribution value is created and attached to the bean, so
        // collectPhotosIntoBean later has a target. The holder sees one type 4 entry that carries
        // the existing images.
        if (distribution == null) {
            distribution = new FbqxValue();
            bean.setDistribution(distribution);
        }
        BaikeAttributeValue value = new BaikeAttributeValue();
        value.setTitle("上传图片（选填）");
        BaikeAttributeLowest lowest = new BaikeAttributeLowest();
        lowest.setType(4);
        lowest.setImages(distribution.getImages());
        value.setValues(Collections.singletonList(lowest));
        // The index 0 matches the distribution branch in onPhotosSelected.
        SelectPhotoUtils photoUtils = new SelectPhotoUtils(this, this, 0);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        photoUtilsList.add(photoUtils);

        // Inflated without attaching, then added to the layout explicitly.
        distributionHolder = new BaikeEditImageViewHolder((ItemBaikeEditImageBinding) inflateBinding(binding.distributionLayout, R.layout.item_baike_edit_image), photoUtils);
        binding.distributionLayout.addView(distributionHolder.getBinding().getRoot());
        distributionHolder.getBinding().setAttributeValue(value);
        distributionHolder.bindValue(value);
    }

    private void initEnvironmentPhotos() {
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean == null) return;
        FbqxValue environment = bean.getEnvironment();
        if (environment == null) {
            environment = new FbqxValue();
            bean.setEnvironment(environment);
        }
        BaikeAttributeValue value = new BaikeAttributeValue();
        value.setTitle("上传图片（选填）");
        BaikeAttributeLowest lowest = new BaikeAttributeLowest();
        lowest.setType(4);
        lowest.setImages(environment.getImages());
        value.setValues(Collections.singletonList(lowest));
        // The index 1 matches the environment branch in onPhotosSelected.
        SelectPhotoUtils photoUtils = new SelectPhotoUtils(this, this, 1);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        photoUtilsList.add(photoUtils);

        environmentHolder = new BaikeEditImageViewHolder((ItemBaikeEditImageBinding) inflateBinding(binding.environmentLayout, R.layout.item_baike_edit_image), photoUtils);
        binding.environmentLayout.addView(environmentHolder.getBinding().getRoot());
        environmentHolder.getBinding().setAttributeValue(value);
        environmentHolder.bindValue(value);
    }

    /**
     * Asks the multi-select screen for habitat types. The selected names come back to
     * onMoreSelectedResult.
     */
    private void onHabitatButtonClicked(View ignored) {
        Intent intent = new Intent(this, MoreSelectedActivity.class);
        intent.putExtra("typeName", "流域水系");
        moreSelectedLauncher.launch(intent);
    }

    private void onSubmitClicked(View ignored) {
        // A null distributionHolder means the detail has not loaded, so there is nothing to
        // submit.
        if (distributionHolder == null) return;
        if (!isAllPhotosUploaded()) {
            ToastUtils.showResource(R.string.all_pictures_no_upload_success);
            return;
        }
        FbqxBean bean = viewModel.fbqxBean.get();
        // Holder photos are copied into the bean before comparing, so photo edits count.
        collectPhotosIntoBean();
        String newJson = gson.toJson(bean);
        if (newJson.equals(originalJson)) {
            ToastUtils.showText("未修改任何数据");
            return;
        }
        // The plant name is set just before sending.
        bean.setNameCn(plantName);
        Services.wikiService.updateFbqx(plantName, bean).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                ToastUtils.showText("提交成功");
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    private void onMoreSelectedResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // Until the plant's data has loaded there are no rows to rebuild.
            if (data != null && habitatHolders != null) {
                applyHabitatSelection(data.getStringArrayListExtra("more_selected_result"));
            }
        }
    }

    private void onRiverTreeResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                River river = (River) data.getSerializableExtra("river");
                if (river != null) {
                    // Habitat rows start at picker index 2, so index 3, for example, gives holder
                    // 1, the second habitat row.
                    int holderIndex = pendingRequestIndex - 2;
                    HabitatViewHolder holder = habitatHolders.get(holderIndex);
                    holder.setRivers(river.getChildren());
                    holder.applyRivers();
                }
            }
        }
    }

    /**
     * Drops every habitat row and its picker. subList(2, size).clear() keeps the distribution and
     * environment pickers at 0 and 1. Each selected name is mapped to the bean's existing habitat
     * of that type, so its data is kept, or to a new Habitat that has only the type. The rebuilt
     * list then replaces the bean's habitats, and the summary is refreshed.
     */
    private void applyHabitatSelection(List<String> selectedNames) {
        binding.habitatLayout.removeAllViews();
        if (habitatHolders != null) {
            habitatHolders.clear();
            photoUtilsList.subList(2, photoUtilsList.size()).clear();
        }
        List<Habitat> habitats = new ArrayList<>();
        for (String name : selectedNames) {
            habitats.add(findHabitatByName(name));
        }
        habitatRowCount = 2;
        for (Habitat habitat : habitats) {
            addHabitatRow(habitat);
        }
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean != null) {
            bean.setHabitatItems(habitats);
            viewModel.refreshSummary();
        }
    }

    private void addHabitatRow(Habitat habitat) {
        // The row takes the current count as its picker index, and the count goes up afterwards,
        // so a row's index is always its position in habitatHolders plus 2.
        SelectPhotoUtils photoUtils = new SelectPhotoUtils(this, this, habitatRowCount);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        photoUtilsList.add(photoUtils);

        HabitatViewHolder holder = new HabitatViewHolder(
                (ItemBaikeEditLysxBinding) inflateBinding(binding.habitatLayout, R.layout.item_baike_edit_lysx),
                photoUtils, riverLauncher);
        binding.habitatLayout.addView(holder.getBinding().getRoot());
        habitatHolders.add(holder);
        holder.getBinding().setHabitat(habitat);
        holder.setHabitat(habitat);
        holder.setupClickListener();
        habitatRowCount++;
    }

    @Override
    public void startActivityForResult2(Intent intent, int code, int index) {
        // Records the requesting row before starting, so onActivityResult can send the result to
        // that row's picker.
        pendingRequestIndex = index;
        startActivityForResult(intent, code);
    }

    @Override
    public void startCropActivity(Uri uri, Uri cropUri) {
        // Crops to a square, 1:1, with the bottom controls hidden.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(uri, cropUri)
                .withAspectRatio(1.0f, 1.0f)
                .withOptions(options)
                .start(this);
    }

    // index 0: distribution photos, 1: environment photos, 2 and above: habitat rows
    @Override
    public void onPhotosSelected(List<String> paths, int index) {
        for (int i = 0; i < paths.size(); i++) {
            // Each path gets its own UploadBean and listener. The listener stores the new state
            // and result on the bean, then refreshes the row that owns the photo. The bean is
            // added to that row at once, before the upload reports anything.
            final UploadBean uploadBean = new UploadBean(paths.get(i));
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    if (index == 0) {
                        distributionHolder.onUploadComplete();
                    } else if (index == 1) {
                        environmentHolder.onUploadComplete();
                    } else {
                        int holderIndex = index - 2;
                        habitatHolders.get(holderIndex).notifyDataChanged();
                    }
                }
            });
            if (index == 0) {
                distributionHolder.addUpload(uploadBean);
            } else if (index == 1) {
                environmentHolder.addUpload(uploadBean);
            } else {
                int holderIndex = index - 2;
                habitatHolders.get(holderIndex).addImage(uploadBean);
            }
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {
    }

    @Override
    public void hideLoading(int index) {
        // Only records the index; nothing is hidden here.
        pendingRequestIndex = index;
    }

    private boolean isAllPhotosUploaded() {
        if (!distributionHolder.isAllUploaded()) return false;
        if (!environmentHolder.isAllUploaded()) return false;
        // Habitat rows are checked with isUploadValid; the two photo holders use isAllUploaded.
        for (HabitatViewHolder holder : habitatHolders) {
            if (!holder.isUploadValid()) return false;
        }
        return true;
    }

    private void collectPhotosIntoBean() {
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean != null) {
            // A missing distribution or environment value is created, filled with the holder's
            // current pictures, and set back on the bean. Each habitat holder saves its own
            // images.
            FbqxValue distribution = bean.getDistribution();
            if (distribution == null) distribution = new FbqxValue();
            distribution.setImages(distributionHolder.getPictureBaikes());
            bean.setDistribution(distribution);
            FbqxValue environment = bean.getEnvironment();
            if (environment == null) environment = new FbqxValue();
            environment.setImages(environmentHolder.getPictureBaikes());
            bean.setEnvironment(environment);
        }
        for (HabitatViewHolder holder : habitatHolders) {
            holder.saveImages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sends the result to the picker of the row that started the request. It is skipped when
        // the rows are not built yet or the index is past the end of the list.
        if (photoUtilsList != null && photoUtilsList.size() > pendingRequestIndex) {
            photoUtilsList.get(pendingRequestIndex).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the bean's existing habitat whose type matches the name, or a new Habitat that has
     * only that type. An unknown name gives type 0.
     */
    private Habitat findHabitatByName(String typeName) {
        Habitat habitat = new Habitat();
        habitat.setType(habitatTypeFromName(typeName));
        FbqxBean bean = viewModel.fbqxBean.get();
        if (bean == null || bean.getHabitatItems() == null || bean.getHabitatItems().isEmpty()) {
            return habitat;
        }
        for (Habitat item : bean.getHabitatItems()) {
            if (item.getType() == habitatTypeFromName(typeName)) {
                return item;
            }
        }
        return habitat;
    }

    /**
     * The reverse of getHabitatTypeName in BaikeEditFbqxViewModel. For example, "国内淡水" gives 1,
     * and any other string gives 0.
     */
    private int habitatTypeFromName(String typeName) {
        switch (typeName) {
            case "世界淡水": return 2;
            case "国内淡水": return 1;
            case "世界海域": return 3;
            case "国内海域": return 4;
            default: return 0;
        }
    }

    /**
     * Inflates without attaching to parent; the caller adds the root view itself.
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    /**
     * Starts this screen for one plant; initView reads the name back through EXTRA_PLANT_NAME.
     */
    public static void openWithPlantName(Context context, String plantName) {
        Intent intent = new Intent(context, cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditFbqActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        context.startActivity(intent);
    }
}
