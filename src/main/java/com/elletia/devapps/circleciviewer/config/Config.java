/*
 * Gathers the contracts for the token settings screen: an interactor that stores a CircleCI token,
 * a view adding nothing beyond BasicView, and a presenter that exposes streams for the current
 * token and for whether a token prompt should show, plus handlers for the user's actions on that
 * prompt.
 */
package com.elletia.devapps.circleciviewer.config;

import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.data.BasicInteractor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface Config {

    interface Interactor extends BasicInteractor {

        /**
         * The returned Completable reports success or failure of storing; the presenter forwards
         * failures as errors.
         */
        Completable storeCircleToken(String circleToken);

    }

    interface View extends BasicView {


    }

    interface Presenter extends BasicPresenter {

        Observable<String> registerForCircleTokenChanges();

        Observable<Boolean> registerForCircleTokenPromptChanges();

        void onCircleTokenInput(String circleToken);

        void onCircleTokenInputCancel();

        Single<String> onCreateCircleTokenClicked();

        Completable onSettingsClicked();

    }
}
