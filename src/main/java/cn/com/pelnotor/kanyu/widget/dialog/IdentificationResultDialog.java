/*
 * Bottom sheet that shows the highest-scoring identification result, or a no-data message when the
 * list is null or empty. The constructor sorts the given list by score and keeps the first entry
 * as topResult. updateResultViews then toggles the two layouts and fills in the name and rounded
 * score. Tapping the view button opens BaikeDetailActivity for topResult's name and closes the
 * dialog.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zenvavik.bean.nest.IdentificationInfo;

public class IdentificationResultDialog extends Dialog {

    @BindView(R.id.identification_result_name_tv)
    TextView mNameTv;
    @BindView(R.id.identification_result_score_tv)
    TextView mScoreTv;
    @BindView(R.id.identification_result_no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.identification_result_ll)
    LinearLayout mDataLl;

    IdentificationInfo topResult;

    public IdentificationResultDialog(Context context, List<IdentificationInfo> identificationInfos) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_identification_result);
        // Binding follows setContentView, so the four view fields are found in this layout.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;


        if (identificationInfos != null && identificationInfos.size() > 0) {
            // Sorts the caller's list in place, highest score first; Collections.sort is stable,
            // so equal scores keep their order. Example: scores 80, 95, 60 become 95, 80, 60, and
            // topResult is the 95 entry.
            Collections.sort(identificationInfos, new Comparator<IdentificationInfo>() {

                @Override
                public int compare(IdentificationInfo u1, IdentificationInfo u2) {
                    if (u1.getScore() < u2.getScore())
                        return 1;
                    else if (u1.getScore() > u2.getScore())
                        return -1;
                    else
                        return 0;
                }

            });

            // topResult stays null when the list is null or empty, which selects the no-data state
            // below.
            topResult = identificationInfos.get(0);
        }

        updateResultViews();
    }

    private void updateResultViews() {
        this.getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        this.setCanceledOnTouchOutside(true);
        boolean noData = (topResult == null);
        mNoDataTv.setVisibility(noData ? View.VISIBLE : View.GONE);
        mDataLl.setVisibility(noData ? View.GONE : View.VISIBLE);

        if (!noData) {
            mNameTv.setText(topResult.getName());
            // The score is rounded to a whole number before formatting: 95.4 shows as 95 and 95.5
            // as 96.
            mScoreTv.setText(getContext().getResources().getString(R.string.format_reliability, String.valueOf(Math.round(topResult.getScore().doubleValue()))));
        }
    }


    @OnClick(R.id.tv_view)
    public void onClick(View view) {
        // topResult's name is the key passed to the detail page.
        BaikeDetailActivity.start(getContext(), topResult.getName());
        dismiss();
    }
}
