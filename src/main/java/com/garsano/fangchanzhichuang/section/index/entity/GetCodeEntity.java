package com.garsano.fangchanzhichuang.section.index.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 验证码: the code sent to a phone.
 */
public class GetCodeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String content;

    public String getContent() {
        return content;
    }
}
