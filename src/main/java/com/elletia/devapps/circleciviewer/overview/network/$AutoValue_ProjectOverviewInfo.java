/*
 * Holds a project's dashboard flag and an emails String as a fixed pair, with JSON keys on the
 * accessors and with equals, hashCode and toString covering both values.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $AutoValue_ProjectOverviewInfo extends ProjectOverviewInfo {

  private final boolean onDashboard;
  private final String emails;

  $AutoValue_ProjectOverviewInfo(
      boolean onDashboard,
      @Nullable String emails) {
    this.onDashboard = onDashboard;
    this.emails = emails;
  }

  @SerializedName("on_dashboard")
  @Override public boolean onDashboard() {
    return onDashboard;
  }

  @SerializedName("emails")
  @Nullable
  @Override public String emails() {
    return emails;
  }

  @Override
  public String toString() {
    return "ProjectOverviewInfo{"
         + "onDashboard=" + onDashboard + ", "
         + "emails=" + emails
         + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectOverviewInfo) {
      ProjectOverviewInfo that = (ProjectOverviewInfo) o;
      return (this.onDashboard == that.onDashboard())
           && ((this.emails == null) ? (that.emails() == null) : this.emails.equals(that.emails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For onDashboard true, h becomes 1 * 1000003 ^ 1231 = 1001100. It is then multiplied by
    // 1000003, wrapping on overflow, and XORed with the hash of emails, or with 0 when emails is
    // null.
    int h = 1;
    h = h * 1000003 ^ (onDashboard ? 1231 : 1237);
    h = h * 1000003 ^ (emails == null ? 0 : emails.hashCode());
    return h;
  }

}
