/*
 * Activity base that binds to a browser's custom-tabs service in onCreate and unbinds in
 * onDestroy. The helper delivers the session later through onSession, so subclasses check
 * isCustomTabsSessionReady before using customTabsSession.
 */
package com.elletia.devapps.circleciviewer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import com.elletia.devapps.circleciviewer.helper.CustomTabsHelper;

/**
 * Keeps a custom tabs session while the activity lives, when a browser offers one.
 */
public abstract class ChromeCustomTabEnabledActivity extends BaseActivity implements CustomTabsHelper.SessionListener {

    protected CustomTabsSession customTabsSession;
    private CustomTabsServiceConnection customTabsConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no browser offers the service or binding fails; the session then stays null.
        customTabsConnection = CustomTabsHelper.bind(this, this);
    }

    @Override
    protected void onDestroy() {
        if (customTabsConnection != null) {
            unbindService(customTabsConnection);
        }
        super.onDestroy();
    }

    @Override
    public void onSession(@Nullable CustomTabsSession session) {
        // Null arrives when the service disconnects, which makes the session unready again.
        customTabsSession = session;
    }

    protected boolean isCustomTabsSessionReady() {
        return customTabsSession != null;
    }
}
