/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.jaldatia.common_base.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String stringToMD5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hash = null;
        }

        // Signum 1 keeps the value non-negative, and toString drops leading zeros. For example, a
        // digest starting with 0x0F yields 31 digits before the padding below.
        String hex = (new BigInteger(1, hash)).toString(16);

        // 左侧补0至32位
        while (hex.length() < 32) {
            hex = "0" + hex;
        }

        return hex;
    }
}
