/*
 * Dagger Factory whose every get() calls PreferencesDataSourceModule.artifactPathPreferences(), so
 * each call yields a new ArtifactPathPrefs unless a caller caches it.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesDataSourceModule_ArtifactPathPreferencesFactory implements Factory<ArtifactPathPrefs> {
  private final PreferencesDataSourceModule module;

  public PreferencesDataSourceModule_ArtifactPathPreferencesFactory(PreferencesDataSourceModule module) {
    this.module = module;
  }

  @Override
  public ArtifactPathPrefs get() {
    // A null from the module becomes a NullPointerException with this message rather than being
    // passed on.
    return Preconditions.checkNotNull(
        module.artifactPathPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArtifactPathPrefs> create(PreferencesDataSourceModule module) {
    return new PreferencesDataSourceModule_ArtifactPathPreferencesFactory(module);
  }
}
