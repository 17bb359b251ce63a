/*
 * Intercepts a vertical drag only when the wrapped view is at its top or end and the Mode allows
 * that side. Once a pull starts, onTouchEvent() updates the indicator text by distance; a release
 * past mPullDistance enters the refreshing state and calls the listener. Subclasses supply the
 * wrapped view, the edge checks and the indicator display. While refreshing, both touch hooks step
 * aside until onRefreshComplete() resets the state.
 */
package com.garsano.fangchanzhichuang.general.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout around a scrolling view that turns a drag past its top into
 * onPullDownToRefresh and a drag past its bottom into onPullUpToRefresh, as the Mode allows. The
 * refresh lasts until onRefreshComplete(); no new pull starts meanwhile.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Direction of the pull in the current gesture, separate from the Mode enum, which says which
     * directions are allowed.
     */
    private static final int NO_PULL = 0;
    private static final int PULL_FROM_START = 1;
    private static final int PULL_FROM_END = 2;

    private final T mRefreshableView;
    private final int mTouchSlop;
    /** How far a drag must go, in pixels, to start a refresh when released. */
    private final int mPullDistance;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    /**
     * Y of the last ACTION_DOWN; every drag distance is measured from it.
     */
    private float mDownY;
    private int mPull = NO_PULL;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels: on a density 2 screen a pull must travel 120 px.
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the wrapped view all the height left over by any indicator
        // views a subclass adds.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Builds the wrapped view; called from the constructor, before subclass fields are set up. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its very top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its very end. */
    protected abstract boolean isReadyForPullEnd();

    /** Shows the pull indicator at the start or the end with the given text. */
    protected abstract void showIndicator(boolean fromStart, String text);

    /** Hides both pull indicators. */
    protected abstract void hideIndicators();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mPull = NO_PULL;
        hideIndicators();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or disabled the touch is never stolen, so the wrapped view scrolls
        // normally.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = NO_PULL;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfDragged(ev.getY() - mDownY);
                break;
        }
        // Returning true once a pull has started takes the rest of the gesture from the child,
        // which gets a cancel, and sends later events to onTouchEvent().
        return mPull != NO_PULL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: follow it here.
                mDownY = ev.getY();
                mPull = NO_PULL;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == NO_PULL) {
                    startPullIfDragged(dy);
                } else {
                    boolean fromStart = mPull == PULL_FROM_START;
                    boolean farEnough = Math.abs(dy) >= mPullDistance;
                    // With a 120 px threshold, an 80 px drag shows the pull text and a 130 px drag
                    // shows the release text; abs() makes upward pulls behave the same way.
                    showIndicator(fromStart, fromStart ? (farEnough ? "松开刷新" : "下拉刷新")
                            : (farEnough ? "松开加载更多" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Released short of the threshold, the pull is abandoned and the indicator hidden.
                if (mPull != NO_PULL && Math.abs(dy) >= mPullDistance) {
                    startRefresh(mPull == PULL_FROM_START);
                } else {
                    hideIndicators();
                }
                mPull = NO_PULL;
                return true;
            case MotionEvent.ACTION_CANCEL:
                hideIndicators();
                mPull = NO_PULL;
                return true;
        }
        return true;
    }

    private void startPullIfDragged(float dy) {
        // dy is positive when the finger moves down: with a touch slop of 16 px, a 20 px downward
        // drag at the top starts a pull from the start, and a 20 px upward drag at the end starts
        // one from the end.
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mPull = PULL_FROM_START;
            showIndicator(true, "下拉刷新");
        } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mPull = PULL_FROM_END;
            showIndicator(false, "上拉加载更多");
        }
    }

    private void startRefresh(boolean fromStart) {
        // Set before the listener runs, so a listener that calls onRefreshComplete() at once
        // leaves the view ready for the next gesture.
        mRefreshing = true;
        showIndicator(fromStart, fromStart ? "正在刷新..." : "正在加载...");
        if (mOnRefreshListener != null) {
            if (fromStart) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
