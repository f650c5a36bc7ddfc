/*
 * Displays a question's details: address, species-origin label, category name and data quality.
 * Tapping a row opens an explanation screen for that row. The question is read from the arguments
 * in onCreate. onViewCreated then binds the views, fills them and wires the row clicks in that
 * order, because updateViews and setClickListeners use fields that bindViews sets. setQuestion
 * swaps the question and refreshes the views only while the fragment is added and resumed;
 * otherwise the new value is shown the next time onViewCreated runs.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.publish.IdentificationRulesActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import zenvavik.bean.Question;
import zenvavik.network.BusinessConstants;

/**
 * 鉴定信息 fragment
 */
public class IdentificationInformationFragment extends BaseFragment {
    private static final String QUESTION_KEY = "question";

    /**
     * The inflated layout kept from onCreateView; bindViews looks up every view from it.
     */
    private View rootView;
    //数据来源 View
    private LinearLayout speciesOriginLayout;
    private AppCompatImageView speciesOriginIcon;
    private TextView speciesOriginView;

    //类目 View
    private LinearLayout categoryLayout;
    private AppCompatImageView categoryIcon;
    private TextView categoryView;


    //数据质量 View
    private LinearLayout qualityLayout;
    private AppCompatImageView qualityImage1;
    private AppCompatImageView qualityImage2;
    private AppCompatImageView qualityImage3;

    //拍摄地 View
    private LinearLayout addressLayout;
    private TextView addressView;

    private Question question;

    /**
     * Returns without touching anything if the question, addressView or context is null;
     * addressView stays null until bindViews has run.
     */
    private void updateViews(){
        Context context = getContext();
        if (question != null && addressView != null &&context != null ) {
            // A POI with a name shows "city·name", for example city A and name B give "A·B", or
            // just the name when the city is null or empty. A missing POI or an empty name shows
            // the do_not_display_address string.
            if (question.getPoi() != null) {
                if (!TextUtils.isEmpty(question.getPoi().getName())) {
                    if (question.getPoi().getCity() != null && !question.getPoi().getCity().isEmpty()) {
                        addressView.setText(question.getPoi().getCity() + "·" + question.getPoi().getName());
                    }else{
                        addressView.setText(question.getPoi().getName());
                    }
                    //有具体地址时，可点击进入具体地址查看详细
                    addressView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddressMapActivity.start(hostContext,question.getPoi());
                        }
                    });
                } else {
                    addressView.setText(context.getResources().getString(R.string.do_not_display_address));
                }
            } else {
                addressView.setText(context.getResources().getString(R.string.do_not_display_address));
            }

            // The origin code is turned into a label by speciesOriginName below.
            if(speciesOriginView != null) {
                speciesOriginView.setText(speciesOriginName(question.getSpeciesOrigin()));
            }
            if (question.getQuestionCategory() != null) {
                if(categoryView != null) {
                    categoryView.setText(question.getQuestionCategory().getName());
                }
            }

            //数据质量
            if (question.getDataQuality() == 1) {
                qualityImage2.setEnabled(false);
                qualityImage3.setEnabled(true);
                qualityImage1.setEnabled(true);
            } else if (question.getDataQuality() == 2) {
                qualityImage3.setEnabled(false);
                qualityImage2.setEnabled(true);
                qualityImage1.setEnabled(true);
            } else {
                qualityImage1.setEnabled(false);
                qualityImage2.setEnabled(true);
                qualityImage3.setEnabled(true);
            }
        }
    }

    /**
     * Must run after bindViews, because every layout field is null before then.
     */
    private void setClickListeners() {
        speciesOriginLayout.setOnClickListener(this::onSpeciesOriginClick);
        categoryLayout.setOnClickListener(this::onCategoryClick);
        qualityLayout.setOnClickListener(this::onQualityClick);
        addressLayout.setOnClickListener(this::onAddressClick);
    }
    /**
     * The icon fields are looked up here, but nothing else in this class reads them.
     */
    private void bindViews(){
        addressView = (TextView) rootView.findViewById(R.id.information_address);
        speciesOriginView = (TextView) rootView.findViewById(R.id.information_species_origin);
        categoryView = (TextView) rootView.findViewById(R.id.information_category);
        qualityImage1 = (AppCompatImageView) rootView.findViewById(R.id.data_quality_image1);
        qualityImage2 = (AppCompatImageView) rootView.findViewById(R.id.data_quality_image2);
        qualityImage3 = (AppCompatImageView) rootView.findViewById(R.id.data_quality_image3);

        speciesOriginIcon = (AppCompatImageView) rootView.findViewById(R.id.information_species_origin_iv);
        categoryIcon = (AppCompatImageView) rootView.findViewById(R.id.information_category_iv);

        speciesOriginLayout = (LinearLayout) rootView.findViewById(R.id.information_species_origin_layout);
        categoryLayout = (LinearLayout) rootView.findViewById(R.id.information_category_layout);
        qualityLayout = (LinearLayout) rootView.findViewById(R.id.information_quality_layout);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.information_address_layout);
    }


    /**
     * The question travels as a Parcelable argument so it survives fragment re-creation.
     */
    public static IdentificationInformationFragment newInstance(Question question) {
        IdentificationInformationFragment fragment = new IdentificationInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable(QUESTION_KEY, question);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance, because getArguments() is dereferenced without a
        // check.
        question = getArguments().getParcelable(QUESTION_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_identification_information, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before updateViews and setClickListeners, because both read the
        // bound fields.
        bindViews();
        updateViews();
        setClickListeners();
    }

    /**
     * Each rules row passes its own fixed argument to IdentificationRulesActivity: 0 here, 2 for
     * category and 3 for quality. requireContext throws if the fragment is not attached.
     */
    private void onSpeciesOriginClick(View v) {
        IdentificationRulesActivity.start(requireContext(), 0);
    }

    private void onCategoryClick(View v) {
        IdentificationRulesActivity.start(requireContext(), 2);
    }

    private void onQualityClick(View v) {
        IdentificationRulesActivity.start(requireContext(), 3);
    }

    /**
     * The address row opens a web page at a constant URL instead of the rules screen.
     */
    private void onAddressClick(View v) {
        WebActivity.startWithUrl(requireContext(), BusinessConstants.PUBLISH_ADDRESS_URL);
    }

    /**
     * Static, so it can be used without an instance. Codes 1 to 4 each map to their own fixed
     * label, and any other code, such as 0 or 5, falls to the default label.
     */
    public static String speciesOriginName(int speciesOrigin) {
        //数据来源
        String speciesOriginName;
        switch (speciesOrigin) {
            case 1:
                speciesOriginName = "野外";
                break;
            case 2:
                speciesOriginName = "养殖";
                break;
            case 3:
                speciesOriginName = "市场";
                break;
            case 4:
                speciesOriginName = "影像";
                break;
            default:
                speciesOriginName = "未知";
                break;
        }
        return speciesOriginName;
    }

    /**
     * While paused or detached, only the field changes; updateViews is skipped because the views
     * may not be bound yet.
     */
    public void setQuestion(Question question) {
        this.question = question;
        if(this.isAdded() && this.isResumed()){
            updateViews();
        }
    }
}
