/*
 * Robolectric tests for exchanging goods on the goods detail screen. openScreen logs a user in and
 * starts the detail from a plain Activity, with a goods model built from the server's goods row.
 * It then builds the detail from the intent that start recorded. exchange taps the exchange
 * button, goes through the compare dialog when a balance is short, and returns the ExchangeDialog;
 * pickPostage chooses a row on the postage list screen. Outcomes are read from the dialog fragment
 * tagged "exchange" and from the server's users and orders.
 */
package com.quasanex.app.huov9.ui;

import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov9.ui.dialog.ExchangeDialog;
import com.quasanex.app.huov9.ui.dialog.NewAddressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** J23a: goods detail, the exchange dialog, the postage choice and the result. */
@RunWith(RobolectricTestRunner.class)
public class ScoreGoodsDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** The detail of a goods as the shop list opens it, for a logged-in user. */
    private ScoreGoodsDetailActivity open(String user, String memId, String goodsId) {
        return openScreen(user, memId, goodsId).get();
    }

    private ActivityController<ScoreGoodsDetailActivity> openScreen(String user, String memId, String goodsId) {
        // The login is saved before the detail starts, so its requests carry the token of user.
        AppLoginControl.saveLogin(server.tokenFor(user), memId, user, "");
        // Under Robolectric, start only records its intent on this activity's shadow. The detail
        // is then built from that intent and run through setup.
        Activity shop = Robolectric.buildActivity(Activity.class).create().get();
        ScoreGoodsDetailActivity.start(shop, GsonUtil.getGson().fromJson(row("goods", "goodsId", goodsId), YoutayGoodsModel.class), "0");
        return Robolectric.buildActivity(ScoreGoodsDetailActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
    }

    /**
     * A linear scan that compares each row's field as a string and returns the first match, or
     * null when none matches. A row without field makes get(field) return null, and the call then
     * throws.
     */
    private JsonObject row(String coll, String field, String value) {
        for (JsonElement e : server.data().getAsJsonArray(coll)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private int beans(String memId) {
        return row("users", "mem_id", memId).get("myintegral").getAsInt();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog fragmentDialog(ScoreGoodsDetailActivity detail, String tag) {
        // Waits for the tag before reading, so a fragment that is added later is not taken as
        // null.
        TestServer.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** "立即兑换"; when a balance is short, checks what the compare dialog says and goes on. */
    private static ExchangeDialog exchange(ScoreGoodsDetailActivity detail, String shortOf) {
        tap(detail.findViewById(R.id.tv_exchange));
        // A null shortOf means no compare dialog is expected. Otherwise its message must equal
        // shortOf, and tapping continue is what leads on to the ExchangeDialog.
        if (shortOf != null) {
            Dialog compare = fragmentDialog(detail, "compare");
            assertEquals(shortOf, text(compare, R.id.tv_message));
            tap(compare.findViewById(R.id.tv_continue));
        }
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeDialog);
        return (ExchangeDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickPostage(ScoreGoodsDetailActivity detail, ExchangeDialog dialog, int row) {
        tap(dialog.findViewById(R.id.tv_express));
        // Tapping tv_express starts the postage list, which is built from the captured intent. In
        // these tests, row 0 gives the coupon and row 1 is chosen with a short balance.
        FilterableActivity choice = Robolectric.buildActivity(FilterableActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf((ListView) choice.findViewById(R.id.list_view)).performItemClick(row);
    }

    @Test
    public void twoOfAShippedGoodsGoToTheDefaultAddressForACoupon() {
        ScoreGoodsDetailActivity detail = open("player1", "10001", "2004");
        assertEquals("所需钛豆：300", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        ExchangeDialog dialog = exchange(detail, null);
        assertEquals("张三", text(dialog, R.id.tv_person));
        // Goods 2004 costs 300, and tv_add raises the quantity to 2. The pay text is therefore 2 ×
        // 300 = 600 beans and no coins, and player1's seeded 1200 drops to 1200 − 600 = 600.
        tap(dialog.findViewById(R.id.tv_add));
        pickPostage(detail, dialog, 0);
        assertEquals("免运券支付  *1", text(dialog, R.id.tv_express));
        assertEquals("600.0钛豆+0.0钛币", text(dialog, R.id.tv_pay_count));

        tap(dialog.findViewById(R.id.tv_confirm));
        Dialog result = fragmentDialog(detail, "exchange");
        assertEquals("兑换成功", text(result, R.id.tv_title));
        assertEquals(600, beans("10001"));
        JsonObject order = row("orders", "goodsid", "2004");
        // The order records quantity 2 and the default address the dialog showed.
        assertEquals(2, order.get("num").getAsInt());
        assertEquals("北京市海淀区示例路1号", order.get("address").getAsString());
    }

    @Test
    public void aVirtualGoodsCarriesTheNoteGivenWithIt() {
        ScoreGoodsDetailActivity detail = open("player1", "10001", "2002");
        ExchangeDialog dialog = exchange(detail, null);
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("充值号码 13800000009");
        // The text typed into et_amount just before is expected on the newest order as its note.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("兑换成功", text(fragmentDialog(detail, "exchange"), R.id.tv_title));
        JsonArray orders = server.data().getAsJsonArray("orders");
        assertEquals("充值号码 13800000009", orders.get(orders.size() - 1).getAsJsonObject().get("note").getAsString());
    }

    @Test
    public void anOrderAnsweredAfterTheDetailIsLeftIsDropped() {
        ActivityController<ScoreGoodsDetailActivity> screen = openScreen("player1", "10001", "2002");
        ExchangeDialog dialog = exchange(screen.get(), null);
        // Requests are held from here, so the order request sent by confirm is still unanswered
        // when the screen is destroyed. release is then expected to report exactly one held
        // request.
        TestServer.HeldRequests requests = TestServer.HeldRequests.hold();
        tap(dialog.findViewById(R.id.tv_confirm));
        screen.pause().stop().destroy();
        assertEquals(1, requests.release());
        assertEquals(2, server.data().getAsJsonArray("orders").size()); // the seed's order and this one
    }

    @Test
    public void refusedExchangesShowWhyAndChangeNothing() {
        // player2's balance of 20 is short for this goods, so the exchange is refused and the
        // balance must stay 20.
        ScoreGoodsDetailActivity detail = open("player2", "10002", "2002");
        ExchangeDialog dialog = exchange(detail, "您的钛豆数量不足");
        tap(dialog.findViewById(R.id.tv_confirm));
        Dialog result = fragmentDialog(detail, "exchange");
        assertEquals("兑换失败", text(result, R.id.tv_title));
        assertEquals("您的钛豆数量不足", text(result, R.id.tv_message));
        assertEquals("您的钛豆：20", text(result, R.id.tv_balance));
        assertEquals(20, beans("10002"));

        // A second case on the same server: goods 2006 with player1, where confirming without a
        // postage choice only shows a toast.
        detail = open("player1", "10001", "2006");
        dialog = exchange(detail, "您的钛豆数量不足");
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择运费支付方式", ShadowToast.getTextOfLatestToast());
        pickPostage(detail, dialog, 1);
        tap(dialog.findViewById(R.id.tv_confirm));
        // With postage chosen the server still refuses, so the balance stays at 1200 and orders
        // holds only the seed's entry.
        assertEquals("商品已兑完", text(fragmentDialog(detail, "exchange"), R.id.tv_message));
        assertEquals(1200, beans("10001"));
        assertEquals(1, server.data().getAsJsonArray("orders").size());
    }

    @Test
    public void aNewAddressNeedsAValidMobile() {
        ScoreGoodsDetailActivity detail = open("player2", "10002", "2004");
        ExchangeDialog dialog = exchange(detail, "您的钛豆数量不足");
        // Confirming before any address is set only shows a toast.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        tap(dialog.findViewById(R.id.tv_add_address));
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof NewAddressDialog);
        ((EditText) form.findViewById(R.id.et_person)).setText("李四");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("1380000");
        ((EditText) form.findViewById(R.id.et_address)).setText("上海市示例路2号");
        // A seven-digit mobile is rejected with a toast, and the form stays open. With eleven
        // digits the form closes, and the exchange dialog shows the new person.
        tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900000002");
        tap(form.findViewById(R.id.btn_confirm));
        assertFalse(form.isShowing());
        assertEquals("李四", text(dialog, R.id.tv_person));
    }
}
