/*
 * Opens BuildDetailsActivity for builds of the stub, given by the build_url the stub itself
 * reports. Each test waits until the status text is filled in, then lays the window out. It then
 * checks the header texts, the colour of the bottom sheet, the step rows, and the intents that the
 * mail and previous-build buttons start. The refresh test changes the build at the stub directly,
 * then pulls the step list down with RowGestures. The status should change only after the refetch
 * that pull triggers.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import static com.elletia.devapps.circleciviewer.RowGestures.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.CircleCiTestBase;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.RowGestures;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuildDetailsActivityTest extends CircleCiTestBase {

    @Before
    public void token() {
        storeToken(TOKEN);
    }

    @Test
    public void showsTheBuildItsStepsAndAStatusColouredSheet() throws Exception {
        // This is a bitbucket project, so both kinds of VCS path in a build_url reach the right
        // build.
        BuildDetailsActivity a = openLoaded(buildUrl("bitbucket", "harbor", 3));

        assertEquals("harbor #3", a.getSupportActionBar().getTitle().toString());
        assertEquals("canceled", text(a, R.id.build_details_status_text));
        assertEquals("master", text(a, R.id.build_details_branch_text));
        assertEquals("Update the tide tables", text(a, R.id.build_details_subject_text));
        assertEquals("bob@example.com", text(a, R.id.build_details_committer_email_button));
        assertEquals("alice@example.com", text(a, R.id.build_details_author_email_button));
        assertEquals("1", text(a, R.id.build_details_previous_build_button));
        assertEquals("1", text(a, R.id.build_details_previous_successful_build_button));
        assertEquals("00:00:30", text(a, R.id.build_details_duration_text));
        // The sheet's background is expected to be a plain ColorDrawable in the colour resource
        // for the canceled status.
        assertEquals(ContextCompat.getColor(a, R.color.build_status_canceled),
                ((ColorDrawable) a.findViewById(R.id.build_details_bottom_sheet).getBackground()).getColor());
        // The number is the index of the flipper child each step row shows. Here the first two
        // steps show child 0 and the last shows 2.
        assertEquals("Spin up environment 00:00:12 0|Checkout code 00:00:03 0|Run tests 00:00:15 2|", steps(a));
    }

    @Test
    public void eMailButtonsSendAMailToTheirAddress() throws Exception {
        BuildDetailsActivity a = openLoaded(buildUrl("github", "rocket", 4));

        a.findViewById(R.id.build_details_committer_email_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the second read below sees only
        // the second button's intent.
        Intent committerMail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, committerMail.getAction());
        assertArrayEquals(new String[]{"alice@example.com"}, committerMail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        a.findViewById(R.id.build_details_author_email_button).performClick();
        assertArrayEquals(new String[]{"bob@example.com"},
                shadowOf(a).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void previousBuildButtonsOpenTheDetailsOfThatBuild() throws Exception {
        BuildDetailsActivity a = openLoaded(buildUrl("github", "rocket", 4));

        a.findViewById(R.id.build_details_previous_successful_build_button).performClick();
        // Only the path is compared, so the scheme and host of the previous build's URL do not
        // matter here.
        assertEquals("/gh/octo/rocket/1", shadowOf(a).getNextStartedActivity().getData().getPath());

        a.findViewById(R.id.build_details_previous_build_button).performClick();
        Intent previous = shadowOf(a).getNextStartedActivity();
        assertEquals(BuildDetailsActivity.class.getName(), previous.getComponent().getClassName());
        // The intent opens a working screen for build 2, whose failed step shows the failed mark.
        BuildDetailsActivity b = Robolectric.buildActivity(BuildDetailsActivity.class, previous).setup().get();
        waitUntil(() -> !text(b, R.id.build_details_status_text).isEmpty());
        layout(b);
        assertEquals("rocket #2", b.getSupportActionBar().getTitle().toString());
        assertEquals("failed", text(b, R.id.build_details_status_text));
        // In build 2 the failed step shows flipper child 1.
        assertEquals("Spin up environment 00:00:15 0|Checkout code 00:00:05 0|Run tests 00:02:40 1|", steps(b));
    }

    @Test
    public void firstBuildHasNoPreviousBuildToOpen() throws Exception {
        BuildDetailsActivity a = openLoaded(buildUrl("github", "rocket", 1));

        // Build 1 has no earlier build, so both buttons read "none".
        assertEquals("none", text(a, R.id.build_details_previous_build_button));
        assertEquals("none", text(a, R.id.build_details_previous_successful_build_button));
        a.findViewById(R.id.build_details_previous_build_button).performClick();
        a.findViewById(R.id.build_details_previous_successful_build_button).performClick();
        // Clicking the buttons for a build with no previous build must start nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshFetchesTheBuildAgain() throws Exception {
        BuildDetailsActivity a = openLoaded(buildUrl("github", "rocket", 4));
        assertEquals("running", text(a, R.id.build_details_status_text));
        // The build is canceled at the stub without going through the app, so the screen can only
        // learn of it by fetching again. The path is joined straight onto baseUrl with no slash
        // between them.
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v1.1/project/github/octo/rocket/4/cancel?circle-token=" + TOKEN)
                .post(RequestBody.create(null, "")).build()).execute().close();

        ViewGroup swipeLayout = a.findViewById(R.id.build_steps_swipe_refresh_layout);
        // A 600 px drag, slow enough to go past the refresh threshold of the swipe layout.
        RowGestures.pullDown(swipeLayout, 600);
        // Ending the spinner's animation lets the layout call its refresh listener, which would
        // otherwise never happen here.
        RowGestures.endViewAnimations(swipeLayout);

        waitUntil(() -> text(a, R.id.build_details_status_text).equals("canceled"));
    }

    @Test
    public void unknownBuildShowsTheServerMessage() throws Exception {
        // The expected text is read from the stub's own answer for the unknown build.
        String message = server.get("/api/v1.1/project/github/octo/rocket/99").getAsJsonObject().get("message").getAsString();

        open("https://circleci.com/gh/octo/rocket/99");

        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String buildUrl(String vcs, String repo, int number) {
        // Going through the stub's build_url gives the screen the same kind of URL it gets from
        // the build list.
        return server.get("/api/v1.1/project/" + vcs + "/octo/" + repo + "/" + number)
                .getAsJsonObject().get("build_url").getAsString();
    }

    /** Opens the screen as BuildsFragment's details option does, with the build's build_url. */
    private static BuildDetailsActivity open(String buildUrl) {
        return Robolectric.buildActivity(BuildDetailsActivity.class,
                BuildDetailsActivity.intent(RuntimeEnvironment.getApplication(), Uri.parse(buildUrl)))
                .setup().get();
    }

    private static BuildDetailsActivity openLoaded(String buildUrl) throws Exception {
        BuildDetailsActivity a = open(buildUrl);
        // The status text stays empty until the build has loaded, so it serves as the signal that
        // the load is done.
        waitUntil(() -> !text(a, R.id.build_details_status_text).isEmpty());
        layout(a);
        return a;
    }

    /** Each step row as "name duration shownMarkIndex|". */
    private static String steps(BuildDetailsActivity a) {
        // There is no layout here, since openLoaded and the test above already laid out the
        // window.
        RecyclerView rv = a.findViewById(R.id.build_details_build_steps_recycler);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.append(text(row, R.id.build_step_name_text)).append(' ')
                    .append(text(row, R.id.build_step_duration_text)).append(' ')
                    .append(((ViewFlipper) row.findViewById(R.id.build_step_icon_view_flipper)).getDisplayedChild())
                    .append('|');
        }
        return out.toString();
    }
}
