/*
 * Shows every adapter item side by side as a horizontal strip. A new adapter or a data change sets
 * mDataChanged and requests layout. onMeasure and onLayout both call fillChildren, which rebuilds
 * all children only while that flag is set and then measures each one. onLayout places the
 * children left to right, shifted by mScrollX, and records how far the row may scroll in
 * mMaxScroll. Drags clamp mScrollX to that range and request a new layout, and taps are matched
 * against child bounds. Every item keeps its own live view, because no views are recycled.
 */
package com.garsano.fangchanzhichuang.section.index.tools;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row: every item of its adapter side by side, moved sideways by dragging;
 * a tap on an item reaches the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Starts true so the first measure builds the children even before any data change is
     * reported.
     */
    private boolean mDataChanged = true;
    /** How far the row is moved to the left. */
    private int mScrollX;
    /**
     * Set at the end of each onLayout and 0 before the first one, so a drag before layout cannot
     * move the row.
     */
    private int mMaxScroll;
    private GestureDetector mGesture;

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change and an invalidation are handled alike: the whole row is rebuilt at the next
            // layout.
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is required; if it returned false, onTouchEvent would
                // decline the gesture and no scroll or tap would follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which pulls the row left. With
                // mScrollX 100, distanceX 30 and mMaxScroll 120, the sum 130 is clamped to 120,
                // and the result is never below 0.
                mScrollX = Math.max(0, Math.min(mMaxScroll, mScrollX + (int) distanceX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The children were laid out already shifted by mScrollX, so touch coordinates
                // compare directly with their bounds. Child index i equals the adapter position
                // because every item has exactly one child, added in adapter order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // Reaches the OnItemClickListener set through AdapterView, with the
                        // position as the id via the adapter.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the old adapter's observer first, so its later changes no longer trigger layouts
        // of this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled fully left, and the next layout rebuilds every child.
        mScrollX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // The row has no selection, so there is no selected view and setSelection below does
        // nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Builds one child per adapter item and measures it to the given height. */
    private void fillChildren(int heightMeasureSpec) {
        if (mDataChanged) {
            // A rebuild discards every child and asks the adapter for a fresh view per item,
            // always passing a null convertView.
            removeAllViewsInLayout();
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // addViewInLayout does not request another layout, which keeps this call from
                // triggering a new layout pass while one is already running.
                addViewInLayout(child, -1, params, true);
            }
            mDataChanged = false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Only a fixed positive width is measured exactly. MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) both fall to UNSPECIFIED, so such children take their natural width.
            int widthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The height follows the given spec and the child's own height parameter, with no
            // padding taken off.
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, 0, params.height));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren(heightMeasureSpec);
        // The row is as tall as its tallest child plus vertical padding, bounded by the height
        // spec through resolveSize.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // The width is the spec's size as given, whatever the children's total, because wider
        // content is reached by scrolling.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-measures against the final height as an upper bound; the children are rebuilt here
        // only if data changed after the last measure.
        fillChildren(MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
        // Starting at the left padding minus mScrollX moves every child left by the scroll amount.
        int x = getPaddingLeft() - mScrollX;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            total += w;
        }
        // With children totalling 900 px in a 400 px view with 20 px padding on each side, the row
        // may scroll 900 − 360 = 540 px; content narrower than the inner width gives 0.
        mMaxScroll = Math.max(0, total - (right - left - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not claim go on to the normal View handling.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
