/*
 * Empty BaseEntity subclass that adds no fields and fixes only its serialization version number.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 品牌公寓logo集合
 */

public class BrandedLogoList extends BaseEntity {
    private static final long serialVersionUID = -3380437541412802543L;
}
