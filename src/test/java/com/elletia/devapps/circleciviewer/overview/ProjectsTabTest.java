/*
 * Drives the overview activity on its projects tab and checks the project rows, a row tap, the
 * build button's branch picker and the swipe options against the test server's state. Every test
 * starts from openProjects, which stores the token, builds and sets up a fresh activity, and waits
 * until the rows are bound. Activities the screen starts are read through nextStartedActivity, one
 * per call and in order. The results of server commands are checked by reading the server's JSON
 * directly, not by trusting what the screen shows.
 */
package com.elletia.devapps.circleciviewer.overview;

import static com.elletia.devapps.circleciviewer.RowGestures.row;
import static com.elletia.devapps.circleciviewer.RowGestures.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.CircleCiTestBase;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.RowGestures;
import com.elletia.devapps.circleciviewer.project.ProjectBuildsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The overview's projects tab against the stand-in's projects github/octo/rocket,
 * bitbucket/octo/harbor and github/octo/empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class ProjectsTabTest extends CircleCiTestBase {

    /**
     * Kept so a test can hand the live controller to leave while a request is still unanswered;
     * openProjects replaces it on each call.
     */
    private ActivityController<ProjectOverviewActivity> screen;
    private Activity activity;
    private RecyclerView recycler;

    @Before
    public void openProjects() throws Exception {
        // The token is stored before the activity is built, so the first load run during setup
        // already has one.
        storeToken(TOKEN);
        // Tab index 1 selects the projects tab; RecentBuildsTabTest passes 0 for the recent-builds
        // tab.
        screen = Robolectric.buildActivity(ProjectOverviewActivity.class,
                ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication(), 1)).setup();
        activity = screen.get();
        recycler = activity.findViewById(R.id.project_overview_recycler);
        // A holder at position 2 means all three project rows (rocket, harbor, empty) are bound
        // before any test reads a row.
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    public void listsProjectsAndARowTapOpensTheProjectBuilds() throws Exception {
        assertEquals("rocket", text(row(recycler, 0), R.id.overview_item_project_name_text));
        // mark reads whichever child the row's icon flipper shows, so the test can tell GitHub
        // rows from Bitbucket rows.
        assertEquals("GitHub", mark(row(recycler, 0)));
        assertEquals("harbor", text(row(recycler, 1), R.id.overview_item_project_name_text));
        assertEquals("Bitbucket", mark(row(recycler, 1)));

        // The tap goes through RowGestures on the list rather than through performClick, so it
        // follows the same touch path a real tap would.
        RowGestures.tap(recycler, row(recycler, 1).findViewById(R.id.overview_item_project_name_text));
        Intent opened = nextStartedActivity();
        assertEquals(ProjectBuildsActivity.class.getName(), opened.getComponent().getClassName());
        // The started screen gets the project's vcs URL as its data, taken from the tapped harbor
        // row. The -1 default makes a missing tab extra fail the check instead of passing as 0.
        assertEquals(Uri.parse("https://bitbucket.org/octo/harbor"), opened.getData());
        assertEquals(0, opened.getIntExtra(ProjectBuildsActivity.TAB_EXTRA, -1));
    }

    @Test
    public void buildButtonOffersDecodedBranchesAndBuildsThePickedOne() throws Exception {
        RowGestures.tap(recycler, row(recycler, 0).findViewById(R.id.overview_item_foreground_build_button));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter branches = picker.getListView().getAdapter();
        assertEquals(2, branches.getCount());
        // The branch order is not fixed, so the index of feature/login is found first. For
        // example, if item 0 is master, login is 1 and 1 - login points at master.
        int login = "feature/login".equals(branches.getItem(0).toString()) ? 0 : 1;
        assertEquals("feature/login", branches.getItem(login).toString());
        assertEquals("master", branches.getItem(1 - login).toString());

        // A null view is enough here, because the picker's click handling uses only the position.
        picker.getListView().performItemClick(null, login, login);
        Intent opened = nextStartedActivity();
        assertEquals(Uri.parse("https://github.com/octo/rocket"), opened.getData());
        // With limit=1 the server returns only the newest build. Number 6 on feature/login shows
        // that the picked branch was built after rocket's #5.
        JsonObject newest = server.get("/api/v1.1/project/github/octo/rocket?limit=1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(6, newest.get("build_num").getAsInt());
        assertEquals("feature/login", newest.get("branch").getAsString());
    }

    @Test
    public void clearCacheOptionToastsTheServerStatus() throws Exception {
        View rocket = row(recycler, 0);
        // The clear-cache button sits behind the row, so the row must be swiped open before it can
        // be tapped.
        RowGestures.swipeLeft(recycler, rocket);
        RowGestures.tap(recycler, rocket.findViewById(R.id.overview_item_clear_cache_button));
        // The toast text is the status the server sends back for the cache delete.
        waitUntil(() -> "build caches deleted".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeACacheClearOrABuildIsAnsweredDropsTheAnswer() throws Exception {
        View rocket = row(recycler, 0);
        RowGestures.swipeLeft(recycler, rocket);
        RowGestures.tap(recycler, rocket.findViewById(R.id.overview_item_clear_cache_button));
        // The screen is left straight after the tap, so the cache-clear answer comes back with no
        // screen to show it.
        leave(screen);

        // Calling openProjects again rebuilds screen, activity and recycler, so the rest of the
        // test works on the new activity.
        openProjects();
        RowGestures.tap(recycler, row(recycler, 0).findViewById(R.id.overview_item_foreground_build_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // This leave drops the build answer the same way the first leave dropped the cache-clear
        // answer.
        leave(screen);
        // Build 6 exists, which shows the build request still reached the server even though its
        // answer had no screen to go to.
        assertEquals(6, server.get("/api/v1.1/project/github/octo/rocket?limit=1").getAsJsonArray().get(0)
                .getAsJsonObject().get("build_num").getAsInt());
    }

    @Test
    public void editOptionsOpenTheProjectOnItsEnvVarsAndKeysTabs() throws Exception {
        View harbor = row(recycler, 1);
        // An option tap closes the open row, so the same harbor row is swiped open again before
        // each option.
        RowGestures.swipeLeft(recycler, harbor);
        RowGestures.tap(recycler, harbor.findViewById(R.id.overview_item_edit_environment_variables_button));
        Intent envVars = nextStartedActivity();
        assertEquals(Uri.parse("https://bitbucket.org/octo/harbor"), envVars.getData());
        // Tab 1 is the env-var tab and tab 2 (below) is the checkout-key tab; row taps use tab 0.
        assertEquals(1, envVars.getIntExtra(ProjectBuildsActivity.TAB_EXTRA, -1));

        RowGestures.swipeLeft(recycler, harbor);
        RowGestures.tap(recycler, harbor.findViewById(R.id.overview_item_edit_checkout_keys_button));
        assertEquals(2, nextStartedActivity().getIntExtra(ProjectBuildsActivity.TAB_EXTRA, -1));
    }

    private static String mark(View row) {
        ViewFlipper flipper = row.findViewById(R.id.overview_item_gh_bb_icon_flipper);
        return ((TextView) flipper.getCurrentView()).getText().toString();
    }

    private Intent nextStartedActivity() throws Exception {
        // peek waits without taking the intent, then getNextStartedActivity takes it, so the next
        // call sees only a later start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
