/*
 * Wraps one fixed AES key and IV in CBC mode with PKCS5 padding. create parses both hex strings
 * into bytes, and encrypt and decrypt both go through run, which builds a fresh Cipher per call so
 * no cipher state carries over between calls. Every checked crypto failure, such as a key or IV of
 * the wrong length, surfaces as an unchecked RuntimeException.
 */
package com.valrivel.assemadbase.utils.cipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding，key 与 iv 以16进制字符串给出
 */
public class AESCipher {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    private AESCipher(byte[] key, byte[] iv) {
        this.key = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
    }

    public static AESCipher create(String hexKey, String hexIv) {
        return new AESCipher(hex(hexKey), hex(hexIv));
    }

    private static byte[] hex(String s) {
        // Two hex characters per byte; out.length rounds down, so an odd trailing character is
        // ignored.
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // A non-hex pair throws NumberFormatException. Example: "0aff" gives {0x0A, (byte)
            // 0xFF}, and the second byte is stored as -1 after the narrowing cast.
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public byte[] encrypt(byte[] data) {
        return run(Cipher.ENCRYPT_MODE, data, 0, data.length);
    }

    public byte[] decrypt(byte[] data, int offset, int len) {
        return run(Cipher.DECRYPT_MODE, data, offset, len);
    }

    private byte[] run(int mode, byte[] data, int offset, int len) {
        try {
            // Getting and initialising the cipher on every call keeps a single AESCipher usable
            // from several threads without sharing Cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(data, offset, len);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
