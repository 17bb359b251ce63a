/*
 * Shows one centred grey TextView that fills the frame. showLoadStateView() picks its text and
 * makes the view visible, and a tap reaches the listener only in the failed state.
 */
package com.garsano.fangchanzhichuang.general.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for a list's content while there is nothing to show: state 2 says there is no data,
 * state 3 says loading failed, and a tap on it asks the listener to load again.
 */
public class CustomView extends FrameLayout implements View.OnClickListener {
    private static final int STATE_EMPTY = 2;
    private static final int STATE_FAILED = 3;

    private final TextView tvState;
    private String failText = "加载失败，点击重新加载";
    /**
     * Starts at 0, so taps do nothing until showLoadStateView() has been called with STATE_FAILED.
     */
    private int state;
    private OnLoadStateLinstener loadStateLinstener;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#919191"));
        tvState.setGravity(Gravity.CENTER);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvState.setOnClickListener(this);
    }

    public void setLoadStateLinstener(OnLoadStateLinstener linstener) {
        loadStateLinstener = linstener;
    }

    public void setFailText(String text) {
        failText = text;
    }

    public void showLoadStateView(int state) {
        this.state = state;
        // Any state other than STATE_FAILED, not just STATE_EMPTY, shows the no-data text;
        // setFailText() changes only the text shown by later calls.
        tvState.setText(state == STATE_FAILED ? failText : "暂无数据");
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The tap lands on the TextView, which fills the frame; in the empty state it is ignored.
        if (state == STATE_FAILED && loadStateLinstener != null) {
            loadStateLinstener.onLoadData();
        }
    }

    public interface OnLoadStateLinstener {
        void onLoadData();
    }
}
