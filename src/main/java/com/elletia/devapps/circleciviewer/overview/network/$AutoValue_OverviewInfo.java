/*
 * Holds one account overview record as a fixed set of values: the constructor stores all
 * twenty-six properties in final fields, and each accessor returns its field unchanged. Each
 * accessor carries the JSON key paired with its property, so the mapping between wire names and
 * Java names lives here. equals and hashCode walk the same twenty-six properties in the same
 * order, and toString lists them too. Adding or removing a property therefore means updating the
 * field, constructor, accessor, toString, equals and hashCode together, or equal objects could
 * hash differently.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The class and its constructor are package-private and the class is abstract, so instances exist
 * only through a subclass in this package; the accessors override methods declared by
 * OverviewInfo.
 */
abstract class $AutoValue_OverviewInfo extends OverviewInfo {

  private final boolean inBetaProgram;
  private final String selectedEmail;
  private final String avatarUrl;
  private final Date trialEnd;
  private final boolean admin;
  private final String basicEmailPrefs;
  private final int signInCount;
  private final List<String> githubOauthScopes;
  private final String analyticsId;
  private final String name;
  private final int daysLeftInTrial;
  private final int parallelism;
  private final boolean isStudent;
  private final boolean isBitbucketAuthorized;
  private final long githubId;
  private final Identity bitbucket;
  private final boolean isDevAdmin;
  private final List<String> allEmails;
  private final Date createdAt;
  private final String herokuApiKey;
  private final Map<String, Identity> identities;
  private final Map<String, ProjectOverviewInfo> projectOverviews;
  private final String login;
  private final int containers;
  private final String pusherId;
  private final int numProjectsFollowed;

  /**
   * Stores each argument as given, with no null checks or copying. The lists, maps and Dates are
   * therefore shared with the caller, and later changes made to them show through the accessors,
   * equals and hashCode.
   */
  $AutoValue_OverviewInfo(
      boolean inBetaProgram,
      @Nullable String selectedEmail,
      @Nullable String avatarUrl,
      @Nullable Date trialEnd,
      boolean admin,
      @Nullable String basicEmailPrefs,
      int signInCount,
      @Nullable List<String> githubOauthScopes,
      @Nullable String analyticsId,
      @Nullable String name,
      int daysLeftInTrial,
      int parallelism,
      boolean isStudent,
      boolean isBitbucketAuthorized,
      long githubId,
      @Nullable Identity bitbucket,
      boolean isDevAdmin,
      @Nullable List<String> allEmails,
      @Nullable Date createdAt,
      @Nullable String herokuApiKey,
      @Nullable Map<String, Identity> identities,
      @Nullable Map<String, ProjectOverviewInfo> projectOverviews,
      @Nullable String login,
      int containers,
      @Nullable String pusherId,
      int numProjectsFollowed) {
    this.inBetaProgram = inBetaProgram;
    this.selectedEmail = selectedEmail;
    this.avatarUrl = avatarUrl;
    this.trialEnd = trialEnd;
    this.admin = admin;
    this.basicEmailPrefs = basicEmailPrefs;
    this.signInCount = signInCount;
    this.githubOauthScopes = githubOauthScopes;
    this.analyticsId = analyticsId;
    this.name = name;
    this.daysLeftInTrial = daysLeftInTrial;
    this.parallelism = parallelism;
    this.isStudent = isStudent;
    this.isBitbucketAuthorized = isBitbucketAuthorized;
    this.githubId = githubId;
    this.bitbucket = bitbucket;
    this.isDevAdmin = isDevAdmin;
    this.allEmails = allEmails;
    this.createdAt = createdAt;
    this.herokuApiKey = herokuApiKey;
    this.identities = identities;
    this.projectOverviews = projectOverviews;
    this.login = login;
    this.containers = containers;
    this.pusherId = pusherId;
    this.numProjectsFollowed = numProjectsFollowed;
  }

  /**
   * The annotation on each accessor records the JSON key paired with that property; the keys are
   * snake_case, and some differ from the method name, as with student, dev_admin and projects
   * below.
   */
  @SerializedName("in_beta_program")
  @Override public boolean inBetaProgram() {
    return inBetaProgram;
  }

  @SerializedName("selected_email")
  @Nullable
  @Override public String selectedEmail() {
    return selectedEmail;
  }

  @SerializedName("avatar_url")
  @Nullable
  @Override public String avatarUrl() {
    return avatarUrl;
  }

  @SerializedName("trial_end")
  @Nullable
  @Override public Date trialEnd() {
    return trialEnd;
  }

  @SerializedName("admin")
  @Override public boolean admin() {
    return admin;
  }

  @SerializedName("basic_email_prefs")
  @Nullable
  @Override public String basicEmailPrefs() {
    return basicEmailPrefs;
  }

