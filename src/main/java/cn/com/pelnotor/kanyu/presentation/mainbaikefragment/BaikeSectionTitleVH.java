/*
 * Renders a section heading row in a header/footer recycler list and, for some headings, a "more"
 * link that opens another screen. The constructor fills the two view fields through ButterKnife,
 * so bindTitle works only on a fully constructed holder. bindTitle sets the heading text, shows
 * the link only when the title is checked, and picks the screen to open by matching the heading's
 * display string.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.addplant.AddPlantActivity2;
import cn.com.pelnotor.kanyu.presentation.baikeidentification.WikiIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookActivity;
import cn.com.pelnotor.kanyu.presentation.classification.MainClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.bean.BaikeItemData;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarActivity;
import cn.com.pelnotor.kanyu.presentation.wikiclaimant.WikiClaimantActivity;

import ptr.ptrview.HFRecyclerView;

public class BaikeSectionTitleVH extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.hot_plant_title)
    TextView title;
    @BindView(R.id.add_plant_more)
    TextView more;

    public BaikeSectionTitleVH(View itemView) {
        super(itemView);
        // Fills the two @BindView fields from itemView; without this call title and more stay null
        // and bindTitle fails on its first line.
        ButterKnife.bind(this, itemView);
    }

    public void bindTitle(BaikeItemData.Title title) {
        this.title.setText(title.getName());
        // GONE rather than INVISIBLE, so an unchecked heading reserves no space for the link.
        this.more.setVisibility(title.isChecked() ? View.VISIBLE : View.GONE);
        // A recycled holder keeps any listener from an earlier binding, but when the title is
        // unchecked the link is GONE and cannot be clicked.
        if (title.isChecked()) {
            more.setOnClickListener(v -> {
                // Matching is on the exact display string, so a heading not listed here gets a
                // visible link whose click does nothing. The classification screen gets 4 for 新增分类
                // and 7 for 修改分类, and the species screen gets "add" or "modify".
                switch (title.getName()) {
                    case "新增分类":
                        MainClassificationActivity.start(v.getContext(), 4);
                        break;
                    case "新增物种":
                        AddPlantActivity2.start(v.getContext(), "add");
                        break;
                    case "系列丛书":
                        BookActivity.start(v.getContext());
                        break;
                    case "贡献图库":
                        ContributingActivity.start(v.getContext());
                        break;
                    case "修改物种":
                        AddPlantActivity2.start(v.getContext(), "modify");
                        break;
                    case "新增相似种比较":
                        SimilarActivity.start(v.getContext());
                        break;
                    case "新增如何鉴别":
                        WikiIdentificationActivity.start(v.getContext());
                        break;
                    case "修改分类":
                        MainClassificationActivity.start(v.getContext(), 7);
                        break;
                    case "百科认领":
                        WikiClaimantActivity.start(v.getContext());
                        break;
                }
            });
        }
    }
}
