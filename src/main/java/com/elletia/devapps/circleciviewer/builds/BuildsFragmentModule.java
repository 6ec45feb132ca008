/*
 * Supplies the builds presenter and the optional project helper to the fragment's component. A
 * null or invalid helper selects the all-projects presenter; otherwise the single-project
 * presenter is built from that helper. Both bindings are one per component.
 */
package com.elletia.devapps.circleciviewer.builds;

import android.support.annotation.Nullable;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BuildsFragmentModule {

    private final ProjectUrlHelper puh;

    public BuildsFragmentModule(ProjectUrlHelper puh) {
        this.puh = puh;
    }

    @Provides @BuildsFragmentScope public Builds.Presenter buildsPresenter(Builds.Interactor interactor, @Nullable ProjectUrlHelper puh) {
        if (puh == null || puh.isInvalid()) {
            return new AllProjectsBuildsPresenterImpl(interactor);
        }

        return new SpecificProjectBuildsPresenterImpl(interactor, puh);
    }

    @Provides @BuildsFragmentScope @Nullable public ProjectUrlHelper projectUrlHelper() {
        return puh;
    }
}
