package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() pulls a fresh Retrofit from the provider and calls the module again; nothing is
 * cached here. A null result becomes a NullPointerException with the message shown.
 */
public final class NetworkDataSourceModule_CircleCIBuildSetupAdapterFactory implements Factory<CircleCINetwork> {
  private final NetworkDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkDataSourceModule_CircleCIBuildSetupAdapterFactory(
      NetworkDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CircleCINetwork get() {
    return Preconditions.checkNotNull(
        module.circleCIBuildSetupAdapter(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleCINetwork> create(
      NetworkDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkDataSourceModule_CircleCIBuildSetupAdapterFactory(
        module, retrofitProvider);
  }
}
