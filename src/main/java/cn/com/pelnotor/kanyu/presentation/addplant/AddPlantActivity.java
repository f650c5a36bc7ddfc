/*
 * Runs a search screen for adding a species: it inflates the view binding, sets the title and puts
 * an AddPlantFragment in the add_plant_content container. If the fragment manager already holds an
 * AddPlantFragment, it reuses that one instead. The search button and the keyboard's search action
 * both read the edit text and pass it to the fragment through setKeyword. onCreate calls init only
 * after setContentView, so the binding and fragment exist before any listener can fire.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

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
import cn.com.pelnotor.kanyu.databinding.ActivityAddPlantBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class AddPlantActivity extends TitledActivityV2 {

    private ActivityAddPlantBinding binding;
    private AddPlantFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddPlantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("新增物种");
        init();
    }

    private void onButtonClick(View v) {
        submitText();
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, so any other editor action keeps its default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitText();
            return true;
        }
        return false;
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, AddPlantActivity.class);
        context.startActivity(starter);
    }

    private void submitText(){
        // The text goes through unchanged, so an empty box sends an empty string to the fragment.
        String keyword = binding.searchEditText.getText().toString();
        fragment.setKeyword(keyword);
    }

    private void init(){
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so reusing it stops a second copy from being stacked there.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.add_plant_content);
        if (existing instanceof AddPlantFragment) {
            fragment = (AddPlantFragment) existing;
        } else {
            fragment = AddPlantFragment.newInstance();
            replaceFragment(fragment);
        }

        binding.searchButton.setOnClickListener(v -> onButtonClick(v));

        binding.searchEditText.setOnEditorActionListener(
                (v, actionId, event) -> onEditorAction(v, actionId, event)
        );
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adds into the container rather than replacing, and init calls this only when no
        // AddPlantFragment was found there.
        fragmentTransaction.add(R.id.add_plant_content,fragment);
        fragmentTransaction.commit();
    }
}
