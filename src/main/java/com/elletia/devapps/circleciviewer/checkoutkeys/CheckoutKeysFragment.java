/*
 * Shows the checkout keys of one project in a vertical list and forwards delete taps to the
 * presenter. The project is read from the fragment arguments, or from saved state after
 * recreation, and handed to the injection component, which supplies a presenter bound to that
 * project. Lists arrive through the presenter's update stream, which is subscribed in
 * registerObservers, and each new list replaces the adapter's contents. onStart asks for a fresh
 * fetch, which only goes out once that stream has a live subscriber. Delete results come back as a
 * toast on the main thread.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elletia.devapps.circleciviewer.App;
import com.elletia.devapps.circleciviewer.BaseFragment;
import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CheckoutKeysFragment extends BaseFragment implements CheckoutKeys.View, CheckoutKeysRecyclerAdapter.ItemInteractionListener {
    /**
     * Injected in onCreate and null before that, so nothing that uses it may run earlier.
     */
    @Inject CheckoutKeys.Presenter presenter;

    private CheckoutKeysRecyclerAdapter recyclerAdapter;

    /**
     * Each list from the presenter replaces the adapter's contents. An error that terminates the
     * stream itself is handed to showError.
     */
    @VisibleForTesting
    final DisposeOnCompleteObserver<List<CheckoutKey>> checkoutKeysListObserver = new DisposeOnCompleteObserver<List<CheckoutKey>>() {
        @Override
        public void onNext(List<CheckoutKey> checkoutKeys) { recyclerAdapter.setData(checkoutKeys); }

        @Override
        public void onError(Throwable e) { showError(new ErrorSummary(e)); }
    };

    /**
     * Takes the three project values from the helper and leaves blank handling to the other
     * overload.
     */
    public static CheckoutKeysFragment getNew(ProjectUrlHelper puh) {
        return getNew(puh.getVcsType(), puh.getUsername(), puh.getProjectName());
    }

    /**
     * Null or empty values are left out of the bundle rather than stored.
     */
    public static CheckoutKeysFragment getNew(String vcsType, String username, String projectName) {
        CheckoutKeysFragment fragment = new CheckoutKeysFragment();
        Bundle args = new Bundle();
        if (!StringUtil.isNullOrEmpty(vcsType)) {
            args.putString(ProjectUrlHelper.VCS_TYPE_KEY, vcsType);
        }
        if (!StringUtil.isNullOrEmpty(username)) {
            args.putString(ProjectUrlHelper.USERNAME_KEY, username);
        }
        if (!StringUtil.isNullOrEmpty(projectName)) {
            args.putString(ProjectUrlHelper.PROJECT_NAME_KEY, projectName);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public CheckoutKeysFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before injection and before onCreateView, with this fragment as listener, so row
        // taps come back to onItemClicked and onDeleteClicked.
        recyclerAdapter = new CheckoutKeysRecyclerAdapter(this);
        // Saved state wins over arguments because onSaveInstanceState copies the three project
        // values into it; either bundle gives the helper the project the presenter is built for.
        App.components(getContext())
                .checkoutKeysFragment(new ProjectUrlHelper(savedInstanceState != null ? savedInstanceState : getArguments()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setupView(inflater.inflate(R.layout.fragment_project_keys, container, false),
                savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests a new fetch each time the fragment starts; the presenter returns without
        // fetching unless the update stream already has a live subscriber.
        presenter.onManualRefetch();
    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // Lists are moved onto the main thread before the adapter, which changes views, receives
        // them.
        presenter.registerForCheckoutKeysUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkoutKeysListObserver);
    }

    @Override
    protected BasicPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Missing arguments are saved as empty strings, while getNew leaves empty values out
        // entirely.
        outState.putString(ProjectUrlHelper.VCS_TYPE_KEY, getArguments().getString(ProjectUrlHelper.VCS_TYPE_KEY, ""));
        outState.putString(ProjectUrlHelper.USERNAME_KEY, getArguments().getString(ProjectUrlHelper.USERNAME_KEY, ""));
        outState.putString(ProjectUrlHelper.PROJECT_NAME_KEY, getArguments().getString(ProjectUrlHelper.PROJECT_NAME_KEY, ""));
    }

    @Override
    public void onItemClicked(View view, CheckoutKey checkoutKey) { }

    @Override
    public void onDeleteClicked(View view, CheckoutKey checkoutKey) {
        // The delete only starts when this subscription is made, and its Disposable joins the
        // fragment's other requests.
        presenter.onDeleteCommand(checkoutKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeleteResourceResponse>() {
                    @Override public void onSubscribe(Disposable d) { requests.add(d); }
                    @Override public void onSuccess(DeleteResourceResponse deleteCheckoutKeyResponse) {
                        // Shows the server's message for the deleted key. The refreshed list
                        // arrives separately through the update stream, because the presenter
                        // refetches after a successful delete.
                        Toast.makeText(getActivity(), deleteCheckoutKeyResponse.message(), Toast.LENGTH_LONG).show();
                    }
                    @Override public void onError(Throwable e) { }
                });
    }

    private View setupView(View inflatedView, Bundle args) {
        RecyclerView recyclerView = inflatedView.findViewById(R.id.project_checkout_keys_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Starts at the top row of a vertical, non-reversed list.
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own size does not depend on how many keys the adapter holds, so data
        // changes do not force it to be laid out again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);

        return inflatedView;
    }
}
