/*
 * Immutable value that pairs the BuildSummary a command acted on with the integer command type;
 * equals and hashCode are built from both fields.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;

final class AutoValue_BuildSummaryCommandResult extends BuildSummaryCommandResult {

  private final BuildSummary buildSummary;
  private final int commandType;

  AutoValue_BuildSummaryCommandResult(
      BuildSummary buildSummary,
      int commandType) {
    // A null summary is rejected up front, so equals and hashCode can call it without checks.
    if (buildSummary == null) {
      throw new NullPointerException("Null buildSummary");
    }
    this.buildSummary = buildSummary;
    this.commandType = commandType;
  }

  @Override
  public BuildSummary buildSummary() {
    return buildSummary;
  }

  @Override
  public int commandType() {
    return commandType;
  }

  @Override
  public String toString() {
    return "BuildSummaryCommandResult{"
        + "buildSummary=" + buildSummary + ", "
        + "commandType=" + commandType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BuildSummaryCommandResult compares by its accessors, not only this implementation.
    if (o instanceof BuildSummaryCommandResult) {
      BuildSummaryCommandResult that = (BuildSummaryCommandResult) o;
      return (this.buildSummary.equals(that.buildSummary()))
           && (this.commandType == that.commandType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the summary hash and the command type by repeated multiply-then-XOR, over the same two
    // fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= this.buildSummary.hashCode();
    h *= 1000003;
    h ^= this.commandType;
    return h;
  }

}
