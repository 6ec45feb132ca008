/*
 * Opens BuildArtifactsActivity for builds served by the stub and reads the artifact list as text,
 * as "name icon|" for each row. The tests check entering folders, going back up, and opening a
 * file with the token added. They also check that the last folder is remembered when the build is
 * opened again, and the error toasts. Every read of the list lays the window out first, so that
 * the RecyclerView holds a child for each artifact. ArtifactTraversalHelper is also tested
 * directly on a tree made in memory.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import static com.elletia.devapps.circleciviewer.RowGestures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.CircleCiTestBase;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuildArtifactsActivityTest extends CircleCiTestBase {

    /**
     * Both tests that use this URL expect the stub to list app.apk and a reports folder at its
     * root.
     */
    private static final String BUILD_URL = "https://circleci.com/gh/octo/rocket/3";

    @Before
    public void token() {
        storeToken(TOKEN);
    }

    @Test
    public void foldersAreEnteredAndBackGoesUpThenLeaves() throws Exception {
        BuildArtifactsActivity a = openAt(BUILD_URL, "/").get();
        assertEquals("rocket #3 artifacts", a.getSupportActionBar().getTitle().toString());
        // Rows appear in the list's own order, here the file before the folder.
        assertEquals("app.apk 1|reports 0|", rows(a));

        row(a, "reports").performClick();
        waitUntil(() -> path(a).equals("/reports"));
        assertEquals("coverage.txt 1|junit 0|", rows(a));

        // Back inside a folder moves up one level and keeps the activity open. Only at the root
        // does back finish it.
        a.onBackPressed();
        waitUntil(() -> path(a).equals("/"));
        assertEquals("app.apk 1|reports 0|", rows(a));
        assertFalse(a.isFinishing());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFileOpensOnceWithTheTokenAppended() throws Exception {
        String url = null;
        // The expected address is taken from the stub's own artifact list, so the test does not
        // depend on how the stub builds it.
        for (JsonElement e : server.get("/api/v1.1/project/github/octo/rocket/3/artifacts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("path").getAsString().equals("app.apk")) {
                url = e.getAsJsonObject().get("url").getAsString();
            }
        }
        BuildArtifactsActivity a = openAt(BUILD_URL, "/").get();

        row(a, "app.apk").performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url + "?circle-token=" + TOKEN, view.getDataString());
        // The second read returning null shows that one tap started exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reopeningTheBuildReturnsToTheLastFolder() throws Exception {
        ActivityController<BuildArtifactsActivity> first = openAt(BUILD_URL, "/");
        row(first.get(), "reports").performClick();
        // row() lays the window out again, so this lookup sees the rows of the folder the previous
        // click entered.
        row(first.get(), "junit").performClick();
        assertEquals("/reports/junit", path(first.get()));
        // The first screen is fully destroyed before the second one opens, so the folder can only
        // carry over through storage the screen keeps.
        first.pause().stop().destroy();

        BuildArtifactsActivity again = openAt(BUILD_URL, "/reports/junit").get();
        assertEquals("results.xml 1|", rows(again));
    }

    @Test
    public void theRootPathLeadsToTheTopFolder() {
        // The tree comes from a single artifact under reports, so the root holds just the reports
        // folder.
        ArtifactTraversalHelper folders = new ArtifactTraversalHelper(ArtifactNode.newTree(Collections.singletonList(
                Artifact.create("reports/coverage.txt", "reports/coverage.txt", 0, "https://example.com/coverage.txt"))));
        folders.enter("reports");
        // Going to "/" from inside reports returns the root's children and resets the current
        // path.
        assertEquals("[reports]", names(folders.enterFullPath("/")));
        assertEquals("/", folders.getCurrentPath());
    }

    @Test
    public void unknownBuildAndBuildWithoutArtifactsShowErrors() throws Exception {
        // The stub has no build 99, so its error body carries a message, and the screen must show
        // that same text.
        String message = server.get("/api/v1.1/project/github/octo/rocket/99/artifacts").getAsJsonObject()
                .get("message").getAsString();
        open("https://circleci.com/gh/octo/rocket/99");
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));

        BuildArtifactsActivity a = open("https://circleci.com/gh/octo/rocket/1").get();
        // Build 1 gets a list with no artifacts from the stub, and that shows the app's own "not
        // found" string instead.
        waitUntil(() -> a.getString(R.string.no_build_artifacts_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String names(List<ArtifactNode> nodes) {
        List<String> names = new ArrayList<>();
        for (ArtifactNode node : nodes) {
            names.add(node.getName());
        }
        return names.toString();
    }

    /** Opens the screen as BuildsFragment's artifacts option does, with the build's build_url. */
    private static ActivityController<BuildArtifactsActivity> open(String buildUrl) {
        // The screen is left at setup, so callers that need loaded rows wait through openAt.
        return Robolectric.buildActivity(BuildArtifactsActivity.class,
                BuildArtifactsActivity.intent(RuntimeEnvironment.getApplication(), Uri.parse(buildUrl)))
                .setup();
    }

    /** Opens the screen and waits until it shows the given folder, laid out. */
    private static ActivityController<BuildArtifactsActivity> openAt(String buildUrl, String folder) throws Exception {
        ActivityController<BuildArtifactsActivity> c = open(buildUrl);
        // The path text is set only once the folder is shown, so it is used as the sign that
        // loading is done.
        waitUntil(() -> path(c.get()).equals(folder));
        return c;
    }

    private static String path(BuildArtifactsActivity a) {
        return text(a, R.id.build_artifacts_artifact_path_text);
    }

    private static RecyclerView laidOutRecycler(BuildArtifactsActivity a) {
        // Without this layout the RecyclerView has no children. The fixed 4000 px height lets
        // every row of these small lists become a child.
        layout(a);
        return a.findViewById(R.id.build_artifacts_recycler);
    }

    /** Each row as "name shownIconIndex|" (0 a folder, 1 a file). */
    private static String rows(BuildArtifactsActivity a) {
        RecyclerView rv = laidOutRecycler(a);
        StringBuilder out = new StringBuilder();
        // This iterates attached children, not adapter positions, so only rows that were laid out
        // are read.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.append(text(row, R.id.artifact_item_name_text)).append(' ')
                    .append(((ViewFlipper) row.findViewById(R.id.file_folder_icon_flipper)).getDisplayedChild())
                    .append('|');
        }
        return out.toString();
    }

    private static View row(BuildArtifactsActivity a, String name) {
        RecyclerView rv = laidOutRecycler(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text(row, R.id.artifact_item_name_text).equals(name)) {
                return row;
            }
        }
        // The failure message lists the rows that were present, to show what the screen held
        // instead.
        throw new AssertionError("no row " + name + " in " + rows(a));
    }
}
