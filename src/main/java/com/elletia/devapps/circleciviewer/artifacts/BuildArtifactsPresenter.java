/*
 * Loads a build's artifacts, lets the user walk them as a directory tree and opens leaf artifacts
 * by URL. onReady first reads the stored path for this project and build, then retrieveArtifacts
 * fetches the artifact list, builds a tree inside an ArtifactTraversalHelper and re-enters that
 * path. Directory clicks and back presses move the helper, push an UpdateArtifactsEvent and
 * persist the new path, while leaf clicks fetch the token and emit a URL. Views get output only
 * through the three emitters captured by the register methods, so they must subscribe before any
 * of these events fire.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.config.ConfigPresenter;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BuildArtifactsPresenter
        extends ConfigPresenter<BuildArtifacts.Interactor>
        implements BuildArtifacts.Presenter {

    private static final String EVENT_USER_REFRESHED_ARTIFACTS = "user_refreshed_artifacts";
    private static final String EVENT_USER_CLICKED_ARTIFACT = "user_clicked_artifact";
    private static final String EVENT_APP_RETRIEVED_ARTIFACTS = "app_retrieved_artifacts";
    private static final String EVENT_APP_MISSED_ARTIFACT_PATH = "app_missed_artifact_path";

    /**
     * Attribute recorded with click events: "value" for nodes that carry an artifact, "dir" for
     * the rest.
     */
    private static final String ATTRIBUTE_KEY_ARTIFACT_TYPE = "artifact_type";
    private static final String ATTRIBUTE_VALUE_ARTIFACT_VALUE_TYPE = "value";
    private static final String ATTRIBUTE_VALUE_ARTIFACT_DIR_TYPE = "dir";

    private final BuildUrlHelper buh;
    /**
     * One emitter per stream, captured on first subscription and replaced only once RxHelper
     * reports it null or disposed.
     */
    private ObservableEmitter<UpdateArtifactsEvent> buildArtifactsEmitter;
    private ObservableEmitter<Boolean> goBackEventEmitter;
    private ObservableEmitter<String> viewArtifactEventEmitter;

    /**
     * Null until the first fetch that returns at least one artifact; each later successful fetch,
     * including a manual refresh, replaces it with a fresh tree.
     */
    private ArtifactTraversalHelper artifactTraversalHelper;

    public BuildArtifactsPresenter(BuildUrlHelper buh, BuildArtifacts.Interactor interactor) {
        super(interactor);
        this.buh = buh;
    }

    @Override
    public void onReady() {
        super.onReady();
        // Both outcomes load artifacts with analytics on; a failed lookup of the stored path is
        // not reported and passes null as the path instead.
        interactor.fetchStoredArtifactPath(buh.getProjectName(), buh.getBuildNumber())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { /* no op */ }

                    @Override
                    public void onSuccess(@NonNull String storedPath) {
                        retrieveArtifacts(true, storedPath);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        retrieveArtifacts(true, null);
                    }
                });
    }

    @Override
    public Observable<UpdateArtifactsEvent> registerForArtifactUpdates() {
        return Observable.create(new ObservableOnSubscribe<UpdateArtifactsEvent>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<UpdateArtifactsEvent> emitter) throws Exception {
                // While the current emitter is live, a later subscriber's emitter is dropped and
                // that subscriber receives nothing.
                buildArtifactsEmitter = !RxHelper.isNullOrDisposed(buildArtifactsEmitter)
                        ? buildArtifactsEmitter : emitter;
            }
        });
    }

    @Override
    public Observable<Boolean> registerForGoBackEvents() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                goBackEventEmitter = !RxHelper.isNullOrDisposed(goBackEventEmitter)
                        ? goBackEventEmitter : emitter;
            }
        });
    }

    @Override
    public Observable<String> registerForViewArtifactEvents() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                viewArtifactEventEmitter = !RxHelper.isNullOrDisposed(viewArtifactEventEmitter)
                        ? viewArtifactEventEmitter : emitter;
            }
        });
    }

    @Override
    public void onManualRefresh() {
        interactor.analytics().recordEvent(EVENT_USER_REFRESHED_ARTIFACTS);
        // Refetches and re-enters the directory currently shown, or passes null if nothing has
        // loaded yet; the flag is false because the refresh event was already recorded above.
        retrieveArtifacts(false, artifactTraversalHelper == null ? null : artifactTraversalHelper.getCurrentPath());
    }

    @Override
    public void onBackClicked() {
        // With no tree yet or already at the top level, the press goes to the view as a go-back
        // event; otherwise it moves up one level, emits it and persists the new path.
        if (artifactTraversalHelper == null || !artifactTraversalHelper.canBackout()) {
            goBackEventEmitter.onNext(true);
        } else {
            List<ArtifactNode> nodes = artifactTraversalHelper.backout();
            buildArtifactsEmitter.onNext(new UpdateArtifactsEvent(nodes,
                    artifactTraversalHelper.getCurrentPath()));
            // Subscribed with no observer, so the store result and any error are ignored.
            interactor.updateStoredArtifactPath(buh.getProjectName(),
                    buh.getBuildNumber(),
                    artifactTraversalHelper.getCurrentPath())
                    .subscribe();
        }
    }

    @Override
    public void onArtifactClicked(final ArtifactNode artifactNode) {
        if (artifactNode == null) {
            return;
        }
        logArtifactClickToAma(artifactNode);
        // A node without a value is a directory: entering it by name replaces the listing and
        // persists the path, while a directory with a null or empty name is ignored.
        if (!artifactNode.hasValue()){
            if (!StringUtil.isNullOrEmpty(artifactNode.getName())) {
                List<ArtifactNode> nodes = artifactTraversalHelper.enter(artifactNode.getName());
                buildArtifactsEmitter.onNext(new UpdateArtifactsEvent(nodes, artifactTraversalHelper.getCurrentPath()));
                interactor.updateStoredArtifactPath(buh.getProjectName(),
                        buh.getBuildNumber(),
                        artifactTraversalHelper.getCurrentPath())
                        .subscribe();
            }

            return;
        }
        // Leaf nodes only. The token arrives asynchronously, and if fetching it fails no URL is
        // emitted.
        interactor.getCircleToken().subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) { /* no op */ }

            @Override
            public void onSuccess(@NonNull String circleToken) {
                String url = artifactNode.getValue().url();
                // Appends the token as a query parameter, choosing '&' when the URL already holds
                // a '?'. For example "a.txt" with token "t" becomes "a.txt?circle-token=t",
                // "a.txt?v=1" becomes "a.txt?v=1&circle-token=t", and an empty token leaves the
                // URL as it is.
                url += StringUtil.isNullOrEmpty(circleToken)
                        ? ""
                        : (url.indexOf('?') >= 0 ? '&' : '?') + "circle-token=" + circleToken;
                viewArtifactEventEmitter.onNext(url);
            }

            @Override
            public void onError(@NonNull Throwable e) { /* no op */ }
        });
    }

    @Override
    public void onArtifactDownloadClicked(ArtifactNode artifactNode) {

    }

    /**
     * logAnalytics is true only for the initial load from onReady.
     */
    private void retrieveArtifacts(final boolean logAnalytics, final String path) {
        if (logAnalytics) {
            interactor.analytics().recordEvent(EVENT_APP_RETRIEVED_ARTIFACTS);
        }
        interactor.fetchArtifacts(buh.getVcsType(), buh.getUsername(), buh.getProjectName(), buh.getBuildNumber())
                .subscribe(new SingleObserver<List<Artifact>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { /* no op */ }

                    @Override
                    public void onSuccess(@NonNull List<Artifact> artifacts) {
                        // An empty list goes to the inherited errorEmitter as
                        // NO_ARTIFACTS_RETURNED and leaves the previous tree and listing
                        // untouched.
                        if (artifacts.size() == 0) {
                            errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.NO_ARTIFACTS_RETURNED));
                            return;
                        }
                        artifactTraversalHelper = new ArtifactTraversalHelper(ArtifactNode.newTree(artifacts));
                        // If the stored path cannot be entered, the failure is only recorded, and
                        // the helper's current level is still emitted below.
                        try {
                            artifactTraversalHelper.enterFullPath(path);
                        } catch (Exception e) {
                            interactor.analytics().recordEvent(EVENT_APP_MISSED_ARTIFACT_PATH);
                        }
                        List<ArtifactNode> updatedNodes = artifactTraversalHelper.getCurrentArtifacts();
                        buildArtifactsEmitter.onNext(new UpdateArtifactsEvent(updatedNodes,
                                artifactTraversalHelper.getCurrentPath()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Fetch failures are wrapped in an ErrorSummary on the same error stream.
                        errorEmitter.onNext(new ErrorSummary(e));
                    }
                });
    }

    private void logArtifactClickToAma(ArtifactNode node) {
        // Sized for its single artifact_type entry; the null third argument is passed straight to
        // recordEvent.
        Map<String, String> attrs = new HashMap<>(1);
        attrs.put(ATTRIBUTE_KEY_ARTIFACT_TYPE, node.hasValue()
                ? ATTRIBUTE_VALUE_ARTIFACT_VALUE_TYPE
                : ATTRIBUTE_VALUE_ARTIFACT_DIR_TYPE);
        interactor.analytics().recordEvent(EVENT_USER_CLICKED_ARTIFACT, attrs, null);
    }
}
