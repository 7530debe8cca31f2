/*
 * Encrypts a string with an RSA public key read from the static pubKey field and returns Base64
 * text without line breaks.
 */
package com.jaldatia.common_base.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    // 初始化公钥
    public static String pubKey ="";
    public static String encryptByPublicKey(String data) throws Exception {
        // pubKey must hold a Base64 X.509 SubjectPublicKeyInfo key before this runs; the local
        // variable below shadows the field.
        byte[] decodedData = Base64.decode(pubKey.getBytes(), Base64.NO_WRAP);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedData);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 padding takes 11 bytes, so a 2048-bit key accepts at most 245 bytes of input.
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
