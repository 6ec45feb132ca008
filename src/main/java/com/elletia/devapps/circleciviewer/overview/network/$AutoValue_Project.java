/*
 * Holds one project record as a fixed set of fifteen values: the constructor stores them in final
 * fields, and each accessor returns its field and carries the JSON key it pairs with. toString,
 * equals and hashCode all cover the same fifteen properties in one order. The record contains a
 * list of SshKey values, a map of Branch values and a FeatureFlags value, and equality and hashing
 * of those parts defer to those types' own equals and hashCode.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Subclasses in this package supply the concrete type; the accessors override methods declared by
 * Project.
 */
abstract class $AutoValue_Project extends Project {

  private final List<SshKey> sshKeys;
  private final Map<String, Branch> branches;
  private final boolean isOss;
  private final String repoName;
  private final String userName;
  private final String vcsType;
  private final String vcsUrl;
  private final String herokuDeployUser;
  private final List<String> scopes;
  private final int parallel;
  private final boolean hasUsableKey;
  private final FeatureFlags featureFlags;
  private final String language;
  private final boolean following;
  private final String defaultBranch;

  /**
   * Arguments are stored as passed, without null checks or copies, so the sshKeys, branches and
   * scopes collections stay shared with whoever built them.
   */
  $AutoValue_Project(
      @Nullable List<SshKey> sshKeys,
      @Nullable Map<String, Branch> branches,
      boolean isOss,
      @Nullable String repoName,
      @Nullable String userName,
      @Nullable String vcsType,
      @Nullable String vcsUrl,
      @Nullable String herokuDeployUser,
      @Nullable List<String> scopes,
      int parallel,
      boolean hasUsableKey,
      @Nullable FeatureFlags featureFlags,
      @Nullable String language,
      boolean following,
      @Nullable String defaultBranch) {
    this.sshKeys = sshKeys;
    this.branches = branches;
    this.isOss = isOss;
    this.repoName = repoName;
    this.userName = userName;
    this.vcsType = vcsType;
    this.vcsUrl = vcsUrl;
    this.herokuDeployUser = herokuDeployUser;
    this.scopes = scopes;
    this.parallel = parallel;
    this.hasUsableKey = hasUsableKey;
    this.featureFlags = featureFlags;
    this.language = language;
    this.following = following;
    this.defaultBranch = defaultBranch;
  }

  @SerializedName("ssh_keys")
  @Nullable
  @Override public List<SshKey> sshKeys() {
    return sshKeys;
  }

  @SerializedName("branches")
  @Nullable
  @Override public Map<String, Branch> branches() {
    return branches;
  }

  @SerializedName("oss")
  @Override public boolean isOss() {
    return isOss;
  }

  /**
   * The JSON keys "reponame" and "username" are written as one lowercase word, unlike the
   * camelCase repoName and userName accessors.
   */
  @SerializedName("reponame")
  @Nullable
  @Override public String repoName() {
    return repoName;
  }

  @SerializedName("username")
  @Nullable
  @Override public String userName() {
    return userName;
  }

  @SerializedName("vcs_type")
  @Nullable
  @Override public String vcsType() {
    return vcsType;
  }

  @SerializedName("vcs_url")
  @Nullable
  @Override public String vcsUrl() {
    return vcsUrl;
  }

  @SerializedName("heroku_deploy_user")
  @Nullable
  @Override public String herokuDeployUser() {
    return herokuDeployUser;
  }

  @SerializedName("scopes")
  @Nullable
  @Override public List<String> scopes() {
    return scopes;
  }

  /**
   * parallel is an int with no range check, so zero or negative values from the input are kept as
   * they are.
   */
  @SerializedName("parallel")
  @Override public int parallel() {
    return parallel;
  }

  @SerializedName("has_usable_key")
  @Override public boolean hasUsableKey() {
    return hasUsableKey;
  }

  @SerializedName("feature_flags")
  @Nullable
  @Override public FeatureFlags featureFlags() {
    return featureFlags;
  }

  @SerializedName("language")
  @Nullable
  @Override public String language() {
    return language;
  }

  @SerializedName("following")
  @Override public boolean following() {
    return following;
  }

  @SerializedName("default_branch")
  @Nullable
  @Override public String defaultBranch() {
    return defaultBranch;
  }

