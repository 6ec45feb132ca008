/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null fragment with
 * a NullPointerException before reading the provider, while the static injectPresenter makes the
 * same assignment without that check. The component builds one of these through create and calls
 * injectMembers from inject.
 */
package com.elletia.devapps.circleciviewer.builds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildsFragment_MembersInjector implements MembersInjector<BuildsFragment> {
  private final Provider<Builds.Presenter> presenterProvider;

  public BuildsFragment_MembersInjector(Provider<Builds.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuildsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BuildsFragment> create(
      Provider<Builds.Presenter> presenterProvider) {
    return new BuildsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      BuildsFragment instance, Provider<Builds.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
