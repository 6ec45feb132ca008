/*
 * Provider step that builds the HTTP client from a logging interceptor and a cache. Each get()
 * pulls both from their own providers and passes them to the module's okHttpClient.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each get() takes the interceptor and cache from their providers and builds a new client.
 */
public final class NetworkDataSourceModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkDataSourceModule module;

  private final Provider<HttpLoggingInterceptor> httpProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkDataSourceModule_OkHttpClientFactory(
      NetworkDataSourceModule module,
      Provider<HttpLoggingInterceptor> httpProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.httpProvider = httpProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the cache, matching the module's parameter order. A null
    // client throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.okHttpClient(httpProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the three arguments.
   */
  public static Factory<OkHttpClient> create(
      NetworkDataSourceModule module,
      Provider<HttpLoggingInterceptor> httpProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkDataSourceModule_OkHttpClientFactory(module, httpProvider, cacheProvider);
  }
}
