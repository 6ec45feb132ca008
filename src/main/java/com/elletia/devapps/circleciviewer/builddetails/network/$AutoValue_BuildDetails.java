/*
 * Holds the details of one build as an immutable value object: the constructor stores one value
 * per property, and each accessor returns its field unchanged. Each accessor carries a
 * SerializedName annotation that gives the JSON key for its property, and several keys differ from
 * the method names. toString, equals and hashCode all walk the same properties in the same
 * declared order. Reference-typed properties may be null; the primitive ones always hold a value,
 * so the comparison and hashing code treats the two kinds differently.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.overview.network.Identity;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Abstract, so an instance exists only through a subclass that calls the package-private
 * constructor. The subclass still inherits the field-based accessors, equals, hashCode and
 * toString defined here.
 */
abstract class $AutoValue_BuildDetails extends BuildDetails {

  private final String compareUrl;

  private final BuildSummary.BuildIndexEntry previousSuccessfulBuild;

  private final boolean oss;

  private final Date committerDate;

  /**
   * This constructor assigns list references as passed, without copying them here. A caller that
   * later changes a list it handed in also changes what steps(), owners(), retries(),
   * allCommitDetails() and nodes() return, and what equals and hashCode compute. The Date fields
   * are stored the same way.
   */
  private final List<BuildStep> steps;

  private final String body;

  private final Date usageQueuedAt;

  private final int retryOf;

  private final String repoName;

  private final String buildUrl;

  private final int parallel;

  private final String branch;

  private final String userName;

  private final Date authorDate;

  private final String why;

  private final BuildSummary.User user;

  private final String vcsRevision;

  private final List<String> owners;

  private final String vcsTag;

  private final int buildNumber;

  private final boolean infrastructureFail;

  private final String committerEmail;

  private final BuildSummary.BuildIndexEntry previousBuild;

  private final String status;

  private final String committerName;

  private final List<Long> retries;

  private final String subject;

  private final String vcsType;

  private final boolean timedOut;

  private final String lifecycle;

  private final boolean noDependencyCache;

  private final Date stopTime;

  private final boolean sshDisabled;

  /**
   * Unlike the int and boolean fields, this is a long, so hashCode folds its two 32-bit halves
   * together before mixing it in.
   */
  private final long buildTimeMillis;

  private final boolean isFirstGreenBuild;

  private final Date startTime;

  private final Identity canceler;

  private final List<CommitDetails> allCommitDetails;

  private final String outcome;

  private final String vcsUrl;

  private final String authorName;

  private final List<BuildNode> nodes;

  private final Date queuedAt;

  private final boolean canceled;

  private final String authorEmail;

