/*
 * Builds one InteractorComponent from the App, backed by analytics, network and preferences
 * modules. It passes that component as the dependency of every activity and fragment component it
 * hands out. Each factory method builds a fresh component, so a presenter cached by a component
 * lives only as long as the caller keeps that component. All of them draw their interactors from
 * the same InteractorComponent.
 */
package com.elletia.devapps.circleciviewer;

import com.elletia.devapps.circleciviewer.artifacts.BuildArtifactsActivityModule;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsActivityModule;
import com.elletia.devapps.circleciviewer.builds.BuildsFragmentComponent;
import com.elletia.devapps.circleciviewer.builds.BuildsFragmentModule;
import com.elletia.devapps.circleciviewer.builds.DaggerBuildsFragmentComponent;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeysFragmentComponent;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeysFragmentModule;
import com.elletia.devapps.circleciviewer.checkoutkeys.DaggerCheckoutKeysFragmentComponent;
import com.elletia.devapps.circleciviewer.data.DaggerInteractorComponent;
import com.elletia.devapps.circleciviewer.data.InteractorComponent;
import com.elletia.devapps.circleciviewer.data.metrics.AnalyticsModule;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule;
import com.elletia.devapps.circleciviewer.data.preferences.PreferencesDataSourceModule;
import com.elletia.devapps.circleciviewer.envvars.DaggerEnvVarsFragmentComponent;
import com.elletia.devapps.circleciviewer.envvars.EnvVarsFragmentComponent;
import com.elletia.devapps.circleciviewer.envvars.EnvVarsFragmentModule;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.overview.DaggerProjectsFragmentComponent;
import com.elletia.devapps.circleciviewer.overview.ProjectsFragmentComponent;

class DepInjector implements Components {

  /**
   * Created once per DepInjector in the constructor and passed unchanged to every component built
   * below.
   */
  private final InteractorComponent interactorComponent;

  public DepInjector(App app) {
    this.interactorComponent = DaggerInteractorComponent
        .builder()
        .analyticsModule(new AnalyticsModule(app))
        .networkDataSourceModule(new NetworkDataSourceModule(app))
        .preferencesDataSourceModule(new PreferencesDataSourceModule(app))
        .build();
  }

  /**
   * Delegates with a null BuildUrlHelper, so both build modules are constructed with null.
   */
  @Override
  public ActivityComponent config(BaseActivity activity) {
    return config(activity, null);
  }

  /**
   * No ActivityModule is supplied, so the builder falls back to its default instance. The one
   * BuildUrlHelper goes into both the build-details module and the build-artifacts module.
   */
  @Override
  public ActivityComponent config(BaseActivity activity, BuildUrlHelper buildUrlHelper) {
    return DaggerActivityComponent
        .builder()
        .interactorComponent(interactorComponent)
        .buildDetailsActivityModule(new BuildDetailsActivityModule(buildUrlHelper))
        .buildArtifactsActivityModule(new BuildArtifactsActivityModule(buildUrlHelper))
        .build();
  }

  /**
   * Each fragment factory pairs a module built per call around the ProjectUrlHelper with the
   * shared InteractorComponent.
   */
  @Override
  public BuildsFragmentComponent buildsFragment(ProjectUrlHelper projectUrlHelper) {
    return DaggerBuildsFragmentComponent
        .builder()
        .buildsFragmentModule(new BuildsFragmentModule(projectUrlHelper))
        .interactorComponent(interactorComponent)
        .build();
  }

  @Override
  public CheckoutKeysFragmentComponent checkoutKeysFragment(ProjectUrlHelper projectUrlHelper) {
    return DaggerCheckoutKeysFragmentComponent
        .builder()
        .checkoutKeysFragmentModule(new CheckoutKeysFragmentModule(projectUrlHelper))
        .interactorComponent(interactorComponent)
        .build();
  }

  @Override
  public EnvVarsFragmentComponent envVarsFragment(ProjectUrlHelper projectUrlHelper) {
    return DaggerEnvVarsFragmentComponent
        .builder()
        .envVarsFragmentModule(new EnvVarsFragmentModule(projectUrlHelper))
        .interactorComponent(interactorComponent)
        .build();
  }

  /**
   * Needs no module of its own, only the shared InteractorComponent.
   */
  @Override
  public ProjectsFragmentComponent projectsFragment() {
    return DaggerProjectsFragmentComponent
        .builder()
        .interactorComponent(interactorComponent)
        .build();
  }
}
