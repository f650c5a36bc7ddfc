/*
 * Shows a fixed text layout inside the titled frame of its parent class; launch starts it from any
 * context.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;

public class TextActivity extends TitledActivityV2 {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TextActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }
}