  @SerializedName("sign_in_count")
  @Override public int signInCount() {
    return signInCount;
  }

  @SerializedName("github_oauth_scopes")
  @Nullable
  @Override public List<String> githubOauthScopes() {
    return githubOauthScopes;
  }

  @SerializedName("analytics_id")
  @Nullable
  @Override public String analyticsId() {
    return analyticsId;
  }

  @SerializedName("name")
  @Nullable
  @Override public String name() {
    return name;
  }

  @SerializedName("days_left_in_trial")
  @Override public int daysLeftInTrial() {
    return daysLeftInTrial;
  }

  @SerializedName("parallelism")
  @Override public int parallelism() {
    return parallelism;
  }

  @SerializedName("student")
  @Override public boolean isStudent() {
    return isStudent;
  }

  @SerializedName("bitbucket_authorized")
  @Override public boolean isBitbucketAuthorized() {
    return isBitbucketAuthorized;
  }

  @SerializedName("github_id")
  @Override public long githubId() {
    return githubId;
  }

  @SerializedName("bitbucket")
  @Nullable
  @Override public Identity bitbucket() {
    return bitbucket;
  }

  @SerializedName("dev_admin")
  @Override public boolean isDevAdmin() {
    return isDevAdmin;
  }

  @SerializedName("all_emails")
  @Nullable
  @Override public List<String> allEmails() {
    return allEmails;
  }

  @SerializedName("created_at")
  @Nullable
  @Override public Date createdAt() {
    return createdAt;
  }

  @SerializedName("heroku_api_key")
  @Nullable
  @Override public String herokuApiKey() {
    return herokuApiKey;
  }

  @SerializedName("identities")
  @Nullable
  @Override public Map<String, Identity> identities() {
    return identities;
  }

  /**
   * This property is keyed as "projects" on the wire but named projectOverviews in Java, so a
   * search for one name will not find the other.
   */
  @SerializedName("projects")
  @Nullable
  @Override public Map<String, ProjectOverviewInfo> projectOverviews() {
    return projectOverviews;
  }

  @SerializedName("login")
  @Nullable
  @Override public String login() {
    return login;
  }

  @SerializedName("containers")
  @Override public int containers() {
    return containers;
  }

  @SerializedName("pusher_id")
  @Nullable
  @Override public String pusherId() {
    return pusherId;
  }

  @SerializedName("num_projects_followed")
  @Override public int numProjectsFollowed() {
    return numProjectsFollowed;
  }

