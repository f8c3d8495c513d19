/*
 * Scales the image with a two-finger pinch around the gesture's focus point and keeps the total
 * scale between 1x and 4x. Every step is applied to one Matrix. On the first pinch the view
 * switches to matrix scaling, starting from the image matrix that the earlier scale type produced.
 */
package com.norberix.baoyou.cn.quote.zoomImage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that can be scaled with a pinch, between 1x and 4x.
 */
public class ZoomImageView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped before use: at 3.5x a factor of 1.5 would give 5.25, so the new scale is
                // 4 and the applied step is 4 / 3.5 ≈ 1.14.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = newScale / mScale;
                mScale = newScale;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Start from the matrix the current scale type produced, so the image does not jump.
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Always consumes the event so that later pointers reach the detector; super is not
        // called, so ImageView's own click and long-press handling do not run.
        return true;
    }
}
