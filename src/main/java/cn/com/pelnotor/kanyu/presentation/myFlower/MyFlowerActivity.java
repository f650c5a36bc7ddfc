/*
 * Screen with a title, a focused text field and a diary list fragment set to the my-flower page
 * type, which goes in the shared content container.
 */
package cn.com.pelnotor.kanyu.presentation.myFlower;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;

public class MyFlowerActivity extends TitledActivity {

    private void addDiaryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RecommendDiaryFragment recommendDiaryFragment = new RecommendDiaryFragment();
        // The page type is set before the transaction so that the fragment already has it when it
        // is attached.
        recommendDiaryFragment.setPageType(PageType.MY_FLOWER);
        fragmentManager.beginTransaction().add(R.id.contentContainer,recommendDiaryFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_flower_layout);
        EditText editText =  findViewById(R.id.et_flower);
        // Takes focus when the screen opens, so that the text field receives input first.
        editText.requestFocus();

        setTitleText(getResources().getString(R.string.my_flower));
        // A restored fragment is already in the container, with its page type in its arguments.
        if (savedInstanceState == null) {
            addDiaryFragment();
        }
    }
}
