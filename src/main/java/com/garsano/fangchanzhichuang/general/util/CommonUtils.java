/*
 * call() only opens the dialer with "tel:" plus the number; ACTION_DIAL needs no call permission,
 * and the user still presses call.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small actions shared by the screens.
 */
public class CommonUtils {

    /** Opens the dialer with the number filled in. */
    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }
}
