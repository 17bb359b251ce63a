/*
 * Reads the signed-in account's id and phone through SharedPreferencesUtil. An absent key comes
 * back as an empty string, and isLogin turns the id into a yes/no answer.
 */
package com.garsano.fangchanzhichuang.section.account;

import android.text.TextUtils;

import com.garsano.fangchanzhichuang.general.util.SharedPreferencesUtil;

/**
 * The signed-in account as the login screen stored it in shared preferences; logged in when an id
 * is stored.
 */
public class AccountConfig {
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_ACCOUNT_PHONE = "account_phone";

    /**
     * TextUtils.isEmpty treats null and "" alike, so a stored empty id also counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getAccountId());
    }

    public static String getAccountId() {
        return SharedPreferencesUtil.getString(KEY_ACCOUNT_ID, "");
    }

    public static String getAccountPhone() {
        return SharedPreferencesUtil.getString(KEY_ACCOUNT_PHONE, "");
    }
}