  @Override
  public String toString() {
    return "Project{"
         + "sshKeys=" + sshKeys + ", "
         + "branches=" + branches + ", "
         + "isOss=" + isOss + ", "
         + "repoName=" + repoName + ", "
         + "userName=" + userName + ", "
         + "vcsType=" + vcsType + ", "
         + "vcsUrl=" + vcsUrl + ", "
         + "herokuDeployUser=" + herokuDeployUser + ", "
         + "scopes=" + scopes + ", "
         + "parallel=" + parallel + ", "
         + "hasUsableKey=" + hasUsableKey + ", "
         + "featureFlags=" + featureFlags + ", "
         + "language=" + language + ", "
         + "following=" + following + ", "
         + "defaultBranch=" + defaultBranch
         + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and returns false. Any Project implementation can equal
    // this one, because its side is read through accessors.
    if (o instanceof Project) {
      Project that = (Project) o;
      // Nullable references match only when both are null or when this side's equals accepts the
      // other. The branches map therefore compares entry by entry and the sshKeys and scopes lists
      // in order, and a null list never equals an empty one.
      return ((this.sshKeys == null) ? (that.sshKeys() == null) : this.sshKeys.equals(that.sshKeys()))
           && ((this.branches == null) ? (that.branches() == null) : this.branches.equals(that.branches()))
           && (this.isOss == that.isOss())
           && ((this.repoName == null) ? (that.repoName() == null) : this.repoName.equals(that.repoName()))
           && ((this.userName == null) ? (that.userName() == null) : this.userName.equals(that.userName()))
           && ((this.vcsType == null) ? (that.vcsType() == null) : this.vcsType.equals(that.vcsType()))
           && ((this.vcsUrl == null) ? (that.vcsUrl() == null) : this.vcsUrl.equals(that.vcsUrl()))
           && ((this.herokuDeployUser == null) ? (that.herokuDeployUser() == null) : this.herokuDeployUser.equals(that.herokuDeployUser()))
           && ((this.scopes == null) ? (that.scopes() == null) : this.scopes.equals(that.scopes()))
           && (this.parallel == that.parallel())
           && (this.hasUsableKey == that.hasUsableKey())
           && ((this.featureFlags == null) ? (that.featureFlags() == null) : this.featureFlags.equals(that.featureFlags()))
           && ((this.language == null) ? (that.language() == null) : this.language.equals(that.language()))
           && (this.following == that.following())
           && ((this.defaultBranch == null) ? (that.defaultBranch() == null) : this.defaultBranch.equals(that.defaultBranch()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same property order as equals: start at 1, then for each property multiply by
    // 1000003 and XOR in its hash, with null giving 0 and booleans 1231 or 1237. Because equal
    // objects feed identical values in identical order, they always get the same hash.
    int h = 1;
    h = h * 1000003 ^ (sshKeys == null ? 0 : sshKeys.hashCode());
    h = h * 1000003 ^ (branches == null ? 0 : branches.hashCode());
    h = h * 1000003 ^ (isOss ? 1231 : 1237);
    h = h * 1000003 ^ (repoName == null ? 0 : repoName.hashCode());
    h = h * 1000003 ^ (userName == null ? 0 : userName.hashCode());
    h = h * 1000003 ^ (vcsType == null ? 0 : vcsType.hashCode());
    h = h * 1000003 ^ (vcsUrl == null ? 0 : vcsUrl.hashCode());
    h = h * 1000003 ^ (herokuDeployUser == null ? 0 : herokuDeployUser.hashCode());
    h = h * 1000003 ^ (scopes == null ? 0 : scopes.hashCode());
    // The int parallel enters the hash as its own value; for example, parallel 1 flips only the
    // lowest bit of the multiplied hash.
    h = h * 1000003 ^ parallel;
    h = h * 1000003 ^ (hasUsableKey ? 1231 : 1237);
    h = h * 1000003 ^ (featureFlags == null ? 0 : featureFlags.hashCode());
    h = h * 1000003 ^ (language == null ? 0 : language.hashCode());
    h = h * 1000003 ^ (following ? 1231 : 1237);
    h = h * 1000003 ^ (defaultBranch == null ? 0 : defaultBranch.hashCode());
    return h;
  }

}
