/*
 * Drives the builds list through RxJava streams. Each register method returns an Observable whose
 * subscribe step stores its emitter in a field, and the fetch and command methods later push
 * values into those stored emitters. onReady triggers the first fetch, which happens only if the
 * list stream already has a live subscriber. Subclasses choose the list source and the refresh
 * event name. Rebuild and cancel go through interactor, report their outcome on the returned
 * Single, and feed changed summaries into the single-update and new-summary streams.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.BasePresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryCommandResultEvent;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

abstract class BaseBuildsPresenter extends BasePresenter<Builds.Interactor>
        implements Builds.Presenter {

    /**
     * These are fixed analytics event names; the list-refresh event name comes from the subclass
     * instead.
     */
    private static final String EVENT_BUILD_LOG_VIEW = "build_log_view";
    private static final String EVENT_BUILD_COMMAND_REBUILD = "build_command_rebuild";
    private static final String EVENT_BUILD_COMMAND_CANCEL = "build_command_cancel";

    /**
     * Each of these stays null until its stream is first subscribed, and it is replaced only once
     * the stored emitter is disposed. A second subscriber that arrives while the first is live
     * gets nothing.
     */
    private ObservableEmitter<List<BuildSummary>> buildListEmitter;
    private ObservableEmitter<Boolean> refreshingEmitter;
    private ObservableEmitter<BuildSummary> singleBuildSummaryEmitter;
    private ObservableEmitter<BuildSummaryUpdateEvent> newBuildSummaryEmitter;

    public BaseBuildsPresenter(Builds.Interactor interactor) {
        super(interactor);
    }

    @Override public void onReady() {
        super.onReady();
        onManualRefetch();
    }

    @Override public void onManualRefetch() {
        // Without a live list subscriber the result would have nowhere to go, so neither the
        // analytics event nor the fetch runs.
        if (buildListEmitter == null || buildListEmitter.isDisposed()) {
            return;
        }

        interactor.analytics().recordEvent(buildSummaryListRefreshedEventName());
        // The subscriber captures the three emitters as they are at this moment, so the refreshing
        // stream must already be subscribed: it is signalled with false when the fetch ends.
        // Unlike onCircleTokenChanged, this path sends no true first.
        fetchBuildSummaries(new BuildSummaryListSingleSubscriber(buildListEmitter, refreshingEmitter, errorEmitter));
    }

    @Override public Observable<Boolean> registerForDataRefreshingChanges() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                refreshingEmitter = RxHelper.isNullOrDisposed(refreshingEmitter)
                        ? emitter : refreshingEmitter;
            }
        });
    }

    @Override public Observable<List<BuildSummaryUpdateEvent>> registerForBuildSummaryListRefresh() {
        // The stored emitter carries plain BuildSummary lists, which are turned into events by
        // BuildSummaryUpdateEvent.listOf further down the chain.
        return Observable.create(new ObservableOnSubscribe<List<BuildSummary>>() {
            @Override public void subscribe(ObservableEmitter<List<BuildSummary>> emitter) throws Exception {
                buildListEmitter = RxHelper.isNullOrDisposed(buildListEmitter)
                        ? emitter : buildListEmitter;
            }
        })
        .map(new Function<List<BuildSummary>, List<BuildSummaryUpdateEvent>>() {
            @Override public List<BuildSummaryUpdateEvent> apply(@NonNull List<BuildSummary> buildSummaries) throws Exception {
                return BuildSummaryUpdateEvent.listOf(buildSummaries);
            }
        });
    }

    @Override public Observable<BuildSummaryUpdateEvent> registerForSingleBuildSummaryUpdates() {
        return Observable.create(new ObservableOnSubscribe<BuildSummary>() {
            @Override public void subscribe(ObservableEmitter<BuildSummary> emitter) throws Exception {
                singleBuildSummaryEmitter = RxHelper.isNullOrDisposed(singleBuildSummaryEmitter)
                        ? emitter : singleBuildSummaryEmitter;
            }
        }).map(new Function<BuildSummary, BuildSummaryUpdateEvent>() {
            @Override public BuildSummaryUpdateEvent apply(@NonNull BuildSummary buildSummary) throws Exception {
                return BuildSummaryUpdateEvent.from(buildSummary);
            }
        });
    }

    @Override public Observable<BuildSummaryUpdateEvent> registerForNewBuildSummaries() {
        return Observable.create(new ObservableOnSubscribe<BuildSummaryUpdateEvent>() {
            @Override public void subscribe(ObservableEmitter<BuildSummaryUpdateEvent> emitter) throws Exception {
                newBuildSummaryEmitter = RxHelper.isNullOrDisposed(newBuildSummaryEmitter)
                        ? emitter : newBuildSummaryEmitter;
            }
        });
    }

    /**
     * The analytics event is recorded when this method is called, but the rebuild or cancel
     * request is sent only when the returned Single is subscribed.
     */
    @Override public Single<BuildSummaryCommandResultEvent> onBuildSummaryCommand(BuildSummary buildSummary) {
        return getCommandHandler(buildSummary)
                .map(new Function<BuildSummaryCommandResult, BuildSummaryCommandResultEvent>() {
                    @Override public BuildSummaryCommandResultEvent apply(@NonNull BuildSummaryCommandResult buildSummaryCommandResult) throws Exception {
                        return BuildSummaryCommandResultEvent.from(buildSummaryCommandResult);
                    }
                });
    }

    /**
     * Emits the summary's build URL on subscribe. A null bs throws inside subscribe, which
     * Single.create turns into onError, and a null URL also reaches the observer as an error.
     * onBuildArtifactsView below behaves the same way.
     */
    @Override public Single<String> onBuildDetailsView(final BuildSummary bs) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                emitter.onSuccess(bs.buildUrl());
            }
        });
    }

    @Override public Single<String> onBuildArtifactsView(final BuildSummary bs) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                emitter.onSuccess(bs.buildUrl());
            }
        });
    }

    /**
     * The refreshing indicator is reset only in the observer's callbacks, so fetchBuildSummaries
     * must eventually call onSuccess or onError.
     */
    protected abstract void fetchBuildSummaries(SingleObserver<List<BuildSummary>> subscriber);
    protected abstract String buildSummaryListRefreshedEventName();

    /**
     * Rebuildable is tested before terminal, so a summary that is both rebuildable and not
     * terminal is rebuilt, never cancelled. A terminal summary that is not rebuildable records no
     * event and succeeds at once with type 4.
     */
    private Single<BuildSummaryCommandResult> getCommandHandler(final BuildSummary bs) {
        if (BuildSummary.isRebuildable(bs)) {
            interactor.analytics().recordEvent(EVENT_BUILD_COMMAND_REBUILD);
        } else if (!BuildSummary.isTerminal(bs)) {
            interactor.analytics().recordEvent(EVENT_BUILD_COMMAND_CANCEL);
        }

        // command types: 2 = rebuild, 1 = cancel, 4 = nothing to do
        return Single.create(new SingleOnSubscribe<BuildSummaryCommandResult>() {
            @Override public void subscribe(SingleEmitter<BuildSummaryCommandResult> emitter) throws Exception {
                // The checks run again on every subscription, and each subscription sends a new
                // request.
                if (BuildSummary.isRebuildable(bs)) {
                    interactor.rebuild(bs.vcsType(), bs.username(), bs.repoName(), bs.buildNumber())
                            .subscribe(singleObserverForCommand(emitter, 2));
                } else if (!BuildSummary.isTerminal(bs)) {
                    interactor.cancelBuild(bs.vcsType(), bs.username(), bs.repoName(), bs.buildNumber())
                            .subscribe(singleObserverForCommand(emitter, 1));
                } else {
                    emitter.onSuccess(BuildSummaryCommandResult.create(bs, 4));
                }
            }
        });
    }

    /**
     * Errors pass straight to resultEmitter; on success the command result is emitted first, and
     * the streams are updated afterwards.
     */
    private SingleObserver<BuildSummary> singleObserverForCommand(final SingleEmitter<BuildSummaryCommandResult> resultEmitter, final int commandType) {
        return new SingleObserver<BuildSummary>() {
            @Override public void onSubscribe(Disposable d) {
                // no-op
            }

            @Override public void onSuccess(BuildSummary buildSummary) {
                resultEmitter.onSuccess(BuildSummaryCommandResult.create(buildSummary, commandType));

                // After a rebuild, the returned summary is announced on the new-summary stream and
                // then re-fetched through updateBuildSummary. After a cancel, it goes straight to
                // the single-update stream. Both emitters are used without a null check, so their
                // streams must be subscribed first.
                if (commandType == 2) {
                    newBuildSummaryEmitter.onNext(BuildSummaryUpdateEvent.from(buildSummary));
                    updateBuildSummary(buildSummary);
                } else if (commandType == 1) {
                    singleBuildSummaryEmitter.onNext(buildSummary);
                }
            }

            @Override public void onError(Throwable e) {
                resultEmitter.onError(e);
            }
        };
    }

    /**
     * Asks interactor for a fresh copy of the summary and pushes it to the single-update stream; a
     * failure becomes an ErrorSummary on the inherited errorEmitter.
     */
    public void updateBuildSummary(BuildSummary buildSummary) {
        interactor.updateBuildSummary(buildSummary)
                .subscribe(new SingleObserver<BuildSummary>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onSuccess(BuildSummary value) {
                        singleBuildSummaryEmitter.onNext(value);
                    }

                    @Override public void onError(Throwable e) {
                        errorEmitter.onNext(new ErrorSummary(e));
                    }
                });
    }

    @Override public void onCircleTokenChanged(String newToken) {
        // This is the same guard as in onManualRefetch. Past it, refreshingEmitter is signalled
        // directly, so the refreshing stream must already be subscribed.
        if (buildListEmitter == null || buildListEmitter.isDisposed()) {
            return;
        }
        refreshingEmitter.onNext(true);
        fetchBuildSummaries(new BuildSummaryListSingleSubscriber(buildListEmitter, refreshingEmitter, errorEmitter));
    }

    /**
     * The event is recorded on the call itself, even if the Single is never subscribed or later
     * fails validation.
     */
    @Override public Single<String> onBuildLogView(final BuildSummary bs) {
        interactor.analytics().recordEvent(EVENT_BUILD_LOG_VIEW);
        return new Single<String>() {
            @Override protected void subscribeActual(SingleObserver<? super String> observer) {
                // The checks run in the order null, vcs type, username, repo name, and the first
                // failure ends the Single with a plain Throwable carrying its message.
                if (bs == null) {
                    observer.onError(new Throwable("null build summary"));
                    return;
                }

                if (!"github".equals(bs.vcsType()) && !"bitbucket".equals(bs.vcsType())) {
                    observer.onError(new Throwable("unsupported vcs type: " + bs.vcsType()));
                    return;
                }

                if (StringUtil.isNullOrEmpty(bs.username())) {
                    observer.onError(new Throwable("username cannot be empty"));
                    return;
                }

                if (StringUtil.isNullOrEmpty(bs.repoName())) {
                    observer.onError(new Throwable("repo name cannot be empty"));
                    return;
                }

                // Only github and bitbucket reach this point, mapped to gh and bb. For example,
                // vcsType github, username someuser, repoName somerepo and buildNumber 42 give the
                // CircleCI path gh/someuser/somerepo/42.
                observer.onSuccess( "https://circleci.com/" +
                                    ("github".equals(bs.vcsType()) ? "gh" : "bb") +
                                    "/" +
                                    bs.username() +
                                    "/" +
                                    bs.repoName() +
                                    "/" +
                                    bs.buildNumber());
            }
        };
    }

    /**
     * Routes one fetch result to the emitters captured when that fetch began, so a stream
     * re-registered in the meantime does not receive it.
     */
    private static class BuildSummaryListSingleSubscriber implements SingleObserver<List<BuildSummary>> {

        private final ObservableEmitter<List<BuildSummary>> buildSummaryListEmitter;
        private final ObservableEmitter<Boolean> refreshingEmitter;
        private final ObservableEmitter<ErrorSummary> errorEmitter;

        public BuildSummaryListSingleSubscriber(ObservableEmitter<List<BuildSummary>> buildSummaryListEmitter,
                                                ObservableEmitter<Boolean> refreshingEmitter,
                                                ObservableEmitter<ErrorSummary> errorEmitter) {
            this.buildSummaryListEmitter = buildSummaryListEmitter;
            this.refreshingEmitter = refreshingEmitter;
            this.errorEmitter = errorEmitter;
        }

        @Override public void onSubscribe(Disposable disposable) {}

        /**
         * The refreshing indicator is cleared first. An empty list also raises
         * NO_BUILD_SUMMARIES_RETURNED, but it is still emitted so that list subscribers see it.
         */
        @Override public void onSuccess(List<BuildSummary> buildSummaryList) {
            refreshingEmitter.onNext(false);
            if (buildSummaryList.isEmpty()) {
                errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.NO_BUILD_SUMMARIES_RETURNED));
            }
            buildSummaryListEmitter.onNext(buildSummaryList);
        }

        /**
         * On failure the list stream receives nothing; only the indicator reset and the error are
         * sent.
         */
        @Override public void onError(Throwable throwable) {
            refreshingEmitter.onNext(false);
            errorEmitter.onNext(new ErrorSummary(throwable));
        }
    }
}
