/*
 * Shows a swipeable list of CI build summaries, either for every project or for one project named
 * by vcs type, user name and project name arguments. The factory methods write those values into
 * the fragment arguments. onCreate then builds the list adapter and has the injection component
 * set the presenter from a helper made from the saved state or those arguments. setupView connects
 * row gestures and pull-to-refresh to presenter calls. The four observers subscribed in
 * registerObservers push the presenter's refresh flag, full lists, single-row updates and new
 * builds into the views on the main thread.
 */
package com.elletia.devapps.circleciviewer.builds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.annotation.VisibleForTesting;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elletia.devapps.circleciviewer.App;
import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.ChromeCustomTabEnabledFragment;
import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivity;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivity;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryCommandResultEvent;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.helper.CustomTabsHelper;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;
import com.elletia.devapps.circleciviewer.widget.PullToRefreshHolder;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Arguments must be set before onCreate, as both factory methods do, because onCreate and
 * onSaveInstanceState call getArguments() and read from it without a null check.
 */
public class BuildsFragment extends ChromeCustomTabEnabledFragment implements Builds.View {

    /**
     * Set by the component in onCreate; registerObservers, the pull-to-refresh listener and every
     * gesture handler call it, so nothing may use it before onCreate has run.
     */
    @Inject Builds.Presenter presenter;

    /**
     * Both view fields are assigned in setupView during onCreateView, and the observers below
     * dereference them, so their streams must only emit once the view exists.
     */
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreate, before any view, so setupView can attach it and the list observers can
     * fill it.
     */
    private BuildSummaryRecyclerAdapter recyclerAdapter;

    /**
     * Passing three nulls stores no keys, which leaves an empty argument bundle.
     */
    public static BuildsFragment getNewForAllProjects() { return getNewForProject(null, null, null); }

    public static BuildsFragment getNewForProject(ProjectUrlHelper projectUrlHelper) {
        // A null helper falls back to the all-projects fragment instead of failing.
        if (projectUrlHelper == null) {
            return getNewForAllProjects();
        }
        return getNewForProject(projectUrlHelper.getVcsType(), projectUrlHelper.getUsername(), projectUrlHelper.getProjectName());
    }

    /**
     * Only non-empty values are stored, so a null or empty part leaves its key absent and later
     * reads get the default supplied where they read it.
     */
    private static BuildsFragment getNewForProject(String vcsType, String userName, String projectName) {
        BuildsFragment buildsFragment = new BuildsFragment();
        Bundle args = new Bundle();
        if (!StringUtil.isNullOrEmpty(vcsType)) {
            args.putString(ProjectUrlHelper.VCS_TYPE_KEY, vcsType);
        }
        if (!StringUtil.isNullOrEmpty(userName)) {
            args.putString(ProjectUrlHelper.USERNAME_KEY, userName);
        }
        if (!StringUtil.isNullOrEmpty(projectName)) {
            args.putString(ProjectUrlHelper.PROJECT_NAME_KEY, projectName);
        }
        buildsFragment.setArguments(args);
        return buildsFragment;
    }

    public BuildsFragment() {}

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter flag is true exactly when the arguments hold no project name, as in the
        // all-projects list; it always comes from the arguments, even after a restore.
        recyclerAdapter = new BuildSummaryRecyclerAdapter(getArguments().getString(ProjectUrlHelper.PROJECT_NAME_KEY, null) == null);

        // On a restore the helper is built from the bundle written by onSaveInstanceState,
        // otherwise from the arguments; inject then assigns presenter through the component.
        App.components(getContext()).buildsFragment(new ProjectUrlHelper(
                savedInstanceState == null ? getArguments() : savedInstanceState
        )).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupView(inflater.inflate(R.layout.fragment_builds, container, false), savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    @Override protected BasicPresenter getPresenter() { return presenter; }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Copies the three arguments rather than any changed state, so a restored fragment
        // rebuilds the same project; a key missing from the arguments is saved as an empty string
        // instead of being left out.
        outState.putString(ProjectUrlHelper.VCS_TYPE_KEY, getArguments().getString(ProjectUrlHelper.VCS_TYPE_KEY, ""));
        outState.putString(ProjectUrlHelper.USERNAME_KEY, getArguments().getString(ProjectUrlHelper.USERNAME_KEY, ""));
        outState.putString(ProjectUrlHelper.PROJECT_NAME_KEY, getArguments().getString(ProjectUrlHelper.PROJECT_NAME_KEY, ""));
    }

    @Override public void registerObservers() {
        super.registerObservers();

        // Each of the four streams is bound to the fragment lifecycle and moved to the main thread
        // before it reaches its observer, because every observer touches views or the adapter.
        presenter.registerForDataRefreshingChanges()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataRefreshingChangesObserver);

