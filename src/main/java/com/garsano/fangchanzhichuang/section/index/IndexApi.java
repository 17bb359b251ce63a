/*
 * Each method posts to a fixed relative path through BaseApi.post and passes along the caller's
 * callback. It also names the entity class that the caller casts the onSuccess object to, for
 * example BrandedResidenceList for index/brandApartmentList. Most methods take ready-made
 * RequestParams, while getRecordList and requestSearchList build theirs from plain arguments.
 * Callers reach the methods through getInstance.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.base.BaseEntity;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedDetail;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidence;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceList;
import com.garsano.fangchanzhichuang.section.index.entity.GetCodeEntity;
import com.garsano.fangchanzhichuang.section.index.entity.MapSearchEntity;
import com.garsano.fangchanzhichuang.section.index.entity.MoreLogoList;
import com.garsano.fangchanzhichuang.section.index.entity.RecordListEntity;
import com.garsano.fangchanzhichuang.section.index.entity.SecondHouseDetailEntity;
import com.garsano.fangchanzhichuang.section.senddemand.entity.SearchAreaListEntity;
import com.loopj.android.http.RequestParams;

/**
 * The index screens' requests (map, brands, stores, apartments, deal records).
 */
public class IndexApi extends BaseApi {

    /**
     * Created eagerly when the class loads, and shared by every caller.
     */
    private static final IndexApi instance = new IndexApi();

    public static IndexApi getInstance() {
        return instance;
    }

    public void requestMapList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/mapList", params, MapSearchEntity.class, callBack);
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

    /**
     * Under common rather than index; the reply maps to GetCodeEntity.
     */
    public void requestGetCode(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "common/getCode", params, GetCodeEntity.class, callBack);
    }

    /**
     * The reply is read only as a BaseEntity, with no content type.
     */
    public void requestYuYue(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/yuyue", params, BaseEntity.class, callBack);
    }

    public void requestGetBrandList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/brandList", params, MoreLogoList.class, callBack);
    }

    public void requestGetBrandApartmentList(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/brandApartmentList", params, BrandedResidenceList.class, callBack);
    }

    /**
     * Every filter is sent on every call, so callers pass their own "no filter" values. pageSize
     * goes out under the key rows.
     */
    public void getRecordList(Context context, int pageNum, int pageSize, String likeSearch, String areaName,
                              int areaId, long businessListId, String rentalRange, int roomNum, String areaNum,
                              int areaListId, int userId, int brokerId, RequestCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("rows", pageSize);
        params.put("likeSearch", likeSearch);
        params.put("areaName", areaName);
        params.put("areaId", areaId);
        params.put("businessListId", businessListId);
        params.put("rentalRange", rentalRange);
        params.put("roomNum", roomNum);
        params.put("areaNum", areaNum);
        params.put("areaListId", areaListId);
        params.put("userId", userId);
        params.put("brokerId", brokerId);
        post(context, "index/recordList", params, RecordListEntity.class, callBack);
    }

    /**
     * Builds its own params, with keyword as the only field; the reply maps to
     * SearchAreaListEntity from the senddemand section.
     */
    public void requestSearchList(Context context, String keyword, RequestCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        post(context, "index/searchAreaList", params, SearchAreaListEntity.class, callBack);
    }

    public void requestSecondHouseDetail(Context context, RequestParams params, RequestCallBack callBack) {
        post(context, "index/secondHouseDetail", params, SecondHouseDetailEntity.class, callBack);
    }
}