  /**
   * Arguments are positional and follow the field declaration order exactly. Many neighbouring
   * parameters share a type (String, Date, boolean), so swapping two of them still compiles and
   * silently stores values under the wrong property. No argument is checked; nulls are accepted
   * for every reference parameter.
   */
  $AutoValue_BuildDetails(
      @Nullable String compareUrl,
      @Nullable BuildSummary.BuildIndexEntry previousSuccessfulBuild,
      boolean oss,
      @Nullable Date committerDate,
      @Nullable List<BuildStep> steps,
      @Nullable String body,
      @Nullable Date usageQueuedAt,
      int retryOf,
      @Nullable String repoName,
      @Nullable String buildUrl,
      int parallel,
      @Nullable String branch,
      @Nullable String userName,
      @Nullable Date authorDate,
      @Nullable String why,
      @Nullable BuildSummary.User user,
      @Nullable String vcsRevision,
      @Nullable List<String> owners,
      @Nullable String vcsTag,
      int buildNumber,
      boolean infrastructureFail,
      @Nullable String committerEmail,
      @Nullable BuildSummary.BuildIndexEntry previousBuild,
      @Nullable String status,
      @Nullable String committerName,
      @Nullable List<Long> retries,
      @Nullable String subject,
      @Nullable String vcsType,
      boolean timedOut,
      @Nullable String lifecycle,
      boolean noDependencyCache,
      @Nullable Date stopTime,
      boolean sshDisabled,
      long buildTimeMillis,
      boolean isFirstGreenBuild,
      @Nullable Date startTime,
      @Nullable Identity canceler,
      @Nullable List<CommitDetails> allCommitDetails,
      @Nullable String outcome,
      @Nullable String vcsUrl,
      @Nullable String authorName,
      @Nullable List<BuildNode> nodes,
      @Nullable Date queuedAt,
      boolean canceled,
      @Nullable String authorEmail) {
    // Plain one-to-one assignments with no validation or defaulting. Whatever arrives, null
    // included, is exactly what the matching accessor later returns.
    this.compareUrl = compareUrl;
    this.previousSuccessfulBuild = previousSuccessfulBuild;
    this.oss = oss;
    this.committerDate = committerDate;
    this.steps = steps;
    this.body = body;
    this.usageQueuedAt = usageQueuedAt;
    this.retryOf = retryOf;
    this.repoName = repoName;
    this.buildUrl = buildUrl;
    this.parallel = parallel;
    this.branch = branch;
    this.userName = userName;
    this.authorDate = authorDate;
    this.why = why;
    this.user = user;
    this.vcsRevision = vcsRevision;
    this.owners = owners;
    this.vcsTag = vcsTag;
    this.buildNumber = buildNumber;
    this.infrastructureFail = infrastructureFail;
    this.committerEmail = committerEmail;
    this.previousBuild = previousBuild;
    this.status = status;
    this.committerName = committerName;
    this.retries = retries;
    this.subject = subject;
    this.vcsType = vcsType;
    this.timedOut = timedOut;
    this.lifecycle = lifecycle;
    this.noDependencyCache = noDependencyCache;
    this.stopTime = stopTime;
    this.sshDisabled = sshDisabled;
    this.buildTimeMillis = buildTimeMillis;
    this.isFirstGreenBuild = isFirstGreenBuild;
    this.startTime = startTime;
    this.canceler = canceler;
    this.allCommitDetails = allCommitDetails;
    this.outcome = outcome;
    this.vcsUrl = vcsUrl;
    this.authorName = authorName;
    this.nodes = nodes;
    this.queuedAt = queuedAt;
    this.canceled = canceled;
    this.authorEmail = authorEmail;
  }

  /**
   * The JSON key is "compare", not the method name. Renaming the method leaves the JSON mapping
   * alone, but editing the annotation value changes which key feeds this property.
   */
  @SerializedName("compare")
  @Nullable @Override public String compareUrl() {
    return compareUrl;
  }

  @SerializedName("previous_successful_build")
  @Nullable @Override public BuildSummary.BuildIndexEntry previousSuccessfulBuild() {
    return previousSuccessfulBuild;
  }

  @SerializedName("oss")
  @Override public boolean oss() {
    return oss;
  }

  @SerializedName("committer_date")
  @Nullable @Override public Date committerDate() {
    return committerDate;
  }

  @SerializedName("steps")
  @Nullable @Override public List<BuildStep> steps() {
    return steps;
  }

  @SerializedName("body")
  @Nullable @Override public String body() {
    return body;
  }

  @SerializedName("usage_queued_at")
  @Nullable @Override public Date usageQueuedAt() {
    return usageQueuedAt;
  }

  @SerializedName("retry_of")
  @Override public int retryOf() {
    return retryOf;
  }

  /**
   * The key "reponame" is all lower case, with no underscore, unlike the camel-case method name.
   */
  @SerializedName("reponame")
  @Nullable @Override public String repoName() {
    return repoName;
  }

  @SerializedName("build_url")
  @Nullable @Override public String buildUrl() {
    return buildUrl;
  }

  @SerializedName("parallel")
  @Override public int parallel() {
    return parallel;
  }

  @SerializedName("branch")
  @Nullable @Override public String branch() {
    return branch;
  }

  /**
   * The key is "username", a single lower-case word, while the method is userName.
   */
  @SerializedName("username")
  @Nullable @Override public String userName() {
    return userName;
  }

