/*
 * Holds one build summary as forty-four final properties: twelve primitives that must be set, and
 * thirty-two object references that may be null. Each accessor carries the JSON key its property
 * maps to. toString, equals and hashCode are all value-based over every property. Instances come
 * from the nested Builder. Callers chain setters on an empty builder, or start from an existing
 * summary. build() then checks that all twelve primitive properties were supplied and passes every
 * value, in declaration order, to the concrete AutoValue_BuildSummary subclass. Because the
 * constructor is package-private, only a subclass in this package can create instances.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.elletia.devapps.circleciviewer.builddetails.network.BuildNode;
import com.elletia.devapps.circleciviewer.builddetails.network.CommitDetails;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Abstract because AutoValue_BuildSummary is the concrete type that build() creates; this class
 * supplies the fields, accessors and value semantics that the subclass inherits.
 */
abstract class $AutoValue_BuildSummary extends BuildSummary {

  /**
   * Each field backs the accessor of the same name. Primitive fields (oss, retryOf, parallel,
   * buildNumber, infrastructureFail, hasArtifacts, timeout, noDependencyCache, sshDisabled,
   * buildTimeMillis, greenFirstBuild, canceled) can never be null. Every reference field may be
   * null.
   */
  private final String compareUrl;

  /**
   * Two properties share the BuildIndexEntry type: this one, read from the key
   * previous_successful_build, and previous, read from the key previous.
   */
  private final BuildSummary.BuildIndexEntry previousSucessfulBuild;

  /**
   * Required property; the builder refuses to build until it has been given a value.
   */
  private final boolean oss;

  private final Date committerDate;

  private final String body;

  private final Date usageQueuedAt;

  /**
   * Required int, mixed into hashCode as its raw value and compared with == in equals.
   */
  private final int retryOf;

  private final String repoName;

  private final String buildUrl;

  private final int parallel;

  private final String branch;

  private final String username;

  private final Date authorDate;

  private final String why;

  private final BuildSummary.User user;

  private final String vcsRevision;

  /**
   * Required int read from the key build_num; like the other ints, it takes no part in null
   * handling.
   */
  private final int buildNumber;

  private final boolean infrastructureFail;

  private final String committerEmail;

  private final boolean hasArtifacts;

  private final BuildSummary.BuildIndexEntry previous;

  private final String status;

  private final String committerName;

  private final String subject;

  private final String vcsType;

  private final boolean timeout;

  private final String lifecycle;

  private final boolean noDependencyCache;

  private final Date stopTime;

  private final boolean sshDisabled;

  /**
   * The only long property. hashCode folds it to an int before mixing it in, and the builder holds
   * it as a Long until build().
   */
  private final long buildTimeMillis;

  private final BuildSummary.CircleYml circleYml;

  private final boolean greenFirstBuild;

  private final Date startTime;

  /**
   * List fields keep the reference handed to the constructor. Neither this class nor the builder
   * wraps or copies it, so the accessor returns that same list object.
   */
  private final List<CommitDetails> allCommitDetails;

  private final String platform;

  private final String outcome;

  private final String vcsUrl;

  private final String authorName;

  private final List<BuildNode> nodes;

  private final Date queuedAt;

  private final boolean canceled;

  private final String authorEmail;

  private final List<Integer> retryBuildNumbers;

