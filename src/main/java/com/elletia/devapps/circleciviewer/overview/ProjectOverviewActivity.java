/*
 * Hosts the overview screen as two swipeable tabs, recent builds for all projects and the project
 * list. Callers build the launch Intent with intent(), which stores a starting tab index as an
 * extra. onCreate reads that index and passes it to setUpTabs. setUpTabs attaches the pager
 * adapter and links the ViewPager and TabLayout in both directions.
 */
package com.elletia.devapps.circleciviewer.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.elletia.devapps.circleciviewer.ConfigPresenterInjectingActivity;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builds.BuildsFragment;

public class ProjectOverviewActivity extends ConfigPresenterInjectingActivity {

    private static final String TAB_EXTRA = "tab_extra";

    /**
     * Opens on tab 0, the recent builds page.
     */
    public static Intent intent(Context context) {
        return intent(context, 0);
    }

    public static Intent intent(Context context, int tabIndex) {
        return new Intent(context, ProjectOverviewActivity.class)
                .putExtra(TAB_EXTRA, tabIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_overview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar has just been
        // called.
        getSupportActionBar().setTitle(R.string.project_overview_activity_label);

        // A missing extra falls back to 0, matching intent(Context).
        int tabIndex = getIntent().getIntExtra(TAB_EXTRA, 0);
        setUpTabs(tabIndex);
    }

    private void setUpTabs(int tabIndex) {
        // New fragment instances are made on each onCreate and handed to the adapter in page
        // order.
        BuildsFragment recentBuilds = BuildsFragment.getNewForAllProjects();
        ProjectsFragment projects = ProjectsFragment.get();

        final ViewPager viewPager = findViewById(R.id.overview_view_pager);
        viewPager.setAdapter(new ProjectOverviewViewPagerAdapter(getSupportFragmentManager(),
                recentBuilds,
                projects));

        TabLayout tabLayout = findViewById(R.id.overview_tab_layout);
        // Pager to tabs: a swipe moves the tab indicator.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tabs to pager: a tap changes the page. Reselection needs no action because the page is
        // already showing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This runs after the adapter and listeners are attached so the tab layout follows the
        // initial page. ViewPager clamps the index into 0..1.
        viewPager.setCurrentItem(tabIndex);
    }
}
