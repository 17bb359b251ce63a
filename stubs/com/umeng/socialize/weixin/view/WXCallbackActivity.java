package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for Umeng's WXCallbackActivity, written from the app's calls: WeChat's replies would
 * come back here; the stand-in's replies come back through onActivityResult instead, so this has
 * nothing to hand on and finishes once started.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng's class passes WeChat's reply in the intent on to its handler, but this one never
        // reads the intent.
        finish();
    }
}
