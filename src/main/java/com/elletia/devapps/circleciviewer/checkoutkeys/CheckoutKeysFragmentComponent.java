/*
 * Declares the per-fragment injection graph: the interactor comes from InteractorComponent, the
 * presenter from CheckoutKeysFragmentModule, and inject fills a fragment's presenter field.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.Component;

@CheckoutKeysFragmentScope
@Component(dependencies = InteractorComponent.class, modules = CheckoutKeysFragmentModule.class)
public interface CheckoutKeysFragmentComponent {
    void inject(CheckoutKeysFragment checkoutKeysFragment);
}
