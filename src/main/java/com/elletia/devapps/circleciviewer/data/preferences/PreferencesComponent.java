/*
 * Application-scoped Dagger component that declares PreferencesDataSourceModule but no provision
 * or injection methods.
 */
package com.elletia.devapps.circleciviewer.data.preferences;

import com.elletia.devapps.circleciviewer.ApplicationScope;

import dagger.Component;

@ApplicationScope
@Component(modules = PreferencesDataSourceModule.class)
public interface PreferencesComponent {
}
