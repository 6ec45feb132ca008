/*
 * Presenter for one project's environment variables. It reads the project coordinates once from
 * ProjectUrlHelper, loads the variable list through the interactor, and pushes it to the single
 * subscriber held in envVarEmitter. Failures go to the inherited errorEmitter. Save and delete
 * wrap interactor calls in Singles and fetch the list again after success. Fetches are skipped
 * until registerForEnvVarUpdates has been subscribed, so a view must subscribe before onReady, a
 * manual refresh or a token change can deliver data.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.BasePresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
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

class PresenterImpl extends BasePresenter<EnvVars.Interactor> implements EnvVars.Presenter {

    private static final String EVENT_ENV_VAR_SAVED = "env_var_saved";
    private static final String EVENT_ENV_VAR_DELETED = "env_var_deleted";

    private final String vcsType;
    private final String userName;
    private final String projectName;

    /**
     * Holds the subscriber from registerForEnvVarUpdates; fetchEnvVars does nothing while this is
     * null or disposed.
     */
    private ObservableEmitter<List<EnvVar>> envVarEmitter;

    public PresenterImpl(EnvVars.Interactor interactor, ProjectUrlHelper projectUrlHelper) {
        super(interactor);

        this.vcsType = projectUrlHelper.getVcsType();
        this.userName = projectUrlHelper.getUsername();
        this.projectName = projectUrlHelper.getProjectName();
    }

    // region Presenter
    @Override
    public void onReady() {
        super.onReady();
        onManualRefresh();
    }

    @Override
    public Observable<List<EnvVar>> registerForEnvVarUpdates() {
        return Observable.create(new ObservableOnSubscribe<List<EnvVar>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EnvVar>> e) throws Exception {
                // An existing live emitter is kept, so a second subscriber replaces it only after
                // the first is disposed; until then the second subscriber never receives lists.
                envVarEmitter = RxHelper.isNullOrDisposed(envVarEmitter) ? e : envVarEmitter;
            }
        });
    }

    @Override
    public void onManualRefresh() {
        fetchEnvVars();
    }

    @Override
    public Single<EnvVar> onSaveCommand(EnvVar envVar) {
        // The event is recorded when the Single is built, before anyone subscribes, so it is
        // counted even if the save is never run or fails validation.
        interactor.analytics().recordEvent(EVENT_ENV_VAR_SAVED);
        return Single.create(new SingleOnSubscribe<EnvVar>() {
            @Override
            public void subscribe(SingleEmitter<EnvVar> e) throws Exception {
                // A null or empty name posts ENV_VAR_WITHOUT_NAME to the error stream and then
                // fails the Single with a message-less Throwable.
                if (StringUtil.isNullOrEmpty(envVar.getName())) {
                    errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.ENV_VAR_WITHOUT_NAME));
                    e.onError(new Throwable());
                    return;
                }

                // The Disposable passed to onSubscribe is ignored, so disposing the returned
                // Single does not cancel the interactor request.
                interactor.saveEnvVar(envVar, vcsType, userName, projectName)
                        .subscribe(new SingleObserver<EnvVar>() {
                            @Override public void onSuccess(EnvVar val) {
                                // The caller gets its result first; the list refresh that follows
                                // is skipped if no list subscriber is registered.
                                e.onSuccess(val);

                                // update local copy
                                fetchEnvVars();
                            }
                            @Override
                            public void onError(Throwable th) {
                                // Reported like a nameless save: on the error stream, then to the
                                // caller.
                                errorEmitter.onNext(new ErrorSummary(th));
                                e.onError(th);
                            }
                            @Override
                            public void onSubscribe(Disposable d) {}
                        });
            }
        });
    }

    @Override
    public Single<DeleteResourceResponse> onDeleteCommand(EnvVar envVar) {
        // As with save, the event is recorded at creation time, not on subscription.
        interactor.analytics().recordEvent(EVENT_ENV_VAR_DELETED);
        return Single.create(new SingleOnSubscribe<DeleteResourceResponse>() {
            @Override
            public void subscribe(SingleEmitter<DeleteResourceResponse> e) throws Exception {
                // Unlike save, a nameless delete only fails the Single and posts nothing to
                // errorEmitter.
                if (StringUtil.isNullOrEmpty(envVar.getName())) {
                    e.onError(new Throwable("Cannot deleteCheckoutKey environment variable without name"));
                    return;
                }

                interactor.deleteEnvVar(vcsType, userName, projectName, envVar.getName())
                        .subscribe(new SingleObserver<DeleteResourceResponse>() {
                            @Override public void onSubscribe(Disposable d) {}

                            @Override
                            public void onSuccess(DeleteResourceResponse val) {
                                e.onSuccess(val);

                                // update local copy
                                fetchEnvVars();
                            }

                            @Override
                            public void onError(Throwable th) {
                                // Delete failures reach only the caller, not errorEmitter.
                                e.onError(th);
                            }
                        });
            }
        });
    }

    @Override
    public void onCircleTokenChanged(String token) {
        fetchEnvVars();
    }
    // endregion Presenter

    private void fetchEnvVars() {
        // With no live list subscriber the request is not sent at all, so early refreshes are
        // dropped rather than queued.
        if (RxHelper.isNullOrDisposed(envVarEmitter)) {
            return;
        }

        interactor.fetchEnvVars(vcsType, userName, projectName)
                .subscribe(new SingleObserver<List<EnvVar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(List<EnvVar> envVars) {
                        // An empty list is still emitted after the NO_ENV_VARS_RETURNED error, so
                        // list subscribers receive it too.
                        if (envVars.isEmpty()) {
                            errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.NO_ENV_VARS_RETURNED));
                        }
                        envVarEmitter.onNext(envVars);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fetch errors go only to errorEmitter; the list stream is not terminated
                        // and later refreshes can still emit.
                        errorEmitter.onNext(new ErrorSummary(e));
                    }
                });
    }
}
