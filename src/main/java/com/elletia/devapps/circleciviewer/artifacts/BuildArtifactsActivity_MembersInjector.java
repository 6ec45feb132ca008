/*
 * Fills the presenter field of BuildArtifactsActivity from a provider, which works because the
 * field is package-private and this class is in the same package. injectMembers throws
 * NullPointerException for a null activity before touching the provider, while the static
 * injectPresenter assigns the same field without that check.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildArtifactsActivity_MembersInjector implements MembersInjector<BuildArtifactsActivity> {
    private final Provider<BuildArtifacts.Presenter> presenterProvider;

    public BuildArtifactsActivity_MembersInjector(Provider<BuildArtifacts.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BuildArtifactsActivity> create(Provider<BuildArtifacts.Presenter> presenterProvider) {
        return new BuildArtifactsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BuildArtifactsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(BuildArtifactsActivity instance, Provider<BuildArtifacts.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
