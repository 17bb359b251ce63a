/*
 * Declares no fields or methods of its own; everything it carries comes from BaseEntity.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * @ClassName: LogoListEntity
 * @Description: 机构LOGO列表
 *
 */
public class LogoListEntity extends BaseEntity {

	private static final long serialVersionUID = -9037663889739951475L;

}
