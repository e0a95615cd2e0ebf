package com.tordefen.mobile.shared.logger;

import android.content.Context;

import com.github.snowdream.android.util.Log;

import java.io.File;

/**
 * Writes the log through snowdream's Log into logsPath/fileName-date.extension. Once the file
 * holds more than maxSize bytes, logging goes on in a new file.
 */
public class LoggerImpl {

    private final String url;
    private final boolean sendLogs;
    private final String logsPath;
    private final String fileName;
    private final String extension;
    private final int maxSize;
    private int part = 0;

    public LoggerImpl(Context context, String url, boolean sendLogs, String logsPath, String fileName, String extension, int maxSize) {
        this.url = url;
        this.sendLogs = sendLogs;
        this.logsPath = logsPath;
        this.fileName = fileName != null ? fileName : context.getPackageName();
        // snowdream's Log puts the dot before the extension itself
        this.extension = extension.startsWith(".") ? extension.substring(1) : extension;
        this.maxSize = maxSize;
        new File(logsPath).mkdirs();
        Log.setPolicy(Log.LOG_ALL_TO_FILE);
        Log.setPath(logsPath, this.fileName, this.extension);
    }

    void debug(String tag, String msg) {
        nextFileIfFull();
        Log.d(tag, msg);
    }

    void info(String tag, String msg) {
        nextFileIfFull();
        Log.i(tag, msg);
    }

    void error(String tag, Exception ex, String msg) {
        nextFileIfFull();
        Log.e(tag, msg, ex);
    }

    private void nextFileIfFull() {
        if (new File(Log.getPath()).length() > maxSize) {
            part++;
            Log.setPath(logsPath, fileName + "-" + part, extension);
        }
    }
}
