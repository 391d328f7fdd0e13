/*
 * Hashes a string with MD5 over its UTF-8 bytes and writes the 16-byte digest as 32 hex digits, or
 * throws IllegalStateException if hashing fails.
 */
package com.torvonex.baselibrary;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String str) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // b & 0xff turns a byte such as -1 into 255, printed "ff"; %02x pads a small value
            // such as 10 to "0a", so each byte gives exactly two digits.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
