/*
 * Shows one project as three swipeable tabs for builds, environment variables and checkout keys,
 * with the project taken from the Intent's data Uri. Callers build the Intent with intent(), which
 * stores that Uri and a tab index extra. onCreate sets the toolbar title from the project name,
 * then setUpTabs reuses the same ProjectUrlHelper to create the fragments, links the ViewPager and
 * TabLayout, and opens the requested tab.
 */
package com.elletia.devapps.circleciviewer.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.elletia.devapps.circleciviewer.ConfigPresenterInjectingActivity;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builds.BuildsFragment;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeysFragment;
import com.elletia.devapps.circleciviewer.envvars.EnvVarsFragment;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

public class ProjectBuildsActivity extends ConfigPresenterInjectingActivity {

    public static final String TAB_EXTRA = "tab_extra";

    /**
     * Opens on tab 0, the builds tab.
     */
    public static Intent intent(Context context, @Nullable Uri data) {
        return intent(context, data, 0);
    }

    public static Intent intent(Context context, @Nullable Uri data, int tab) {
        Intent intent = new Intent(context, ProjectBuildsActivity.class);
        // Without data the Intent carries no Uri, and onCreate then hands null to
        // ProjectUrlHelper.
        if (data != null) {
            intent.setData(data);
        }
        intent.putExtra(TAB_EXTRA, tab);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_builds);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Needed before getSupportActionBar below, so that the title is set on this toolbar.
        setSupportActionBar(toolbar);

        ProjectUrlHelper projectUrlHelper = new ProjectUrlHelper(getIntent().getData());
        getSupportActionBar().setTitle(String.format(
                getString(R.string.project_builds_activty_label_format),
                StringUtil.nullToEmpty(projectUrlHelper.getProjectName())));


        setUpTabs(projectUrlHelper);
    }

    // 0 = builds, 1 = env vars, 2 = checkout keys; anything else falls back to builds
    private static int projectTabFrom(@Nullable Intent intent) {
        if (intent == null) {
            return 0;
        }

        // For example, intent(context, uri, 5) stores 5, which falls to the default and opens
        // builds; a missing extra also reads as 0.
        int val = intent.getIntExtra(TAB_EXTRA, 0);
        switch (val) {
            case 1: return val;
            case 2: return val;
            default:
                return 0;
        }
    }

    private void setUpTabs(ProjectUrlHelper projectUrlHelper) {
        // When the helper reports the project invalid, the pager gets no adapter and no tab is
        // selected.
        if (projectUrlHelper.isInvalid()) {
            return;
        }

        // All three fragments come from the same helper, so each tab addresses the same project.
        final Fragment buildsFragment = BuildsFragment.getNewForProject(projectUrlHelper);
        final Fragment envVarsFragment = EnvVarsFragment.getNew(projectUrlHelper);
        final Fragment keysFragment = CheckoutKeysFragment.getNew(projectUrlHelper);

        ProjectViewPagerAdapter pagerAdapter = new ProjectViewPagerAdapter(
                getSupportFragmentManager(),
                buildsFragment,
                envVarsFragment,
                keysFragment
        );

        final ViewPager viewPager = findViewById(R.id.project_view_pager);
        viewPager.setAdapter(pagerAdapter);

        final TabLayout tabLayout = findViewById(R.id.project_tab_layout);
        // Page swipes move the selected tab, and the listener below moves the page when a tab is
        // tapped, which keeps both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Must follow setAdapter so the requested page exists to select, and the page listener so
        // the tab row selects the same tab.
        viewPager.setCurrentItem(projectTabFrom(getIntent()));
    }
}
