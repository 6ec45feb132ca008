/*
 * Describes a build briefly: its outcome, status, build number, revision and two timestamps. Only
 * the build number is a primitive, and the other five values may be null. The accessors return the
 * stored values unchanged, and toString, equals and hashCode all cover the same six fields in the
 * same order.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.annotation.Nullable;

abstract class $AutoValue_Project_TerseBuild extends Project.TerseBuild {

  private final String outcome;
  private final String status;
  private final int buildNumber;
  private final String vcsRevision;
  private final Date pushedAt;
  private final Date addedAt;

  /**
   * The Date arguments are stored by reference, so the caller's Date objects are the same ones
   * that pushedAt and addedAt later return.
   */
  $AutoValue_Project_TerseBuild(
      @Nullable String outcome,
      @Nullable String status,
      int buildNumber,
      @Nullable String vcsRevision,
      @Nullable Date pushedAt,
      @Nullable Date addedAt) {
    this.outcome = outcome;
    this.status = status;
    this.buildNumber = buildNumber;
    this.vcsRevision = vcsRevision;
    this.pushedAt = pushedAt;
    this.addedAt = addedAt;
  }

  @SerializedName("outcome")
  @Nullable
  @Override public String outcome() {
    return outcome;
  }

  @SerializedName("status")
  @Nullable
  @Override public String status() {
    return status;
  }

  @SerializedName("build_num")
  @Override public int buildNumber() {
    return buildNumber;
  }

  @SerializedName("vcs_revision")
  @Nullable
  @Override public String vcsRevision() {
    return vcsRevision;
  }

  @SerializedName("pushed_at")
  @Nullable
  @Override public Date pushedAt() {
    return pushedAt;
  }

  @SerializedName("added_at")
  @Nullable
  @Override public Date addedAt() {
    return addedAt;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and the dates print in Date.toString form.
    return "TerseBuild{"
        + "outcome=" + outcome + ", "
        + "status=" + status + ", "
        + "buildNumber=" + buildNumber + ", "
        + "vcsRevision=" + vcsRevision + ", "
        + "pushedAt=" + pushedAt + ", "
        + "addedAt=" + addedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Project.TerseBuild) {
      Project.TerseBuild that = (Project.TerseBuild) o;
      // Compares the build number with ==, while the dates compare by Date.equals, that is, by
      // their millisecond instant.
      return (this.outcome == null ? that.outcome() == null : this.outcome.equals(that.outcome()))
           && (this.status == null ? that.status() == null : this.status.equals(that.status()))
           && (this.buildNumber == that.buildNumber())
           && (this.vcsRevision == null ? that.vcsRevision() == null : this.vcsRevision.equals(that.vcsRevision()))
           && (this.pushedAt == null ? that.pushedAt() == null : this.pushedAt.equals(that.pushedAt()))
           && (this.addedAt == null ? that.addedAt() == null : this.addedAt.equals(that.addedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (outcome == null) ? 0 : outcome.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    // XORs in the int build number directly, so build 42 changes the running value by exactly the
    // bits of 42.
    h$ ^= buildNumber;
    h$ *= 1000003;
    h$ ^= (vcsRevision == null) ? 0 : vcsRevision.hashCode();
    h$ *= 1000003;
    h$ ^= (pushedAt == null) ? 0 : pushedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (addedAt == null) ? 0 : addedAt.hashCode();
    return h$;
  }

}
