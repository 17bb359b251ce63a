/*
 * Carries one page of brands: content wraps the page count and the brand rows, and each row is an
 * id, a name and a thumbnail address. The fields have getters only. content is null until filled,
 * while brandList starts as an empty list.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表（分页）
 */
public class MoreLogoList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * 总页数
         */
        private int pageNumber;

        private List<BrandListBean> brandList = new ArrayList<>();

        public int getPageNumber() {
            return pageNumber;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public static class BrandListBean {
            /**
             * A long, unlike the int ids of most other answers, so it must stay long wherever it
             * is passed on.
             */
            private long brandId;
            private String brandName;
            private String brandThumbUrl;

            public long getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandThumbUrl() {
                return brandThumbUrl;
            }
        }
    }
}
