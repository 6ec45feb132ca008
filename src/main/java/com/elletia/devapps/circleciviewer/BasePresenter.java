/*
 * Base for presenters. It keeps the interactor that subclasses talk to and exposes the error
 * stream whose emitter subclasses push to. Between onReady and onUnready it forwards every circle
 * token the interactor reports to the subclass's onCircleTokenChanged. onReady and onUnready must
 * alternate, since only the latest token subscription is kept for disposal.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.data.BasicInteractor;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Holds the interactor and the error emitter, and hands each new circle token to
 * onCircleTokenChanged while the presenter is ready.
 */
public abstract class BasePresenter<I extends BasicInteractor> implements BasicPresenter {

    protected I interactor;
    /**
     * Set when a view subscribes to registerForErrors, and null until the first view does.
     */
    protected ObservableEmitter<ErrorSummary> errorEmitter;
    private Disposable circleTokenChangesDisposable;

    public BasePresenter(I interactor) {
        this.interactor = interactor;
    }

    @Override
    public Observable<ErrorSummary> registerForErrors() {
        // The stream never completes by itself; it ends when the subscriber disposes it.
        return Observable.create(new ObservableOnSubscribe<ErrorSummary>() {
            @Override
            public void subscribe(ObservableEmitter<ErrorSummary> e) throws Exception {
                // Keeps the current emitter while it is still live, as the other register methods do.
                errorEmitter = RxHelper.isNullOrDisposed(errorEmitter) ? e : errorEmitter;
            }
        });
    }

    @Override
    public void onReady() {
        circleTokenChangesDisposable = interactor.registerForCircleTokenChanges()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String circleToken) throws Exception {
                        onCircleTokenChanged(circleToken);
                    }
                });
    }

    @Override
    public void onUnready() {
        // Ending the subscription first stops the onCircleTokenChanged calls; the interactor can
        // then drop the observers that are now disposed.
        RxHelper.safeDispose(circleTokenChangesDisposable);
        interactor.cleanDisposedObservers();
    }
}
