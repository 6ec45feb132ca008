/*
 * Wires presenters into three activities. The builder collects the modules and the shared
 * InteractorComponent. initialize chains each interactor provider into a presenter factory and
 * then into a members injector, and each inject call hands its activity to the matching injector.
 * Interactors are fetched from InteractorComponent on every provider call, while DoubleCheck
 * caches each presenter once per component instance. So two activities of the same kind injected
 * through one component receive the same presenter. build throws unless the three required pieces
 * have been set.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivity;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivityModule;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivityModule_BuildArtifactsPresenterFactory;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivity_MembersInjector;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivity;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivityModule;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivityModule_BuildDetailsPresenterFactory;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivity_MembersInjector;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Fetches the config interactor from the shared InteractorComponent; here it is read only by the
   * config presenter factory.
   */
  private Provider<Config.Interactor> configInteractorProvider;

  /**
   * Builds one config presenter on the first get and returns that same object afterwards, since
   * DoubleCheck keeps it for this component's lifetime.
   */
  private Provider<Config.Presenter> configPresenterProvider;

  private MembersInjector<ConfigPresenterInjectingActivity>
      configPresenterInjectingActivityMembersInjector;

  /**
   * The build-details and build-artifacts fields below follow the same chain as the config ones:
   * interactor provider, cached presenter provider, then members injector.
   */
  private Provider<BuildDetailsContract.Interactor> buildDetailsInteractorProvider;

  private Provider<BuildDetailsContract.Presenter> buildDetailsPresenterProvider;

  private MembersInjector<BuildDetailsActivity> buildDetailsActivityMembersInjector;

  private Provider<BuildArtifacts.Interactor> buildArtifactsInteractorProvider;

  private Provider<BuildArtifacts.Presenter> buildArtifactsPresenterProvider;

  private MembersInjector<BuildArtifactsActivity> buildArtifactsActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each presenter factory receives the interactor provider field set
   * just before it, and each members injector receives the presenter provider. Reordering would
   * pass a still-null field. Nothing is instantiated here: interactors and presenters are created
   * when an injection first asks for them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    configInteractorProvider =
        new ConfigInteractorProvider(builder.interactorComponent);
    configPresenterProvider =
        DoubleCheck.provider(ActivityModule_ConfigPresenterFactory.create(
            builder.activityModule, configInteractorProvider));
    configPresenterInjectingActivityMembersInjector =
        ConfigPresenterInjectingActivity_MembersInjector.create(configPresenterProvider);
    buildDetailsInteractorProvider =
        new BuildDetailsInteractorProvider(builder.interactorComponent);
    buildDetailsPresenterProvider =
        DoubleCheck.provider(BuildDetailsActivityModule_BuildDetailsPresenterFactory.create(
            builder.buildDetailsActivityModule, buildDetailsInteractorProvider));
    buildDetailsActivityMembersInjector =
        BuildDetailsActivity_MembersInjector.create(buildDetailsPresenterProvider);
    buildArtifactsInteractorProvider =
        new BuildArtifactsInteractorProvider(builder.interactorComponent);
    buildArtifactsPresenterProvider =
        DoubleCheck.provider(BuildArtifactsActivityModule_BuildArtifactsPresenterFactory.create(
            builder.buildArtifactsActivityModule, buildArtifactsInteractorProvider));
    buildArtifactsActivityMembersInjector =
        BuildArtifactsActivity_MembersInjector.create(buildArtifactsPresenterProvider);
  }

  /**
   * Each inject overload delegates to the members injector built for that activity type, which
   * draws from the cached presenter provider.
   */
  @Override
  public void inject(ConfigPresenterInjectingActivity target) {
    configPresenterInjectingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BuildDetailsActivity target) {
    buildDetailsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BuildArtifactsActivity target) {
    buildArtifactsActivityMembersInjector.injectMembers(target);
  }

  /**
   * Every setter rejects null through Preconditions.checkNotNull, so a value can be missing only
   * because its setter was never called.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private BuildDetailsActivityModule buildDetailsActivityModule;

    private BuildArtifactsActivityModule buildArtifactsActivityModule;

    private InteractorComponent interactorComponent;

    private Builder() {
    }

    /**
     * ActivityModule is optional and defaults to a fresh instance. The two build modules and
     * InteractorComponent must be set, or an IllegalStateException names the missing type. The
     * checks run in this order, so when several are missing only BuildDetailsActivityModule is
     * reported.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (buildDetailsActivityModule == null) {
        throw new IllegalStateException(
            BuildDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (buildArtifactsActivityModule == null) {
        throw new IllegalStateException(
            BuildArtifactsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (interactorComponent == null) {
        throw new IllegalStateException(
            InteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder buildDetailsActivityModule(
        BuildDetailsActivityModule buildDetailsActivityModule) {
      this.buildDetailsActivityModule = Preconditions.checkNotNull(buildDetailsActivityModule);
      return this;
    }

    public Builder buildArtifactsActivityModule(
        BuildArtifactsActivityModule buildArtifactsActivityModule) {
      this.buildArtifactsActivityModule = Preconditions.checkNotNull(buildArtifactsActivityModule);
      return this;
    }

    public Builder interactorComponent(InteractorComponent interactorComponent) {
      this.interactorComponent = Preconditions.checkNotNull(interactorComponent);
      return this;
    }
  }

  /**
   * Asks InteractorComponent again on every get instead of caching, so how long the interactor
   * lives is decided by InteractorComponent.
   */
  private static class ConfigInteractorProvider implements Provider<Config.Interactor> {
    private final InteractorComponent interactorComponent;

    ConfigInteractorProvider(InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    /**
     * A null from configInteractor() fails here as a NullPointerException with this message
     * instead of reaching the presenter factory.
     */
    @Override
    public Config.Interactor get() {
      return Preconditions.checkNotNull(interactorComponent.configInteractor(), "Cannot return null "
          + "from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as ConfigInteractorProvider, applied to
   * buildDetailsInteractor().
   */
  private static class BuildDetailsInteractorProvider implements Provider<
      BuildDetailsContract.Interactor> {
    private final InteractorComponent interactorComponent;

    BuildDetailsInteractorProvider(InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    @Override
    public BuildDetailsContract.Interactor get() {
      return Preconditions.checkNotNull(interactorComponent.buildDetailsInteractor(), "Cannot "
          + "return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as ConfigInteractorProvider, applied to
   * buildArtifactsInteractor().
   */
  private static class BuildArtifactsInteractorProvider implements Provider<
      BuildArtifacts.Interactor> {
    private final InteractorComponent interactorComponent;

    BuildArtifactsInteractorProvider(InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    @Override
    public BuildArtifacts.Interactor get() {
      return Preconditions.checkNotNull(interactorComponent.buildArtifactsInteractor(), "Cannot "
          + "return null from a non-@Nullable component method");
    }
  }
}
