/*
 * Carries the BuildUrlHelper of the build being shown and provides a presenter built from it and
 * the injected interactor. The presenter is activity-scoped, so one instance is shared within an
 * activity's component.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import com.elletia.devapps.circleciviewer.ActivityScope;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;

import dagger.Module;
import dagger.Provides;

@Module public class BuildDetailsActivityModule {

    private final BuildUrlHelper urlHelper;

    public BuildDetailsActivityModule(BuildUrlHelper uh) {
        urlHelper = uh;
    }

    @ActivityScope
    @Provides BuildDetailsContract.Presenter buildDetailsPresenter(BuildDetailsContract.Interactor interactor) {
        return new BuildDetailsPresenter(urlHelper, interactor);
    }
}
