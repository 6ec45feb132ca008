/*
 * Supplies Overview.Interactor by taking an InteractorImpl from its provider and passing it
 * through InteractorModule.overviewInteractor; construction only stores the module and provider.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.overview.Overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_OverviewInteractorFactory implements Factory<Overview.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_OverviewInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call resolves the provider again and keeps nothing, so reuse depends on that provider; a
   * null from the module throws NullPointerException.
   */
  @Override
  public Overview.Interactor get() {  
    return Preconditions.checkNotNull(
        module.overviewInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Overview.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_OverviewInteractorFactory(module, interactorProvider);
  }
}
