/*
 * Provides file helpers for an Android app: it builds directory paths under a fixed folder in
 * external storage or the app cache, writes and reads bytes and text, deletes files and
 * directories, computes MD5 hashes, and saves images followed by a media-scan broadcast. Every
 * path getter creates missing directories as a side effect and returns an absolute path, and the
 * writers and savers build their targets from those getters. Deletion goes from delete to the
 * private deleteFile and deleteDirectory, which recurse depth-first and stop at the first failure.
 * Most I/O methods catch exceptions, print the stack trace and report failure through a null,
 * empty or false result instead of throwing.
 */
package com.melvabex.common.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Base64

import com.xn.framework.App

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.security.MessageDigest

@Suppress("unused")
/**
 * @description 文件工具类
 */

object FileUtil {

    /**
     * Folder name shared by every external-storage and cache path helper below, so changing it
     * moves where all of these files are written and looked up.
     */
    private val parentDirName = "com_examplecorp_data"

    /**
     * Returns false if constructing the File or calling exists() throws, for example a
     * SecurityException, and otherwise returns exactly what exists() reports.
     */
    fun fileIsExists(path: String): Boolean {
        try{
            val f=File(path)
            if(!f.exists()) return false
        }catch (e:Exception){
            return false
        }
        return true
    }

    /**
     * 获取手机sd卡上自定义存储路径
     * @return
     */
    fun getExternalStoragePath(): String {
        //获取外部存储目录即 SDCard
        val file = File(Environment.getExternalStorageDirectory().path + "/" + parentDirName)
        // The result of mkdirs is ignored, so the path is returned even when creation failed, and
        // callers cannot assume the directory exists.
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取手机sd卡上自定义存储路径(或其子路径)下指定文件的路径
     * @return
     */
    fun creatExternalStoragePath(fileName: String, childPath: String? = null): String {
        // A null or empty childPath falls back to the root folder. For example, fileName "a.png"
        // with childPath "img" gives <external>/com_examplecorp_data/img/a.png. Only the
        // directories are created, not the file itself.
        return if (!childPath.isNullOrEmpty()) {
            File(getExternalStoragePath(childPath) + "/" + fileName)
        } else {
            File(getExternalStoragePath() + "/" + fileName)
        }.absolutePath

    }

    /**
     * 获取手机sd卡上自定义存储子路径
     * @param childPath 子路径名称
     * @return
     */
    fun getExternalStoragePath(childPath: String): String {
        //获取外部存储目录即 SDCard
        val file =
            File(Environment.getExternalStorageDirectory().path + "/" + parentDirName + "/" + childPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取当前APP存储路径,该目录可删除
     * @param context
     * @return
     */
    fun getAppCacheDir(context: Context, childPath: String): String {
        // Lives under context.cacheDir, which the system may clear, so nothing kept here should be
        // needed permanently.
        val file = File(context.cacheDir.path + "/" + parentDirName + "/" + childPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取当前APP存储路径,该目录可删除
     * @param context
     * @return
     */
    fun getAppCacheDir(context: Context): String {
        val file = File(context.cacheDir.path + "/" + parentDirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取当前APP存储路径,该目录可删除
     * @param childPath 子路径名称
     * @return
     */
    fun getAppCacheDir(childPath: String): String {
        // Same as the two-argument overload, except the Context comes from App.getContext() rather
        // than from the caller.
        val file = File(App.getContext().cacheDir.path + "/" + parentDirName + "/" + childPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取当前APP媒体文件存储路径,该目录可删除
     * @param context
     * @return
     */
    fun getMediaAppCacheDir(context: Context): String {
        // Nested inside getAppCacheDir(context), so both the shared folder and mediaFiles are
        // created if they are missing.
        val file = File(getAppCacheDir(context) + "/mediaFiles")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取媒体文件存储路径
     * @return
     */
    fun getMediaDir(): String {
        // External-storage counterpart of getMediaAppCacheDir, nested inside
        // getExternalStoragePath().
        val file = File(getExternalStoragePath() + "/mediaFiles")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 将字节数组写入文件
     * @param bfile
     * @param filePath
     */
    fun getFile(bfile: ByteArray, filePath: String) {
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        try {
            val file = File(filePath)
            // FileOutputStream truncates an existing file. If the parent directory is missing, the
            // FileNotFoundException is caught and printed, and no file is written.
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(bfile)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the buffered stream flushes it and also closes fos, so the later close
                // of fos is a no-op.
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将文件转换成byte数组
     *
     * @return
     */
    fun readFileToByte(file: File): ByteArray? {
        var data: ByteArray? = null

        if (file.exists() == false) {
            println("文件不存在！")
            return data
        }

        var rafile: RandomAccessFile? = null
        try {
            rafile = RandomAccessFile(file, "r")
            // The array is sized to the file length when the file is opened. If reading fails
            // after this point, the allocated array is still returned rather than null.
            data = ByteArray(rafile.length().toInt())
            rafile.readFully(data)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            IOUtils.closeQuietly(rafile)
        }
        return data
    }

    /**
     * 删除文件，可以是文件或目录
     *
     * @param fileName 要删除的文件名
     */
    fun delete(fileName: String): Boolean {
        val file = File(fileName)
        if (file.exists() == false) {
            println("删除文件失败:$fileName" + "不存在！")
            return false
        } else {
            // Anything that exists but is not a plain file goes to deleteDirectory, which returns
            // false unless it really is a directory.
            return if (file.isFile())
                deleteFile(fileName)
            else
                deleteDirectory(fileName)
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     */
    private fun deleteFile(fileName: String): Boolean {
        val file = File(fileName)
        if (file.exists() && file.isFile() === true) {
            if (file.delete()) {
                println("删除单个文件" + fileName + "成功！")
                return true
            } else {
                println("删除单个文件" + fileName + "失败！")
                return false
            }
        } else {
            println("删除单个文件失败：" + fileName + "不存在！")
            return false
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param dir 要删除的目录的文件路径
     * @return
     */
    private fun deleteDirectory(dir: String): Boolean {
        var dir = dir
        // java.io.File drops trailing separators, so the appended separator only changes the path
        // text printed in the log.
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator
        val dirFile = File(dir)
        if (dirFile.exists() == false || dirFile.isDirectory() === false) {
            println("删除目录失败：" + dir + "不存在！")
            return false
        }
        var flag = true
        val files = dirFile.listFiles()
        // The loop stops at the first failure, and entries already removed stay removed, so a
        // false result can leave the directory partly emptied.
        for (i in files.indices) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath())
                if (flag === false) break
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath())
                if (flag === false) break
            }
        }
        if (flag === false) return false
        // The directory is removed last because File.delete fails on a directory that still has
        // entries.
        return if (dirFile.delete()) {
            true
        } else {
            false
        }
    }

    /**
     * 删除目录中当前所有文件
     *
     * @param dir 要删除的目录的文件路径
     * @return
     */
    fun deleteDirectoryFiles(dir: String): Boolean {
        // Works like deleteDirectory but keeps the directory itself, removing only its files and
        // subdirectories.
        var dir = dir
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator
        val dirFile = File(dir)
        if (dirFile.exists() == false || dirFile.isDirectory() === false) {
            println("删除目录失败：" + dir + "不存在！")
            return false
        }
        var flag = true
        val files = dirFile.listFiles()
        for (i in files.indices) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath())
                if (flag === false) break
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath())
                if (flag === false) break
            }
        }
        if (flag === false) {
            println("删除目录失败！")
            return false
        }
        return true
    }

    /**
     * 创建临时文件并设置文件地址
     *
     * @param str
     * @param path
     * @return file 保存文件的地址
     */
    fun getFileFromString(str: String, path: String): File? {
        // Kotlin's toByteArray encodes as UTF-8 by default.
        val b = str.toByteArray()
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            file = File(path)
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(b)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Only bos is closed, and closing it also closes fos.
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // file is assigned before the stream opens, so a non-null result does not mean the write
        // succeeded.
        return file
    }

    /**
     * 创建临时文件并设置文件地址
     *
     * @param byte
     * @param path
     * @return file 保存文件的地址
     */
    fun getFileFromByte(byte: ByteArray, path: String): File? {
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            file = File(path)
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(byte)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // As in getFileFromString, the File is returned even when the write failed.
        return file
    }

    /**
     * 读取文件内容，转成字符串
     *
     * @param file
     * @return
     */
    @Throws(Exception::class)
    fun getStringFromFile(file: File): String {
        var br: BufferedReader? = null
        val stringBuilder = StringBuilder()

        try {
            // The charset name is taken from FileEncodeUtil.getEncode for this file's path, not
            // from the platform default.
            br = BufferedReader(InputStreamReader(FileInputStream(file) , FileEncodeUtil.getEncode(file.path,true)))
            var str : String?
            while(true) {
               // readLine drops line terminators, so each line gets its "\n" back.
               str = br.readLine()?:break
                stringBuilder.append(str).append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // Each line, including the last one, ends with "\n", so "a\r\nb" comes back as "a\nb\n".
        // After an IOException, the text read up to that point is returned.
        return stringBuilder.toString()
    }

    //获取文件MD5值
    fun getFileMD5(file: File): String {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            val digest = MessageDigest.getInstance("MD5")
            // The file is streamed in 8 KB chunks, so memory use does not grow with the file size.
            val buffer = ByteArray(8192)
            while(true) {
                val len = fis.read(buffer)
                if (len == -1) break
                digest.update(buffer, 0, len)
            }
            // Each digest byte is formatted as two lowercase hex digits, with negative bytes
            // treated as unsigned, giving 32 characters. For example, 0x0a becomes "0a".
            val hexString = digest.digest().joinToString("") { "%02x".format(it) }
            return hexString
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a missing file, yields an empty string rather than an
            // exception.
            return ""
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 将bm保存到手机sd卡上自定义存储目录下(bm为要保存的bitmap, picName为保存后的文件名)
     * @param bm
     * @param picName
     */
    fun saveBitmapToCacheDir(bm: Bitmap, picName: String, context: Context): Boolean {
        try {
            // The bitmap goes to the external-storage root folder, not to the app cache.
            val file = File(getExternalStoragePath(), picName)
            if (file.exists()) {
                file.delete()
            }
            val out = FileOutputStream(file)
            // The quality value of 100 has no effect for PNG, which is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            try {
                // Asks the media scanner to index the new file. The true result is returned
                // whether or not this block throws FileNotFoundException.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                context.sendBroadcast(intent)
                return true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return true
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 将bs64图片数据保存到app缓存目录下(图片base64, picName为保存后的文件名)
     * @param base64ImageData
     * @param picName
     */
    fun saveBase64ToCacheDir(
        base64ImageData: String,
        picName: String,
        context: Context
    ): Boolean {
        try {
            val file = File(getMediaAppCacheDir(context) + picName)
            if (file.exists()) {
                file.delete()
            }
            // Base64.decode throws IllegalArgumentException on malformed input, which is handled
            // below.
            val audio = Base64.decode(base64ImageData, Base64.DEFAULT)
            val fout = FileOutputStream(file.absolutePath)
            fout.write(audio)
            // The whole decoded array is written in a single unbuffered call.
            fout.close()
            try {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                context.sendBroadcast(intent)
                return true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return true
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Reached only after one of the caught exceptions, from writing the file or from decoding
        // the Base64 text.
        return false
    }
}
