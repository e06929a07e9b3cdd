/*
 * Tests the activation report's retries and its once-only rule, the MD5 request sign, the order in
 * which device ids are chosen, and the restore of a kept OAID. Report outcomes are read from the
 * report server's request lines, which start with the path and status, and from the SDK's log.
 */
package com.ixlerex.tzchannellibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.report.GameActionReporter;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.DeviceUtils;
import com.uu.sdk.util.cache.OaidHolder;
import com.uu.sdk.util.http.RequestSigner;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

public class ReportRulesTest extends SdkTestBase {

    @Test
    public void aRejectedActivationIsTriedFourTimesThenGivenUp() throws Exception {
        // A wrong sign makes the server answer 403; idling two seconds lets the delayed activation
        // report go out.
        SdkConfig.gameConfig.setUUSign("not-the-server-sign");
        idle(2000);
        await(() -> logs("UUSDK").stream().anyMatch(line -> line.startsWith("GameAction：isFailed--->Error：errorCode:403")));
        // Exactly four rejected attempts, after which the failure is logged and nothing more is
        // sent.
        assertEquals(4, reports("report/gameActive 403").size());
        // A failed activation leaves the device not marked ready.
        assertFalse(OaidHolder.isReady());

        // A second report of a device already activated keeps its retries.
        OaidHolder.setReady(true);
        // Marked ready, a forced report runs its own four attempts: 4 + 4 = 8.
        GameActionReporter.getInstance().reportGameActive(true);
        await(() -> reports("report/gameActive 403").size() == 8);
    }

    @Test
    public void aDeviceWhoseActivationWentThroughIsNotReportedAgain() throws Exception {
        idle(2000);
        await(OaidHolder::isReady);
        // relaunch calls endProcess, which clears the server's requests, so the zero below counts
        // the second launch only.
        relaunch();
        idle(2000);
        // The sleep and short idle give any report sent from another thread time to arrive before
        // the count.
        Thread.sleep(300);
        idle(10);
        assertEquals(0, reports("report/gameActive").size());
        // A forced report is still sent once even for an activated device.
        GameActionReporter.getInstance().reportGameActive(true);
        await(() -> reports("report/gameActive 200").size() == 1);
    }

    @Test
    public void theSignIsTheMd5OfBodyTimestampAndUUSign() throws Exception {
        RegBody body = new RegBody();
        body.user_id = "100001";
        Map<String, String> headers = RequestSigner.buildHeaders(body);
        // The expected sign is the MD5 of the body's JSON, then the timestamp header, then
        // "local-report-sign", in that order.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((JSON.toJSONString(body) + headers.get("timestamp") + "local-report-sign").getBytes(StandardCharsets.UTF_8));
        // %032x keeps the leading zeros that BigInteger's hex form would drop, giving 32 lowercase
        // digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), headers.get("sign"));
        assertEquals("1001 2001 3001", headers.get("game-id") + " " + headers.get("app-id") + " " + headers.get("server-id"));
    }

    private String deviceNumber() {
        // getOaid is called first into a local because inlining it after idSource would read the
        // source label before the lookup sets it.
        String id = DeviceUtils.getOaid(app);
        return DeviceUtils.idSource + " " + id;
    }

    @Test
    public void theDeviceNumberIsTheFirstIdKnown() {
        // Each added id wins over the ones before: oaid over imei over android_id over uuid.
        assertEquals("uuid " + DeviceUtils.getOrCreateUuid(app), deviceNumber());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        assertEquals("android_id android-1", deviceNumber());
        // The IMEI is only used once READ_PHONE_STATE is granted, so the grant comes before the
        // IMEI is set.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("imei-1");
        assertEquals("imei imei-1", deviceNumber());
        SdkConfig.extraConfig.setOaid("oaid-1");
        assertEquals("oaid oaid-1", deviceNumber());
    }

    @Test
    public void anOaidKeptByAnEarlierLaunchIsRestoredOnce() throws Exception {
        OaidHolder.setOaid("oaid-1");
        relaunch();
        assertEquals("oaid-1", SdkConfig.extraConfig.getOaid());
        // The last KS line is its init config, whose text ends with the OAID given by its
        // provider.
        assertTrue(logs("KS").get(logs("KS").size() - 1).endsWith("oaid=oaid-1"));
        OaidHolder.setOaid("oaid-2");
        // A second init in the same process keeps the restored value even though the kept OAID has
        // changed.
        new AppInitializer().init(app);
        assertEquals("oaid-1", SdkConfig.extraConfig.getOaid());
    }
}
