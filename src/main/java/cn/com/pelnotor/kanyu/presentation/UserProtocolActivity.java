/*
 * Shows the user protocol text, read from a raw resource, inside the shared titled screen, with
 * the title taken from R.string.user_protocol.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;

import java.util.Scanner;

public class UserProtocolActivity extends TitledActivityV2 {
    private TextView protocolText;

    /**
     *  读取raw文件
     */
    private String readRawResource(int rawfile) {

        // Reads the resource line by line and adds "\n" after every line, including the last one,
        // so an empty resource gives an empty string.
        StringBuilder sb = new StringBuilder();
        Scanner scanner = new Scanner(getResources().openRawResource(rawfile));
        while (scanner.hasNextLine()) {
            sb.append(scanner.nextLine() + "\n");
        }
        scanner.close();
        return sb.toString();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserProtocolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because this call adds the layout into the base screen's
        // content container.
        setContentView(R.layout.activity_user_protocol);
        protocolText = findViewById(R.id.user_prtotocol_tv);
        protocolText.setText(readRawResource(R.raw.user_protocol));
    }

    @Override
    public int getTitleResId() {
        return R.string.user_protocol;
    }
}
