/*
 * Adapts the module's configPresenter method to a Provider: get() pulls an interactor from its
 * provider, passes it to the module and rejects a null result.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the config presenter from the module. Every get() calls the module again, so this
 * factory on its own does not cache.
 */
public final class ActivityModule_ConfigPresenterFactory implements Factory<Config.Presenter> {
  /**
   * The module instance the component was built with; its method does the construction.
   */
  private final ActivityModule module;

  private final Provider<Config.Interactor> interactorProvider;

  public ActivityModule_ConfigPresenterFactory(
      ActivityModule module, Provider<Config.Interactor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Config.Presenter get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.configPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the two arguments; nothing is called until get().
   */
  public static Factory<Config.Presenter> create(
      ActivityModule module, Provider<Config.Interactor> interactorProvider) {
    return new ActivityModule_ConfigPresenterFactory(module, interactorProvider);
  }
}
