/*
 * Holds one paged response of branded apartment data: a wrapper with one ContentBean carrying a
 * page number and three nested-bean lists for areas, brands and apartments. Its area bean matches
 * BrandedResidence field for field. Its brand and apartment beans differ: brandId and houseId are
 * long, rental is a double, berryGG is a String, and each apartment also carries a vrUrl. All
 * members are plain accessors with no validation, so nulls, empty lists and duplicates pass
 * through unchanged.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.List;

/**
 * 品牌公寓列表
 */

public class BrandedResidenceList extends BaseEntity {

    /**
     * Null until setContent is called, so callers must check it before reading any nested value.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Keeps the given reference; later changes through that ContentBean are visible here, and null
     * clears it.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Declared static, so it can be built on its own with new BrandedResidenceList.ContentBean()
     * and attached afterwards.
     */
    public static class ContentBean {

        /**
         * Defaults to 0 when never set; nothing here checks it against the lists or rejects
         * negative values.
         */
        private int pageNumber;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * The three lists start as null rather than empty, so a loop over any of them before its
         * setter has run throws a NullPointerException.
         */
        private List<AreaListBean> areaList;

        private List<BrandListBean> brandList;

        private List<ApartmentListBean> apartmentList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the result alter
         * this bean.
         */
        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        /**
         * Stores the caller's reference; null, duplicate entries and null elements are accepted as
         * given.
         */
        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public List<ApartmentListBean> getApartmentList() {
            return apartmentList;
        }

        public void setApartmentList(List<ApartmentListBean> apartmentList) {
            this.apartmentList = apartmentList;
        }

        /**
         * Same fields and types as BrandedResidence.ContentBean.AreaListBean, but a separate
         * class, so an instance of one cannot be assigned to the other; converting means copying
         * field by field.
         */
        public static class AreaListBean {
            private int businessListId;
            private String businessName;
            private String letter;
            private int sign;
            private String areaName;
            private int areaId;
            /**
             * Both coordinates are primitive doubles defaulting to 0.0, so an unset position reads
             * as 0.0, 0.0 rather than as missing.
             */
            private double businessListLatitude;
            private double businessListLongitude;

            public int getBusinessListId() {
                return businessListId;
            }

            public void setBusinessListId(int businessListId) {
                this.businessListId = businessListId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public double getBusinessListLatitude() {
                return businessListLatitude;
            }

            public void setBusinessListLatitude(double businessListLatitude) {
                this.businessListLatitude = businessListLatitude;
            }

            public double getBusinessListLongitude() {
                return businessListLongitude;
            }

            public void setBusinessListLongitude(double businessListLongitude) {
                this.businessListLongitude = businessListLongitude;
            }
        }

        /**
         * One brand entry; only brandId differs in type from the brand bean in BrandedResidence.
         */
        public static class BrandListBean {
            /**
             * A long, so ids up to 9223372036854775807 fit here; BrandedResidence keeps brandId as
             * an int, and narrowing with (int) turns 3000000000 into -1294967296.
             */
            private long brandId;
            private String brandLogoUrl;
            private String brandName;
            private String brandThumbUrl;
            private String brandDes;

            public long getBrandId() {
                return brandId;
            }

            public void setBrandId(long brandId) {
                this.brandId = brandId;
            }

            public String getBrandLogoUrl() {
                return brandLogoUrl;
            }

            public void setBrandLogoUrl(String brandLogoUrl) {
                this.brandLogoUrl = brandLogoUrl;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandThumbUrl() {
                return brandThumbUrl;
            }

            public void setBrandThumbUrl(String brandThumbUrl) {
                this.brandThumbUrl = brandThumbUrl;
            }

            public String getBrandDes() {
                return brandDes;
            }

            public void setBrandDes(String brandDes) {
                this.brandDes = brandDes;
            }
        }

        /**
         * One apartment entry; it adds vrUrl and uses wider or text types for rental, houseId and
         * berryGG compared with the apartment bean in BrandedResidence, so conversions in either
         * direction need explicit handling.
         */
        public static class ApartmentListBean {
            /**
             * A double, so fractional rents such as 2500.5 are kept here but lose .5 when copied
             * into the int rental of BrandedResidence; BrandedResidenceDetail holds rental as a
             * String instead.
             */
            private double rental;
            private int hallNum;
            private String title;
            /**
             * A String here but an int in BrandedResidence, so copying across needs
             * Integer.parseInt, which throws NumberFormatException on non-numeric text or null.
             */
            private String berryGG;
            private String areaName;
            /**
             * An int here while BrandedResidenceDetail keeps payType as a String, so moving the
             * value there needs String.valueOf.
             */
            private int payType;
            private int rentType;
            private int roomNum;
            private int decoration;
            private String surFaceUrl;
            /**
             * A long, wider than the int houseId in BrandedResidence and BrandedResidenceDetail;
             * ids above 2147483647 survive only in this class.
             */
            private long houseId;
            private String businessName;
            /**
             * Exists only in this apartment bean and in BrandedResidenceDetail; copying into
             * BrandedResidence's apartment bean drops it.
             */
            private String vrUrl;
            private String houseName;

            /**
             * Returns null when setVrUrl was never called, so callers must check before using it.
             */
            public String getVrUrl() {
                return vrUrl;
            }

            public void setVrUrl(String vrUrl) {
                this.vrUrl = vrUrl;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public long getHouseId() {
                return houseId;
            }

            public void setHouseId(long houseId) {
                this.houseId = houseId;
            }

            public String getSurFaceUrl() {
                return surFaceUrl;
            }

            public void setSurFaceUrl(String surFaceUrl) {
                this.surFaceUrl = surFaceUrl;
            }

            public double getRental() {
                return rental;
            }

            /**
             * Accepts any double, including negative values and NaN, without checking.
             */
            public void setRental(double rental) {
                this.rental = rental;
            }

            public int getHallNum() {
                return hallNum;
            }

            public void setHallNum(int hallNum) {
                this.hallNum = hallNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBerryGG() {
                return berryGG;
            }

            public void setBerryGG(String berryGG) {
                this.berryGG = berryGG;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public int getRentType() {
                return rentType;
            }

            public void setRentType(int rentType) {
                this.rentType = rentType;
            }

            public int getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(int roomNum) {
                this.roomNum = roomNum;
            }

            public int getDecoration() {
                return decoration;
            }

            /**
             * Stores any int as given; no range is enforced for this or the other int fields of
             * the apartment bean.
             */
            public void setDecoration(int decoration) {
                this.decoration = decoration;
            }
        }
    }
}
