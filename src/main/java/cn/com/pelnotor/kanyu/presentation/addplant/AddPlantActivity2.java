/*
 * Runs the same species search screen in either add or edit mode, chosen by a "type" string that
 * start puts into the launching intent. onCreate reads that string, sets the title from it and
 * passes it to a newly created AddPlantFragment2. An AddPlantFragment2 already restored in the
 * container is reused and does not get the type again. The search button and the keyboard's search
 * action send the keyword to the fragment, with an empty box sent as null.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityAddPlantBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class AddPlantActivity2 extends TitledActivityV2 {

    /**
     * The same key is written by start and read in onCreate, so both sides agree on where the mode
     * string travels.
     */
    public static final String TYPE_KEY = "type";

    private String type;
    private ActivityAddPlantBinding binding;
    private AddPlantFragment2 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddPlantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be present, because a launch without TYPE_KEY leaves type null and the
        // equals call below throws.
        type = getIntent().getStringExtra(TYPE_KEY);
        // Only the exact string "add" gets the add title, and any other value, such as "edit",
        // gets the edit title.
        if (type.equals("add")) {
            setTitleText("新增物种");
        } else {
            setTitleText("修改物种");
        }
        init();
    }

    private void onButtonClick(View v) {
        submitText();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitText();
            return true;
        }
        return false;
    }

    public static void start(Context context, String type) {
        Intent starter = new Intent(context, AddPlantActivity2.class);
        starter.putExtra(TYPE_KEY, type);
        context.startActivity(starter);
    }

    private void submitText() {
        String keyword = binding.searchEditText.getText().toString();
        // TextUtils.isEmpty treats null and "" alike, so a cleared box sends null while "rose" is
        // sent as "rose".
        if (TextUtils.isEmpty(keyword)) {
            fragment.setKeyword(null);
        } else {
            fragment.setKeyword(keyword);
        }
    }

    private void init() {
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.add_plant_content);
        if (existing instanceof AddPlantFragment2) {
            fragment = (AddPlantFragment2) existing;
        } else {
            // Only a newly created fragment gets the mode, and a restored one found above is used
            // as it is.
            fragment = AddPlantFragment2.newInstance(type);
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
        // Adds rather than replaces, and init calls this only when no AddPlantFragment2 is already
        // in the container.
        fragmentTransaction.add(R.id.add_plant_content, fragment);
        fragmentTransaction.commit();
    }
}
