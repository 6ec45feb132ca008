/*
 * Presenter for the overview screen that links the view's streams to the interactor. The view
 * subscribes to the two register methods, and the presenter stores each subscription's emitter in
 * a field. onReady, a manual refresh and a token change start fetches whose results go into those
 * emitters, and failures go to the inherited errorEmitter. Click handlers record an analytics
 * event right away and return a Single that checks the project URL before it emits or calls the
 * interactor.
 */
package com.elletia.devapps.circleciviewer.overview;

import com.elletia.devapps.circleciviewer.BasePresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.OverviewInfo;
import com.elletia.devapps.circleciviewer.overview.network.Project;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

class OverviewPresenterImpl extends BasePresenter<Overview.Interactor> implements Overview.Presenter {

    private static final String EVENT_USER_REFRESHED_PROJECTS = "user_refreshed_projects";
    private static final String EVENT_OVERVIEW_PROJECT_CLICKED = "overview_project_clicked";
    private static final String EVENT_OVERVIEW_TRIGGER_BUILD = "overview_trigger_build";
    private static final String EVENT_OVERVIEW_CLEAR_CACHE = "overview_clear_cache";
    private static final String EVENT_OVERVIEW_EDIT_ENV_VARS = "overview_edit_env_vars";
    private static final String EVENT_OVERVIEW_EDIT_CHECKOUT_KEYS = "overview_edit_checkout_keys";

    /**
     * Set by the register methods. These are the only paths by which fetch results reach the view.
     */
    private ObservableEmitter<OverviewInfo> overviewInfoEmitter;
    private ObservableEmitter<List<Project>> projectsUpdatesEmitter;

    public OverviewPresenterImpl(Overview.Interactor interactor) {
        super(interactor);
    }

    @Override
    public Observable<OverviewInfo> registerForMeUpdates() {
        return Observable.create(new ObservableOnSubscribe<OverviewInfo>() {
            @Override
            public void subscribe(ObservableEmitter<OverviewInfo> e) throws Exception {
                // A new subscriber takes the slot only if it is empty or disposed. While the first
                // subscriber is still live, a second one is never stored and gets no items.
                overviewInfoEmitter = RxHelper.isNullOrDisposed(overviewInfoEmitter) ? e : overviewInfoEmitter;
            }
        });
    }

