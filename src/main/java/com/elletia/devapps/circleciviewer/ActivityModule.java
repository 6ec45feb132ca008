/*
 * Binds Config.Presenter to a ConfigPresenter built around the interactor that the component's
 * dependency supplies.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.config.ConfigPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Activity-scoped binding of the config presenter that handles the circle token prompt.
 */
@Module
public class ActivityModule {

    /**
     * ActivityScope makes each component instance hand out one presenter, which all injections
     * through it share.
     */
    @ActivityScope
    @Provides Config.Presenter configPresenter(Config.Interactor interactor) {
        return new ConfigPresenter<>(interactor);
    }
}
