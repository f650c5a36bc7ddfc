package cn.com.pelnotor.kanyu.presentation.mypic;

import cn.com.pelnotor.kanyu.R;

public class PicPassedFragment extends PicNotPassFragment {
    @Override
    protected String getStatusFilter() {
        // Sends "2,4", so passed and sold-out photos share this tab.
        return STATUS_PASSED + "," + STATUS_SOLD_OUT;
    }

    @Override
    protected int getTitleRes() {
        return R.string.verify_passed;
    }
}
