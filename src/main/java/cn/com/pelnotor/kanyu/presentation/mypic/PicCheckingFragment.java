/*
 * Lists photos still under review by reusing the not-passed list, filtering on status "1" with its
 * own title.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import cn.com.pelnotor.kanyu.R;

public class PicCheckingFragment extends PicNotPassFragment {

    @Override
    protected String getStatusFilter() {
        return "1";
    }

    @Override
    protected int getTitleRes() {
        return R.string.verify_checking;
    }
}
