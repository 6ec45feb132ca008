/*
 * Groups the three contracts for the checkout-keys screen. The view adds nothing beyond BasicView.
 * The presenter turns user commands into reactive results and a stream of key lists. The
 * interactor makes the remote fetch, delete and save calls for one project, named by VCS type,
 * user name and project name.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.data.BasicInteractor;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface CheckoutKeys {
    interface Presenter extends BasicPresenter {
        void onManualRefetch();
        Single<CheckoutKey> onSaveCommand(CheckoutKey checkoutKey);
        Observable<List<CheckoutKey>> registerForCheckoutKeysUpdates();
        Single<DeleteResourceResponse> onDeleteCommand(CheckoutKey checkoutKey);
    }

    interface View extends BasicView {

    }

    interface Interactor extends BasicInteractor {
        Single<List<CheckoutKey>> fetchCheckoutKeys(String vcsType, String username, String projectName);
        /**
         * The fingerprint picks which key of the project is deleted.
         */
        Single<DeleteResourceResponse> deleteCheckoutKey(String vcsType, String username, String projectName, String fingerprint);
        Single<CheckoutKey> saveCheckoutKey(CheckoutKey checkoutKey, String vcsType, String username, String projectName);
    }
}
