/*
 * Dagger factory that hands out the module's HttpLoggingInterceptor. get calls the module each
 * time, so every call yields a fresh interceptor unless the caller caches the result.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkDataSourceModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkDataSourceModule module;

  public NetworkDataSourceModule_HttpLoggingInterceptorFactory(NetworkDataSourceModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Turns a null from the module into a NullPointerException with this message, since the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.httpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkDataSourceModule module) {
    return new NetworkDataSourceModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyHttpLoggingInterceptor(
      NetworkDataSourceModule instance) {
    // Calls the module directly and skips the null check that get applies.
    return instance.httpLoggingInterceptor();
  }
}
