/*
 * A screen with a search box above a WikiIdentificationFragment that fills the
 * identification_content container. onCreate sets a fixed title, inflates the view binding, mounts
 * a new fragment and wires the search button. A click trims the typed text and passes it to the
 * fragment, which reloads from its first page. The fragment field is assigned before
 * setupListeners runs, because the click handler calls it directly.
 */
package cn.com.pelnotor.kanyu.presentation.baikeidentification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityWikiIdentificationLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class WikiIdentificationActivity extends TitledActivityV2 {

    private ActivityWikiIdentificationLayoutBinding binding;

    private WikiIdentificationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("新增如何鉴别");
        binding = ActivityWikiIdentificationLayoutBinding.inflate(getLayoutInflater());
        // The binding must be the content view before setupListeners reads binding.searchButton.
        setContentView(binding.getRoot());
        fragment = new WikiIdentificationFragment();
        showFragment(fragment);
        setupListeners();
    }

    private void setupListeners() {
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        String keyword = binding.searchContent.getText().toString().trim();
        // Blank input becomes null, not an empty string. For example, "  " trims to "" and null is
        // sent as the keyword.
        if(!TextUtils.isEmpty(keyword)){
            fragment.setKeyword(keyword);
        }else {
            fragment.setKeyword(null);
        }
    }

    /**
     * Starts the screen with no extras; the list content comes only from the fragment's own
     * requests.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,WikiIdentificationActivity.class));
    }

    // Puts the fragment into the content container and commits the transaction
    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container. commit is asynchronous, so the
        // fragment is not yet attached when onCreate returns.
        transaction.replace(R.id.identification_content, fragment);
        transaction.commit();
    }
}
