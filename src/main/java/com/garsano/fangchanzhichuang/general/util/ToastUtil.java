/*
 * Thin wrappers over Toast.makeText(): toastShow uses LENGTH_SHORT, showLong uses LENGTH_LONG, and
 * the int overloads take a string resource id.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a text or a string resource.
 */
public class ToastUtil {

    public static void toastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int argument always picks this overload, so a number meant to be shown as text must be
     * passed as a String.
     */
    public static void toastShow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
