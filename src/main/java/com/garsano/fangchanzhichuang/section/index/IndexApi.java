package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceList;
import com.garsano.fangchanzhichuang.section.index.entity.MoreLogoList;
import com.loopj.android.http.RequestParams;

/**
 * The index screens' requests (map, brands, stores, apartments, deal records).
 */
public class IndexApi extends BaseApi {

    private static final IndexApi instance = new IndexApi();

    public static IndexApi getInstance() {
        return instance;
    }

    public void requestGetBrandList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/brandList", params, MoreLogoList.class, callBack);
    }

    public void requestGetBrandApartmentList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/brandApartmentList", params, BrandedResidenceList.class, callBack);
    }
}
