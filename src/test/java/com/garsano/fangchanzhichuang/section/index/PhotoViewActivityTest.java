/*
 * Opens PhotoViewActivity under Robolectric with picture paths, given either as a string list with
 * a start position or as one comma-separated string, and checks the page count, the current page
 * and the picture each shown page ends up with. A tap on a page must finish the activity. open
 * starts TestBackend before the activity is built. waitForPicture polls through
 * TestBackend.waitFor until the page that shownPage finds on screen holds a bitmap of the colour
 * tied to its path.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    private PhotoViewActivity open(Intent intent) throws Exception {
        // Started before setup drives onCreate, so it is already running when the activity makes
        // its first picture requests.
        TestBackend.start();
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
    }

    private static ViewPager pager(PhotoViewActivity activity) {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner);
        // The pager is taken to be the banner's first child; any other first child makes this cast
        // throw ClassCastException.
        return (ViewPager) banner.getChildAt(0);
    }

    /** Waits until the page shows the backend stand-in's picture at that path (one colour per path). */
    private static void waitForPicture(ViewPager pager, String path) throws Exception {
        // Opaque alpha over the low 24 bits of the path's hash: a hash of 0x12345678 gives
        // 0xFF345678, and a negative hash works the same way since only those bits are kept.
        int colour = 0xFF000000 | (path.hashCode() & 0xFFFFFF);
        TestBackend.waitFor(() -> {
            Drawable shown = ((ImageView) shownPage(pager)).getDrawable();
            // Anything but a BitmapDrawable, including no drawable yet, counts as not loaded; only
            // the pixel at (1, 1) is compared.
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(1, 1) == colour;
        });
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // while the pager rests between pages no child matches.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void opensTheListAtTheGivenPosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra(PhotoViewActivity.EXTRA_LIST,
                        new ArrayList<>(Arrays.asList("pic/a.png", "pic/b.png", "pic/c.png")))
                .putExtra(PhotoViewActivity.EXTRA_POSITION, 2);
        ViewPager pager = pager(open(intent));

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        waitForPicture(pager, "pic/c.png");
    }

    @Test
    public void commaStringGivesOnePicturePerPartAndATapCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra(PhotoViewActivity.EXTRA_LIST2, "pic/a.png,pic/b.png");
        PhotoViewActivity activity = open(intent);
        ViewPager pager = pager(activity);

        assertEquals(2, pager.getAdapter().getCount());
        waitForPicture(pager, "pic/a.png");
        // No smooth scroll, so the scroll offset jumps straight to page 1 and shownPage can find
        // it at once.
        pager.setCurrentItem(1, false);
        waitForPicture(pager, "pic/b.png");

        shownPage(pager).performClick();
        assertTrue(activity.isFinishing());
    }
}
