/*
 * Hosts a MainClassificationFragment under a search box. The type from the start intent decides
 * the title and is passed on to the fragment. A search-button tap or the keyboard's search action
 * sends the text to the fragment's search.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityClassificationBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class MainClassificationActivity extends TitledActivityV2 {


    private MainClassificationFragment fragment;


    private static final String TYPE_KEY="type";
    /**
     * Value 4 means the add mode. Any other value is treated as the modify mode, both for the
     * title here and for the fragment.
     */
    private int type=4;

    private ActivityClassificationBinding binding;

    private void initViews() {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than a second one being added to the container.
        Fragment existing=getSupportFragmentManager().findFragmentById(R.id.add_plant_content);
        if(existing instanceof MainClassificationFragment){
            fragment=(MainClassificationFragment)existing;
        }else{
            fragment=MainClassificationFragment.newInstance(type);
            replaceFragment(fragment);
        }
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Returning true consumes the search action; other editor actions return false and go on to
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    public static void start(Context context,int type){
        Intent intent=new Intent(context,MainClassificationActivity.class);
        intent.putExtra(TYPE_KEY,type);
        context.startActivity(intent);
    }

    /**
     * Relies on initViews having set fragment, which onCreate does before any click can arrive.
     */
    private void search(){
        String searchText= binding.searchEdit.getText().toString();
        fragment.search(searchText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra falls back to 4, the add mode.
        type=getIntent().getIntExtra(TYPE_KEY,4);
        if(type==4){
            setTitleText("新增分类");
        }else{
            setTitleText("修改分类");
        }
        binding=ActivityClassificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * Uses add, not replace, so it is safe only while the container is empty, which initViews
     * checks before calling it.
     */
    @Override
    public void replaceFragment(Fragment fragment){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.add_plant_content,fragment);
        transaction.commit();
    }
}
