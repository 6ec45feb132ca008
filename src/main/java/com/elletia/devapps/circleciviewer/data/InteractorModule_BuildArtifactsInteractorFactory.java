/*
 * Supplies BuildArtifacts.Interactor by taking an InteractorImpl from its provider and handing it
 * to InteractorModule.buildArtifactsInteractor; the constructor and create only store the module
 * and provider.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.artifacts.BuildArtifacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_BuildArtifactsInteractorFactory implements Factory<BuildArtifacts.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_BuildArtifactsInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Nothing is cached, so each call asks the provider again and reuse depends on that provider; a
   * null result throws NullPointerException with the message below.
   */
  @Override
  public BuildArtifacts.Interactor get() {  
    return Preconditions.checkNotNull(
        module.buildArtifactsInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildArtifacts.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_BuildArtifactsInteractorFactory(module, interactorProvider);
  }
}
