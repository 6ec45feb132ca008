/*
 * Dagger module holding one screen's ProjectUrlHelper and supplying both that helper and a
 * PresenterImpl built from the injected interactor and the same helper, each under
 * @EnvVarsFragmentScope.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class EnvVarsFragmentModule {

    private final ProjectUrlHelper puh;

    public EnvVarsFragmentModule(ProjectUrlHelper puh) {
        this.puh = puh;
    }

    @EnvVarsFragmentScope
    @Provides
    public EnvVars.Presenter envVarsPresenter(EnvVars.Interactor interactor) {
        return new PresenterImpl(interactor, puh);
    }

    @Provides
    @EnvVarsFragmentScope
    public ProjectUrlHelper projectUrlHelper() {
        return puh;
    }
}
