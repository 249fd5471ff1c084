// Stand-in for the dots loader library's LazyLoader (com.agrawalsuneet.dotsloader, not served
// here). A plain LinearLayout: built from a layout it is an empty row; built in code it shows
// three still dots in the given colours. The animation setters are accepted; nothing animates.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class LazyLoader extends LinearLayout {

    public LazyLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyLoader(Context context, int dotsRadius, int dotsDist,
                      int firstDotColor, int secondDotColor, int thirdDotColor) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int color : new int[]{firstDotColor, secondDotColor, thirdDotColor}) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(2 * dotsRadius, 2 * dotsRadius);
            params.setMargins(dotsDist / 2, 0, dotsDist / 2, 0);
            addView(view, params);
        }
    }

    public void setAnimDuration(int animDuration) {
    }

    public void setFirstDelayDuration(int firstDelayDuration) {
    }

    public void setSecondDelayDuration(int secondDelayDuration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
