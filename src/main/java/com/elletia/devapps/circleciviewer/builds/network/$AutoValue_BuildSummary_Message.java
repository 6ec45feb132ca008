/*
 * Immutable value behind BuildSummary.Message that holds a nullable type and a nullable message
 * text, tied to the JSON keys type and message. equals compares both fields null-safely against
 * any BuildSummary.Message. hashCode mixes them in order with the prime 1000003, and a null field
 * contributes 0.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildSummary_Message extends BuildSummary.Message {

  private final String type;
  private final String message;

   $AutoValue_BuildSummary_Message(
      @Nullable String type,
      @Nullable String message) {
    this.type = type;
    this.message = message;
  }

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @SerializedName("message")
  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "Message{"
        + "type=" + type + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildSummary.Message) {
      BuildSummary.Message that = (BuildSummary.Message) o;
      // Each field matches when both sides are null or equals agrees; a null on only one side
      // makes the instances unequal.
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    // Order matters here: the first field is multiplied again before the second is XORed in, so
    // swapping the type and message values generally changes the hash.
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

}
