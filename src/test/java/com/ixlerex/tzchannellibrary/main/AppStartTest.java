/*
 * Tests SDK start-up with the app and helpers from SdkTestBase: the loaded config, the trackers
 * and the one activation report, stopping on a missing config or a missing required field, the
 * report price range, the channel type code chosen per tracker, reading the channel from a
 * hand-built signing block, and the alarm receiver ending the process.
 */
package com.ixlerex.tzchannellibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.ChannelInfo;
import com.uu.sdk.entity.ExtraConfig;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.open.AppNoExtend;
import com.uu.sdk.receiver.AlarmReceiver;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.util.cache.OaidHolder;
import com.uu.sdk.util.channel.ChannelUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AppStartTest extends SdkTestBase {

    @Test
    public void androidStartsTheSdkApplicationWithItsConfigTrackersAndActivationReport() throws Exception {
        // No onCreate is called in this test before the config is read, so start-up has already
        // run by this point.
        assertTrue(app instanceof SDKApplication);
        GameConfig config = SdkConfig.gameConfig;
        assertEquals("1001 2001 3001 local-report-sign",
                config.getUUGameID() + " " + config.getUUAppID() + " " + config.getUUServerID() + " " + config.getUUSign());
        // With TT, GDT and KS all configured, as the logs below show, the channel type is "9".
        assertEquals("9", SdkConfig.extraConfig.getChannelType());
        // The default config sets no range, so the start keeps ReportConfig's -1, meaning off.
        assertEquals(-1, SdkConfig.reportConfig.getStartPrice());
        assertTrue(logs("TT").contains("init appId=tt-app-1, channel=tt-channel, uriConfig=0, autoTrack=true, logEnabled=true"));
        assertTrue(logs("GDT").contains("init actionSetId=gdt-set-1, appKey=gdt-key-1, channel=gdt-channel"));
        assertTrue(logs("KS").get(0).startsWith("init appId=ks-app-1, appName=ks-game, channel=ks-channel"));

        // idle(2000) and then await(OaidHolder::isReady) give the activation report time to
        // finish, and exactly one successful gameActive report must have gone out.
        idle(2000);
        await(OaidHolder::isReady);
        assertEquals(1, reports("report/gameActive 200").size());
    }

    @Test
    public void startStopsWithoutTheConfigOrARequiredId() {
        // CONFIG_FILE_NAME is a mutable static, pointed here at an asset that does not exist.
        SdkConfig.CONFIG_FILE_NAME = "Missing.json";
        // The missing file surfaces as a NullPointerException whose message names the file.
        Exception missing = assertThrows(NullPointerException.class, () -> AppNoExtend.getInstance().onCreate(app));
        assertTrue(missing.getMessage().startsWith("初始化失败，缺少配置文件Missing.json"));

        SdkConfig.CONFIG_FILE_NAME = "UUConfigNoSign.json";
        // A config without the sign field is refused with a RuntimeException saying a field is
        // required.
        Exception noSign = assertThrows(RuntimeException.class, () -> AppNoExtend.getInstance().onCreate(app));
        assertTrue(noSign.getMessage().contains("为必填参数"));
    }

    @Test
    public void moneyReportSetsThePriceRangeInFen() {
        SdkConfig.CONFIG_FILE_NAME = "UUConfigRange.json";
        AppNoExtend.getInstance().onCreate(app);
        // The range file gives 0 to 600 fen; 600 counts and 601 does not, so the upper bound is
        // inclusive.
        assertEquals(0, SdkConfig.reportConfig.getStartPrice());
        assertEquals(600, SdkConfig.reportConfig.getEndPrice());
        assertTrue(ReportManager.isPriceInRange(600));
        assertFalse(ReportManager.isPriceInRange(601));
    }

    @Test
    public void channelTypeCodesNameTheConfiguredTracker() {
        GameConfig tt = new GameConfig();
        tt.setTTAppId("tt");
        GameConfig ks = new GameConfig();
        ks.setKSAppID("ks");
        ks.setKSAppName("game");
        GameConfig gdt = new GameConfig();
        gdt.setGDTUserActionSetId("set");
        gdt.setGDTAppKey("key");
        gdt.setGDTChannelID("channel");
        // A KS app id without an app name does not count as the KS setup: the expected code is
        // "1", not "4".
        GameConfig ksWithoutName = new GameConfig();
        ksWithoutName.setKSAppID("ks");
        Map<GameConfig, String> expected = Map.of(tt, "2", ks, "4", gdt, "5", ksWithoutName, "1");
        for (Map.Entry<GameConfig, String> entry : expected.entrySet()) {
            // extraConfig is replaced each round so a type written in an earlier round cannot
            // carry over.
            SdkConfig.extraConfig = new ExtraConfig();
            SdkConfig.gameConfig = entry.getKey();
            ReportManager.getInstance().initChannels(app);
            assertEquals(entry.getValue(), SdkConfig.extraConfig.getChannelType());
        }
    }

    @Test
    public void theChannelIsReadFromTheApkSigningBlock() throws Exception {
        // Builds a one-entry ZIP in memory, then splices a signing block in front of its central
        // directory.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        byte[] plain = zip.toByteArray();
        // The ZIP has no comment, so its 22-byte end record sits at the very end.
        int eocd = plain.length - 22;
        // Offset 16 of the end record is the central directory start, the same field ChannelUtil
        // reads.
        int centralDir = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        byte[] value = "{\"channel\":\"store-7\",\"promoter\":\"p1\"}".getBytes(StandardCharsets.UTF_8);
        // Layout: an 8-byte size, one pair (8-byte length, 4-byte id, value), then the size again
        // and the 16-byte magic; with the 37-byte value the capacity is 8 + 12 + 37 + 24 = 81.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields hold capacity - 8 = 73, since the size leaves out the leading size
        // field; the pair length 4 + 37 = 41 covers the id and the value.
        block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer signed = ByteBuffer.allocate(plain.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Writes the entries, then the block, then the central directory and end record, which
        // move 81 bytes later.
        signed.put(plain, 0, centralDir).put(block.array()).put(plain, centralDir, plain.length - centralDir);
        // Raises the end record's central directory offset by the block size, so ChannelUtil lands
        // on the block's footer just before it.
        signed.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        // Points the app's source path at the temp file, which is the file getChannelInfo opens.
        app.getApplicationInfo().sourceDir = apk.getPath();

        Files.write(apk.toPath(), signed.array());
        ChannelInfo info = ChannelUtil.getChannelInfo(app);
        assertEquals("store-7", info.getChannel());
        // Only the channel key is taken out; promoter stays in the extra map.
        assertEquals(Map.of("promoter", "p1"), info.getExtraInfo());

        // The plain ZIP has no magic before its central directory, so the lookup gives null.
        Files.write(apk.toPath(), plain);
        assertNull(ChannelUtil.getChannelInfo(app));
    }

    @Test
    public void theAlarmEndsTheProcess() {
        // A security manager that turns System.exit into a SecurityException lets the test read
        // the exit status without the JVM stopping; every other permission check is let through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // Sends an explicit broadcast to AlarmReceiver; the exit must come while idle(0) runs
            // the queued work, not during sendBroadcast.
            app.sendBroadcast(new Intent().setComponent(new ComponentName(app, AlarmReceiver.class)));
            Exception exit = assertThrows(SecurityException.class, () -> idle(0));
            // The receiver exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Cleared in finally so later tests can exit normally even when an assertion above
            // fails.
            System.setSecurityManager(null);
        }
    }
}
