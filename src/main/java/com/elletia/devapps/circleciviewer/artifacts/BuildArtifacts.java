/*
 * Declares the contract for the build artifacts screen. The Interactor fetches a build's artifact
 * list and reads and writes a stored artifact path for each project and build number. The
 * Presenter takes clicks, back and refresh requests, and publishes artifact updates, back
 * decisions and links to open as observable streams.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.config.Config;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BuildArtifacts {
    interface Interactor extends Config.Interactor {
        Single<List<Artifact>> fetchArtifacts(String vcsType, String username, String projectName, int buildNumber);
        Single<String> fetchStoredArtifactPath(String projectName, int buildNumber);
        Completable updateStoredArtifactPath(String projectName, int buildNumber, String artifactPath);
    }

    interface Presenter extends Config.Presenter {
        Observable<UpdateArtifactsEvent> registerForArtifactUpdates();
        void onArtifactClicked(ArtifactNode node);
        void onArtifactDownloadClicked(ArtifactNode node);
        Observable<Boolean> registerForGoBackEvents();
        void onBackClicked();
        Observable<String> registerForViewArtifactEvents();

        void onManualRefresh();
    }

    interface View extends BasicView { }
}
