/*
 * Holds one paged response of branded apartment data as plain mutable objects. A top-level wrapper
 * carries a single ContentBean, which carries a page number and three lists of nested beans for
 * areas, brands and apartments. Nothing here computes or validates: every value comes in through a
 * setter and comes back unchanged through the matching getter. Any range, null or duplicate checks
 * therefore belong to whoever fills or reads the object.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.List;

/**
 * 品牌公寓列表
 */

public class BrandedResidence extends BaseEntity {

    /**
     * Null until setContent is called, so a chained read such as getContent().getPageNumber()
     * throws a NullPointerException unless the caller checks first.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Keeps the given reference as is, so later changes made through that ContentBean are visible
     * here, and passing null clears the content again.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Declared static, so it can be created on its own with new BrandedResidence.ContentBean()
     * without a wrapper instance and then attached with setContent.
     */
    public static class ContentBean {

        /**
         * Defaults to 0 when never set; nothing in this class ties it to the size or content of
         * the three lists below.
         */
        private int pageNumber;

        public int getPageNumber() {
            return pageNumber;
        }

        /**
         * Accepts any int, including zero and negative values, without checking.
         */
        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * All three lists start as null, not empty, so iterating any of them before its setter has
         * run throws; treat null as no entries.
         */
        private List<AreaListBean> areaList;

        private List<BrandListBean> brandList;

        private List<ApartmentListBean> apartmentList;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents.
         */
        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        /**
         * Stores the caller's list reference; null, duplicate entries and null elements are all
         * accepted unchanged.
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
         * One area entry carrying both an area (areaName, areaId) and a business-list identity
         * with its own coordinates; the field set and types match
         * BrandedResidenceList.ContentBean.AreaListBean exactly.
         */
        public static class AreaListBean {
            /**
             * A separate id from areaId below; the two are set independently and nothing here
             * keeps them consistent.
             */
            private int businessListId;
            private String businessName;
            private String letter;
            private int sign;
            private String areaName;
            private int areaId;
            /**
             * The coordinates are primitive doubles defaulting to 0.0, so an entry whose
             * coordinates were never set reads as 0.0, 0.0 rather than as missing.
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
         * One brand entry with URLs, name, description and id, all stored as given.
         */
        public static class BrandListBean {
            private String brandLogoUrl;
            private String brandName;
            private String brandThumbUrl;
            /**
             * An int here, while BrandedResidenceList.ContentBean.BrandListBean keeps brandId as a
             * long, so an id above 2147483647 fits only in that class.
             */
            private int brandId;
            private String brandDes;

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

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandDes() {
                return brandDes;
            }

            public void setBrandDes(String brandDes) {
                this.brandDes = brandDes;
            }
        }

        /**
         * One apartment entry. Several same-named fields differ in type from
         * BrandedResidenceList.ContentBean.ApartmentListBean: rental, houseId and berryGG are int
         * here but double, long and String there, and there is no vrUrl field here. Copying
         * between the two needs explicit conversion field by field.
         */
        public static class ApartmentListBean {
            private int roomNum;
            private String title;
            private int decoration;
            /**
             * An int here but a String in both BrandedResidenceList and BrandedResidenceDetail, so
             * moving a value across needs Integer.parseInt one way and String.valueOf the other.
             */
            private int berryGG;
            private int payType;
            private String houseName;
            /**
             * Whole numbers only: a rental of 2500.5 taken from BrandedResidenceList and cast to
             * int is stored as 2500.
             */
            private int rental;
            private String areaName;
            private int rentType;
            private String surFaceUrl;
            /**
             * An int, so a long houseId from BrandedResidenceList above 2147483647 cannot be
             * stored here; a plain cast would wrap it to a wrong value.
             */
            private int houseId;
            private int hallNum;
            private String businessName;

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public int getHouseId() {
                return houseId;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public String getSurFaceUrl() {
                return surFaceUrl;
            }

            public void setSurFaceUrl(String surFaceUrl) {
                this.surFaceUrl = surFaceUrl;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDecoration() {
                return decoration;
            }

            public void setDecoration(int decoration) {
                this.decoration = decoration;
            }

            public int getBerryGG() {
                return berryGG;
            }

            public void setBerryGG(int berryGG) {
                this.berryGG = berryGG;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public int getRental() {
                return rental;
            }

            public void setRental(int rental) {
                this.rental = rental;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getHallNum() {
                return hallNum;
            }

            public void setHallNum(int hallNum) {
                this.hallNum = hallNum;
            }
        }
    }
}
