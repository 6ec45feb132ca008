/*
 * Drives the token settings screen through two streams and a few action handlers. On ready it
 * starts analytics and checks the stored token, pushing true to the prompt stream when the token
 * is empty. Each stream is backed by a single emitter field set on subscription, so a view must
 * subscribe before onReady to see the first prompt. Entered tokens are stored through the
 * interactor with failures sent to the inherited error stream, and cancelling hides the prompt and
 * re-checks, so it reappears while no token is stored.
 */
package com.elletia.devapps.circleciviewer.config;

import com.elletia.devapps.circleciviewer.BasePresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

public class ConfigPresenter<I extends Config.Interactor> extends BasePresenter<I> implements Config.Presenter {

    @Inject
    public ConfigPresenter(I interactor) {
        super(interactor);
    }

    /**
     * Each holds one live subscriber's emitter; a later subscription replaces it only once the
     * held one is null or disposed.
     */
    private ObservableEmitter<String> circleTokenEmitter;
    private ObservableEmitter<Boolean> circleTokenPromptEmitter;

    @Override
    public void onReady() {
        super.onReady();
        // Analytics start here and stop in onUnready, so the two calls must stay paired.
        interactor.analytics().start();
        promptIfCircleTokenNotSet();
    }

    @Override
    public void onUnready() {
        interactor.analytics().stop();
        super.onUnready();
    }

    @Override
    public Observable<String> registerForCircleTokenChanges() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // If a live emitter is already held, the new subscriber's emitter is ignored and
                // that subscriber never receives values.
                circleTokenEmitter = !RxHelper.isNullOrDisposed(circleTokenEmitter) ? circleTokenEmitter : e;
            }
        });
    }

    @Override
    public Observable<Boolean> registerForCircleTokenPromptChanges() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                circleTokenPromptEmitter = !RxHelper.isNullOrDisposed(circleTokenPromptEmitter) ? circleTokenPromptEmitter : e;
            }
        });
    }

    @Override
    public void onCircleTokenChanged(String circleToken) {
        // Token changes are dropped when no live subscriber is registered.
        if (RxHelper.isNullOrDisposed(circleTokenEmitter)) { return; }
        circleTokenEmitter.onNext(circleToken);
    }

    @Override
    public void onCircleTokenInput(String circleToken) {
        // Null becomes an empty string, so the interactor is never asked to store null.
        circleToken = StringUtil.nullToEmpty(circleToken);
        interactor.storeCircleToken(circleToken)
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() { /* intentionally blank */ }

                    @Override
                    public void onError(Throwable e) {
                        // A storage failure is reported only if an error subscriber is live;
                        // otherwise it is dropped.
                        if (RxHelper.isNullOrDisposed(errorEmitter)) { return; }
                        errorEmitter.onNext(new ErrorSummary(e));
                    }
                });
    }

    @Override
    public void onCircleTokenInputCancel() {
        // Hides the prompt first; the re-check may then show it again when the stored token is
        // still empty.
        circleTokenPromptEmitter.onNext(false);
        promptIfCircleTokenNotSet();
    }

    @Override
    public Single<String> onCreateCircleTokenClicked() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                // The prompt is hidden only when the returned Single is subscribed, and again on
                // every subscription, before the address is emitted.
                circleTokenPromptEmitter.onNext(false);
                e.onSuccess("http://circleci.com/api");
            }
        });
    }

    @Override
    public Completable onSettingsClicked() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                // Completes at once on subscription with no other effect.
                e.onComplete();
            }
        });
    }

    /**
     * Read errors are ignored, so a failed token read never shows the prompt.
     */
    private void promptIfCircleTokenNotSet() {
        interactor.getCircleToken().subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) { /* intentionally blank */ }

            @Override
            public void onSuccess(String circleToken) {
                // Prompts only for a null or empty token, and only when a prompt subscriber is
                // live.
                if (!StringUtil.isNullOrEmpty(circleToken)) { return; }
                if (RxHelper.isNullOrDisposed(circleTokenPromptEmitter)) { return; }
                circleTokenPromptEmitter.onNext(true);
            }

            @Override
            public void onError(Throwable e) { /* intentionally blank */ }
        });
    }
}
