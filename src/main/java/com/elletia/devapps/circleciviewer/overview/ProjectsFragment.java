/*
 * Shows the presenter's project list in a RecyclerView and turns the user's touches on each row
 * into presenter calls. onCreate injects the presenter, and onCreateView builds the adapter and
 * touch handling in setupView. registerObservers subscribes projectsUpdatesObserver, which pushes
 * each emitted list into the adapter. Every row action calls a presenter method that returns a
 * Single observed on the main thread. Opening, building, environment-variable and key actions end
 * in InteractionResultObserver, which opens ProjectBuildsActivity. Cache clearing shows a toast
 * instead, and every failure goes to showError.
 */
package com.elletia.devapps.circleciviewer.overview;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AlertDialog;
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
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.Project;
import com.elletia.devapps.circleciviewer.project.ProjectBuildsActivity;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

public class ProjectsFragment extends BaseFragment implements Overview.View {

    /**
     * Package-visible so ProjectsFragment_MembersInjector can assign it. It stays null until the
     * inject call in onCreate.
     */
    @Inject
    Overview.Presenter presenter;

    private ProjectOverviewRecyclerAdapter recyclerAdapter;
    /**
     * One observer instance for the fragment's life. Each emitted list replaces the adapter's
     * data, and a stream error is shown through showError. Being a field lets tests call onNext
     * and onError directly.
     */
    @VisibleForTesting
    final DisposeOnCompleteObserver<List<Project>> projectsUpdatesObserver = new DisposeOnCompleteObserver<List<Project>>() {
        @Override
        public void onNext(List<Project> projects) {
            // recyclerAdapter is assigned only in setupView, so a list must not arrive before
            // onCreateView has run.
            recyclerAdapter.setData(projects);
        }

        @Override
        public void onError(Throwable throwable) {
            showError(new ErrorSummary(throwable));
        }
    };

