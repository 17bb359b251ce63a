/*
 * Lists every apartment of one brand. onCreate reads brandId and brandName from the intent.
 * initView ties mList to MyAdapter and a click handler, and initData posts brandId to
 * index/brandApartmentList. On success the reply's apartments replace mList's contents and the
 * adapter is told to redraw. A tap sends the tapped entry's houseId to
 * BrandedResidenceDetailActivity.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 品牌公寓列表（某一品牌的全部公寓），点击进入公寓详情
 */
public class BrandedListActivity extends BaseActivity {

    private ListView mListView;
    private MyAdapter myAdapter;
    /**
     * Filled in place by initData and indexed by position in the click handler, so both read the
     * same entries the adapter shows.
     */
    List<BrandedResidenceList.ContentBean.ApartmentListBean> mList = new ArrayList<>();
    private long brandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branded_list);
        // -1 when the extra is missing, and that value is still sent in the request.
        brandId = getIntent().getLongExtra("brandId", -1);
        // initView runs first so that myAdapter exists before the request's callback can use it.
        initView();
        initData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("brandName"));
        myAdapter = new MyAdapter(this, mList, R.layout.item_branded_residence);
        mListView = (ListView) findViewById(R.id.lv_branded_list);
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandedListActivity.this, BrandedResidenceDetailActivity.class);
                // No header is added to this list, so the click position is the index into mList.
                intent.putExtra("houseId", mList.get(position).getHouseId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("brandId", brandId);
        IndexApi.getInstance().requestGetBrandApartmentList(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                BrandedResidenceList entity = (BrandedResidenceList) object;
                // Clear then addAll replaces the previous contents rather than appending.
                mList.clear();
                mList.addAll(entity.getContent().getApartmentList());
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BrandedListActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BrandedListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Binds one apartment row: cover picture, title and monthly rent.
     */
    class MyAdapter extends CommonAdapter<BrandedResidenceList.ContentBean.ApartmentListBean> {

        public MyAdapter(Context context, List<BrandedResidenceList.ContentBean.ApartmentListBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder helper, BrandedResidenceList.ContentBean.ApartmentListBean item, int position) {
            // A null or empty url falls back to the wutu drawable instead of loading from the
            // network.
            if (!TextUtils.isEmpty(item.getSurFaceUrl())) {
                helper.setImageByUrl(R.id.iv_pic, item.getSurFaceUrl());
            } else {
                helper.setImageResource(R.id.iv_pic, R.drawable.wutu);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            // %.0f rounds to a whole number, so a rent of 3199.6 shows as "3200元/月".
            helper.setText(R.id.tv_rent, String.format("%.0f元/月", item.getRental()));
        }
    }
}
