/*
 * Shows one second-hand house. onCreate sets the deal mark from the isDeal extra. It then posts
 * secondHouseId (-1 when missing) to index/secondHouseDetail and fills the text views from the
 * reply's content.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.section.index.entity.RecordListEntity;
import com.garsano.fangchanzhichuang.section.index.entity.SecondHouseDetailEntity;
import com.loopj.android.http.RequestParams;

/**
 * 二手房详情: the house given by the extra "secondHouseId" (long); "isDeal" shows the 成交 mark.
 */
public class SecondHouseDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_detail);
        boolean isDeal = getIntent().getBooleanExtra("isDeal", false);
        // GONE rather than INVISIBLE, so the mark takes no space when the house is not a deal.
        findViewById(R.id.tv_deal).setVisibility(isDeal ? View.VISIBLE : View.GONE);

        RequestParams params = new RequestParams();
        params.put("secondHouseId", getIntent().getLongExtra("secondHouseId", -1));
        IndexApi.getInstance().requestSecondHouseDetail(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The content uses the same ListBean type as the deal-record list entries.
                RecordListEntity.ContentBean.ListBean house = ((SecondHouseDetailEntity) object).getContent();
                ((TextView) findViewById(R.id.tv_title)).setText(house.getTitle());
                ((TextView) findViewById(R.id.tvAreaName)).setText("【" + house.getAreaName() + "】" + house.getAreaListName());
                ((TextView) findViewById(R.id.tvDetail)).setText(house.getRoomNum() + "室" + house.getHallNum() + "厅  |  " +
                        house.getBerryGG() + "平  |  " + house.getDirection());
                ((TextView) findViewById(R.id.tvPrice)).setText(house.getSPrice() + "万");
                ((TextView) findViewById(R.id.tvAvgPrice)).setText("均价:" + house.getAvgPrice() + "元/㎡");
                ((TextView) findViewById(R.id.tvName)).setText(house.getBrokerName());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(SecondHouseDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(SecondHouseDetailActivity.this, R.string.net_error);
            }
        });
    }
}
