/*
 * Computes MD5 digests of UTF-8 encoded text, as raw bytes or, through HexUtils, as a hex string.
 */
package fall.out.app.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    /**
     * MD5 is a required algorithm on every Java platform, so the null branch is not expected to be
     * taken.
     */
    private static final MessageDigest md5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

    }

    public static final byte[] md5Bytes(String s) {
        Charset cs = Charset.forName("UTF-8");
        return digest2(s.getBytes(cs));
    }

    public static final byte[] digest2(byte[] bytes) {
        // A fresh MessageDigest is obtained on each call, so calls from different threads share no
        // digest state.
        MessageDigest md = md5Digest();
        return md.digest(bytes);
    }

    public static final String md5Hex(String s) {
        byte[] bytes = md5Bytes(s);
        return HexUtils.bytesToHex(bytes);
    }

}
