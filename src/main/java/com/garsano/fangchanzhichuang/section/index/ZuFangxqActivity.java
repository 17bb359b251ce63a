/*
 * Shows a rental house. It posts the rentHouseId extra (-1 when absent) to index/apartmentDetail
 * and fills title, rent, layout, size and address from the BrandedResidenceDetail content.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi.RequestCallBack;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.loopj.android.http.RequestParams;

/**
 * 租房详情: the house of the map's house list (extra rentHouseId): title, rent, layout, size, address.
 */
public class ZuFangxqActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zufang_xq);
        RequestParams params = new RequestParams();
        // The extra is read as rentHouseId but sent under the key houseId, the name
        // apartmentDetail expects.
        params.put("houseId", getIntent().getLongExtra("rentHouseId", -1));
        IndexApi.getInstance().requestGetDetail(this, params, new RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Views are looked up on each success, not kept in fields.
                BrandedResidenceDetail.ContentBean content = ((BrandedResidenceDetail) object).getContent();
                ((TextView) findViewById(R.id.tv_title)).setText(content.getTitle());
                ((TextView) findViewById(R.id.tv_rent)).setText(content.getRental() + "元/月");
                ((TextView) findViewById(R.id.tv_type)).setText(content.getRoomNum() + "室" + content.getHallNum() + "厅");
                ((TextView) findViewById(R.id.tv_berryGG)).setText(content.getBerryGG() + "㎡");
                ((TextView) findViewById(R.id.tv_address)).setText(content.getAddress());
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(ZuFangxqActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(ZuFangxqActivity.this, R.string.net_error);
            }
        });
    }
}
