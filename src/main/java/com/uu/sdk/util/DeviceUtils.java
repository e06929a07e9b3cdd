/*
 * Reads device facts for reports: name, OS release, Android ID, IMEI, MAC and IP address, user
 * agent, and a device id with fallbacks. getOaid tries, in order, the OAID held in SdkConfig, the
 * IMEI, the Android ID and a generated UUID kept in preferences, and records in the shared static
 * idSource which one it used. The readers that can fail turn a missing value or an error into an
 * empty string, while md5 rethrows any failure as IllegalStateException.
 */
package com.uu.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.uu.sdk.config.SdkConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {
    /**
     * Which id getOaid returned last: oaid, imei, android_id or uuid.
     */
    public static String idSource = "";

    public static String getDeviceName() {
        // Maker and model joined by one space, so a maker of "Maker" and model "M1" give "Maker
        // M1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null, which becomes "" so callers only need to test for empty.
        return androidId == null ? "" : androidId;
    }

    /**
     * The IMEI, or "" without the phone state permission or where the phone gives none.
     */
    public static String getLegacyImei(Context context) {
        // Without READ_PHONE_STATE the telephony call is skipped altogether.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager == null ? null : telephonyManager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A random id made on the first call and kept, so it is the same every launch.
     */
    public static synchronized String getOrCreateUuid(Context context) {
        // This preference file is separate from the one OaidHolder uses.
        SharedPreferences prefs = context.getSharedPreferences("uu_sdk_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", "");
        // The method is synchronized on the class, so two first calls from different threads
        // cannot each store their own UUID; apply() updates the in-memory value at once, so the
        // next read sees it.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // When WebView cannot give a user agent, the JVM's http.agent property is used, or ""
            // if that is unset.
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // Only the wlan0 interface is read; a missing interface or absent hardware address
            // yields "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two upper-case hex digits and a colon, so bytes 0x0A and 0x1B
                // give "0A:1B:".
                sb.append(String.format("%02X:", b));
            }
            // Drops the trailing colon, turning "0A:1B:" into "0A:1B"; an empty address would make
            // this substring throw, and the catch then returns "".
            return sb.substring(0, sb.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Takes the first non-loopback address of the wanted family, going through
                    // interfaces in the order the system lists them; useIPv4 false picks the first
                    // non-IPv4 address.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String ip = address.getHostAddress();
                        int scope = ip.indexOf('%');
                        // Cuts an IPv6 scope suffix, so "fe80::1%wlan0" becomes "fe80::1".
                        return scope < 0 ? ip : ip.substring(0, scope);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface has a matching address or listing them fails.
        return "";
    }

    /**
     * 设备编号：OAID，其次IMEI、Android ID、UUID，取第一个非空的
     */
    public static String getOaid(Context context) {
        String id = SdkConfig.extraConfig.getOaid();
        // idSource is written before each attempt, so when the method returns it names the source
        // of the returned value; being static, it holds only the latest call's source.
        idSource = "oaid";
        if (TextUtils.isEmpty(id)) {
            id = getLegacyImei(context);
            idSource = "imei";
        }
        if (TextUtils.isEmpty(id)) {
            id = getAndroidId(context);
            idSource = "android_id";
        }
        if (TextUtils.isEmpty(id)) {
            id = getOrCreateUuid(context);
            idSource = "uuid";
        }
        // Never empty, because the last step makes a UUID when nothing else is found: with no held
        // OAID, no IMEI permission and a blank Android ID, the stored UUID comes back and idSource
        // is "uuid".
        return id;
    }

    public static String getHashedOaid(Context context) {
        // Runs the whole getOaid fallback, so it also updates idSource.
        return md5(getOaid(context));
    }

    /**
     * MD5 of the UTF-8 text, in lower-case hex.
     */
    public static String md5(String text) {
        try {
            // MD5 always gives 16 bytes, so the result has 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two lower-case digits, so a byte of 5 adds "05", not "5".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text also ends here, as an IllegalStateException wrapping the
            // NullPointerException from getBytes.
            throw new IllegalStateException(e);
        }
    }
}
