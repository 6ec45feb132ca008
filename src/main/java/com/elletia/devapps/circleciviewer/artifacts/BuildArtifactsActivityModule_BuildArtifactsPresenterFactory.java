/*
 * Produces the artifacts presenter for the dependency graph by calling
 * BuildArtifactsActivityModule with an Interactor drawn from its provider. Each call to get draws
 * an Interactor and calls the module again, and a null result fails with a NullPointerException
 * carrying the message shown. create only wraps its two arguments, while the static proxy calls
 * the module directly without the null check.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildArtifactsActivityModule_BuildArtifactsPresenterFactory
implements Factory<BuildArtifacts.Presenter> {
    private final BuildArtifactsActivityModule module;
    private final Provider<BuildArtifacts.Interactor> interactorProvider;

    public BuildArtifactsActivityModule_BuildArtifactsPresenterFactory(BuildArtifactsActivityModule module, Provider<BuildArtifacts.Interactor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override public BuildArtifacts.Presenter get() {
        return Preconditions.checkNotNull(
                module.buildArtifactsPresenter(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BuildArtifacts.Presenter> create(
    BuildArtifactsActivityModule module,
    Provider<BuildArtifacts.Interactor> interactorProvider) {
        return new BuildArtifactsActivityModule_BuildArtifactsPresenterFactory(module, interactorProvider);
    }

    /** 
     * Proxies {@link BuildArtifactsActivityModule#buildArtifactsPresenter(BuildArtifacts.Interactor)}.
     */
    public static BuildArtifacts.Presenter proxyBuildArtifactsPresenter(
            BuildArtifactsActivityModule instance, BuildArtifacts.Interactor interactor) {
        return instance.buildArtifactsPresenter(interactor);
    }
}
