/*
 * Holds one response of agency and listing data in plain objects that Gson can fill from JSON or
 * turn back into JSON. The outer entity keeps a single Content. Content carries an agency id,
 * broker/renting/second-house counts and a page count, one AgencyInfoList object, and a list of
 * SecondHouseList entries, one entry per listing. No method checks, converts or derives anything:
 * each accessor reads or replaces exactly one field. Nulls, zeros and loosely typed values
 * therefore reach callers just as they were parsed. Fields without @Expose are dropped only by a
 * Gson built to serialize exposed fields alone; a default Gson still maps them.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.google.gson.annotations.Expose;
import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: JiGouSecondHouseEntity
 * @Description: 机构二手房
 */
public class JiGouSecondHouseEntity extends BaseEntity {

    /**
     * Java serialization uses this identifier when the class is serializable; changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -6580330520880574545L;
    /**
     * Stays null until setContent runs or Gson fills it, so getContent can return null and callers
     * must check before reaching nested data.
     */
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * This is a non-static inner class, so Java code can only create it through an enclosing
     * instance, as entity.new Content(); the same holds for the other two nested types.
     */
    public class Content {
        @Expose
        private Integer agencyId;

        /**
         * This count is an Integer here, while the field of the same name in AgencyInfoList is an
         * untyped Object, so the two cannot be compared or copied without a cast.
         */
        @Expose
        private Integer brokerNum;
        /**
         * An Integer rather than an int, so a missing value reads as null; unboxing it into an int
         * throws NullPointerException.
         */
        @Expose
        private Integer pageCount;
        @Expose
        private Integer rentingNum;
        @Expose
        private Integer secondHouseNum;
        /**
         * Starts as an empty list, so a Content built in code yields an empty list rather than
         * null until the setter replaces it.
         */
        @Expose
        private List<SecondHouseList> secondHouseList = new ArrayList<>();
        /**
         * Despite the type name, this field holds a single agency-details object, not a
         * collection.
         */
        @Expose
        private AgencyInfoList agencyInfoList;


        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }


        public AgencyInfoList getAgencyInfoList() {
            return agencyInfoList;
        }

        public void setAgencyInfoList(AgencyInfoList agencyInfoList) {
            this.agencyInfoList = agencyInfoList;
        }

        public Integer getBrokerNum() {
            return brokerNum;
        }

        public void setBrokerNum(Integer brokerNum) {
            this.brokerNum = brokerNum;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public Integer getRentingNum() {
            return rentingNum;
        }

        public void setRentingNum(Integer rentingNum) {
            this.rentingNum = rentingNum;
        }

        public List<SecondHouseList> getSecondHouseList() {
            return secondHouseList;
        }

        /**
         * The given reference is stored as is, with no copy; passing null makes getSecondHouseList
         * return null instead of the initial empty list.
         */
        public void setSecondHouseList(List<SecondHouseList> secondHouseList) {
            this.secondHouseList = secondHouseList;
        }

        public Integer getSecondHouseNum() {
            return secondHouseNum;
        }

        public void setSecondHouseNum(Integer secondHouseNum) {
            this.secondHouseNum = secondHouseNum;
        }
    }

    /**
     * Describes one agency: contact details, profile texts, counts and user references. It is a
     * single object, not a list, and every field except the two Object-typed ones is a String or
     * an Integer.
     */
    public class AgencyInfoList {
        @Expose
        private String address;

        /**
         * Declared as Object, so this field takes whatever runtime type the parser produces for
         * the JSON value, for example a number or a string, and callers must test that type before
         * casting.
         */
        @Expose
        private Object brokerNum;
        @Expose
        private String companyInfo;
        @Expose
        private String companyProfile;
        @Expose
        private String email;
        @Expose
        private String enterpriseHonor;
        @Expose
        private String hiring;
        @Expose
        private String interMediaryName;
        @Expose
        private String logoImage;
        @Expose
        private String propagandize;
        @Expose
        private String qualificationNo;
        @Expose
        private String realName;
        /**
         * These two counts repeat the names of counts in Content, but nothing here keeps the two
         * sets in step; each object holds whatever was set or parsed into it.
         */
        @Expose
        private Integer rentingNum;
        @Expose
        private Integer secondHouseNum;
        @Expose
        private String tel;
        @Expose
        private Integer userId;
        /**
         * Also untyped: a JSON array or object lands here as a generic collection or map, so its
         * contents cannot be used without checking their types first.
         */
        @Expose
        private Object userIds;


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHiring() {
            return hiring;
        }

        public void setHiring(String hiring) {
            this.hiring = hiring;
        }

        public String getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(String companyInfo) {
            this.companyInfo = companyInfo;
        }

        public String getPropagandize() {
            return propagandize;
        }

        public void setPropagandize(String propagandize) {
            this.propagandize = propagandize;
        }

        /**
         * Returns the untyped value unchanged; casting it straight to Integer fails with
         * ClassCastException if the parser produced another numeric or string type.
         */
        public Object getBrokerNum() {
            return brokerNum;
        }

        public void setBrokerNum(Object brokerNum) {
            this.brokerNum = brokerNum;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }


        public Integer getRentingNum() {
            return rentingNum;
        }

        public void setRentingNum(Integer rentingNum) {
            this.rentingNum = rentingNum;
        }

        public String getInterMediaryName() {
            return interMediaryName;
        }


        public void setInterMediaryName(String interMediaryName) {
            this.interMediaryName = interMediaryName;
        }


        public String getRealName() {
            return realName;
        }


        public void setRealName(String realName) {
            this.realName = realName;
        }


        public String getLogoImage() {
            return logoImage;
        }


        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public Integer getSecondHouseNum() {
            return secondHouseNum;
        }

