/*
 * Fills the builds list with summaries from all projects by supplying BaseBuildsPresenter's two
 * hooks: the fetch goes through interactor.fetchAllProjectBuildSummaries, and each refresh is
 * logged as all_projects_fetch.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;

import io.reactivex.SingleObserver;

import java.util.List;

class AllProjectsBuildsPresenterImpl extends BaseBuildsPresenter {

    private static final String EVENT_ALL_PROJECTS_FETCH = "all_projects_fetch";

    public AllProjectsBuildsPresenterImpl(Builds.Interactor interactor) {
        super(interactor);
    }

    @Override
    protected void fetchBuildSummaries(SingleObserver<List<BuildSummary>> subscriber) {
        // Subscribing starts the request, and the base class's subscriber handles both success and
        // failure.
        interactor.fetchAllProjectBuildSummaries().subscribe(subscriber);
    }

    @Override
    protected String buildSummaryListRefreshedEventName() {
        return EVENT_ALL_PROJECTS_FETCH;
    }
}
