/*
 * Carries the result of a community name search as a list of rows, each holding only the
 * community's name. content is null until filled, while the list starts empty.
 */
package com.garsano.fangchanzhichuang.section.senddemand.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区搜索结果: the communities whose name matches a keyword.
 */
public class SearchAreaListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {

        private List<XiamenAreaList> xiamenAreaList = new ArrayList<>();

        public List<XiamenAreaList> getXiamenAreaList() {
            return xiamenAreaList;
        }
    }

    /**
     * One community (小区).
     */
    public static class XiamenAreaList {

        /**
         * The name is the row's only field, so a chosen row gives no id or position.
         */
        private String areaListName;

        public String getAreaListName() {
            return areaListName;
        }
    }
}
