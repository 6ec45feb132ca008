/*
 * Builds a MobileAnalyticsHelper each time get() is called, by taking UserPrefs from its provider
 * and passing it to the module's provider method. This class keeps no instance, so reuse of one
 * helper depends on scoping applied around this factory.
 */
package com.elletia.devapps.circleciviewer.data.metrics;

import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_MobileAnalyticsHelperFactory implements Factory<MobileAnalyticsHelper> {
  private final AnalyticsModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public AnalyticsModule_MobileAnalyticsHelperFactory(
      AnalyticsModule module, Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public MobileAnalyticsHelper get() {
    // A null from the module method throws here instead of reaching the classes that ask for the
    // helper.
    return Preconditions.checkNotNull(
        module.mobileAnalyticsHelper(userPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileAnalyticsHelper> create(
      AnalyticsModule module, Provider<UserPrefs> userPrefsProvider) {
    return new AnalyticsModule_MobileAnalyticsHelperFactory(module, userPrefsProvider);
  }
}
