/*
 * Value base for an error reply's body. It stores the message, and equality and hashing depend on
 * that text alone. The annotation lets Gson fill it from the JSON key message.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the message text of the reply. message is never null.
 */
abstract class $AutoValue_ErrorBody extends ErrorBody {

  private final String message;

  $AutoValue_ErrorBody(
      String message) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @SerializedName("message")
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "ErrorBody{"
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ErrorBody subclass is accepted, which matches hashCode depending on message alone.
    if (o instanceof ErrorBody) {
      ErrorBody that = (ErrorBody) o;
      return (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.message.hashCode();
    return h$;
  }

}
