/*
 * Builds InteractorImpl by reading one value from each of four providers and passing them to
 * InteractorModule.interactorImpl in the order user prefs, artifact-path prefs, analytics helper,
 * network. The constructor and the static create only store the module and providers, so no
 * dependency is created until get() runs.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;
import com.elletia.devapps.circleciviewer.data.network.CircleCINetwork;
import com.elletia.devapps.circleciviewer.data.preferences.ArtifactPathPrefs;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_InteractorImplFactory implements Factory<InteractorImpl> {
  private final InteractorModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ArtifactPathPrefs> artifactPathPrefsProvider;

  private final Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider;

  private final Provider<CircleCINetwork> networkProvider;

  /**
   * Providers are kept unresolved so each dependency is fetched lazily at get() time rather than
   * when this object is built.
   */
  public InteractorModule_InteractorImplFactory(InteractorModule module, Provider<UserPrefs> userPrefsProvider, Provider<ArtifactPathPrefs> artifactPathPrefsProvider, Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider, Provider<CircleCINetwork> networkProvider) {  
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
    this.artifactPathPrefsProvider = artifactPathPrefsProvider;
    this.mobileAnalyticsHelperProvider = mobileAnalyticsHelperProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * All four providers are resolved on every call and the module method constructs a new
   * InteractorImpl each time, so this class by itself hands out a fresh object per call unless its
   * caller caches the result. The null check cannot fire for the module method shown, since it
   * always returns a newly constructed object.
   */
  @Override
  public InteractorImpl get() {  
    return Preconditions.checkNotNull(
        module.interactorImpl(userPrefsProvider.get(), artifactPathPrefsProvider.get(), mobileAnalyticsHelperProvider.get(), networkProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor; swapping two providers of
   * different types would fail to compile, but the order must still match the constructor's
   * parameters.
   */
  public static Factory<InteractorImpl> create(InteractorModule module, Provider<UserPrefs> userPrefsProvider, Provider<ArtifactPathPrefs> artifactPathPrefsProvider, Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider, Provider<CircleCINetwork> networkProvider) {  
    return new InteractorModule_InteractorImplFactory(module, userPrefsProvider, artifactPathPrefsProvider, mobileAnalyticsHelperProvider, networkProvider);
  }
}
