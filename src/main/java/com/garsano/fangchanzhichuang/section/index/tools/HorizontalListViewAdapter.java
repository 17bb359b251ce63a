/*
 * Supplies one inflated cell per recommended layout, showing its picture, title and monthly rent.
 * The list passed in is the live data: the count and items are read from it directly, so it must
 * not be null.
 */
package com.garsano.fangchanzhichuang.section.index.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedDetail;

import java.util.List;

/**
 * 推荐户型 of a store for the HorizontalListView: picture, title and rent of each layout.
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<BrandedDetail.ContentBean.RecommendListBean> mList;

    public HorizontalListViewAdapter(Context context, List<BrandedDetail.ContentBean.RecommendListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so HorizontalListView's tap handler passes the position
        // as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false keeps the cell out of the parent while still
            // giving it layout params suited to that parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_listview, parent, false);
        }
        BrandedDetail.ContentBean.RecommendListBean item = mList.get(position);
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        // The placeholder is set before the asynchronous load, so the cell shows it rather than an
        // earlier picture until the new image arrives.
        ivPic.setImageResource(R.drawable.wutu);
        AsyncImageLoader.setAsynImages(ivPic, item.getSurFaceUrl());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_rent)).setText(item.getRental() + "元/月");
        return convertView;
    }
}
