/*
 * Dagger Factory that returns the module's ProjectUrlHelper on each get(); the module holds one
 * helper, so every call yields that same object.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvVarsFragmentModule_ProjectUrlHelperFactory implements Factory<ProjectUrlHelper> {
  private final EnvVarsFragmentModule module;

  public EnvVarsFragmentModule_ProjectUrlHelperFactory(EnvVarsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ProjectUrlHelper get() {
    // A null helper, as from a module constructed with null, throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.projectUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectUrlHelper> create(EnvVarsFragmentModule module) {
    return new EnvVarsFragmentModule_ProjectUrlHelperFactory(module);
  }
}
