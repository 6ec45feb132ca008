/*
 * Dagger component for activity-scoped objects: it takes the interactors from InteractorComponent
 * and the presenter bindings from three modules, and writes them into the three activity types
 * that call inject.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivity;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivityModule;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivity;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivityModule;
import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.Component;

/**
 * Injects the config presenter, or a screen's own presenter, into an activity.
 */
@ActivityScope
@Component(dependencies = {InteractorComponent.class},
        modules = {ActivityModule.class, BuildDetailsActivityModule.class, BuildArtifactsActivityModule.class})
public interface ActivityComponent {
    // Each inject overload fills that activity's @Inject fields, so an activity must call it
    // before anything reads those fields.
    void inject(ConfigPresenterInjectingActivity activity);
    void inject(BuildDetailsActivity activity);
    void inject(BuildArtifactsActivity activity);
}
