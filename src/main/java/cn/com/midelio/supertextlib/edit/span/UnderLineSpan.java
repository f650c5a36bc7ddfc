package cn.com.midelio.supertextlib.edit.span;

import android.text.style.UnderlineSpan;

/**
 * Underlined text, toggled by UnderlineStyle.
 */
public class UnderLineSpan extends UnderlineSpan {
}
