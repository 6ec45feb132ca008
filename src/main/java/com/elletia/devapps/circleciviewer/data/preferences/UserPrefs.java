/*
 * Keeps a token and a per-install random identifier in the private USER_PREFS preferences file.
 * The constructor writes the identifier on first use, so getAppInstanceId returns that UUID from
 * then on, while getCircleToken returns "" until storeCircleToken has been called.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserPrefs {

    private static final String USER_PREFS = "USER_PREFS";
    private static final String TOKEN_KEY = "circle_token";
    private static final String APP_INSTANCE_ID = "app_instance_id";

    private final SharedPreferences prefs;

    UserPrefs(Context applicationContext) {
        this.prefs = applicationContext.getApplicationContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        ensureAppInstanceIdInitialized(this.prefs);
    }

    public String getCircleToken() {
        return prefs.getString(TOKEN_KEY, "");
    }

    public String getAppInstanceId() {
        return prefs.getString(APP_INSTANCE_ID, "");
    }

    public boolean storeCircleToken(String token) {
        prefs.edit().putString(TOKEN_KEY, token).apply();
        return true;
    }

    private static void ensureAppInstanceIdInitialized(SharedPreferences preferences) {
        // Checked against a null default, so a stored empty string still counts as present and is
        // not replaced.
        if (preferences.getString(APP_INSTANCE_ID, null) == null) {
            final String randomId = UUID.randomUUID().toString();
            preferences.edit().putString(APP_INSTANCE_ID, randomId).apply();
        }
    }
}
