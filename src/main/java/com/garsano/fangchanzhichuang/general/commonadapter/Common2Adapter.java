package com.garsano.fangchanzhichuang.general.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List whose convert() gets the inflated row view itself.
 */
public abstract class Common2Adapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mItemLayoutId;

    public Common2Adapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        }
        convert(convertView, getItem(position), position);
        return convertView;
    }

    public abstract void convert(View helper, T item, int position);
}
