/*
 * A radio button that, inside a RadioGroup, can be unchecked by tapping it again; outside a group
 * it keeps the platform toggle behaviour.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class CancelableRadioButton extends RadioButton {
    public CancelableRadioButton(Context context) {
        super(context);
    }

    public CancelableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CancelableRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void toggle() {
        ViewParent p = getParent();
        if(p != null && p instanceof RadioGroup){
            // Checked: the group is cleared and the button unchecked, leaving no option selected.
            // Unchecked: it becomes checked as usual.
            if(isChecked()){
                ((RadioGroup)p).clearCheck();
                boolean changeStatus = !isChecked();
                setChecked(changeStatus);
                ((RadioGroup)getParent()).clearCheck();
            } else {
                setChecked(!isChecked());
            }
        } else {
            super.toggle();
        }
    }
}
