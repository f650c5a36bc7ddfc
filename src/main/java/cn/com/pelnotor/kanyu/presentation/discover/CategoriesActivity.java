/*
 * Hosts an enterprise list filtered by one category. start packs the category id, title and list
 * type into the intent. onCreate reads them back with defaults of -1 for the category and 0 for
 * the type. It uses the title for the screen and puts an EnterpriseListFragment built from the id
 * and type into the categories frame.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class CategoriesActivity extends TitledActivity {

    private static  String EXTRA_CATEGORY="category";
    private static  String EXTRA_CATEGORY_TITLE="categoryTitle";
    private static  String EXTRA_TYPE="type";
    private EnterpriseListFragment fragment;

    public static void start(Context context, int category,String categoryTitle,int type) {
        Intent intent = new Intent(context, CategoriesActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_CATEGORY_TITLE,categoryTitle);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // A missing category extra yields -1, and that value goes straight into the fragment
        // factory.
        int category = getIntent().getIntExtra(EXTRA_CATEGORY,-1);
        String titleText = getIntent().getStringExtra(EXTRA_CATEGORY_TITLE);
        int type = getIntent().getIntExtra(EXTRA_TYPE,0);
        // The title extra may be absent, in which case titleText is null.
        setTitle(titleText);
        if(type == 4){
            fragment = EnterpriseListFragment.newInstanceWithCategory(category,4);
        }else{
            fragment = EnterpriseListFragment.newInstanceWithCategory(category,type);
        }
        // replace runs on every onCreate, so a recreated activity swaps a freshly built fragment
        // into the frame in place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.categories_frame, fragment).commit();
    }
}
