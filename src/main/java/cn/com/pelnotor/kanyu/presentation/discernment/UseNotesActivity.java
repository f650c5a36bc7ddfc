/*
 * Shows the usage-notes layout under a title and closes when the bottom button is tapped. start
 * opens it with a plain explicit intent that carries no extras.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class UseNotesActivity extends TitledActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_notes_layout);
        setTitle("使用说明");

        LinearLayout bottomBt = findViewById(R.id.bottom_bt);
        bottomBt.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Finishing removes this screen, so the screen that launched it shows again.
     */
    private void onBackClick(View view){
        finish();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, UseNotesActivity.class);
        context.startActivity(intent);
    }
}
