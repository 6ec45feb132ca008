/*
 * Holds one SSH key entry of a project: the host name, the public key text and the fingerprint,
 * each optional and each paired by SerializedName with its JSON key. Equality and hashing use all
 * three strings and treat null as a value of its own.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_Project_SshKey extends Project.SshKey {

  private final String hostname;
  private final String publicKey;
  private final String fingerprint;

  $AutoValue_Project_SshKey(
      @Nullable String hostname,
      @Nullable String publicKey,
      @Nullable String fingerprint) {
    this.hostname = hostname;
    this.publicKey = publicKey;
    this.fingerprint = fingerprint;
  }

  @SerializedName("hostname")
  @Nullable
  @Override public String hostname() {
    return hostname;
  }

  @SerializedName("public_key")
  @Nullable
  @Override public String publicKey() {
    return publicKey;
  }

  @SerializedName("fingerprint")
  @Nullable
  @Override public String fingerprint() {
    return fingerprint;
  }

  @Override
  public String toString() {
    return "SshKey{"
        + "hostname=" + hostname + ", "
        + "publicKey=" + publicKey + ", "
        + "fingerprint=" + fingerprint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Project.SshKey whose three accessor values are equal by String.equals, and two
    // nulls in the same slot count as equal.
    if (o instanceof Project.SshKey) {
      Project.SshKey that = (Project.SshKey) o;
      return (this.hostname == null ? that.hostname() == null : this.hostname.equals(that.hostname()))
           && (this.publicKey == null ? that.publicKey() == null : this.publicKey.equals(that.publicKey()))
           && (this.fingerprint == null ? that.fingerprint() == null : this.fingerprint.equals(that.fingerprint()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the three fields in declaration order, multiplying by 1000003 before each XOR and
    // using 0 for a null string.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (hostname == null) ? 0 : hostname.hashCode();
    h$ *= 1000003;
    h$ ^= (publicKey == null) ? 0 : publicKey.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    return h$;
  }

}
