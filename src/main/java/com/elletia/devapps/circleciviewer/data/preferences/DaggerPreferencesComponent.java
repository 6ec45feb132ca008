/*
 * Dagger component implementation for PreferencesComponent; since that interface declares no
 * methods, build() yields an object holding no bindings and nothing from the module is
 * instantiated.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import dagger.internal.Preconditions;

public final class DaggerPreferencesComponent implements PreferencesComponent {
  private DaggerPreferencesComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static PreferencesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    public PreferencesComponent build() {
      return new DaggerPreferencesComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder preferencesDataSourceModule(PreferencesDataSourceModule preferencesDataSourceModule) {
      // The module argument is only null-checked and then dropped; passing null throws.
      Preconditions.checkNotNull(preferencesDataSourceModule);
      return this;
    }
  }
}
