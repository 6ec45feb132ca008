/*
 * Opens ProjectBuildsActivity on rocket's vcs URL with a chosen tab and checks the title and tab
 * selection, the builds list filtered to one project, env-var listing, saving, deleting and
 * errors, checkout-key listing and deleting, and leaving before an answer comes back. open builds
 * a new activity on each call and replaces screen and activity. recyclerWithRows lays the window
 * out until the list has an exact row count, which also serves as the wait for each server answer.
 * onServer reads the server's current lists so results are checked where they were stored.
 */
package com.elletia.devapps.circleciviewer.project;

import static com.elletia.devapps.circleciviewer.RowGestures.row;
import static com.elletia.devapps.circleciviewer.RowGestures.tap;
import static com.elletia.devapps.circleciviewer.RowGestures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elletia.devapps.circleciviewer.CircleCiTestBase;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.RowGestures;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The project screen (jobs 12 to 14), opened as ProjectsFragment opens it, against the stand-in's
 * github/octo/rocket: five builds, three env vars, two checkout keys.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreenTest extends CircleCiTestBase {

    /**
     * The base path for rocket; onServer adds /envvar or /checkout-key to it.
     */
    private static final String PROJECT = "/api/v1.1/project/github/octo/rocket";

    private ActivityController<ProjectBuildsActivity> screen;
    private ProjectBuildsActivity activity;

    @Test
    public void titleNamesTheProjectAndTheTabExtraPicksTheTab() {
        // Tab 2 is the checkout-key tab, so both the pager and the tab strip must start there.
        open(2);
        assertEquals(String.format(activity.getString(R.string.project_builds_activty_label_format), "rocket"),
                activity.getSupportActionBar().getTitle().toString());
        ViewPager pager = activity.findViewById(R.id.project_view_pager);
        TabLayout tabs = activity.findViewById(R.id.project_tab_layout);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(activity.getString(R.string.checkout_keys), tabs.getTabAt(2).getText().toString());

        // Selecting a tab moves the pager at once, with no wait needed.
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void buildsTabListsOnlyThatProjectsBuilds() throws Exception {
        open(0);
        // the pull-to-refresh row, then rocket's builds newest first (harbor's four are left out)
        RecyclerView recycler = recyclerWithRows(R.id.project_builds_recycler, 6);
        // Position p holds build 6 - p, so position 1 is #5 and position 5 is #1. The trailing
        // space keeps a number such as #50 from matching #5.
        for (int position = 1; position <= 5; position++) {
            View row = row(recycler, position);
            assertEquals("rocket", text(row, R.id.project_builds_item_project_name_text));
            assertTrue(text(row, R.id.project_builds_item_build_number_text).startsWith("#" + (6 - position) + " "));
        }
    }

    @Test
    public void envVarsTabListsTheMaskedVariablesAndABlankRow() throws Exception {
        open(1);
        // Four rows are three variables plus the blank row for a new one, which is always last.
        RecyclerView recycler = recyclerWithRows(R.id.project_env_vars_recycler, 4);
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int position = 0; position < 4; position++) {
            View row = row(recycler, position);
            names.add(text(row, R.id.project_env_var_name));
            values.add(text(row, R.id.project_env_var_value));
        }
        assertEquals(Arrays.asList("API_KEY", "DEPLOY_ENV", "GRADLE_OPTS", ""), names);
        // Values come back masked to four x characters plus the last four characters of the value;
        // the blank row has empty text.
        assertEquals(Arrays.asList("xxxx4086", "xxxxging", "xxxxTF-8", ""), values);
    }

    @Test
    public void aVariableTypedIntoTheBlankRowAndSavedReachesTheServer() throws Exception {
        open(1);
        RecyclerView recycler = recyclerWithRows(R.id.project_env_vars_recycler, 4);
        View blank = row(recycler, 3);
        ((EditText) blank.findViewById(R.id.project_env_var_name)).setText("NEW_VAR");
        ((EditText) blank.findViewById(R.id.project_env_var_value)).setText("s3cret-1234");
        // The save button on the row's front is used here; the error test also uses the one behind
        // the row.
        tap(recycler, blank.findViewById(R.id.project_env_var_save_button));

        // Five rows means the new variable was added and a fresh blank row follows it.
        recyclerWithRows(R.id.project_env_vars_recycler, 5);
        // The saved value is masked the same way, so s3cret-1234 shows as xxxx1234 in the toast.
        assertEquals(String.format(activity.getString(R.string.env_var_saved_format), "NEW_VAR", "xxxx1234"),
                ShadowToast.getTextOfLatestToast());
        // The server appends the new variable after the existing three.
        assertEquals(Arrays.asList("API_KEY", "DEPLOY_ENV", "GRADLE_OPTS", "NEW_VAR"), onServer("/envvar", "name"));
        assertEquals("xxxx1234", onServer("/envvar", "value").get(3));
        // The new variable now fills row 3, and the blank row moves to row 4.
        assertEquals("NEW_VAR", text(row(recycler, 3), R.id.project_env_var_name));
    }

    @Test
    public void theDeleteOptionRemovesAVariable() throws Exception {
        open(1);
        RecyclerView recycler = recyclerWithRows(R.id.project_env_vars_recycler, 4);
        View first = row(recycler, 0);
        // The local swipeLeft also checks that the row really opened.
        swipeLeft(recycler, first);
        tap(recycler, first.findViewById(R.id.project_env_var_background_delete_button));

        // Three rows left: two variables and the blank row.
        recyclerWithRows(R.id.project_env_vars_recycler, 3);
        // The toast shows the server's reply text for the delete.
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("DEPLOY_ENV", "GRADLE_OPTS"), onServer("/envvar", "name"));
        assertEquals("DEPLOY_ENV", text(row(recycler, 0), R.id.project_env_var_name));
    }

    @Test
    public void aSaveWithNoNameOrThatFailsShowsAnError() throws Exception {
        open(1);
        RecyclerView recycler = recyclerWithRows(R.id.project_env_vars_recycler, 4);
        // A value with no name is saved from the option behind the row.
        View blank = row(recycler, 3);
        ((EditText) blank.findViewById(R.id.project_env_var_value)).setText("orphan");
        swipeLeft(recycler, blank);
        tap(recycler, blank.findViewById(R.id.project_env_var_background_save_button));

        waitUntil(() -> activity.getString(R.string.env_var_must_have_name).equals(ShadowToast.getTextOfLatestToast()));
        // The list on the server is unchanged, so the empty name never reached it.
        assertEquals(Arrays.asList("API_KEY", "DEPLOY_ENV", "GRADLE_OPTS"), onServer("/envvar", "name"));

        // with a name, but the server gone
        settle();
        // The toast count is noted before the failing save, so the wait below sees a new toast and
        // not the earlier error.
        int shown = ShadowToast.shownToastCount();
        // With the server stopped the save cannot connect, and the toast shows the connection
        // error's message.
        server.stop();
        ((EditText) blank.findViewById(R.id.project_env_var_name)).setText("ORPHAN");
        // The option tap above closed the row, so the front save button is the one that can be
        // tapped now.
        tap(recycler, blank.findViewById(R.id.project_env_var_save_button));
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void leavingBeforeASaveOrAKeyDeleteIsAnsweredDropsTheAnswer() throws Exception {
        open(1);
        View blank = row(recyclerWithRows(R.id.project_env_vars_recycler, 4), 3);
        ((EditText) blank.findViewById(R.id.project_env_var_name)).setText("NEW_VAR");
        ((EditText) blank.findViewById(R.id.project_env_var_value)).setText("late");
        // The tap goes to the recycler found on the activity, and leave follows at once so the
        // save answer has no screen.
        tap(activity.findViewById(R.id.project_env_vars_recycler), blank.findViewById(R.id.project_env_var_save_button));
        leave(screen);

        open(2);
        row(recyclerWithRows(R.id.project_checkout_keys_recycler, 2), 1)
                .findViewById(R.id.project_checkout_keys_item_delete_button).performClick();
        leave(screen);
        // Both requests reached the server even though both screens were gone: NEW_VAR is stored
        // and one of the two keys is left.
        assertEquals(Arrays.asList("API_KEY", "DEPLOY_ENV", "GRADLE_OPTS", "NEW_VAR"), onServer("/envvar", "name"));
        assertEquals(1, onServer("/checkout-key", "fingerprint").size());
    }

    @Test
    public void checkoutKeysTabListsTheKeysAndDeletingOneRemovesIt() throws Exception {
        open(2);
        RecyclerView recycler = recyclerWithRows(R.id.project_checkout_keys_recycler, 2);
        assertEquals("deploy-key", text(row(recycler, 0), R.id.project_checkout_keys_item_type_text));
        assertEquals("github-user-key", text(row(recycler, 1), R.id.project_checkout_keys_item_type_text));
        // The expected text is built the way the screen formats it: the issue time is parsed, then
        // formatted with the default date-time format. The check therefore follows the test
        // machine's locale and time zone.
        String issued = DateFormat.getDateTimeInstance().format(
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2026-10-15T08:30:00+0000"));
        assertEquals(String.format(activity.getString(R.string.issued_date_format), issued),
                text(row(recycler, 1), R.id.project_checkout_keys_item_date_text));

        // Deletes the second key, the github-user-key.
        row(recycler, 1).findViewById(R.id.project_checkout_keys_item_delete_button).performClick();

        // One row left means the server answered the delete and the list was reloaded.
        recyclerWithRows(R.id.project_checkout_keys_recycler, 1);
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        // The fingerprint that remains belongs to the deploy key.
        assertEquals(Collections.singletonList("c3:8f:1a:2b:9e:44:d0:71:5c:e2:33:a8:0f:6b:91:7d"),
                onServer("/checkout-key", "fingerprint"));
        assertEquals("deploy-key", text(row(recycler, 0), R.id.project_checkout_keys_item_type_text));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** As ProjectsFragment does on a row tap or an edit option: the project's vcs URL and a tab. */
    private void open(int tab) {
        // The token is stored again on every open, so each new activity finds it during setup.
        storeToken(TOKEN);
        Intent intent = ProjectBuildsActivity.intent(RuntimeEnvironment.getApplication(),
                Uri.parse("https://github.com/octo/rocket"), tab);
        screen = Robolectric.buildActivity(ProjectBuildsActivity.class, intent).setup();
        activity = screen.get();
    }

    /** Lays the window out until the list shows that many rows. */
    private RecyclerView recyclerWithRows(int id, int rows) throws Exception {
        RecyclerView recycler = activity.findViewById(id);
        waitUntil(() -> {
            // The window is laid out inside the wait, so rows from a newly arrived answer become
            // children of the list.
            layout(activity);
            // The count must match exactly, so the same wait covers rows being removed as well as
            // added.
            return recycler.getChildCount() == rows;
        });
        return recycler;
    }

    /** The field of each element of the list the stand-in answers for PROJECT + path. */
    private List<String> onServer(String path, String field) {
        List<String> out = new ArrayList<>();
        // The server answers these paths with a JSON array of objects, and each object's field is
        // read as a string.
        for (JsonElement e : server.get(PROJECT + path).getAsJsonArray()) {
            out.add(e.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }

    /** Swipes an env var row left and checks that it opened its swipe options. */
    private static void swipeLeft(RecyclerView recycler, View row) {
        RowGestures.swipeLeft(recycler, row);
        // A negative translation means the foreground slid left to show the options behind it.
        assertTrue(row.findViewById(R.id.project_env_var_foreground_layout).getTranslationX() < 0);
    }
}
