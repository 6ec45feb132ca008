/*
 * Holds one action of a build step: flags for truncated, parallel, failed, canceled and
 * has-output, an index, a step number, a run time in milliseconds, a nullable name, status, type
 * and output link, and nullable start and end times. Each accessor carries the JSON key Gson maps
 * to it; six keys differ from their accessor names: output_url, start_time, end_time, step,
 * run_time_millis and has_output. Text form, equality and hashing all read the same fourteen
 * fields, so adding or dropping a field means changing all three together.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildStep_Action extends BuildStep.Action {

  private final boolean truncated;
  private final long index;
  private final boolean parallel;
  private final boolean failed;
  private final String name;
  private final String status;
  private final String type;
  private final String outputUrl;
  private final Date startTime;
  private final Date endTime;
  private final boolean canceled;
  private final int stepNumber;
  private final long runTimeMillis;
  private final boolean hasOutput;

  /**
   * Arguments are positional and many share a type: five booleans, two longs and four strings.
   * Callers must keep this exact order, because swapping two of the booleans still compiles.
   */
  $AutoValue_BuildStep_Action(
      boolean truncated,
      long index,
      boolean parallel,
      boolean failed,
      @Nullable String name,
      @Nullable String status,
      @Nullable String type,
      @Nullable String outputUrl,
      @Nullable Date startTime,
      @Nullable Date endTime,
      boolean canceled,
      int stepNumber,
      long runTimeMillis,
      boolean hasOutput) {
    this.truncated = truncated;
    this.index = index;
    this.parallel = parallel;
    this.failed = failed;
    this.name = name;
    this.status = status;
    this.type = type;
    this.outputUrl = outputUrl;
    this.startTime = startTime;
    this.endTime = endTime;
    this.canceled = canceled;
    this.stepNumber = stepNumber;
    this.runTimeMillis = runTimeMillis;
    this.hasOutput = hasOutput;
  }

  @SerializedName("truncated")
  @Override
  public boolean truncated() {
    return truncated;
  }

  @SerializedName("index")
  @Override
  public long index() {
    return index;
  }

  @SerializedName("parallel")
  @Override
  public boolean parallel() {
    return parallel;
  }

  @SerializedName("failed")
  @Override
  public boolean failed() {
    return failed;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @SerializedName("output_url")
  @Nullable
  @Override
  public String outputUrl() {
    return outputUrl;
  }

  @SerializedName("start_time")
  @Nullable
  @Override
  public Date startTime() {
    return startTime;
  }

  @SerializedName("end_time")
  @Nullable
  @Override
  public Date endTime() {
    return endTime;
  }

  @SerializedName("canceled")
  @Override
  public boolean canceled() {
    return canceled;
  }

  /**
   * This value is read from the key "step", not from a key matching the accessor name.
   */
  @SerializedName("step")
  @Override
  public int stepNumber() {
    return stepNumber;
  }

  @SerializedName("run_time_millis")
  @Override
  public long runTimeMillis() {
    return runTimeMillis;
  }

  @SerializedName("has_output")
  @Override
  public boolean hasOutput() {
    return hasOutput;
  }

  @Override
  public String toString() {
    return "Action{"
        + "truncated=" + truncated + ", "
        + "index=" + index + ", "
        + "parallel=" + parallel + ", "
        + "failed=" + failed + ", "
        + "name=" + name + ", "
        + "status=" + status + ", "
        + "type=" + type + ", "
        + "outputUrl=" + outputUrl + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "canceled=" + canceled + ", "
        + "stepNumber=" + stepNumber + ", "
        + "runTimeMillis=" + runTimeMillis + ", "
        + "hasOutput=" + hasOutput
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildStep.Action) {
      BuildStep.Action that = (BuildStep.Action) o;
      // Primitive fields compare with ==, and reference fields compare with equals, where null
      // matches only null. The other side is read through its accessors, so any BuildStep.Action
      // holding the same values is equal.
      return (this.truncated == that.truncated())
           && (this.index == that.index())
           && (this.parallel == that.parallel())
           && (this.failed == that.failed())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.outputUrl == null) ? (that.outputUrl() == null) : this.outputUrl.equals(that.outputUrl()))
           && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
           && ((this.endTime == null) ? (that.endTime() == null) : this.endTime.equals(that.endTime()))
           && (this.canceled == that.canceled())
           && (this.stepNumber == that.stepNumber())
           && (this.runTimeMillis == that.runTimeMillis())
           && (this.hasOutput == that.hasOutput());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
    // contributes the standard boolean hash.
    h ^= truncated ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit index into 32 bits by XORing its high half into its low half before the
    // cast, as Long.hashCode does. For example, an index of 1L << 32 contributes 1.
    h ^= (int) ((index >>> 32) ^ index);
    h *= 1000003;
    h ^= parallel ? 1231 : 1237;
    h *= 1000003;
    h ^= failed ? 1231 : 1237;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (outputUrl == null) ? 0 : outputUrl.hashCode();
    h *= 1000003;
    h ^= (startTime == null) ? 0 : startTime.hashCode();
    h *= 1000003;
    h ^= (endTime == null) ? 0 : endTime.hashCode();
    h *= 1000003;
    h ^= canceled ? 1231 : 1237;
    h *= 1000003;
    h ^= stepNumber;
    h *= 1000003;
    // There is no explicit cast here because the compound ^= narrows the long result to int
    // implicitly. This gives the same fold as the one used for index.
    h ^= (runTimeMillis >>> 32) ^ runTimeMillis;
    h *= 1000003;
    h ^= hasOutput ? 1231 : 1237;
    return h;
  }

}
