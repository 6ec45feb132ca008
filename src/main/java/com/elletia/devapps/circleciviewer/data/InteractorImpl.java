/*
 * Implements the data-layer interactor contracts for builds, checkout keys, config, env vars,
 * overview, build details and artifacts, and wraps each request in an RxJava Single or Completable
 * whose body runs only on subscription. Each network-backed method checks its arguments, reads the
 * circle token from UserPrefs, and fails with CircleTokenNotSetException when the token is null or
 * empty. Otherwise it enqueues the matching CircleCINetwork call with a BasicCallback that holds
 * the emitter and one shared error reporter, which sends failures to analytics and Crashlytics. A
 * token saved through storeCircleToken is pushed to every live emitter registered by
 * registerForCircleTokenChanges, and cleanDisposedObservers prunes the disposed ones. Artifact
 * paths are read and written through ArtifactPathPrefs only.
 */
package com.elletia.devapps.circleciviewer.data;

import com.crashlytics.android.Crashlytics;
import com.elletia.devapps.circleciviewer.OnAsyncRetrievalListener;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;
import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builds.Builds;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeys;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;
import com.elletia.devapps.circleciviewer.data.network.BasicCallback;
import com.elletia.devapps.circleciviewer.data.network.CircleCINetwork;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
import com.elletia.devapps.circleciviewer.data.preferences.ArtifactPathPrefs;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;
import com.elletia.devapps.circleciviewer.envvars.EnvVars;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.overview.Overview;
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.OverviewInfo;
import com.elletia.devapps.circleciviewer.overview.network.Project;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

/**
 * A single instance serves all seven Interactor interfaces, so every screen contract shares the
 * same prefs, network client, error reporter and token-listener set.
 */
