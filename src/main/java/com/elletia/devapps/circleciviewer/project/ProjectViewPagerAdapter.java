/*
 * Supplies the project screen's ViewPager with three fragments made by the caller, mapping each
 * page position to one of them. getCount fixes the page count at three.
 */
package com.elletia.devapps.circleciviewer.project;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ProjectViewPagerAdapter extends FragmentPagerAdapter {

    private static final int BUILDS_PAGE = 0;
    private static final int ENV_VARS_PAGE = 1;
    private static final int KEYS_PAGE = 2;

    /**
     * Must match the number of page constants in getItem, or the pager would ask for a position
     * that yields null.
     */
    private static final int count = 3;

    private Fragment buildsFragment;
    private Fragment envVarsFragment;
    private Fragment keysFragment;

    public ProjectViewPagerAdapter(
            FragmentManager fm,
            Fragment buildsFragment,
            Fragment envVarsFragment,
            Fragment keysFragment) {
        super(fm);
        this.buildsFragment = buildsFragment;
        this.envVarsFragment = envVarsFragment;
        this.keysFragment = keysFragment;
    }

    /**
     * Returns the same stored instance each time a position is asked for.
     */
    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case BUILDS_PAGE: return buildsFragment;
            case ENV_VARS_PAGE: return envVarsFragment;
            case KEYS_PAGE: return keysFragment;
            default: return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
