/*
 * Dagger Factory whose every get() calls PreferencesDataSourceModule.userPrefs(), so each call
 * yields a new UserPrefs unless a caller caches it.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesDataSourceModule_UserPrefsFactory implements Factory<UserPrefs> {
  private final PreferencesDataSourceModule module;

  public PreferencesDataSourceModule_UserPrefsFactory(PreferencesDataSourceModule module) {
    this.module = module;
  }

  @Override
  public UserPrefs get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.userPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPrefs> create(PreferencesDataSourceModule module) {
    return new PreferencesDataSourceModule_UserPrefsFactory(module);
  }
}
