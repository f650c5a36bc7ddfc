/*
 * Screen that shows the identification list fragment, filtered to published entries, inside the
 * content container. The page name and the title both use the same string resource.
 */
package cn.com.pelnotor.kanyu.presentation.myIdentification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;

public class MyIdentificationActivity extends TitledActivity {

    private void addIdentificationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new RecommendIdentificationFragment();
        //填充fragment
        Bundle bundle = new Bundle();
        // The fragment reads this key from its arguments, so the key string and the value type
        // must match what it expects.
        bundle.putSerializable("intentFilterType", RecommendIdentificationFragment.FILTER.PUBLISH);
        fragment.setArguments(bundle);

        // replace removes any fragment already in the container, so a fragment restored after
        // recreation is swapped for this fresh one under the same tag.
        fragmentManager.beginTransaction().replace(R.id.contentContainer, fragment,"myIdentification").commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pic_layout);

        setPageName(getResources().getString(R.string.my_identification));
        setTitleText(getResources().getString(R.string.my_identification));

        // Runs on every onCreate, because no check on savedInstanceState is made here.
        addIdentificationFragment();
    }
}
