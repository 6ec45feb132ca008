/*
 * Supplies EnvVars.Interactor by taking an InteractorImpl from its provider and passing it through
 * InteractorModule.envVarsInteractor; construction only stores the module and provider.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.envvars.EnvVars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_EnvVarsInteractorFactory implements Factory<EnvVars.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_EnvVarsInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * No result is cached; each call resolves the provider again, so reuse comes from it, and a null
   * from the module throws NullPointerException.
   */
  @Override
  public EnvVars.Interactor get() {  
    return Preconditions.checkNotNull(
        module.envVarsInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvVars.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_EnvVarsInteractorFactory(module, interactorProvider);
  }
}
