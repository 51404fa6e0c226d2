/*
 * Contract for converting request and response bodies to and from bytes. One method decodes to a
 * String, one takes a target path, and two encode a String or a File. Every method may throw.
 */
package com.valrivel.assemadbase.utils.cipher;

import java.io.File;

/**
 * 接口内容加解密
 */
public interface ApiContentEncoder {
    void decodeFile(byte[] body, String filePath) throws Exception;

    String decode(byte[] body) throws Exception;

    byte[] encode(String content) throws Exception;

    byte[] encode(File file) throws Exception;
}
