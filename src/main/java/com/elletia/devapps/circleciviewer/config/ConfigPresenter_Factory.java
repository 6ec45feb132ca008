/*
 * Dagger factory for ConfigPresenter: each get builds a new presenter from the interactor the
 * provider returns at that moment, runs the members injector on it and returns it. create is the
 * static way to build the factory from those two dependencies.
 */
package com.elletia.devapps.circleciviewer.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigPresenter_Factory<I extends Config.Interactor> implements Factory<ConfigPresenter<I>> {
  private final MembersInjector<ConfigPresenter<I>> configPresenterMembersInjector;

  private final Provider<I> interactorProvider;

  public ConfigPresenter_Factory(
      MembersInjector<ConfigPresenter<I>> configPresenterMembersInjector,
      Provider<I> interactorProvider) {
    this.configPresenterMembersInjector = configPresenterMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfigPresenter<I> get() {
    // Members are injected after the constructor runs, so injected fields are not yet set while
    // the constructor executes.
    return MembersInjectors.injectMembers(
        configPresenterMembersInjector, new ConfigPresenter<>(interactorProvider.get()));
  }

  public static <I extends Config.Interactor> Factory<ConfigPresenter<I>> create(
      MembersInjector<ConfigPresenter<I>> configPresenterMembersInjector,
      Provider<I> interactorProvider) {
    return new ConfigPresenter_Factory<I>(configPresenterMembersInjector, interactorProvider);
  }
}
