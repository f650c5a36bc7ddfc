/*
 * Lets the user assemble a list of species similar to a given plant and submit it. initView reads
 * the plant names from the intent, builds the SimilarEdit that will be sent, and fetches any
 * existing list from the server. Each fetched item, or a prefilled pair when there are none,
 * becomes a row through addItem, which gives the row its own SelectPhotoUtils and
 * SimilarViewHolder. Photo picks and upload callbacks find their row by the position given to that
 * helper. Submitting checks uploads and names on attached rows, saves their images into the items,
 * then posts the edit.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.app.Activity;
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
import cn.com.pelnotor.kanyu.databinding.ActivityAddSimilarBinding;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.SimilarEdit;
import zenvavik.bean.SimilarEditItem;
import zenvavik.bean.UploadResult;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class SimilarAddActivity extends TitledBaseVMActivity<ActivityAddSimilarBinding, SimilarAddViewModel>
        implements SelectPhotoUtils.PhotoInter, SimilarViewHolder.OnSimilarPlantItemChangeListener {
    private static final String PLANT_NAME_EXTRA = "plantName";

    private static final String PLANT_NAME_LT_EXTRA = "plantNameLt";

    /**
     * Row position of the last SelectPhotoUtils that launched a picker. onActivityResult uses it
     * to route the result back to that row's photo helper.
     */
    private int currentPosition;

    private String plantName;

    /**
     * The same list instance is set into edit in initData, so items added here are exactly what
     * gets submitted.
     */
    private List<SimilarEditItem> editItems;

    /**
     * Holders stay in this list even after removeItem detaches their view. The checks below skip
     * such rows by testing whether the view still has a parent.
     */
    private List<SimilarViewHolder> holders;

    private SimilarEdit edit;

    private String plantNameLt;

    private List<SelectPhotoUtils> photoUtilsList;

    /**
     * Counts every row ever added and never decreases. It is the position handed to each new row's
     * SelectPhotoUtils, which later indexes holders and photoUtilsList.
     */
    private int itemCount;

   
    /**
     * Only rows whose view is still attached are checked, so a removed row with no name does not
     * block submission.
     */
    private boolean allPlantNamesFilled() {
        for (SimilarViewHolder holder : holders) {
            if (holder.getBinding().getRoot().getParent() != null && !holder.hasChineseName()) {
                return false;
            }
        }
        return true;
    }

    private boolean allPicturesUploaded() {
        for (SimilarViewHolder holder : holders) {
            if (holder.getBinding().getRoot().getParent() != null && !holder.isAllUploaded()) {
                return false;
            }
        }
        return true;
    }

    private void onSubmitClicked(final View view){
        submit();
    }

    private void onAddClicked(final View view){
        addItem(new SimilarEditItem());
    }

    /**
     * An activity-result launcher must be registered before the activity reaches STARTED.
     * Registering it in an instance initializer, at construction, satisfies that.
     */
    private ActivityResultLauncher<Intent> pickPlantLauncher;

    {
        pickPlantLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this::onPlantPicked);
    }

    /**
     * The row that asked for the plant picker. Only one is remembered, so the latest request wins
     * when the result arrives.
     */
    private SimilarViewHolder pendingHolder;

    /**
     * Cancelled results, or results without data, leave the row unchanged. A missing
     * selected_plant_name extra passes null to setNameText.
     */
    private void onPlantPicked(final ActivityResult r){
        if (r.getResultCode() == Activity.RESULT_OK) {
            final Intent i=r.getData();
            if (i!=null){
                final String plantName=i.getStringExtra("selected_plant_name");
                if (pendingHolder!=null){
                    pendingHolder.setNameText(plantName);
                }
            }
        }
    }

    public static void start(Context context, String plantName, String plantNameLt) {
        Intent intent = new Intent(context, SimilarAddActivity.class);
        intent.putExtra(PLANT_NAME_EXTRA, plantName);
        intent.putExtra(PLANT_NAME_LT_EXTRA, plantNameLt);
        context.startActivity(intent);
    }

    /**
     * Uploads are checked before names, so a row with both problems shows the upload message.
     * Either failure shows a toast and sends nothing. On success a MainBaikePublishEvent2 built
     * with 6 is posted on EventBus and the screen finishes. On error the failure goes to
     * NetWorkErrorUtils and the screen stays open for another attempt.
     */
    private void submit() {
        if (!allPicturesUploaded()) {
            ToastUtils.showToastRes(R.string.all_pictures_no_upload_success);
            return;
        }
        if (!allPlantNamesFilled()){
            ToastUtils.showToast("物种名称不能为空");
            return;
        }
        // saveImages runs on every row still shown before the request is sent.
        commitHolders();
        Services.wikiService.addSimilar(plantName, edit).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                ToastUtils.showToast("成功");
                EventBus.getDefault().post(new MainBaikePublishEvent2(6));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Only rows still attached to the container are committed, matching the checks in submit.
     */
    private void commitHolders() {
        for (SimilarViewHolder holder : holders) {
            if (holder.getBinding().getRoot().getParent() != null) {
                holder.saveImages();
            }
        }
    }

    /**
     * Asks for the existing list for plantName. A null or empty payload creates two rows: the
     * first is prefilled with plantName and so is marked same-name in addItem, and the second is
     * blank. Otherwise each returned item becomes a row, in order.
     */
    private void loadSimilar() {
        Services.wikiService.getSimilar(plantName, 2).enqueue(new ListenerCallback<Response<List<SimilarEditItem>>>() {
            @Override
            public void onResponse(Response<List<SimilarEditItem>> response) {
                final List<SimilarEditItem> similars=response.getPayload();
                if (similars==null || similars.isEmpty()){
                    SimilarEditItem first=new SimilarEditItem();
                    first.setNameCn(plantName);
                    addItem(first);
                    addItem(new SimilarEditItem());
                } else {
                    for (SimilarEditItem item : similars) {
                        addItem(item);
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Must run before addItem or loadSimilar, because both append to the lists created here. edit
     * holds editItems by reference, and plantName must be non-null by the time addItem compares
     * names.
     */
    private void initData() {
        plantName = getIntent().getStringExtra(PLANT_NAME_EXTRA);
        plantNameLt = getIntent().getStringExtra(PLANT_NAME_LT_EXTRA);
        photoUtilsList = new ArrayList<>();
        holders=new ArrayList<>();
        edit=new SimilarEdit();
        editItems=new ArrayList<>();
        edit.setNameCn(plantName);
        edit.setNameLt(plantNameLt);
        edit.setSimilarItems(editItems);
    }

    private void setupListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.baikeEditAdd.setOnClickListener(this::onAddClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_similar;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    /**
     * Order matters: initData creates the lists that the add button and loadSimilar's callback
     * append to, so it runs before both.
     */
    @Override
    public void initView() {
        initData();
        setupListeners();
        setTitle("相似种比较");
        loadSimilar();
        showMenuImage();
        getMenuImageView().setImageResource(R.mipmap.wenhao);
    }

    @Override
    public void onVideoSelected(final String thumbnailPath, final String videoPath) {
        //do nothing
    }

    /**
     * Opens PlantTreeActivity3 with tree_type 3 through pickPlantLauncher. onPlantPicked writes
     * the chosen name into the holder remembered here.
     */
    @Override
    public void onPlantItemSelected(final SimilarViewHolder holder) {
        this.pendingHolder=holder;
        final Intent intent=new Intent(this,PlantTreeActivity3.class);
        intent.putExtra("tree_type",3);
        pickPlantLauncher.launch(intent);
    }

    /**
     * Uses the item's index in editItems as the child index in addSimilarRoot, which assumes both
     * are in the same order. The holder and photo helper remain in their lists, with the view
     * detached.
     */
    public void removeItem(SimilarEditItem item) {
        int position = editItems.indexOf(item);
        binding.addSimilarRoot.removeViewAt(position);
        editItems.remove(item);
    }

    /**
     * Every result is offered first to the photo helper of the row that last launched a picker,
     * then passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoUtilsList!=null && photoUtilsList.size()>currentPosition){
            photoUtilsList.get(currentPosition).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Records which row launched the picker so that onActivityResult can hand the result back to
     * it.
     */
    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int position) {
        this.currentPosition = position;
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each path gets its own UploadBean with an attached upload task and is added to the row at
     * position. Every state change stores the state and result on the bean and redraws that row's
     * grid.
     */
    @Override
    public void onPhotosSelected(List<String> paths, int position) {
        for (int j = 0; j < paths.size(); j++) {
            final UploadBean uploadBean = new UploadBean(paths.get(j));
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    holders.get(position).refreshGrid();
                }
            });
            holders.get(position).addUpload(uploadBean);
        }
    }

    @Override
    public void hideLoading(int position) {
        // Only records the position. No loading indicator is touched here.
        this.currentPosition = position;
    }

    /**
     * Crops to a 1:1 square with UCrop's bottom controls hidden. The result comes back through
     * onActivityResult to the current row's helper.
     */
    @Override
    public void startCropActivity(Uri source, Uri destination) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);

        UCrop.of(source, destination).withAspectRatio(1, 1).withOptions(options).start(this);
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // Appends 2 to the base rules URL before opening it in WebActivity.
        WebActivity.startWithUrl(this,BusinessConstants.WIKI_EDIT_RULES_URL+ 2);
    }

    /**
     * Example: after two rows, itemCount is 2, so the new SelectPhotoUtils gets position 2 and its
     * holder lands at holders index 2. sameName is true when the item's Chinese name equals
     * plantName. The view is added to the container before bind and listener setup, and itemCount
     * is incremented last.
     */
    public void addItem(SimilarEditItem item) {
        editItems.add(item);
        SelectPhotoUtils photoUtils = new SelectPhotoUtils(this, this, itemCount);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        photoUtilsList.add(photoUtils);
        final boolean sameName=item!=null && (plantName.equals(item.getNameCn()));
        final SimilarViewHolder holder=new SimilarViewHolder(
                inflateBinding(binding.addSimilarRoot,R.layout.item_add_similar)
                ,photoUtils,this,sameName);
        binding.addSimilarRoot.addView(holder.getBinding().getRoot());
        holders.add(holder);
        holder.bind(item);
        holder.setupClickListeners();
        holder.getBinding().setItem(item);
        holder.setListener(this);
        itemCount++;
    }

    /**
     * Inflates with attachToRoot false, so the caller must add the view itself, as addItem does.
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int id) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , id, parent, false);
    }


}
