/*
 * Lists the apartments of one store. onCreate reads storeId and title from the intent, binds mList
 * through an anonymous CommonAdapter, sets a click handler and then calls initData. initData posts
 * storeId to index/storeApartmentList. The reply's apartment list replaces mList in place,
 * followed by notifyDataSetChanged. A tap opens BrandedResidenceDetailActivity with the entry's
 * houseId.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidence;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店公寓列表: the apartments of one store (extras from, storeId, title); a tap opens the
 * apartment's detail.
 */
public class BrandedResidenceActivity extends BaseActivity {
    private long storeId;
    private List<BrandedResidence.ContentBean.ApartmentListBean> mList =
            new ArrayList<BrandedResidence.ContentBean.ApartmentListBean>();
    private CommonAdapter<BrandedResidence.ContentBean.ApartmentListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branded_residence);
        // -1 when the extra is absent; it is sent unchanged.
        storeId = getIntent().getLongExtra("storeId", -1);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
        ListView listView = (ListView) findViewById(R.id.lv_list);
        // The row layout is the same one BrandedListActivity uses, bound to this entity's item
        // type.
        adapter = new CommonAdapter<BrandedResidence.ContentBean.ApartmentListBean>(this, mList, R.layout.item_branded_residence) {
            @Override
            public void convert(ViewHolder helper, BrandedResidence.ContentBean.ApartmentListBean item, int position) {
                if (!TextUtils.isEmpty(item.getSurFaceUrl())) {
                    helper.setImageByUrl(R.id.iv_pic, item.getSurFaceUrl());
                } else {
                    helper.setImageResource(R.id.iv_pic, R.drawable.wutu);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                // The rent's own string form is used, without the %.0f rounding that
                // BrandedListActivity applies.
                helper.setText(R.id.tv_rent, item.getRental() + "元/月");
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandedResidenceActivity.this, BrandedResidenceDetailActivity.class);
                // The cast makes putExtra store a long whatever type getHouseId returns, so the
                // value can be read back with getLongExtra; an int extra would come back as the
                // default there.
                intent.putExtra("houseId", (long) mList.get(position).getHouseId());
                startActivity(intent);
            }
        });
        // Called last, after adapter is assigned, because the success callback uses it.
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        IndexApi.getInstance().requestGetStoreApartmentList(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                BrandedResidence entity = (BrandedResidence) object;
                // Replaces rather than appends, so a repeated load does not duplicate rows.
                mList.clear();
                mList.addAll(entity.getContent().getApartmentList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BrandedResidenceActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BrandedResidenceActivity.this, R.string.net_error);
            }
        });
    }
}
