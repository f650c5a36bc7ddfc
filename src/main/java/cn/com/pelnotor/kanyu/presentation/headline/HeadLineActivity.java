/*
 * Shows the paged headline grid as its own screen; start launches it with a plain intent, and
 * onCreate hands a new HeadLineFragment to the base activity and sets the title.
 */
package cn.com.pelnotor.kanyu.presentation.headline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class HeadLineActivity extends TitledActivityV2 {
    public static void start(Context context) {
        context.startActivity(new Intent(context, HeadLineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HeadLineFragment fragment=new HeadLineFragment();

        replaceFragment(fragment);

        setTitleText("头条");
    }
}
