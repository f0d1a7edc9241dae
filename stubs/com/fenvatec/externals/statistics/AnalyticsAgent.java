/*
 * Stand-in for the app's analytics service client (this is not the real library): it only notes
 * in the log that it was initialized and sends nothing anywhere.
 */
package com.fenvatec.externals.statistics;

import android.content.Context;
import android.util.Log;

public final class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    private AnalyticsAgent() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "initialized (stand-in, nothing is sent)");
    }
}
