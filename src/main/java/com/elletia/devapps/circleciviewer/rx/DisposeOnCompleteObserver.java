/*
 * Observer base that keeps the Disposable from onSubscribe and disposes it on completion;
 * subclasses supply onNext and onError.
 */
package com.elletia.devapps.circleciviewer.rx;

import android.support.annotation.CallSuper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class DisposeOnCompleteObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    @CallSuper
    public void onSubscribe(@NonNull Disposable disposable) {
        // Overriding subclasses must call super, as @CallSuper marks, or onComplete throws on the
        // null field.
        this.disposable = disposable;
    }

    @Override
    @CallSuper
    public void onComplete() {
        disposable.dispose();
    }
}
