/*
 * Root of the JSON chain: it has no providers of its own and gets the Gson straight from the
 * module.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls gson(), which builds a new Gson. Single-instance use depends on scoping
 * outside this class.
 */
public final class NetworkDataSourceModule_GsonFactory implements Factory<Gson> {
  private final NetworkDataSourceModule module;

  public NetworkDataSourceModule_GsonFactory(NetworkDataSourceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkDataSourceModule module) {
    return new NetworkDataSourceModule_GsonFactory(module);
  }
}
