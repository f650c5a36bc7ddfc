/*
 * Opens a titled screen that hosts the tabbed social contact fragment and starts it on the tab the
 * caller asks for. The launch helpers put the index and user id into the intent. onCreate reads
 * the index back, defaulting to 0, and hands it to the fragment through its arguments.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class SocialContactActivity extends TitledActivityV2 {

    public static final String EXTRA_INDEX = "index";

    public static final String EXTRA_USER_ID = "user_id";

    /**
     * Starts this screen from any Context with the tab index and the user id as intent extras.
     */
    public static void launch(Context context, int index, long userId) {
        Intent intent = new Intent(context, SocialContactActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Builds and starts the same intent as launch, carrying the index and user id extras.
     */
    public static void launchExtended(Context context, int index, long userId,
                                      int fansNumber, int attentionNumber) {
        Intent intent = new Intent(context, SocialContactActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    SocialContactFragmentV2 fragment;

    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0, so the first tab is shown.
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        long uid = intent.getLongExtra(EXTRA_USER_ID, 0);
        // The index goes into the fragment's arguments, which the fragment reads when its view is
        // created.
        fragment = SocialContactFragmentV2.newInstanceWithIndex(index);
        replaceFragment(fragment);
        setTitleText(getResources().getString(R.string.social_contact));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
