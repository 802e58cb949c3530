/*
 * Encrypts and decrypts locally stored strings with AES/ECB, Base64-encoding the ciphertext.
 * generateKey makes a 16-character key whose UTF-8 bytes form a 128-bit AES key. The same key
 * string must be used for both directions, and both encrypt and decrypt return an empty string on
 * any failure.
 */
package fall.out.app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地存储加密：AES，密钥为本机随机生成的16位字符串
 */
public final class CryptoUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        // 16 ASCII characters give exactly 16 key bytes, the length AES-128 needs; each character
        // is drawn uniformly from the 62 in CHARS.
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }

    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return Base64Util.encodeBase64(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String text, String key) {
        // Input that EmptyChecks judges empty returns an empty string without creating a cipher.
        if (EmptyChecks.isEmptyString(text)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64Util.decodeBase64(text)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
