package com.garsano.fangchanzhichuang.section.message;

import com.garsano.fangchanzhichuang.general.base.BaseApi;

/**
 * The message thread's requests.
 */
public class MessageApi extends BaseApi {

    private static final MessageApi instance = new MessageApi();

    public static MessageApi getInstance() {
        return instance;
    }
}
