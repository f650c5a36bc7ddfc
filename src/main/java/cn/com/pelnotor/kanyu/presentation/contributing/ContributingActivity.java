/*
 * Opens a titled screen that hosts a single ContributingFragment, and start needs only a context
 * to launch it.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class ContributingActivity extends TitledActivityV2 {

    private ContributingFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ContributingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("贡献图库");
        // A new fragment is created on each onCreate, including after recreation, and handed to
        // replaceFragment.
        fragment = ContributingFragment.newInstance();
        replaceFragment(fragment);
    }
}
