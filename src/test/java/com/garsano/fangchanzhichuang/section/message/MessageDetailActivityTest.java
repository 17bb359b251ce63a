/*
 * Opens MessageDetailActivity on one thread from Data and checks the list of messages, sending,
 * refusal of empty text, removal of typed emoji and the result handed back on leaving. setUp
 * starts TestBackend and saves account id 11 before any test opens the screen. open waits for the
 * bottom bar before any test reads the list. row renders one adapter row as its side plus its
 * text.
 */
package com.garsano.fangchanzhichuang.section.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    /**
     * Expected threads, brokers and message texts all come from Data, so the assertions follow
     * whatever that data holds.
     */
    private final Data data = Data.load();
    private MessageDetailActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // the broker of thread m1001 is logged in
        SharedPreferencesUtil.saveString("account_id", "11");
    }

    private void open(String msgId) throws Exception {
        // The position 3 sent here is the value backReturnsThePosition expects back in the result
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("msgId", msgId).putExtra("brokerId", data.thread(msgId).brokerId).putExtra("position", 3);
        activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.messge_lv);
        // The tests read the list only after the bottom bar turns visible, which this wait takes
        // as the thread being loaded.
        TestBackend.waitFor(() -> activity.findViewById(R.id.rl_messge_bottom).getVisibility() == View.VISIBLE);
    }

    /** "left: text" or "right: text" for a row, by the half it shows. */
    private String row(int position) {
        // The row is inflated afresh from the adapter with no recycled view, so any position can
        // be read, including ones not on screen.
        View row = list.getAdapter().getView(position, null, list);
        // A row counts as left when its left half is visible; otherwise the text is read from the
        // right half.
        boolean left = row.findViewById(R.id.rl_message_left).getVisibility() == View.VISIBLE;
        TextView content = (TextView) row.findViewById(left ? R.id.item_message_content_left : R.id.item_message_content_right);
        return (left ? "left: " : "right: ") + content.getText();
    }

    private EditText box() {
        return (EditText) activity.findViewById(R.id.et_messge_content);
    }

    @Test
    public void showsTheThreadOldestFirstOnEachSide() throws Exception {
        open("m1001");
        // The expected side of each of m1001's five messages in data order; each row must also
        // carry message i's text, so the list keeps that order, oldest first.
        String[] sides = {"left", "right", "left", "right", "right"};
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < sides.length; i++) {
            assertEquals(sides[i] + ": " + data.thread("m1001").messages.get(i).messageContent, row(i));
        }
    }

    @Test
    public void sendingAppendsTheMessageLastAndClearsTheBox() throws Exception {
        open("m1002");
        int before = list.getAdapter().getCount();
        box().setText("周日下午也可以吗？");
        activity.findViewById(R.id.btn_messge_publish).performClick();
        // Sending may finish later, so this waits for exactly one more row, which must then be the
        // last, at index before.
        TestBackend.waitFor(() -> list.getAdapter().getCount() == before + 1);
        assertEquals("right: 周日下午也可以吗？", row(before));
        assertEquals("", box().getText().toString());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        open("m1003");
        activity.findViewById(R.id.btn_messge_publish).performClick();
        assertEquals("您输入的内容不能为空哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emojiInputIsPutBack() throws Exception {
        open("m1003");
        box().setText("好的");
        box().setSelection(2);
        // A surrogate pair making one emoji is inserted at the caret; the screen must take it out
        // again, leaving the two original characters and a toast.
        box().getText().insert(2, "\uD83D\uDE00");
        assertEquals("好的", box().getText().toString());
        assertEquals("不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsThePosition() throws Exception {
        open("m1003");
        activity.findViewById(R.id.btn_messagedt_back).performClick();
        // The back button must end the screen with RESULT_OK and hand back the position the intent
        // carried.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }
}
