/*
 * Fills a CheckoutKeysFragment's presenter field from a provider. The field has package
 * visibility, so this class in the same package assigns it directly.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutKeysFragment_MembersInjector implements MembersInjector<CheckoutKeysFragment> {
  private final Provider<CheckoutKeys.Presenter> presenterProvider;

  public CheckoutKeysFragment_MembersInjector(
      Provider<CheckoutKeys.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckoutKeysFragment> create(
      Provider<CheckoutKeys.Presenter> presenterProvider) {
    return new CheckoutKeysFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckoutKeysFragment instance) {
    // A null target fails at once with an explicit NullPointerException instead of failing on the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // This static form takes the provider per call and assigns the field without the null check done
  // in injectMembers.
  public static void injectPresenter(CheckoutKeysFragment instance,
      Provider<CheckoutKeys.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
