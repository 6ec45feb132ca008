/*
 * Maps a project name plus build number to a stored artifact path, keeping values in the private
 * ARTIFACT_PATH_PREFS preferences file behind a HashMap cache. Reads and writes both lock on the
 * instance, so cache and file change together; PreferencesDataSourceModule builds instances from
 * the application context.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Artifact paths per project name and build number, stored in a private preferences file with an
 * in-memory cache in front of it.
 */
public class ArtifactPathPrefs {

    private static final String ARTIFACT_PATH_PREFS = "ARTIFACT_PATH_PREFS";

    /**
     * Holds only non-empty paths read from the file, plus whatever updatePathPreferences stored.
     */
    private final Map<String, String> cache = new HashMap<>();

    private SharedPreferences prefs;

    ArtifactPathPrefs(Context ctx) {
        this.prefs = ctx.getApplicationContext().getSharedPreferences(ARTIFACT_PATH_PREFS, Context.MODE_PRIVATE);
    }

    public String getStoredPath(String projName, int buildNumber) {
        if (StringUtil.isNullOrEmpty(projName)) { return ""; }
        synchronized (this) {
            final String key = key(projName, buildNumber);
            String ret = cache.get(key);
            // On a cache miss, an empty result from the file is returned but not cached, so a
            // later lookup for the same key reads the file again.
            if (ret == null) {
                ret = prefs.getString(key, "");
                if (!ret.isEmpty()) {
                    cache.put(key, ret);
                }
            }
            return ret;
        }
    }

    public boolean updatePathPreferences(String projName, int buildNumber, String nicePath) {
        if (StringUtil.isNullOrEmpty(projName)) { return false; }
        final String key = key(projName, buildNumber);
        synchronized (this) {
            // The cache is written before the asynchronous apply(), so the next getStoredPath on
            // this instance sees the new path at once.
            cache.put(key, nicePath);
            prefs.edit().putString(key, nicePath).apply();
            return true;
        }
    }

    private static String key(String projName, int buildNumber) {
        // The separator keeps "app1" + 2 apart from "app" + 12.
        return projName + "#" + buildNumber;
    }
}
