/*
 * Wraps a thread's messages one level deeper than AddMsgModel, inside a ContentBean. content stays
 * null until filled, while messageedList starts empty.
 */
package com.garsano.fangchanzhichuang.section.message.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言详情（最新的在前）
 */
public class GetMsgModel extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Callers must check content for null before reading messageedList.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<MessageedListBean> messageedList = new ArrayList<>();

        public List<MessageedListBean> getMessageedList() {
            return messageedList;
        }
    }
}
