/*
 * Shows the row of shortcut tiles on the encyclopedia page and sends each tap to another screen.
 * ButterKnife fills the nine FrameLayout fields from the item view. Then setupClickListeners gives
 * each tile a listener. Seven tiles open their screen directly. The two publishing tiles first
 * check the score level of the account held by AccountCenter.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeContributePhotoExplainActivity;
import cn.com.pelnotor.kanyu.presentation.baikeidentification.WikiIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.classification.PublishClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.presentation.river.RiverActivity;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import zenvavik.bean.UserDetailInfo;

import ptr.ptrview.HFRecyclerView;

public class BaikeOperatesVH extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.rl_plant_classification)
    FrameLayout plantClassificationLayout;
    @BindView(R.id.rl_planttree)
    FrameLayout plantTreeLayout;
    @BindView(R.id.rl_contribute)
    FrameLayout contributeLayout;
    @BindView(R.id.rl_book)
    FrameLayout bookLayout;
    @BindView(R.id.rl_publish_wiki)
    FrameLayout publishWikiLayout;
    @BindView(R.id.publish_classification)
    FrameLayout publishClassificationLayout;
    @BindView(R.id.rl_identify)
    FrameLayout identifyLayout;
    @BindView(R.id.rl_similar)
    FrameLayout similarLayout;
    @BindView(R.id.rl_watershed)
    FrameLayout watershedLayout;

    public BaikeOperatesVH(View itemView) {
        super(itemView);
        // Binding must come before setupClickListeners, because the listeners are set on these
        // fields and would hit null otherwise. A missing tile id throws here.
        ButterKnife.bind(this, itemView);
        setupClickListeners();
    }

    private void setupClickListeners() {
        // Each listener starts its screen from the clicked view's own context.
        plantClassificationLayout.setOnClickListener(view -> ClassificationListActivity.start(view.getContext()));
        plantTreeLayout.setOnClickListener(view -> PlantTreeActivity3.start(view.getContext()));
        // This tile passes an empty string as a second argument; it is the only tile that sends
        // extra data.
        contributeLayout.setOnClickListener(view -> BaikeContributePhotoExplainActivity.start(view.getContext(), ""));
        bookLayout.setOnClickListener(view -> BookActivity.start(view.getContext()));
        publishWikiLayout.setOnClickListener(view -> {
            UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
            // Both a non-null user detail and a level strictly above 6 are needed. Level 7 opens
            // the editor for a new entry. Level 6, or absent details, shows the
            // insufficient-permission toast instead.
            if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 6) {
                BaikeEditorActivityV2.startNewWiki(view.getContext());
            } else {
                ToastUtils.show("您的当前权限不足");
            }
        });
        publishClassificationLayout.setOnClickListener(view -> {
            UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
            // Publishing a classification uses the same check: details present and level 7 or
            // more.
            if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 6) {
                PublishClassificationActivity.start(view.getContext());
            } else {
                ToastUtils.show("您的当前权限不足");
            }

        });
        identifyLayout.setOnClickListener(view -> WikiIdentificationActivity.start(view.getContext()));
        similarLayout.setOnClickListener(view -> SimilarActivity.start(view.getContext()));
        watershedLayout.setOnClickListener(view -> RiverActivity.start(view.getContext()));
    }
}
