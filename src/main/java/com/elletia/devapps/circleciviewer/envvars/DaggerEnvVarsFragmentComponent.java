/*
 * Dagger component implementation that injects EnvVarsFragment. The Builder must receive both an
 * InteractorComponent and an EnvVarsFragmentModule before build(); initialize then chains an
 * interactor provider that calls into InteractorComponent, a presenter provider built from the
 * module and that interactor, and a members injector that sets the fragment's presenter field.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEnvVarsFragmentComponent implements EnvVarsFragmentComponent {
  private Provider<EnvVars.Interactor> envVarsInteractorProvider;

  private Provider<EnvVars.Presenter> envVarsPresenterProvider;

  private MembersInjector<EnvVarsFragment> envVarsFragmentMembersInjector;

  private DaggerEnvVarsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.envVarsInteractorProvider =
        new com_elletia_devapps_circleciviewer_data_InteractorComponent_envVarsInteractor(
            builder.interactorComponent);

    // DoubleCheck keeps the first presenter, so each component instance hands out one
    // PresenterImpl, matching @EnvVarsFragmentScope; the uncached interactor provider is therefore
    // asked only when that first presenter is built.
    this.envVarsPresenterProvider =
        DoubleCheck.provider(
            EnvVarsFragmentModule_EnvVarsPresenterFactory.create(
                builder.envVarsFragmentModule, envVarsInteractorProvider));

    this.envVarsFragmentMembersInjector =
        EnvVarsFragment_MembersInjector.create(envVarsPresenterProvider);
  }

  @Override
  public void inject(EnvVarsFragment fragment) {
    envVarsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InteractorComponent interactorComponent;

    private EnvVarsFragmentModule envVarsFragmentModule;

    private Builder() {}

    public EnvVarsFragmentComponent build() {
      // A missing dependency fails here with IllegalStateException naming the absent type; the
      // module is checked first.
      if (envVarsFragmentModule == null) {
        throw new IllegalStateException(EnvVarsFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (interactorComponent == null) {
        throw new IllegalStateException(InteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnvVarsFragmentComponent(this);
    }

    public Builder interactorComponent(InteractorComponent interactorComponent) {
      this.interactorComponent = Preconditions.checkNotNull(interactorComponent);
      return this;
    }

    public Builder envVarsFragmentModule(EnvVarsFragmentModule envVarsFragmentModule) {
      this.envVarsFragmentModule = Preconditions.checkNotNull(envVarsFragmentModule);
      return this;
    }
  }

  /**
   * Adapts InteractorComponent.envVarsInteractor() to a Provider; each get() asks the component
   * again and turns a null result into a NullPointerException.
   */
  private static class com_elletia_devapps_circleciviewer_data_InteractorComponent_envVarsInteractor
      implements Provider<EnvVars.Interactor> {
    private final InteractorComponent interactorComponent;

    com_elletia_devapps_circleciviewer_data_InteractorComponent_envVarsInteractor(
        InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    @Override
    public EnvVars.Interactor get() {
      return Preconditions.checkNotNull(
          interactorComponent.envVarsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
