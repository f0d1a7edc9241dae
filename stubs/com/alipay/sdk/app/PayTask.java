/*
 * Stand-in for Alipay's billing SDK, com.alipay.sdk.app.PayTask (this is not the real library): it
 * takes no payment and always answers unpaid, with status 6001 (cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static final String TAG = "PayTask";
    private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        Log.i(TAG, "pay (stand-in, nothing is paid): " + orderInfo);
        return UNPAID;
    }
}
