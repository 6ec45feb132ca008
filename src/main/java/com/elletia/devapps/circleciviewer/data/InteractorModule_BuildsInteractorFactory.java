/*
 * Supplies Builds.Interactor by taking an InteractorImpl from its provider and passing it through
 * InteractorModule.buildsInteractor; construction only stores the module and provider.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.builds.Builds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_BuildsInteractorFactory implements Factory<Builds.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_BuildsInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * No instance is cached here, so whether callers share one object depends on the provider given;
   * a null from the module raises NullPointerException.
   */
  @Override
  public Builds.Interactor get() {  
    return Preconditions.checkNotNull(
        module.buildsInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Builds.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_BuildsInteractorFactory(module, interactorProvider);
  }
}
