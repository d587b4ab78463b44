package com.belrovio.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务端约定的加密协议（文本一律UTF-8）：
 * <ul>
 * <li>rsaEncrypt：RSA/ECB/PKCS1Padding，2048位公钥（X.509，Base64）。明文按245字节分段加密，各段256字节的密文
 * 依次拼接后整体Base64。服务端用对应私钥按256字节分段解密。</li>
 * <li>encryptData/decryptData：AES/ECB/PKCS5Padding，128位共享密钥，密文为不换行的标准Base64。
 * 空串或null进出都是""。</li>
 * </ul>
 */
public class SafeUtil {

    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAstqNSOCcH/S/mKTTc9kWkpX4xih8piaHeIRvb7sUhQjPOho1X4POtZvD2ZGaMHd840gdq0j3I2dXMns8Dbp5BnNrqu//brQTr8jLd10wAt3nB5coIFP/2ihgyqONOfK5YpfWPTLy3NDZ1J/vvokkUAUNCPafD9pIa3CPC71HBryw76oDWbAzYm6x3Gx02BcRyXsv1JTplCLQXlLBa26yw4YAShblssr35KxnO9EM2qP85gz5gLW2++fmZS5Cug0ZmrY4A/piZmbwbgTdnJJf3dEtd91/OSbFOKYR04BbXzU78DXy2fjc6utIQ6zMNZ6gsZexun+92yDNm7AZqYieVwIDAQAB";
    private static final String DATA_KEY = "Qgd265vZbxpv54KcuJVEmg==";

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /** PKCS#1 v1.5填充占11字节 */
    private static final int RSA_PADDING = 11;

    /**
     * RSA加密，结果为不换行的标准Base64；null为""
     */
    public static String rsaEncrypt(String data) {
        return rsaEncrypt(data, Base64.NO_WRAP);
    }

    /**
     * RSA加密，结果按flags（android.util.Base64的标志，如1=NO_PADDING）编码；null为""
     */
    public static String rsaEncrypt(String data, int flags) {
        if (data == null) {
            return "";
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - RSA_PADDING;
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            do {
                int length = Math.min(block, plain.length - offset);
                byte[] encrypted = cipher.doFinal(plain, offset, length);
                out.write(encrypted, 0, encrypted.length);
                offset += length;
            } while (offset < plain.length);
            return Base64.encodeToString(out.toByteArray(), flags);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES加密为Base64
     */
    public static String encryptData(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, dataKey());
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密encryptData的结果；不是有效密文时返回""
     */
    public static String decryptData(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, dataKey());
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * UTF-8的URL编码；null为""
     */
    public static String urlEncode(String data) {
        if (data == null) {
            return "";
        }
        try {
            return URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec dataKey() {
        return new SecretKeySpec(Base64.decode(DATA_KEY, Base64.DEFAULT), "AES");
    }
}
