/*
 * Parses a hand-written /projects entry with the Gson instance NetworkDataSourceModule provides.
 * The test checks that the dashed and underscored JSON keys reach the typed accessors, and that
 * added_at with a numeric offset becomes the same Date a plain SimpleDateFormat parse gives.
 */
package com.elletia.devapps.circleciviewer.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elletia.devapps.circleciviewer.overview.network.Project;

import org.junit.Test;

import java.text.SimpleDateFormat;

/** A project as /projects answers it, read by the app's own Gson. */
public class ProjectJsonTest {

    @Test
    public void featureFlagsAndBranchBuildsReadTheApisKeys() throws Exception {
        // The module is built with null, so this test relies on gson() not using that argument.
        Project project = new NetworkDataSourceModule(null).gson().fromJson("{\"reponame\": \"rocket\","
                + " \"feature_flags\": {\"autocancel-builds\": true},"
                + " \"branches\": {\"master\": {\"recent_builds\": [{\"build_num\": 3,"
                + " \"added_at\": \"2026-10-15T08:30:00+0000\"}]}}}", Project.class);

        assertTrue(project.featureFlags().autoCancelBuilds());
        // Both sides are Date objects, so they are compared as instants, and the +0000 offset
        // makes the result independent of the JVM time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse("2026-10-15T08:30:00+0000"),
                project.branches().get("master").recentBuilds().get(0).addedAt());
    }
}
