/*
 * Builds report headers from SdkConfig's game config: game, app and server ids, a Unix timestamp
 * in seconds, and an MD5 sign over the body JSON, that timestamp and the game's UUSign key.
 */
package com.uu.sdk.util.http;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers of a report: the game's ids, a timestamp and the sign.
 */
public class RequestSigner {

    /**
     * sign = MD5(请求体JSON + timestamp + UUSign)
     */
    public static Map<String, String> buildHeaders(Object body) {
        // SdkConfig.gameConfig must already be loaded, as every header reads from it.
        GameConfig gameConfig = SdkConfig.gameConfig;
        // Seconds, not milliseconds, and this one string goes both into the header and into the
        // sign input.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> headers = new HashMap<>();
        headers.put("game-id", gameConfig.getUUGameID());
        headers.put("app-id", gameConfig.getUUAppID());
        headers.put("server-id", gameConfig.getUUServerID());
        headers.put("timestamp", timestamp);
        // The body is serialized with fastjson here; a body {"a":1} at timestamp 100 with key k
        // hashes the text {"a":1}100k.
        headers.put("sign", DeviceUtils.md5(JSON.toJSONString(body) + timestamp + gameConfig.getUUSign()));
        return headers;
    }
}
