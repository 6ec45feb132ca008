/*
 * Carries a project's seven on/off feature settings, each tied by SerializedName to a hyphenated
 * JSON key such as "set-github-status". The values are fixed at construction and read back
 * unchanged through the accessors. toString, equals and hashCode all walk the seven flags in the
 * same order, so equal objects always get equal hashes.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Project_FeatureFlags extends Project.FeatureFlags {

  private final boolean trustyBeta;
  private final boolean osx;
  private final boolean setGithubStatus;
  private final boolean buildPrsOnly;
  private final boolean forksReceiveSecretEnvVars;
  private final boolean buildForkPrs;
  private final boolean autoCancelBuilds;

  /**
   * All seven arguments are primitives, so no field can be null, which is why no null checks
   * appear below, unlike the other Project value types.
   */
  $AutoValue_Project_FeatureFlags(
      boolean trustyBeta,
      boolean osx,
      boolean setGithubStatus,
      boolean buildPrsOnly,
      boolean forksReceiveSecretEnvVars,
      boolean buildForkPrs,
      boolean autoCancelBuilds) {
    this.trustyBeta = trustyBeta;
    this.osx = osx;
    this.setGithubStatus = setGithubStatus;
    this.buildPrsOnly = buildPrsOnly;
    this.forksReceiveSecretEnvVars = forksReceiveSecretEnvVars;
    this.buildForkPrs = buildForkPrs;
    this.autoCancelBuilds = autoCancelBuilds;
  }

  @SerializedName("trusty-beta")
  @Override public boolean trustyBeta() {
    return trustyBeta;
  }

  @SerializedName("osx")
  @Override public boolean osx() {
    return osx;
  }

  @SerializedName("set-github-status")
  @Override public boolean setGithubStatus() {
    return setGithubStatus;
  }

  @SerializedName("build-prs-only")
  @Override public boolean buildPrsOnly() {
    return buildPrsOnly;
  }

  @SerializedName("forks-receive-secret-env-vars")
  @Override public boolean forksReceiveSecretEnvVars() {
    return forksReceiveSecretEnvVars;
  }

  @SerializedName("build-fork-prs")
  @Override public boolean buildForkPrs() {
    return buildForkPrs;
  }

  /**
   * The Java name autoCancelBuilds differs from its key "autocancel-builds", which has no hyphen
   * between auto and cancel, so a rename on either side must keep this pairing.
   */
  @SerializedName("autocancel-builds")
  @Override public boolean autoCancelBuilds() {
    return autoCancelBuilds;
  }

  @Override
  public String toString() {
    return "FeatureFlags{"
        + "trustyBeta=" + trustyBeta + ", "
        + "osx=" + osx + ", "
        + "setGithubStatus=" + setGithubStatus + ", "
        + "buildPrsOnly=" + buildPrsOnly + ", "
        + "forksReceiveSecretEnvVars=" + forksReceiveSecretEnvVars + ", "
        + "buildForkPrs=" + buildForkPrs + ", "
        + "autoCancelBuilds=" + autoCancelBuilds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Project.FeatureFlags and compares it flag by flag with ==, stopping at the first
    // mismatch.
    if (o instanceof Project.FeatureFlags) {
      Project.FeatureFlags that = (Project.FeatureFlags) o;
      return (this.trustyBeta == that.trustyBeta())
           && (this.osx == that.osx())
           && (this.setGithubStatus == that.setGithubStatus())
           && (this.buildPrsOnly == that.buildPrsOnly())
           && (this.forksReceiveSecretEnvVars == that.forksReceiveSecretEnvVars())
           && (this.buildForkPrs == that.buildForkPrs())
           && (this.autoCancelBuilds == that.autoCancelBuilds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each flag as 1231 for true or 1237 for false, the values Boolean.hashCode uses,
    // after multiplying by 1000003; for example, after trustyBeta the value is 1000003 ^ 1231 if
    // it is true and 1000003 ^ 1237 if it is false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= trustyBeta ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= osx ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= setGithubStatus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= buildPrsOnly ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= forksReceiveSecretEnvVars ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= buildForkPrs ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= autoCancelBuilds ? 1231 : 1237;
    return h$;
  }

}
