package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class Md5Verifier {
    /** Reads the stream to its end and throws when its md5 is not the expected one. */
    public static void verify(InputStream in, String expected) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            digest.update(buffer, 0, n);
        }
        String actual = String.format("%032x", new BigInteger(1, digest.digest()));
        if (!actual.equalsIgnoreCase(expected)) {
            throw new SecurityException("md5 " + actual + " is not " + expected);
        }
    }
}
