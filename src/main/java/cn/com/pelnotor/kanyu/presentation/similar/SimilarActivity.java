/*
 * Hosts a search box above a SimilarFragment for comparing similar species. onCreate inflates the
 * binding, creates the fragment and puts it into the similar_content container, and only then
 * wires the search button. A search sends the trimmed query to that fragment, or null when the box
 * is blank.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivitySimilarLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class SimilarActivity extends TitledActivityV2 {

    private ActivitySimilarLayoutBinding binding;

    /**
     * Created once in onCreate. The search handler calls this instance directly rather than
     * looking it up in the fragment manager.
     */
    private SimilarFragment fragment;

    private void setupListeners() {
        binding.searchBt.setOnClickListener(this::onSearchClicked);
    }

    /**
     * Input of only whitespace, such as "   ", trims to empty and is sent as null rather than as
     * an empty string.
     */
    private void onSearchClicked(final View view){
        final String trim = binding.searchContent.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            fragment.setPlantName(trim);
        } else {
            fragment.setPlantName(null);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SimilarActivity.class));
    }


    /**
     * replace drops whatever fragment already sits in similar_content, so calling this twice
     * leaves only the second one. The commit is applied asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.similar_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("相似种比较");
        binding = ActivitySimilarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragment = new SimilarFragment();
        showFragment(fragment);
        // Listeners go on last because onSearchClicked dereferences both binding and fragment,
        // which are assigned above.
        setupListeners();
    }
}