    @Override
    public Observable<List<Project>> registerForProjectUpdates() {
        return Observable.create(new ObservableOnSubscribe<List<Project>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Project>> e) throws Exception {
                projectsUpdatesEmitter = RxHelper.isNullOrDisposed(projectsUpdatesEmitter) ? e : projectsUpdatesEmitter;
            }
        });
    }

    @Override
    public void onReady() {
        super.onReady();
        // The account and the project list are loaded once the base presenter reports ready.
        fetchOverviewInfo();
        // Both fetches start together and finish independently, so either stream can update first.
        fetchProjectsList();
    }

    @Override
    public void onManualRefresh() {
        interactor.analytics().recordEvent(EVENT_USER_REFRESHED_PROJECTS);
        fetchOverviewInfo();
        fetchProjectsList();
    }

    @Override
    public Single<Integer> onProjectBuildClicked(final Project project, final String branch) {

        // The event is recorded when this method is called, even if the returned Single is never
        // subscribed.
        interactor.analytics().recordEvent(EVENT_OVERVIEW_TRIGGER_BUILD);

        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(final SingleEmitter<Integer> e) throws Exception {
                // The URL is parsed only on subscription. An invalid URL ends the Single with an
                // error and no build request is made.
                ProjectUrlHelper pu = new ProjectUrlHelper(project.vcsUrl());
                if (pu.isInvalid()) {
                    e.onError(new Throwable("Invalid project URL: " + project.vcsUrl()));
                    return;
                }
                interactor.triggerBuild(pu.getVcsType(), pu.getUsername(), pu.getProjectName(), branch)
                        .subscribe(new SingleObserver<BuildSummary>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onSuccess(BuildSummary buildSummary) {
                                // The BuildSummary itself is dropped, and the caller only sees 0
                                // to mean success.
                                e.onSuccess(0);
                            }

                            @Override
                            public void onError(Throwable error) {
                                e.onError(error);
                            }
                        });
            }
        });
    }

    @Override
    public Single<ClearCacheResponse> onClearProjectCacheClicked(final String projectUrl) {

        // Recorded when this method is called, as in onProjectBuildClicked.
        interactor.analytics().recordEvent(EVENT_OVERVIEW_CLEAR_CACHE);

        return Single.create(new SingleOnSubscribe<ClearCacheResponse>() {
            @Override
            public void subscribe(final SingleEmitter<ClearCacheResponse> e) throws Exception {
                ProjectUrlHelper pu = new ProjectUrlHelper(projectUrl);
                if (pu.isInvalid()) {
                    e.onError(new Throwable("Invalid project URL: " + projectUrl));
                    return;
                }
                interactor.clearCache(pu.getVcsType(), pu.getUsername(), pu.getProjectName()).subscribe(new SingleObserver<ClearCacheResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(ClearCacheResponse clearCacheResponse) {
                        // Unlike a build trigger, the interactor's response is passed through
                        // unchanged.
                        e.onSuccess(clearCacheResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        e.onError(error);
                    }
                });
            }
        });
    }

    @Override
    public Single<Integer> onEditEnvVarsClicked(String projectUrl) {
        interactor.analytics().recordEvent(EVENT_OVERVIEW_EDIT_ENV_VARS);
        // Emits 1 for a valid URL. The value comes from ProjectBuildsIntentFactoryEmitter.
        return Single.create(new ProjectBuildsIntentFactoryEmitter(projectUrl, 1));
    }

    @Override
    public Single<Integer> onEditKeysClicked(String projectUrl) {
        interactor.analytics().recordEvent(EVENT_OVERVIEW_EDIT_CHECKOUT_KEYS);
        // Emits 2 for a valid URL.
        return Single.create(new ProjectBuildsIntentFactoryEmitter(projectUrl, 2));
    }

    @Override
    public Single<Integer> onProjectViewClicked(String projectUrl) {
        interactor.analytics().recordEvent(EVENT_OVERVIEW_PROJECT_CLICKED);
        // Emits 0 for a valid URL.
        return Single.create(new ProjectBuildsIntentFactoryEmitter(projectUrl, 0));
    }

    private void fetchOverviewInfo() {
        // With no live subscriber the result has nowhere to go, so no request is made.
        if (RxHelper.isNullOrDisposed(overviewInfoEmitter)) {
            return;
        }
        interactor.fetchProjectsOverview().subscribe(new SingleObserver<OverviewInfo>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onSuccess(OverviewInfo meInfo) {
                overviewInfoEmitter.onNext(meInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the shared error stream rather than ending the info stream, so the
                // view stays subscribed for later refreshes.
                errorEmitter.onNext(new ErrorSummary(e));
            }
        });
    }

    /**
     * Unlike fetchOverviewInfo, this method has no subscriber check, so it needs
     * registerForProjectUpdates to have been subscribed before a result arrives.
     */
    private void fetchProjectsList() {
        interactor.fetchProjectsList().subscribe(new SingleObserver<List<Project>>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onSuccess(List<Project> projects) {
                projectsUpdatesEmitter.onNext(projects);
            }

            @Override
            public void onError(Throwable e) {
                errorEmitter.onNext(new ErrorSummary(e));
            }
        });
    }

    @Override
    public void onCircleTokenChanged(String newToken) {
        // Only the project list is refetched after a token change, and the account info is left as
        // it is.
        fetchProjectsList();
    }

    /**
     * Checks the URL and then emits the fixed tab number it was built with. The interactor is
     * never called.
     */
    private static class ProjectBuildsIntentFactoryEmitter implements SingleOnSubscribe<Integer> {
        private final String projectUrl;
        private final int projectTab;

        public ProjectBuildsIntentFactoryEmitter(String projectUrl, int projectTab) {
            this.projectUrl = projectUrl;
            this.projectTab = projectTab;
        }
        @Override
        public void subscribe(final SingleEmitter<Integer> e) throws Exception {
            ProjectUrlHelper urlHelper = new ProjectUrlHelper(projectUrl);
            if (urlHelper.isInvalid()) {
                e.onError(new Throwable("Invalid project url: " + projectUrl));
                return;
            }
            // For example, with onEditKeysClicked and a valid URL the subscriber receives 2.
            e.onSuccess(projectTab);
        }
    }
}
