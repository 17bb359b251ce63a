package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stands in for Umeng's WXCallbackActivity, written from the app's calls: WeChat's replies would
 * come back here; without WeChat it is a plain Activity.
 */
public class WXCallbackActivity extends Activity {
}
