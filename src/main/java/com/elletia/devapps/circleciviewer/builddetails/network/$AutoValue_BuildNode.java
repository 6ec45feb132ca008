/*
 * Holds a build node's public address, port, user name and image id in final fields, with each
 * accessor tagged with the JSON key Gson maps it to. Text form, equality and hashing are all
 * derived from those four fields, so a field added to one of them has to be added to the other
 * two.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildNode extends BuildNode {

  private final String publicIp;
  private final int port;
  private final String userName;
  private final String imageId;

  /**
   * The three strings may be null; port is a primitive, so it is always set.
   */
  $AutoValue_BuildNode(
      @Nullable String publicIp,
      int port,
      @Nullable String userName,
      @Nullable String imageId) {
    this.publicIp = publicIp;
    this.port = port;
    this.userName = userName;
    this.imageId = imageId;
  }

  @SerializedName("public_ip_addr")
  @Nullable
  @Override
  public String publicIp() {
    return publicIp;
  }

  @SerializedName("port")
  @Override
  public int port() {
    return port;
  }

  @SerializedName("username")
  @Nullable
  @Override
  public String userName() {
    return userName;
  }

  @SerializedName("image_id")
  @Nullable
  @Override
  public String imageId() {
    return imageId;
  }

  @Override
  public String toString() {
    return "BuildNode{"
        + "publicIp=" + publicIp + ", "
        + "port=" + port + ", "
        + "userName=" + userName + ", "
        + "imageId=" + imageId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildNode) {
      BuildNode that = (BuildNode) o;
      // Reads the other side through its accessors rather than its fields, so any BuildNode with
      // the same four values is equal; a null field matches only another null.
      return ((this.publicIp == null) ? (that.publicIp() == null) : this.publicIp.equals(that.publicIp()))
           && (this.port == that.port())
           && ((this.userName == null) ? (that.userName() == null) : this.userName.equals(that.userName()))
           && ((this.imageId == null) ? (that.imageId() == null) : this.imageId.equals(that.imageId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, multiplies by 1000003 and then XORs in that field's
    // hash, using 0 for null. Field order therefore changes the result, and int overflow simply
    // wraps.
    int h = 1;
    h *= 1000003;
    h ^= (publicIp == null) ? 0 : publicIp.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= (userName == null) ? 0 : userName.hashCode();
    h *= 1000003;
    h ^= (imageId == null) ? 0 : imageId.hashCode();
    return h;
  }

}
