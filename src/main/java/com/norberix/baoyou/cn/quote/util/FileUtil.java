package com.norberix.baoyou.cn.quote.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

/**
 * Text file helpers; files are read and written as UTF-8.
 */
public class FileUtil {

    /**
     * Writes data to path, making the parent folders; append adds to an existing file.
     */
    public static boolean writeFile(String path, String data, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is ignored. If the folders cannot be made, the open throws and
            // false is returned.
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            // Explicit UTF-8, so the bytes do not depend on the platform's default charset.
            out.write(data.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path. A failed close is only printed, and true may still be returned.
            close(out);
        }
    }

    /**
     * Returns the file's content, or null when it is missing or unreadable.
     */
    public static String getFileContent(String path) {
        File file = new File(path);
        // A missing path or a folder gives null, while an empty file gives "".
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Decoding after the whole read keeps a multi-byte character split across two
            // 4096-byte chunks intact.
            return buffer.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFileAndDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file. Children go first because a folder that still has
        // contents cannot be deleted. Failures are silent.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
