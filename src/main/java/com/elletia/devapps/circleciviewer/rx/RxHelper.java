/*
 * Null-tolerant checks and disposal for RxJava Disposables and emitters.
 */
package com.elletia.devapps.circleciviewer.rx;

import android.support.annotation.Nullable;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class RxHelper {

    /**
     * True for null as well as for a disposed subscription, so one test covers both cases.
     */
    public static boolean isNullOrDisposed(@Nullable Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public static boolean isNullOrDisposed(@Nullable ObservableEmitter<?> emitter) {
        return emitter == null || emitter.isDisposed();
    }

    /**
     * Null entries are skipped, so fields not yet subscribed can be passed; with no arguments
     * nothing happens.
     */
    public static void safeDispose(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}
