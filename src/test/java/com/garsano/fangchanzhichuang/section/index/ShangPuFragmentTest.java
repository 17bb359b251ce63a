/*
 * Adds a ShangPuFragment to a bare activity's container and checks that exactly one view, its
 * layout, ends up in that container.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShangPuFragmentTest {

    @Test
    public void showsItsLayoutInTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The transaction names its container by id, so the new FrameLayout needs one.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // commitNow runs the transaction before returning, so the child count can be asserted
        // right away.
        activity.getFragmentManager().beginTransaction()
                .add(container.getId(), new ShangPuFragment()).commitNow();
        assertEquals(1, container.getChildCount());
    }
}
