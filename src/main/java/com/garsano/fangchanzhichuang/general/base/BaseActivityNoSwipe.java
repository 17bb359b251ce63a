package com.garsano.fangchanzhichuang.general.base;

import android.app.Activity;

/**
 * Base of the screens that take no swipe-back gesture.
 */
public class BaseActivityNoSwipe extends Activity {
}
