/*
 * Prepares download target files and measures file sizes. isExistDir creates the parent folders
 * and an empty file for a path; getFileSize reads a file's length through a stream and creates the
 * file when it is missing.
 */
package com.common.upgrade.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Returns the same path it was given; an IOException from file creation is passed on to the
     * caller.
     */
    public static String isExistDir(String saveDir) throws IOException {
        // 下载位置
        final File file = new File(saveDir);
        File downloadFileDir = file.getParentFile();
        if (!downloadFileDir.exists()) {
            downloadFileDir.mkdirs();
        }
        File downloadFile = new File(saveDir);
        //如果文件不存在
        if (!downloadFile.exists()) {
            //储存文件
            downloadFile.createNewFile();
        }
        return saveDir;
    }

    /**
     * 获取文件大小
     *
     * @param filePath 目录
     * @return
     */
    public static Long getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSize(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when measuring fails.
        return blockSize;
    }


    /**
     * 获取文件大小Returns the size of the specified file or directory.
     *
     * @param file File or directory
     * @return
     * @throws Exception
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

}