    /**
     * Takes no arguments and sets no Bundle, so every instance starts the same way.
     */
    public static ProjectsFragment get() {
        return new ProjectsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything uses presenter, since injection is what fills that field.
        App.components(getContext())
                .projectsFragment()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupView(inflater.inflate(R.layout.fragment_projects_overview, container, false));
    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // observeOn moves delivery to the main thread because setData changes adapter state behind
        // a visible RecyclerView, and Android only allows view work there.
        presenter.registerForProjectUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectsUpdatesObserver);
    }

    @Override
    protected BasicPresenter getPresenter() { return presenter; }

    /**
     * The same vcsUrl goes to the presenter and to the observer. The observer later turns it into
     * the Uri for the builds screen.
     */
    void handleProjectViewClick(String vcsUrl) {
        presenter.onProjectViewClicked(vcsUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InteractionResultObserver(vcsUrl));
    }

    void handleProjectBuildClicked(final Project project) {
        // The array is as long as the branch map, and index follows keySet order. That lets the
        // dialog's which position map straight back to a branch. An empty map gives a dialog with
        // no items.
        final String[] branchNames = new String[project.branches().size()];
        int index = 0;
        for (String b : project.branches().keySet()) {
            try {
                // Decodes percent escapes and turns '+' into a space: "feature%2Fmain" becomes
                // "feature/main". A malformed escape such as "%zz" throws, and the catch keeps the
                // raw key instead.
                branchNames[index] = URLDecoder.decode(b, "UTF-8");
            } catch (Exception e) {
                branchNames[index] = b;
            }
            index++;
        }

        AlertDialog selectBranchDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.select_branch_to_build)
                .setItems(branchNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The decoded name, not the raw map key, is what reaches the presenter.
                        // The dialog is dismissed before the request is sent.
                        presenter.onProjectBuildClicked(project, branchNames[which])
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new InteractionResultObserver(project.vcsUrl()));
                    }
                })
                .create();
        selectBranchDialog.show();
    }

    /**
     * Unlike the other actions, this one does not navigate. The server's status text is shown as a
     * long toast.
     */
    void handleProjectClearCacheClicked(Project project) {
        presenter.onClearProjectCacheClicked(project.vcsUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClearCacheResponse>() {
                    // The Disposable goes into the inherited requests collection, like the one in
                    // InteractionResultObserver.
                    @Override public void onSubscribe(Disposable d) { requests.add(d); }
                    @Override public void onSuccess(ClearCacheResponse clearCacheResponse) {
                        Toast.makeText(getActivity(), clearCacheResponse.status(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(new ErrorSummary(e));
                    }
                });
    }

    void handleEditEnvironmentVariablesClicked(Project project) {
        presenter.onEditEnvVarsClicked(project.vcsUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InteractionResultObserver(project.vcsUrl()));
    }

    void handleEditKeysClicked(Project project) {
        presenter.onEditKeysClicked(project.vcsUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InteractionResultObserver(project.vcsUrl()));
    }

    private View setupView(View rootView) {
        // Each time the view is created, a new adapter replaces the old one, so the data from any
        // earlier list is not carried over.
        recyclerAdapter = new ProjectOverviewRecyclerAdapter();
        RecyclerView overviewRecycler = rootView.findViewById(R.id.project_overview_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.scrollToPosition(0);
        overviewRecycler.setLayoutManager(layoutManager);
        overviewRecycler.setHasFixedSize(true);
        overviewRecycler.setAdapter(recyclerAdapter);
        // Making the foreground build button independent means a tap on it calls
        // onIndependentViewClicked rather than onRowClicked. The button also fades while the row
        // is swiped.
        overviewRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), overviewRecycler)
                .setIndependentViews(R.id.overview_item_foreground_build_button)
                .setViewsToFade(R.id.overview_item_foreground_build_button)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        handleProjectViewClick(recyclerAdapter.projectAtPosition(position).vcsUrl());
                    }

                    @Override
                    public void onIndependentViewClicked(int viewId, int position) {
                        // viewId is ignored because the foreground build button is the only
                        // independent view.
                        handleProjectBuildClicked(recyclerAdapter.projectAtPosition(position));
                    }
                })
                .setSwipeOptionViews(
                        R.id.overview_item_background_build_button,
                        R.id.overview_item_clear_cache_button,
                        R.id.overview_item_edit_environment_variables_button,
                        R.id.overview_item_edit_checkout_keys_button)
                .setSwipeable(R.id.overview_item_foreground_layout, R.id.overview_item_background_layout, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewId, int position) {
                        Project project = recyclerAdapter.projectAtPosition(position);

                        // There is no default branch, so an unlisted id does nothing, though
                        // projectAtPosition has already run. The foreground and background build
                        // buttons lead to the same branch dialog.
                        switch (viewId) {
                            case R.id.overview_item_background_build_button:
                                handleProjectBuildClicked(project);
                                break;
                            case R.id.overview_item_clear_cache_button:
                                handleProjectClearCacheClicked(project);
                                break;
                            case R.id.overview_item_edit_environment_variables_button:
                                handleEditEnvironmentVariablesClicked(project);
                                break;
                            case R.id.overview_item_edit_checkout_keys_button:
                                handleEditKeysClicked(project);
                                break;
                        }
                    }
                }));

        return rootView;
    }

    /**
     * Shared result handler for the actions that end on the builds screen. The Uri is parsed once,
     * when the observer is built, before the Single is subscribed.
     */
    private class InteractionResultObserver implements SingleObserver<Integer> {
        private final Uri projectUri;

        InteractionResultObserver(String vcsUrl) {
            projectUri = Uri.parse(vcsUrl);
        }

        @Override
        public void onSubscribe(Disposable d) {
            requests.add(d);
        }

        @Override
        public void onSuccess(Integer integer) {
            // Passes the stored project Uri and the emitted integer to
            // ProjectBuildsActivity.intent.
            startActivity(ProjectBuildsActivity.intent(getContext(), projectUri, integer));
        }

        @Override
        public void onError(Throwable e) {
            showError(new ErrorSummary(e));
        }
    }
}
