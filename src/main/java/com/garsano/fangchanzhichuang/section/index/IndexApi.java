package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.base.BaseEntity;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedDetail;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidence;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.garsano.fangchanzhichuang.section.index.entity.GetCodeEntity;
import com.loopj.android.http.RequestParams;

/**
 * The index screens' requests (map, brands, stores, apartments, deal records).
 */
public class IndexApi extends BaseApi {

    private static final IndexApi instance = new IndexApi();

    public static IndexApi getInstance() {
        return instance;
    }

    public void requestGetStoreDetail(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/storeDetail", params, BrandedDetail.class, callBack);
    }

    public void requestGetStoreApartmentList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/storeApartmentList", params, BrandedResidence.class, callBack);
    }

    public void requestGetDetail(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/apartmentDetail", params, BrandedResidenceDetail.class, callBack);
    }

    public void requestGetCode(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "common/getCode", params, GetCodeEntity.class, callBack);
    }

    public void requestYuYue(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/yuyue", params, BaseEntity.class, callBack);
    }
}
