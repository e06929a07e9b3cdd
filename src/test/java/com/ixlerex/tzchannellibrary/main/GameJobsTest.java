/*
 * Drives the SDK as a game would, through IXLEREX and UUGameApi, and checks what each job leaves
 * behind. Most tests start with SdkTestBase.startGame, call one job, then idle the main Looper so
 * posted work and plugin answers run. Results are read from three places: the GameListener's
 * recorded lines, the log lines written under each tag (UUPlugin, TT, KS, GDT, UUSDK), and the
 * requests the report server received, which arrive on another thread and so are waited for with
 * await.
 */
package com.ixlerex.tzchannellibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.os.Messenger;

import com.qihoo360.replugin.RePlugin;
import com.uu.plugin.service.PluginService;
import com.uu.sdk.config.PayChannel;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.open.UUSdkListener;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.EventType;
import com.uu.sdk.plugin.HostHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class GameJobsTest extends SdkTestBase {
    /**
     * The assertions expect amount 1999 to be logged as 19.99 yuan by KS and as 19 by TT; the
     * order carries no product_price or role name.
     */
    private static final String ORDER = "{\"cp_order_id\":\"cp-1\",\"product_id\":\"gem_60\",\"product_name\":\"60 gems\","
            + "\"product_count\":1,\"amount\":1999,\"role_id\":\"r-1\"}";
    /**
     * The plugin is expected to receive role_nick as role_name and level as role_level, with level
     * kept as the string "12".
     */
    private static final String ROLE = "{\"role_id\":\"r-1\",\"role_nick\":\"Hero\",\"level\":\"12\",\"server_id\":\"s-1\"}";

    /**
     * Fails the test unless the last callback was LoginSuccess; field 1 is the user id because
     * GameListener writes "LoginSuccess userId token userName".
     */
    private String lastUserId() {
        String[] call = game.last().split(" ");
        assertEquals("LoginSuccess", call[0]);
        return call[1];
    }

    /**
     * Counts by prefix, so "pay" matches "pay 19.99 yuan" but not "purchase 19.99 yuan".
     */
    private long count(String tag, String prefix) {
        return logs(tag).stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    public void initLogsInAndReportsTheNewAccount() throws Exception {
        startGame(true);
        // The token is any run without spaces; only the user id and name are fixed.
        assertTrue(game.last().matches("LoginSuccess 100001 \\S+ player100001"));
        assertTrue(logs("UUPlugin").contains("received 1000 "));
        assertEquals(1, count("UUPlugin", "received 1016 {"));
        assertTrue(logs("TT").contains("register method=wechat, success=true"));
        assertTrue(logs("KS").contains("register"));
        assertEquals(1, count("GDT", "action REGISTER"));
        // The plugin's storage request (2013) is answered with the result.
        assertTrue(logs("UUPlugin").contains("received 1004 成功"));
        // The registration report is sent off the main thread, so it is polled for, not read at
        // once.
        await(() -> reports("report/reg 200").size() == 1);
        String reg = reports("report/reg 200").get(0);
        // These are plain text checks on the raw JSON, so they depend on there being no space
        // after each colon.
        assertTrue(reg.contains("\"user_id\":\"100001\"") && reg.contains("\"type\":\"1\"") && reg.contains("\"channel_type\":\"1\""));
    }

    @Test
    public void deniedPermissionsAreNamedToThePluginAndInitGoesOn() {
        // Nothing is granted, so the plugin is expected to be told all three names, joined by
        // full-width commas.
        startGame(false);
        assertTrue(logs("UUPlugin").contains("received 1000 android.permission.READ_PHONE_STATE，"
                + "android.permission.READ_EXTERNAL_STORAGE，android.permission.WRITE_EXTERNAL_STORAGE"));
        assertEquals("100001", lastUserId());
        // The storage request gets the other answer than in the granted case, yet init still
        // reaches the login checked just above.
        assertTrue(logs("UUPlugin").contains("received 1004 失败"));
    }

    @Test
    public void aMissingPluginFailsInitAndNobodyLogsIn() {
        // Robolectric has already run the application's attach, which installed the shipped
        // plugins, so removing it here takes effect before init.
        RePlugin.uninstall(SdkConfig.PLUGIN_PACKAGE);
        startGame(true);
        // The extra second gives any delayed login time to run; no callback at all must reach the
        // game.
        idle(1000);
        assertTrue(game.calls.isEmpty());
        assertTrue(logs("UUSDK").contains("初始化失败，缺少核心插件"));
    }

    @Test
    public void anEmptyLoginAnswerIsALoginFailure() {
        startGame(true);
        // A LOGIN_SUCCESS with no data: "LoginFail " + "" + " " + 1004 gives the two spaces in the
        // expected line.
        EventManager.getInstance().handleMessage(Message.obtain(null, EventType.LOGIN_SUCCESS));
        assertEquals("LoginFail  1004", game.last());
    }

    @Test
    public void aMessageSentBeforeTheSlowBindingWaitsForIt() {
        // startGame is not called, so login is asked before EventManager has an Activity; the
        // message must still be logged once init runs and the Looper idles.
        UUGameApi.getInstance().login();
        idle(500);
        EventManager.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        idle(500);
        assertTrue(logs("UUPlugin").contains("received 1001 "));
    }

    @Test
    public void switchAccountLogsInTheOtherAccount() {
        startGame(true);
        String first = lastUserId();
        IXLEREX.getInstance().switchAccount(activity);
        // The idle lets the new login's answer reach the listener.
        idle(100);
        assertNotEquals(first, lastUserId());
    }

    @Test
    public void logoutLogsTheAccountInAgain() {
        startGame(true);
        String user = lastUserId();
        IXLEREX.getInstance().LogOut(activity);
        idle(100);
        // Two calls mean the first login and the new one; logging out itself sends the game no
        // callback.
        assertEquals(2, game.calls.size());
        assertEquals(user, lastUserId());
        List<String> plugin = logs("UUPlugin");
        assertTrue(plugin.indexOf("received 1005 ") < plugin.lastIndexOf("received 1001 "));
        assertEquals(1, count("UUPlugin", "answered 2009"));
    }

    @Test
    public void anUnpaidOrderIsReportedAsAnOrderOnly() {
        startGame(true);
        // The paid channel is 0 after endProcess, so this order is left unpaid and ends in PayFail
        // with an empty message.
        IXLEREX.getInstance().pay(activity, ORDER);
        idle(100);
        // The expected text starts with amount while ORDER starts with cp_order_id, so the order
        // reaches the plugin re-serialized, not as given.
        assertEquals(1, count("UUPlugin", "received 1002 {\"amount\":1999,\"cp_order_id\":\"cp-1\""));
        assertTrue(logs("KS").contains("order 19.99 yuan"));
        assertEquals("PayFail  1005", game.last());
        // An unpaid order must reach KS only as an order, never as a pay or purchase on any ad
        // SDK.
        assertEquals(0, count("KS", "pay") + count("TT", "purchase") + count("GDT", "action PURCHASE"));
    }

    @Test
    public void aPaymentIsReportedToEachAdSdkUnlessInsideTheRange() {
        // With a paid channel set, the pay succeeds and TT is told that channel by name.
        PluginService.setPaidChannel(PayChannel.ALIPAY_CHANNEL);
        startGame(true);
        IXLEREX.getInstance().pay(activity, ORDER);
        idle(100);
        assertEquals("PaySuccess ", game.last());
        assertTrue(logs("TT").contains("purchase name=60 gems, id=gem_60, number=1, channel=alipay, amount=19 ¥, success=true"));
        assertEquals(1, count("GDT", "action PURCHASE"));
        assertTrue(logs("KS").contains("pay 19.99 yuan") && logs("KS").contains("purchase 19.99 yuan"));

        // 1999 lies between 0 and 2000, so the second payment still reaches the plugin (two 2007
        // answers) but adds nothing to any ad SDK's count.
        SdkConfig.reportConfig.setStartPrice(0);
        SdkConfig.reportConfig.setEndPrice(2000);
        IXLEREX.getInstance().pay(activity, ORDER);
        idle(100);
        assertEquals(2, count("UUPlugin", "answered 2007"));
        assertEquals(List.of(1L, 1L, 1L, 1L),
                List.of(count("KS", "order"), count("KS", "pay"), count("TT", "purchase"), count("GDT", "action PURCHASE")));
    }

    @Test
    public void roleReportsReachThePluginAndKs() {
        startGame(true);
        IXLEREX.getInstance().reportUserData(activity, ROLE);
        IXLEREX.getInstance().roleUpgrade(activity, ROLE);
        idle(100);
        assertEquals(1, count("UUPlugin", "received 1101 {\"role_id\":\"r-1\",\"role_level\":\"12\",\"role_name\":\"Hero\""));
        assertEquals(1, count("UUPlugin", "received 1102 {\"role_id\":\"r-1\",\"role_level\":\"12\""));
        assertTrue(logs("KS").contains("role level 12"));

        // A role holding only role_id makes roleUpgrade show a toast instead of reporting; its
        // text is compared exactly.
        IXLEREX.getInstance().roleUpgrade(activity, "{\"role_id\":\"r-1\"}");
        assertEquals("角色升级上报，参数不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipAndPassCardComeBackFromThePluginToKs() {
        startGame(true);
        RoleInfo role = new RoleInfo();
        role.setRole_id("r-1");
        role.setVip_level(3);
        UUGameApi.getInstance().updateVIP(role);
        UUGameApi.getInstance().passKeyGameCard();
        // KS is not called at once, because the values go to the plugin and come back; only after
        // the idle do they arrive.
        assertEquals(0, count("KS", "vip"));
        idle(100);
        assertTrue(logs("KS").contains("vip level 3") && logs("KS").contains("pass card"));
    }

    @Test
    public void goodsAndTheBackKeyReachTheGame() {
        startGame(true);
        assertTrue(IXLEREX.getInstance().goodsLssue("goods-7"));
        IXLEREX.getInstance().onBackPressed(activity);
        // Empty brackets show that arg0 and arg2 arrive as empty strings, since null would print
        // as "null"; the entry is second to last because the back key adds "exit" after it.
        assertEquals("goodsLssue [] [goods-7] []", game.calls.get(game.calls.size() - 2));
        assertEquals("exit", game.last());
    }

    @Test
    public void mainActivityResumeAndPauseTellThePluginAndTrackers() {
        startGame(true);
        screen.pause().resume();
        idle(100);
        assertTrue(logs("TT").contains("onPause Activity") && logs("TT").contains("onResume Activity"));
        assertTrue(logs("KS").contains("onPause Activity") && logs("KS").contains("onResume Activity"));
        assertTrue(logs("GDT").contains("action START_APP"));
        assertTrue(logs("UUPlugin").contains("received 1017 "));
    }

    @Test
    public void realNameResultsReachTheSdkListener() throws Exception {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the listener and records each method name in call order.
        UUGameApi.getInstance().addListener((UUSdkListener) Proxy.newProxyInstance(UUSdkListener.class.getClassLoader(),
                new Class<?>[]{UUSdkListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        // The HostHandler is fed directly, without startGame, so only its dispatch to the SDK
        // listeners is tested.
        Messenger host = new Messenger(new HostHandler());
        host.send(Message.obtain(null, EventType.REALNAME_SUCCESS));
        host.send(Message.obtain(null, EventType.FORCE_AUTHENTICATION));
        idle(0);
        // The names must come back in the order the messages were sent.
        assertEquals(List.of("onAuthenticationSuccess", "onForceAuthentication"), calls);
    }
}
