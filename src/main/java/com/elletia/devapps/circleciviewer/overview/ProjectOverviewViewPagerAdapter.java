/*
 * Serves exactly two fixed fragment instances to the overview ViewPager.
 */
package com.elletia.devapps.circleciviewer.overview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ProjectOverviewViewPagerAdapter extends FragmentPagerAdapter {

    private Fragment recentBuildsFragment;
    private Fragment projectsFragment;

    public ProjectOverviewViewPagerAdapter(FragmentManager fm, Fragment recentBuildsFragment, Fragment projectsFragment) {
        super(fm);
        this.recentBuildsFragment = recentBuildsFragment;
        this.projectsFragment = projectsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives recent builds, and every other position gives projects.
        return position == 0 ? recentBuildsFragment : projectsFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
