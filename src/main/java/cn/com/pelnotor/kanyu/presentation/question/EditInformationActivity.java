/*
 * A screen for editing an existing question's location, species origin, category and address
 * visibility. start packs the question's fields into the launch intent, and onCreate reads them
 * back through loadIntentExtras into fields and on-screen labels. Tapping a row opens a picker
 * under one of the REQUEST_* codes, and onActivityResult sends each result back into the matching
 * field and label. The confirm text in the title bar calls saveInformation, which sends an
 * EditInformation built from the current fields. On success it returns that object to the caller
 * and finishes.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityEditInformationBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.publish.IdentificationRulesActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishListActivity;
import cn.com.pelnotor.kanyu.presentation.user.SpeciesCategoriesActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;

import zenvavik.bean.EditInformation;
import zenvavik.bean.POI;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.bean.amap.POIAddress;
import zenvavik.service.Services;

public class EditInformationActivity extends TitledActivityV2 {

    /**
     * Intent keys shared by start, which writes them, and loadIntentExtras, which reads them;
     * changing one side without the other loses the value silently.
     */
    public static final String EXTRA_POI_ADDRESS = "poi_address";
    public static final String EXTRA_USER_CATEGORIES = "userCategories";
    public static final String EXTRA_SPECIES_ORIGIN = "speciesOrigin";
    public static final String EXTRA_ADDRESS_PUBLICITY = "addressPublicity";
    public static final String EXTRA_QUESTION_ID = "question_id";
    public static final String EXTRA_EDIT_INFORMATION = "edit_information";

    // 请求code常量
    public static final int REQUEST_ADDRESS = 1;
    public static final int REQUEST_ADDRESS_PUBLICITY = 2;
    public static final int REQUEST_SPECIES_ORIGIN = 3;
    public static final int REQUEST_CATEGORY = 4;

    /**
     * Must be set in onCreate before loadIntentExtras or setClickListeners run, because both write
     * to its views.
     */
    private ActivityEditInformationBinding binding;

    // 接收 intent
    private POI poi;
    /**
     * Set only by the address picker; when it is non-null, saveInformation sends it instead of the
     * POI passed in.
     */
    private POIAddress.POI selectedPoi;
    /**
     * An integer code from the launching question, replaced when the species-origin picker
     * returns; it defaults to 0 when the extra is absent.
     */
    private int speciesOrigin;
    private UserCategories userCategories;
    /**
     * A code where 1 and 2 have their own labels and any other value shows as public; see
     * getPublicityText.
     */
    private int addressPublicity;
    /**
     * Filled from getLongExtra with default 0, so it is never null once loadIntentExtras has run.
     */
    private Long questionId;

    /**
     * 保存到服务器
     */
    private void saveInformation() {
        // The callbacks below capture the dialog, so both success and error dismiss it.
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        EditInformation editInformation = new EditInformation();
        // A newly picked address takes precedence; without one, the POI received at launch is sent
        // back, even if it is null.
        editInformation.setPoi(selectedPoi == null ? poi : POIUtils.fromAmapPoi(selectedPoi));
        // With no category, id 0 and an empty name are sent.
        editInformation.setCategoryId(userCategories == null ? 0 : userCategories.getId());
        editInformation.setCategoryName(userCategories == null ? "" : userCategories.getName());
        editInformation.setSpeciesOrigin(speciesOrigin);
        editInformation.setAddressPublicity(addressPublicity);
        editInformation.setQuestionId(questionId);

        // The request runs asynchronously, and the screen stays open with the dialog shown until
        // one of the two callbacks runs.
        Services.questionService.editQuestionsInformation(editInformation).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // 取消 ProgressDialog
                dialog.dismiss();
                ToastUtils.showText("修改成功");
                Intent intent = new Intent();
                // The caller receives the exact object that was sent, so it can update its copy of
                // the question without fetching it again.
                intent.putExtra(EXTRA_EDIT_INFORMATION, editInformation);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // 取消ProgressDialog
                dialog.dismiss();

                // The activity stays open with the edited values kept, so pressing confirm again
                // sends them once more.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * 处理地址返回
     */
    @SuppressLint("NewApi")
    private void handleAddressResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves both the selection and the label as they were.
        if (resultCode != Activity.RESULT_OK) return;

        // A result without a "poi" extra changes nothing.
        Serializable poiSerial = data.getSerializableExtra("poi");
        if (null != poiSerial) {
            POIAddress.POI poiIn = (POIAddress.POI) poiSerial;
            // Choosing not to show the address keeps the not-shown POI and shows the placeholder
            // text.
            if (poiIn.isNotShow()) {
                selectedPoi = poiIn;
                binding.publishIdentificationAddressTv.setText(R.string.do_not_display_address);
            } else {
                selectedPoi = poiIn;
                // Joins city and name with "·" only when both are present. City "A" with name "B"
                // gives "A·B", a name alone gives "B", and if both are empty the label is blanked
                // while selectedPoi is still replaced.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(poiIn.getCityname())) {
                    stringBuilder.append(poiIn.getCityname());
                }
                if (!TextUtils.isEmpty(poiIn.getName())) {
                    if (stringBuilder.length() > 0) stringBuilder.append("·");
                    stringBuilder.append(poiIn.getName());
                }
                binding.publishIdentificationAddressTv.setText(stringBuilder);
            }
        }
    }

    /**
     * 加载传递的参数
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        // With a non-empty name the label reads "city·name", or just the name when there is no
        // city. An empty name shows the do-not-display text. A null POI leaves the layout's
        // default label.
        poi = (POI) intent.getSerializableExtra(EXTRA_POI_ADDRESS);
        if (poi != null) {
            if (!TextUtils.isEmpty(poi.getName())) {
                if (poi.getCity() != null && !poi.getCity().isEmpty()) {
                    binding.publishIdentificationAddressTv.setText(poi.getCity() + "·" + poi.getName());
                } else {
                    binding.publishIdentificationAddressTv.setText(poi.getName());
                }
            } else {
                binding.publishIdentificationAddressTv.setText(getResources().getString(R.string.do_not_display_address));
            }
        }
        // 物种来源
        speciesOrigin = intent.getIntExtra(EXTRA_SPECIES_ORIGIN, 0);
        // The label is produced by IdentificationInformationFragment.speciesOriginName, so it has
        // to stay in step with PublishActivityV2.speciesOriginOf, which converts the picker text
        // back into a code.
        binding.publishIdentificationSourceTv.setText(IdentificationInformationFragment.speciesOriginName(speciesOrigin));

        // 物种类别
        userCategories = intent.getParcelableExtra(EXTRA_USER_CATEGORIES);
        // Without a category, the label keeps its layout default and saving sends id 0.
        if (userCategories != null) {
            binding.publishIdentificationCategoriesTv.setText(userCategories.getName());
        }

        // 地址公开度
        addressPublicity = intent.getIntExtra(EXTRA_ADDRESS_PUBLICITY, 0);
        // For example, a value of 1 shows "模糊", and a missing extra (0) shows "公开".
        binding.publishIdentificationPrivacyTv.setText(getPublicityText(addressPublicity));

        questionId = intent.getLongExtra(EXTRA_QUESTION_ID, 0);
    }

    /**
     * 设置点击监听
     */
    private void setClickListeners() {
        // Each row opens a picker whose result comes back through onActivityResult, and the info
        // icons below open the rules page at indexes 0, 1 and 2.
        binding.publishIdentificationAddressLayout.setOnClickListener(this::openAddressPicker);
        binding.publishIdentificationPrivacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddressPrivacyPicker(v);
            }
        });
        binding.publishIdentificationSourceLayout.setOnClickListener(this::onSpeciesOriginClick);
        binding.publishIdentificationCategoriesLayout.setOnClickListener(this::onCategoryClick);

        binding.publishIdentificationSourceIv.setOnClickListener(this::onRuleZeroClick);
        binding.publishIdentificationPrivacyIv.setOnClickListener(this::onRuleOneClick);
        binding.publishIdentificationCategoriesIv.setOnClickListener(this::onRuleTwoClick);
    }

    private void openAddressPicker(View v) {
        Intent intent = new Intent(EditInformationActivity.this, AddressActivity3.class);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    private void openAddressPrivacyPicker(View v) {
        // The current label text goes to PublishListActivity, and the chosen text comes back as
        // "publish_result" under REQUEST_ADDRESS_PUBLICITY.
        String text = binding.publishIdentificationPrivacyTv.getText().toString();
        PublishListActivity.start(EditInformationActivity.this,
                REQUEST_ADDRESS_PUBLICITY,
                2, text);
    }

    private void onSpeciesOriginClick(View v) {
        // Same flow as the privacy picker, with argument 1, and the result arrives under
        // REQUEST_SPECIES_ORIGIN.
        String text = binding.publishIdentificationSourceTv.getText().toString();
        PublishListActivity.start(EditInformationActivity.this,
                REQUEST_SPECIES_ORIGIN,
                1, text);
    }

    private void onCategoryClick(View v) {
        Intent categoryIntent = new Intent(EditInformationActivity.this, SpeciesCategoriesActivity.class);
        startActivityForResult(categoryIntent, REQUEST_CATEGORY);
    }

    private void onRuleZeroClick(View v) {
        IdentificationRulesActivity.start(this, 0);
    }

    private void onRuleOneClick(View v) {
        IdentificationRulesActivity.start(this, 1);
    }

    private void onRuleTwoClick(View v) {
        IdentificationRulesActivity.start(this, 2);
    }

    /**
     * The question must be non-null, and its POI and category are cast to Serializable and
     * Parcelable, so other types throw there. After a save the caller receives RESULT_OK with
     * EXTRA_EDIT_INFORMATION under its own requestCode.
     */
    public static void start(Activity activity, int requestCode, Question question) {
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra(EXTRA_POI_ADDRESS, (Serializable) question.getPoi());
        intent.putExtra(EXTRA_USER_CATEGORIES, (Parcelable) question.getQuestionCategory());
        intent.putExtra(EXTRA_SPECIES_ORIGIN, question.getSpeciesOrigin());
        intent.putExtra(EXTRA_ADDRESS_PUBLICITY, question.getAddressPublicity());
        intent.putExtra(EXTRA_QUESTION_ID, question.getId());
        activity.startActivityForResult(intent, requestCode);
    }

    // 打开页面后返回的内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The address result goes to handleAddressResult, which checks resultCode itself. The
        // other branches require RESULT_OK here.
        if (requestCode == REQUEST_ADDRESS) { // 修改地址
            handleAddressResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_ADDRESS_PUBLICITY && resultCode == RESULT_OK) { // 地址公开度
            String publishResult = data.getStringExtra("publish_result");
            if (!TextUtils.isEmpty(publishResult)) {
                binding.publishIdentificationPrivacyTv.setText(publishResult);
                // The stored code is derived back from the returned label text, so it depends on
                // that text matching what privacyToValue expects.
                addressPublicity = PublishActivityV2.privacyToValue(publishResult);
            }
        } else if (requestCode == REQUEST_SPECIES_ORIGIN && resultCode == RESULT_OK) { // 物种来源
            String publishResult = data.getStringExtra("publish_result");
            if (!TextUtils.isEmpty(publishResult)) {
                binding.publishIdentificationSourceTv.setText(publishResult);
                speciesOrigin = PublishActivityV2.speciesOriginOf(publishResult);
            }
        } else if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_OK) { // 修改类别
            // A null category leaves the previous choice and its label in place.
            UserCategories category = data.getParcelableExtra("category");
            if (category != null) {
                userCategories = category;
                binding.publishIdentificationCategoriesTv.setText(category.getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadIntentExtras();
        setClickListeners();

        // The right-hand title text serves as the confirm button, and tapping it reaches
        // onRightClick, which saves.
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_large));
        getRightTextView().setText(getResources().getString(R.string.confirm));
        getRightTextView().setTextColor(getResources().getColor(R.color.main_color));
        setTitleText("编辑");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        //  处理确定按钮
        saveInformation();
    }

    /**
     * Maps 1 to "模糊" and 2 to "不公开"; any other value, including 0 or a negative one, gives "公开".
     */
    private String getPublicityText(int addressPublicity) {
        String addressPrivacyString = "公开";
        if (addressPublicity == 1) {
            addressPrivacyString = "模糊";
        } else if (addressPublicity == 2) {
            addressPrivacyString = "不公开";
        }
        return addressPrivacyString;
    }
}
