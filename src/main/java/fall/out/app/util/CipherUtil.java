/*
 * Decrypts a Base64 DES/CBC ciphertext with a caller-supplied key and IV, returning the input
 * unchanged if any step fails.
 */
package fall.out.app.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 接口响应解密：Base64 编码的 DES/CBC/PKCS5Padding 密文，密钥取前8字节
 */
public final class CipherUtil {

    public static String decrypt(String data, String key, String iv) {
        try {
            // DESKeySpec reads the first 8 bytes of the UTF-8 key; a key shorter than 8 bytes
            // throws and falls into the catch.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64Util.decodeBase64(data.trim())), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, wrong key or bad padding all land here, so the caller gets its input
            // back as-is.
            return data;
        }
    }
}
