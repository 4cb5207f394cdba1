/*
 * A Material Slider with one extra public field, defaultValue, which the class never reads itself.
 * The two-argument constructor is the one XML inflation calls.
 */
package ixvelio.apq.removf.customview.slider;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

/**
 * A material slider that also carries the value its current item resets to.
 */
public class SnapSlider extends Slider {
    public float defaultValue;

    public SnapSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
