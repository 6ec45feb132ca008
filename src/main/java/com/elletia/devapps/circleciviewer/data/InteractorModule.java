/*
 * Builds one InteractorImpl from user prefs, artifact-path prefs, the analytics helper and the
 * network client, then offers that same object under each feature's Interactor interface. Because
 * InteractorImpl is application-scoped and every interface binding takes it as its argument, all
 * seven screens share one object and any state it holds. The four constructor arguments must be
 * bound somewhere in the graph, which DataModule is brought in to supply.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.ApplicationScope;
import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;
import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;
import com.elletia.devapps.circleciviewer.builds.Builds;
import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeys;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.data.metrics.MobileAnalyticsHelper;
import com.elletia.devapps.circleciviewer.data.network.CircleCINetwork;
import com.elletia.devapps.circleciviewer.data.preferences.ArtifactPathPrefs;
import com.elletia.devapps.circleciviewer.data.preferences.UserPrefs;
import com.elletia.devapps.circleciviewer.envvars.EnvVars;
import com.elletia.devapps.circleciviewer.overview.Overview;

import dagger.Provides;

/**
 * Including DataModule adds its bindings to any component that installs this module, so the
 * interactorImpl parameters can be resolved.
 */
@dagger.Module(includes = DataModule.class)
public class InteractorModule {

    /**
     * Application scope makes the component create InteractorImpl once and reuse it for later
     * requests, instead of building a new one per injection.
     */
    @Provides
    @ApplicationScope
    public InteractorImpl interactorImpl(
            UserPrefs prefs,
            ArtifactPathPrefs artifactPathPrefs,
            MobileAnalyticsHelper mobileAnalyticsHelper,
            CircleCINetwork network) {
        return new InteractorImpl(prefs, artifactPathPrefs, mobileAnalyticsHelper, network);
    }

    // just name all of these args the same
    @Provides @ApplicationScope public Builds.Interactor buildsInteractor(InteractorImpl interactor) { return interactor; }
    /**
     * Each of these bindings is only an upcast: InteractorImpl must implement every listed
     * interface or the return would not compile.
     */
    @Provides @ApplicationScope public Overview.Interactor overviewInteractor(InteractorImpl interactor) { return interactor; }
    @Provides @ApplicationScope public BuildDetailsContract.Interactor buildDetailsInteractor(InteractorImpl interactor) { return interactor; }
    @Provides @ApplicationScope public BuildArtifacts.Interactor buildArtifactsInteractor(InteractorImpl interactor) { return interactor; }
    @Provides @ApplicationScope public Config.Interactor configInteractor(InteractorImpl interactor) { return interactor; }
    @Provides @ApplicationScope public EnvVars.Interactor envVarsInteractor(InteractorImpl interactor) { return interactor; }
    @Provides @ApplicationScope public CheckoutKeys.Interactor checkoutKeysInteractor(InteractorImpl interactor) { return interactor; }
}
