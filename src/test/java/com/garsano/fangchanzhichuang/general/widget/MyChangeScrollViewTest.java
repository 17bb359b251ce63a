/*
 * Checks that MyChangeScrollView tints the title view with a colour whose alpha follows the scroll
 * offset against the header given to setupByWhichView. The content is a 400 px header over a 4000
 * px filler, so the view can scroll well past the header. drag sends real down, move and up
 * events, so scrolling runs through the view's own touch handling. Partway through, the alpha is
 * 255·scrollY/400, and once scrollY passes the header the colour is opaque.
 */
package com.garsano.fangchanzhichuang.general.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyChangeScrollViewTest {

    @Test
    public void titleFadesInUntilTheViewIsPassed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyChangeScrollView scroll = new MyChangeScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        content.addView(header, new LinearLayout.LayoutParams(100, 400));
        // The tall filler makes the content much higher than the screen, so the drags actually
        // move it.
        content.addView(new View(activity), new LinearLayout.LayoutParams(100, 4000));
        scroll.addView(content);
        View title = new View(activity);
        scroll.setupTitleView(title);
        scroll.setupByWhichView(header);
        scroll.setupBackView(new ImageView(activity));
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();

        // This is a 150 px upward drag. The test reads back scrollY rather than assuming it, and
        // only requires it to land inside the 400 px header.
        drag(scroll, 1000, 850);
        assertTrue(scroll.getScrollY() > 0 && scroll.getScrollY() < 400);
        // For example, scrollY 100 gives (int)(255·100/400) = 63 as the expected alpha.
        int alpha = (int) (255f * scroll.getScrollY() / 400);
        assertEquals(Color.argb(alpha, 30, 144, 255), ((ColorDrawable) title.getBackground()).getColor());
        // A further 500 px upward drag takes scrollY beyond 400, where the colour must be fully
        // opaque.
        drag(scroll, 1000, 500);
        assertEquals(Color.rgb(30, 144, 255), ((ColorDrawable) title.getBackground()).getColor());
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Five evenly spaced moves: from 1000 to 850 they are 970, 940, 910, 880 and 850.
            float y = fromY + (toY - fromY) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