  /**
   * Assigns each argument to its field without validation, so nullable properties stay null when
   * given null. The parameter order must match the argument order in Builder.build() exactly. Many
   * neighbouring parameters share a type, such as the runs of String and Date values, so two
   * swapped arguments would still compile but would end up in the wrong properties.
   */
  $AutoValue_BuildSummary(
      @Nullable String compareUrl,
      @Nullable BuildSummary.BuildIndexEntry previousSucessfulBuild,
      boolean oss,
      @Nullable Date committerDate,
      @Nullable String body,
      @Nullable Date usageQueuedAt,
      int retryOf,
      @Nullable String repoName,
      @Nullable String buildUrl,
      int parallel,
      @Nullable String branch,
      @Nullable String username,
      @Nullable Date authorDate,
      @Nullable String why,
      @Nullable BuildSummary.User user,
      @Nullable String vcsRevision,
      int buildNumber,
      boolean infrastructureFail,
      @Nullable String committerEmail,
      boolean hasArtifacts,
      @Nullable BuildSummary.BuildIndexEntry previous,
      @Nullable String status,
      @Nullable String committerName,
      @Nullable String subject,
      @Nullable String vcsType,
      boolean timeout,
      @Nullable String lifecycle,
      boolean noDependencyCache,
      @Nullable Date stopTime,
      boolean sshDisabled,
      long buildTimeMillis,
      @Nullable BuildSummary.CircleYml circleYml,
      boolean greenFirstBuild,
      @Nullable Date startTime,
      @Nullable List<CommitDetails> allCommitDetails,
      @Nullable String platform,
      @Nullable String outcome,
      @Nullable String vcsUrl,
      @Nullable String authorName,
      @Nullable List<BuildNode> nodes,
      @Nullable Date queuedAt,
      boolean canceled,
      @Nullable String authorEmail,
      @Nullable List<Integer> retryBuildNumbers) {
    this.compareUrl = compareUrl;
    this.previousSucessfulBuild = previousSucessfulBuild;
    this.oss = oss;
    this.committerDate = committerDate;
    this.body = body;
    this.usageQueuedAt = usageQueuedAt;
    this.retryOf = retryOf;
    this.repoName = repoName;
    this.buildUrl = buildUrl;
    this.parallel = parallel;
    this.branch = branch;
    this.username = username;
    this.authorDate = authorDate;
    this.why = why;
    this.user = user;
    this.vcsRevision = vcsRevision;
    this.buildNumber = buildNumber;
    this.infrastructureFail = infrastructureFail;
    this.committerEmail = committerEmail;
    this.hasArtifacts = hasArtifacts;
    this.previous = previous;
    this.status = status;
    this.committerName = committerName;
    this.subject = subject;
    this.vcsType = vcsType;
    this.timeout = timeout;
    this.lifecycle = lifecycle;
    this.noDependencyCache = noDependencyCache;
    this.stopTime = stopTime;
    this.sshDisabled = sshDisabled;
    this.buildTimeMillis = buildTimeMillis;
    this.circleYml = circleYml;
    this.greenFirstBuild = greenFirstBuild;
    this.startTime = startTime;
    this.allCommitDetails = allCommitDetails;
    this.platform = platform;
    this.outcome = outcome;
    this.vcsUrl = vcsUrl;
    this.authorName = authorName;
    this.nodes = nodes;
    this.queuedAt = queuedAt;
    this.canceled = canceled;
    this.authorEmail = authorEmail;
    this.retryBuildNumbers = retryBuildNumbers;
  }

  /**
   * The JSON key is compare, not compare_url. Several other accessors also use a key that differs
   * from their own name, so check the annotation rather than the method name when mapping keys.
   */
  @SerializedName("compare")
  @Nullable
  @Override
  public String compareUrl() {
    return compareUrl;
  }

  @SerializedName("previous_successful_build")
  @Nullable
  @Override
  public BuildSummary.BuildIndexEntry previousSucessfulBuild() {
    return previousSucessfulBuild;
  }

  @SerializedName("oss")
  @Override
  public boolean oss() {
    return oss;
  }

  @SerializedName("committer_date")
  @Nullable
  @Override
  public Date committerDate() {
    return committerDate;
  }

  /**
   * Reference accessors such as this return whatever was stored, including null when the builder
   * never set the property.
   */
  @SerializedName("body")
  @Nullable
  @Override
  public String body() {
    return body;
  }

  @SerializedName("usage_queued_at")
  @Nullable
  @Override
  public Date usageQueuedAt() {
    return usageQueuedAt;
  }

  @SerializedName("retry_of")
  @Override
  public int retryOf() {
    return retryOf;
  }

  /**
   * The key is written as the single word reponame, with no underscore, unlike the other
   * multi-word keys.
   */
  @SerializedName("reponame")
  @Nullable
  @Override
  public String repoName() {
    return repoName;
  }

  @SerializedName("build_url")
  @Nullable
  @Override
  public String buildUrl() {
    return buildUrl;
  }

  @SerializedName("parallel")
  @Override
  public int parallel() {
    return parallel;
  }

  @SerializedName("branch")
  @Nullable
  @Override
  public String branch() {
    return branch;
  }

  @SerializedName("username")
  @Nullable
  @Override
  public String username() {
    return username;
  }

  @SerializedName("author_date")
  @Nullable
  @Override
  public Date authorDate() {
    return authorDate;
  }

  @SerializedName("why")
  @Nullable
  @Override
  public String why() {
    return why;
  }

  @SerializedName("user")
  @Nullable
  @Override
  public BuildSummary.User user() {
    return user;
  }

  @SerializedName("vcs_revision")
  @Nullable
  @Override
  public String vcsRevision() {
    return vcsRevision;
  }

  /**
   * Read from build_num; the accessor name spells the word out.
   */
  @SerializedName("build_num")
  @Override
  public int buildNumber() {
    return buildNumber;
  }

  @SerializedName("infrastructure_fail")
  @Override
  public boolean infrastructureFail() {
    return infrastructureFail;
  }

  @SerializedName("committer_email")
  @Nullable
  @Override
  public String committerEmail() {
    return committerEmail;
  }

  @SerializedName("has_artifacts")
  @Override
  public boolean hasArtifacts() {
    return hasArtifacts;
  }

