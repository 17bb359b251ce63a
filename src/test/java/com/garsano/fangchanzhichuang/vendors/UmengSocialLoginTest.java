/*
 * Drives UmengSocialLogin on a plain Robolectric activity. Auth must start an activity for result
 * in the platform's package, and the reply passed back to onActivityResult decides the toast.
 * deletAuth is checked by its toast alone.
 */
package com.garsano.fangchanzhichuang.vendors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UmengSocialLoginTest {

    private Activity activity;
    private UmengSocialLogin login;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        login = new UmengSocialLogin(activity);
    }

    @Test
    public void authWithAReplyFromWeChatSucceeds() {
        login.Auth(SHARE_MEDIA.WEIXIN);
        // Robolectric records the intent and request code instead of launching anything; the same
        // request code is passed back below, as the platform's reply would carry it.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.tencent.mm", asked.intent.getPackage());

        login.onActivityResult(asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "wx-token").putExtra("openid", "o1"));
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authCancelledInQqIsCancelled() {
        login.Auth(SHARE_MEDIA.QQ);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", asked.intent.getPackage());

        // A cancelled reply carries no data, so onActivityResult must cope with a null intent
        // here.
        login.onActivityResult(asked.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletAuthCompletes() {
        // The toast is read right after the call, so deletAuth must report before returning.
        login.deletAuth(SHARE_MEDIA.WEIXIN);
        assertEquals("删除授权成功", ShadowToast.getTextOfLatestToast());
    }
}
