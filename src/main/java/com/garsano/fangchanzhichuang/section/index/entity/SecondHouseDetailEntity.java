/*
 * Reuses RecordListEntity's ListBean as its content, so one house's detail has exactly the fields
 * of one deal row. content stays null until filled.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 二手房详情: one second-hand house, in the form of a deal record.
 */
public class SecondHouseDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private RecordListEntity.ContentBean.ListBean content;

    public RecordListEntity.ContentBean.ListBean getContent() {
        return content;
    }
}
