/*
 * Immutable pair of a build summary and the command code, with AutoValue value equality; create is
 * the only way to get one.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.google.auto.value.AutoValue;

/**
 * The summary a build command returned, with the command that ran: 1 cancel, 2 rebuild, 4 none.
 */
@AutoValue
public abstract class BuildSummaryCommandResult {

    public static BuildSummaryCommandResult create(BuildSummary buildSummary, int commandType) {
        // The AutoValue subclass rejects a null summary with a NullPointerException.
        return new AutoValue_BuildSummaryCommandResult(buildSummary, commandType);
    }

    public abstract BuildSummary buildSummary();
    public abstract int commandType();
}
