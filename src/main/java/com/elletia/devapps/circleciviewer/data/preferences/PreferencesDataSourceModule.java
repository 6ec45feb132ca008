/*
 * Dagger module that builds UserPrefs and ArtifactPathPrefs from the context given to its
 * constructor; @ApplicationScope on each provider lets a component of that scope hand out one
 * instance of each.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import android.content.Context;

import com.elletia.devapps.circleciviewer.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PreferencesDataSourceModule {

    private final Context appContext;

    public PreferencesDataSourceModule(Context appContext) {
        this.appContext = appContext;
    }

    @Provides
    @ApplicationScope
    public UserPrefs userPrefs() {
        return new UserPrefs(appContext);
    }

    @Provides
    @ApplicationScope
    public ArtifactPathPrefs artifactPathPreferences() {
        return new ArtifactPathPrefs(appContext);
    }
}
