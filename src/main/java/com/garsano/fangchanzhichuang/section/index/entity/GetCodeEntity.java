/*
 * Declares nothing beyond what BaseEntity carries, so a code request's answer gives callers only
 * the base fields.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 验证码: the backend's answer to a code request; the code itself goes to the phone, not to the app.
 */
public class GetCodeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
