/*
 * Builds the Overview.Presenter by wrapping the supplied interactor in an OverviewPresenterImpl.
 */
package com.elletia.devapps.circleciviewer.overview;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectsFragmentModule {

    /**
     * The scope annotation makes Dagger keep one presenter per component instance instead of
     * calling this method on every request.
     */
    @Provides @ProjectsFragmentScope
    public Overview.Presenter overviewPresenter(Overview.Interactor interactor) {
        return new OverviewPresenterImpl(interactor);
    }
}
