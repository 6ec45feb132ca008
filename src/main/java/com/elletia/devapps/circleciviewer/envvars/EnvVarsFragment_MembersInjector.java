/*
 * A Dagger members injector that fills a fragment's presenter field from a provider. injectMembers
 * rejects a null fragment, while the static injectPresenter sets the field with no null check.
 */
package com.elletia.devapps.circleciviewer.envvars;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvVarsFragment_MembersInjector implements MembersInjector<EnvVarsFragment> {
  private final Provider<EnvVars.Presenter> presenterProvider;

  public EnvVarsFragment_MembersInjector(Provider<EnvVars.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnvVarsFragment> create(Provider<EnvVars.Presenter> presenterProvider) {
    return new EnvVarsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnvVarsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // on the scope of the presenter binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EnvVarsFragment instance, Provider<EnvVars.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
