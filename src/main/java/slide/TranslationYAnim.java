/*
 * Animation that sets a view's translationY each frame, blending from a start to an end value by
 * interpolated time; until setTranslation is called it does nothing.
 */
package slide;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.view.ViewCompat;

public class TranslationYAnim extends Animation {

    private View view;
    private float startValue, endValue;

    public void setTranslation(View view, float startValue, float endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (view == null) {
            return;
        }
        // A start of 80, an end of 0 and a time of 0.25 give 60.
        float value = startValue + (endValue - startValue) * interpolatedTime;
        ViewCompat.setTranslationY(view, value);
    }
}
