/*
 * Abstract value type pairing a build-summary update with a command type. from() derives both from
 * a BuildSummaryCommandResult by wrapping its summary in an update event and copying its command
 * type.
 */
package com.elletia.devapps.circleciviewer.builds.events;

import com.elletia.devapps.circleciviewer.builds.BuildSummaryCommandResult;

public abstract class BuildSummaryCommandResultEvent {

    public static BuildSummaryCommandResultEvent from(BuildSummaryCommandResult result) {
        // If result holds a null summary, this throws NullPointerException from the update event's
        // constructor.
        return create(BuildSummaryUpdateEvent.from(result), result.commandType());
    }

    public static BuildSummaryCommandResultEvent create(BuildSummaryUpdateEvent buildSummaryUpdateEvent, int commandType) {
        return new AutoValue_BuildSummaryCommandResultEvent(buildSummaryUpdateEvent, commandType);
    }

    public abstract BuildSummaryUpdateEvent buildSummaryUpdateEvent();
    public abstract int commandType();
}
