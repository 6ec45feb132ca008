/*
 * Wraps build summaries in update events, one at a time or as a list, and answers from the summary
 * whether the build can be cancelled, rebuilt or either. Both from overloads and listOf end in
 * create, so every event passes the same non-null check.
 */
package com.elletia.devapps.circleciviewer.builds.events;

import com.elletia.devapps.circleciviewer.builds.BuildSummaryCommandResult;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;

import java.util.ArrayList;
import java.util.List;

public abstract class BuildSummaryUpdateEvent {

    public static BuildSummaryUpdateEvent from(BuildSummaryCommandResult result) {
        return from(result.buildSummary());
    }

    public static BuildSummaryUpdateEvent from(BuildSummary buildSummary) {
        return create(buildSummary);
    }

    public static BuildSummaryUpdateEvent create(BuildSummary buildSummary) {
        return new AutoValue_BuildSummaryUpdateEvent(buildSummary);
    }

    public static List<BuildSummaryUpdateEvent> listOf(List<BuildSummary> buildSummaryList) {
        // A null list returns null rather than an empty list, and an empty list yields an empty
        // list. A null element throws from the event constructor.
        if (buildSummaryList == null) {
            return null;
        }
        List<BuildSummaryUpdateEvent> updateEventList = new ArrayList<>(buildSummaryList.size());
        for (BuildSummary buildSummary : buildSummaryList) {
            updateEventList.add(BuildSummaryUpdateEvent.from(buildSummary));
        }
        return updateEventList;
    }

    public abstract BuildSummary buildSummary();

    /**
     * An event is cancelable exactly when BuildSummary.isTerminal is false. actionable is true
     * when either cancelling or rebuilding applies.
     */
    public boolean cancelable()   { return !BuildSummary.isTerminal(buildSummary()); }
    public boolean rebuildable()  { return BuildSummary.isRebuildable(buildSummary()); }
    public boolean actionable()   { return cancelable() || rebuildable(); }
}
