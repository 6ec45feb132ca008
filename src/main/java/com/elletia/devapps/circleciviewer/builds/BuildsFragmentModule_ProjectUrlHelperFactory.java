/*
 * Hands the module's stored project helper to the component unchanged. Unlike the presenter
 * factory, get() does no null check. create is the static entry point the component calls with its
 * module.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.internal.Factory;

public final class BuildsFragmentModule_ProjectUrlHelperFactory implements Factory<ProjectUrlHelper> {
  private final BuildsFragmentModule module;

  public BuildsFragmentModule_ProjectUrlHelperFactory(BuildsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ProjectUrlHelper get() {
    // Null is allowed: a module built without a helper shows every project's builds.
    return module.projectUrlHelper();
  }

  public static Factory<ProjectUrlHelper> create(BuildsFragmentModule module) {
    return new BuildsFragmentModule_ProjectUrlHelperFactory(module);
  }
}
