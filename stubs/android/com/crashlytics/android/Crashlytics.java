/*
 * Stand-in for the Crashlytics SDK's Crashlytics class, which no registry serves: no crash
 * reports are sent; the two calls the app makes are written to the Android log instead.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {}

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