        presenter.registerForBuildSummaryListRefresh()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildSummaryListObserver);

        presenter.registerForSingleBuildSummaryUpdates()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleBuildSummaryUpdatesObserver);

        presenter.registerForNewBuildSummaries()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBuildSummaryObserver);
    }

    private View setupView(View ret, Bundle args) {
        recycler = ret.findViewById(R.id.project_builds_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(recyclerAdapter);
        recycler.setItemAnimator(new BuildItemAnimator());
        // The foreground action button is an independent view, so tapping it runs the build
        // command without a row click, and it fades while the row is swiped. Rows of the
        // pull-to-refresh view type ignore touches, and plain row clicks do nothing.
        recycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler)
                .setIndependentViews(R.id.project_builds_item_foreground_action_button)
                .setViewsToFade(R.id.project_builds_item_foreground_action_button)
                .setIgnoredViewTypes(PullToRefreshHolder.ITEM_VIEW_TYPE)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override public void onRowClicked(int position) {}

                    @Override public void onIndependentViewClicked(int independentViewID, int position) {
                        handleBuildSummaryCommand(recyclerAdapter.buildSummaryAt(position));
                    }
                })
                .setSwipeOptionViews(swipeOptionViews())
                .setSwipeable(R.id.project_builds_item_foreground_layout, R.id.project_builds_item_background_layout, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override public void onSwipeOptionClicked(int viewID, int position) {
                        // The four ids handled here are the ones swipeOptionViews registers; any
                        // other id falls through and does nothing.
                        switch(viewID) {
                            case R.id.project_builds_item_background_action_button:
                                handleBuildSummaryCommand(recyclerAdapter.buildSummaryAt(position));
                                break;
                            case R.id.project_builds_item_background_view_log_button:
                                handleBuildSummaryLogView(recyclerAdapter.buildSummaryAt(position));
                                break;
                            case R.id.project_builds_item_view_artifacts_button:
                                handleBuildArtifactsView(recyclerAdapter.buildSummaryAt(position));
                                break;
                            case R.id.project_builds_item_view_details_button:
                                handleBuildDetailsView(recyclerAdapter.buildSummaryAt(position));
                                break;
                        }
                    }
                })
        );

        swipeRefreshLayout = ret.findViewById(R.id.project_builds_swipe_container);
        // A pull only asks the presenter to refetch; dataRefreshingChangesObserver is what turns
        // the spinner on and off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() { presenter.onManualRefetch(); }
        });
        return ret;
    }

    /**
     * Runs the presenter's command for the tapped build, then shows a long toast naming the build
     * number, or an error summary if the command fails.
     */
    void handleBuildSummaryCommand(final BuildSummary buildSummary) {
        presenter.onBuildSummaryCommand(buildSummary)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BuildSummaryCommandResultEvent>() {
                    // This handler keeps its subscription in the inherited requests collection;
                    // the log, details and artifacts handlers ignore theirs.
                    @Override public void onSubscribe(Disposable d) { requests.add(d); }

                    @Override public void onSuccess(BuildSummaryCommandResultEvent buildSummaryCommandResultEvent) {
                        int commandType = buildSummaryCommandResultEvent.commandType();
                        // command type 4 produces no message
                        if (commandType == 4) { return; }

                        // For example, a cancel result for build 42 passes 42 to String.format
                        // along with the canceled_build_format string.
                        long buildNumber = buildSummaryCommandResultEvent.buildSummaryUpdateEvent().buildSummary().buildNumber();
                        String successText;
                        // command type 1 is a cancel, anything else a retry
                        if (commandType == 1) {
                            successText = String.format(getString(R.string.canceled_build_format), buildNumber);
                        } else {
                            successText = String.format(getString(R.string.retry_build_format), buildNumber);
                        }
                        Toast.makeText(getActivity(), successText, Toast.LENGTH_LONG).show();
                    }

                    @Override public void onError(Throwable e) { showError(new ErrorSummary(e)); }
                });
    }

    /**
     * Opens the log URL the presenter derives in a custom tab when the session is ready, otherwise
     * in whatever app handles ACTION_VIEW.
     */
    void handleBuildSummaryLogView(BuildSummary buildSummary) {
        presenter.onBuildLogView(buildSummary)
                .subscribe(new SingleObserver<String>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onSuccess(String url) {
                        Uri buildLogUri = Uri.parse(url);
                        if (!isCustomTabsSessionReady()) {
                            Bundle headers = new Bundle();
                            // Browser.EXTRA_HEADERS asks the browser to send this Referer, made
                            // from the intent URI scheme, two slashes and this app's package name.
                            headers.putString("Referer", Intent.URI_INTENT_SCHEME + "//" + getContext().getPackageName());
                            startActivity(new Intent(Intent.ACTION_VIEW).putExtra(Browser.EXTRA_HEADERS, headers).setData(buildLogUri));
                            return;
                        }

                        CustomTabsHelper.navigate(getContext(), buildLogUri, customTabsSession);
                    }

                    @Override public void onError(Throwable e) { showError(new ErrorSummary(e)); }
                });
    }

    /**
     * Opens the build details screen with the URL the presenter returns for this summary; a
     * failure shows an error summary instead.
     */
    private void handleBuildDetailsView(BuildSummary buildSummary) {
        presenter.onBuildDetailsView(buildSummary).subscribe(new SingleObserver<String>() {
            @Override public void onSubscribe(final Disposable d) {}

            @Override public void onSuccess(final String url) {
                startActivity(BuildDetailsActivity.intent(getContext(), Uri.parse(url)));
            }

            @Override public void onError(final Throwable e) { showError(new ErrorSummary(e)); }
        });
    }

    /**
     * Opens the artifacts screen the same way, parsing the presenter's URL into the activity
     * intent.
     */
    private void handleBuildArtifactsView(BuildSummary buildSummary) {
        presenter.onBuildArtifactsView(buildSummary).subscribe(new SingleObserver<String>() {
            @Override public void onSubscribe(Disposable d) {}

            @Override public void onSuccess(String url) {
                startActivity(BuildArtifactsActivity.intent(getContext(), Uri.parse(url)));
            }

            @Override public void onError(Throwable e) { showError(new ErrorSummary(e)); }
        });
    }

    /**
     * The order here is the order handed to the touch listener, and each id only has an effect if
     * the swipe click switch handles it.
     */
    private Integer[] swipeOptionViews() {
        List<Integer> viewIds = new ArrayList<>();
        viewIds.add(R.id.project_builds_item_background_action_button);
        viewIds.add(R.id.project_builds_item_background_view_log_button);
        viewIds.add(R.id.project_builds_item_view_details_button);
        viewIds.add(R.id.project_builds_item_view_artifacts_button);
        return viewIds.toArray(new Integer[viewIds.size()]);
    }

    @VisibleForTesting
    final DisposeOnCompleteObserver<Boolean> dataRefreshingChangesObserver = new DisposeOnCompleteObserver<Boolean>() {
        // True shows the pull-to-refresh spinner and false hides it.
        @Override public void onNext(Boolean isDataRefreshing) { swipeRefreshLayout.setRefreshing(isDataRefreshing); }
        // An error clears the spinner so it does not stay on after a failed refresh.
        @Override public void onError(Throwable e) { swipeRefreshLayout.setRefreshing(false); }
    };

    @VisibleForTesting
    final DisposeOnCompleteObserver<List<BuildSummaryUpdateEvent>> buildSummaryListObserver = new DisposeOnCompleteObserver<List<BuildSummaryUpdateEvent>>() {
        // Replaces every row, then scrolls so position 1 sits at the top when there is data, or
        // position 0 when the list is empty; for example, three events scroll to index 1 with zero
        // offset.
        @Override public void onNext(List<BuildSummaryUpdateEvent> data) {
            recyclerAdapter.setData(data);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
            int scrollPosition = data.isEmpty() ? 0 : 1;
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }

        // Errors leave the last shown list in the adapter.
        @Override public void onError(Throwable e) { /* do nothing */ }
    };

    @VisibleForTesting
    final DisposeOnCompleteObserver<BuildSummaryUpdateEvent> singleBuildSummaryUpdatesObserver = new DisposeOnCompleteObserver<BuildSummaryUpdateEvent>() {
        // Changes one existing row in place instead of resetting the whole list.
        @Override public void onNext(BuildSummaryUpdateEvent buildSummaryUpdateEvent) { recyclerAdapter.updateEntry(buildSummaryUpdateEvent); }
        @Override public void onError(Throwable e) { /* do nothing */ }
    };

    @VisibleForTesting
    final DisposeOnCompleteObserver<BuildSummaryUpdateEvent> newBuildSummaryObserver = new DisposeOnCompleteObserver<BuildSummaryUpdateEvent>() {
        @Override public void onNext(BuildSummaryUpdateEvent newBuildSummary) {
            // Adds the new build at the front, then scrolls to position 1 with zero offset, the
            // same top position a full list refresh uses.
            recyclerAdapter.insertAtFront(newBuildSummary);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(1, 0);
        }

        @Override public void onError(Throwable e) { /* do nothing */ }
    };
}
