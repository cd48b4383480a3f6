package com.belnofen.android.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The ImageView that shows a prescription picture full screen. Layouts inflate it through the
 * (Context, AttributeSet) constructor. It starts showing the whole picture; a pinch zooms it, never
 * below that whole-picture fit, and while zoomed a drag moves it within the picture's edges.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // The first touch takes over the whole-picture fit that the layout's scale type gave.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && zoom > 1f) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInside();
        }
        // When a finger of a pinch lifts, the drag goes on from the one that stays.
        int pointer = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(pointer);
        lastY = event.getY(pointer);
        return true;
    }

    // Moves the picture so that its edges are not inside the view, or centres it along a side where
    // it is smaller than the view.
    private void keepInside() {
        RectF picture = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(picture);
        matrix.postTranslate(shift(picture.left, picture.right, getWidth()), shift(picture.top, picture.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float size) {
        return end - start < size ? (size - start - end) / 2 : Math.min(-start, Math.max(0, size - end));
    }
}
