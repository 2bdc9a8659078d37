/*
 * File log with one backup: each line is appended as time in milliseconds, tag and message, and
 * the file rotates by size just before a write.
 */
package com.fennora.core.logging;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends log lines to a file in the app's files directory; once the file passes the size limit it
 * becomes the ".1" file and a new one is started.
 */
public class RollingLogHelper {
    static final long MAX_SIZE = 256 * 1024;

    private final File file;

    RollingLogHelper(File file) {
        this.file = file;
    }

    /** A helper writing to files/logs/uacf.log, or null without a context. */
    public static RollingLogHelper createRollingLogHelperInstanceForFS(Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        return new RollingLogHelper(new File(dir, "uacf.log"));
    }

    public synchronized void append(String tag, String message) {
        // The size is checked before writing, so the file can pass 262144 bytes by up to one line;
        // a file not yet created has length 0.
        if (file.length() > MAX_SIZE) {
            File old = new File(file.getPath() + ".1");
            old.delete();
            // Only one old generation survives, because the previous ".1" file is deleted first.
            file.renameTo(old);
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // Logging must never fail the caller.
        }
    }
}
