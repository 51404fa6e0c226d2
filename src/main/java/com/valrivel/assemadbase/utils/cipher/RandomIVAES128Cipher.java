/*
 * Encrypts with AES under a fixed hex key and a fresh 16-byte IV per message, and outputs the IV
 * followed by the ciphertext. Both key and IV reach AESCipher as hex strings, so the IV is turned
 * into 32 uppercase hex characters. decrypt reads the first 16 bytes back as the IV and decrypts
 * the rest.
 */
package com.valrivel.assemadbase.utils.cipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

public class RandomIVAES128Cipher {
    /**
     * AES 128加密key 为128位 16字节
     */
    public static final int KEY_BYTES = 16;
    public static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final SecureRandom RNG = new SecureRandom();

    /**
     * 生成密钥IV
     *
     * @return IV字节数组
     */
    public static byte[] randomIV() {
        // The IV length is KEY_BYTES (16), the AES block size.
        byte[] iv = new byte[KEY_BYTES];
        RNG.nextBytes(iv);
        return iv;
    }

    private final String hexKey;

    public RandomIVAES128Cipher(String hexKey) {
        this.hexKey = hexKey;
    }

    /**
     * 随机IV AES 128加密
     * 1. 生成IV key向量
     * 2. 使用AES加密原始数据
     * 3. IV key向量和加密后数据组成新的字节数组  IV key放前面
     *
     * @param multi 原始字节数组
     * @return 加密后字节数组
     */
    public byte[] encrypt(byte[] multi) {
        byte[] iv = randomIV();

        AESCipher aesCipher = AESCipher.create(hexKey, byte2HexString(iv));

        byte[] encrypt = aesCipher.encrypt(multi);

        // The capacity is only an initial size; ByteArrayOutputStream grows if the ciphertext is
        // longer.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(multi.length + KEY_BYTES * 2);

        try {
            // The IV must come first, because decrypt reads it from the first 16 bytes.
            bos.write(iv);
            bos.write(encrypt);
        } catch (IOException e) {
            // ByteArrayOutputStream does not fail on write, but write(byte[]) declares
            // IOException, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
        return bos.toByteArray();
    }

    /**
     * AES解密
     *
     * @param multi 加密字节数组
     * @return 解密字节数组
     */
    public byte[] decrypt(byte[] multi) {
        // Input must be at least 16 bytes; a shorter input is zero-padded here and then gives
        // decrypt a negative length.
        byte[] iv = Arrays.copyOf(multi, KEY_BYTES);
        AESCipher aesCipher = AESCipher.create(hexKey, byte2HexString(iv));
        // For example, a 48-byte input gives the IV from bytes 0 to 15 and 32 bytes of ciphertext
        // from offset 16.
        return aesCipher.decrypt(multi, KEY_BYTES, multi.length - KEY_BYTES);
    }

    /**
     * 将字节数组转化为大写的16进制字符串
     *
     * @param data 原始字节数组
     * @return 16进制字符串
     */
    public static String byte2HexString(byte[] data) {
        final int l = data.length;
        // Two characters per byte, so a 16-byte IV becomes 32 characters.
        final char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the shift avoids sign extension; for example, 0xA7 is -89 as a signed
            // byte, and (0xF0 & -89) is 0xA0, which shifted right by 4 gives 10, 'A', while 0x0F &
            // -89 gives 7, '7'.
            out[j++] = DIGITS_UPPER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_UPPER[0x0F & data[i]];
        }
        return new String(out);
    }

}
