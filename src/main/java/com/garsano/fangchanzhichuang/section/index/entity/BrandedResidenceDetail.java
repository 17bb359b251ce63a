/*
 * Holds the detail record for one branded apartment listing: a wrapper with a single ContentBean
 * whose fields are set and read one at a time through plain accessors, with no validation. Two
 * long identifiers start at -1 instead of 0, so a reader can tell an unset value from a stored
 * zero. Several quantities that look numeric, such as rental, berryGG, floorNum and floorSum, are
 * kept as Strings, so any arithmetic or numeric comparison needs parsing by the caller.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 品牌公寓详情
 */

public class BrandedResidenceDetail extends BaseEntity {
    /**
     * Same value as in BrandedLogoList. When instances go through Java serialization, the value
     * stored with the data must match this one or reading throws InvalidClassException, so
     * changing it breaks previously saved instances.
     */
    private static final long serialVersionUID = -3380437541412802543L;

    /**
     * Null until setContent is called; readers must check before dereferencing.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Starts at -1, so getStoreId returns -1 when setStoreId was never called; comparing
         * against -1 separates that case from any stored id, including 0.
         */
        private long storeId=-1;
        /**
         * Same -1 default as storeId, with the same meaning of not yet set.
         */
        private long interId=-1;
        /**
         * 存储logo
         */
        private String logoImage;
        /**
         * 入住类型
         */
        private String payType;
        /**
         * 户型数量
         */
        private int apartmentNum;
        /**
         * 户型族数量
         */
        private int apartmentTypeNum;
        /**
         * An int here, while BrandedResidenceList.ContentBean.ApartmentListBean holds houseId as a
         * long, so an id above 2147483647 from that list cannot be stored here without a cast that
         * wraps it to a wrong value.
         */
        private int houseId;
        private int rentType;
        private String businessName;
        private String title;
        /**
         * A String here but an int in BrandedResidence.ContentBean.ApartmentListBean, so a value
         * from there needs String.valueOf, for example 3 becomes "3".
         */
        private String berryGG;
        /**
         * floorNum and floorSum are Strings, so comparing them as text sorts "10" before "9";
         * parse both with Integer.parseInt before any numeric comparison.
         */
        private String floorNum;
        private String floorSum;
        private int roomNum;
        private String areaName;
        private int toiletNum;
        private String tel;
        private int shopId;
        private int decoration;
        /**
         * longitude and atitude are primitive doubles defaulting to 0.0, so a record without a
         * position reads as 0.0, 0.0 rather than as missing.
         */
        private double longitude;
        private int balconyNum;
        private String address;
        private String areaListName;
        private String realName;
        private double atitude;
        /**
         * Each of imageUrls and facilities is a single String; this class never splits either one,
         * so turning it into several entries is left to the reader.
         */
        private String imageUrls;
        private String facilities;
        private int hallNum;
        private String vrUrl;
        /**
         * Kept as a String here, an int in BrandedResidence.ContentBean.ApartmentListBean and a
         * double in BrandedResidenceList.ContentBean.ApartmentListBean; for example
         * String.valueOf(2500.5) gives "2500.5", and Double.parseDouble reverses it.
         */
        private String rental;
        private int areaListId;
        private String houseResourceDesc;
        private String shareUrl;

        public int getApartmentNum() {
            return apartmentNum;
        }

        public void setApartmentNum(int apartmentNum) {
            this.apartmentNum = apartmentNum;
        }

        public int getApartmentTypeNum() {
            return apartmentTypeNum;
        }

        public void setApartmentTypeNum(int apartmentTypeNum) {
            this.apartmentTypeNum = apartmentTypeNum;
        }

        public long getInterId() {
            return interId;
        }

        public void setInterId(long interId) {
            this.interId = interId;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public long getStoreId() {
            return storeId;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * Stores any String, including null; both list beans hold payType as an int, so a list
         * value needs String.valueOf, for example 2 becomes "2".
         */
        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getRentType() {
            return rentType;
        }

        public void setRentType(int rentType) {
            this.rentType = rentType;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getAreaListId() {
            return areaListId;
        }

        public void setAreaListId(int areaListId) {
            this.areaListId = areaListId;
        }

        public String getHouseResourceDesc() {
            return houseResourceDesc;
        }

        public void setHouseResourceDesc(String houseResourceDesc) {
            this.houseResourceDesc = houseResourceDesc;
        }

        public String getFloorSum() {
            return floorSum;
        }

        public void setFloorSum(String floorSum) {
            this.floorSum = floorSum;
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

        public String getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getToiletNum() {
            return toiletNum;
        }

        public void setToiletNum(int toiletNum) {
            this.toiletNum = toiletNum;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getDecoration() {
            return decoration;
        }

        public void setDecoration(int decoration) {
            this.decoration = decoration;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getBalconyNum() {
            return balconyNum;
        }

        public void setBalconyNum(int balconyNum) {
            this.balconyNum = balconyNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaListName() {
            return areaListName;
        }

        public void setAreaListName(String areaListName) {
            this.areaListName = areaListName;
        }

        public String getRental() {
            return rental;
        }

        public void setRental(String rental) {
            this.rental = rental;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getAtitude() {
            return atitude;
        }

        public void setAtitude(double atitude) {
            // The setter name follows the field name atitude exactly, so callers must use
            // setAtitude and getAtitude for this coordinate.
            this.atitude = atitude;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }

        public String getFacilities() {
            return facilities;
        }

        public void setFacilities(String facilities) {
            this.facilities = facilities;
        }

        public int getHallNum() {
            return hallNum;
        }

        public void setHallNum(int hallNum) {
            this.hallNum = hallNum;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
