/*
 * Holds one facility cell: an int icon resource id and a display name, each set and read through
 * plain accessors. The fixed serialVersionUID keeps the serialized form stable when the class
 * changes.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 配套设施 cell of the detail screens: an icon (drawable id) and its name.
 */
public class FeatureListBean extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private int featureUrl;
    private String facilityName;

    public int getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(int featureUrl) {
        this.featureUrl = featureUrl;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }
}
