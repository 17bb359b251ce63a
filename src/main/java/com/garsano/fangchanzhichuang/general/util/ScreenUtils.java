/*
 * Reads the width in pixels from the context's display metrics, not in density-independent units.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
