/*
 * Builds a presenter by asking the module for one, using an interactor pulled from its provider,
 * and rejects a null result.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutKeysFragmentModule_CheckoutKeysPresenterFactory implements Factory<CheckoutKeys.Presenter> {
  private final CheckoutKeysFragmentModule module;

  private final Provider<CheckoutKeys.Interactor> checkoutKeysInteractorProvider;

  public CheckoutKeysFragmentModule_CheckoutKeysPresenterFactory(
      CheckoutKeysFragmentModule module,
      Provider<CheckoutKeys.Interactor> checkoutKeysInteractorProvider) {
    this.module = module;
    this.checkoutKeysInteractorProvider = checkoutKeysInteractorProvider;
  }

  @Override
  public CheckoutKeys.Presenter get() {
    // Calls the module afresh on every get. Keeping one instance per component is done by the
    // DoubleCheck wrapper in DaggerCheckoutKeysFragmentComponent. A null from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.checkoutKeysPresenter(checkoutKeysInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutKeys.Presenter> create(CheckoutKeysFragmentModule module,
      Provider<CheckoutKeys.Interactor> checkoutKeysInteractorProvider) {
    return new CheckoutKeysFragmentModule_CheckoutKeysPresenterFactory(module, checkoutKeysInteractorProvider);
  }
}
