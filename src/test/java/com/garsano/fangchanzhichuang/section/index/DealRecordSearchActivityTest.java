/*
 * Robolectric tests for the deal search screen, run against TestBackend. Each call to open()
 * builds a new DealRecordSearchActivity. Search history is kept between those instances, so a
 * search made on one screen shows up on the next one opened. The first test types into the field
 * to get suggestions, picks one, and runs two searches with the title button. It then checks the
 * history order and that clearing it lasts. rows() reads each adapter item's view straight as a
 * TextView. searchButton() fills the field and presses title_right_tv. The second test checks that
 * an emoji typed into the field is removed again, with a toast.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J12 deal search: history and emoji input, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DealRecordSearchActivityTest {

    @Before
    public void start() throws Exception {
        TestBackend.start();
    }

    private static DealRecordSearchActivity open() {
        return Robolectric.buildActivity(DealRecordSearchActivity.class).setup().get();
    }

    private static List<String> rows(ListView lv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items in both lists are plain TextViews and need no lookup by id.
            texts.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
        }
        return texts;
    }

    private static void searchButton(DealRecordSearchActivity a, String word) {
        ((TextView) a.findViewById(R.id.et_title_Search)).setText(word);
        a.findViewById(R.id.title_right_tv).performClick();
    }

    @Test
    public void historyKeepsNewestFirstWithoutDuplicatesAndClearEmptiesIt() throws Exception {
        DealRecordSearchActivity first = open();
        ((TextView) first.findViewById(R.id.et_title_Search)).setText("阳光");
        ListView found = (ListView) first.findViewById(R.id.lvList);
        // Typing alone starts the suggestion request, so the test waits for its results.
        TestBackend.waitFor(() -> found.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("阳光城", "阳光公寓"), rows(found));
        // Tapping the second suggestion, 阳光公寓, adds it to the history.
        found.performItemClick(null, 1, 0);
        searchButton(open(), "海景雅苑");
        // Searching 阳光公寓 again must move it to the top, not add a second entry.
        searchButton(open(), "阳光公寓");

        DealRecordSearchActivity last = open();
        ListView history = (ListView) last.findViewById(R.id.gv_history);
        assertEquals(View.VISIBLE, last.findViewById(R.id.rLayoutHistory).getVisibility());
        // Newest first, each word once: 阳光公寓 then 海景雅苑.
        assertEquals(Arrays.asList("阳光公寓", "海景雅苑"), rows(history));

        last.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, last.findViewById(R.id.lLayoutContent).getVisibility());
        // A newly opened screen also hides the history, so clearing is saved beyond the screen
        // that cleared it.
        assertEquals(View.GONE, open().findViewById(R.id.lLayoutContent).getVisibility());
    }

    @Test
    public void emojiInputIsPutBack() {
        EditText et = (EditText) open().findViewById(R.id.et_title_Search);
        et.setText("阳光");
        et.setSelection(et.length());
        // Appending a surrogate-pair character at the cursor triggers the field's emoji check,
        // which puts the earlier text back.
        et.getText().append("\uD83D\uDE00");
        assertEquals("阳光", et.getText().toString());
        assertEquals("不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
    }
}
