package com.microblink.view.viewfinder;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Drives the scan line position directly instead of through the Transformation, reading shared
 * state from the viewfinder.
 */
class ScanLineAnimation extends Animation {

    final ScanLineViewfinder viewfinder;

    ScanLineAnimation( ScanLineViewfinder viewfinder ) {
        this.viewfinder = viewfinder;
    }

    @Override
    protected void applyTransformation( float interpolatedTime, Transformation t ) {
        super.applyTransformation( interpolatedTime, t );

        // viewfinder height is usually greater then scan line image height, so when calculating animation,
        // we must keep that in mind
        float yPos = interpolatedTime * ( viewfinder.getHeight() - viewfinder.scanLineImage.getMeasuredHeight() );
        viewfinder.scanLineImage.setY( viewfinder.baseScanLineY + yPos);

        // Alpha is set on every frame, so an error or clear takes effect on the next frame.
        if ( viewfinder.errorState ) {
            viewfinder.scanLineImage.setAlpha( 0.f );
        } else {
            viewfinder.scanLineImage.setAlpha( 1.f );
        }
    }
}
