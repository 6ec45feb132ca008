/*
 * Drives the overview activity on its recent-builds tab (index 0) and checks row text and colours,
 * pull-to-refresh, the cancel and rebuild actions, the view-log option, and a project with no
 * builds. Position 0 is the pull-to-refresh row, so the five newest builds sit at positions 1 to
 * 5. Setup is a plain helper rather than a @Before method, because the last test opens
 * ProjectBuildsActivity instead of the overview. status reads a build's state straight from the
 * server, and post starts a build from outside the app so the refresh has something new to find.
 */
package com.elletia.devapps.circleciviewer.overview;

import static com.elletia.devapps.circleciviewer.RowGestures.row;
import static com.elletia.devapps.circleciviewer.RowGestures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.CircleCiTestBase;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.RowGestures;
import com.elletia.devapps.circleciviewer.project.ProjectBuildsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The overview's recent-builds tab against the stand-in, whose newest builds are rocket #5
 * (queued), harbor #4 (running), rocket #4 (running), harbor #3 (canceled), rocket #3 (success).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class RecentBuildsTabTest extends CircleCiTestBase {

    private ActivityController<ProjectOverviewActivity> screen;
    private Activity activity;
    private RecyclerView recycler;

    private void openRecentBuilds() throws Exception {
        storeToken(TOKEN);
        screen = Robolectric.buildActivity(ProjectOverviewActivity.class,
                ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication(), 0)).setup();
        activity = screen.get();
        recycler = activity.findViewById(R.id.project_builds_recycler);
        // A holder at position 5 means the refresh row and all five builds are bound.
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(5) != null);
    }

    @Test
    public void listsRecentBuildsAndPullToRefreshFetchesAgain() throws Exception {
        openRecentBuilds();
        // Row 1 is the newest build, rocket #5, which is queued. Its colour is compared with the
        // resolved colour resource, not with a hard-coded value.
        View queued = row(recycler, 1);
        assertEquals("rocket", text(queued, R.id.project_builds_item_project_name_text));
        assertEquals("#5 queued", text(queued, R.id.project_builds_item_build_number_text));
        assertEquals(ContextCompat.getColor(activity, R.color.build_status_queued),
                ((TextView) queued.findViewById(R.id.project_builds_item_build_number_text)).getCurrentTextColor());
        assertEquals("Branch: feature/login", text(queued, R.id.project_builds_item_branch_name_text));
        assertEquals("Committer: Carol Shaw", text(queued, R.id.project_builds_item_committer_text));
        // An unfinished build offers Cancel both on its front button and behind the row. The
        // finished #3 below offers Rebuild in both places.
        assertEquals("Cancel", text(queued, R.id.project_builds_item_foreground_action_button));
        assertEquals("Cancel", backgroundAction(queued));

        View finished = row(recycler, 5);
        assertEquals("#3 success", text(finished, R.id.project_builds_item_build_number_text));
        // The duration is shown as hours:minutes:seconds, so five minutes reads 00:05:00.
        assertEquals("Duration: 00:05:00", text(finished, R.id.project_builds_item_duration_text));
        assertEquals("Rebuild", text(finished, R.id.project_builds_item_foreground_action_button));
        assertEquals("Rebuild", backgroundAction(finished));

        // Someone else starts a build; a pull from the top of the list shows it.
        post("api/v1.1/project/github/octo/rocket/tree/master");
        // The list is scrolled to the top first, because a SwipeRefreshLayout only starts a
        // refresh when its child cannot scroll up any further.
        recycler.scrollToPosition(0);
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout pullable = activity.findViewById(R.id.project_builds_swipe_container);
        RowGestures.pullDown(pullable, 400);
        RowGestures.endViewAnimations(pullable);
        // A new build #6 must appear in row 1, because builds are listed newest first under the
        // refresh row.
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(1) != null
                && "#6 queued".equals(text(row(recycler, 1), R.id.project_builds_item_build_number_text)));
    }

    @Test
    public void rowActionsCancelARunningBuildAndRebuildAFinishedOne() throws Exception {
        openRecentBuilds();
        // Taps Cancel on row 1, the queued rocket #5.
        RowGestures.tap(recycler, row(recycler, 1).findViewById(R.id.project_builds_item_foreground_action_button));
        waitUntil(() -> "Canceled build #5".equals(ShadowToast.getTextOfLatestToast()));
        // The server itself now holds the build as canceled, not just the row's text.
        assertEquals("canceled", status("github/octo/rocket/5"));
        waitUntil(() -> "#5 canceled".equals(text(row(recycler, 1), R.id.project_builds_item_build_number_text)));
        // The row flips, and the list hears once, at the flip's end, that the row is free again.
        settle();
        assertTrue(rowIsRecyclable(1));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // RecyclerView logs this message when setIsRecyclable(true) is called more often than
            // setIsRecyclable(false). Its absence shows the flip released the holder exactly once.
            assertFalse(item.msg, item.msg.startsWith("isRecyclable decremented below 0"));
        }

        // Harbor #3 sits at position 4, after rocket #5, harbor #4 and rocket #4.
        View harbor3 = row(recycler, 4);
        assertEquals("#3 canceled", text(harbor3, R.id.project_builds_item_build_number_text));
        RowGestures.swipeLeft(recycler, harbor3);
        // Rebuild on a finished build is reached through the background option after a swipe.
        // Harbor's next number is 5, so both the toast and the server name #5.
        RowGestures.tap(recycler, harbor3.findViewById(R.id.project_builds_item_background_action_button));
        waitUntil(() -> "Rebuilding build #5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("queued", status("bitbucket/octo/harbor/5"));
        // The rebuilt harbor #5 is now the newest build, so it takes row 1 ahead of rocket #5.
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(1) != null
                && "harbor".equals(text(row(recycler, 1), R.id.project_builds_item_project_name_text))
                && "#5 queued".equals(text(row(recycler, 1), R.id.project_builds_item_build_number_text)));
    }

    @Test
    public void leavingBeforeACommandIsAnsweredDropsTheAnswer() throws Exception {
        openRecentBuilds();
        RowGestures.tap(recycler, row(recycler, 1).findViewById(R.id.project_builds_item_foreground_action_button));
        // Leaving at once means the cancel answer arrives with no screen. The server still holds
        // the build as canceled, so the request itself went through.
        leave(screen);
        assertEquals("canceled", status("github/octo/rocket/5"));
    }

    @Test
    public void viewLogOptionOpensTheBuildPage() throws Exception {
        openRecentBuilds();
        View harbor4 = row(recycler, 2);
        RowGestures.swipeLeft(recycler, harbor4);
        // View log is a background option, so the row is swiped open first. The started intent is
        // ACTION_VIEW on the build's page, not another app screen.
        RowGestures.tap(recycler, harbor4.findViewById(R.id.project_builds_item_background_view_log_button));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://circleci.com/bb/octo/harbor/4"), opened.getData());
    }

    @Test
    public void aProjectWithNoBuildsShowsNoBuildsFound() throws Exception {
        storeToken(TOKEN);
        // The empty project is opened in its own project screen, because an empty project has no
        // rows on the overview to tap.
        Activity projectScreen = Robolectric.buildActivity(ProjectBuildsActivity.class, ProjectBuildsActivity.intent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://github.com/octo/empty"))).setup().get();
        String noBuilds = projectScreen.getString(R.string.no_build_summaries_found);
        // Only the toast marks an empty project, so the test waits for its text taken from the
        // app's string resources.
        waitUntil(() -> ShadowToast.showedToast(noBuilds));
    }

    private boolean rowIsRecyclable(int position) {
        // A holder stays not recyclable while it is held for an animation, so true here means the
        // flip is over.
        return recycler.findViewHolderForAdapterPosition(position).isRecyclable();
    }

    private static String backgroundAction(View row) {
        ViewFlipper flipper = row.findViewById(R.id.project_builds_item_background_action_button_flipper);
        return ((TextView) flipper.getCurrentView()).getText().toString();
    }

    private String status(String build) {
        // The build is named as vcs/org/repo/number, for example github/octo/rocket/5.
        return server.get("/api/v1.1/project/" + build).getAsJsonObject().get("status").getAsString();
    }

    private void post(String path) throws Exception {
        // The token goes as a query parameter. A 200 status means the new build exists before the
        // pull is made.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?circle-token=" + TOKEN).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
