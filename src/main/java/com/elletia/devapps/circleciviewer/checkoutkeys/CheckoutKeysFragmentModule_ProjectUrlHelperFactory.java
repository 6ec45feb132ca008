/*
 * Hands out the module's project helper and fails with a NullPointerException if the module
 * returns null.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutKeysFragmentModule_ProjectUrlHelperFactory implements Factory<ProjectUrlHelper> {
  private final CheckoutKeysFragmentModule module;

  public CheckoutKeysFragmentModule_ProjectUrlHelperFactory(CheckoutKeysFragmentModule module) {
    this.module = module;
  }

  @Override
  public ProjectUrlHelper get() {
    // The module returns the helper it was constructed with, so every get yields that same object.
    return Preconditions.checkNotNull(
        module.projectUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectUrlHelper> create(CheckoutKeysFragmentModule module) {
    return new CheckoutKeysFragmentModule_ProjectUrlHelperFactory(module);
  }
}
