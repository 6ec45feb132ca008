/*
 * Immutable value type for an identity record: seven nullable strings and two booleans, each set
 * once in the constructor. Every accessor's @SerializedName gives the JSON key Gson uses. user and
 * authorized read keys that end in a question mark. equals compares all nine fields, and hashCode
 * combines them in the same order.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_Identity extends Identity {

  private final String handle;

  private final String avatarUrl;

  private final String name;

  /**
   * A primitive, so it can never be null, unlike the string fields. equals and hashCode treat it
   * with == and a fixed pair of constants.
   */
  private final boolean user;

  private final String domain;

  private final String type;

  private final boolean authorized;

  private final String providerId;

  private final String login;

  $AutoValue_Identity(
      @Nullable String handle,
      @Nullable String avatarUrl,
      @Nullable String name,
      boolean user,
      @Nullable String domain,
      @Nullable String type,
      boolean authorized,
      @Nullable String providerId,
      @Nullable String login) {
    this.handle = handle;
    this.avatarUrl = avatarUrl;
    this.name = name;
    this.user = user;
    this.domain = domain;
    this.type = type;
    this.authorized = authorized;
    this.providerId = providerId;
    this.login = login;
  }

  @SerializedName("handle")
  @Nullable
  @Override
  public String handle() {
    return handle;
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

  /**
   * The question mark is part of the key itself, so Gson matches only a JSON name spelled exactly
   * "user?".
   */
  @SerializedName("user?")
  @Override
  public boolean user() {
    return user;
  }

  @SerializedName("domain")
  @Nullable
  @Override
  public String domain() {
    return domain;
  }

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  /**
   * Same rule as user: the key is "authorized?" with the question mark included.
   */
  @SerializedName("authorized?")
  @Override
  public boolean authorized() {
    return authorized;
  }

  @SerializedName("provider_id")
  @Nullable
  @Override
  public String providerId() {
    return providerId;
  }

  @SerializedName("login")
  @Nullable
  @Override
  public String login() {
    return login;
  }

  /**
   * Prints every field, avatarUrl and login included, in declaration order.
   */
  @Override
  public String toString() {
    return "Identity{"
         + "handle=" + handle + ", "
         + "avatarUrl=" + avatarUrl + ", "
         + "name=" + name + ", "
         + "user=" + user + ", "
         + "domain=" + domain + ", "
         + "type=" + type + ", "
         + "authorized=" + authorized + ", "
         + "providerId=" + providerId + ", "
         + "login=" + login
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Identity is accepted and read through its accessors. A null string matches only another
    // null, and the booleans are compared directly.
    if (o instanceof Identity) {
      Identity that = (Identity) o;
      return ((this.handle == null) ? (that.handle() == null) : this.handle.equals(that.handle()))
           && ((this.avatarUrl == null) ? (that.avatarUrl() == null) : this.avatarUrl.equals(that.avatarUrl()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.user == that.user())
           && ((this.domain == null) ? (that.domain() == null) : this.domain.equals(that.domain()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && (this.authorized == that.authorized())
           && ((this.providerId == null) ? (that.providerId() == null) : this.providerId.equals(that.providerId()))
           && ((this.login == null) ? (that.login() == null) : this.login.equals(that.login()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the nine fields is folded in the same way: multiply by 1000003, then XOR its hash,
    // with 0 used for a null string.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (handle == null) ? 0 : this.handle.hashCode();
    h$ *= 1000003;
    h$ ^= (avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false. A boolean field
    // therefore never adds 0, and true and false give different results.
    h$ ^= user ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (domain == null) ? 0 : this.domain.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= authorized ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (providerId == null) ? 0 : this.providerId.hashCode();
    h$ *= 1000003;
    h$ ^= (login == null) ? 0 : this.login.hashCode();
    return h$;
  }

}
