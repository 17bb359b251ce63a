/*
 * Checks that the manifest, read through getActivityInfo, declares WXEntryActivity exported, and
 * that the activity is already finishing once setup has run.
 */
package com.garsano.fangchanzhichuang.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void isRegisteredExportedAndFinishesOnceStarted() throws Exception {
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        ActivityInfo info = activity.getPackageManager()
                .getActivityInfo(new ComponentName(activity, WXEntryActivity.class), 0);
        assertTrue(info.exported);
        // Finishing must already have begun during setup, before any code of the test runs.
        assertTrue(activity.isFinishing());
    }
}
