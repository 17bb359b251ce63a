/*
 * Models the map search answer as an outer wrapper whose Content groups the lists the map screens
 * draw from: business circles per area, area markers with their communities, the rows of the
 * current level, keyword hits and two name lists. The classes have only getters, so nothing in
 * them changes a field after it is filled. Every list starts as an empty ArrayList, so a list the
 * answer leaves out reads as empty, not null. The flat MapSearchList serves three marker levels at
 * once, and the reader must pick its field group from the level it asked for.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房: the answer of index/mapList (areas, business circles, communities or the houses of one
 * community, and the rows of a keyword search).
 */
public class MapSearchEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * content has no initializer and stays null until the answer fills it, so callers must check
     * it before reaching any list.
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        /** every business circle with its area, for the area tab */
        private List<AreaList> areaList = new ArrayList<>();
        /** the areas with their counts (and their communities) */
        private List<XiamenInitList> xiamenInitList = new ArrayList<>();
        /** business circles, communities or houses, by markTypeId */
        private List<MapSearchList> mapSearchList = new ArrayList<>();
        /**
         * Stays 0 when the answer gives no page count; it is the only non-list field of Content.
         */
        private int pageCount;
        /** the communities a keyword matches */
        private List<MapSearchHouseAreaInfoList> mapSearchHouseAreaInfoList = new ArrayList<>();
        /**
         * The element types of this list and the next declare no fields, so each element carries
         * nothing but its presence and only the list size can be read.
         */
        private List<BusinessListNameList> businessListNameList = new ArrayList<>();
        private List<AreaListNameList> areaListNameList = new ArrayList<>();

        public List<AreaList> getAreaList() {
            return areaList;
        }

        public List<XiamenInitList> getXiamenInitList() {
            return xiamenInitList;
        }

        public List<MapSearchList> getMapSearchList() {
            return mapSearchList;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<MapSearchHouseAreaInfoList> getMapSearchHouseAreaInfoList() {
            return mapSearchHouseAreaInfoList;
        }

        public List<BusinessListNameList> getBusinessListNameList() {
            return businessListNameList;
        }

        public List<AreaListNameList> getAreaListNameList() {
            return areaListNameList;
        }
    }

    /** 区域和商圈 */
    public static class AreaList {
        /**
         * Each row pairs one business circle with its area, so the area's name and id repeat per
         * circle: an area with three circles gives three rows with the same areaId and areaName.
         */
        private String areaName;
        private int areaId;
        private String businessName;
        private int businessListId;
        private double businessListLatitude;
        private double businessListLongitude;

        public String getAreaName() {
            return areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getBusinessListId() {
            return businessListId;
        }

        public double getBusinessListLatitude() {
            return businessListLatitude;
        }

        public double getBusinessListLongitude() {
            return businessListLongitude;
        }
    }

    /** 区域覆盖物 */
    public static class XiamenInitList {
        /**
         * One area marker: its position, its name and the house count shown on it, plus the
         * communities inside it.
         */
        private double latitude;
        private double longitude;
        private String areaName;
        private int houseNumByArea;
        private int areaId;
        /**
         * Inside XiamenInitList the simple name resolves to the nested class below, not to the
         * top-level MapSearchHouseAreaInfoList that Content uses, so the two lists hold different
         * element types.
         */
        private List<MapSearchHouseAreaInfoList> mapSearchHouseAreaInfoList = new ArrayList<>();

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getHouseNumByArea() {
            return houseNumByArea;
        }

        public int getAreaId() {
            return areaId;
        }

        public List<MapSearchHouseAreaInfoList> getMapSearchHouseAreaInfoList() {
            return mapSearchHouseAreaInfoList;
        }

        /** 区域里的小区 */
        public static class MapSearchHouseAreaInfoList {
            /**
             * Shares its name with the top-level keyword class but has other fields: it adds
             * businessListId, which ties a community to its circle, and has no area or circle
             * names.
             */
            private double areaLatitude;
            private double areaLongitude;
            private String areaListName;
            private int houseNumByArea;
            private int areaListId;
            private int businessListId;

            public double getAreaLatitude() {
                return areaLatitude;
            }

            public double getAreaLongitude() {
                return areaLongitude;
            }

            public String getAreaListName() {
                return areaListName;
            }

            public int getHouseNumByArea() {
                return houseNumByArea;
            }

            public int getAreaListId() {
                return areaListId;
            }

            public int getBusinessListId() {
                return businessListId;
            }
        }
    }

    /** 关键字搜到的小区 */
    public static class MapSearchHouseAreaInfoList {
        /**
         * A keyword hit carries the names of its area and business circle, so a result row can
         * show where the community lies without another lookup; it has no businessListId.
         */
        private String areaName;
        private String businessListName;
        private String areaListName;
        private int houseNumByArea;
        private double areaLatitude;
        private double areaLongitude;
        private int areaListId;

        public String getAreaName() {
            return areaName;
        }

        public String getBusinessListName() {
            return businessListName;
        }

        public String getAreaListName() {
            return areaListName;
        }

        public int getHouseNumByArea() {
            return houseNumByArea;
        }

        public double getAreaLatitude() {
            return areaLatitude;
        }

        public double getAreaLongitude() {
            return areaLongitude;
        }

        public int getAreaListId() {
            return areaListId;
        }
    }

    /** 商圈、小区或房源 (by markTypeId) */
    public static class MapSearchList {
        // 商圈
        private double businessListLatitude;
        /**
         * Only the group matching the requested level is expected to hold values. The fields of
         * the other groups keep Java defaults: 0 for the number fields, null for the String and
         * Integer ones, and an empty specialtyList.
         */
        private double businessListLongitude;
        private String businessListName;
        private int houseNumByBusinessList;
        private int businessListId;
        // 小区
        private double latitude;
        /**
         * latitude, longitude and areaListName belong to the community group, not to the business
         * circle fields above.
         */
        private double longitude;
        private String areaListName;
        private int houseNumByAreaList;
        private int areaListId;
        // 房源
        private long id;
        /**
         * The house group's id above is a long, while the circle and community ids are ints.
         */
        private String title;
        /**
         * roomNum, hallNum and rental are boxed Integers and stay null when absent, so callers
         * must check them before unboxing or doing arithmetic.
         */
        private Integer roomNum;
        private Integer hallNum;
        private String berryGG;
        private String surFaceUrl;
        private Integer rental;
        /**
         * Starts empty, so rows of the circle and community levels give an empty list rather than
         * null.
         */
        private List<SpecialtyList> specialtyList = new ArrayList<>();

        public double getBusinessListLatitude() {
            return businessListLatitude;
        }

        public double getBusinessListLongitude() {
            return businessListLongitude;
        }

        public String getBusinessListName() {
            return businessListName;
        }

        public int getHouseNumByBusinessList() {
            return houseNumByBusinessList;
        }

        public int getBusinessListId() {
            return businessListId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAreaListName() {
            return areaListName;
        }

        public int getHouseNumByAreaList() {
            return houseNumByAreaList;
        }

        public int getAreaListId() {
            return areaListId;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Integer getRoomNum() {
            return roomNum;
        }

        public Integer getHallNum() {
            return hallNum;
        }

        public String getBerryGG() {
            return berryGG;
        }

        public String getSurFaceUrl() {
            return surFaceUrl;
        }

        public Integer getRental() {
            return rental;
        }

        public List<SpecialtyList> getSpecialtyList() {
            return specialtyList;
        }
    }

    /** 房源特色 */
    public static class SpecialtyList {
        /**
         * A feature tag holds only its display name.
         */
        private String specialtyName;

        public String getSpecialtyName() {
            return specialtyName;
        }
    }

    /** 新房的小区 (declared only) */
    public static class MapSearchNewHouseAreaInfoList {
    }

    /** 搜索到的小区名 (declared only) */
    public static class AreaListNameList {
    }

    /** 搜索到的新房名 (declared only) */
    public static class NewHouseNameList {
    }

    /** 搜索到的商圈名 (declared only) */
    public static class BusinessListNameList {
    }
}
