package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.garsano.fangchanzhichuang.section.index.entity.MapSearchEntity;
import com.loopj.android.http.RequestParams;

/**
 * The index screens' requests (map, brands, stores, apartments, deal records).
 */
public class IndexApi extends BaseApi {

    private static final IndexApi instance = new IndexApi();

    public static IndexApi getInstance() {
        return instance;
    }

    public void requestMapList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/mapList", params, MapSearchEntity.class, callBack);
    }

    public void requestGetDetail(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/apartmentDetail", params, BrandedResidenceDetail.class, callBack);
    }
}
