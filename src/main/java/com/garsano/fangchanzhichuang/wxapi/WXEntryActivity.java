/*
 * Inherits all behavior of Umeng's WeChat callback activity without changes.
 */
package com.garsano.fangchanzhichuang.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
