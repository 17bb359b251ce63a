/*
 * Wraps one page of deal records together with the business circles of every district, for a list
 * screen that pages and filters. Content holds the page count, the record rows and the circle
 * rows. Its lists start empty, so an answer without them reads as empty lists, while content
 * itself stays null until filled. ListBean is also the whole content of SecondHouseDetailEntity,
 * so any field change here changes the detail answer too.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交记录列表: one page of deal records and the business circles of every district.
 */
public class RecordListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * 0 when the answer gives none, so a page loop bounded by it runs no pages.
         */
        private int pageCount;

        private List<ListBean> data = new ArrayList<>();

        /**
         * These rows fill the district and circle filter, not the record list.
         */
        private List<AreaListBean> areaList = new ArrayList<>();

        public int getPageCount() {
            return pageCount;
        }

        public List<ListBean> getData() {
            return data;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        /**
         * One deal record (a sold second-hand house).
         */
        public static class ListBean {

            /**
             * houseId is a long and the key for opening one record's detail.
             */
            private long houseId;

            private String headUrl;

            private String title;

            private String brokerName;

            private String areaName;

            private String areaListName;

            /**
             * The price fields below are plain ints, so a missing value reads as 0, not null,
             * unlike the boxed Integer counts of MapSearchList.
             */
            private int avgPrice;

            /**
             * With roomNum 3 and hallNum 2 a row reads as three rooms and two halls; both are 0
             * when absent.
             */
            private int roomNum;

            private int hallNum;

            private String berryGG;

            private String direction;

            /**
             * Kept as text, unlike avgPrice, so it is shown as given and not used in arithmetic.
             */
            private String sPrice;

            public long getHouseId() {
                return houseId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAreaListName() {
                return areaListName;
            }

            public int getAvgPrice() {
                return avgPrice;
            }

            public int getRoomNum() {
                return roomNum;
            }

            public int getHallNum() {
                return hallNum;
            }

            public String getBerryGG() {
                return berryGG;
            }

            public String getDirection() {
                return direction;
            }

            public String getSPrice() {
                return sPrice;
            }
        }

        /**
         * A business circle and the district it lies in.
         */
        public static class AreaListBean {

            /**
             * Links a circle to its district only by areaId; the district name is not carried
             * here, so it must come from elsewhere.
             */
            private int areaId;

            private String businessName;

            private int businessListId;

            public int getAreaId() {
                return areaId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public int getBusinessListId() {
                return businessListId;
            }
        }
    }
}
