/*
 * Provider step for the environment variables screen. get() pulls an EnvVars.Interactor from its
 * provider, passes it to the module's envVarsPresenter and returns the result.
 */
package com.elletia.devapps.circleciviewer.envvars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() and asks the interactor provider each time. The single
 * instance comes from the DoubleCheck wrapper in the component.
 */
public final class EnvVarsFragmentModule_EnvVarsPresenterFactory implements Factory<EnvVars.Presenter> {
  private final EnvVarsFragmentModule module;

  /**
   * Asked on each get(), so a new presenter gets a new or a shared interactor depending on that
   * provider's scope.
   */
  private final Provider<EnvVars.Interactor> interactorProvider;

  public EnvVarsFragmentModule_EnvVarsPresenterFactory(
      EnvVarsFragmentModule module, Provider<EnvVars.Interactor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EnvVars.Presenter get() {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.envVarsPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create keeps the module and the provider; no presenter is built until get().
   */
  public static Factory<EnvVars.Presenter> create(
      EnvVarsFragmentModule module, Provider<EnvVars.Interactor> interactorProvider) {
    return new EnvVarsFragmentModule_EnvVarsPresenterFactory(module, interactorProvider);
  }
}
