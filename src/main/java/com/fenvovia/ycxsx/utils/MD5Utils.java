/*
 * Computes MD5 digests of strings as lowercase hexadecimal text, 32 characters for the 16-byte
 * digest. MD5Encode takes an optional charset and returns null on failure. getMd5 always uses the
 * platform default encoding and returns an empty string for null or empty input. Both pad each
 * byte to two hex digits, so for non-empty input they agree when MD5Encode gets no charset.
 */
package com.fenvovia.ycxsx.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密工具类
 */
public class MD5Utils {

    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * Maps a signed byte to two hex digits by first shifting negatives into 0..255. For example,
     * -1 becomes 255, giving 15 and 15, which is ff; 10 gives 0 and 10, which is 0a.
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Without a charset, the platform default encoding is used, so non-ASCII text can hash
            // differently. An unsupported charset is swallowed and null is returned;
            // null input returns null.
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
            resultString = null;
        }
        return resultString;
    }

    /**
     * 将字符串md5加密
     */
    public static String getMd5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // The mask b & 0xff makes the byte unsigned. toHexString drops the leading zero,
                // so 0x05 comes back as 5 and is padded to 05 below.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
