/*
 * Stand-in for Bugly's crash reporting client, com.tencent.bugly.crashreport.CrashReport (this is
 * not the real library): it only logs the call; it starts no threads and contacts no server.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i(TAG, "initCrashReport(" + appId + ", debug=" + debug + ") (stand-in, nothing is reported)");
    }
}
