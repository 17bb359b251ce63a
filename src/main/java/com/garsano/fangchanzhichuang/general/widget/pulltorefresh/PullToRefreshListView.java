/*
 * Wraps a ListView so that a pull past either end can be detected and signalled with a line of
 * text. The four overrides are this type's part of the PullToRefreshBase contract. Two of them
 * report whether the list rests flush against its top or its bottom, and two set or clear the
 * indicator text. tvHeader sits inside the list's own header row, while tvFooter is a sibling of
 * the list in this view. tvFooter is only assigned after super(...) returns, so it is null during
 * the super constructor.
 */
package com.garsano.fangchanzhichuang.general.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that refreshes on a pull past its top or bottom. The list carries one header view
 * (the pull-down indicator), so its item positions are one ahead of the adapter's; the pull-up
 * indicator sits below the list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    // Set in createRefreshableView, which runs inside the super constructor: no initializers here.
    private TextView tvHeader;
    private TextView tvFooter;

    /**
     * super(...) builds the list first, then the footer indicator is appended after the children
     * already present, so it follows the list in this view's child order.
     */
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvFooter = newIndicator(context);
        addView(tvFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the list with a header row that wraps tvHeader. Because the row is passed as not
     * selectable, a tap on it is not treated as an item click, but it still counts in getCount and
     * in item positions.
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // The header stays in the list; only the text inside it shows and hides.
        LinearLayout header = new LinearLayout(context);
        tvHeader = newIndicator(context);
        header.addView(tvHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // null extra data and isSelectable false: the header carries no data and cannot be
        // selected or clicked as an item.
        listView.addHeaderView(header, null, false);
        return listView;
    }

    /**
     * The vertical padding is 12 dp converted to pixels, so on a screen of density 2.0 it is 24 px
     * above and below. The indicator starts GONE, so it takes no space until showIndicator makes
     * it visible.
     */
    private static TextView newIndicator(Context context) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);
        return textView;
    }

    /**
     * An empty list counts as at the top. Otherwise position 0, which is the header row, must be
     * the first one shown, and its top must not sit above the top padding. Scrolling even one
     * pixel therefore disqualifies a pull.
     */
    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    /**
     * getCount includes the header row: with 5 adapter items it is 6, so the last visible position
     * must reach 5. The last child's bottom must also lie within the height minus the bottom
     * padding, meaning the list is scrolled fully to the end.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int childCount = listView.getChildCount();
        if (childCount == 0) {
            return true;
        }
        return listView.getLastVisiblePosition() >= listView.getCount() - 1
                && listView.getChildAt(childCount - 1).getBottom()
                <= listView.getHeight() - listView.getPaddingBottom();
    }

    /**
     * Only the chosen side is changed; the other keeps whatever visibility it had, and
     * hideIndicators is what clears both.
     */
    @Override
    protected void showIndicator(boolean fromStart, String text) {
        TextView indicator = fromStart ? tvHeader : tvFooter;
        indicator.setText(text);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideIndicators() {
        tvHeader.setVisibility(View.GONE);
        tvFooter.setVisibility(View.GONE);
    }
}
