package com.fenvovia.ycxsx.utils;

import java.io.File;
import java.util.Locale;

/**
 * File size and deletion helpers.
 */
public class FileUtils {

    /**
     * Total bytes of the files under dir, recursively; -1 when dir is not a directory.
     */
    public static long getDirLength(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return -1;
        }
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    long sub = getDirLength(file);
                    if (sub > 0) {
                        len += sub;
                    }
                } else {
                    len += file.length();
                }
            }
        }
        return len;
    }

    /**
     * A byte count in the largest fitting unit with three decimals, e.g. 1536 gives "1.500KB";
     * a negative count gives "shouldn't be less than zero!".
     */
    public static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.3fB", (double) byteNum);
        } else if (byteNum < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.3fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.3fGB", (double) byteNum / (1024L * 1024 * 1024));
        }
    }

    /**
     * Deletes the file at path; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
