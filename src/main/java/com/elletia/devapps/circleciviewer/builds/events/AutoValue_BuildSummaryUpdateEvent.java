/*
 * Immutable wrapper around one non-null BuildSummary whose equality and hashing delegate to the
 * summary's own equals and hashCode. It is built through BuildSummaryUpdateEvent.create.
 */
package com.elletia.devapps.circleciviewer.builds.events;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;

final class AutoValue_BuildSummaryUpdateEvent extends BuildSummaryUpdateEvent {

  private final BuildSummary buildSummary;

  AutoValue_BuildSummaryUpdateEvent(
      BuildSummary buildSummary) {
    // Null is refused up front, so buildSummary() never returns null and equals and hashCode call
    // the summary directly.
    if (buildSummary == null) {
      throw new NullPointerException("Null buildSummary");
    }
    this.buildSummary = buildSummary;
  }

  @Override
  public BuildSummary buildSummary() {
    return buildSummary;
  }

  @Override
  public String toString() {
    return "BuildSummaryUpdateEvent{"
        + "buildSummary=" + buildSummary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildSummaryUpdateEvent) {
      BuildSummaryUpdateEvent that = (BuildSummaryUpdateEvent) o;
      return (this.buildSummary.equals(that.buildSummary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field the result is (1 * 1000003) ^ buildSummary.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.buildSummary.hashCode();
    return h;
  }

}