  /**
   * Holds the entry read from the key previous. Its value is independent of
   * previousSucessfulBuild, and either may be null.
   */
  @SerializedName("previous")
  @Nullable
  @Override
  public BuildSummary.BuildIndexEntry previous() {
    return previous;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @SerializedName("committer_name")
  @Nullable
  @Override
  public String committerName() {
    return committerName;
  }

  @SerializedName("subject")
  @Nullable
  @Override
  public String subject() {
    return subject;
  }

  @SerializedName("vcs_type")
  @Nullable
  @Override
  public String vcsType() {
    return vcsType;
  }

  /**
   * The key is timedout, while the accessor and field are named timeout.
   */
  @SerializedName("timedout")
  @Override
  public boolean timeout() {
    return timeout;
  }

  @SerializedName("lifecycle")
  @Nullable
  @Override
  public String lifecycle() {
    return lifecycle;
  }

  @SerializedName("no_dependency_cache")
  @Override
  public boolean noDependencyCache() {
    return noDependencyCache;
  }

  @SerializedName("stop_time")
  @Nullable
  @Override
  public Date stopTime() {
    return stopTime;
  }

  @SerializedName("ssh_disabled")
  @Override
  public boolean sshDisabled() {
    return sshDisabled;
  }

  /**
   * Returned as a primitive long, so a builder that never set it cannot reach this point; build()
   * rejects it first.
   */
  @SerializedName("build_time_millis")
  @Override
  public long buildTimeMillis() {
    return buildTimeMillis;
  }

  @SerializedName("circle_yml")
  @Nullable
  @Override
  public BuildSummary.CircleYml circleYml() {
    return circleYml;
  }

  /**
   * The key is is_first_green_build. The accessor reorders the words into greenFirstBuild.
   */
  @SerializedName("is_first_green_build")
  @Override
  public boolean greenFirstBuild() {
    return greenFirstBuild;
  }

  @SerializedName("start_time")
  @Nullable
  @Override
  public Date startTime() {
    return startTime;
  }

  /**
   * Returns the list reference that was passed in, or null; no empty-list default is substituted.
   */
  @SerializedName("all_commit_details")
  @Nullable
  @Override
  public List<CommitDetails> allCommitDetails() {
    return allCommitDetails;
  }

  @SerializedName("platform")
  @Nullable
  @Override
  public String platform() {
    return platform;
  }

  @SerializedName("outcome")
  @Nullable
  @Override
  public String outcome() {
    return outcome;
  }

  @SerializedName("vcs_url")
  @Nullable
  @Override
  public String vcsUrl() {
    return vcsUrl;
  }

  @SerializedName("author_name")
  @Nullable
  @Override
  public String authorName() {
    return authorName;
  }

  /**
   * The key is singular, node, though it holds a list of BuildNode values returned through
   * nodes().
   */
  @SerializedName("node")
  @Nullable
  @Override
  public List<BuildNode> nodes() {
    return nodes;
  }

  @SerializedName("queued_at")
  @Nullable
  @Override
  public Date queuedAt() {
    return queuedAt;
  }

  @SerializedName("canceled")
  @Override
  public boolean canceled() {
    return canceled;
  }

  @SerializedName("author_email")
  @Nullable
  @Override
  public String authorEmail() {
    return authorEmail;
  }

  /**
   * Read from the key retries. The accessor exposes it as a list of Integer build numbers and
   * returns null when no list was set.
   */
  @SerializedName("retries")
  @Nullable
  @Override
  public List<Integer> retryBuildNumbers() {
    return retryBuildNumbers;
  }

  /**
   * Renders every property as name=value, in declaration order, inside BuildSummary{...}. Null
   * references print as null, and Dates and lists use their own toString. An empty builder filled
   * with only the required values would print compareUrl=null, previousSucessfulBuild=null,
   * oss=false and so on.
   */
  @Override
  public String toString() {
    return "BuildSummary{"
        + "compareUrl=" + compareUrl
        + ", previousSucessfulBuild=" + previousSucessfulBuild
        + ", oss=" + oss
        + ", committerDate=" + committerDate
        + ", body=" + body
        + ", usageQueuedAt=" + usageQueuedAt
        + ", retryOf=" + retryOf
        + ", repoName=" + repoName
        + ", buildUrl=" + buildUrl
        + ", parallel=" + parallel
        + ", branch=" + branch
        + ", username=" + username
        + ", authorDate=" + authorDate
        + ", why=" + why
        + ", user=" + user
        + ", vcsRevision=" + vcsRevision
        + ", buildNumber=" + buildNumber
        + ", infrastructureFail=" + infrastructureFail
        + ", committerEmail=" + committerEmail
        + ", hasArtifacts=" + hasArtifacts
        + ", previous=" + previous
        + ", status=" + status
        + ", committerName=" + committerName
        + ", subject=" + subject
        + ", vcsType=" + vcsType
        + ", timeout=" + timeout
        + ", lifecycle=" + lifecycle
        + ", noDependencyCache=" + noDependencyCache
        + ", stopTime=" + stopTime
        + ", sshDisabled=" + sshDisabled
        + ", buildTimeMillis=" + buildTimeMillis
        + ", circleYml=" + circleYml
        + ", greenFirstBuild=" + greenFirstBuild
        + ", startTime=" + startTime
        + ", allCommitDetails=" + allCommitDetails
        + ", platform=" + platform
        + ", outcome=" + outcome
        + ", vcsUrl=" + vcsUrl
        + ", authorName=" + authorName
        + ", nodes=" + nodes
        + ", queuedAt=" + queuedAt
        + ", canceled=" + canceled
        + ", authorEmail=" + authorEmail
        + ", retryBuildNumbers=" + retryBuildNumbers
        + "}";
  }

  /**
   * Two summaries are equal when every property matches: references by equals, with two nulls
   * counting as equal, and primitives by ==. The other object is read through its accessors rather
   * than its fields, so the comparison works against any BuildSummary implementation.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the forty-four comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to return false without a
    // NullPointerException.
    if (o instanceof BuildSummary) {
      BuildSummary that = (BuildSummary) o;
      // The && chain stops at the first mismatch. Each reference test takes the null branch when
      // this side is null and otherwise calls equals. Dates therefore compare by their millisecond
      // value, and lists element by element in order. A null on this side against a non-null on
      // that side, or the reverse, gives false.
      return ((this.compareUrl == null) ? (that.compareUrl() == null) : this.compareUrl.equals(that.compareUrl()))
           && ((this.previousSucessfulBuild == null) ? (that.previousSucessfulBuild() == null) : this.previousSucessfulBuild.equals(that.previousSucessfulBuild()))
           && (this.oss == that.oss())
           && ((this.committerDate == null) ? (that.committerDate() == null) : this.committerDate.equals(that.committerDate()))
           && ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
           && ((this.usageQueuedAt == null) ? (that.usageQueuedAt() == null) : this.usageQueuedAt.equals(that.usageQueuedAt()))
           && (this.retryOf == that.retryOf())
           && ((this.repoName == null) ? (that.repoName() == null) : this.repoName.equals(that.repoName()))
           && ((this.buildUrl == null) ? (that.buildUrl() == null) : this.buildUrl.equals(that.buildUrl()))
           && (this.parallel == that.parallel())
           && ((this.branch == null) ? (that.branch() == null) : this.branch.equals(that.branch()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.authorDate == null) ? (that.authorDate() == null) : this.authorDate.equals(that.authorDate()))
           && ((this.why == null) ? (that.why() == null) : this.why.equals(that.why()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.vcsRevision == null) ? (that.vcsRevision() == null) : this.vcsRevision.equals(that.vcsRevision()))
           && (this.buildNumber == that.buildNumber())
           && (this.infrastructureFail == that.infrastructureFail())
           && ((this.committerEmail == null) ? (that.committerEmail() == null) : this.committerEmail.equals(that.committerEmail()))
           && (this.hasArtifacts == that.hasArtifacts())
           && ((this.previous == null) ? (that.previous() == null) : this.previous.equals(that.previous()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.committerName == null) ? (that.committerName() == null) : this.committerName.equals(that.committerName()))
           && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()))
           && ((this.vcsType == null) ? (that.vcsType() == null) : this.vcsType.equals(that.vcsType()))
           && (this.timeout == that.timeout())
           && ((this.lifecycle == null) ? (that.lifecycle() == null) : this.lifecycle.equals(that.lifecycle()))
           && (this.noDependencyCache == that.noDependencyCache())
           && ((this.stopTime == null) ? (that.stopTime() == null) : this.stopTime.equals(that.stopTime()))
           && (this.sshDisabled == that.sshDisabled())
           && (this.buildTimeMillis == that.buildTimeMillis())
           && ((this.circleYml == null) ? (that.circleYml() == null) : this.circleYml.equals(that.circleYml()))
           && (this.greenFirstBuild == that.greenFirstBuild())
           && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
           && ((this.allCommitDetails == null) ? (that.allCommitDetails() == null) : this.allCommitDetails.equals(that.allCommitDetails()))
           && ((this.platform == null) ? (that.platform() == null) : this.platform.equals(that.platform()))
           && ((this.outcome == null) ? (that.outcome() == null) : this.outcome.equals(that.outcome()))
           && ((this.vcsUrl == null) ? (that.vcsUrl() == null) : this.vcsUrl.equals(that.vcsUrl()))
           && ((this.authorName == null) ? (that.authorName() == null) : this.authorName.equals(that.authorName()))
           && ((this.nodes == null) ? (that.nodes() == null) : this.nodes.equals(that.nodes()))
           && ((this.queuedAt == null) ? (that.queuedAt() == null) : this.queuedAt.equals(that.queuedAt()))
           && (this.canceled == that.canceled())
           && ((this.authorEmail == null) ? (that.authorEmail() == null) : this.authorEmail.equals(that.authorEmail()))
           && ((this.retryBuildNumbers == null) ? (that.retryBuildNumbers() == null) : this.retryBuildNumbers.equals(that.retryBuildNumbers()));
    }
    // Reached only for null or for objects that are not a BuildSummary.
    return false;
  }

  /**
   * Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
   * in that property's hash. Moving a value to a different property therefore usually changes the
   * result. Multiplication overflow simply wraps, as int arithmetic does in Java. Properties that
   * equals treats as equal feed identical inputs here, so two equal instances of this class hash
   * alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    // First step with a null compareUrl: 1 * 1000003 = 1000003, then XOR with 0 leaves 1000003.
    h$ *= 1000003;
    // Null references contribute 0, matching the null-equals-null rule in equals.
    h$ ^= (compareUrl == null) ? 0 : compareUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (previousSucessfulBuild == null) ? 0 : previousSucessfulBuild.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns.
    h$ ^= oss ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (committerDate == null) ? 0 : committerDate.hashCode();
    h$ *= 1000003;
    h$ ^= (body == null) ? 0 : body.hashCode();
    h$ *= 1000003;
    h$ ^= (usageQueuedAt == null) ? 0 : usageQueuedAt.hashCode();
    h$ *= 1000003;
    // Int properties are XORed in unchanged, so retryOf 0 leaves the running value as it was after
    // the multiply.
    h$ ^= retryOf;
    h$ *= 1000003;
    h$ ^= (repoName == null) ? 0 : repoName.hashCode();
    h$ *= 1000003;
    h$ ^= (buildUrl == null) ? 0 : buildUrl.hashCode();
    h$ *= 1000003;
    h$ ^= parallel;
    h$ *= 1000003;
    h$ ^= (branch == null) ? 0 : branch.hashCode();
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (authorDate == null) ? 0 : authorDate.hashCode();
    h$ *= 1000003;
    h$ ^= (why == null) ? 0 : why.hashCode();
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= (vcsRevision == null) ? 0 : vcsRevision.hashCode();
    h$ *= 1000003;
    h$ ^= buildNumber;
    h$ *= 1000003;
    h$ ^= infrastructureFail ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (committerEmail == null) ? 0 : committerEmail.hashCode();
    h$ *= 1000003;
    h$ ^= hasArtifacts ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (previous == null) ? 0 : previous.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (committerName == null) ? 0 : committerName.hashCode();
    h$ *= 1000003;
    h$ ^= (subject == null) ? 0 : subject.hashCode();
    h$ *= 1000003;
    h$ ^= (vcsType == null) ? 0 : vcsType.hashCode();
    h$ *= 1000003;
    h$ ^= timeout ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (lifecycle == null) ? 0 : lifecycle.hashCode();
    h$ *= 1000003;
    h$ ^= noDependencyCache ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (stopTime == null) ? 0 : stopTime.hashCode();
    h$ *= 1000003;
    h$ ^= sshDisabled ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the long by XORing its upper 32 bits into its lower bits before truncating, as
    // Long.hashCode does. For example, 5 gives 5, and 4294967296 (1 shifted left 32) gives 1.
    h$ ^= (int) ((buildTimeMillis >>> 32) ^ buildTimeMillis);
    h$ *= 1000003;
    h$ ^= (circleYml == null) ? 0 : circleYml.hashCode();
    h$ *= 1000003;
    h$ ^= greenFirstBuild ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (startTime == null) ? 0 : startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (allCommitDetails == null) ? 0 : allCommitDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (platform == null) ? 0 : platform.hashCode();
    h$ *= 1000003;
    h$ ^= (outcome == null) ? 0 : outcome.hashCode();
    h$ *= 1000003;
    h$ ^= (vcsUrl == null) ? 0 : vcsUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (authorName == null) ? 0 : authorName.hashCode();
    h$ *= 1000003;
    h$ ^= (nodes == null) ? 0 : nodes.hashCode();
    h$ *= 1000003;
    h$ ^= (queuedAt == null) ? 0 : queuedAt.hashCode();
    h$ *= 1000003;
    h$ ^= canceled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (authorEmail == null) ? 0 : authorEmail.hashCode();
    h$ *= 1000003;
    // Last property mixed in. Adding a property means adding another multiply-and-XOR pair here
    // and a matching clause in equals.
    h$ ^= (retryBuildNumbers == null) ? 0 : retryBuildNumbers.hashCode();
    return h$;
  }

  /**
   * Mutable accumulator for a BuildSummary. Primitive properties are held in wrapper types, so
   * null can mean never set, which build() uses to find missing required values. Reference
   * properties start as null and may legally stay so. Every setter overwrites any earlier value
   * and returns this for chaining. build() does not reset anything, so one builder can produce
   * several summaries.
   */
  static final class Builder extends BuildSummary.Builder {
    private String compareUrl;
    private BuildSummary.BuildIndexEntry previousSucessfulBuild;
    /**
     * Wrapper type rather than boolean, so that an untouched builder can be told apart from one
     * explicitly set to false.
     */
    private Boolean oss;
    private Date committerDate;
    private String body;
    private Date usageQueuedAt;
    /**
     * Integer rather than int, so that 0 set on purpose differs from never set, which stays null.
     */
    private Integer retryOf;
    private String repoName;
    private String buildUrl;
    private Integer parallel;
    private String branch;
    private String username;
    private Date authorDate;
    private String why;
    private BuildSummary.User user;
    private String vcsRevision;
    private Integer buildNumber;
    private Boolean infrastructureFail;
    private String committerEmail;
    private Boolean hasArtifacts;
    private BuildSummary.BuildIndexEntry previous;
    private String status;
    private String committerName;
    private String subject;
    private String vcsType;
    private Boolean timeout;
    private String lifecycle;
    private Boolean noDependencyCache;
    private Date stopTime;
    private Boolean sshDisabled;
    /**
     * Long wrapper for the same reason; only build() turns it back into the long the constructor
     * takes.
     */
    private Long buildTimeMillis;
    private BuildSummary.CircleYml circleYml;
    private Boolean greenFirstBuild;
    private Date startTime;
    private List<CommitDetails> allCommitDetails;
    private String platform;
    private String outcome;
    private String vcsUrl;
    private String authorName;
    private List<BuildNode> nodes;
    private Date queuedAt;
    private Boolean canceled;
    private String authorEmail;
    private List<Integer> retryBuildNumbers;
    /**
     * Leaves every property unset. Calling build() right away throws, listing all twelve required
     * names.
     */
    Builder() {
    }
    /**
     * Seeds the builder by reading every accessor of an existing summary. The primitive results
     * are boxed, so each required property counts as set, and building an unchanged copy cannot
     * throw. Copying a summary, calling status with a new string and building gives a summary that
     * differs from the source only in status. Lists and Dates are taken as the same references the
     * source returns.
     */
    Builder(BuildSummary source) {
      this.compareUrl = source.compareUrl();
      this.previousSucessfulBuild = source.previousSucessfulBuild();
      this.oss = source.oss();
      this.committerDate = source.committerDate();
      this.body = source.body();
      this.usageQueuedAt = source.usageQueuedAt();
      this.retryOf = source.retryOf();
      this.repoName = source.repoName();
      this.buildUrl = source.buildUrl();
      this.parallel = source.parallel();
      this.branch = source.branch();
      this.username = source.username();
      this.authorDate = source.authorDate();
      this.why = source.why();
      this.user = source.user();
      this.vcsRevision = source.vcsRevision();
      this.buildNumber = source.buildNumber();
      this.infrastructureFail = source.infrastructureFail();
      this.committerEmail = source.committerEmail();
      this.hasArtifacts = source.hasArtifacts();
      this.previous = source.previous();
      this.status = source.status();
      this.committerName = source.committerName();
      this.subject = source.subject();
      this.vcsType = source.vcsType();
      this.timeout = source.timeout();
      this.lifecycle = source.lifecycle();
      this.noDependencyCache = source.noDependencyCache();
      this.stopTime = source.stopTime();
      this.sshDisabled = source.sshDisabled();
      this.buildTimeMillis = source.buildTimeMillis();
      this.circleYml = source.circleYml();
      this.greenFirstBuild = source.greenFirstBuild();
      this.startTime = source.startTime();
      this.allCommitDetails = source.allCommitDetails();
      this.platform = source.platform();
      this.outcome = source.outcome();
      this.vcsUrl = source.vcsUrl();
      this.authorName = source.authorName();
      this.nodes = source.nodes();
      this.queuedAt = source.queuedAt();
      this.canceled = source.canceled();
      this.authorEmail = source.authorEmail();
      this.retryBuildNumbers = source.retryBuildNumbers();
    }

    /**
     * Nullable setters accept null, which also clears a value set earlier.
     */
    @Override
    public BuildSummary.Builder compareUrl(@Nullable String compareUrl) {
      this.compareUrl = compareUrl;
      return this;
    }

    @Override
    public BuildSummary.Builder previousSucessfulBuild(@Nullable BuildSummary.BuildIndexEntry previousSucessfulBuild) {
      this.previousSucessfulBuild = previousSucessfulBuild;
      return this;
    }

    /**
     * Autoboxing the argument to Boolean is what marks oss as supplied for the check in build().
     */
    @Override
    public BuildSummary.Builder oss(boolean oss) {
      this.oss = oss;
      return this;
    }

    @Override
    public BuildSummary.Builder committerDate(@Nullable Date committerDate) {
      this.committerDate = committerDate;
      return this;
    }

    @Override
    public BuildSummary.Builder body(@Nullable String body) {
      this.body = body;
      return this;
    }

    @Override
    public BuildSummary.Builder usageQueuedAt(@Nullable Date usageQueuedAt) {
      this.usageQueuedAt = usageQueuedAt;
      return this;
    }

    /**
     * Boxed to Integer on assignment; any int, including 0 or a negative, counts as set.
     */
    @Override
    public BuildSummary.Builder retryOf(int retryOf) {
      this.retryOf = retryOf;
      return this;
    }

    @Override
    public BuildSummary.Builder repoName(@Nullable String repoName) {
      this.repoName = repoName;
      return this;
    }

    @Override
    public BuildSummary.Builder buildUrl(@Nullable String buildUrl) {
      this.buildUrl = buildUrl;
      return this;
    }

    @Override
    public BuildSummary.Builder parallel(int parallel) {
      this.parallel = parallel;
      return this;
    }

    @Override
    public BuildSummary.Builder branch(@Nullable String branch) {
      this.branch = branch;
      return this;
    }

    @Override
    public BuildSummary.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }

    @Override
    public BuildSummary.Builder authorDate(@Nullable Date authorDate) {
      this.authorDate = authorDate;
      return this;
    }

    @Override
    public BuildSummary.Builder why(@Nullable String why) {
      this.why = why;
      return this;
    }

    @Override
    public BuildSummary.Builder user(@Nullable BuildSummary.User user) {
      this.user = user;
      return this;
    }

    @Override
    public BuildSummary.Builder vcsRevision(@Nullable String vcsRevision) {
      this.vcsRevision = vcsRevision;
      return this;
    }

    /**
     * Setting this is required; build() names buildNumber in its error when it was never called.
     */
    @Override
    public BuildSummary.Builder buildNumber(int buildNumber) {
      this.buildNumber = buildNumber;
      return this;
    }

    @Override
    public BuildSummary.Builder infrastructureFail(boolean infrastructureFail) {
      this.infrastructureFail = infrastructureFail;
      return this;
    }

    @Override
    public BuildSummary.Builder committerEmail(@Nullable String committerEmail) {
      this.committerEmail = committerEmail;
      return this;
    }

    @Override
    public BuildSummary.Builder hasArtifacts(boolean hasArtifacts) {
      this.hasArtifacts = hasArtifacts;
      return this;
    }

    @Override
    public BuildSummary.Builder previous(@Nullable BuildSummary.BuildIndexEntry previous) {
      this.previous = previous;
      return this;
    }

    @Override
    public BuildSummary.Builder status(@Nullable String status) {
      this.status = status;
      return this;
    }

    @Override
    public BuildSummary.Builder committerName(@Nullable String committerName) {
      this.committerName = committerName;
      return this;
    }

    @Override
    public BuildSummary.Builder subject(@Nullable String subject) {
      this.subject = subject;
      return this;
    }

    @Override
    public BuildSummary.Builder vcsType(@Nullable String vcsType) {
      this.vcsType = vcsType;
      return this;
    }

    @Override
    public BuildSummary.Builder timeout(boolean timeout) {
      this.timeout = timeout;
      return this;
    }

    @Override
    public BuildSummary.Builder lifecycle(@Nullable String lifecycle) {
      this.lifecycle = lifecycle;
      return this;
    }

    @Override
    public BuildSummary.Builder noDependencyCache(boolean noDependencyCache) {
      this.noDependencyCache = noDependencyCache;
      return this;
    }

    @Override
    public BuildSummary.Builder stopTime(@Nullable Date stopTime) {
      this.stopTime = stopTime;
      return this;
    }

    @Override
    public BuildSummary.Builder sshDisabled(boolean sshDisabled) {
      this.sshDisabled = sshDisabled;
      return this;
    }

    /**
     * Boxed to Long here. A later call replaces the earlier value.
     */
    @Override
    public BuildSummary.Builder buildTimeMillis(long buildTimeMillis) {
      this.buildTimeMillis = buildTimeMillis;
      return this;
    }

    @Override
    public BuildSummary.Builder circleYml(@Nullable BuildSummary.CircleYml circleYml) {
      this.circleYml = circleYml;
      return this;
    }

    @Override
    public BuildSummary.Builder greenFirstBuild(boolean greenFirstBuild) {
      this.greenFirstBuild = greenFirstBuild;
      return this;
    }

    @Override
    public BuildSummary.Builder startTime(@Nullable Date startTime) {
      this.startTime = startTime;
      return this;
    }

    @Override
    public BuildSummary.Builder allCommitDetails(@Nullable List<CommitDetails> allCommitDetails) {
      this.allCommitDetails = allCommitDetails;
      return this;
    }

    @Override
    public BuildSummary.Builder platform(@Nullable String platform) {
      this.platform = platform;
      return this;
    }

    @Override
    public BuildSummary.Builder outcome(@Nullable String outcome) {
      this.outcome = outcome;
      return this;
    }

    @Override
    public BuildSummary.Builder vcsUrl(@Nullable String vcsUrl) {
      this.vcsUrl = vcsUrl;
      return this;
    }

    @Override
    public BuildSummary.Builder authorName(@Nullable String authorName) {
      this.authorName = authorName;
      return this;
    }

    /**
     * Stores the list reference itself. Later changes a caller makes to that list are visible
     * through the built summary's nodes().
     */
    @Override
    public BuildSummary.Builder nodes(@Nullable List<BuildNode> nodes) {
      this.nodes = nodes;
      return this;
    }

    @Override
    public BuildSummary.Builder queuedAt(@Nullable Date queuedAt) {
      this.queuedAt = queuedAt;
      return this;
    }

    /**
     * The last of the twelve required setters in declaration order; build() checks canceled last.
     */
    @Override
    public BuildSummary.Builder canceled(boolean canceled) {
      this.canceled = canceled;
      return this;
    }

    @Override
    public BuildSummary.Builder authorEmail(@Nullable String authorEmail) {
      this.authorEmail = authorEmail;
      return this;
    }

    /**
     * Optional; leaving it unset gives a summary whose retryBuildNumbers() returns null.
     */
    @Override
    public BuildSummary.Builder retryBuildNumbers(@Nullable List<Integer> retryBuildNumbers) {
      this.retryBuildNumbers = retryBuildNumbers;
      return this;
    }

    /**
     * Checks the twelve required properties and then constructs the summary. Optional properties
     * are never checked.
     */
    @Override
    public BuildSummary build() {
      // Collects the names of unset required properties. Each gap appends a space and its name in
      // declaration order, so one exception reports all of them. For example, a fresh builder
      // given only buildNumber and canceled fails with "Missing required properties: oss retryOf
      // parallel infrastructureFail hasArtifacts timeout noDependencyCache sshDisabled
      // buildTimeMillis greenFirstBuild".
      String missing = "";
      if (this.oss == null) {
        missing += " oss";
      }
      if (this.retryOf == null) {
        missing += " retryOf";
      }
      if (this.parallel == null) {
        missing += " parallel";
      }
      if (this.buildNumber == null) {
        missing += " buildNumber";
      }
      if (this.infrastructureFail == null) {
        missing += " infrastructureFail";
      }
      if (this.hasArtifacts == null) {
        missing += " hasArtifacts";
      }
      if (this.timeout == null) {
        missing += " timeout";
      }
      if (this.noDependencyCache == null) {
        missing += " noDependencyCache";
      }
      if (this.sshDisabled == null) {
        missing += " sshDisabled";
      }
      if (this.buildTimeMillis == null) {
        missing += " buildTimeMillis";
      }
      if (this.greenFirstBuild == null) {
        missing += " greenFirstBuild";
      }
      if (this.canceled == null) {
        missing += " canceled";
      }
      // Any collected name aborts the build. The builder keeps its state, so the caller can set
      // the rest and call build() again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Past the check, every required wrapper holds a value. The arguments follow the
      // constructor's parameter order exactly, and each nullable property is passed through as
      // stored, null included.
      return new AutoValue_BuildSummary(
          this.compareUrl,
          this.previousSucessfulBuild,
          this.oss,
          this.committerDate,
          this.body,
          this.usageQueuedAt,
          this.retryOf,
          this.repoName,
          this.buildUrl,
          this.parallel,
          this.branch,
          this.username,
          this.authorDate,
          this.why,
          this.user,
          this.vcsRevision,
          this.buildNumber,
          this.infrastructureFail,
          this.committerEmail,
          this.hasArtifacts,
          this.previous,
          this.status,
          this.committerName,
          this.subject,
          this.vcsType,
          this.timeout,
          this.lifecycle,
          this.noDependencyCache,
          this.stopTime,
          this.sshDisabled,
          this.buildTimeMillis,
          this.circleYml,
          this.greenFirstBuild,
          this.startTime,
          this.allCommitDetails,
          this.platform,
          this.outcome,
          this.vcsUrl,
          this.authorName,
          this.nodes,
          this.queuedAt,
          this.canceled,
          this.authorEmail,
          this.retryBuildNumbers);
    }

  }

}
