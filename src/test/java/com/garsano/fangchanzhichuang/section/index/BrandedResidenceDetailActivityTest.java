/*
 * Robolectric tests for the branded apartment detail screen, run against TestBackend, which
 * startBackend brings up before each test. Each test calls open(houseId), or builds the activity
 * itself, and close destroys that controller afterwards. open waits until the title has text, so
 * assertions only run once the apartment's response has been applied to the views. The booking
 * tests also call sentCode, which asks the backend which code it sent to a phone. ClockSleepShadow
 * keeps the picture auto-advance thread asleep until a test moves Robolectric's clock on, so the
 * page counter changes only when a test asks for it.
 */
package com.garsano.fangchanzhichuang.section.index;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.marco.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Apartments 1 and 3 of data.json (store 1, 魔方公寓·中山路店, in 阳光城, 中山路, 思明区); 64 has no pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockSleepShadow.class)
public class BrandedResidenceDetailActivityTest {
    /**
     * close() destroys this without a null check, so every test must assign it, either through
     * open() or directly.
     */
    private ActivityController<BrandedResidenceDetailActivity> controller;
    private BrandedResidenceDetailActivity activity;

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    private void open(long houseId) throws Exception {
        controller = Robolectric.buildActivity(BrandedResidenceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandedResidenceDetailActivity.class)
                        .putExtra("houseId", houseId)).setup();
        activity = controller.get();
        // The title is empty until the detail response arrives, so a non-empty title marks that
        // the apartment has loaded.
        TestBackend.waitFor(() -> text(R.id.tv_title).length() > 0);
    }

    @After
    public void close() {
        // Destroying the activity after each test stops its background work before the next test
        // builds a new one.
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheApartmentFromTheData() throws Exception {
        // Every expected value below is apartment 1's record: a 1-room flat of 48m², rent 3365, on
        // floor 26 of 26.
        open(1);
        assertEquals("魔方公寓 阳光城 1室0厅", text(R.id.tv_title));
        assertEquals("思明区-中山路", text(R.id.tv_location));
        assertEquals("押二付一", text(R.id.tv_pay_type));
        assertEquals("3365", text(R.id.tv_rent));
        assertEquals("1房0厅1卫", text(R.id.tv_type));
        assertEquals("48m²", text(R.id.tv_berryGG));
        assertEquals("整租", text(R.id.tv_model));
        assertEquals("26/26", text(R.id.tv_floor));
        assertEquals("普通装修", text(R.id.tv_decoration));
        assertEquals("思明区中山路124号", text(R.id.tv_address));
        assertEquals("魔方公寓·中山路店", text(R.id.tvBottomLoc));
        assertEquals("7个户型", text(R.id.tvBottomDesc));
        // facilities "4,5,7,8,9,16,35"
        GridView grid = activity.findViewById(R.id.gridview_brandedList);
        String[] names = {"空调", "电磁炉", "床", "沙发", "书柜", "厨房", "电话"};
        // One grid cell per facility id, so seven ids give seven cells, in the order the ids are
        // listed.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // With a null convertView, the adapter inflates a fresh cell for each position.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(text(R.id.asText).startsWith("房间朝南，采光充足"));
        // Running the posted main-thread work lets the description collapse after layout, which
        // the next two lines check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((TextView) activity.findViewById(R.id.asText)).getMaxLines());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivExpand).getVisibility());
        // Apartment 1 has no VR link, so its play area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_vr_play).getVisibility());
    }

    @Test
    public void picturesAdvanceOnTheirOwn() throws Exception {
        // Apartment 1 has no VR, whose 2-second animation would move Robolectric's clock on.
        open(1);
        // The counter starts on the first of the apartment's three pictures.
        assertEquals("1/3", text(R.id.tvpage));
        // Moving the fake clock on 2 seconds ends the background thread's sleep. Its page change
        // is then posted, so the test waits for it and does not assert at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.waitFor(() -> text(R.id.tvpage).equals("2/3"));
    }

    @Test
    public void tapsBeforeTheApartmentHasLoadedOpenNothing() throws Exception {
        // With the backend down, the detail request never succeeds, so the screen keeps no
        // apartment data.
        TestBackend.stop();
        controller = Robolectric.buildActivity(BrandedResidenceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandedResidenceDetailActivity.class)
                        .putExtra("houseId", 3L)).setup();
        activity = controller.get();
        // Each of these is a tap that opens a screen, dialog or popup once data has loaded. Here
        // all four must do nothing.
        for (int id : new int[]{R.id.rLayoutBottom, R.id.ivSign, R.id.img_share, R.id.tvCall}) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void apartmentWithoutPicturesCountsOnePage() throws Exception {
        // Apartment 64 has no pictures, yet the counter still shows one page.
        open(64);
        assertEquals("1/1", text(R.id.tvpage));
    }

    @Test
    public void vrButtonOpensTheVrPage() throws Exception {
        open(3);
        // The big VR button starts the VR screen and passes the apartment's link as "vrUrl".
        activity.findViewById(R.id.iv_vr_play_big).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.example.com/vr/3", started.getStringExtra("vrUrl"));

        // Building the started activity from that same intent shows that VRScanActivity loads the
        // URL it received into its WebView.
        VRScanActivity vr = Robolectric.buildActivity(VRScanActivity.class, started).setup().get();
        // The WebView is the content view's first child.
        WebView web = (WebView) ((ViewGroup) vr.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.example.com/vr/3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareToWeChatHandsTitleAndTextToWeChat() throws Exception {
        open(3);
        // The share icon opens a dialog. Its chat row sends an ACTION_SEND intent tied to one
        // package.
        activity.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("魔方公寓 阳光城 2室1厅", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins community, layout, area and rent with "、", then adds the apartment's link
        // on a second line.
        assertEquals("阳光城、2房1厅1卫、75.9平、3585元/月起\nhttps://www.example.com/a/3",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callRowDialsTheNumber() throws Exception {
        open(3);
        // The call row opens a popup, and its tv_call entry starts ACTION_DIAL with the store's
        // number.
        activity.findViewById(R.id.tvCall).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_call).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0592-5500100", dial.getDataString()); // store 1's number
    }

    @Test
    public void bookingWithoutLoginNeedsThePhonesCode() throws Exception {
        // No account is saved in the preferences, so booking first asks for a phone number and its
        // code.
        open(3);
        activity.findViewById(R.id.rl_yuyue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        EditText code = dialog.findViewById(R.id.et_code);
        Button getCode = dialog.findViewById(R.id.btn_code);

        // An empty phone is refused by a toast before any request is sent.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        getCode.performClick();
        // The countdown label is set through posted work, so the looper is idled before the label
        // and enabled state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // The toast appears only after the backend has answered the code request.
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sentCode("13800000001").matches("\\d{6}"));

        // sentCode is read again here. The code typed must be the one the backend stored for this
        // phone.
        code.setText(sentCode("13800000001"));
        // Clearing the toast lets the wait below see only the booking result.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_positive).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful booking dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Moving the fake clock 60 seconds on ends the countdown, which puts the button's first
        // label back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点击获取验证码", getCode.getText().toString());
    }

    @Test
    public void backendChecksTheCode() throws Exception {
        open(3);
        activity.findViewById(R.id.rl_yuyue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000002");
        dialog.findViewById(R.id.btn_code).performClick();
        // This waits until the backend has stored a code for the phone, so the wrong code below is
        // checked against a real one.
        TestBackend.waitFor(() -> sentCode("13800000002") != null);

        // the app holds no code to compare: a wrong one goes to the backend, which refuses it
        ((EditText) dialog.findViewById(R.id.et_code)).setText("12345");
        // After the reset, the first toast that appears is the booking answer.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_positive).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingWhenLoggedInBooksAtOnce() throws Exception {
        // Saving account_id and account_phone marks the user as logged in. commit() writes them at
        // once, before the activity reads them in open().
        RuntimeEnvironment.getApplication().getSharedPreferences("fcgz_preferences", Context.MODE_PRIVATE).edit()
                .putString("account_id", "7").putString("account_phone", "13900000000").commit();
        open(3);
        ShadowToast.reset();
        activity.findViewById(R.id.rl_yuyue).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A logged-in booking goes straight to the backend without ever showing the phone dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The code the backend sent to the phone, read off the stand-in's SMS (null before one is sent). */
    private static String sentCode(String phone) {
        try {
            // GET BASE_URL + "sms/" + phone. A 200 answer's body, read as UTF-8, is the code. Any
            // other status means no code was sent yet.
            HttpURLConnection sms = (HttpURLConnection) new URL(ApiConfig.BASE_URL + "sms/" + phone).openConnection();
            return sms.getResponseCode() == 200 ? new String(sms.getInputStream().readAllBytes(), UTF_8) : null;
        } catch (IOException e) {
            // A network failure fails the test, so it is never mistaken for a missing code.
            throw new AssertionError(e);
        }
    }
}
