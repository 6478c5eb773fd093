/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package app.log;

import android.util.Log;

/**
 * 应用的日志辅助类
 */
public class LogHelper {

    public static void d(String msg) {
        Log.d("LogHelper", msg);
    }
}
