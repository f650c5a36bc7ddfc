/*
 * Hosts a search box above one WikiClaimantFragment and forwards each search to it. Both the
 * search button and the keyboard's search action go through submitSearch. submitSearch hands the
 * raw text to the fragment's search, which restarts the list at offset 0. onCreate inflates the
 * view binding, sets a fixed title, adds the fragment and only then binds the listeners.
 */
package cn.com.pelnotor.kanyu.presentation.wikiclaimant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityWikiCliamantBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class WikiClaimantActivity extends TitledActivityV2 {

    private WikiClaimantFragment claimantFragment;

    private ActivityWikiCliamantBinding binding;

    private void addClaimantFragment() {
        this.claimantFragment = WikiClaimantFragment.newInstance();
        replaceFragment(claimantFragment);
    }

    private void bindListeners(){
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.searchContent.setOnEditorActionListener(this::onEditorAction);
    }

    private void onSearchClick(View view){
        submitSearch();
    }

    /**
     * Consumes only the IME search action. Returning false for other actions leaves them to the
     * editor's default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            submitSearch();
            return true;
        }
        return false;
    }

    public static void start(Context ctx){

        ctx.startActivity(new Intent(ctx,WikiClaimantActivity.class));
    }

    /**
     * The text is passed untrimmed, so an empty box searches with an empty string.
     */
    private void submitSearch(){
        CharSequence cs = binding.searchContent.getText();
        String k = cs.toString();
        claimantFragment.search(k);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityWikiCliamantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("百科认领");
        // The fragment field is set here, before the listeners exist, so submitSearch never sees
        // it null.
        addClaimantFragment();
        bindListeners();
    }

    @Override
    public void replaceFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.wiki_cliamant_content,fragment);
        ft.commit();
    }
}
