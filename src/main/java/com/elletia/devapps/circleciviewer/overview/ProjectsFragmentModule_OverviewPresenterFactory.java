/*
 * Dagger Factory for the presenter: each get asks interactorProvider for an interactor and passes
 * it to the module's overviewPresenter method.
 */
package com.elletia.devapps.circleciviewer.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectsFragmentModule_OverviewPresenterFactory
    implements Factory<Overview.Presenter> {
  private final ProjectsFragmentModule module;

  private final Provider<Overview.Interactor> interactorProvider;

  public ProjectsFragmentModule_OverviewPresenterFactory(
      ProjectsFragmentModule module, Provider<Overview.Interactor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Overview.Presenter get() {
    // This factory does no caching of its own; reuse comes from the scope. If the module returns
    // null, Preconditions.checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.overviewPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<Overview.Presenter> create(
      ProjectsFragmentModule module, Provider<Overview.Interactor> interactorProvider) {
    return new ProjectsFragmentModule_OverviewPresenterFactory(module, interactorProvider);
  }
}
