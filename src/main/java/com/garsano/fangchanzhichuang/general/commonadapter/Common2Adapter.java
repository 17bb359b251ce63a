/*
 * Adapts CommonAdapter for rows filled without the view cache: the ViewHolder overload is
 * implemented once here and hands the bare inflated row to the View overload that subclasses
 * write.
 */
package com.garsano.fangchanzhichuang.general.commonadapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A CommonAdapter whose convert() gets the inflated row view itself.
 */
public abstract class Common2Adapter<T> extends CommonAdapter<T> {

    public Common2Adapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, T item, int position) {
        convert(helper.getConvertView(), item, position);
    }

    public abstract void convert(View helper, T item, int position);
}
