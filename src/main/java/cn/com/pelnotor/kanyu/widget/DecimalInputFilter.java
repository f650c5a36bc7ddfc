/*
 * Rebuilds the text a field would hold after an edit and rejects the edit when more than
 * maxDecimals characters follow the first decimal point, up to any second one.
 */
package cn.com.pelnotor.kanyu.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    private int maxDecimals;

    public DecimalInputFilter(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null) return null;

        // 拼接新的输入内容
        String newText = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend);

        if (!newText.contains(".")) return null; // 没有小数点，允许输入

        String[] parts = newText.split("\\."); // 按小数点分割
        if (parts.length > 1 && parts[1].length() > maxDecimals) {
            // An empty result discards the inserted text; null keeps it as typed.
            return ""; // 超过限制，禁止输入
        }

        return null; // 允许输入
    }
}
