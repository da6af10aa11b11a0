/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as lowercase hex.
 */
package com.belderen.privateboard.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Md5Util {
    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制；null 返回 null
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff stops sign extension, so byte -1 prints as ff instead of
                // ffffffff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must support both MD5 and UTF-8, so this path is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
