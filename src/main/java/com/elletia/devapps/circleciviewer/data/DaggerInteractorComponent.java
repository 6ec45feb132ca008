/*
 * Builds and holds the object graph behind InteractorComponent. The Builder collects the modules,
 * and initialize turns each module factory into a DoubleCheck provider, so every dependency is
 * created lazily on its first get() and then shared. Preferences feed the analytics helper. The
 * logging interceptor and cache feed OkHttpClient, and Gson feeds the converter factory; both lead
 * into Retrofit and then CircleCINetwork. InteractorImpl combines user prefs, artifact path prefs,
 * analytics and the network, and all seven feature interactor providers are built over that one
 * InteractorImpl provider. The public accessors only call get() on these providers.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;
import com.elletia.devapps.circleciviewer.builds.Builds;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeys;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.data.metrics.AnalyticsModule;
import com.elletia.devapps.circleciviewer.data.metrics.AnalyticsModule_MobileAnalyticsHelperFactory;
import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;
import com.elletia.devapps.circleciviewer.data.network.CircleCINetwork;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_CircleCINetworkFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_GsonConverterFactoryFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_GsonFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_HttpLoggingInterceptorFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_OkHttpCacheFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_OkHttpClientFactory;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule_RetrofitFactory;
import com.elletia.devapps.circleciviewer.data.preferences.ArtifactPathPrefs;
import com.elletia.devapps.circleciviewer.data.preferences.PreferencesDataSourceModule;
import com.elletia.devapps.circleciviewer.data.preferences.PreferencesDataSourceModule_ArtifactPathPreferencesFactory;
import com.elletia.devapps.circleciviewer.data.preferences.PreferencesDataSourceModule_UserPrefsFactory;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;
import com.elletia.devapps.circleciviewer.envvars.EnvVars;
import com.elletia.devapps.circleciviewer.overview.Overview;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerInteractorComponent implements InteractorComponent {
  // All provider fields are assigned once, in initialize, and each is wrapped in DoubleCheck, so
  // it holds its instance after the first get().
  private Provider<ArtifactPathPrefs> artifactPathPreferencesProvider;

  private Provider<MobileAnalyticsHelper> mobileAnalyticsHelperProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<Cache> okHttpCacheProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CircleCINetwork> circleCINetworkProvider;

  private Provider<UserPrefs> userPrefsProvider;

  // The seven feature interactor providers below all take this provider, so they share one
  // memoized InteractorImpl.
  private Provider<InteractorImpl> interactorImplProvider;

  private Provider<Builds.Interactor> buildsInteractorProvider;

  private Provider<CheckoutKeys.Interactor> checkoutKeysInteractorProvider;

  private Provider<Config.Interactor> configInteractorProvider;

  private Provider<EnvVars.Interactor> envVarsInteractorProvider;

  private Provider<Overview.Interactor> overviewInteractorProvider;

  private Provider<BuildDetailsContract.Interactor> buildDetailsInteractorProvider;

  private Provider<BuildArtifacts.Interactor> buildArtifactsInteractorProvider;

  // The constructor is private, so the only way to build a component is through Builder.build,
  // which has already checked the required modules.
  private DaggerInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // User prefs are set up first because both the analytics helper and InteractorImpl depend on
    // them.
    this.userPrefsProvider =
        DoubleCheck.provider(
            PreferencesDataSourceModule_UserPrefsFactory.create(
                builder.preferencesDataSourceModule));

    this.artifactPathPreferencesProvider =
        DoubleCheck.provider(
            PreferencesDataSourceModule_ArtifactPathPreferencesFactory.create(
                builder.preferencesDataSourceModule));

    this.mobileAnalyticsHelperProvider =
        DoubleCheck.provider(
            AnalyticsModule_MobileAnalyticsHelperFactory.create(
                builder.analyticsModule, userPrefsProvider));

    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_HttpLoggingInterceptorFactory.create(
                builder.networkDataSourceModule));

    this.okHttpCacheProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_OkHttpCacheFactory.create(builder.networkDataSourceModule));

    // The client depends on both the interceptor provider and the cache provider, so those two are
    // assigned just above it.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_OkHttpClientFactory.create(
                builder.networkDataSourceModule, httpLoggingInterceptorProvider, okHttpCacheProvider));

    this.gsonProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_GsonFactory.create(builder.networkDataSourceModule));

    this.gsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_GsonConverterFactoryFactory.create(
                builder.networkDataSourceModule, gsonProvider));

    // Retrofit needs the client and the converter factory, and CircleCINetwork below is created
    // from this Retrofit provider.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_RetrofitFactory.create(
                builder.networkDataSourceModule, okHttpClientProvider, gsonConverterFactoryProvider));

    this.circleCINetworkProvider =
        DoubleCheck.provider(
            NetworkDataSourceModule_CircleCINetworkFactory.create(
                builder.networkDataSourceModule, retrofitProvider));

    // InteractorImpl draws on four providers: user prefs, artifact path prefs, analytics and
    // network. Nothing in that chain is created until an accessor first asks for an interactor.
    this.interactorImplProvider =
        DoubleCheck.provider(
            InteractorModule_InteractorImplFactory.create(
                builder.interactorModule,
                userPrefsProvider,
                artifactPathPreferencesProvider,
                mobileAnalyticsHelperProvider,
                circleCINetworkProvider));

    // Each feature interactor is memoized on its own. For example, calling buildsInteractor()
    // twice on one component returns the same object both times.
    this.buildsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_BuildsInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.checkoutKeysInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_CheckoutKeysInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.configInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ConfigInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.envVarsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_EnvVarsInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.overviewInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_OverviewInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.buildDetailsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_BuildDetailsInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));

    this.buildArtifactsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_BuildArtifactsInteractorFactory.create(
                builder.interactorModule, interactorImplProvider));
  }

  // The first call here runs the lazy chain from network and prefs through InteractorImpl; later
  // calls return the cached interactor.
  @Override
  public Builds.Interactor buildsInteractor() {
    return buildsInteractorProvider.get();
  }

  @Override
  public CheckoutKeys.Interactor checkoutKeysInteractor() {
    return checkoutKeysInteractorProvider.get();
  }

  @Override
  public Config.Interactor configInteractor() {
    return configInteractorProvider.get();
  }

  @Override
  public EnvVars.Interactor envVarsInteractor() {
    return envVarsInteractorProvider.get();
  }

  @Override
  public Overview.Interactor overviewInteractor() {
    return overviewInteractorProvider.get();
  }

  @Override
  public BuildDetailsContract.Interactor buildDetailsInteractor() {
    return buildDetailsInteractorProvider.get();
  }

  @Override
  public BuildArtifacts.Interactor buildArtifactsInteractor() {
    return buildArtifactsInteractorProvider.get();
  }

  // The Builder holds the modules until build() passes them to the constructor, which reads them
  // only once, during initialize.
  public static final class Builder {
    private PreferencesDataSourceModule preferencesDataSourceModule;

    private InteractorModule interactorModule;

    private NetworkDataSourceModule networkDataSourceModule;

    private AnalyticsModule analyticsModule;

    private Builder() {}

    /**
     * The preferences, analytics and network modules are required and are checked in that order.
     * Only the first missing one is reported, in an IllegalStateException that carries its
     * canonical class name.
     */
    public InteractorComponent build() {
      if (preferencesDataSourceModule == null) {
        throw new IllegalStateException(
            PreferencesDataSourceModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        throw new IllegalStateException(AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      if (networkDataSourceModule == null) {
        throw new IllegalStateException(
            NetworkDataSourceModule.class.getCanonicalName() + " must be set");
      }
      // InteractorModule is optional. When it is not set, a fresh instance with the default
      // constructor is used.
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      return new DaggerInteractorComponent(this);
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      // Every setter rejects null through checkNotNull and returns this for chaining. If a setter
      // is called again, the last module passed wins.
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * This module is deprecated and will be ignored
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      // The argument is null-checked and then discarded. The network, preferences and analytics
      // modules that DataModule includes must still be passed through their own setters, or
      // build() throws.
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder networkDataSourceModule(NetworkDataSourceModule networkDataSourceModule) {
      this.networkDataSourceModule = Preconditions.checkNotNull(networkDataSourceModule);
      return this;
    }

    public Builder preferencesDataSourceModule(
        PreferencesDataSourceModule preferencesDataSourceModule) {
      this.preferencesDataSourceModule = Preconditions.checkNotNull(preferencesDataSourceModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
