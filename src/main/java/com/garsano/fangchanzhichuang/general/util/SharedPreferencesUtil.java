/*
 * Reads and writes strings in one private preferences file through the Application instance, so it
 * works only after Application.onCreate(); writes use apply(), which saves to disk in the
 * background.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsano.fangchanzhichuang.FcgzApplaciton;

/**
 * Strings kept in the app's one preferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "fcgz_preferences";

    private static SharedPreferences getPreferences() {
        return FcgzApplaciton.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        // Returns defValue when the key was never saved or has been removed.
        return getPreferences().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
