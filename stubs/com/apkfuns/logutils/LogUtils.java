// Stand-in for the unpublished apkfuns LogUtils (com.apkfuns.logutils): logging helper, written from this app's calls.
package com.apkfuns.logutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes messages to android.util.Log under the caller's class name, unless the config forbids
 * logging. A message with arguments is formatted with them when it holds format specifiers,
 * otherwise the arguments are appended.
 */
public class LogUtils {
    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void d(Object msg, Object... args) {
        log(Log.DEBUG, msg, args);
    }

    public static void i(Object msg, Object... args) {
        log(Log.INFO, msg, args);
    }

    public static void w(Object msg, Object... args) {
        log(Log.WARN, msg, args);
    }

    public static void e(Object msg, Object... args) {
        log(Log.ERROR, msg, args);
    }

    /** Logs a JSON text indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        if (!CONFIG.isAllowLog()) {
            return;
        }
        String out = json;
        if (json != null) {
            String t = json.trim();
            try {
                if (t.startsWith("{")) {
                    out = new JSONObject(t).toString(4);
                } else if (t.startsWith("[")) {
                    out = new JSONArray(t).toString(4);
                }
            } catch (JSONException e) {
                out = json;
            }
        }
        Log.println(Log.DEBUG, tag(), String.valueOf(out));
    }

    private static void log(int priority, Object msg, Object... args) {
        if (!CONFIG.isAllowLog()) {
            return;
        }
        Log.println(priority, tag(), format(msg, args));
    }

    private static String format(Object msg, Object... args) {
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.contains("%")) {
            try {
                return String.format(text, args);
            } catch (RuntimeException ignored) {
                // not a format string: fall through and append
            }
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement e : stack) {
            if (!e.getClassName().equals(LogUtils.class.getName())) {
                String name = e.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "LogUtils";
    }
}
