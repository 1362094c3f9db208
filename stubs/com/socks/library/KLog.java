/*
 * Stand-in for the logging library's logger: not the real library; it
 * forwards to android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
