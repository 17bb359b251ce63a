/*
 * Shows text that collapses to four lines with a toggle icon when it runs longer. Setting text
 * resets the state and requests layout. onLayout then reads the real line count once per request
 * and either hides the icon or posts InnerRunnable, which flips between collapsed and fully
 * expanded. Tapping the icon clears the once-only flag and requests layout again, so each click
 * drives one more pass and one more toggle.
 */
package com.garsano.fangchanzhichuang.general.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {
    private int mDefaultMaxLines = 4;  //默认4行
    private TextView asText;
    private ImageView ivExpand;
    public static final int STATE_NONE = 0;
    public static final int STATE_CLOSE = 1;
    public static final int STATE_EXPAND = 2;
    /**
     * Guards onLayout so the line count is checked only once per text change or click, not on
     * every layout pass.
     */
    private boolean isLayout = false;
    /**
     * Changes only inside InnerRunnable: NONE or EXPAND becomes CLOSE, and CLOSE becomes EXPAND.
     * The setters reset it to NONE, so new long text starts collapsed.
     */
    private int mState = STATE_NONE;
    private InnerRunnable runnable;


    public ExpandTextView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        //导入布局
        LayoutInflater.from(context).inflate(R.layout.layout_expand_textview, this, true);
        asText = (TextView) findViewById(R.id.asText);
        ivExpand = (ImageView) findViewById(R.id.ivExpand);
        ivExpand.setOnClickListener(this);
        runnable = new InnerRunnable();
    }


    public void setContext(String msg) {
        asText.setText(msg, TextView.BufferType.NORMAL);
        mState = STATE_NONE;  //默认没有
        isLayout = false;   //还未设置
        requestLayout();
    }

    public void setHtmlContext(String msg) {
        asText.setText(Html.fromHtml(msg));
        mState = STATE_NONE;  //默认没有
        isLayout = false;   //还未设置
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //只计算一次
        if (!isLayout) {
            isLayout = !isLayout;
            int lineCount = asText.getLineCount();  //获取实际行数，所以需要在layout中
            if (lineCount <= mDefaultMaxLines) {
                mState = STATE_NONE;
                ivExpand.setVisibility(View.GONE);
                asText.setMaxLines(mDefaultMaxLines + 1);
            } else {
                // The max-lines change is posted so it runs after this layout pass finishes,
                // because it alters the text height and triggers another layout.
                post(runnable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the flag lets the next onLayout re-evaluate and post the toggle again.
        isLayout = false;
        requestLayout();
    }

    private class InnerRunnable implements Runnable {
        @Override
        public void run() {
            // NONE is treated like EXPAND, so the first toggle for long text collapses it to
            // mDefaultMaxLines with the down icon.
            if (STATE_EXPAND == mState || mState == STATE_NONE) {
                ivExpand.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_group_down));
                ivExpand.setVisibility(View.VISIBLE);
                asText.setMaxLines(mDefaultMaxLines);
                mState = STATE_CLOSE;
            } else if (STATE_CLOSE == mState) {
                ivExpand.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_group_up));
                ivExpand.setVisibility(View.VISIBLE);
                asText.setMaxLines(Integer.MAX_VALUE);
                mState = STATE_EXPAND;
            }
        }
    }
}
