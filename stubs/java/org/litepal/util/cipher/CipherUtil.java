// Stand-in for LitePal 1.x (not served by any registry): the AES of @Encrypt columns, with this stand-in's own key.
package org.litepal.util.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB/PKCS5Padding, Base64 text. */
public class CipherUtil {

    private static final SecretKeySpec KEY =
            new SecretKeySpec("litepal-stand-in".getBytes(StandardCharsets.UTF_8), "AES");

    public static String aesEncrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text that is not of aesEncrypt's making comes back as it is. */
    public static String aesDecrypt(String encryptedText) {
        if (encryptedText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.decode(encryptedText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encryptedText;
        }
    }
}
