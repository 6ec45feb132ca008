/*
 * Supplies Config.Interactor by taking an InteractorImpl from its provider and passing it through
 * InteractorModule.configInteractor; construction only stores the module and provider.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ConfigInteractorFactory implements Factory<Config.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_ConfigInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The provider is resolved on every call and nothing is kept, so sharing depends on that
   * provider; a null from the module throws NullPointerException.
   */
  @Override
  public Config.Interactor get() {  
    return Preconditions.checkNotNull(
        module.configInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_ConfigInteractorFactory(module, interactorProvider);
  }
}
