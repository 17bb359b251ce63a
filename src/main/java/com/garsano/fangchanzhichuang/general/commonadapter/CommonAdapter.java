/*
 * Base list adapter: getView() reuses the ViewHolder stored in a recycled row's tag, or inflates a
 * new row. It then hands the holder and the item to convert(), which subclasses implement to fill
 * the row.
 */
package com.garsano.fangchanzhichuang.general.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List: each row inflates layoutId once, and convert() fills it through a
 * ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the position and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come from this adapter, whose ViewHolder stores itself in the row's tag,
        // so the cast finds it; a new holder inflates mLayoutId without attaching the row to
        // parent.
        ViewHolder helper = convertView == null
                ? new ViewHolder(mContext, parent, mLayoutId) : (ViewHolder) convertView.getTag();
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
