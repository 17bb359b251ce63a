/*
 * Holds a ViewPager that fills the view and a LinearLayout of indicator dots at its bottom, one
 * dot per item. setPages() installs an adapter that builds each page through a fresh holder from
 * the creator. A page-change listener and setcurrentitem() keep the selected dot in step with the
 * page. When looping, the pager gets many copies of the data and starts in the middle, and pages
 * map back to items by modulo.
 */
package com.garsano.fangchanzhichuang.general.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsano.fangchanzhichuang.general.widget.banner.holder.CBViewHolderCreator;
import com.garsano.fangchanzhichuang.general.widget.banner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of items, each page made by a holder, with a row of page indicators over its foot.
 * It loops from the last page to the first only after setCanLoop(true).
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages a looping banner offers on each side of its start. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorRow;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Two resource ids, not selected then selected; while this is null no dots are built, which
     * also keeps showIndicator() from reading it.
     */
    private int[] indicatorDrawables;
    private List<T> datas = new ArrayList<>();
    private boolean canLoop;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        // 10 dp converted to pixels: on a density 2 screen the margin is 20 px on each side.
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        rowParams.setMargins(margin, margin, margin, margin);
        addView(indicatorRow, rowParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** drawables: {not selected, selected}. */
    public ConvenientBanner<T> setPageIndicator(int[] drawables) {
        indicatorDrawables = drawables;
        buildIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams rowParams = (LayoutParams) indicatorRow.getLayoutParams();
        // Passing 0 clears a rule, so only the chosen alignment remains after repeated calls; the
        // cast holds because the row was added with RelativeLayout params.
        rowParams.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        rowParams.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        rowParams.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorRow.setLayoutParams(rowParams);
        return this;
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Looping example: 3 items give 6000 pages, LOOP_ROUNDS copies on each side of the
                // start. With one item or no looping the count is the plain size, so an empty list
                // gives 0 pages and instantiateItem never divides by zero.
                return looping() ? ConvenientBanner.this.datas.size() * LOOP_ROUNDS * 2
                        : ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int item = position % ConvenientBanner.this.datas.size();
                // Each page gets its own holder, so a holder's view belongs to that page alone.
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                // The holder receives the item index, not the pager position.
                holder.UpdateUI(getContext(), item, ConvenientBanner.this.datas.get(item));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are rebuilt for the new data before the first page is selected.
        buildIndicators();
        setcurrentitem(0);
        return this;
    }

    /**
     * The banner turns pages only when swiped: there is no automatic turning to stop.
     */
    public void stopTurning() {
    }

    /** Shows the item at index of the data. */
    public void setcurrentitem(int index) {
        // Looping starts at size * LOOP_ROUNDS + index: 3 items and index 1 give page 3001, and
        // 3001 % 3 = 1; smooth scrolling is off, so the jump is immediate.
        viewPager.setCurrentItem(looping() ? datas.size() * LOOP_ROUNDS + index : index, false);
        // The dot is also set directly here, so it is right even when no page-change callback
        // fires.
        showIndicator(viewPager.getCurrentItem());
    }

    private boolean looping() {
        // A single item never loops, so it cannot be swiped onto copies of itself.
        return canLoop && datas.size() > 1;
    }

    private void buildIndicators() {
        indicatorRow.removeAllViews();
        indicators.clear();
        if (indicatorDrawables == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(indicatorDrawables[0]);
            indicatorRow.addView(dot);
            indicators.add(dot);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(
                    indicatorDrawables[i == position % indicators.size() ? 1 : 0]);
        }
    }
}
