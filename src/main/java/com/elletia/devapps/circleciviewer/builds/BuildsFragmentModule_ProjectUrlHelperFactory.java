package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the helper the module was built with.
 */
public final class BuildsFragmentModule_ProjectUrlHelperFactory implements Factory<ProjectUrlHelper> {
  private final BuildsFragmentModule module;

  public BuildsFragmentModule_ProjectUrlHelperFactory(BuildsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ProjectUrlHelper get() {
    // A module built with a null helper throws here on first use.
    return Preconditions.checkNotNull(
        module.projectUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectUrlHelper> create(BuildsFragmentModule module) {
    return new BuildsFragmentModule_ProjectUrlHelperFactory(module);
  }
}
