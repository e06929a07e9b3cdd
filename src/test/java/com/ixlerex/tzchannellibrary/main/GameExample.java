package com.ixlerex.tzchannellibrary.main;

import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.UUGameApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the game's side of the SDK, every job once, with the log lines shown.
 * Run it with: mvn -q test -Dtest=GameExample
 */
public class GameExample extends SdkTestBase {

    @Test
    public void play() throws Exception {
        // What the start logged before the game's code ran, then every line as it comes.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            System.out.println(log.tag + ": " + log.msg);
        }
        ShadowLog.stream = System.out;
        // Init and auto-login, then the activation report 2 s after the start.
        startGame(true);
        // startGame already idled 1000 ms, so 1500 more reaches 2500 ms, past the activation
        // report due 2 s after the start.
        idle(1500);
        IXLEREX sdk = IXLEREX.getInstance();

        sdk.pay(activity, "{\"cp_order_id\":\"cp-1001\",\"product_id\":\"gem_60\",\"product_name\":\"60 gems\","
                + "\"product_price\":1999,\"product_count\":1,\"amount\":1999,\"ext\":\"\","
                + "\"role_id\":\"r-1\",\"role_name\":\"Hero\",\"role_level\":\"12\",\"server_id\":\"s-1\",\"server_name\":\"S1\"}");
        idle(100);
        sdk.reportUserData(activity, "{\"role_id\":\"r-1\",\"role_nick\":\"Hero\",\"level\":\"1\",\"server_id\":\"s-1\",\"server_name\":\"S1\"}");
        sdk.roleUpgrade(activity, "{\"role_id\":\"r-1\",\"role_nick\":\"Hero\",\"level\":\"12\",\"server_id\":\"s-1\",\"server_name\":\"S1\"}");
        RoleInfo vip = new RoleInfo();
        vip.setRole_id("r-1");
        vip.setVip_level(3);
        // The VIP level and the pass card go through the plugin, so KS only sees them once the
        // Looper runs below.
        UUGameApi.getInstance().updateVIP(vip);
        UUGameApi.getInstance().passKeyGameCard();
        idle(100);

        sdk.switchAccount(activity);
        idle(100);
        sdk.LogOut(activity);
        idle(100);
        sdk.goodsLssue("goods-7");
        sdk.onBackPressed(activity);

        // Reports are answered on another thread, so only polling shows them; each must arrive
        // exactly once.
        await(() -> reports("report/gameActive 200").size() == 1 && reports("report/reg 200").size() == 1);
    }
}
