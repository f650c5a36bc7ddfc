/*
 * Opens a list of users for one item and chooses how that list is built from the Intent extras.
 * Each start method stores a type plus either a numeric id, a plant name or a classification name.
 * onCreate reads the type back and passes the matching key to a ThumbsListFragment factory.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class ThumbsListActivity extends TitledActivity {

    public static void startById(Context context, long id, int type ) {
        Intent intent = new Intent(context, ThumbsListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startByPlant(Context context, String plantName,int type ) {
        Intent intent = new Intent(context, ThumbsListActivity.class);
        intent.putExtra("plantName", plantName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startByClassification(Context context, String classificationName, int type) {
        Intent intent = new Intent(context, ThumbsListActivity.class);
        intent.putExtra("classificationName", classificationName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long id = -1;
        int type = 0;
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getLongExtra("id", -1);
            // A missing type reads as -2, and a missing Intent leaves 0. Neither is 3, 4 or 12, so
            // both fall through to the id-based fragment.
            type = intent.getIntExtra("type", -2);
        }
        if (type == 3) {
            String plantName = getIntent().getStringExtra("plantName");
            // For type 3 the title becomes the plant name followed by 的 and 编辑列表. With a null or
            // empty name, the title is just 编辑列表.
            StringBuilder builder = new StringBuilder("编辑列表");
            if (!TextUtils.isEmpty(plantName)) {
                builder.insert(0, "的").insert(0, plantName);
            }
            setTitle(builder.toString());
            replaceContent(ThumbsListFragment.newPlantInstance(plantName, type));
        } else if (type == 4) {
            replaceContent(ThumbsListFragment.newPlantInstance(getIntent().getStringExtra("plantName"), type));
        } else if (type == 12) {
            replaceContent(ThumbsListFragment.newClassificationInstance(getIntent().getStringExtra("classificationName"), type));
        }else {
            replaceContent(ThumbsListFragment.newByIdInstance(id, type));
        }
    }

}
