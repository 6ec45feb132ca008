/*
 * Performs ProjectsFragment's field injection by writing presenterProvider.get() into its
 * package-visible presenter field.
 */
package com.elletia.devapps.circleciviewer.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectsFragment_MembersInjector implements MembersInjector<ProjectsFragment> {
  private final Provider<Overview.Presenter> presenterProvider;

  public ProjectsFragment_MembersInjector(Provider<Overview.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectsFragment> create(
      Provider<Overview.Presenter> presenterProvider) {
    return new ProjectsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectsFragment instance) {
    // A null fragment fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a presenter depends entirely on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check: a null instance fails with a plain NullPointerException
   * at the assignment.
   */
  public static void injectPresenter(
      ProjectsFragment instance, Provider<Overview.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
