/*
 * Finds the installed APK file, locates the ZIP end of central directory record, follows its
 * central directory offset back to the APK signing block, and scans that block's id-value pairs
 * for the channel id. The value is parsed as JSON: the "channel" key becomes the channel name and
 * every other key goes into the extra map as a string. Any structural mismatch or read error gives
 * null rather than an exception.
 */
package com.uu.sdk.util.channel;

import android.content.Context;

import com.uu.sdk.entity.ChannelInfo;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that packaging wrote into the installed APK's signing block.
 */
public class ChannelUtil {
    /**
     * Id of the signing-block pair that holds the channel JSON; the test builds a pair with this
     * id.
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Size of an end of central directory record whose comment is empty.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    /**
     * @return 渠道信息，APK中没有或无法读取时为null
     */
    public static ChannelInfo getChannelInfo(Context context) {
        try {
            String json = readChannelBlock(context.getApplicationInfo().sourceDir);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> extraInfo = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // channel is kept out of the extra map; every other key goes in through getString,
                // which turns non-string values into text.
                if (!"channel".equals(key)) {
                    extraInfo.put(key, object.getString(key));
                }
            }
            // optString gives "" when there is no channel key, so such a block still yields a
            // ChannelInfo with an empty channel.
            return new ChannelInfo(object.optString("channel"), extraInfo);
        } catch (Exception e) {
            // Unreadable files, bad JSON and any other failure all become null.
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apkPath, "r")) {
            long size = file.length();
            // The end of central directory record, behind a comment of up to 65535 bytes.
            int tailSize = (int) Math.min(size, EOCD_MIN_SIZE + 0xFFFF);
            ByteBuffer tail = read(file, size - tailSize, tailSize);
            int eocd = -1;
            // Scans backwards from the last spot a full 22-byte record fits, so the record nearest
            // the end wins; with no comment it is found on the first check at tailSize - 22.
            for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
                if (tail.getInt(i) == EOCD_SIGNATURE) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // Offset 16 in the record holds the 32-bit central directory start, read as unsigned
            // by masking into a long.
            long centralDirOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            // Fewer than 24 bytes before the central directory cannot hold the block's size and
            // magic.
            if (centralDirOffset < 24) {
                return null;
            }
            // The signing block ends with its size (8 bytes) and magic (16 bytes) just before the central directory.
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            // The size counts the block minus its leading 8-byte size, so the pairs start
            // blockSize bytes before the central directory and fill blockSize - 24 bytes; in the
            // test a 37-byte value gives a size of 73 and a 49-byte pair area.
            long blockSize = footer.getLong(0);
            long pairsStart = centralDirOffset - blockSize;
            // Rejects a size too small for the footer or one that reaches before the start of the
            // file.
            if (blockSize < 24 || pairsStart < 0) {
                return null;
            }
            ByteBuffer pairs = read(file, pairsStart, (int) (blockSize - 24));
            // Each pair is an 8-byte length, then a 4-byte id and length - 4 value bytes; under 12
            // bytes left cannot start another pair.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                // A length under 4 or one that runs past the block means the pair list is not
                // valid, so the search ends with null.
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    // The first pair with the channel id wins; pairs with other ids are passed
                    // over by reading their value.
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long position, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(position);
        // Reading past the end of the file throws EOFException here, which getChannelInfo turns
        // into null.
        file.readFully(bytes);
        // ZIP and signing-block fields are little-endian, so every buffer is set to read in that
        // order.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
