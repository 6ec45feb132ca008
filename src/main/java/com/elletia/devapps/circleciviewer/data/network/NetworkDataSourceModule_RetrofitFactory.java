/*
 * Last step before the API object. Through module.retrofit, it joins the client and the converter
 * factory, each from its own provider, into a Retrofit. The CircleCINetwork factory then consumes
 * that Retrofit.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each get() takes the client and converter factory from their providers and builds a new
 * Retrofit.
 */
public final class NetworkDataSourceModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkDataSourceModule module;

  /**
   * Source of the OkHttpClient; its get() may build a new client each time unless that provider is
   * scoped.
   */
  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkDataSourceModule_RetrofitFactory(
      NetworkDataSourceModule module,
      Provider<OkHttpClient> okClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.retrofit(okClientProvider.get(), gsonConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the arguments without calling any provider.
   */
  public static Factory<Retrofit> create(
      NetworkDataSourceModule module,
      Provider<OkHttpClient> okClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkDataSourceModule_RetrofitFactory(
        module, okClientProvider, gsonConverterFactoryProvider);
  }
}
