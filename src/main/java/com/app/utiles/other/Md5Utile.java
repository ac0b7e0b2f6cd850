/*
 * Hashes text with MD5 over its UTF-8 bytes into 32 lower-case hex characters; encode and getMd5
 * give the same result as md5.
 */
package com.app.utiles.other;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex.
 */
public class Md5Utile {

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The form a password is sent in.
     */
    public static String encode(String password) {
        return md5(password);
    }

    public static String getMd5(String text) {
        return md5(text);
    }
}
