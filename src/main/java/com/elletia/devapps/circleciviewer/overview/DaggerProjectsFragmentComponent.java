/*
 * Builds the object graph that injects a ProjectsFragment with its presenter. A caller sets the
 * required InteractorComponent, and optionally a ProjectsFragmentModule, on the Builder, then
 * calls build(). initialize then chains three providers: the interactor comes from the outer
 * component, the presenter factory takes that interactor, and the members injector takes the
 * presenter. inject() hands the cached presenter to each fragment passed in.
 */
package com.elletia.devapps.circleciviewer.overview;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProjectsFragmentComponent implements ProjectsFragmentComponent {
    private MembersInjector<ProjectsFragment> projectsFragmentMembersInjector;
    /**
     * Not cached, so each get() asks the outer component again for an interactor.
     */
    private Provider<Overview.Interactor> overviewInteractorProvider;
    private Provider<Overview.Presenter> overviewPresenterProvider;


    private DaggerProjectsFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters because each provider is passed to the next one's factory: interactor,
     * then presenter, then injector.
     */
    private void initialize(final Builder builder) {
        this.overviewInteractorProvider = new OverviewInteractorProvider(builder.interactorComponent);
        // DoubleCheck memoizes the factory, so every fragment injected through one component
        // instance shares a single presenter.
        this.overviewPresenterProvider = DoubleCheck
                .provider(ProjectsFragmentModule_OverviewPresenterFactory.create(builder.projectsFragmentModule, overviewInteractorProvider));
        this.projectsFragmentMembersInjector = ProjectsFragment_MembersInjector.create(overviewPresenterProvider);
    }

    @Override
    public void inject(ProjectsFragment projectsFragment) {
        projectsFragmentMembersInjector.injectMembers(projectsFragment);
    }

    public static final class Builder {
        private ProjectsFragmentModule projectsFragmentModule;
        private InteractorComponent interactorComponent;

        private Builder() {}

        /**
         * The module is optional and gets a default instance, but a missing InteractorComponent
         * fails here rather than later during injection.
         */
        public ProjectsFragmentComponent build() {
            if (projectsFragmentModule == null) {
                this.projectsFragmentModule = new ProjectsFragmentModule();
            }
            if (interactorComponent == null) {
                throw new IllegalStateException(InteractorComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProjectsFragmentComponent(this);
        }

        public Builder projectsFragmentModule(ProjectsFragmentModule projectsFragmentModule) {
            this.projectsFragmentModule = Preconditions.checkNotNull(projectsFragmentModule);
            return this;
        }

        public Builder interactorComponent(InteractorComponent interactorComponent) {
            // checkNotNull makes a null argument fail at this call instead of at build().
            this.interactorComponent = Preconditions.checkNotNull(interactorComponent);
            return this;
        }
    }

    private static class OverviewInteractorProvider implements Provider<Overview.Interactor> {
        private final InteractorComponent interactorComponent;

        OverviewInteractorProvider(InteractorComponent interactorComponent) {
            this.interactorComponent = interactorComponent;
        }

        @Override
        public Overview.Interactor get() {
            // A null from the outer component becomes a NullPointerException with this message
            // instead of being injected.
            return Preconditions.checkNotNull(interactorComponent.overviewInteractor(),
                "Cannot return null from a non-@Nullable component method");
        }
    }
}
