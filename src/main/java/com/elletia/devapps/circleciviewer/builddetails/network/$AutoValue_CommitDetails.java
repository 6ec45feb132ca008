/*
 * Holds a commit's author and committer details (date, email, login and name for each), its body,
 * branch, commit value, link and subject. All thirteen fields are nullable. Each accessor carries
 * the snake_case JSON key Gson maps it to. Text form, equality and hashing are derived from all
 * thirteen fields in declaration order, so a field change must be made in all three places.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.annotation.Nullable;

abstract class $AutoValue_CommitDetails extends CommitDetails {

  private final Date authorDate;
  private final String authorEmail;
  private final String authorLogin;
  private final String authorName;
  private final String body;
  private final String branch;
  private final String commit;
  private final Date committerDate;
  private final String committerEmail;
  private final String committerLogin;
  private final String comitterName;
  private final String commitUrl;
  private final String subject;

  /**
   * Arguments are positional: two Dates followed by eleven Strings in a fixed order. Swapping two
   * adjacent String arguments still compiles and silently stores values under the wrong field.
   */
  $AutoValue_CommitDetails(
      @Nullable Date authorDate,
      @Nullable String authorEmail,
      @Nullable String authorLogin,
      @Nullable String authorName,
      @Nullable String body,
      @Nullable String branch,
      @Nullable String commit,
      @Nullable Date committerDate,
      @Nullable String committerEmail,
      @Nullable String committerLogin,
      @Nullable String comitterName,
      @Nullable String commitUrl,
      @Nullable String subject) {
    this.authorDate = authorDate;
    this.authorEmail = authorEmail;
    this.authorLogin = authorLogin;
    this.authorName = authorName;
    this.body = body;
    this.branch = branch;
    this.commit = commit;
    this.committerDate = committerDate;
    this.committerEmail = committerEmail;
    this.committerLogin = committerLogin;
    this.comitterName = comitterName;
    this.commitUrl = commitUrl;
    this.subject = subject;
  }

  @SerializedName("author_date")
  @Nullable
  @Override
  public Date authorDate() {
    return authorDate;
  }

  @SerializedName("author_email")
  @Nullable
  @Override
  public String authorEmail() {
    return authorEmail;
  }

  @SerializedName("author_login")
  @Nullable
  @Override
  public String authorLogin() {
    return authorLogin;
  }

  @SerializedName("author_name")
  @Nullable
  @Override
  public String authorName() {
    return authorName;
  }

  @SerializedName("body")
  @Nullable
  @Override
  public String body() {
    return body;
  }

  @SerializedName("branch")
  @Nullable
  @Override
  public String branch() {
    return branch;
  }

  @SerializedName("commit")
  @Nullable
  @Override
  public String commit() {
    return commit;
  }

  @SerializedName("committer_date")
  @Nullable
  @Override
  public Date committerDate() {
    return committerDate;
  }

  @SerializedName("committer_email")
  @Nullable
  @Override
  public String committerEmail() {
    return committerEmail;
  }

  @SerializedName("committer_login")
  @Nullable
  @Override
  public String committerLogin() {
    return committerLogin;
  }

  /**
   * The value comes from the JSON key committer_name. In Java it is spelled comitterName
   * everywhere, including the label in toString output, so callers must use that spelling.
   */
  @SerializedName("committer_name")
  @Nullable
  @Override
  public String comitterName() {
    return comitterName;
  }

  @SerializedName("commit_url")
  @Nullable
  @Override
  public String commitUrl() {
    return commitUrl;
  }

  @SerializedName("subject")
  @Nullable
  @Override
  public String subject() {
    return subject;
  }

  @Override
  public String toString() {
    // Every field is included, body and all, so this text can be long. Null fields appear as the
    // word null through string concatenation.
    return "CommitDetails{"
        + "authorDate=" + authorDate + ", "
        + "authorEmail=" + authorEmail + ", "
        + "authorLogin=" + authorLogin + ", "
        + "authorName=" + authorName + ", "
        + "body=" + body + ", "
        + "branch=" + branch + ", "
        + "commit=" + commit + ", "
        + "committerDate=" + committerDate + ", "
        + "committerEmail=" + committerEmail + ", "
        + "committerLogin=" + committerLogin + ", "
        + "comitterName=" + comitterName + ", "
        + "commitUrl=" + commitUrl + ", "
        + "subject=" + subject
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommitDetails) {
      CommitDetails that = (CommitDetails) o;
      // Each field matches null to null or otherwise by equals, reading the other object through
      // its accessors, so any CommitDetails with the same values compares equal. The author and
      // committer dates compare by Date.equals, which means by instant.
      return ((this.authorDate == null) ? (that.authorDate() == null) : this.authorDate.equals(that.authorDate()))
           && ((this.authorEmail == null) ? (that.authorEmail() == null) : this.authorEmail.equals(that.authorEmail()))
           && ((this.authorLogin == null) ? (that.authorLogin() == null) : this.authorLogin.equals(that.authorLogin()))
           && ((this.authorName == null) ? (that.authorName() == null) : this.authorName.equals(that.authorName()))
           && ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
           && ((this.branch == null) ? (that.branch() == null) : this.branch.equals(that.branch()))
           && ((this.commit == null) ? (that.commit() == null) : this.commit.equals(that.commit()))
           && ((this.committerDate == null) ? (that.committerDate() == null) : this.committerDate.equals(that.committerDate()))
           && ((this.committerEmail == null) ? (that.committerEmail() == null) : this.committerEmail.equals(that.committerEmail()))
           && ((this.committerLogin == null) ? (that.committerLogin() == null) : this.committerLogin.equals(that.committerLogin()))
           && ((this.comitterName == null) ? (that.comitterName() == null) : this.comitterName.equals(that.comitterName()))
           && ((this.commitUrl == null) ? (that.commitUrl() == null) : this.commitUrl.equals(that.commitUrl()))
           && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs thirteen rounds of multiplying by 1000003 and then XORing in a field's hash, with null
    // counted as 0. Because each round uses only the field's own hashCode, which agrees with the
    // equals checks above, equal objects always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (authorDate == null) ? 0 : authorDate.hashCode();
    h *= 1000003;
    h ^= (authorEmail == null) ? 0 : authorEmail.hashCode();
    h *= 1000003;
    h ^= (authorLogin == null) ? 0 : authorLogin.hashCode();
    h *= 1000003;
    h ^= (authorName == null) ? 0 : authorName.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : body.hashCode();
    h *= 1000003;
    h ^= (branch == null) ? 0 : branch.hashCode();
    h *= 1000003;
    h ^= (commit == null) ? 0 : commit.hashCode();
    h *= 1000003;
    h ^= (committerDate == null) ? 0 : committerDate.hashCode();
    h *= 1000003;
    h ^= (committerEmail == null) ? 0 : committerEmail.hashCode();
    h *= 1000003;
    h ^= (committerLogin == null) ? 0 : committerLogin.hashCode();
    h *= 1000003;
    h ^= (comitterName == null) ? 0 : comitterName.hashCode();
    h *= 1000003;
    h ^= (commitUrl == null) ? 0 : commitUrl.hashCode();
    h *= 1000003;
    h ^= (subject == null) ? 0 : subject.hashCode();
    return h;
  }

}
