/*
 * Locates cached media files under a directory in two naming schemes: the given file name as is,
 * and a name built from its Md5Utils hash. It also writes downloaded bytes into them.
 * getCachedSize checks the plain name first, falls back to the hashed one, and reports 0 when
 * neither exists. Both path helpers prepare the directory before returning a File, but the file
 * itself is not created.
 */
package com.bykv.vk.openvk.component.video.util;

import com.bykv.vk.openvk.component.video.api.crypto.Md5Utils;

import util.MessageBuilder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileCacheUtils {

    /**
     * 获取缓存文件的大小（同时兼容加密和非加密方式）
     */
    public static long getCachedSize(String dirPath, String fileName) {
        File fileNew = FileCacheUtils.getPlainFile(dirPath, fileName);
        if (fileNew.exists()) {
            return fileNew.length();
        } else {
            File fileOld = FileCacheUtils.getHashedFile(dirPath, fileName);
            if (fileOld.exists()) {
                return fileOld.length();
            }
        }
        return 0;
    }

    /**
     * 缓存文件加密方式
     */
    public static File getHashedFile(String dirPath, String fileName) {
        File localDir = new File(dirPath);
        // A regular file sitting at the directory path is deleted so the directory can be created
        // in its place; the results of delete and mkdirs are not checked.
        if (localDir.isFile()) {
            localDir.delete();
        }
        if (!localDir.exists()) {
            localDir.mkdirs();
        }

        // The hash of the file name is inserted into a template through MessageBuilder, so the
        // same fileName always maps to the same cached file.
        return new File(localDir, MessageBuilder.decodeAndFormat("p9bJvuo=", Md5Utils.md5(fileName)));
    }

    /**
     * 缓存文件非加密方式
     */
    public static File getPlainFile(String dirPath, String fileName) {
        File localDir = new File(dirPath);
        if (localDir.isFile()) {
            localDir.delete();
        }
        if (!localDir.exists()) {
            localDir.mkdirs();
        }

        return new File(localDir, fileName);
    }

    public static void writeToFile(RandomAccessFile rf, byte[] byteArray, int offset, int dataLen, String url) throws IOException {
        try {
            // Bytes are taken from the start of byteArray and placed at offset in the file; offset
            // sets only the file position. Any failure is printed and rethrown unchanged.
            rf.seek(offset);
            rf.write(byteArray, 0, dataLen);
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
    }
}
