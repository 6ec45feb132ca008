/*
 * Immutable holder for organization preferences with one nullable email string, read by Gson from
 * the "email" key. equals, hashCode and toString depend only on that string.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_OrganizationPrefs extends OrganizationPrefs {

  private final String email;

  $AutoValue_OrganizationPrefs(
      @Nullable String email) {
    this.email = email;
  }

  @SerializedName("email")
  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "OrganizationPrefs{"
         + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrganizationPrefs) {
      OrganizationPrefs that = (OrganizationPrefs) o;
      // Null-safe comparison: null equals only null, and otherwise String.equals decides.
      return ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null email the result is 1 × 1000003 XOR 0 = 1000003. A non-null email XORs its
    // String hash into that value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    return h$;
  }

}
