package com.elletia.devapps.circleciviewer.builds;

import android.support.annotation.NonNull;

import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryCommandResultEvent;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.data.BasicInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the build list: view, presenter and interactor.
 */
public interface Builds {

    interface View extends BasicView {
    }

    /**
     * Commands and page URLs are returned as Singles that emit one value or an error. The register
     * methods return Observables that can emit many times.
     */
    interface Presenter extends BasicPresenter {
        /**
         * returns a Single which emits either (a) a BuildSummaryCommandResultEvent with
         * the result of running the command or (b) an error
         *
         * @param summary the BuildSummary for the build to run the command on
         * @return the Single described above
         */
        @NonNull
        Single<BuildSummaryCommandResultEvent> onBuildSummaryCommand(@NonNull BuildSummary summary);

        /**
         * returns a Single which emits either (a) the URL to access the artifacts page for
         * the given build summary or (b) an error
         *
         * @param summary the BuildSummary for the build we want to see artifacts for
         * @return the Single described above
         */
        @NonNull
        Single<String> onBuildArtifactsView(@NonNull BuildSummary summary);

        /**
         * returns a Single which emits either (a) the URL to access the details page for
         * the given build summary or (b) an error
         *
         * @param summary the BuildSummary for the build we want to see the details for
         * @return the Single described above
         */
        @NonNull
        Single<String> onBuildDetailsView(@NonNull BuildSummary summary);

        /**
         * returns a Single which emits either (a) the URL to access the log page for the
         * given build summary or (b) an error
         *
         * @param summary the BuildSummary for the build we want to see the output for
         * @return the Single described above
         */
        @NonNull
        Single<String> onBuildLogView(@NonNull BuildSummary summary);

        @NonNull
        Observable<BuildSummaryUpdateEvent> registerForNewBuildSummaries();

        @NonNull
        Observable<BuildSummaryUpdateEvent> registerForSingleBuildSummaryUpdates();

        /**
         * Each emission is a complete list of events, not a single change.
         */
        @NonNull
        Observable<List<BuildSummaryUpdateEvent>> registerForBuildSummaryListRefresh();

        /**
         * Each emission is a Boolean.
         */
        @NonNull
        Observable<Boolean> registerForDataRefreshingChanges();

        /**
         * Returns nothing. Anything it produces has to arrive through the registered Observables.
         */
        void onManualRefetch();
    }

    /**
     * Fetching, updating, cancelling and rebuilding all emit through a Single. Cancel and rebuild
     * identify a build by vcs type, username, project name and build number.
     */
    interface Interactor extends BasicInteractor {
        /**
         * returns a Single which emits either (a) the BuildSummary's for the given
         * project or (b) an error
         *
         * @param vcsType the project's vcs type, github or bitbucket
         * @param username the CircleCI user that owns the project
         * @param projectName the CircleCI project
         * @return the Single described above
         */
        @NonNull Single<List<BuildSummary>> fetchProjectBuildSummaries(@NonNull String vcsType, @NonNull String username, @NonNull String projectName);

        /**
         * returns a Single which emits the BuildSummary's of all projects
         *
         * @return the Single described above
         */
        @NonNull Single<List<BuildSummary>> fetchAllProjectBuildSummaries();

        /**
         * returns a Single which emits the updated BuildSummary
         *
         * @param buildSummary the BuildSummary for the update build
         *
         * @return the Single described above
         */
        @NonNull Single<BuildSummary> updateBuildSummary(@NonNull BuildSummary buildSummary);

        /**
         * returns a Single that emits a BuildSummary after canceling the build
         *
         * @param vcsType the project's vcs type, github or bitbucket
         * @param username the CircleCI username that owns the project
         * @param projectName the CircleCI project
         * @param buildNumber the number of the build to be canceled
         * @return the Single described above
         */
        @NonNull Single<BuildSummary> cancelBuild(@NonNull String vcsType, @NonNull String username, @NonNull String projectName, int buildNumber);

        /**
         * returns a Single that emits a BuildSummary after rebuilding
         *
         * @param vcsType the project's vcs type, github or bitbucket
         * @param username the CircleCI username that owns the project
         * @param projectName the CircleCI project
         * @param buildNumber the number of the build to be rebuilt
         * @return the Single described above
         */
        @NonNull Single<BuildSummary> rebuild(@NonNull String vcsType, @NonNull String username, @NonNull String projectName, int buildNumber);

    }
}
