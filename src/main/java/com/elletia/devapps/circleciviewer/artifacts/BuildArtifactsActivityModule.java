/*
 * Supplies the artifacts screen's presenter, one per activity scope, built from the BuildUrlHelper
 * given at construction and an Interactor taken from the dependency graph.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import com.elletia.devapps.circleciviewer.ActivityScope;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BuildArtifactsActivityModule {

    private final BuildUrlHelper buh;

    public BuildArtifactsActivityModule(BuildUrlHelper buh) {
        this.buh = buh;
    }

    @Provides @ActivityScope
    BuildArtifacts.Presenter buildArtifactsPresenter(BuildArtifacts.Interactor interactor) {
        return new BuildArtifactsPresenter(buh, interactor);
    }
}
