/*
 * Provider step between Gson and Retrofit. Through the module's gsonConverterFactory, it turns the
 * Gson from its provider into the converter factory that the Retrofit factory takes.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each get() takes the Gson from its provider and calls the module again; nothing is cached here.
 */
public final class NetworkDataSourceModule_GsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final NetworkDataSourceModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkDataSourceModule_GsonConverterFactoryFactory(
      NetworkDataSourceModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Throws a NullPointerException with the message shown if the module returns null.
    return Preconditions.checkNotNull(
        module.gsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create mirrors the constructor for callers that want a Factory type.
   */
  public static Factory<GsonConverterFactory> create(
      NetworkDataSourceModule module, Provider<Gson> gsonProvider) {
    return new NetworkDataSourceModule_GsonConverterFactoryFactory(module, gsonProvider);
  }
}
