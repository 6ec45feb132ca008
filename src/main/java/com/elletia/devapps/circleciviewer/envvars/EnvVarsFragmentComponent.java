/*
 * Dagger component scoped to EnvVarsFragmentScope that takes its interactor from
 * InteractorComponent and its presenter from EnvVarsFragmentModule to inject EnvVarsFragment.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.Component;

@EnvVarsFragmentScope
@Component(dependencies = InteractorComponent.class, modules = {EnvVarsFragmentModule.class})
public interface EnvVarsFragmentComponent {
    void inject(EnvVarsFragment fragment);
}
