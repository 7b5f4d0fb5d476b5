/*
 * Shows a rectangle overlay with an animated scan line. The constructor reads the hook and line
 * colours from attributes, inflates the layout, tints the line and passes hook colours to the
 * overlay. onLayout records the line's y as baseScanLineY, and each ScanLineAnimation frame places
 * the line at that base plus a share of the view height minus the line height, so layout must
 * precede startScanAnimation. While errorState is set, frames draw the line transparent.
 */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.microblink.library.R;
import com.microblink.view.animation.interpolation.AccelerateDecelerateReverseInterpolator;

/**
 * Implementation of a viewfinder with animated scan line in the middle of it.
 */
public class ScanLineViewfinder extends FrameLayout {

    /**
     * Hook colours from attributes or their resource defaults, handed to the overlay in the
     * constructor.
     */
    int defaultHookColor;

    int errorHookColor;

    final ImageView scanLineImage;

    /**
     * Stays 0 until the first changed layout sets it.
     */
    float baseScanLineY = 0;

    private final Context context;

    private Animation scanAnimation;

    /**
     * Read on each animation frame.
     */
    boolean errorState = false;

    private final RectangleViewfinder cameraOverlay;

    public ScanLineViewfinder( Context context ) {
        this( context, null );
    }

    public ScanLineViewfinder( Context context, AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    public ScanLineViewfinder( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        this.scanAnimation = createScanAnimation();
        this.context = context;

        // The attributes are read before inflation; the TypedArray is recycled right after, so it
        // must not be used after recycle().
        final TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R.styleable.ScanLineViewfinder, defStyle, 0 );

        // Needs this.context, so it is assigned above; a missing attribute falls back to the
        // resource colour.
        this.defaultHookColor =
                getColorAttr( styledAttrs, R.styleable.ScanLineViewfinder_mb_hookColor, R.color.mb_hook_color );
        this.errorHookColor =
                getColorAttr( styledAttrs, R.styleable.ScanLineViewfinder_mb_errorHookColor, R.color.mb_blinkcard_error );
        int scanLineColor =
                getColorAttr( styledAttrs, R.styleable.ScanLineViewfinder_mb_scanLineColor, R.color.mb_icon_scan_line );
        styledAttrs.recycle();

        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        ScanLineViewfinder.inflate( context, R.layout.mb_scan_line_viewfinder, this );

        this.scanLineImage = findViewById( R.id.scanLineImg );
        // mutate() keeps the multiply filter from tinting other users of the same drawable.
        this.scanLineImage.getDrawable().mutate().setColorFilter( scanLineColor, PorterDuff.Mode.MULTIPLY );
        this.cameraOverlay = findViewById( R.id.cameraOverlay );

        this.cameraOverlay.setDefaultHookColor( defaultHookColor );
        this.cameraOverlay.setErrorHookColor( errorHookColor );
    }

    public void startScanAnimation() {
        // A started animation is replaced by a fresh one; an unstarted one is reused.
        if ( this.scanAnimation.hasStarted() ) {
            this.scanAnimation.cancel();
            this.scanAnimation = createScanAnimation();
        }
        this.scanLineImage.setVisibility( VISIBLE );
        final float density = this.context.getResources().getDisplayMetrics().density;
        final float height = this.getHeight() / density;
        // 1200 px at density 3 is 400 dp, so 1250 + 400 * 4.167 = 2916.8, cast to 2916 ms; a zero
        // height gives 1250.
        final float animationDuration = 1250 + height * 4.167f;
        this.scanAnimation.setDuration( ( long ) animationDuration );
        this.scanAnimation.setInterpolator( new AccelerateDecelerateReverseInterpolator() );
        this.scanAnimation.setRepeatCount( Animation.INFINITE );
        this.scanLineImage.startAnimation( this.scanAnimation );
    }

    public void stopScanAnimation() {
        this.scanAnimation.cancel();
        this.scanLineImage.setVisibility( INVISIBLE );
    }

    public void onError() {
        this.errorState = true;
        this.cameraOverlay.onError();
        this.scanLineImage.setVisibility( INVISIBLE );
    }

    public void clearError() {
        this.errorState = false;
        this.cameraOverlay.clearError();
        this.scanLineImage.setVisibility( VISIBLE );
    }

    private Animation createScanAnimation() {
        return new ScanLineAnimation( this );
    }

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
        super.onLayout(changed, left, top, right, bottom);
        if ( !changed ) {
            // layout is the same - no need to do anything
            return;
        }
        this.scanLineImage.setTranslationY(
                -this.getHeight() / 2.f + this.scanLineImage.getMeasuredHeight() / 2.f );
        this.baseScanLineY = this.scanLineImage.getY();

        ViewGroup.LayoutParams cameraRectangleLayoutParams = this.cameraOverlay.getLayoutParams();
        // The overlay is sized to fill this view on every changed layout.
        cameraRectangleLayoutParams.width = this.getWidth();
        cameraRectangleLayoutParams.height = this.getHeight();
        this.cameraOverlay.setLayoutParams( cameraRectangleLayoutParams );
    }

    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged( w, h, oldw, oldh );
        // update the scan line size according to the overlay view size
        if ( this.scanLineImage.getMeasuredWidth() == 0 ) {
            return; // scan line not measured yet
        }
        // E.g. 1080 / 540 = 2, applied to both axes; the zero-width check above avoids an infinite
        // factor.
        final float scaleFactor = ( float ) this.getWidth() / ( float ) this.scanLineImage.getMeasuredWidth();
        this.scanLineImage.setScaleX( scaleFactor );
        this.scanLineImage.setScaleY( scaleFactor );
    }

    private int getColorAttr( TypedArray styledAttrs, int id, int defaultColor ) {
        return styledAttrs.getColor( id, ContextCompat.getColor( this.context, defaultColor ) );
    }
}
