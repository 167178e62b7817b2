/*
 * Tests for exchanging goods for beans: the older goods detail with its address dialog, a coloured
 * HTML description, and the goods list with its newer detail. Each test starts a fresh server with
 * player1's login saved. The row helper reads server.data() both to build the goods model passed
 * to the older screen and to check the orders and balances an exchange stored. Results are awaited
 * with TestServer.waitFor because the exchange and the balance refresh arrive asynchronously.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.tap;
import static com.quasanex.app.huov7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.AddressDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** J23b and J23c: the older goods detail with its address dialog, and the goods list and detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
    }

    /**
     * Returns the first object in the named collection whose field, read as a string, equals
     * value, or null when none match. Every row scanned before the match must have that field,
     * since get returns null for a missing one.
     */
    private JsonObject row(String coll, String field, String value) {
        for (JsonElement e : server.data().getAsJsonArray(coll)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void olderDetailShipsToTheAddressTyped() {
        Activity shop = Robolectric.buildActivity(Activity.class).create().get();
        // The model is built with the app's own Gson from goods row 2004, so the screen gets the
        // fields as the server stores them.
        ScoreGoodsDetailActivityYY.start(shop, GsonUtil.getGson().fromJson(row("goods", "goodsId", "2004"), YoutayGoodsModel.class), "0");
        ScoreGoodsDetailActivityYY detail = Robolectric.buildActivity(ScoreGoodsDetailActivityYY.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        tap(detail.findViewById(R.id.tv_exchange));
        // The test waits until the latest dialog is the AddressDialog2 before typing, so the name,
        // mobile and address fields exist.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog2);
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_mobile, "13900000002");
        type(form, R.id.et_address, "上海市示例路2号");
        tap(form.findViewById(R.id.tv_confirm));

        // The result is a dialog fragment tagged exchange. The test waits for that fragment before
        // reading its dialog's title.
        TestServer.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("exchange") != null);
        Dialog result = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("exchange")).getDialog();
        assertEquals("兑换成功", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("上海市示例路2号", row("orders", "goodsid", "2004").get("address").getAsString());
        // The stored order keeps the typed address, and player1's beans fall from 1200 to 900, a
        // cost of 300 for goods 2004.
        assertEquals(900, row("users", "mem_id", "10001").get("myintegral").getAsInt());
    }

    @Test
    public void olderDetailShowsAColouredDescriptionWhole() {
        // deepCopy leaves the stored goods row untouched while the copy gets an HTML description
        // with an inline colour.
        JsonObject goods = row("goods", "goodsId", "2004").deepCopy();
        goods.addProperty("goodsContent", "<p style=\"color:#E53935\">游戏主题鼠标垫。</p><p>可水洗。</p>");
        Activity shop = Robolectric.buildActivity(Activity.class).create().get();
        ScoreGoodsDetailActivityYY.start(shop, GsonUtil.getGson().fromJson(goods, YoutayGoodsModel.class), "0");
        ScoreGoodsDetailActivityYY detail = Robolectric.buildActivity(ScoreGoodsDetailActivityYY.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        WebView page = detail.findViewById(R.id.wv_content);
        // The WebView must receive the HTML exactly as given, style attribute included.
        assertEquals("<p style=\"color:#E53935\">游戏主题鼠标垫。</p><p>可水洗。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aGoodsFromTheListIsExchangedAndTheBeansShownGoDown() {
        EntityListActivity list = Robolectric.buildActivity(EntityListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // All seven goods must be loaded. The extra looper run lets the list lay out so that
        // position 3 has a bound holder.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        ShadowLooper.idleMainLooper();
        View mousePad = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("定制鼠标垫", ((TextView) mousePad.findViewById(R.id.tv_goodsName)).getText().toString());
        tap(mousePad);

        EntityDetailActivity detail = Robolectric.buildActivity(EntityDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Before the exchange the detail shows 1200 beans and 5 of 5 left; afterwards it shows 900
        // and 4 of 5. Each value is polled because both refresh from the server.
        TestServer.waitFor(() -> text(detail, R.id.tv_my_score).equals("我的钛豆：1200"));
        TestServer.waitFor(() -> text(detail, R.id.tv_progress).equals("剩余 5/5 件"));
        tap(detail.findViewById(R.id.btn_exchange));
        TestServer.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> text(detail, R.id.tv_my_score).equals("我的钛豆：900"));
        TestServer.waitFor(() -> text(detail, R.id.tv_progress).equals("剩余 4/5 件"));
        // This screen fills no form, yet the stored order for 2004 must carry the member name
        // checked here.
        assertEquals("张三", row("orders", "goodsid", "2004").get("name").getAsString());
    }
}
