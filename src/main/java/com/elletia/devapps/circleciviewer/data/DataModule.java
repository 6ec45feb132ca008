/*
 * Groups the network, preferences and analytics modules into one Dagger module that adds no
 * bindings of its own.
 */
package com.elletia.devapps.circleciviewer.data;

import com.elletia.devapps.circleciviewer.data.metrics.AnalyticsModule;
import com.elletia.devapps.circleciviewer.data.network.NetworkDataSourceModule;
import com.elletia.devapps.circleciviewer.data.preferences.PreferencesDataSourceModule;

import dagger.Module;

@Module(includes = {
        NetworkDataSourceModule.class,
        PreferencesDataSourceModule.class,
        AnalyticsModule.class
})
public class DataModule {
}
