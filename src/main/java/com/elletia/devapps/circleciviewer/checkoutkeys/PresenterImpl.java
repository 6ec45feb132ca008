/*
 * Drives the checkout-keys screen for one project. It fetches the key list through the interactor,
 * pushes each result to the live list subscriber, and turns delete commands into Singles that
 * refetch the list after success. The VCS type, user name and project name are read once from the
 * helper and reused for every call. The list emitter set by registerForCheckoutKeysUpdates is
 * shared state: fetches only run while it is live, so a view must subscribe before refetches,
 * readiness or token changes have any effect. An empty list or a failed fetch goes to the
 * inherited error stream.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.BasePresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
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

class PresenterImpl extends BasePresenter<CheckoutKeys.Interactor> implements CheckoutKeys.Presenter {

    /**
     * Analytics event name recorded for each delete command.
     */
    private static final String EVENT_DELETE_CHECKOUT_KEY = "delete_checkout_key";

    private final String vcsType, userName, projectName;
    /**
     * Set only by a subscriber to registerForCheckoutKeysUpdates; while it is null or disposed,
     * fetchCheckoutKeys does nothing.
     */
    private ObservableEmitter<List<CheckoutKey>> checkoutKeysListEmitter;

    public PresenterImpl(CheckoutKeys.Interactor interactor, ProjectUrlHelper puh) {
        super(interactor);
        this.vcsType = puh.getVcsType();
        this.userName = puh.getUsername();
        this.projectName = puh.getProjectName();
    }

    @Override
    public void onReady() {
        super.onReady();
        // Loads the list once the base presenter reports ready, provided a list subscriber is
        // already registered.
        onManualRefetch();
    }

    @Override
    public void onManualRefetch() { fetchCheckoutKeys(); }

    @Override
    public Observable<List<CheckoutKey>> registerForCheckoutKeysUpdates() {
        // Subscribing fetches nothing; the subscriber only gets lists from later fetches.
        return Observable.create(new ObservableOnSubscribe<List<CheckoutKey>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<CheckoutKey>> e) throws Exception {
                // an emitter that is still live is kept; otherwise the new subscriber's emitter takes over
                checkoutKeysListEmitter = RxHelper.isNullOrDisposed(checkoutKeysListEmitter)
                        ? e
                        : checkoutKeysListEmitter;
            }
        });
    }

    @Override
    public Single<CheckoutKey> onSaveCommand(CheckoutKey checkoutKey) {
        return null;
    }

    @Override
    public Single<DeleteResourceResponse> onDeleteCommand(final CheckoutKey checkoutKey) {
        // Recorded when the Single is built, before any subscription and whether or not one
        // follows.
        interactor.analytics().recordEvent(EVENT_DELETE_CHECKOUT_KEY);
        return Single.create(new SingleOnSubscribe<DeleteResourceResponse>() {
            @Override
            public void subscribe(final SingleEmitter<DeleteResourceResponse> e) throws Exception {
                // A key without a fingerprint cannot be addressed. The caller gets an error, and
                // the error stream gets CHECKOUT_KEY_WITHOUT_FINGERPRINT.
                if (StringUtil.isNullOrEmpty(checkoutKey.fingerprint())) {
                    e.onError(new Throwable());
                    errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.CHECKOUT_KEY_WITHOUT_FINGERPRINT));
                    return;
                }
                // The interactor call starts only when the returned Single is subscribed, and it
                // uses the same project values as the list fetch.
                interactor.deleteCheckoutKey(vcsType, userName, projectName, checkoutKey.fingerprint())
                        .subscribe(new SingleObserver<DeleteResourceResponse>() {
                            @Override public void onSubscribe(Disposable d) { }
                            @Override public void onSuccess(DeleteResourceResponse deleteCheckoutKeyResponse) {
                                e.onSuccess(deleteCheckoutKeyResponse);
                                // Emits the response first, then refetches so the list subscriber
                                // sees the key gone. The refetch is skipped if no list subscriber
                                // is live.
                                fetchCheckoutKeys();
                            }
                            @Override public void onError(Throwable throwable) { e.onError(throwable); }
                        });
            }
        });
    }

    @Override
    public void onCircleTokenChanged(String newToken) {
        fetchCheckoutKeys();
    }

    private void fetchCheckoutKeys() {
        // Without a live subscriber a fetch would have nowhere to deliver, so none is made.
        if (RxHelper.isNullOrDisposed(checkoutKeysListEmitter)) {
            return;
        }
        interactor.fetchCheckoutKeys(vcsType, userName, projectName)
                .subscribe(new SingleObserver<List<CheckoutKey>>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onSuccess(List<CheckoutKey> checkoutKeys) {
                        // An empty list is still forwarded so the view clears, and an error
                        // summary is raised alongside it. For example, zero keys gives one
                        // NO_CHECKOUT_KEYS_RETURNED error and an empty list.
                        if (checkoutKeys.isEmpty()) {
                            errorEmitter.onNext(new ErrorSummary(ErrorSummary.Code.NO_CHECKOUT_KEYS_RETURNED));
                        }
                        checkoutKeysListEmitter.onNext(checkoutKeys);
                    }
                    // Fetch failures go only to the error stream. The list stream is not
                    // terminated, so later fetches can still emit on it.
                    @Override public void onError(Throwable e) { errorEmitter.onNext(new ErrorSummary(e)); }
                });
    }
}
