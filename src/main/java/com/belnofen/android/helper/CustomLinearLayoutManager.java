/*
 * Lays out a RecyclerView by measuring every item itself, so the view's size can follow its
 * content. Item sizes are added up along the scroll direction, the cross-axis size is taken from
 * the first item, and an exact size from the parent replaces the computed one. Automatic measuring
 * is switched off so that RecyclerView calls this onMeasure.
 */
package com.belnofen.android.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(false);
    }

    /**
     * Output buffer reused for each item: index 0 is the width and index 1 the height, both
     * including margins. Every call to measureScrapChild overwrites it.
     */
    private int[] mMeasuredDimension = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = MeasureSpec.getMode(widthSpec);
        final int heightMode = MeasureSpec.getMode(heightSpec);

        final int widthSize = MeasureSpec.getSize(widthSpec);
        final int heightSize = MeasureSpec.getSize(heightSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;
        // Every item is bound and measured on each pass, so the cost grows with the item count.
        // With no items the size is zero unless the spec is exact.
        final int count = getItemCount();

        for (int i = 0; i < count; i++) {
            if (getOrientation() == HORIZONTAL) {
                measureScrapChild(recycler, i, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), heightSpec, mMeasuredDimension);
                measuredWidth += mMeasuredDimension[0];
                // Only item 0 sets the cross-axis size, so a taller later item does not enlarge
                // it.
                if (i == 0)
                    measuredHeight = mMeasuredDimension[1];
            } else {
                measureScrapChild(recycler, i, widthSpec, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), mMeasuredDimension);
                measuredHeight += mMeasuredDimension[1];
                if (i == 0)
                    measuredWidth = mMeasuredDimension[0];
            }
        }
        // Only EXACTLY replaces the summed width; AT_MOST and UNSPECIFIED have no statements, so
        // under AT_MOST the sum is not limited to the given size.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {

        // The view is bound to its position before measuring so that its content sets its size,
        // then recycled so that the real layout can reuse it.
        View view = recycler.getViewForPosition(position);
        recycler.bindViewToPosition(view, position);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The layout manager's padding is taken off the parent spec, and the child's
            // layout-param width or height decides the child spec.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(childWidthSpec, childHeightSpec);
            // Margins are added so that the totals include the spacing between items.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
}
