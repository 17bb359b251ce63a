/*
 * Holds the reply to index/storeDetail: a BaseEntity plus one content object. Only getters are
 * present, so nothing in this class changes the values once they are set.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情: one store with its pictures, facilities, location and recommended layouts.
 */
public class BrandedDetail extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        private String areaName;
        private String houseName;
        /**
         * Kept as text and shown as given, not parsed as a number.
         */
        private String rental;
        private int houseTypeAmount;
        private String berryGG;
        private String address;
        /**
         * 配套设施: comma-separated codes
         */
        private String facilitys;
        /**
         * 图片: comma-separated urls
         */
        private String imageUrls;
        /**
         * Both stay 0.0 if the reply leaves them unset.
         */
        private double latitude;
        private double longitude;
        /**
         * Starts as an empty list, so it is non-null when nothing replaces it.
         */
        private List<RecommendListBean> recommendList = new ArrayList<RecommendListBean>();

        public String getTitle() {
            return title;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getRental() {
            return rental;
        }

        public int getHouseTypeAmount() {
            return houseTypeAmount;
        }

        public String getBerryGG() {
            return berryGG;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returned raw; splitting on commas is left to the caller.
         */
        public String getFacilitys() {
            return facilitys;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        /**
         * 推荐户型
         */
        public static class RecommendListBean {
            /**
             * A long, so it can go straight into a long intent extra.
             */
            private long houseId;
            private String title;
            private String surFaceUrl;
            private String rental;

            public long getHouseId() {
                return houseId;
            }

            public String getTitle() {
                return title;
            }

            public String getSurFaceUrl() {
                return surFaceUrl;
            }

            public String getRental() {
                return rental;
            }
        }
    }
}