public class InteractorImpl  implements Builds.Interactor,
        CheckoutKeys.Interactor,
        Config.Interactor,
        EnvVars.Interactor,
        Overview.Interactor,
        BuildDetailsContract.Interactor,
        BuildArtifacts.Interactor {

    /**
     * Event name and attribute keys that recordErrorEvent uses when a network call fails.
     */
    private static final String EVENT_CALL_EXCEPTION = "call_exception";
    private static final String ATTRIBUTE_URL = "url";
    private static final String ATTRIBUTE_EXCEPTION_MESSAGE = "exception_message";

    private final UserPrefs userPrefs;
    private final ArtifactPathPrefs artifactPathPrefs;
    private final MobileAnalyticsHelper mobileAnalyticsHelper;
    private final CircleCINetwork network;
    private final BasicCallback.ErrorReporter errorReporter;

    /**
     * Holds the emitter of each subscription to registerForCircleTokenChanges. It is
     * copy-on-write, so updateCircleTokenSubscribers iterates a snapshot while other threads add
     * or remove entries without a ConcurrentModificationException. An entry stays in the set until
     * cleanDisposedObservers runs, even after its subscriber disposes.
     */
    private Set<ObservableEmitter<String>> circleTokenEmitters = new CopyOnWriteArraySet<>();

    @Inject public InteractorImpl(
            UserPrefs userPrefs,
            ArtifactPathPrefs artifactPathPrefs,
            MobileAnalyticsHelper mobileAnalyticsHelper,
            CircleCINetwork network) {

        this.userPrefs = userPrefs;
        this.artifactPathPrefs = artifactPathPrefs;
        this.mobileAnalyticsHelper = mobileAnalyticsHelper;
        this.network = network;

        // Built once and passed to every BasicCallback below, so all network failures from this
        // class are reported the same way.
        this.errorReporter = new BasicCallback.ErrorReporter() {
            @Override
            public void reportError(String url, Throwable throwable) {
                // Records a call_exception analytics event with the URL and message, then sends
                // the full throwable to Crashlytics.
                recordErrorEvent(url, throwable.getMessage());
                Crashlytics.logException(throwable);
            }

            @Override
            public void reportInvalidCircleTokenException(String url) {
                // The capacity is 1 because only the path attribute is added. An invalid token is
                // recorded as an analytics event, and only a log line goes to Crashlytics, not an
                // exception.
                Map<String, String> attributes = new HashMap<>(1);
                attributes.put("path", url);
                mobileAnalyticsHelper.recordEvent("user_used_invalid_circle_token", attributes, null);
                Crashlytics.log("User entered invalid circle token.");
            }

        };
    }

    /**
     * Collects the disposed emitters first and removes them with a single removeAll, so the
     * copy-on-write set copies its array once rather than once per entry. Null entries are skipped
     * and stay in the set. Callers must invoke this themselves, because disposing a token
     * subscription does not remove its emitter.
     */
    @Override
    public void cleanDisposedObservers() {
        Set<ObservableEmitter<String>> disposed = new HashSet<>();
        for (ObservableEmitter<String> emitter : circleTokenEmitters) {
            if (emitter != null && emitter.isDisposed()) {
                disposed.add(emitter);
            }
        }
        circleTokenEmitters.removeAll(disposed);
    }

    @Override
    public MobileAnalyticsHelper analytics() {
        return mobileAnalyticsHelper;
    }

    @Override
    public Single<String> getCircleToken() {
        // The preference is read at subscription time, not when this method is called, so a Single
        // that is kept and subscribed again later sees the latest stored token.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                e.onSuccess(userPrefs.getCircleToken());
            }
        });
    }

    @Override
    public Observable<String> registerForCircleTokenChanges() {
        // No current value is emitted on subscribe, so a subscriber only receives tokens stored
        // after it subscribed. No disposal hook is registered, which leaves removal of the emitter
        // to cleanDisposedObservers.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                circleTokenEmitters.add(e);
            }
        });
    }

    @Override
    public Single<List<BuildSummary>> fetchProjectBuildSummaries(final String vcsType, final String username, final String project) {
        return Single.create(new SingleOnSubscribe<List<BuildSummary>>() {
            @Override
            public void subscribe(SingleEmitter<List<BuildSummary>> e) throws Exception {
                // This is the guard every network method uses: a null or empty token ends the
                // Single with CircleTokenNotSetException before any request is built.
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                // BasicCallback receives the emitter and the shared errorReporter, and from here
                // on it alone settles the Single.
                network.getProjectBuildSummaries(vcsType, username, project, circleToken)
                        .enqueue(new BasicCallback<List<BuildSummary>>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<List<BuildSummary>> fetchAllProjectBuildSummaries() {
        return Single.create(new SingleOnSubscribe<List<BuildSummary>>() {
            @Override
            public void subscribe(SingleEmitter<List<BuildSummary>> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.getRecentBuilds(circleToken)
                        .enqueue(new BasicCallback<List<BuildSummary>>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<BuildSummary> cancelBuild(final String vcsType, final String username, final String projectName, final int buildNum) {
        return Single.create(new SingleOnSubscribe<BuildSummary>() {
            @Override
            public void subscribe(SingleEmitter<BuildSummary> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.cancelBuild(vcsType, username, projectName, buildNum, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<BuildSummary> rebuild(final String vcsType, final String username, final String projectName, final int buildNum) {
        return Single.create(new SingleOnSubscribe<BuildSummary>() {
            @Override
            public void subscribe(SingleEmitter<BuildSummary> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.rebuild(vcsType, username, projectName, buildNum, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<BuildSummary> updateBuildSummary(final BuildSummary buildSummary) {
        return Single.create(new SingleOnSubscribe<BuildSummary>() {
            @Override
            public void subscribe(final SingleEmitter<BuildSummary> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                if (buildSummary == null) {
                    e.onError(new Throwable("BuildSummary null"));
                    return;
                }

                // Uses the get build details wording: an empty repoName yields "Cannot get build
                // details without knowing the project name".
                String errMsg = vcsTypeUserNameAndProjectNameCheck(buildSummary.vcsType(), buildSummary.username(), buildSummary.repoName(), "get build details");
                if (errMsg != null) {
                    e.onError(new Throwable(errMsg));
                    return;
                }

                network.getDetails(buildSummary.vcsType(), buildSummary.username(), buildSummary.repoName(), buildSummary.buildNumber(), circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, new OnAsyncRetrievalListener<BuildDetails>() {
                            @Override
                            public void onSuccess(BuildDetails result) {
                                e.onSuccess(result.summarize());
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                e.onError(throwable);
                            }
                        }));
            }
        });
    }

    @Override
    public Single<List<CheckoutKey>> fetchCheckoutKeys(final String vcsType, final String username, final String project) {
        return Single.create(new SingleOnSubscribe<List<CheckoutKey>>() {
            @Override
            public void subscribe(SingleEmitter<List<CheckoutKey>> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.projectCheckoutKeys(vcsType, username, project, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<CheckoutKey> saveCheckoutKey(CheckoutKey key, String vcsType, String username, String projectname) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    @Override
    public Single<DeleteResourceResponse> deleteCheckoutKey(final String vcsType, final String username, final String projectName, final String fingerprint) {
        return Single.create(new SingleOnSubscribe<DeleteResourceResponse>() {
            @Override
            public void subscribe(SingleEmitter<DeleteResourceResponse> e) throws Exception {
                // The fingerprint is checked before the token, so a missing fingerprint is
                // reported even when no token is stored.
                if (StringUtil.isNullOrEmpty(fingerprint)) {
                    e.onError(new Throwable("cannot delete checkout key without fingerprint"));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.deleteCheckoutKey(vcsType, username, projectName,fingerprint, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Completable storeCircleToken(final String circleToken) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                if (userPrefs.storeCircleToken(circleToken)) {
                    // The caller completes before the listeners hear of the new token, so code
                    // chained after this Completable may run before those listeners see the value.
                    e.onComplete();
                    updateCircleTokenSubscribers(circleToken);
                    return;
                }

                e.onError(new CircleTokenNotSetException());
            }
        });
    }

    @Override
    public Single<List<EnvVar>> fetchEnvVars(final String vcsType, final String username, final String projectName) {
        return Single.create(new SingleOnSubscribe<List<EnvVar>>() {
            @Override
            public void subscribe(SingleEmitter<List<EnvVar>> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.projectEnvVars(vcsType, username, projectName, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<EnvVar> saveEnvVar(final EnvVar envVar, final String vcsType, final String username, final String projectName) {
        return Single.create(new SingleOnSubscribe<EnvVar>() {
            @Override
            public void subscribe(SingleEmitter<EnvVar> e) throws Exception {
                // Validation runs in the order null env var, empty name, token. The project
                // identifiers are not checked here.
                if (envVar == null) {
                    e.onError(new Throwable("Cannot save null env var"));
                    return;
                }

                if (StringUtil.isNullOrEmpty(envVar.getName())) {
                    e.onError(new Throwable("Cannot save env var without a name"));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.createEnvVar(envVar, vcsType, username, projectName, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<DeleteResourceResponse> deleteEnvVar(final String vcsType, final String username, final String projectName, final String envVarName) {
        return Single.create(new SingleOnSubscribe<DeleteResourceResponse>() {
            @Override
            public void subscribe(SingleEmitter<DeleteResourceResponse> e) throws Exception {
                // The name is checked before the token, so "Cannot delete env var without name"
                // wins when both are missing.
                if (StringUtil.isNullOrEmpty(envVarName)) {
                    e.onError(new Throwable("Cannot delete env var without name"));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.deleteEnvVar(vcsType, username, projectName, envVarName, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<OverviewInfo> fetchProjectsOverview() {
        return Single.create(new SingleOnSubscribe<OverviewInfo>() {
            @Override
            public void subscribe(SingleEmitter<OverviewInfo> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }


                network.getOverview(circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<List<Project>> fetchProjectsList() {
        return Single.create(new SingleOnSubscribe<List<Project>>() {
            @Override
            public void subscribe(SingleEmitter<List<Project>> e) throws Exception {
                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.getAllProjects(circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<BuildSummary> triggerBuild(final String vcsType, final String username, final String projectName, final String branchName) {
        return Single.create(new SingleOnSubscribe<BuildSummary>() {
            @Override
            public void subscribe(SingleEmitter<BuildSummary> e) throws Exception {
                String errMsg = vcsTypeUserNameAndProjectNameCheck(vcsType, username, projectName, "trigger build");
                if (errMsg != null) {
                    e.onError(new Throwable(errMsg));
                    return;
                }

                if (StringUtil.isNullOrEmpty(branchName)) {
                    e.onError(new Throwable("Cannot trigger build without knowing the branch"));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.buildBranch(vcsType, username, projectName, branchName, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<ClearCacheResponse> clearCache(final String vcsType, final String username, final String projectName) {
        return Single.create(new SingleOnSubscribe<ClearCacheResponse>() {
            @Override
            public void subscribe(SingleEmitter<ClearCacheResponse> e) throws Exception {
                String errMsg = vcsTypeUserNameAndProjectNameCheck(vcsType, username, projectName, "clear cache");
                if (errMsg != null) {
                    e.onError(new Throwable(errMsg));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.deleteCache(vcsType, username, projectName, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<BuildDetails> getBuildDetails(final String vcsType, final String username, final String projectName, final int buildNum) {
        return Single.create(new SingleOnSubscribe<BuildDetails>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<BuildDetails> e) throws Exception {
                String errMsg = vcsTypeUserNameAndProjectNameCheck(vcsType, username, projectName, "get build details");
                if (errMsg != null) {
                    e.onError(new Throwable(errMsg));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.getDetails(vcsType, username, projectName, buildNum, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<List<Artifact>> fetchArtifacts(final String vcsType, final String username, final String projectName, final int buildNum) {
        return Single.create(new SingleOnSubscribe<List<Artifact>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Artifact>> e) throws Exception {
                String errMsg = vcsTypeUserNameAndProjectNameCheck(vcsType, username, projectName, "fetch artifacts");
                if (errMsg != null) {
                    e.onError(new Throwable(errMsg));
                    return;
                }

                String circleToken = userPrefs.getCircleToken();
                if (StringUtil.isNullOrEmpty(circleToken)) {
                    e.onError(new CircleTokenNotSetException());
                    return;
                }

                network.getArtifacts(vcsType, username, projectName, buildNum, circleToken)
                        .enqueue(new BasicCallback<>(errorReporter, e));
            }
        });
    }

    @Override
    public Single<String> fetchStoredArtifactPath(final String projectIdentifier, final int buildNum) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> e) throws Exception {
                String path = artifactPathPrefs.getStoredPath(projectIdentifier, buildNum);
                if (StringUtil.isNullOrEmpty(path)) {
                    e.onError(new Throwable("none stored"));
                    return;
                }

                e.onSuccess(path);
            }
        });
    }

    @Override
    public Completable updateStoredArtifactPath(final String projectIdentifier, final int buildNum, final String path) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter e) throws Exception {
                if (artifactPathPrefs.updatePathPreferences(projectIdentifier, buildNum, path)) {
                    e.onComplete();
                    return;
                }

                e.onError(new Throwable("failed to save path"));
            }
        });
    }

    /**
     * Iterates a snapshot of the copy-on-write set, so an emitter added during the loop is not
     * notified this round. Emitters that RxHelper.isNullOrDisposed flags are skipped but left in
     * the set for cleanDisposedObservers.
     */
    void updateCircleTokenSubscribers(String circleToken) {
        for (ObservableEmitter<String> emitter : circleTokenEmitters) {
            if (!RxHelper.isNullOrDisposed(emitter)) {
                emitter.onNext(circleToken);
            }
        }
    }

    /**
     * Nulls become empty strings, so the attribute map never holds a null value.
     */
    private void recordErrorEvent(String url, String exceptionMsg) {
        Map<String, String> attrs = new HashMap<>(2);
        attrs.put(ATTRIBUTE_URL, StringUtil.nullToEmpty(url));
        attrs.put(ATTRIBUTE_EXCEPTION_MESSAGE, StringUtil.nullToEmpty(exceptionMsg));
        mobileAnalyticsHelper.recordEvent(EVENT_CALL_EXCEPTION, attrs, null);
    }

    /**
     * Returns an error message naming the first missing identifier, or null if all are present.
     */
    private static String vcsTypeUserNameAndProjectNameCheck(String vcsType, String username, String projectName, String action) {
        // Only the first missing identifier is named. With vcsType "github", a null username and
        // the action "clear cache", the result is "Cannot clear cache without knowing the
        // username", and projectName is never examined.
        String errMsg = null;
        if (StringUtil.isNullOrEmpty(vcsType)) {
            errMsg = String.format("Cannot %s without knowing the vcs type", action);
        } else if (StringUtil.isNullOrEmpty(username)) {
            errMsg = String.format("Cannot %s without knowing the username", action);
        } else if (StringUtil.isNullOrEmpty(projectName)) {
            errMsg = String.format("Cannot %s without knowing the project name", action);
        }

        return errMsg;
    }

    /**
     * It extends Throwable directly rather than Exception. Every token guard above passes it
     * through onError, and so does a failed storeCircleToken, so subscribers can tell a missing
     * token apart by type.
     */
    public static class CircleTokenNotSetException extends Throwable {
        public CircleTokenNotSetException() {
            super("Circle token not set");
        }

    }

}
