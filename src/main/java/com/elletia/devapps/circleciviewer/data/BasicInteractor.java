/*
 * Declares what an interactor offers: a stream of Circle token changes, a single token read, an
 * analytics helper and observer cleanup.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface BasicInteractor {
    Observable<String> registerForCircleTokenChanges();
    Single<String> getCircleToken();
    MobileAnalyticsHelper analytics();
    void cleanDisposedObservers();
}
