/*
 * Immutable holder for a clear-cache reply with one nullable status string, read by Gson from the
 * "status" key. equals and hashCode depend only on that string.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_ClearCacheResponse extends ClearCacheResponse {

  private final String status;

  $AutoValue_ClearCacheResponse(
      @Nullable String status) {
    this.status = status;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "ClearCacheResponse{"
         + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClearCacheResponse) {
      ClearCacheResponse that = (ClearCacheResponse) o;
      // Two responses with null status are equal. Otherwise String.equals decides.
      return ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null status the result is 1 × 1000003 XOR 0 = 1000003. A non-null status XORs its
    // String hash into 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    return h$;
  }

}
