/*
 * Writes the config presenter into an activity's package-private field. injectMembers rejects a
 * null activity, then asks the provider for a presenter. Whether the presenter is shared between
 * activities depends on the provider given to create.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.config.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigPresenterInjectingActivity_MembersInjector
    implements MembersInjector<ConfigPresenterInjectingActivity> {
  private final Provider<Config.Presenter> presenterProvider;

  public ConfigPresenterInjectingActivity_MembersInjector(Provider<Config.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigPresenterInjectingActivity> create(
      Provider<Config.Presenter> presenterProvider) {
    return new ConfigPresenterInjectingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfigPresenterInjectingActivity instance) {
    // Fails at once with an explicit message rather than with a later NullPointerException at the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
