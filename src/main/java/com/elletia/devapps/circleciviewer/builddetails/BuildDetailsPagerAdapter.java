/*
 * Supplies pages from a fragment manager, with only the details page in use. getCount reports one
 * page, position 0 returns the fragment passed to the constructor, and any other position returns
 * null.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BuildDetailsPagerAdapter extends FragmentPagerAdapter {

    private static final int DETAILS_PAGE = 0;
    private static final int ARTIFACTS_PAGE = 1;

    private Fragment buildDetailsFragment;

    public BuildDetailsPagerAdapter(FragmentManager fm, Fragment buildDetailsFragment) {
        super(fm);
        this.buildDetailsFragment = buildDetailsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case DETAILS_PAGE:
                return buildDetailsFragment;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // With a count of 1 the pager only asks for position 0, the one position that returns a
        // fragment.
        return 1;
    }
}
