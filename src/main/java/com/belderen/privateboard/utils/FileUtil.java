/*
 * Deletes files or whole directory trees, writes a byte array over a file, and lists the image
 * files in one directory. I/O failures come back as false or an empty list rather than as
 * exceptions.
 */
package com.belderen.privateboard.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件读写和删除
 */
public class FileUtil {
    /**
     * Compared against the lower-cased text from the last dot, so "A.JPG" matches ".jpg".
     */
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteFile(String path) {
        return deleteRecursively(new File(path));
    }

    public static boolean deleteRecursively(File file) {
        // listFiles() returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are ignored, so a child that remains makes the final delete return
                // false.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * 写入（覆盖）文件
     *
     * @param createParents 上级目录不存在时是否创建
     */
    public static boolean writeBytesToFile(byte[] bytes, File file, boolean createParents) {
        File parent = file.getParentFile();
        // If createParents is false and the parent is missing, FileOutputStream throws and the
        // catch returns false.
        if (createParents && parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // Opening without append truncates any existing content.
            out = new FileOutputStream(file);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 目录下的图片文件路径，按文件名排序；目录不存在时为空列表
     */
    public static List<String> listImageFiles(String dir) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return paths;
        }
        // File sorts by path name, so the list follows file-name order within the directory.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ENGLISH);
            int dot = name.lastIndexOf('.');
            if (file.isFile() && dot >= 0 && IMAGE_SUFFIXES.contains(name.substring(dot))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