  @SerializedName("author_date")
  @Nullable @Override public Date authorDate() {
    return authorDate;
  }

  @SerializedName("why")
  @Nullable @Override public String why() {
    return why;
  }

  @SerializedName("user")
  @Nullable @Override public BuildSummary.User user() {
    return user;
  }

  @SerializedName("vcs_revision")
  @Nullable @Override public String vcsRevision() {
    return vcsRevision;
  }

  @SerializedName("owners")
  @Nullable @Override public List<String> owners() {
    return owners;
  }

  @SerializedName("vcs_tag")
  @Nullable @Override public String vcsTag() {
    return vcsTag;
  }

  /**
   * The key is "build_num", a shortened form of the method name buildNumber.
   */
  @SerializedName("build_num")
  @Override public int buildNumber() {
    return buildNumber;
  }

  @SerializedName("infrastructure_fail")
  @Override public boolean infrastructureFail() {
    return infrastructureFail;
  }

  @SerializedName("committer_email")
  @Nullable @Override public String committerEmail() {
    return committerEmail;
  }

  /**
   * The key is "previous", while the method and field are named previousBuild.
   */
  @SerializedName("previous")
  @Nullable @Override public BuildSummary.BuildIndexEntry previousBuild() {
    return previousBuild;
  }

  @SerializedName("status")
  @Nullable @Override public String status() {
    return status;
  }

  @SerializedName("committer_name")
  @Nullable @Override public String committerName() {
    return committerName;
  }

  @SerializedName("retries")
  @Nullable @Override public List<Long> retries() {
    return retries;
  }

  @SerializedName("subject")
  @Nullable @Override public String subject() {
    return subject;
  }

  @SerializedName("vcs_type")
  @Nullable @Override public String vcsType() {
    return vcsType;
  }

  /**
   * The key "timedout" has no underscore, unlike most multi-word keys in this class.
   */
  @SerializedName("timedout")
  @Override public boolean timedOut() {
    return timedOut;
  }

  @SerializedName("lifecycle")
  @Nullable @Override public String lifecycle() {
    return lifecycle;
  }

  @SerializedName("no_dependency_cache")
  @Override public boolean noDependencyCache() {
    return noDependencyCache;
  }

  @SerializedName("stop_time")
  @Nullable @Override public Date stopTime() {
    return stopTime;
  }

  @SerializedName("ssh_disabled")
  @Override public boolean sshDisabled() {
    return sshDisabled;
  }

  @SerializedName("build_time_millis")
  @Override public long buildTimeMillis() {
    return buildTimeMillis;
  }

  @SerializedName("is_first_green_build")
  @Override public boolean isFirstGreenBuild() {
    return isFirstGreenBuild;
  }

  @SerializedName("start_time")
  @Nullable @Override public Date startTime() {
    return startTime;
  }

  @SerializedName("canceler")
  @Nullable @Override public Identity canceler() {
    return canceler;
  }

  @SerializedName("all_commit_details")
  @Nullable @Override public List<CommitDetails> allCommitDetails() {
    return allCommitDetails;
  }

  @SerializedName("outcome")
  @Nullable @Override public String outcome() {
    return outcome;
  }

  @SerializedName("vcs_url")
  @Nullable @Override public String vcsUrl() {
    return vcsUrl;
  }

  @SerializedName("author_name")
  @Nullable @Override public String authorName() {
    return authorName;
  }

  /**
   * The key is the singular "node" even though the value is a list and the method is plural.
   */
  @SerializedName("node")
  @Nullable @Override public List<BuildNode> nodes() {
    return nodes;
  }

  @SerializedName("queued_at")
  @Nullable @Override public Date queuedAt() {
    return queuedAt;
  }

  @SerializedName("canceled")
  @Override public boolean canceled() {
    return canceled;
  }

  @SerializedName("author_email")
  @Nullable @Override public String authorEmail() {
    return authorEmail;
  }