        public void setSecondHouseNum(Integer secondHouseNum) {
            this.secondHouseNum = secondHouseNum;
        }

        public Object getUserIds() {
            return userIds;
        }

        public void setUserIds(Object userIds) {
            this.userIds = userIds;
        }

        public String getEnterpriseHonor() {
            return enterpriseHonor;
        }

        public void setEnterpriseHonor(String enterpriseHonor) {
            this.enterpriseHonor = enterpriseHonor;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }


        public String getCompanyProfile() {
            return companyProfile;
        }


        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }


        public String getQualificationNo() {
            return qualificationNo;
        }


        public void setQualificationNo(String qualificationNo) {
            this.qualificationNo = qualificationNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Describes one listing, with location, layout, floor, size, price and display fields. Most of
     * these are Strings or boxed numbers and may be null, while rental is a primitive int and is
     * never null.
     */
    public class SecondHouseList {
        @Expose
        private Integer areaListId;
        public String areaListName;
        @Expose
        private String areaName;

        @Expose
        private String berryGG;
        @Expose
        private String buildTime;
        @Expose
        private String businessName;
        @Expose
        private String floorNum;
        /**
         * The total floor count is an Integer, but floorNum above is a String, so comparing the
         * two means parsing floorNum first.
         */
        @Expose
        private Integer floorSum;

        @Expose
        private String hallNum;
        @Expose
        private Integer houseResourceId;
        @Expose
        private String houseTypeName;
        @Expose
        private Integer isAuth;

        @Expose
        private Integer isShowImage;
        @Expose
        private String levelName;
        @Expose
        private String name;
        @Expose
        private String orientationName;
        @Expose
        private String payTypeName;
        @Expose
        private String picUrl;
        /**
         * Size values are boxed Doubles that may be null; plantArea below is a separate public
         * String with no accessor, so nothing keeps it in step with plantAcreage.
         */
        @Expose
        private Double plantAcreage;
        public String plantArea;
        /**
         * A primitive int, so it is 0 whenever no value was given, and a missing rental cannot be
         * told apart from a real 0.
         */
        @Expose
        private int rental;
        @Expose
        private String roomNum;
        @Expose
        private String salePrice;
        @Expose
        private String shopTypeName;
        /**
         * Starts empty; getSpecials returns this same list, so adding to the returned list changes
         * this object.
         */
        @Expose
        private List<String> specials = new ArrayList<>();
        @Expose
        private String title;
        @Expose
        private Double acreage;

        /**
         * Untyped, like the Object fields in AgencyInfoList; check its runtime type before use.
         */
        @Expose
        private Object typeName;
        @Expose
        private Double workAcreage;

        /**
         * Public, unexposed and without accessors; it is separate from houseResourceId and may be
         * null when houseResourceId is set.
         */
        public Integer id;

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getSpecials() {
            return specials;
        }

        public void setSpecials(List<String> specials) {
            this.specials = specials;
        }

        public Integer getIsShowImage() {
            return isShowImage;
        }

        public void setIsShowImage(Integer isShowImage) {
            this.isShowImage = isShowImage;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Integer getAreaListId() {
            return areaListId;
        }


        public void setAreaListId(Integer areaListId) {
            this.areaListId = areaListId;
        }


        public Integer getFloorSum() {
            return floorSum;
        }


        public void setFloorSum(Integer floorSum) {
            this.floorSum = floorSum;
        }


        public String getTitle() {
            return title;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public Double getPlantAcreage() {
            return plantAcreage;
        }


        public void setPlantAcreage(Double plantAcreage) {
            this.plantAcreage = plantAcreage;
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


        public String getPicUrl() {
            return picUrl;
        }


        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }


        public Integer getIsAuth() {
            return isAuth;
        }


        public void setIsAuth(Integer isAuth) {
            this.isAuth = isAuth;
        }


        public String getRoomNum() {
            return roomNum;
        }


        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }


        public String getAreaName() {
            return areaName;
        }


        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }


        public Integer getHouseResourceId() {
            return houseResourceId;
        }


        public void setHouseResourceId(Integer houseResourceId) {
            this.houseResourceId = houseResourceId;
        }


        public Double getWorkAcreage() {
            return workAcreage;
        }


        public void setWorkAcreage(Double workAcreage) {
            this.workAcreage = workAcreage;
        }


        public String getSalePrice() {
            return salePrice;
        }


        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }


        public String getBuildTime() {
            return buildTime;
        }


        public void setBuildTime(String buildTime) {
            this.buildTime = buildTime;
        }


        public Double getAcreage() {
            return acreage;
        }


        public void setAcreage(Double acreage) {
            this.acreage = acreage;
        }


        public String getHouseTypeName() {
            return houseTypeName;
        }


        public void setHouseTypeName(String houseTypeName) {
            this.houseTypeName = houseTypeName;
        }


        public String getLevelName() {
            return levelName;
        }


        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }


        /**
         * Returns 0 rather than null when no rental was set.
         */
        public int getRental() {
            return rental;
        }


        public void setRental(int rental) {
            this.rental = rental;
        }


        public String getPayTypeName() {
            return payTypeName;
        }


        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }


        public String getOrientationName() {
            return orientationName;
        }


        public void setOrientationName(String orientationName) {
            this.orientationName = orientationName;
        }


        public String getName() {
            return name;
        }


        public void setName(String name) {
            this.name = name;
        }


        public String getShopTypeName() {
            return shopTypeName;
        }


        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }


        public String getHallNum() {
            return hallNum;
        }


        public void setHallNum(String hallNum) {
            this.hallNum = hallNum;
        }

        private String vrStatus;

        public String getVrStatus() {
            return vrStatus;
        }

        public void setVrStatus(String vrStatus) {
            this.vrStatus = vrStatus;
        }
    }


}
