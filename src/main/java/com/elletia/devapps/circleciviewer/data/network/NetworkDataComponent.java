/*
 * Dagger component built from NetworkDataSourceModule; it exposes no provision methods.
 */
package com.elletia.devapps.circleciviewer.data.network;

import dagger.Component;

@Component(modules = {NetworkDataSourceModule.class})
public interface NetworkDataComponent {

}
