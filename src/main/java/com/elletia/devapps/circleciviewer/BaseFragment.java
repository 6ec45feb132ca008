/*
 * Base for fragments with one presenter. onStart subscribes the view to the presenter's errors and
 * then readies the presenter, and onStop unreadies it. onDestroy drops the answers of requests the
 * subclass added to the shared set. Subclasses give the presenter through getPresenter().
 */
package com.elletia.devapps.circleciviewer;

import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Shows the presenter's errors and tells the presenter when the fragment starts and stops.
 */
public abstract class BaseFragment extends RxFragment implements BasicView {

    /**
     * The requests that the fragment's actions start. Their answers are dropped at onDestroy, as
     * past it the fragment has no activity to show them in.
     */
    protected final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Must return the same presenter for the fragment's whole life, because start and stop are
     * paired on it.
     */
    protected abstract BasicPresenter getPresenter();

    /**
     * The streams are subscribed before onReady, because the presenters' first fetch only reaches
     * a subscribed stream.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerObservers();
        getPresenter().onReady();
    }

    @Override
    public void onStop() {
        // Unready comes before super.onStop, which ends the error stream bound in
        // registerObservers.
        getPresenter().onUnready();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // clear disposes every request but, unlike dispose, leaves the set open for new additions.
        requests.clear();
        super.onDestroy();
    }

    public void registerObservers() {
        getPresenter().registerForErrors()
                .compose(this.<ErrorSummary>bindToLifecycle())
                .subscribe(new Consumer<ErrorSummary>() {
                    @Override
                    public void accept(ErrorSummary errorSummary) throws Exception {
                        showError(errorSummary);
                    }
                });
    }

    @Override
    public void showError(ErrorSummary errorSummary) {
        // getContext is the host activity while the fragment is attached, which holds between
        // onStart and onStop.
        Toast.makeText(getContext(), errorSummary.getMessage(getResources()), Toast.LENGTH_LONG).show();
    }
}
