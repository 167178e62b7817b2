// Stand-in for the itgoyo LogToFile library (not served by any registry): appends timestamped log
// lines to a file in the app's files dir.
package com.itgoyo.logtofilelibrary;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A log file at {@code <filesDir>/Log/log.txt}. */
public final class LogToFileUtils {

    private static final String TAG = "LogToFileUtils";
    private static File logFile;

    private LogToFileUtils() {
    }

    /** Chooses the log file in {@code context}'s files dir, creating its folder. */
    public static synchronized void init(Context context) {
        File dir = new File(context.getFilesDir(), "Log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        logFile = new File(dir, "log.txt");
    }

    /** Appends one line with the time and {@code msg}; does nothing before {@link #init}. */
    public static synchronized void write(Object msg) {
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer out = new FileWriter(logFile, true)) {
            out.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + logFile, e);
        }
    }
}
