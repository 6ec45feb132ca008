/*
 * Declares an application-scoped Dagger component assembled from AnalyticsModule; it exposes no
 * accessors.
 */
package com.elletia.devapps.circleciviewer.data.metrics;

import com.elletia.devapps.circleciviewer.ApplicationScope;

import dagger.Component;

@ApplicationScope
@Component(modules = {AnalyticsModule.class})
public interface AnalyticsComponent {
}
