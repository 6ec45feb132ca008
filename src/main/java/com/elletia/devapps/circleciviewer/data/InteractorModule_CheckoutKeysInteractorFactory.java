/*
 * Supplies CheckoutKeys.Interactor by taking an InteractorImpl from its provider and passing it
 * through InteractorModule.checkoutKeysInteractor; construction only stores the two collaborators.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.checkoutkeys.CheckoutKeys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_CheckoutKeysInteractorFactory implements Factory<CheckoutKeys.Interactor> {
  private final InteractorModule module;

  private final Provider<InteractorImpl> interactorProvider;

  public InteractorModule_CheckoutKeysInteractorFactory(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Every call asks the provider afresh and stores nothing, so reuse comes from the provider; a
   * null returned by the module method throws NullPointerException with the message below.
   */
  @Override
  public CheckoutKeys.Interactor get() {  
    return Preconditions.checkNotNull(
        module.checkoutKeysInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutKeys.Interactor> create(InteractorModule module, Provider<InteractorImpl> interactorProvider) {  
    return new InteractorModule_CheckoutKeysInteractorFactory(module, interactorProvider);
  }
}
