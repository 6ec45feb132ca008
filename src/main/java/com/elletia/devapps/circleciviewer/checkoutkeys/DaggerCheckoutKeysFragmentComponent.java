/*
 * Builds the checkout-keys injection graph from a module and an InteractorComponent, then injects
 * fragments with it. Builder requires both inputs. initialize then links three pieces: an
 * interactor provider that reads from InteractorComponent, a presenter provider wrapped in
 * DoubleCheck so the presenter is built at most once per component, and a members injector that
 * assigns that presenter. Each inject call reuses the single presenter.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCheckoutKeysFragmentComponent implements CheckoutKeysFragmentComponent {
  private Provider<CheckoutKeys.Interactor> checkoutKeysInteractorProvider;

  private Provider<CheckoutKeys.Presenter> checkoutKeysPresenterProvider;

  private MembersInjector<CheckoutKeysFragment> checkoutKeysFragmentMembersInjector;

  private DaggerCheckoutKeysFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks InteractorComponent for the interactor on every get; nothing here caches it.
    this.checkoutKeysInteractorProvider =
        new com_elletia_devapps_circleciviewer_data_InteractorComponent_checkoutKeysInteractor(
            builder.interactorComponent);

    // DoubleCheck builds the presenter lazily on the first get and returns the same instance
    // afterwards, which matches the scope on the module method.
    this.checkoutKeysPresenterProvider =
        DoubleCheck.provider(
            CheckoutKeysFragmentModule_CheckoutKeysPresenterFactory.create(
                builder.checkoutKeysFragmentModule, checkoutKeysInteractorProvider));

    // The order matters: the injector needs the presenter provider, which in turn needs the
    // interactor provider.
    this.checkoutKeysFragmentMembersInjector =
        CheckoutKeysFragment_MembersInjector.create(checkoutKeysPresenterProvider);
  }

  @Override
  public void inject(CheckoutKeysFragment checkoutKeysFragment) {
    checkoutKeysFragmentMembersInjector.injectMembers(checkoutKeysFragment);
  }

  public static final class Builder {
    private CheckoutKeysFragmentModule checkoutKeysFragmentModule;

    private InteractorComponent interactorComponent;

    private Builder() {}

    public CheckoutKeysFragmentComponent build() {
      // Both inputs are required. A missing one fails at build time with its class name, not later
      // during injection.
      if (checkoutKeysFragmentModule == null) {
        throw new IllegalStateException(CheckoutKeysFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (interactorComponent == null) {
        throw new IllegalStateException(InteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckoutKeysFragmentComponent(this);
    }

    public Builder checkoutKeysFragmentModule(
        CheckoutKeysFragmentModule checkoutKeysFragmentModule) {
      // A null argument throws immediately, so build only finds fields that were never set, not
      // explicit nulls.
      this.checkoutKeysFragmentModule = Preconditions.checkNotNull(checkoutKeysFragmentModule);
      return this;
    }

    public Builder interactorComponent(InteractorComponent interactorComponent) {
      this.interactorComponent = Preconditions.checkNotNull(interactorComponent);
      return this;
    }
  }

  // Adapts InteractorComponent's interactor method to the Provider interface and rejects a null
  // interactor.
  private static class com_elletia_devapps_circleciviewer_data_InteractorComponent_checkoutKeysInteractor
      implements Provider<CheckoutKeys.Interactor> {
    private final InteractorComponent interactorComponent;

    com_elletia_devapps_circleciviewer_data_InteractorComponent_checkoutKeysInteractor(
        InteractorComponent interactorComponent) {
      this.interactorComponent = interactorComponent;
    }

    @Override
    public CheckoutKeys.Interactor get() {
      return Preconditions.checkNotNull(
          interactorComponent.checkoutKeysInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
