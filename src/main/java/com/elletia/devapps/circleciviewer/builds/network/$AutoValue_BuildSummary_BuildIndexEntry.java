/*
 * Immutable value behind BuildSummary.BuildIndexEntry that holds a build number, a build time in
 * milliseconds and a nullable status. The SerializedName annotations give the JSON keys build_num,
 * build_time_millis and status, which are the same keys the Gson type adapter in the concrete
 * subclass reads and writes. Equality and hashing cover all three fields, and two null statuses
 * count as equal.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildSummary_BuildIndexEntry extends BuildSummary.BuildIndexEntry {

  private final int buildNumber;
  private final long buildTimeMillis;
  private final String status;

  $AutoValue_BuildSummary_BuildIndexEntry(
      int buildNumber,
      long buildTimeMillis,
      @Nullable String status) {
    this.buildNumber = buildNumber;
    this.buildTimeMillis = buildTimeMillis;
    this.status = status;
  }

  @SerializedName("build_num")
  @Override
  public int buildNumber() {
    return buildNumber;
  }

  @SerializedName("build_time_millis")
  @Override
  public long buildTimeMillis() {
    return buildTimeMillis;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "BuildIndexEntry{"
        + "buildNumber=" + buildNumber + ", "
        + "buildTimeMillis=" + buildTimeMillis + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildSummary.BuildIndexEntry) {
      BuildSummary.BuildIndexEntry that = (BuildSummary.BuildIndexEntry) o;
      // Both primitives are compared with ==, and the status comparison is null-safe, so a null
      // status on only one side makes the entries unequal.
      return (this.buildNumber == that.buildNumber())
           && (this.buildTimeMillis == that.buildTimeMillis())
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.buildNumber;
    h *= 1000003;
    // Folds the 64-bit time by XORing its high 32 bits into the low ones, the same folding
    // Long.hashCode uses. The compound ^= then narrows the long to int, keeping the low 32 bits.
    h ^= (buildTimeMillis >>> 32) ^ buildTimeMillis;
    h *= 1000003;
    // A null status contributes 0, so it hashes the same way for every instance.
    h ^= (status == null) ? 0 : this.status.hashCode();
    return h;
  }

}
