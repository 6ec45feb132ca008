/*
 * Drives ProjectOverviewActivity through Robolectric against the stub from the base class. The
 * tests check the title and the two tabs, and choosing a tab through the intent extra. They cover
 * the token prompt's three buttons, storing the token and reloading, and the settings and privacy
 * menu items. Most tests store a token first so no prompt appears. The prompt tests store none, so
 * the prompt shows on open. The prompt is reached through Robolectric's latest dialog, and its
 * text field is found by walking the dialog's view tree.
 */
package com.elletia.devapps.circleciviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elletia.devapps.circleciviewer.builds.BuildsFragment;
import com.elletia.devapps.circleciviewer.overview.ProjectOverviewActivity;
import com.elletia.devapps.circleciviewer.overview.ProjectsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the token prompt and the error display that every screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends CircleCiTestBase {

    private static ProjectOverviewActivity open(Intent intent) {
        // setup() runs create, start, resume and visible, so the returned activity is on screen
        // and any prompt it shows is already up.
        return Robolectric.buildActivity(ProjectOverviewActivity.class, intent).setup().get();
    }

    private static AlertDialog prompt() {
        // This returns whichever dialog was shown last, so after a new prompt appears it returns
        // that one rather than the first.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsOverviewTabsAndTokenPrompt() {
        // No token has been stored in this test, so the prompt must be showing once the activity
        // is open.
        ProjectOverviewActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ProjectOverviewActivity.class));

        assertEquals(activity.getString(R.string.project_overview_activity_label), activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.overview_tab_layout);
        assertEquals(2, tabs.getTabCount());
        ViewPager pager = activity.findViewById(R.id.overview_view_pager);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof BuildsFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ProjectsFragment);
        assertTrue(prompt().isShowing());
        assertTrue(findEditText(prompt()) != null);
    }

    @Test
    public void tabExtraPicksTab() {
        // The token is stored before the activity is built, so no prompt covers the screen.
        storeToken(TOKEN);
        // The tab index 1 passed in the intent should select the second tab in both the pager and
        // the tab strip.
        ProjectOverviewActivity activity = open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication(), 1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.overview_view_pager)).getCurrentItem());
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.overview_tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void tokenEnteredIsStoredAndScreensReload() throws Exception {
        final ProjectOverviewActivity activity = open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication()));
        AlertDialog dialog = prompt();
        findEditText(dialog).setText(TOKEN);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the click's posted work, including the preference write, has
        // run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // This reads the same file and key that storeToken writes, with "" when no value is there.
        assertEquals(TOKEN, RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_PREFS", 0).getString("circle_token", ""));
        // The list is read from the first tab, and its count grows above one only after the stub's
        // builds have arrived.
        waitUntil(() -> recentBuilds(activity).getAdapter().getItemCount() > 1);
    }

    @Test
    public void cancelWithoutTokenBringsPromptBack() {
        open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication()));
        AlertDialog first = prompt();
        // Cancelling while no token is stored must not leave the screen without a prompt.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!first.isShowing());
        // assertNotSame checks that a new dialog instance is shown, not the first one reopened.
        assertNotSame(first, prompt());
        assertTrue(prompt().isShowing());
    }

    @Test
    public void createTokenButtonOpensTheAddressThePresenterEmits() {
        ProjectOverviewActivity activity = open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication()));
        prompt().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The address is compared exactly, including the http scheme.
        assertEquals("http://circleci.com/api", started.getDataString());
    }

    @Test
    public void refusedTokenShowsResetInSettingsAndSettingsPromptsAgain() throws Exception {
        // The stub was started with TOKEN, so this other value is refused.
        storeToken("wrong-token");
        final ProjectOverviewActivity activity = open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication()));
        final String expected = activity.getString(R.string.circleci_rejected_token_reset_in_settings);
        // The toast comes only after the stub's refusal has come back, so the test waits for it
        // instead of checking once.
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));

        // The prompt appears from the settings item even though a token is stored.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(prompt().isShowing());
    }

    @Test
    public void privacyPolicyItemOpensThePolicyPage() {
        storeToken(TOKEN);
        ProjectOverviewActivity activity = open(ProjectOverviewActivity.intent(RuntimeEnvironment.getApplication()));
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the intent the menu item actually started, not from a fresh one.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        // getLastLoadData only covers loadData calls, so the check assumes the page is given as
        // inline data rather than loaded from an address.
        String shown = shadowOf((android.webkit.WebView) policy.findViewById(R.id.privacy_policy_web_view)).getLastLoadData().data;
        assertTrue(shown.contains("The token stays on this device"));
    }

    private static RecyclerView recentBuilds(ProjectOverviewActivity activity) {
        return activity.findViewById(R.id.project_builds_recycler);
    }

    private static EditText findEditText(AlertDialog dialog) {
        // The field is searched for through the dialog's whole decor view rather than by id.
        return findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Depth first, the first EditText found wins. The result is null when the tree has none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
