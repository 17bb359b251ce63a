/*
 * Holds one message of a thread: who sent it, the picture URLs, the text and the send time in
 * milliseconds. It is the element type of both AddMsgModel and GetMsgModel, so both answers share
 * these fields.
 */
package com.garsano.fangchanzhichuang.section.message.entity;

import com.garsano.fangchanzhichuang.general.base.BaseEntity;

/**
 * 留言中的一条消息
 */
public class MessageedListBean extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 0 用户（右侧），1 对方（左侧），其他按 brokerId 判断
     */
    private int messageType;
    private String headUrl;
    /**
     * headUrl, avatarUrl and toheadUrl are three separate picture addresses, each kept as given.
     */
    private String avatarUrl;
    private String toheadUrl;
    private String messageContent;
    /**
     * 发送时间（毫秒）
     */
    private long messageTime;
    /**
     * Used together with messageType to decide which side a message belongs to, as the comment on
     * messageType describes.
     */
    private int brokerId;

    public int getMessageType() {
        return messageType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getToheadUrl() {
        return toheadUrl;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public int getBrokerId() {
        return brokerId;
    }
}
