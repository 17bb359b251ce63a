/*
 * Drives ExpandTextView inside a bare Activity. Six lines of text fold to four with the toggle
 * shown. A click on the toggle lifts the limit to Integer.MAX_VALUE, and a one-line text hides the
 * toggle again. The main looper is idled after each change so work the view posted to it runs
 * before the assertions.
 */
package com.garsano.fangchanzhichuang.general.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandTextViewTest {

    @Test
    public void longTextFoldsToFourLinesAndOpensOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandTextView view = new ExpandTextView(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(view);
        view.setContext("一\n二\n三\n四\n五\n六");
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = view.findViewById(R.id.asText);
        View toggle = view.findViewById(R.id.ivExpand);
        // The six input lines exceed the limit of four, which is what makes the toggle appear.
        assertEquals(4, text.getMaxLines());
        assertEquals(View.VISIBLE, toggle.getVisibility());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Expanded means no line limit at all, not merely a higher one.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());

        // The text is replaced while the view is still expanded, and the toggle must still
        // disappear once one line fits.
        view.setContext("一行");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toggle.getVisibility());
    }
}
