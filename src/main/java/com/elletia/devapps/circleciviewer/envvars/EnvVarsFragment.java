/*
 * Screen that lists a project's environment variables and lets the user edit, save and delete
 * them. The project's VCS type, username and project name travel in the fragment arguments, or in
 * the saved state after recreation, and feed the Dagger graph that injects the presenter in
 * onCreate. The presenter's list stream fills EnvVarRecyclerAdapter, while save and delete come
 * from the row's save button or swipe options, go through the presenter and end in a Toast or an
 * error display.
 */
package com.elletia.devapps.circleciviewer.envvars;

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
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EnvVarsFragment extends BaseFragment implements EnvVars.View {

    @Inject EnvVars.Presenter presenter;
    /**
     * Created in onCreate, ahead of onCreateView, which attaches it to the RecyclerView.
     */
    private EnvVarRecyclerAdapter recyclerAdapter;

    /**
     * Pushes each list from registerForEnvVarUpdates into the adapter and shows any stream error
     * through showError.
     */
    @VisibleForTesting
    final DisposeOnCompleteObserver<List<EnvVar>> envVarsListObserver = new DisposeOnCompleteObserver<List<EnvVar>>() {
        @Override
        public void onNext(List<EnvVar> updatedEnvVars) {
            recyclerAdapter.setData(updatedEnvVars);
        }

        @Override
        public void onError(Throwable e) {
            showError(new ErrorSummary(e));
        }
    };

    public static EnvVarsFragment getNew(ProjectUrlHelper puh) {
        return getNew(puh.getVcsType(), puh.getUsername(), puh.getProjectName());
    }

    /**
     * Null or empty values are left out of the arguments rather than stored, so the key is simply
     * absent; onSaveInstanceState reads such keys back as "".
     */
    public static EnvVarsFragment getNew(String vcsType, String username, String projectName) {
        final EnvVarsFragment ret = new EnvVarsFragment();
        final Bundle args = new Bundle();
        if (!StringUtil.isNullOrEmpty(vcsType)) {
            args.putString(ProjectUrlHelper.VCS_TYPE_KEY, vcsType);
        }
        if (!StringUtil.isNullOrEmpty(username)) {
            args.putString(ProjectUrlHelper.USERNAME_KEY, username);
        }
        if (!StringUtil.isNullOrEmpty(projectName)) {
            args.putString(ProjectUrlHelper.PROJECT_NAME_KEY, projectName);
        }
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerAdapter = new EnvVarRecyclerAdapter();

        // After recreation the saved state written by onSaveInstanceState is used in place of the
        // arguments; both hold the same three keys.
        final ProjectUrlHelper puh = new ProjectUrlHelper(savedInstanceState == null ? getArguments() : savedInstanceState);
        // Builds this project's component and fills the @Inject presenter field that
        // registerObservers, handleSave and handleDelete rely on.
        App.components(getContext())
                .envVarsFragment(puh)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_env_vars, container, false);
        return setupView(ret, savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the project identifiers from the arguments, with "" for any key getNew left out,
        // so a recreated fragment can rebuild from savedInstanceState.
        outState.putString(ProjectUrlHelper.VCS_TYPE_KEY, getArguments().getString(ProjectUrlHelper.VCS_TYPE_KEY, ""));
        outState.putString(ProjectUrlHelper.USERNAME_KEY, getArguments().getString(ProjectUrlHelper.USERNAME_KEY, ""));
        outState.putString(ProjectUrlHelper.PROJECT_NAME_KEY, getArguments().getString(ProjectUrlHelper.PROJECT_NAME_KEY, ""));
    }

    @Override
    protected BasicPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // The list stream is composed with BaseFragment's bindToLifecycle and delivered on the
        // main thread, which adapter updates need because they touch views.
        presenter.registerForEnvVarUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(envVarsListObserver);
    }

    void handleSave(EnvVar envVar) {
        // Sends the row's EnvVar as last written by its text watchers; success shows a long Toast.
        presenter.onSaveCommand(envVar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EnvVar>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited requests collection with the fragment's other
                        // pending calls.
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(EnvVar savedEnvVar) {
                        // The format receives the saved name first and the value second, for
                        // example FOO then bar.
                        String toastMessage = String.format(getResources().getString(R.string.env_var_saved_format),
                                savedEnvVar.getName(), savedEnvVar.getValue());
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The presenter reports save failures through the error stream.
                    }
                });
    }

    void handleDelete(EnvVar envVar) {
        // Unlike save, delete shows its own failures through showError; success shows the
        // response's message as a long Toast.
        presenter.onDeleteCommand(envVar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeleteResourceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(DeleteResourceResponse response) {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(new ErrorSummary(e));
                    }
                });
    }

    /**
     * Wires the RecyclerView as a vertical list over the shared adapter, with the foreground save
     * button handled apart from row clicks and swipe-revealed save and delete buttons behind each
     * row. Each click resolves its row through envVarAt, so a position outside the list yields
     * null.
     */
    private View setupView(View inflated, Bundle args) {
        RecyclerView recycler = inflated.findViewById(R.id.project_env_vars_recycler);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.scrollToPosition(0);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(recyclerAdapter);
        recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler)
                .setIndependentViews(R.id.project_env_var_save_button)
                .setViewsToFade(R.id.project_env_var_save_button)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {
                        // Foreground save button; this also covers the trailing blank row the
                        // adapter appends.
                        handleSave(recyclerAdapter.envVarAt(position));
                    }

                    @Override
                    public void onRowClicked(int position) {
                        // unused
                    }
                })
                .setSwipeOptionViews(R.id.project_env_var_background_save_button, R.id.project_env_var_background_delete_button)
                .setSwipeable(R.id.project_env_var_foreground_layout, R.id.project_env_var_background_layout, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // Only the two background buttons passed to setSwipeOptionViews are
                        // handled; any other view ID does nothing.
                        switch (viewID) {
                            case R.id.project_env_var_background_save_button:
                                handleSave(recyclerAdapter.envVarAt(position));
                                break;
                            case R.id.project_env_var_background_delete_button:
                                handleDelete(recyclerAdapter.envVarAt(position));
                                break;
                        }
                    }
                })
        );
        return inflated;
    }
}
