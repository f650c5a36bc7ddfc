package cn.com.midelio.supertextlib.edit.span;

import android.text.style.StrikethroughSpan;

/**
 * Struck-through text, toggled by StrikeThroughStyle.
 */
public class StrikeThroughSpan extends StrikethroughSpan {
}
