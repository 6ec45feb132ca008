/*
 * Supplies BuildDetailsContract.Interactor by taking an InteractorImpl from its provider and
 * passing it through InteractorModule.buildDetailsInteractor; construction only stores the two
 * collaborators.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.builddetails.BuildDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_BuildDetailsInteractorFactory implements Factory<BuildDetailsContract.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_BuildDetailsInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call resolves the provider again and keeps no copy; if the module method returned null,
   * checkNotNull would throw NullPointerException carrying the message below.
   */
  @Override
  public BuildDetailsContract.Interactor get() {  
    return Preconditions.checkNotNull(
        module.buildDetailsInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildDetailsContract.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_BuildDetailsInteractorFactory(module, interactorProvider);
  }
}
