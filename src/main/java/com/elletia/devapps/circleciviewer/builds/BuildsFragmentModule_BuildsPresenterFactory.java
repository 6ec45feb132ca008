/*
 * Provides the presenter binding for the fragment's component. Each get() pulls an interactor and
 * the possibly null project helper from their providers and passes both to the module's
 * buildsPresenter, which picks the all-projects or single-project presenter. The component wires
 * it through create, and the one-instance caching comes from the DoubleCheck wrapper there, not
 * from this class.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildsFragmentModule_BuildsPresenterFactory implements Factory<Builds.Presenter> {
  private final BuildsFragmentModule module;

  private final Provider<Builds.Interactor> interactorProvider;

  private final Provider<ProjectUrlHelper> puhProvider;

  public BuildsFragmentModule_BuildsPresenterFactory(
      BuildsFragmentModule module,
      Provider<Builds.Interactor> interactorProvider,
      Provider<ProjectUrlHelper> puhProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.puhProvider = puhProvider;
  }

  @Override
  public Builds.Presenter get() {
    // A null presenter from the module fails here with a NullPointerException instead of being
    // injected. The helper argument may be null.
    return Preconditions.checkNotNull(
        module.buildsPresenter(interactorProvider.get(), puhProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Builds.Presenter> create(
      BuildsFragmentModule module,
      Provider<Builds.Interactor> interactorProvider,
      Provider<ProjectUrlHelper> puhProvider) {
    return new BuildsFragmentModule_BuildsPresenterFactory(module, interactorProvider, puhProvider);
  }
}
