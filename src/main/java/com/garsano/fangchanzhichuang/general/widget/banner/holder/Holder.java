/*
 * createView() builds the page view first; UpdateUI() then fills it with the item and the item's
 * index in the data.
 */
package com.garsano.fangchanzhichuang.general.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: makes the page's view and shows an item in it.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
