/*
 * Immutable value behind BuildSummary.User: a boolean flag read from is_user plus five nullable
 * strings for login, avatar URL, name, VCS type and id, each tied to its JSON key by
 * SerializedName. The constructor stores the values as given without checks, so any of the strings
 * may be null. equals compares all six fields null-safely against any BuildSummary.User, and
 * hashCode mixes them in declaration order.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildSummary_User extends BuildSummary.User {

  /**
   * Serialized under the key is_user, but exposed through the accessor user().
   */
  private final boolean user;
  private final String loginId;
  private final String avatarUrl;
  private final String name;
  private final String vcsType;
  private final String id;

   $AutoValue_BuildSummary_User(
      boolean user,
      @Nullable String loginId,
      @Nullable String avatarUrl,
      @Nullable String name,
      @Nullable String vcsType,
      @Nullable String id) {
    this.user = user;
    this.loginId = loginId;
    this.avatarUrl = avatarUrl;
    this.name = name;
    this.vcsType = vcsType;
    this.id = id;
  }

  @SerializedName("is_user")
  @Override
  public boolean user() {
    return user;
  }

  @SerializedName("login")
  @Nullable
  @Override
  public String loginId() {
    return loginId;
  }

  @SerializedName("avatar_url")
  @Nullable
  @Override
  public String avatarUrl() {
    return avatarUrl;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("vcs_type")
  @Nullable
  @Override
  public String vcsType() {
    return vcsType;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "User{"
        + "user=" + user + ", "
        + "loginId=" + loginId + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "name=" + name + ", "
        + "vcsType=" + vcsType + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildSummary.User) {
      BuildSummary.User that = (BuildSummary.User) o;
      // The boolean is compared with ==, and each of the five strings matches only when both sides
      // are null or equals holds.
      return (this.user == that.user())
           && ((this.loginId == null) ? (that.loginId() == null) : this.loginId.equals(that.loginId()))
           && ((this.avatarUrl == null) ? (that.avatarUrl() == null) : this.avatarUrl.equals(that.avatarUrl()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.vcsType == null) ? (that.vcsType() == null) : this.vcsType.equals(that.vcsType()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same constants
    // Boolean.hashCode uses.
    h ^= this.user ? 1231 : 1237;
    h *= 1000003;
    // Each null string contributes 0. Because the hash is multiplied by 1000003 before every XOR,
    // the result depends on field order.
    h ^= (loginId == null) ? 0 : this.loginId.hashCode();
    h *= 1000003;
    h ^= (avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (vcsType == null) ? 0 : this.vcsType.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

}
