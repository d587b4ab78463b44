// The stand-in backend server: the wire crypto of com.belrovio.util.SafeUtil, server side (keys read from stubs/server/keys).
package alleren.stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** RSA/ECB/PKCS1Padding in 256-byte blocks (decrypt only) and AES/ECB/PKCS5Padding with the shared data key. */
final class Crypto {

    private final PrivateKey rsaKey;
    private final SecretKeySpec dataKey;

    Crypto(Path keyDir) throws Exception {
        String pem = Files.readString(keyDir.resolve("rsa_private_key.pem"))
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        dataKey = new SecretKeySpec(Base64.getDecoder().decode(Files.readString(keyDir.resolve("data_key.txt")).trim()), "AES");
    }

    /** The plain text of an rsaEncrypt value (wrapped or not); a value that is no such ciphertext comes back as it is. */
    String rsa(String value) {
        if (value == null || value.isEmpty()) {
            return value == null ? "" : value;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(value);
            if (bytes.length == 0 || bytes.length % 256 != 0) {
                return value;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i += 256) {
                out.write(cipher.doFinal(bytes, i, 256));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** encryptData's counterpart: AES, Base64 without line breaks; "" for null or "". */
    String aes(String plain) {
        if (plain == null || plain.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, dataKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** decryptData's counterpart; a value that is no such ciphertext comes back as it is. */
    String unAes(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, dataKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }
}
