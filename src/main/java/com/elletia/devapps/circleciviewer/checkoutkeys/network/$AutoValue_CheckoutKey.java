/*
 * Holds the five checkout-key values in final fields and gives them value semantics: the accessors
 * return the stored fields, equals compares field by field against any CheckoutKey, and hashCode
 * mixes the same five fields in the same order, so equal objects hash alike. Nullable fields count
 * null as equal only to null and hash it as 0. The class is abstract and package-private, so
 * instances are made through subclasses such as AutoValue_CheckoutKey.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.annotation.Nullable;

abstract class $AutoValue_CheckoutKey extends CheckoutKey {

  private final String publicKey;

  private final String type;

  private final String fingerprint;

  private final boolean preferred;

  private final Date time;

  /**
   * Stores the arguments as given with no checks, so all but preferred may be null.
   */
  $AutoValue_CheckoutKey(
      @Nullable String publicKey,
      @Nullable String type,
      @Nullable String fingerprint,
      boolean preferred,
      @Nullable Date time) {
    this.publicKey = publicKey;
    this.type = type;
    this.fingerprint = fingerprint;
    this.preferred = preferred;
    this.time = time;
  }

  @SerializedName("public_key")
  @Nullable
  @Override
  public String publicKey() {
    return publicKey;
  }

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @SerializedName("fingerprint")
  @Nullable
  @Override
  public String fingerprint() {
    return fingerprint;
  }

  @SerializedName("preferred")
  @Override
  public boolean preferred() {
    return preferred;
  }

  @SerializedName("time")
  @Nullable
  @Override
  public Date time() {
    return time;
  }

  @Override
  public String toString() {
    return "CheckoutKey{"
        + "publicKey=" + publicKey + ", "
        + "type=" + type + ", "
        + "fingerprint=" + fingerprint + ", "
        + "preferred=" + preferred + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckoutKey) {
      CheckoutKey that = (CheckoutKey) o;
      // Reads the other side through its accessors rather than its fields, so any CheckoutKey
      // subclass compares correctly; preferred is a primitive and uses ==.
      return ((this.publicKey == null) ? (that.publicKey() == null) : this.publicKey.equals(that.publicKey()))
          && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
          && ((this.fingerprint == null) ? (that.fingerprint() == null) : this.fingerprint.equals(that.fingerprint()))
          && (this.preferred == that.preferred())
          && ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash; int overflow wraps silently, which is harmless here. For example, after the
    // first step with a null publicKey, h$ is 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (publicKey == null) ? 0 : publicKey.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= preferred ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : time.hashCode();
    return h$;
  }

}
