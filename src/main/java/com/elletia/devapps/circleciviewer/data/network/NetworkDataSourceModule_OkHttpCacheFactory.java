/*
 * Dagger factory for the module's disk Cache. Each get calls okHttpCache again and rejects a null
 * result, while proxyOkHttpCache calls the module directly with no check.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkDataSourceModule_OkHttpCacheFactory implements Factory<Cache> {
  private final NetworkDataSourceModule module;

  public NetworkDataSourceModule_OkHttpCacheFactory(NetworkDataSourceModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // A new Cache over the same directory comes back on each call.
    return Preconditions.checkNotNull(
        module.okHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkDataSourceModule module) {
    return new NetworkDataSourceModule_OkHttpCacheFactory(module);
  }

  public static Cache proxyOkHttpCache(NetworkDataSourceModule instance) {
    return instance.okHttpCache();
  }
}
