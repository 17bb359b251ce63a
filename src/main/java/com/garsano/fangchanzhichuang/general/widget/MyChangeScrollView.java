/*
 * Fades a title bar's background in as the content scrolls past a chosen view, and swaps the back
 * icon to match. The title, reference and back views must be set through the setup methods before
 * the first scroll, because onOverScrolled uses them without null checks. Each call works out the
 * look from scrollY alone, then forwards the position to an optional list-style scroll listener.
 */
package com.garsano.fangchanzhichuang.general.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.garsano.fangchanzhichuang.R;

@SuppressLint("NewApi")
public class MyChangeScrollView extends ScrollView {
	private AbsListView.OnScrollListener mListener;
	private View mByWhichView;
	private View mTitleView;
	private ImageView mBack;
	private boolean  shouldSlowlyChange = true;

	public MyChangeScrollView(Context context) {
		super(context);
	}

	public MyChangeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyChangeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setListener(AbsListView.OnScrollListener listener) {
		this.mListener = listener;
	}
	
	public void setShouldSlowlyChange(boolean shouldSlowlyChange) {
		this.shouldSlowlyChange = shouldSlowlyChange;
	}


	public void setupTitleView(View titleView) {
		mTitleView = titleView;
	}

	public void setupByWhichView(View byWhichView) {
		this.mByWhichView = byWhichView;
	}
	public void setupBackView(ImageView back) {
		this.mBack = back;
	}

	/**
	 * Changes the title background and back icon depending on how far the content has scrolled
	 * past the "by which" view.
	 */
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		
		//use by which view
		if (scrollY >= mByWhichView.getTop() + mByWhichView.getMeasuredHeight()) {
			mTitleView.setBackgroundColor(Color.rgb(30, 144, 255));
			mBack.setImageResource(R.drawable.ic_nav_back);
			
		} else if (scrollY >= 0) {
			if (!shouldSlowlyChange) {
				mTitleView.setBackgroundColor(Color.TRANSPARENT);
				mBack.setImageResource(R.drawable.ic_nonav_back);
			}else{  //has change effect
			// For example, a reference view with top 0 and height 400 at scrollY 200 gives factor
			// 0.5 and alpha 127. A negative scrollY matches neither branch and leaves the bar
			// unchanged.
			float factor = 1f * scrollY / (mByWhichView.getTop() + mByWhichView.getMeasuredHeight());//return 0~1
			int alpha = (int)(factor*255);
			int color = Color.argb(alpha, 30, 144, 255);
			Log.i("ScrollTitle", "scrollY=="+ scrollY + ".."+mByWhichView.getMeasuredHeight() +"alpha=" + alpha);
			mTitleView.setBackgroundColor(color);
			mBack.setImageResource(R.drawable.ic_nonav_back);
			}

		}
		if (mListener != null) {
			// No AbsListView exists here, so null is passed and scrollY fills both remaining int
			// arguments.
			mListener.onScroll(null, scrollX, scrollY, scrollY);
		}
	}
}
