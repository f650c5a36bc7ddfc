/*
 * Wrapping row of plant identification options, each inflated as a wrap-content chip showing a
 * name, a vote count and an adopted marker. Binding styles each chip from the option's vote state
 * and flag. A background resource set beforehand replaces the chip background on the next bind.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;

import zenvavik.bean.nest.PlantIdentificationOption;

public class PlantIdentificationView extends BaseLabelView<PlantIdentificationOption> {

    private static final String TAG = PlantIdentificationView.class.getName();

    /**
     * Zero means no override, so bindItemView keeps the layout's own background.
     */
    private int backgroundResId;

    private boolean finished;

    /**
     * Overwritten on every bind, so it holds the root of the last bound item.
     */
    private LinearLayout rootLayout;


    public PlantIdentificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlantIdentificationView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        return inflate(getContext(), R.layout.item_flower_identification, null);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void onLabelsChanged() {
        super.onLabelsChanged();
    }

    @Override
    protected void bindItemView(View view, PlantIdentificationOption label) {
        if (label == null) return;

        TextView identification_name_tv = view.findViewById(R.id.identification_name_tv);
        TextView identification_votes_tv = view.findViewById(R.id.identification_votes_tv);
        ImageView iv_identification_adopted = view.findViewById(R.id.iv_identification_adopted);
        rootLayout = view.findViewById(R.id.ll_root);
        if (backgroundResId != 0) rootLayout.setBackgroundResource(backgroundResId);
        // Selected state follows isVote so that state-list drawables can switch, and the vote text
        // colour is set to match.
        rootLayout.setSelected(label.isVote());
        if (label.isVote()) {
            identification_votes_tv.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            identification_votes_tv.setTextColor(getResources().getColor(R.color.plant_text_color));
        }

        if (identification_name_tv != null) {
            identification_name_tv.setText(label.getName());
        }

        // Flags 2 and 3 show the adopted icon; any other flag hides it.
        if (label.getFlag() == 2 || label.getFlag() == 3) {
            iv_identification_adopted.setVisibility(VISIBLE);
        } else {
            iv_identification_adopted.setVisibility(GONE);
        }

        // A zero or negative count is hidden with INVISIBLE, which keeps its space. A positive
        // count is shown as '+' followed by the formatLong text.
        if (label.getVotes()<= 0) {
            identification_votes_tv.setVisibility(View.INVISIBLE);
            identification_votes_tv.setText("");
        }else {
            identification_votes_tv.setVisibility(View.VISIBLE);
            identification_votes_tv.setText("+" + NumFormatUtils.formatLong(label.getVotes()));

        }
    }

    /**
     * The background is applied only in bindItemView, so call this before setLabels or a rebind.
     */
    public void setBackgroundRedId(int redId) {
        backgroundResId = redId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
