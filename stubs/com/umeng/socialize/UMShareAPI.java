/*
 * Authorisations are kept per platform only in this object's memory, and getPlatformInfo forwards
 * the last one to the platform's app as extras. deleteOauth only forgets that reply and completes
 * at once with an empty map, where Umeng goes through the platform's SDK.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Umeng's UMShareAPI, written from the app's calls. The platforms' SDKs are absent,
 * so authorisation and user info are asked of the platform's app with startActivityForResult; its
 * reply, passed back through onActivityResult, completes or cancels the call.
 */
public class UMShareAPI {

    /** Intent actions the platform's app is started with. */
    public static final String ACTION_AUTHORIZE = "com.umeng.socialize.AUTHORIZE";
    public static final String ACTION_GET_PROFILE = "com.umeng.socialize.GET_PROFILE";

    /** The action numbers handed to UMAuthListener. */
    private static final int AUTH = 0;
    private static final int DELETE = 1;
    private static final int PROFILE = 2;

    private static UMShareAPI instance;

    /** The reply of the last authorisation per platform. */
    private final Map<SHARE_MEDIA, Map<String, String>> auths = new HashMap<>();
    /** Calls waiting for their reply, by request code. */
    private final Map<Integer, Call> calls = new HashMap<>();
    private int nextRequestCode = 0x5500;

    private static class Call {
        final SHARE_MEDIA platform;
        final int action;
        final UMAuthListener listener;

        Call(SHARE_MEDIA platform, int action, UMAuthListener listener) {
            this.platform = platform;
            this.action = action;
            this.listener = listener;
        }
    }

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        ask(activity, new Intent(ACTION_AUTHORIZE), new Call(platform, AUTH, listener));
    }

    /** Asks for the user's profile; the stored authorisation goes along as extras. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Intent intent = new Intent(ACTION_GET_PROFILE);
        Map<String, String> auth = auths.get(platform);
        if (auth != null) {
            for (Map.Entry<String, String> e : auth.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        ask(activity, intent, new Call(platform, PROFILE, listener));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        auths.remove(platform);
        listener.onComplete(platform, DELETE, new HashMap<String, String>());
    }

    /** A RESULT_OK reply with extras completes the call with its string extras; any other cancels it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Call call = calls.remove(requestCode);
        if (call == null) {
            return;
        }
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode != Activity.RESULT_OK || extras == null) {
            call.listener.onCancel(call.platform, call.action);
            return;
        }
        Map<String, String> reply = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                reply.put(key, (String) value);
            }
        }
        if (call.action == AUTH) {
            auths.put(call.platform, reply);
        }
        call.listener.onComplete(call.platform, call.action, reply);
    }

    private void ask(Activity activity, Intent intent, Call call) {
        int requestCode = nextRequestCode++;
        intent.setPackage(call.platform.getAppPackage());
        calls.put(requestCode, call);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            calls.remove(requestCode);
            call.listener.onError(call.platform, call.action, e);
        }
    }
}
