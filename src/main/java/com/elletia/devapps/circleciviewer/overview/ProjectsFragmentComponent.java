/*
 * Dagger component with ProjectsFragmentScope that takes its bindings from InteractorComponent and
 * ProjectsFragmentModule and injects a ProjectsFragment.
 */
package com.elletia.devapps.circleciviewer.overview;

import com.elletia.devapps.circleciviewer.data.InteractorComponent;

import dagger.Component;

@ProjectsFragmentScope
@Component(dependencies = InteractorComponent.class, modules = ProjectsFragmentModule.class)
public interface ProjectsFragmentComponent {

    /**
     * Assigns the fragment's presenter field. Within one component instance the scoped presenter
     * is reused.
     */
    void inject(ProjectsFragment projectsFragment);

}
