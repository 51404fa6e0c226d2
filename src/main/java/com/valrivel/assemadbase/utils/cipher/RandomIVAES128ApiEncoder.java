/*
 * Implements ApiContentEncoder on top of RandomIVAES128Cipher: strings go to bytes as UTF-8 and
 * files are read whole, then encrypted with a random IV in front. Decoding reverses this, giving
 * back a UTF-8 string or writing the plaintext to a file path.
 */
package com.valrivel.assemadbase.utils.cipher;

import com.valrivel.assemadbase.utils.FileUtilsKt;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class RandomIVAES128ApiEncoder implements ApiContentEncoder {
    /**
     * api 接口加密 key
     */
    public static final String API_ENCRYPT_KEY_V1 = "YOUR_API_ENCRYPT_KEY";

    private final RandomIVAES128Cipher cipher;

    public RandomIVAES128ApiEncoder(String hexKey) {
        // The hex key is only stored by the cipher; it is parsed when an AESCipher is built on
        // each encrypt or decrypt call.
        this.cipher = new RandomIVAES128Cipher(hexKey);
    }


    @Override
    public void decodeFile(byte[] body, String filePath) throws Exception {
        byte[] bytes = cipher.decrypt(body);
        // The decrypted plaintext is written to filePath through FileUtilsKt.Byte2File.
        FileUtilsKt.Byte2File(bytes, filePath);
    }

    @Override
    public String decode(byte[] body) throws Exception {
        byte[] bytes = cipher.decrypt(body);
        // Bytes that are not valid UTF-8 are replaced with U+FFFD rather than raising an error.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encode(String content) throws Exception {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return cipher.encrypt(bytes);
    }

    @Override
    public byte[] encode(File file) throws Exception {
        byte[] bytes = FileUtilsKt.File2byte(file);
        return cipher.encrypt(bytes);
    }
}