  @Override
  public String toString() {
    // Prints every property as name=value in declaration order, separated by ", ". A null prints
    // as the text null, and lists and dates use their own toString. For example, an object with
    // only buildNumber 7 set would still list every property, with buildNumber=7 in the middle and
    // null, false or 0 for the rest.
    return "BuildDetails{"
        + "compareUrl=" + compareUrl + ", "
        + "previousSuccessfulBuild=" + previousSuccessfulBuild + ", "
        + "oss=" + oss + ", "
        + "committerDate=" + committerDate + ", "
        + "steps=" + steps + ", "
        + "body=" + body + ", "
        + "usageQueuedAt=" + usageQueuedAt + ", "
        + "retryOf=" + retryOf + ", "
        + "repoName=" + repoName + ", "
        + "buildUrl=" + buildUrl + ", "
        + "parallel=" + parallel + ", "
        + "branch=" + branch + ", "
        + "userName=" + userName + ", "
        + "authorDate=" + authorDate + ", "
        + "why=" + why + ", "
        + "user=" + user + ", "
        + "vcsRevision=" + vcsRevision + ", "
        + "owners=" + owners + ", "
        + "vcsTag=" + vcsTag + ", "
        + "buildNumber=" + buildNumber + ", "
        + "infrastructureFail=" + infrastructureFail + ", "
        + "committerEmail=" + committerEmail + ", "
        + "previousBuild=" + previousBuild + ", "
        + "status=" + status + ", "
        + "committerName=" + committerName + ", "
        + "retries=" + retries + ", "
        + "subject=" + subject + ", "
        + "vcsType=" + vcsType + ", "
        + "timedOut=" + timedOut + ", "
        + "lifecycle=" + lifecycle + ", "
        + "noDependencyCache=" + noDependencyCache + ", "
        + "stopTime=" + stopTime + ", "
        + "sshDisabled=" + sshDisabled + ", "
        + "buildTimeMillis=" + buildTimeMillis + ", "
        + "isFirstGreenBuild=" + isFirstGreenBuild + ", "
        + "startTime=" + startTime + ", "
        + "canceler=" + canceler + ", "
        + "allCommitDetails=" + allCommitDetails + ", "
        + "outcome=" + outcome + ", "
        + "vcsUrl=" + vcsUrl + ", "
        + "authorName=" + authorName + ", "
        + "nodes=" + nodes + ", "
        + "queuedAt=" + queuedAt + ", "
        + "canceled=" + canceled + ", "
        + "authorEmail=" + authorEmail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, so the field-by-field walk below is
    // skipped in that case.
    if (o == this) {
      return true;
    }
    // The check is against BuildDetails, not this class, so any BuildDetails whose accessors
    // return equal values counts as equal. A null argument fails instanceof and falls through to
    // false.
    if (o instanceof BuildDetails) {
      BuildDetails that = (BuildDetails) o;
      // Each reference property is compared null-safely: a null field matches only a null accessor
      // result, and otherwise equals decides. Lists match only with the same elements in the same
      // order, and Dates match on their millisecond time. Primitives use ==. The && chain stops at
      // the first mismatch, so the later accessors of that object are not called.
      return ((this.compareUrl == null) ? (that.compareUrl() == null) : this.compareUrl.equals(that.compareUrl()))
           && ((this.previousSuccessfulBuild == null) ? (that.previousSuccessfulBuild() == null) : this.previousSuccessfulBuild.equals(that.previousSuccessfulBuild()))
           && (this.oss == that.oss())
           && ((this.committerDate == null) ? (that.committerDate() == null) : this.committerDate.equals(that.committerDate()))
           && ((this.steps == null) ? (that.steps() == null) : this.steps.equals(that.steps()))
           && ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
           && ((this.usageQueuedAt == null) ? (that.usageQueuedAt() == null) : this.usageQueuedAt.equals(that.usageQueuedAt()))
           && (this.retryOf == that.retryOf())
           && ((this.repoName == null) ? (that.repoName() == null) : this.repoName.equals(that.repoName()))
           && ((this.buildUrl == null) ? (that.buildUrl() == null) : this.buildUrl.equals(that.buildUrl()))
           && (this.parallel == that.parallel())
           && ((this.branch == null) ? (that.branch() == null) : this.branch.equals(that.branch()))
           && ((this.userName == null) ? (that.userName() == null) : this.userName.equals(that.userName()))
           && ((this.authorDate == null) ? (that.authorDate() == null) : this.authorDate.equals(that.authorDate()))
           && ((this.why == null) ? (that.why() == null) : this.why.equals(that.why()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.vcsRevision == null) ? (that.vcsRevision() == null) : this.vcsRevision.equals(that.vcsRevision()))
           && ((this.owners == null) ? (that.owners() == null) : this.owners.equals(that.owners()))
           && ((this.vcsTag == null) ? (that.vcsTag() == null) : this.vcsTag.equals(that.vcsTag()))
           && (this.buildNumber == that.buildNumber())
           && (this.infrastructureFail == that.infrastructureFail())
           && ((this.committerEmail == null) ? (that.committerEmail() == null) : this.committerEmail.equals(that.committerEmail()))
           && ((this.previousBuild == null) ? (that.previousBuild() == null) : this.previousBuild.equals(that.previousBuild()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.committerName == null) ? (that.committerName() == null) : this.committerName.equals(that.committerName()))
           && ((this.retries == null) ? (that.retries() == null) : this.retries.equals(that.retries()))
           && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()))
           && ((this.vcsType == null) ? (that.vcsType() == null) : this.vcsType.equals(that.vcsType()))
           && (this.timedOut == that.timedOut())
           && ((this.lifecycle == null) ? (that.lifecycle() == null) : this.lifecycle.equals(that.lifecycle()))
           && (this.noDependencyCache == that.noDependencyCache())
           && ((this.stopTime == null) ? (that.stopTime() == null) : this.stopTime.equals(that.stopTime()))
           && (this.sshDisabled == that.sshDisabled())
           && (this.buildTimeMillis == that.buildTimeMillis())
           && (this.isFirstGreenBuild == that.isFirstGreenBuild())
           && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
           && ((this.canceler == null) ? (that.canceler() == null) : this.canceler.equals(that.canceler()))
           && ((this.allCommitDetails == null) ? (that.allCommitDetails() == null) : this.allCommitDetails.equals(that.allCommitDetails()))
           && ((this.outcome == null) ? (that.outcome() == null) : this.outcome.equals(that.outcome()))
           && ((this.vcsUrl == null) ? (that.vcsUrl() == null) : this.vcsUrl.equals(that.vcsUrl()))
           && ((this.authorName == null) ? (that.authorName() == null) : this.authorName.equals(that.authorName()))
           && ((this.nodes == null) ? (that.nodes() == null) : this.nodes.equals(that.nodes()))
           && ((this.queuedAt == null) ? (that.queuedAt() == null) : this.queuedAt.equals(that.queuedAt()))
           && (this.canceled == that.canceled())
           && ((this.authorEmail == null) ? (that.authorEmail() == null) : this.authorEmail.equals(that.authorEmail()));
    }
    // Reached for null or for any object that is not a BuildDetails.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash. Because the order is fixed, the same values always give the same
    // result, and objects that are equal under equals get equal hashes. Int overflow during the
    // multiplications simply wraps, as Java defines.
    int h = 1;
    // Worked first step: h becomes 1 × 1000003 = 1000003. If compareUrl is null, XOR with 0 leaves
    // it at 1000003 before the next multiplication.
    h *= 1000003;
    h ^= (compareUrl == null) ? 0 : this.compareUrl.hashCode();
    h *= 1000003;
    h ^= (previousSuccessfulBuild == null) ? 0 : this.previousSuccessfulBuild.hashCode();
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses, so a false flag still changes the hash.
    h ^= oss ? 1231 : 1237;
    h *= 1000003;
    h ^= (committerDate == null) ? 0 : this.committerDate.hashCode();
    h *= 1000003;
    h ^= (steps == null) ? 0 : this.steps.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= (usageQueuedAt == null) ? 0 : this.usageQueuedAt.hashCode();
    h *= 1000003;
    // An int property is XORed in directly as its own value, so retryOf 0 leaves h unchanged at
    // this step.
    h ^= this.retryOf;
    h *= 1000003;
    h ^= (repoName == null) ? 0 : this.repoName.hashCode();
    h *= 1000003;
    h ^= (buildUrl == null) ? 0 : this.buildUrl.hashCode();
    h *= 1000003;
    h ^= this.parallel;
    h *= 1000003;
    h ^= (branch == null) ? 0 : this.branch.hashCode();
    h *= 1000003;
    h ^= (userName == null) ? 0 : this.userName.hashCode();
    h *= 1000003;
    h ^= (authorDate == null) ? 0 : this.authorDate.hashCode();
    h *= 1000003;
    h ^= (why == null) ? 0 : this.why.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= (vcsRevision == null) ? 0 : this.vcsRevision.hashCode();
    h *= 1000003;
    h ^= (owners == null) ? 0 : this.owners.hashCode();
    h *= 1000003;
    h ^= (vcsTag == null) ? 0 : this.vcsTag.hashCode();
    h *= 1000003;
    h ^= this.buildNumber;
    h *= 1000003;
    h ^= infrastructureFail ? 1231 : 1237;
    h *= 1000003;
    h ^= (committerEmail == null) ? 0 : this.committerEmail.hashCode();
    h *= 1000003;
    h ^= (previousBuild == null) ? 0 : this.previousBuild.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (committerName == null) ? 0 : this.committerName.hashCode();
    h *= 1000003;
    h ^= (retries == null) ? 0 : this.retries.hashCode();
    h *= 1000003;
    h ^= (subject == null) ? 0 : this.subject.hashCode();
    h *= 1000003;
    h ^= (vcsType == null) ? 0 : this.vcsType.hashCode();
    h *= 1000003;
    h ^= timedOut ? 1231 : 1237;
    h *= 1000003;
    h ^= (lifecycle == null) ? 0 : this.lifecycle.hashCode();
    h *= 1000003;
    h ^= noDependencyCache ? 1231 : 1237;
    h *= 1000003;
    h ^= (stopTime == null) ? 0 : this.stopTime.hashCode();
    h *= 1000003;
    h ^= sshDisabled ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into the low 32 bits the way Long.hashCode does. The compound ^= narrows the
    // long result to int and keeps the low half. Example: buildTimeMillis 0x1_0000_0002 shifted
    // right by 32 gives 1; XOR with the original gives 0x1_0000_0003, and the low 32 bits mixed
    // into h are 3.
    h ^= (buildTimeMillis >>> 32) ^ buildTimeMillis;
    h *= 1000003;
    h ^= isFirstGreenBuild ? 1231 : 1237;
    h *= 1000003;
    h ^= (startTime == null) ? 0 : this.startTime.hashCode();
    h *= 1000003;
    h ^= (canceler == null) ? 0 : this.canceler.hashCode();
    h *= 1000003;
    h ^= (allCommitDetails == null) ? 0 : this.allCommitDetails.hashCode();
    h *= 1000003;
    h ^= (outcome == null) ? 0 : this.outcome.hashCode();
    h *= 1000003;
    h ^= (vcsUrl == null) ? 0 : this.vcsUrl.hashCode();
    h *= 1000003;
    h ^= (authorName == null) ? 0 : this.authorName.hashCode();
    h *= 1000003;
    h ^= (nodes == null) ? 0 : this.nodes.hashCode();
    h *= 1000003;
    h ^= (queuedAt == null) ? 0 : this.queuedAt.hashCode();
    h *= 1000003;
    h ^= canceled ? 1231 : 1237;
    h *= 1000003;
    h ^= (authorEmail == null) ? 0 : this.authorEmail.hashCode();
    // The result reflects every property, so changing any one of them, including an element inside
    // a stored list, generally changes the hash.
    return h;
  }

}
