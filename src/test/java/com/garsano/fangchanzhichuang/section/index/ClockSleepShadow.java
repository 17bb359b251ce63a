/*
 * Robolectric shadow for SystemClock.sleep, installed through @Config(shadows = ...). Calls from a
 * background thread poll the fake uptime every 10 ms of real time and return once it reaches start
 * + millis, goes back below start, or the thread is interrupted.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test shadow: Robolectric's SystemClock.sleep moves the fake clock on at once, so the detail
 * screens' auto-advance threads would spin. Here a background thread sleeps until the test moves
 * the fake clock on (or resets it); the main thread keeps Robolectric's behaviour.
 */
@Implements(SystemClock.class)
public class ClockSleepShadow extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        // The main thread keeps Robolectric's own sleep, which moves the fake clock on at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long start = SystemClock.uptimeMillis();
        long now = start;
        // now >= start ends the wait when the clock is reset below its start value, so the thread
        // does not sleep on forever.
        while (now >= start && now < start + millis) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the sleep early.
                return;
            }
            now = SystemClock.uptimeMillis();
        }
    }
}
