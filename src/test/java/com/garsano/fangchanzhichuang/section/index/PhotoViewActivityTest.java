package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.marco.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    private PhotoViewActivity open(Intent intent) {
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
    }

    private static ViewPager pager(PhotoViewActivity activity) {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner);
        return (ViewPager) banner.getChildAt(0);
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void opensTheListAtTheGivenPosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra(PhotoViewActivity.EXTRA_LIST,
                        new ArrayList<>(Arrays.asList("pic/a.png", "pic/b.png", "pic/c.png")))
                .putExtra(PhotoViewActivity.EXTRA_POSITION, 2);
        ViewPager pager = pager(open(intent));

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(ApiConfig.getImageUrl("pic/c.png"), shownPage(pager).getTag());
    }

    @Test
    public void commaStringGivesOnePicturePerPartAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra(PhotoViewActivity.EXTRA_LIST2, "pic/a.png,pic/b.png");
        PhotoViewActivity activity = open(intent);
        ViewPager pager = pager(activity);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(ApiConfig.getImageUrl("pic/a.png"), shownPage(pager).getTag());
        pager.setCurrentItem(1, false);
        assertEquals(ApiConfig.getImageUrl("pic/b.png"), shownPage(pager).getTag());

        shownPage(pager).performClick();
        assertTrue(activity.isFinishing());
    }
}
