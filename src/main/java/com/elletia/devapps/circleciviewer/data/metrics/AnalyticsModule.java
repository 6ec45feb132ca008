/*
 * Supplies the analytics helper to Dagger, building it from the application context held here and
 * the app instance id read from UserPrefs.
 */
package com.elletia.devapps.circleciviewer.data.metrics;

import android.content.Context;

import com.elletia.devapps.circleciviewer.ApplicationScope;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {
    private final Context appContext;

    public AnalyticsModule(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Application scope makes the component keep the first helper it builds, so UserPrefs is read
     * only for that first build.
     */
    @Provides @ApplicationScope
    public MobileAnalyticsHelper mobileAnalyticsHelper(UserPrefs userPrefs) {
        return new MobileAnalyticsHelper(appContext, userPrefs.getAppInstanceId());
    }
}
