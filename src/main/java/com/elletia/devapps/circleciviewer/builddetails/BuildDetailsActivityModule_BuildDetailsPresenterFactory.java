/*
 * Builds the build-details presenter on request. get fetches an interactor from its provider on
 * each call, passes it to the module's provider method, and throws a NullPointerException with a
 * message if the result is null. create only wraps the module and provider. The static proxy calls
 * the module method directly, without that null check. Scoping is not applied here, so each get
 * call reaches the module method again.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildDetailsActivityModule_BuildDetailsPresenterFactory
    implements Factory<BuildDetailsContract.Presenter> {
  private final BuildDetailsActivityModule module;

  private final Provider<BuildDetailsContract.Interactor> interactorProvider;

  public BuildDetailsActivityModule_BuildDetailsPresenterFactory(
      BuildDetailsActivityModule module, Provider<BuildDetailsContract.Interactor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BuildDetailsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.buildDetailsPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildDetailsContract.Presenter> create(
      BuildDetailsActivityModule module, Provider<BuildDetailsContract.Interactor> interactorProvider) {
    return new BuildDetailsActivityModule_BuildDetailsPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link BuildDetailsActivityModule#buildDetailsPresenter(BuildDetailsContract.Interactor)}. */
  public static BuildDetailsContract.Presenter proxyBuildDetailsPresenter(
      BuildDetailsActivityModule instance, BuildDetailsContract.Interactor interactor) {
    return instance.buildDetailsPresenter(interactor);
  }
}
