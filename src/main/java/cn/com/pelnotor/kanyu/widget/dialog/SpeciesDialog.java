/*
 * Shows a plant's name, picture and links in a dialog fragment, starting from a name, a level and
 * a classification id passed as arguments. newInstance packs those arguments, and onCreate reads
 * them back. onViewCreated shows the name and a level-specific label, starts the wiki card
 * request, and wires the clicks. The WordCard stays null until the request succeeds. Until then
 * the detail and search actions only show a "try again later" tip. Once the card is loaded, they
 * open the encyclopedia page for level "species", the classification page for any other level, or
 * a search by the card's Chinese name.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.DialogSpeciesBinding;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.search.RecommendSearchTabActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.bumptech.glide.Glide;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.WordCard;
import zenvavik.service.Services;

public class SpeciesDialog extends DialogFragment {
    private static final String ARG_PLANT_NAME = "PLANT_NAME";
    private static final String ARG_PLANT_LEVEL = "PLANT_LEVEL";
    private static final String ARG_CLASSIFICATION_ID = "CLASSIFICATION_ID";
    private String plantName;
    private String plantLevel;

    /**
     * Read only for levels other than "species", so it stays 0 for species.
     */
    private long classificationId;

    private DialogSpeciesBinding binding;
    /**
     * Null until the wiki request succeeds, and click handlers check it before they use it.
     */
    private WordCard wordCard;

    private void loadWikiCard() {
        // On success, the card's data replaces the placeholder name and the bottom action area is
        // shown. On error, the error goes to NetWorkErrorUtils and the bottom area is hidden.
        Services.wikiService.getWikiCard(plantName, plantLevel).enqueue(new ListenerCallback<Response<WordCard>>() {
            @Override
            public void onResponse(Response<WordCard> response) {
                wordCard = response.getPayload();
                bindWikiCard();
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                binding.bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    private void bindWikiCard() {
        // A null payload leaves the name from the arguments on screen.
        if (wordCard != null) {
            binding.nameTv.setText(wordCard.getNameCn());
            binding.nameLtTv.setText(wordCard.getNameLt());
            // The image loads only when the card has a picture and the fragment still has a
            // context, and image_back is shown if the load fails.
            if (wordCard.getPicture() != null && getContext() != null) {
                Glide.with(getContext())
                        .load(wordCard.getPicture().getMediumUrl())
                        .dontAnimate()
                        .error(R.drawable.image_back)
                        .into(binding.speciesImage);
            }
        }
    }

    private void setupListeners() {
        binding.closeImage.setOnClickListener(this::onCloseClick);
        binding.viewTv.setOnClickListener(this::onBaikeClick);
        binding.searchTv.setOnClickListener(this::onSearchClick);
        binding.speciesImage.setOnClickListener(this::onDetailClick);
    }

    // 点击了关闭图标
    private void onCloseClick(View v) {
        dismiss();
    }

    //查看百科
    private void onBaikeClick(View v) {
        openDetail();
    }

    //搜索一下
    private void onSearchClick(View v) {
        if (wordCard == null) {
            ToastUtils.showTip("请稍后再试");
            return;
        }
        // Searches by the card's Chinese name rather than by the name passed in, so the search
        // waits for the card to load.
        RecommendSearchTabActivity.startWithKeyword(getContext(), wordCard.getNameCn());
        dismiss();
    }

    //点击图片
    private void onDetailClick(View v) {
        openDetail();
    }


    /**
     * Every argument goes into the fragment's Bundle, so the values are read back from that Bundle
     * in onCreate.
     */
    public static SpeciesDialog newInstance(String plantName, String plantLevel, long classificationId) {
        SpeciesDialog fragment = new SpeciesDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PLANT_NAME, plantName);
        args.putString(ARG_PLANT_LEVEL, plantLevel);
        args.putLong(ARG_CLASSIFICATION_ID, classificationId);
        fragment.setArguments(args);
        return fragment;
    }

    //跳转百科分类详情页
    private void openDetail() {
        if (wordCard == null) {
            ToastUtils.showTip("请稍后再试");
            return;
        }
        // The level string "species" chooses the encyclopedia page by name; any other level opens
        // the classification page with the stored id.
        if (plantLevel.equals("species")) {
            BaikeDetailActivity.start(getContext(), wordCard.getNameCn());
        } else {
            ClassificationDetailActivity.start(getContext(), plantLevel, classificationId);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_AppCompat_Dialog_Nearby);
        plantName = getArguments().getString(ARG_PLANT_NAME);
        plantLevel = getArguments().getString(ARG_PLANT_LEVEL);
        // plantLevel must not be null here, because equals is called on it directly.
        if (!plantLevel.equals("species")) {
            classificationId = getArguments().getLong(ARG_CLASSIFICATION_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSpeciesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.nameTv.setText(plantName);
        if (plantLevel.equals("species")) {
            binding.viewTv.setText("查看百科");
        } else {
            binding.viewTv.setText("查看分类");
        }
        // The request starts after the placeholder text is set, so the name passed in shows until
        // the card arrives.
        loadWikiCard();
        setupListeners();
    }
}
