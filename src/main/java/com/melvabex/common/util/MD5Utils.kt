/*
 * Computes MD5 digests of strings and writes them as hex text. MD5 and encryptToMD5 hash the
 * default-charset bytes and return lowercase hex, cut by default to its middle 16 chars.
 * string2MD5UpperCase hashes one byte per char and returns 32 uppercase hex chars, or "" for null
 * input.
 */
package com.melvabex.common.util

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    fun MD5(str: String, needSubString: Boolean? = true) = encryptToMD5(str, needSubString)

    fun encryptToMD5(info: String, needSubString: Boolean? = true): String {
        var digest: ByteArray?
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(info.toByteArray(Charset.defaultCharset()))
            digest = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            digest = null
        }
        return byte2hex(digest, needSubString)
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits, so 0x0a becomes "0a" and the result
     * has 32 chars. With needSubString true only chars 8 to 23 are returned. A null flag throws
     * inside the try and is caught, so the full 32 chars come back.
     */
    private fun byte2hex(b: ByteArray?, needSubString: Boolean? = true): String {
        var hex = ""
        var byteHex = ""
        for (i in b!!.indices) {
            byteHex = Integer.toHexString(b[i].toInt() and 0xff)
            hex = if (byteHex.length == 1) hex + "0" + byteHex else hex + byteHex
        }
        try {
            if (needSubString!!)
                return hex.substring(8, 24)
        } catch (e: Exception) {

        }
        return hex
    }


    fun string2MD5UpperCase(inStr: String?): String {
        var md5: MessageDigest?
        if (inStr == null) {
            return ""
        }
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            println(e.toString())
            e.printStackTrace()
            return ""
        }
        if (md5 == null) {
            return ""
        }
        val charArray = inStr.toCharArray()
        val byteArray = ByteArray(charArray.size)
        for (i in charArray.indices) {
            // Each char is cut to its low 8 bits, so ASCII text hashes the same as its ASCII
            // bytes, while chars above U+00FF lose their high byte.
            byteArray[i] = charArray[i].code.toByte()
        }
        val md5Bytes = md5.digest(byteArray)
        val hexValue = StringBuffer()
        for (i in md5Bytes.indices) {
            val `val` = md5Bytes[i].toInt() and 0xff
            if (`val` < 16) {
                hexValue.append("0")
            }
            hexValue.append(Integer.toHexString(`val`))
        }
        return hexValue.toString().uppercase()
    }
}
