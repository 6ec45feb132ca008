/*
 * Implements the fragment's injection component by wiring providers in initialize. The interactor
 * is fetched from the parent interactor component on each request. The project helper and the
 * presenter are each wrapped in DoubleCheck, so one component instance creates each of them at
 * most once. inject passes the fragment to the members injector, which sets its presenter from
 * that cached provider. Instances come only from the Builder, which requires both the module and
 * the interactor component.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuildsFragmentComponent implements BuildsFragmentComponent {
  private Provider<Builds.Interactor> buildsInteractorProvider;

  private Provider<ProjectUrlHelper> projectUrlHelperProvider;

  private Provider<Builds.Presenter> buildsPresenterProvider;

  private MembersInjector<BuildsFragment> buildsFragmentMembersInjector;

  private DaggerBuildsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are built in dependency order, because the presenter factory takes the interactor
    // and helper providers as arguments.
    this.buildsInteractorProvider =
        new com_elletia_devapps_circleciviewer_data_InteractorComponent_buildsInteractor(
            builder.interactorComponent);

    this.projectUrlHelperProvider =
        DoubleCheck.provider(
            BuildsFragmentModule_ProjectUrlHelperFactory.create(builder.buildsFragmentModule));

    this.buildsPresenterProvider =
        DoubleCheck.provider(
            BuildsFragmentModule_BuildsPresenterFactory.create(
                builder.buildsFragmentModule, buildsInteractorProvider, projectUrlHelperProvider));

    this.buildsFragmentMembersInjector =
        BuildsFragment_MembersInjector.create(buildsPresenterProvider);
  }

  @Override
  public void inject(BuildsFragment buildsFragment) {
    buildsFragmentMembersInjector.injectMembers(buildsFragment);
  }

  public static final class Builder {
    private InteractorComponent interactorComponent;

    private BuildsFragmentModule buildsFragmentModule;

    private Builder() {}

    public BuildsFragmentComponent build() {
      // Throws IllegalStateException naming the missing part, checking the module first; the
      // setters already reject null arguments.
      if (buildsFragmentModule == null) {
        throw new IllegalStateException(
            BuildsFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (interactorComponent == null) {
        throw new IllegalStateException(
            InteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuildsFragmentComponent(this);
    }

    public Builder buildsFragmentModule(BuildsFragmentModule buildsFragmentModule) {
      this.buildsFragmentModule = Preconditions.checkNotNull(buildsFragmentModule);
      return this;
    }

    public Builder interactorComponent(InteractorComponent interactorComponent) {
      this.interactorComponent = Preconditions.checkNotNull(interactorComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's buildsInteractor method to a Provider and fails with a
   * NullPointerException if that method returns null. Because only the cached presenter factory
   * uses it, each component asks for an interactor at most once.
   */
  private static class com_elletia_devapps_circleciviewer_data_InteractorComponent_buildsInteractor
      implements Provider<Builds.Interactor> {
    private final InteractorComponent interactorComponent;

    com_elletia_devapps_circleciviewer_data_InteractorComponent_buildsInteractor(
        InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    @Override
    public Builds.Interactor get() {
      return Preconditions.checkNotNull(
          interactorComponent.buildsInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
