/*
 * Tells BaseLabelView how to build and fill one item per user. Each item is inflated from
 * layout_identification_user with wrap-content params and shows the user's nickname. setLabels
 * passes the list to the superclass and then logs it.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.label.BaseLabelView;

import java.util.List;

import zenvavik.bean.UserDetailInfo;

public class IdentificationUserView extends BaseLabelView<UserDetailInfo> {
    private static final String TAG = "IdentificationUserView";

    public IdentificationUserView(Context context) {
        super(context);
    }

    public IdentificationUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createItemView() {
        return View.inflate(getContext(), R.layout.layout_identification_user, null);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View v, UserDetailInfo data) {
        Log.d(TAG, "initLabelView: " + v + " data=" + data);
        // The cast requires the inflated layout's root to be a TextView; any other root type
        // throws ClassCastException here.
        TextView labelView = (TextView) v;
        labelView.setText(data.getNickname());
    }

    @Override
    public void setLabels(List<UserDetailInfo> labels) {
        super.setLabels(labels);
        Log.d(TAG, "setLabels: " + labels);
    }
}
