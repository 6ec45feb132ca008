/*
 * Declares the contracts for the overview screen. The presenter gives the view two update streams,
 * for account info and for the project list, and turns user actions into Singles. The interactor
 * does the remote work that those actions call through to, each call returning a Single.
 */
package com.elletia.devapps.circleciviewer.overview;

import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.data.BasicInteractor;
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.OverviewInfo;
import com.elletia.devapps.circleciviewer.overview.network.Project;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface Overview {
    interface View extends BasicView {}
    interface Presenter extends BasicPresenter {
        /**
         * Streams stay open and carry a new item each time a fetch succeeds.
         */
        Observable<OverviewInfo> registerForMeUpdates();
        Observable<List<Project>> registerForProjectUpdates();
        void onManualRefresh();
        /**
         * The Integer is a code whose meaning depends on which method returns it.
         */
        Single<Integer> onProjectBuildClicked(Project project, String branch);
        Single<ClearCacheResponse> onClearProjectCacheClicked(String projectUrl);
        Single<Integer> onEditEnvVarsClicked(String projectUrl);
        Single<Integer> onEditKeysClicked(String projectUrl);
        Single<Integer> onProjectViewClicked(String projectUrl);
    }

    interface Interactor extends BasicInteractor {
        Single<OverviewInfo> fetchProjectsOverview();
        Single<List<Project>> fetchProjectsList();
        /**
         * These arguments are the parts taken out of a project URL.
         */
        Single<BuildSummary> triggerBuild(String vcsType, String username, String project, String branch);
        Single<ClearCacheResponse> clearCache(String vcsType, String username, String project);
    }
}
