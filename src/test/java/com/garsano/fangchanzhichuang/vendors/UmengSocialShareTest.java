/*
 * Checks both ways UmengSocialShare can end. shareWx must send an ACTION_SEND intent to the WeChat
 * package, with the title as subject and the text and URL as body. shareSina, when its intent
 * cannot be started, must start nothing and report the error in a toast.
 */
package com.garsano.fangchanzhichuang.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UmengSocialShareTest {

    @Test
    public void shareWxHandsTitleTextAndUrlToWeChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the title, text and URL appear in the checked intent; the last two arguments are
        // not asserted.
        new UmengSocialShare(activity).shareWx("海景公寓", "两室一厅 3500元/月", "http://localhost:8686/h/7", "", 7);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("海景公寓", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("两室一厅 3500元/月\nhttp://localhost:8686/h/7", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareSinaWithoutWeiboReportsTheError() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves, as when Weibo is not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UmengSocialShare(activity).shareSina("海景公寓", "两室一厅", "http://localhost:8686/h/7", null, 7);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("111onError", ShadowToast.getTextOfLatestToast());
    }
}
