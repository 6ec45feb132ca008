/*
 * Holds one branch's build summary from a Project response: the last non-successful build, the
 * pusher logins, and the lists of recent and running builds, each of which may be null. The
 * constructor stores the four values and each accessor returns its field unchanged, while
 * SerializedName pairs each accessor with its snake_case JSON key. Equality and hashing cover the
 * same four fields, so branches with equal contents match and hash alike.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

abstract class $AutoValue_Project_Branch extends Project.Branch {

  private final Project.TerseBuild lastNonSuccess;
  private final List<String> pusherLogins;
  private final List<Project.TerseBuild> recentBuilds;
  private final List<Project.TerseBuild> runningBuilds;

  /**
   * The lists are kept by reference, so later changes to a list passed in here show through the
   * accessors.
   */
  $AutoValue_Project_Branch(
      @Nullable Project.TerseBuild lastNonSuccess,
      @Nullable List<String> pusherLogins,
      @Nullable List<Project.TerseBuild> recentBuilds,
      @Nullable List<Project.TerseBuild> runningBuilds) {
    this.lastNonSuccess = lastNonSuccess;
    this.pusherLogins = pusherLogins;
    this.recentBuilds = recentBuilds;
    this.runningBuilds = runningBuilds;
  }

  @SerializedName("last_non_success")
  @Nullable
  @Override public Project.TerseBuild lastNonSuccess() {
    return lastNonSuccess;
  }

  @SerializedName("pusher_logins")
  @Nullable
  @Override public List<String> pusherLogins() {
    return pusherLogins;
  }

  @SerializedName("recent_builds")
  @Nullable
  @Override public List<Project.TerseBuild> recentBuilds() {
    return recentBuilds;
  }

  @SerializedName("running_builds")
  @Nullable
  @Override public List<Project.TerseBuild> runningBuilds() {
    return runningBuilds;
  }

  @Override
  public String toString() {
    return "Branch{"
        + "lastNonSuccess=" + lastNonSuccess + ", "
        + "pusherLogins=" + pusherLogins + ", "
        + "recentBuilds=" + recentBuilds + ", "
        + "runningBuilds=" + runningBuilds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any Project.Branch with equal values
    // counts as equal, and a null field matches only a null value.
    if (o instanceof Project.Branch) {
      Project.Branch that = (Project.Branch) o;
      return (this.lastNonSuccess == null ? that.lastNonSuccess() == null : this.lastNonSuccess.equals(that.lastNonSuccess()))
           && (this.pusherLogins == null ? that.pusherLogins() == null : this.pusherLogins.equals(that.pusherLogins()))
           && (this.recentBuilds == null ? that.recentBuilds() == null : this.recentBuilds.equals(that.recentBuilds()))
           && (this.runningBuilds == null ? that.runningBuilds() == null : this.runningBuilds.equals(that.runningBuilds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR and uses 0 for a null field; for example, a branch
    // whose fields are all null hashes to 1000003 to the fourth power, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (lastNonSuccess == null) ? 0 : lastNonSuccess.hashCode();
    h$ *= 1000003;
    h$ ^= (pusherLogins == null) ? 0 : pusherLogins.hashCode();
    h$ *= 1000003;
    h$ ^= (recentBuilds == null) ? 0 : recentBuilds.hashCode();
    h$ *= 1000003;
    h$ ^= (runningBuilds == null) ? 0 : runningBuilds.hashCode();
    return h$;
  }

}