  @Override
  public String toString() {
    // Builds the text from the Java property names, not the JSON keys; string concatenation prints
    // a null field as "null", so this method does not throw on missing values.
    return "OverviewInfo{"
         + "inBetaProgram=" + inBetaProgram + ", "
         + "selectedEmail=" + selectedEmail + ", "
         + "avatarUrl=" + avatarUrl + ", "
         + "trialEnd=" + trialEnd + ", "
         + "admin=" + admin + ", "
         + "basicEmailPrefs=" + basicEmailPrefs + ", "
         + "signInCount=" + signInCount + ", "
         + "githubOauthScopes=" + githubOauthScopes + ", "
         + "analyticsId=" + analyticsId + ", "
         + "name=" + name + ", "
         + "daysLeftInTrial=" + daysLeftInTrial + ", "
         + "parallelism=" + parallelism + ", "
         + "isStudent=" + isStudent + ", "
         + "isBitbucketAuthorized=" + isBitbucketAuthorized + ", "
         + "githubId=" + githubId + ", "
         + "bitbucket=" + bitbucket + ", "
         + "isDevAdmin=" + isDevAdmin + ", "
         + "allEmails=" + allEmails + ", "
         + "createdAt=" + createdAt + ", "
         + "herokuApiKey=" + herokuApiKey + ", "
         + "identities=" + identities + ", "
         + "projectOverviews=" + projectOverviews + ", "
         + "login=" + login + ", "
         + "containers=" + containers + ", "
         + "pusherId=" + pusherId + ", "
         + "numProjectsFollowed=" + numProjectsFollowed
         + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to return false. Any OverviewInfo, not
    // only this class, can match, because the other side is read through its accessors.
    if (o instanceof OverviewInfo) {
      OverviewInfo that = (OverviewInfo) o;
      // Primitives compare with ==. Each reference property matches when both sides are null or
      // when this side's equals accepts the other's value, so Lists must match element by element
      // in order, Maps by their entries, and Dates by their millisecond time.
      return (this.inBetaProgram == that.inBetaProgram())
           && ((this.selectedEmail == null) ? (that.selectedEmail() == null) : this.selectedEmail.equals(that.selectedEmail()))
           && ((this.avatarUrl == null) ? (that.avatarUrl() == null) : this.avatarUrl.equals(that.avatarUrl()))
           && ((this.trialEnd == null) ? (that.trialEnd() == null) : this.trialEnd.equals(that.trialEnd()))
           && (this.admin == that.admin())
           && ((this.basicEmailPrefs == null) ? (that.basicEmailPrefs() == null) : this.basicEmailPrefs.equals(that.basicEmailPrefs()))
           && (this.signInCount == that.signInCount())
           && ((this.githubOauthScopes == null) ? (that.githubOauthScopes() == null) : this.githubOauthScopes.equals(that.githubOauthScopes()))
           && ((this.analyticsId == null) ? (that.analyticsId() == null) : this.analyticsId.equals(that.analyticsId()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.daysLeftInTrial == that.daysLeftInTrial())
           && (this.parallelism == that.parallelism())
           && (this.isStudent == that.isStudent())
           && (this.isBitbucketAuthorized == that.isBitbucketAuthorized())
           && (this.githubId == that.githubId())
           && ((this.bitbucket == null) ? (that.bitbucket() == null) : this.bitbucket.equals(that.bitbucket()))
           && (this.isDevAdmin == that.isDevAdmin())
           && ((this.allEmails == null) ? (that.allEmails() == null) : this.allEmails.equals(that.allEmails()))
           && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
           && ((this.herokuApiKey == null) ? (that.herokuApiKey() == null) : this.herokuApiKey.equals(that.herokuApiKey()))
           && ((this.identities == null) ? (that.identities() == null) : this.identities.equals(that.identities()))
           && ((this.projectOverviews == null) ? (that.projectOverviews() == null) : this.projectOverviews.equals(that.projectOverviews()))
           && ((this.login == null) ? (that.login() == null) : this.login.equals(that.login()))
           && (this.containers == that.containers())
           && ((this.pusherId == null) ? (that.pusherId() == null) : this.pusherId.equals(that.pusherId()))
           && (this.numProjectsFollowed == that.numProjectsFollowed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each property in the same order as equals, multiplies by 1000003 and
    // then XORs in the property's hash (multiplication binds tighter than ^); int overflow simply
    // wraps. For example, with inBetaProgram true the first step gives 1 * 1000003 ^ 1231 =
    // 1001100.
    int h = 1;
    // Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // and null references contribute 0.
    h = h * 1000003 ^ (inBetaProgram ? 1231 : 1237);
    h = h * 1000003 ^ (selectedEmail == null ? 0 : selectedEmail.hashCode());
    h = h * 1000003 ^ (avatarUrl == null ? 0 : avatarUrl.hashCode());
    h = h * 1000003 ^ (trialEnd == null ? 0 : trialEnd.hashCode());
    h = h * 1000003 ^ (admin ? 1231 : 1237);
    h = h * 1000003 ^ (basicEmailPrefs == null ? 0 : basicEmailPrefs.hashCode());
    // int properties are mixed in as their own value, so a signInCount of 0 leaves the multiplied
    // hash unchanged by the XOR.
    h = h * 1000003 ^ signInCount;
    h = h * 1000003 ^ (githubOauthScopes == null ? 0 : githubOauthScopes.hashCode());
    h = h * 1000003 ^ (analyticsId == null ? 0 : analyticsId.hashCode());
    h = h * 1000003 ^ (name == null ? 0 : name.hashCode());
    h = h * 1000003 ^ daysLeftInTrial;
    h = h * 1000003 ^ parallelism;
    h = h * 1000003 ^ (isStudent ? 1231 : 1237);
    h = h * 1000003 ^ (isBitbucketAuthorized ? 1231 : 1237);
    // Folds the 64-bit githubId into 32 bits by XORing its high half into its low half, as
    // Long.hashCode does. For githubId 4294967301 (2^32 + 5) the high half is 1, and the result is
    // 5 ^ 1 = 4.
    h = h * 1000003 ^ (int) ((githubId >>> 32) ^ githubId);
    h = h * 1000003 ^ (bitbucket == null ? 0 : bitbucket.hashCode());
    h = h * 1000003 ^ (isDevAdmin ? 1231 : 1237);
    h = h * 1000003 ^ (allEmails == null ? 0 : allEmails.hashCode());
    h = h * 1000003 ^ (createdAt == null ? 0 : createdAt.hashCode());
    h = h * 1000003 ^ (herokuApiKey == null ? 0 : herokuApiKey.hashCode());
    h = h * 1000003 ^ (identities == null ? 0 : identities.hashCode());
    h = h * 1000003 ^ (projectOverviews == null ? 0 : projectOverviews.hashCode());
    h = h * 1000003 ^ (login == null ? 0 : login.hashCode());
    h = h * 1000003 ^ containers;
    h = h * 1000003 ^ (pusherId == null ? 0 : pusherId.hashCode());
    h = h * 1000003 ^ numProjectsFollowed;
    return h;
  }

}
