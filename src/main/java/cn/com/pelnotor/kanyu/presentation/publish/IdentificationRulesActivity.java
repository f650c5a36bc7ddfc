/*
 * Shows one of four rules blocks on a titled screen, chosen by an integer passed in the launch
 * intent. start packs the type into the intent extra. onCreate inflates the view binding, sets it
 * as content, reads the type back and makes the matching block visible.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityIdentificationRulesBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class IdentificationRulesActivity extends TitledActivityV2 {

    private ActivityIdentificationRulesBinding binding;
    public static final String EXTRA_RULES_TYPE = "rules_type";
    public static void start(Context context,int rulesType){
        Intent intent = new Intent(context, IdentificationRulesActivity.class);
        intent.putExtra(EXTRA_RULES_TYPE,rulesType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIdentificationRulesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra defaults to 0, the first block; values 0 to 3 each reveal one layout,
        // and any other value changes no layout's visibility.
        int rulesType = getIntent().getIntExtra(EXTRA_RULES_TYPE,0);
        if(rulesType==0){
            binding.identificationRulesLayout1.setVisibility(View.VISIBLE);
        }else if(rulesType==1){
            binding.identificationRulesLayout2.setVisibility(View.VISIBLE);
        }else if(rulesType==2){
            binding.identificationRulesLayout3.setVisibility(View.VISIBLE);
        }else if(rulesType==3){
            binding.identificationRulesLayout4.setVisibility(View.VISIBLE);
        }
        setTitleText("说明");
    }
}
