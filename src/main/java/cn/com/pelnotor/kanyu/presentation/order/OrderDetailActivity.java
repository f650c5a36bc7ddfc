/*
 * Shows the order detail screen by setting a fixed layout under the titled base activity; it reads
 * no intent extras and loads no data.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class OrderDetailActivity extends TitledActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_layout);
    }
}
