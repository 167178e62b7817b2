/*
 * Drives the message, gift, card and customer-service screens in Robolectric against a fresh
 * BackendServer, with one test per user job first and then the rules those jobs rest on. Each test
 * opens its screen through the Screens helpers and waits for server-fed text to appear. It then
 * checks views or reads the next intent the screen started. The server's JSON data is shared
 * state, and some tests edit it under its lock before any screen loads it. Only tests that call
 * loggedIn see the account's own lists.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.find;
import static com.quasanex.app.huov7.Screens.next;
import static com.quasanex.app.huov7.Screens.open;
import static com.quasanex.app.huov7.Screens.root;
import static com.quasanex.app.huov7.Screens.showsSoon;
import static com.quasanex.app.huov7.Screens.tap;
import static com.quasanex.app.huov7.TestServer.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;
import com.quasanex.app.huov8.ui.MessageCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Messages, my gifts, my cards with their QR code, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessagesCardsServiceTest {
    /**
     * Kept so a test can edit the fixture data before a screen loads it; a new server replaces it
     * before every test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server for each test keeps added or deleted messages from reaching the next test.
        server = TestServer.fresh();
    }

    // ---- one test a job

    @Test
    public void systemMessagesShowInTheirTab() {
        loggedIn("player1", "10001");
        // Index 2 opens the system-message tab, so a message of another kind, like the one
        // asserted absent below, must not appear there.
        Activity activity = open(MessageActivity.class, app -> MessageActivity.start(app, 2));
        showsSoon(activity, "系统维护通知");
        assertNotNull(find(root(activity), "欢迎来到游戏盒"));
        assertEquals(null, find(root(activity), "签到活动开启"));
    }

    @Test
    public void myGiftsShowGameGiftAndCode() {
        loggedIn("player1", "10001");
        Activity activity = open(MineGiftCouponListActivity.class, app -> MineGiftCouponListActivity.start(app, 0));
        showsSoon(activity, "星海远征 星海新手礼包");
        assertNotNull(find(root(activity), "礼包码：XHYZ-8F3K-2QPL"));
    }

    @Test
    public void usedAndUnusedCardsShowInTheirTabsAndOpenWithTheirRules() {
        loggedIn("player1", "10001");
        Activity cards = open(MineCardActivity.class, MineCardActivity::start);
        showsSoon(cards, "奶茶第二杯半价券");
        tap(find(root(cards), "未使用"));
        showsSoon(cards, "奶茶兑换券");
        // The tap goes to the parent of the title text, since the row, not its title, is what
        // opens the card detail.
        tap((View) find(root(cards), "奶茶兑换券").getParent());
        Activity detail = next(cards, MineCardDetailActivity.class);
        showsSoon(detail, "每张限兑一杯");
        // The detail screen shows the card's name in the business-name field.
        assertEquals("奶茶兑换券", ((TextView) detail.findViewById(R.id.tv_business_name)).getText().toString());
    }

    @Test
    public void serviceShowsPhoneAndQqAndOpensAQqChat() {
        Activity activity = open(ServiceActivity.class, ServiceActivity::start);
        showsSoon(activity, "客服QQ： 800000001");
        assertNotNull(find(root(activity), "客服电话： \n400-000-0000"));
        tap(activity.findViewById(R.id.ll_qq));
        // Robolectric records started activities instead of launching them, so the QQ row's intent
        // can be read back here.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", chat.getDataString());
        tap(activity.findViewById(R.id.ll_tel));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // ---- the rules the jobs rest on

    @Test
    public void theServicePhoneRowDialsJustTheNumber() {
        Activity activity = open(ServiceActivity.class, ServiceActivity::start);
        showsSoon(activity, "客服电话： \n400-000-0000");
        tap(activity.findViewById(R.id.ll_tel));
        // The label prefix and the line break are dropped, and only the number goes into the tel:
        // URI.
        assertEquals("tel:400-000-0000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagesComeTwentyAPageAndTheNextAtTheEnd() {
        // The shared fixture is edited under its lock before any screen requests it.
        synchronized (server.data()) {
            JsonArray messages = server.data().getAsJsonArray("messages");
            for (int i = 0; i < 22; i++) {
                // Each copy of the second stored message gets its own msgid, "100" up to "1021",
                // so 22 distinct messages join the list.
                JsonObject m = messages.get(1).getAsJsonObject().deepCopy();
                m.addProperty("msgid", "10" + i);
                messages.add(m);
            }
        }
        loggedIn("player1", "10001");
        MessageActivity activity = open(MessageActivity.class, app -> MessageActivity.start(app, 2));
        // The system list is the RecyclerView in page 1 of the message pager.
        RecyclerView list = GameRows.page(activity, R.id.vp_message, 1).findViewById(R.id.recyclerView);
        // The first request stops at 20 rows even though the tab now holds more.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        // Scrolling to the end requests the next page. That makes 24 rows in all, so the second
        // page brings the remaining 4.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 24);
    }

    @Test
    public void aConfirmedDeleteRemovesTheMessageFromWhatTheServerGivesNext() {
        loggedIn("player1", "10001");
        Activity activity = open(MessageActivity.class, app -> MessageActivity.start(app, 2));
        showsSoon(activity, "系统维护通知");
        // The delete control lives in the row view, two levels above the title text.
        View row = (View) find(root(activity), "系统维护通知").getParent().getParent();
        tap(row.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定删除消息“系统维护通知”吗？"));
        tap(dialog.findViewById(R.id.tv_ok));
        TestServer.waitFor(() -> find(root(activity), "系统维护通知") == null);

        // A second screen fetches the list again, which shows the delete reached the server and
        // not just the adapter.
        Activity again = open(MessageActivity.class, app -> MessageActivity.start(app, 2));
        showsSoon(again, "欢迎来到游戏盒");
        assertEquals(null, find(root(again), "系统维护通知"));
    }

    @Test
    public void aLoggedOutUserOpeningAMessageListIsSentToLogin() {
        // Without a stored login, the list screen finishes itself at once and starts login.
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(list.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Activity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        tap(centre.findViewById(R.id.ll_system_msg));
        assertEquals(LoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        // The message centre, by contrast, stays open and sends only the tapped row to login.
        assertFalse(centre.isFinishing());
    }

    @Test
    public void theCardsQrCodeEncodesTheCardsCode() throws Exception {
        Activity detail = open(MineCardDetailActivity.class,
                app -> MineCardDetailActivity.start(app, "TEA-10001-0001", "", "奶茶兑换券"));
        // The rendered bitmap is decoded with ZXing, so the test checks what the QR code holds and
        // not merely that an image was set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The QR code is drawn 720 pixels wide.
        assertEquals(720, qr.getWidth());
        assertEquals("TEA-10001-0001", new QRCodeReader().decode(image).getText());
    }
}
