/*
 * Builds the request parameters for the message thread screen and hands each request to BaseApi's
 * post with its path and the model class for the answer. getMsg loads a thread by msgId, and
 * addMsg posts content to a thread with the broker's id.
 */
package com.garsano.fangchanzhichuang.section.message;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.section.message.entity.AddMsgModel;
import com.garsano.fangchanzhichuang.section.message.entity.GetMsgModel;
import com.loopj.android.http.RequestParams;

/**
 * The message thread's requests.
 */
public class MessageApi extends BaseApi {

    /**
     * Created eagerly when the class loads, so every caller shares one instance.
     */
    private static final MessageApi instance = new MessageApi();

    public static MessageApi getInstance() {
        return instance;
    }

    public void getMsg(Context context, String msgId, RequestCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("msgId", msgId);
        post(context, "message/getMsg", params, GetMsgModel.class, callBack);
    }

    public void addMsg(Context context, String msgId, String content, int brokerId, RequestCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("msgId", msgId);
        params.put("content", content);
        // Sent as an int, so the broker id passed in must fit an int.
        params.put("brokerId", brokerId);
        post(context, "message/addMsg", params, AddMsgModel.class, callBack);
    }
}
