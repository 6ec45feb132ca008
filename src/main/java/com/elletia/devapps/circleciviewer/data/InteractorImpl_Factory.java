/*
 * Supplies InteractorImpl to Dagger from four Providers kept as fields. Each call to get() asks
 * every provider for a value and constructs a new InteractorImpl. Whether dependencies or
 * interactors end up shared therefore depends on the providers and the component's scoping. The
 * static create method does the same as calling the constructor.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;
import com.elletia.devapps.circleciviewer.data.network.CircleCINetwork;
import com.elletia.devapps.circleciviewer.data.preferences.ArtifactPathPrefs;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ArtifactPathPrefs> artifactPathPrefsProvider;

  private final Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider;

  private final Provider<CircleCINetwork> networkProvider;

  public InteractorImpl_Factory(
      Provider<UserPrefs> userPrefsProvider,
      Provider<ArtifactPathPrefs> artifactPathPrefsProvider,
      Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider,
      Provider<CircleCINetwork> networkProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.artifactPathPrefsProvider = artifactPathPrefsProvider;
    this.mobileAnalyticsHelperProvider = mobileAnalyticsHelperProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public InteractorImpl get() {
    // The providers are read in constructor parameter order, and an exception from any of them
    // propagates out of get() before an interactor is built.
    return new InteractorImpl(
        userPrefsProvider.get(),
        artifactPathPrefsProvider.get(),
        mobileAnalyticsHelperProvider.get(),
        networkProvider.get());
  }

  public static Factory<InteractorImpl> create(
      Provider<UserPrefs> userPrefsProvider,
      Provider<ArtifactPathPrefs> artifactPathPrefsProvider,
      Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider,
      Provider<CircleCINetwork> networkProvider) {
    // Stores the providers without calling them, so nothing is resolved until get() runs.
    return new InteractorImpl_Factory(
        userPrefsProvider,
        artifactPathPrefsProvider,
        mobileAnalyticsHelperProvider,
        networkProvider);
  }
}
