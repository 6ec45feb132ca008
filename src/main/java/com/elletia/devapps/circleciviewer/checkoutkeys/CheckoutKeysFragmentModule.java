/*
 * Supplies one fragment's bindings: the project helper passed in at construction, and a presenter
 * built from that helper and the interactor.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckoutKeysFragmentModule {

    private final ProjectUrlHelper puh;
    public CheckoutKeysFragmentModule(ProjectUrlHelper projectUrlHelper) {
        this.puh = projectUrlHelper;
    }

    /**
     * Scoped, so one component builds a single presenter and every injection from it shares that
     * presenter.
     */
    @CheckoutKeysFragmentScope
    @Provides
    public CheckoutKeys.Presenter checkoutKeysPresenter(CheckoutKeys.Interactor checkoutKeysInteractor) {
        return new PresenterImpl(checkoutKeysInteractor, puh);
    }

    @CheckoutKeysFragmentScope
    @Provides
    public ProjectUrlHelper projectUrlHelper() { return puh; }
}
