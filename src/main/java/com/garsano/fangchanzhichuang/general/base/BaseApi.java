/*
 * Shared base for the API classes: post() sends form parameters to a path under the backend
 * address and parses the text answer with one shared Gson into the class the caller names. It then
 * calls exactly one RequestCallBack method. Answers whose status field equals SUCCESS reach
 * onSuccess, other statuses reach onFailure with the server's code and message, and unparseable
 * text or any HTTP-level failure reaches onNetworkError.
 */
package com.garsano.fangchanzhichuang.general.base;

import android.content.Context;

import com.garsano.fangchanzhichuang.general.marco.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Base of the API singletons: posts a request to ApiConfig.BASE_URL + path and reads the answer
 * {"status","message","content"} into the entity class the caller names.
 */
public class BaseApi {

    /**
     * Compared with the status field inside the answer body, not with the HTTP code.
     */
    public static final int SUCCESS = 200;

    private static final AsyncHttpClient client = new AsyncHttpClient();

    private static final Gson gson = new Gson();

    public interface RequestCallBack {
        void onSuccess(int code, String msg, Object object);

        void onFailure(int code, String msg, Object object);

        void onNetworkError();
    }

    protected void post(Context context, String path, RequestParams params, final Class<?> entityClass,
                        final RequestCallBack callBack) {
        client.post(context, ApiConfig.BASE_URL + path, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseEntity entity;
                try {
                    // Gson returns null for an empty body and throws JsonParseException for
                    // malformed text; both cases end in onNetworkError below.
                    entity = (BaseEntity) gson.fromJson(responseString, entityClass);
                } catch (JsonParseException e) {
                    entity = null;
                }
                if (entity == null) {
                    callBack.onNetworkError();
                } else if (entity.getStatus() == SUCCESS) {
                    callBack.onSuccess(entity.getStatus(), entity.getMessage(), entity);
                } else {
                    callBack.onFailure(entity.getStatus(), entity.getMessage(), entity);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callBack.onNetworkError();
            }
        });
    }
}
