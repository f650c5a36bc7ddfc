/*
 * A clickable text span that opens the user agreement screen with the context it was given and
 * draws its text in the main colour.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;

/**
 * The "《用户协议》" link of the consent text: opens the user agreement page (type 1).
 */
public class UserProtocolClickableSpan extends ClickableSpan {

    private final Context context;

    public UserProtocolClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UserProtocolURLActivity.start(context, 1);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super is not called, so the default link look is replaced: the text takes the main
        // colour and has no underline.
        ds.setColor(ContextCompat.getColor(context, R.color.main_color));
        ds.setUnderlineText(false);
    }
}
