/*
 * Wraps the answer to posting a message: content is the thread's messages as a plain list,
 * starting empty rather than null.
 */
package com.garsano.fangchanzhichuang.section.message.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表留言后返回的整个留言（最新的在前）
 */
public class AddMsgModel extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private List<MessageedListBean> content = new ArrayList<>();

    public List<MessageedListBean> getContent() {
        return content;
    }
}
