/*
 * Dagger component that injects the builds fragment, getting its presenter through the interactor
 * component and the fragment module.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.Component;

@BuildsFragmentScope
@Component(dependencies = {InteractorComponent.class}, modules = {BuildsFragmentModule.class})
public interface BuildsFragmentComponent {
    void inject(BuildsFragment buildsFragment);
}
