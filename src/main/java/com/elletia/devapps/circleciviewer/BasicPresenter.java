/*
 * Contract every screen's presenter fulfils; onCircleTokenChanged receives each new circle token
 * while the presenter is ready.
 */
package com.elletia.devapps.circleciviewer;

import io.reactivex.Observable;

/**
 * Lifecycle and error stream shared by every presenter. The view calls onReady once its streams
 * are subscribed and onUnready when it stops.
 */
public interface BasicPresenter {
    void onReady();
    void onUnready();
    Observable<ErrorSummary> registerForErrors();
    void onCircleTokenChanged(String circleToken);
}
