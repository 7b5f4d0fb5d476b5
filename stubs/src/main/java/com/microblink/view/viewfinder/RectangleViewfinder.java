// Stand-in for the OCR SDK's RectangleViewfinder: an overlay whose corner hooks take the error
// colour while in the error state.
package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RectangleViewfinder extends View {

    private final Paint hookPaint = new Paint();
    private int defaultHookColor;
    private int errorHookColor;
    private boolean errorState;

    public RectangleViewfinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        hookPaint.setStyle(Paint.Style.STROKE);
        hookPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDefaultHookColor(int color) {
        defaultHookColor = color;
        invalidate();
    }

    public void setErrorHookColor(int color) {
        errorHookColor = color;
        invalidate();
    }

    public void onError() {
        errorState = true;
        invalidate();
    }

    public void clearError() {
        errorState = false;
        invalidate();
    }

    /** Draws an L-shaped hook in each corner, a fifth of the shorter side long. */
    @Override
    protected void onDraw(Canvas canvas) {
        hookPaint.setColor(errorState ? errorHookColor : defaultHookColor);
        float w = getWidth();
        float h = getHeight();
        float len = Math.min(w, h) / 5f;
        canvas.drawLine(0, 0, len, 0, hookPaint);
        canvas.drawLine(0, 0, 0, len, hookPaint);
        canvas.drawLine(w, 0, w - len, 0, hookPaint);
        canvas.drawLine(w, 0, w, len, hookPaint);
        canvas.drawLine(0, h, len, h, hookPaint);
        canvas.drawLine(0, h, 0, h - len, hookPaint);
        canvas.drawLine(w, h, w - len, h, hookPaint);
        canvas.drawLine(w, h, w, h - len, hookPaint);
    }
}
