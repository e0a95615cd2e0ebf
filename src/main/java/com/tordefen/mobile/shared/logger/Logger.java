package com.tordefen.mobile.shared.logger;

/**
 * The app's static logger. Level 0 lets every message through; a higher level drops the messages
 * below it, in the order debug (0), info (1), error (2).
 */
public class Logger {

    private static final int DEBUG = 0;
    private static final int INFO = 1;
    private static final int ERROR = 2;

    public static String serverUrl;

    private static LoggerImpl impl;
    private static int logLevel = 0;

    public static void init(LoggerImpl loggerImpl) {
        impl = loggerImpl;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void debug(String msg) {
        debug(null, msg);
    }

    public static void debug(String tag, String msg) {
        if (logLevel <= DEBUG) {
            impl.debug(tag, msg);
        }
    }

    public static void info(String msg) {
        if (logLevel <= INFO) {
            impl.info(null, msg);
        }
    }

    public static void error(String tag, Exception ex, String msg) {
        if (logLevel <= ERROR) {
            impl.error(tag, ex, msg);
        }
    }
}
