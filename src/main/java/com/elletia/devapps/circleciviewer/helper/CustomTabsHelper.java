/*
 * Two static helpers around the Custom Tabs support library. navigate launches a URL with an
 * existing session, and bind connects to the chosen browser's service and reports sessions through
 * SessionListener. Callers keep the returned connection and unbind it when done.
 */
package com.elletia.devapps.circleciviewer.helper;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

/**
 * Opens pages in a custom tab, and binds to the custom-tabs service of a browser that offers one.
 */
public class CustomTabsHelper {

    public interface SessionListener {
        /**
         * Called on the main thread by the service callbacks; null means no session is available.
         */
        void onSession(@Nullable CustomTabsSession session);
    }

    public static void navigate(Context context, Uri uri, CustomTabsSession session) {
        new CustomTabsIntent.Builder(session).build().launchUrl(context, uri);
    }

    /**
     * Returns the connection to unbind later, or null when no browser offers the service. The
     * listener gets the new session once the service is connected, and null when it goes.
     */
    @Nullable
    public static CustomTabsServiceConnection bind(Context context, final SessionListener listener) {
        // With a null package list the library picks the default browser if it supports custom
        // tabs, otherwise another browser that does, and null if none does.
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            return null;
        }
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                // warmup takes flags, which must be 0, and lets the browser prepare before a page
                // is opened.
                client.warmup(0);
                // newSession(null) creates a session with no navigation callback.
                listener.onSession(client.newSession(null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                listener.onSession(null);
            }
        };
        // bindCustomTabsService returns false when binding fails, and null then tells the caller
        // there is nothing to unbind.
        return CustomTabsClient.bindCustomTabsService(context, packageName, connection) ? connection : null;
    }
}
