/*
 * Immutable value type for a build trigger request. Its four fields are set once in the
 * constructor, and each accessor's @SerializedName sets the Gson JSON key, including
 * build_parameters for the map. equals and hashCode cover all four fields with null-safe checks,
 * and toString lists them.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildTriggerRequest extends BuildTriggerRequest {

  private final String revision;

  private final String tag;

  private final int parallel;

  /**
   * Stores the caller's map reference as given, so later changes to that map show through the
   * accessor, equals and hashCode.
   */
  private final Map<String, String> buildParameters;

  $AutoValue_BuildTriggerRequest(
      @Nullable String revision,
      @Nullable String tag,
      int parallel,
      @Nullable Map<String, String> buildParameters) {
    this.revision = revision;
    this.tag = tag;
    this.parallel = parallel;
    this.buildParameters = buildParameters;
  }

  @SerializedName("revision")
  @Nullable
  @Override
  public String revision() {
    return revision;
  }

  @SerializedName("tag")
  @Nullable
  @Override
  public String tag() {
    return tag;
  }

  @SerializedName("parallel")
  @Override
  public int parallel() {
    return parallel;
  }

  @SerializedName("build_parameters")
  @Nullable
  @Override
  public Map<String, String> buildParameters() {
    return buildParameters;
  }

  @Override
  public String toString() {
    return "BuildTriggerRequest{"
         + "revision=" + revision + ", "
         + "tag=" + tag + ", "
         + "parallel=" + parallel + ", "
         + "buildParameters=" + buildParameters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BuildTriggerRequest and reads the other side only through accessors. An instance
    // of a different subclass still compares equal when all four values match.
    if (o instanceof BuildTriggerRequest) {
      BuildTriggerRequest that = (BuildTriggerRequest) o;
      return ((this.revision == null) ? (that.revision() == null) : this.revision.equals(that.revision()))
           && ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
           && (this.parallel == that.parallel())
           && ((this.buildParameters == null) ? (that.buildParameters() == null) : this.buildParameters.equals(that.buildParameters()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1; for each field in declaration order it multiplies by 1000003 and then XORs in
    // the field's hash. A null field adds 0 and parallel adds its own int value, and overflow
    // wraps silently. Changing the field order changes the hash values but not equality.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (revision == null) ? 0 : this.revision.hashCode();
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : this.tag.hashCode();
    h$ *= 1000003;
    h$ ^= this.parallel;
    h$ *= 1000003;
    h$ ^= (buildParameters == null) ? 0 : this.buildParameters.hashCode();
    return h$;
  }

}
