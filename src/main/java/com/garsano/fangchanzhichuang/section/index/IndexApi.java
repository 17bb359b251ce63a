package com.garsano.fangchanzhichuang.section.index;

import com.garsano.fangchanzhichuang.general.base.BaseApi;

/**
 * The index screens' requests (map, brands, stores, apartments, deal records).
 */
public class IndexApi extends BaseApi {

    private static final IndexApi instance = new IndexApi();

    public static IndexApi getInstance() {
        return instance;
    }
}
