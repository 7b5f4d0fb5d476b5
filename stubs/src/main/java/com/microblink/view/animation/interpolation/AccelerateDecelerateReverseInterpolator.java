// Stand-in for the OCR SDK's AccelerateDecelerateReverseInterpolator: eases from 0 to 1 over the
// first half of the animation and back to 0 over the second.
package com.microblink.view.animation.interpolation;

import android.view.animation.Interpolator;

public class AccelerateDecelerateReverseInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float half = input < 0.5f ? input * 2f : (1f - input) * 2f;
        return (float) (Math.cos((half + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
