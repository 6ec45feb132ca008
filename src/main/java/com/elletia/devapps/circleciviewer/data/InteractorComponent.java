/*
 * Declares the application-scoped component that hands out seven feature interactors built from
 * InteractorModule. DaggerInteractorComponent implements it, and its builder requires the network,
 * preferences and analytics modules.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.ApplicationScope;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;
import com.elletia.devapps.circleciviewer.builds.Builds;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeys;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.envvars.EnvVars;
import com.elletia.devapps.circleciviewer.overview.Overview;

import dagger.Component;

@ApplicationScope
@Component(modules = InteractorModule.class)
public interface InteractorComponent {
    /**
     * On any one component instance, each accessor returns the same object on repeated calls,
     * because DaggerInteractorComponent memoizes every provider.
     */
    Builds.Interactor buildsInteractor();
    CheckoutKeys.Interactor checkoutKeysInteractor();
    Config.Interactor configInteractor();
    EnvVars.Interactor envVarsInteractor();
    Overview.Interactor overviewInteractor();
    BuildDetailsContract.Interactor buildDetailsInteractor();
    BuildArtifacts.Interactor buildArtifactsInteractor();
}
