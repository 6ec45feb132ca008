/*
 * Immutable value that pairs one non-null build-summary update event with an integer command type.
 * It provides field-based equals, hashCode and toString. Instances are built through
 * BuildSummaryCommandResultEvent.create, which calls the package-private constructor.
 */
package com.elletia.devapps.circleciviewer.builds.events;

final class AutoValue_BuildSummaryCommandResultEvent extends BuildSummaryCommandResultEvent {

  private final BuildSummaryUpdateEvent buildSummaryUpdateEvent;
  private final int commandType;

  AutoValue_BuildSummaryCommandResultEvent(
      BuildSummaryUpdateEvent buildSummaryUpdateEvent,
      int commandType) {
    // Rejecting null here means equals and hashCode can dereference this field without null
    // checks.
    if (buildSummaryUpdateEvent == null) {
      throw new NullPointerException("Null buildSummaryUpdateEvent");
    }
    this.buildSummaryUpdateEvent = buildSummaryUpdateEvent;
    this.commandType = commandType;
  }

  @Override
  public BuildSummaryUpdateEvent buildSummaryUpdateEvent() {
    return buildSummaryUpdateEvent;
  }

  @Override
  public int commandType() {
    return commandType;
  }

  @Override
  public String toString() {
    return "BuildSummaryCommandResultEvent{"
        + "buildSummaryUpdateEvent=" + buildSummaryUpdateEvent + ", "
        + "commandType=" + commandType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any BuildSummaryCommandResultEvent through its accessors, not just this concrete
    // class, so equality rests on the two values alone.
    if (o instanceof BuildSummaryCommandResultEvent) {
      BuildSummaryCommandResultEvent that = (BuildSummaryCommandResultEvent) o;
      return (this.buildSummaryUpdateEvent.equals(that.buildSummaryUpdateEvent()))
           && (this.commandType == that.commandType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in declaration order by multiplying by 1000003 and then XORing each one in; the
    // int commandType is XORed in directly.
    int h = 1;
    h *= 1000003;
    h ^= this.buildSummaryUpdateEvent.hashCode();
    h *= 1000003;
    h ^= this.commandType;
    return h;
  }

}
