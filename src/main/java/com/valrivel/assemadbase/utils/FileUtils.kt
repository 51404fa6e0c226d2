/*
 * Kotlin top-level helpers that convert between byte arrays and files. Both read or write the
 * whole content in memory in one call.
 */
package com.valrivel.assemadbase.utils

import java.io.File

/**
 * 字节数组与文件互转（Java 侧以 FileUtilsKt 调用）
 */
fun Byte2File(bytes: ByteArray, filePath: String) {
    val file = File(filePath)
    // Creates missing parent directories first. writeBytes then replaces any existing file
    // content, and throws if the directory still cannot be written.
    file.parentFile?.mkdirs()
    file.writeBytes(bytes)
}

fun File2byte(file: File): ByteArray = file.readBytes()
