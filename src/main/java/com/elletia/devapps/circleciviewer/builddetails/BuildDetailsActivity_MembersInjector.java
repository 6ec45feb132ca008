/*
 * Sets the activity's presenter field from a provider. injectMembers throws a NullPointerException
 * for a null activity before assigning presenterProvider.get(). The static injectPresenter makes
 * the same assignment for a given provider without the null check. Both rely on the presenter
 * field being package-visible.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildDetailsActivity_MembersInjector implements MembersInjector<BuildDetailsActivity> {
  private final Provider<BuildDetailsContract.Presenter> presenterProvider;

  public BuildDetailsActivity_MembersInjector(Provider<BuildDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuildDetailsActivity> create(
      Provider<BuildDetailsContract.Presenter> presenterProvider) {
    return new BuildDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuildDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BuildDetailsActivity instance, Provider<BuildDetailsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
