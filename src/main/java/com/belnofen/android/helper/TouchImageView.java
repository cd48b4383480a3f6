package com.belnofen.android.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that shows a prescription picture full screen. Layouts inflate it through the
 * (Context, AttributeSet) constructor.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
