/*
 * Provider step that turns a Retrofit into the CircleCINetwork API: get() pulls the Retrofit from
 * the next provider in the chain and hands it to the module.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() asks the provider for the Retrofit and calls the module again; nothing is
 * cached here. A null result becomes a NullPointerException with the message shown.
 */
public final class NetworkDataSourceModule_CircleCINetworkFactory implements Factory<CircleCINetwork> {
  private final NetworkDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkDataSourceModule_CircleCINetworkFactory(
      NetworkDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CircleCINetwork get() {
    // retrofitProvider.get() runs first, so the Retrofit, client and converter are obtained before
    // the module call.
    return Preconditions.checkNotNull(
        module.circleCINetwork(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create stores the arguments only; no provider is touched until get().
   */
  public static Factory<CircleCINetwork> create(
      NetworkDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkDataSourceModule_CircleCINetworkFactory(
        module, retrofitProvider);
  }
}
