/*
 * Factory methods for the Dagger components, one per kind of screen. Callers pass what the screen
 * has, such as the activity, a build URL helper or a project URL helper, and get back a component
 * to inject into.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.builds.BuildsFragmentComponent;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeysFragmentComponent;
import com.elletia.devapps.circleciviewer.envvars.EnvVarsFragmentComponent;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.overview.ProjectsFragmentComponent;

/**
 * The components every screen injects itself through, reached with App.components(context).
 */
public interface Components {
    ActivityComponent config(BaseActivity activity);
    /**
     * Same component type as the one-argument form, with a BuildUrlHelper also supplied.
     */
    ActivityComponent config(BaseActivity activity, BuildUrlHelper buildUrlHelper);
    BuildsFragmentComponent buildsFragment(ProjectUrlHelper projectUrlHelper);
    CheckoutKeysFragmentComponent checkoutKeysFragment(ProjectUrlHelper projectUrlHelper);
    EnvVarsFragmentComponent envVarsFragment(ProjectUrlHelper projectUrlHelper);
    /**
     * The projects list needs no helper.
     */
    ProjectsFragmentComponent projectsFragment();
}
