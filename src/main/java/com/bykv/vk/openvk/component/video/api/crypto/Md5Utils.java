/*
 * Hashes strings into uppercase hex digests. md5 encodes the text with a charset named through
 * StringDecoder and runs it through one shared MessageDigest, whose algorithm is also named
 * through StringDecoder, then hands the bytes to toHex. The digest is created once at class load,
 * and each md5 call locks on the class while using it.
 */
package com.bykv.vk.openvk.component.video.api.crypto;

import strings.StringDecoder;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final MessageDigest digest = createDigest();
    private static final char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private Md5Utils() {
    }

    private static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable the field stays null, and md5 then returns an empty
            // string for every input.
            return null;
        }
    }

    public static String md5(String url) {
        if (digest != null && !TextUtils.isEmpty(url)) {
            byte[] md5 = url.getBytes(Charset.forName(StringDecoder.decode("")));

            // MessageDigest is not thread-safe
            synchronized (Md5Utils.class) {
                md5 = digest.digest(md5);
            }

            return toHex(md5);
        } else {
            return "";
        }
    }

    public static String toHex(byte[] src) {
        if (src != null && src.length != 0) {
            // Each byte becomes two characters, high nibble first; for example 0x3C yields "3C". A
            // null or empty array returns null rather than an empty string.
            char[] chars = new char[src.length << 1];
            int i = 0;
            int j = 0;
            for (int maxK = src.length; i < maxK; ++i) {
                char b = (char) src[i];
                chars[j++] = hexChars[(b & 240) >> 4];
                chars[j++] = hexChars[b & 15];
            }

            return new String(chars);
        } else {
            return null;
        }
    }

}
