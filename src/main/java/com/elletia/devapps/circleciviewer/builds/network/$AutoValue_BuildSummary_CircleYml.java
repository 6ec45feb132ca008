/*
 * Immutable value behind BuildSummary.CircleYml that holds one nullable configuration string,
 * exposed to JSON under the key "string". Two instances are equal when both strings are null or
 * the strings are equal. A null string contributes 0 to the hash.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildSummary_CircleYml extends BuildSummary.CircleYml {

  private final String buildConfig;

   $AutoValue_BuildSummary_CircleYml(
      @Nullable String buildConfig) {
    // The value is stored without a check, so buildConfig() may return null.
    this.buildConfig = buildConfig;
  }

  @SerializedName("string")
  @Nullable
  @Override
  public String buildConfig() {
    return buildConfig;
  }

  @Override
  public String toString() {
    return "CircleYml{"
        + "buildConfig=" + buildConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildSummary.CircleYml) {
      BuildSummary.CircleYml that = (BuildSummary.CircleYml) o;
      return ((this.buildConfig == null) ? (that.buildConfig() == null) : this.buildConfig.equals(that.buildConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For a non-null config the result is 1000003 ^ buildConfig.hashCode(); for null it is just
    // 1000003.
    h ^= (buildConfig == null) ? 0 : this.buildConfig.hashCode();
    return h;
  }

}
