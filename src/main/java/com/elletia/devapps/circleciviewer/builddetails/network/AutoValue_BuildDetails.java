/*
 * Converts a build-details JSON object into a BuildDetails value and back again.
 * AutoValue_BuildDetails is the concrete value class, and its constructor only forwards its
 * arguments to its superclass. The nested GsonTypeAdapter asks Gson for one delegate adapter per
 * property once, when it is constructed. Its write method emits a fixed set of snake_case keys in
 * property order. Its read method accepts those keys in any order, starts every property from a
 * configurable default, and calls the constructor at the end. The defaults are mutable fields on
 * the adapter instance, so every read done through that instance shares them, and they should be
 * set before reading.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.overview.network.Identity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Concrete value class for BuildDetails. The class and its constructor are package-private, so
 * code outside this package reaches instances through the public nested adapter. The blanket
 * warning suppression also hides the unchecked casts made below when the list adapters are
 * fetched.
 */
@SuppressWarnings("all")
final class AutoValue_BuildDetails extends $AutoValue_BuildDetails {

  /**
   * Takes every property by position, in the same order as the superclass constructor and as the
   * call at the end of read. Many neighbouring parameters share a type, such as runs of Strings,
   * Dates and booleans. Swapping two of them still compiles but silently stores data under the
   * wrong property. When adding or moving a property, keep this list, the super call and the call
   * in read aligned.
   */
  AutoValue_BuildDetails(
      String compareUrl,
      BuildSummary.BuildIndexEntry previousSuccessfulBuild,
      boolean oss,
      Date committerDate,
      List<BuildStep> steps,
      String body,
      Date usageQueuedAt,
      int retryOf,
      String repoName,
      String buildUrl,
      int parallel,
      String branch,
      String userName,
      Date authorDate,
      String why,
      BuildSummary.User user,
      String vcsRevision,
      List<String> owners,
      String vcsTag,
      int buildNumber,
      boolean infrastructureFail,
      String committerEmail,
      BuildSummary.BuildIndexEntry previousBuild,
      String status,
      String committerName,
      List<Long> retries,
      String subject,
      String vcsType,
      boolean timedOut,
      String lifecycle,
      boolean noDependencyCache,
      Date stopTime,
      boolean sshDisabled,
      long buildTimeMillis,
      boolean isFirstGreenBuild,
      Date startTime,
      Identity canceler,
      List<CommitDetails> allCommitDetails,
      String outcome,
      String vcsUrl,
      String authorName,
      List<BuildNode> nodes,
      Date queuedAt,
      boolean canceled,
      String authorEmail) {
    // Storage is handled by the superclass; this body only forwards each argument unchanged and in
    // the same order.
    super(
        compareUrl,
        previousSuccessfulBuild,
        oss,
        committerDate,
        steps,
        body,
        usageQueuedAt,
        retryOf,
        repoName,
        buildUrl,
        parallel,
        branch,
        userName,
        authorDate,
        why,
        user,
        vcsRevision,
        owners,
        vcsTag,
        buildNumber,
        infrastructureFail,
        committerEmail,
        previousBuild,
        status,
        committerName,
        retries,
        subject,
        vcsType,
        timedOut,
        lifecycle,
        noDependencyCache,
        stopTime,
        sshDisabled,
        buildTimeMillis,
        isFirstGreenBuild,
        startTime,
        canceler,
        allCommitDetails,
        outcome,
        vcsUrl,
        authorName,
        nodes,
        queuedAt,
        canceled,
        authorEmail);
  }

  /**
   * Gson adapter that maps BuildDetails to and from a JSON object. An instance is built for one
   * Gson, optionally given per-property fallbacks through the chained setDefault methods, and then
   * used through read and write. Every property has its own delegate field and its own default
   * field. Adding a property therefore means adding both fields, plus entries in the constructor,
   * write, read and the value constructor call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BuildDetails> {
    /**
     * Delegate adapters, one field per property even where types repeat. Many of these fields are
     * requested for the same type, such as String, Date, Boolean or Integer.
     */
    private final TypeAdapter<String> compareUrlAdapter;
    private final TypeAdapter<BuildSummary.BuildIndexEntry> previousSuccessfulBuildAdapter;
    /**
     * Boxed Boolean delegate for a primitive property. Its result is unboxed in read, which is why
     * JSON nulls are screened out before any delegate runs.
     */
    private final TypeAdapter<Boolean> ossAdapter;
    private final TypeAdapter<Date> committerDateAdapter;
    /**
     * Requested with the parameterized List<BuildStep> type, so each array element is parsed as a
     * BuildStep rather than as a generic map.
     */
    private final TypeAdapter<List<BuildStep>> stepsAdapter;
    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<Date> usageQueuedAtAdapter;
    /**
     * Boxed Integer delegate for an int property; read unboxes whatever it returns.
     */
    private final TypeAdapter<Integer> retryOfAdapter;
    private final TypeAdapter<String> repoNameAdapter;
    private final TypeAdapter<String> buildUrlAdapter;
    private final TypeAdapter<Integer> parallelAdapter;
    private final TypeAdapter<String> branchAdapter;
    private final TypeAdapter<String> userNameAdapter;
    private final TypeAdapter<Date> authorDateAdapter;
    private final TypeAdapter<String> whyAdapter;
    private final TypeAdapter<BuildSummary.User> userAdapter;
    private final TypeAdapter<String> vcsRevisionAdapter;
    private final TypeAdapter<List<String>> ownersAdapter;
    private final TypeAdapter<String> vcsTagAdapter;
    private final TypeAdapter<Integer> buildNumberAdapter;
    private final TypeAdapter<Boolean> infrastructureFailAdapter;
    private final TypeAdapter<String> committerEmailAdapter;
    private final TypeAdapter<BuildSummary.BuildIndexEntry> previousBuildAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> committerNameAdapter;
    private final TypeAdapter<List<Long>> retriesAdapter;
    private final TypeAdapter<String> subjectAdapter;
    private final TypeAdapter<String> vcsTypeAdapter;
    private final TypeAdapter<Boolean> timedOutAdapter;
    private final TypeAdapter<String> lifecycleAdapter;
    private final TypeAdapter<Boolean> noDependencyCacheAdapter;
    private final TypeAdapter<Date> stopTimeAdapter;
    private final TypeAdapter<Boolean> sshDisabledAdapter;
    /**
     * Long delegate for a millisecond duration, so values beyond the int range survive a round
     * trip.
     */
    private final TypeAdapter<Long> buildTimeMillisAdapter;
    private final TypeAdapter<Boolean> isFirstGreenBuildAdapter;
    private final TypeAdapter<Date> startTimeAdapter;
    /**
     * Delegate for the canceler, whose type is Identity rather than the BuildSummary.User used for
     * the user property.
     */
    private final TypeAdapter<Identity> cancelerAdapter;
    private final TypeAdapter<List<CommitDetails>> allCommitDetailsAdapter;
    private final TypeAdapter<String> outcomeAdapter;
    private final TypeAdapter<String> vcsUrlAdapter;
    private final TypeAdapter<String> authorNameAdapter;
    private final TypeAdapter<List<BuildNode>> nodesAdapter;
    private final TypeAdapter<Date> queuedAtAdapter;
    private final TypeAdapter<Boolean> canceledAdapter;
    private final TypeAdapter<String> authorEmailAdapter;
    /**
     * Fallback values used when a key is absent or its value is JSON null. They start at the Java
     * zero values (null, false, 0 and 0L). For example, a response without "build_num" yields
     * build number 0 unless setDefaultBuildNumber was called first. Object defaults such as lists
     * are held by reference, and every read that falls back passes that same instance to the
     * constructor.
     */
    private String defaultCompareUrl = null;
    private BuildSummary.BuildIndexEntry defaultPreviousSuccessfulBuild = null;
    private boolean defaultOss = false;
    private Date defaultCommitterDate = null;
    private List<BuildStep> defaultSteps = null;
    private String defaultBody = null;
    private Date defaultUsageQueuedAt = null;
    /**
     * A default of 0 cannot be told apart from an explicit "retry_of": 0 once the value has been
     * read.
     */
    private int defaultRetryOf = 0;
    private String defaultRepoName = null;
    private String defaultBuildUrl = null;
    private int defaultParallel = 0;
    private String defaultBranch = null;
    private String defaultUserName = null;
    private Date defaultAuthorDate = null;
    private String defaultWhy = null;
    private BuildSummary.User defaultUser = null;
    private String defaultVcsRevision = null;
    private List<String> defaultOwners = null;
    private String defaultVcsTag = null;
    private int defaultBuildNumber = 0;
    private boolean defaultInfrastructureFail = false;
    private String defaultCommitterEmail = null;
    private BuildSummary.BuildIndexEntry defaultPreviousBuild = null;
    private String defaultStatus = null;
    private String defaultCommitterName = null;
    private List<Long> defaultRetries = null;
    private String defaultSubject = null;
    private String defaultVcsType = null;
    private boolean defaultTimedOut = false;
    private String defaultLifecycle = null;
    private boolean defaultNoDependencyCache = false;
    private Date defaultStopTime = null;
    private boolean defaultSshDisabled = false;
    /**
     * With this 0L default, a missing or null "build_time_millis" reads as a duration of zero
     * milliseconds.
     */
    private long defaultBuildTimeMillis = 0L;
    private boolean defaultIsFirstGreenBuild = false;
    private Date defaultStartTime = null;
    private Identity defaultCanceler = null;
    private List<CommitDetails> defaultAllCommitDetails = null;
    private String defaultOutcome = null;
    private String defaultVcsUrl = null;
    private String defaultAuthorName = null;
    private List<BuildNode> defaultNodes = null;
    private Date defaultQueuedAt = null;
    private boolean defaultCanceled = false;
    private String defaultAuthorEmail = null;

    /**
     * Resolves every delegate once, up front, so read and write do no type lookups per call. For
     * List properties, a parameterized TypeToken is built and the adapter returned for it is cast
     * to the matching list type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.compareUrlAdapter = gson.getAdapter(String.class);
      this.previousSuccessfulBuildAdapter = gson.getAdapter(BuildSummary.BuildIndexEntry.class);
      this.ossAdapter = gson.getAdapter(Boolean.class);
      this.committerDateAdapter = gson.getAdapter(Date.class);
      // The cast is needed because getParameterized returns TypeToken<?>, so getAdapter gives back
      // an untyped adapter. The cast is unchecked but matches the type the token describes.
      this.stepsAdapter = (TypeAdapter<List<BuildStep>>) gson.getAdapter(TypeToken.getParameterized(List.class, BuildStep.class));
      this.bodyAdapter = gson.getAdapter(String.class);
      this.usageQueuedAtAdapter = gson.getAdapter(Date.class);
      this.retryOfAdapter = gson.getAdapter(Integer.class);
      this.repoNameAdapter = gson.getAdapter(String.class);
      this.buildUrlAdapter = gson.getAdapter(String.class);
      this.parallelAdapter = gson.getAdapter(Integer.class);
      this.branchAdapter = gson.getAdapter(String.class);
      this.userNameAdapter = gson.getAdapter(String.class);
      this.authorDateAdapter = gson.getAdapter(Date.class);
      this.whyAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(BuildSummary.User.class);
      this.vcsRevisionAdapter = gson.getAdapter(String.class);
      this.ownersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.vcsTagAdapter = gson.getAdapter(String.class);
      this.buildNumberAdapter = gson.getAdapter(Integer.class);
      this.infrastructureFailAdapter = gson.getAdapter(Boolean.class);
      this.committerEmailAdapter = gson.getAdapter(String.class);
      this.previousBuildAdapter = gson.getAdapter(BuildSummary.BuildIndexEntry.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.committerNameAdapter = gson.getAdapter(String.class);
      this.retriesAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
      this.subjectAdapter = gson.getAdapter(String.class);
      this.vcsTypeAdapter = gson.getAdapter(String.class);
      this.timedOutAdapter = gson.getAdapter(Boolean.class);
      this.lifecycleAdapter = gson.getAdapter(String.class);
      this.noDependencyCacheAdapter = gson.getAdapter(Boolean.class);
      this.stopTimeAdapter = gson.getAdapter(Date.class);
      this.sshDisabledAdapter = gson.getAdapter(Boolean.class);
      this.buildTimeMillisAdapter = gson.getAdapter(Long.class);
      this.isFirstGreenBuildAdapter = gson.getAdapter(Boolean.class);
      this.startTimeAdapter = gson.getAdapter(Date.class);
      this.cancelerAdapter = gson.getAdapter(Identity.class);
      this.allCommitDetailsAdapter = (TypeAdapter<List<CommitDetails>>) gson.getAdapter(TypeToken.getParameterized(List.class, CommitDetails.class));
      this.outcomeAdapter = gson.getAdapter(String.class);
      this.vcsUrlAdapter = gson.getAdapter(String.class);
      this.authorNameAdapter = gson.getAdapter(String.class);
      this.nodesAdapter = (TypeAdapter<List<BuildNode>>) gson.getAdapter(TypeToken.getParameterized(List.class, BuildNode.class));
      this.queuedAtAdapter = gson.getAdapter(Date.class);
      this.canceledAdapter = gson.getAdapter(Boolean.class);
      this.authorEmailAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setDefault method overwrites one fallback and returns this, so calls can be chained, as
     * in new GsonTypeAdapter(gson).setDefaultBranch("main").setDefaultParallel(1). The change
     * applies to every later read through this instance, wherever it is shared. It has no effect
     * on write.
     */
    public GsonTypeAdapter setDefaultCompareUrl(String defaultCompareUrl) {
      this.defaultCompareUrl = defaultCompareUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviousSuccessfulBuild(
        BuildSummary.BuildIndexEntry defaultPreviousSuccessfulBuild) {
      this.defaultPreviousSuccessfulBuild = defaultPreviousSuccessfulBuild;
      return this;
    }

    public GsonTypeAdapter setDefaultOss(boolean defaultOss) {
      this.defaultOss = defaultOss;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterDate(Date defaultCommitterDate) {
      this.defaultCommitterDate = defaultCommitterDate;
      return this;
    }

    public GsonTypeAdapter setDefaultSteps(List<BuildStep> defaultSteps) {
      this.defaultSteps = defaultSteps;
      return this;
    }

    public GsonTypeAdapter setDefaultBody(String defaultBody) {
      this.defaultBody = defaultBody;
      return this;
    }

    public GsonTypeAdapter setDefaultUsageQueuedAt(Date defaultUsageQueuedAt) {
      this.defaultUsageQueuedAt = defaultUsageQueuedAt;
      return this;
    }

    /**
     * An int default replaces the value only when "retry_of" is missing or null. An explicit JSON
     * number always wins over it.
     */
    public GsonTypeAdapter setDefaultRetryOf(int defaultRetryOf) {
      this.defaultRetryOf = defaultRetryOf;
      return this;
    }

    public GsonTypeAdapter setDefaultRepoName(String defaultRepoName) {
      this.defaultRepoName = defaultRepoName;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildUrl(String defaultBuildUrl) {
      this.defaultBuildUrl = defaultBuildUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultParallel(int defaultParallel) {
      this.defaultParallel = defaultParallel;
      return this;
    }

    public GsonTypeAdapter setDefaultBranch(String defaultBranch) {
      this.defaultBranch = defaultBranch;
      return this;
    }

    public GsonTypeAdapter setDefaultUserName(String defaultUserName) {
      this.defaultUserName = defaultUserName;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorDate(Date defaultAuthorDate) {
      this.defaultAuthorDate = defaultAuthorDate;
      return this;
    }

    public GsonTypeAdapter setDefaultWhy(String defaultWhy) {
      this.defaultWhy = defaultWhy;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BuildSummary.User defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsRevision(String defaultVcsRevision) {
      this.defaultVcsRevision = defaultVcsRevision;
      return this;
    }

    /**
     * The list is stored by reference, not copied. Mutating it after this call changes what later
     * falling-back reads receive, and all such reads receive the same list object.
     */
    public GsonTypeAdapter setDefaultOwners(List<String> defaultOwners) {
      this.defaultOwners = defaultOwners;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsTag(String defaultVcsTag) {
      this.defaultVcsTag = defaultVcsTag;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildNumber(int defaultBuildNumber) {
      this.defaultBuildNumber = defaultBuildNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultInfrastructureFail(boolean defaultInfrastructureFail) {
      this.defaultInfrastructureFail = defaultInfrastructureFail;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterEmail(String defaultCommitterEmail) {
      this.defaultCommitterEmail = defaultCommitterEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviousBuild(BuildSummary.BuildIndexEntry defaultPreviousBuild) {
      this.defaultPreviousBuild = defaultPreviousBuild;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterName(String defaultCommitterName) {
      this.defaultCommitterName = defaultCommitterName;
      return this;
    }

    public GsonTypeAdapter setDefaultRetries(List<Long> defaultRetries) {
      this.defaultRetries = defaultRetries;
      return this;
    }

    public GsonTypeAdapter setDefaultSubject(String defaultSubject) {
      this.defaultSubject = defaultSubject;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsType(String defaultVcsType) {
      this.defaultVcsType = defaultVcsType;
      return this;
    }

    public GsonTypeAdapter setDefaultTimedOut(boolean defaultTimedOut) {
      this.defaultTimedOut = defaultTimedOut;
      return this;
    }

    public GsonTypeAdapter setDefaultLifecycle(String defaultLifecycle) {
      this.defaultLifecycle = defaultLifecycle;
      return this;
    }

    public GsonTypeAdapter setDefaultNoDependencyCache(boolean defaultNoDependencyCache) {
      this.defaultNoDependencyCache = defaultNoDependencyCache;
      return this;
    }

    public GsonTypeAdapter setDefaultStopTime(Date defaultStopTime) {
      this.defaultStopTime = defaultStopTime;
      return this;
    }

    public GsonTypeAdapter setDefaultSshDisabled(boolean defaultSshDisabled) {
      this.defaultSshDisabled = defaultSshDisabled;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildTimeMillis(long defaultBuildTimeMillis) {
      this.defaultBuildTimeMillis = defaultBuildTimeMillis;
      return this;
    }

    public GsonTypeAdapter setDefaultIsFirstGreenBuild(boolean defaultIsFirstGreenBuild) {
      this.defaultIsFirstGreenBuild = defaultIsFirstGreenBuild;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(Date defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultCanceler(Identity defaultCanceler) {
      this.defaultCanceler = defaultCanceler;
      return this;
    }

    public GsonTypeAdapter setDefaultAllCommitDetails(List<CommitDetails> defaultAllCommitDetails) {
      this.defaultAllCommitDetails = defaultAllCommitDetails;
      return this;
    }

    public GsonTypeAdapter setDefaultOutcome(String defaultOutcome) {
      this.defaultOutcome = defaultOutcome;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsUrl(String defaultVcsUrl) {
      this.defaultVcsUrl = defaultVcsUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorName(String defaultAuthorName) {
      this.defaultAuthorName = defaultAuthorName;
      return this;
    }

    public GsonTypeAdapter setDefaultNodes(List<BuildNode> defaultNodes) {
      this.defaultNodes = defaultNodes;
      return this;
    }

    public GsonTypeAdapter setDefaultQueuedAt(Date defaultQueuedAt) {
      this.defaultQueuedAt = defaultQueuedAt;
      return this;
    }

    /**
     * Boolean defaults behave the same way: a JSON null for "canceled" leaves this value in place
     * instead of failing on unboxing.
     */
    public GsonTypeAdapter setDefaultCanceled(boolean defaultCanceled) {
      this.defaultCanceled = defaultCanceled;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorEmail(String defaultAuthorEmail) {
      this.defaultAuthorEmail = defaultAuthorEmail;
      return this;
    }

    /**
     * Writes every property under its JSON key, in a fixed order that read does not depend on.
     * Primitive properties are boxed on the way to their Boolean, Integer or Long delegate. Null
     * object properties are handed to their delegate as null. Whether the key then appears with a
     * null value or is dropped depends on the JsonWriter's serializeNulls setting. The defaults
     * set on this adapter play no part here.
     */
    @Override
    public void write(JsonWriter jsonWriter, BuildDetails object) throws IOException {
      // A null BuildDetails becomes JSON null rather than an empty object, matching the null check
      // at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Several JSON keys differ from the property names: compareUrl is "compare", repoName is
      // "reponame", userName is "username", buildNumber is "build_num", previousBuild is
      // "previous", timedOut is "timedout" and nodes is "node". Each key here must match its case
      // label in read exactly, or the value would be skipped when read back.
      jsonWriter.name("compare");
      compareUrlAdapter.write(jsonWriter, object.compareUrl());
      jsonWriter.name("previous_successful_build");
      previousSuccessfulBuildAdapter.write(jsonWriter, object.previousSuccessfulBuild());
      jsonWriter.name("oss");
      ossAdapter.write(jsonWriter, object.oss());
      jsonWriter.name("committer_date");
      committerDateAdapter.write(jsonWriter, object.committerDate());
      jsonWriter.name("steps");
      stepsAdapter.write(jsonWriter, object.steps());
      jsonWriter.name("body");
      bodyAdapter.write(jsonWriter, object.body());
      jsonWriter.name("usage_queued_at");
      usageQueuedAtAdapter.write(jsonWriter, object.usageQueuedAt());
      jsonWriter.name("retry_of");
      // retryOf() returns an int that is boxed here, so a value of 0 is written as the number 0
      // and is never omitted.
      retryOfAdapter.write(jsonWriter, object.retryOf());
      jsonWriter.name("reponame");
      repoNameAdapter.write(jsonWriter, object.repoName());
      jsonWriter.name("build_url");
      buildUrlAdapter.write(jsonWriter, object.buildUrl());
      jsonWriter.name("parallel");
      parallelAdapter.write(jsonWriter, object.parallel());
      jsonWriter.name("branch");
      branchAdapter.write(jsonWriter, object.branch());
      jsonWriter.name("username");
      userNameAdapter.write(jsonWriter, object.userName());
      jsonWriter.name("author_date");
      authorDateAdapter.write(jsonWriter, object.authorDate());
      jsonWriter.name("why");
      whyAdapter.write(jsonWriter, object.why());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("vcs_revision");
      vcsRevisionAdapter.write(jsonWriter, object.vcsRevision());
      jsonWriter.name("owners");
      ownersAdapter.write(jsonWriter, object.owners());
      jsonWriter.name("vcs_tag");
      vcsTagAdapter.write(jsonWriter, object.vcsTag());
      jsonWriter.name("build_num");
      buildNumberAdapter.write(jsonWriter, object.buildNumber());
      jsonWriter.name("infrastructure_fail");
      infrastructureFailAdapter.write(jsonWriter, object.infrastructureFail());
      jsonWriter.name("committer_email");
      committerEmailAdapter.write(jsonWriter, object.committerEmail());
      jsonWriter.name("previous");
      previousBuildAdapter.write(jsonWriter, object.previousBuild());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("committer_name");
      committerNameAdapter.write(jsonWriter, object.committerName());
      jsonWriter.name("retries");
      retriesAdapter.write(jsonWriter, object.retries());
      jsonWriter.name("subject");
      subjectAdapter.write(jsonWriter, object.subject());
      jsonWriter.name("vcs_type");
      vcsTypeAdapter.write(jsonWriter, object.vcsType());
      jsonWriter.name("timedout");
      timedOutAdapter.write(jsonWriter, object.timedOut());
      jsonWriter.name("lifecycle");
      lifecycleAdapter.write(jsonWriter, object.lifecycle());
      jsonWriter.name("no_dependency_cache");
      noDependencyCacheAdapter.write(jsonWriter, object.noDependencyCache());
      jsonWriter.name("stop_time");
      stopTimeAdapter.write(jsonWriter, object.stopTime());
      jsonWriter.name("ssh_disabled");
      sshDisabledAdapter.write(jsonWriter, object.sshDisabled());
      jsonWriter.name("build_time_millis");
      // Written through the Long delegate, so a duration such as 3000000000 ms keeps its full
      // value instead of being cut to the int range.
      buildTimeMillisAdapter.write(jsonWriter, object.buildTimeMillis());
      jsonWriter.name("is_first_green_build");
      isFirstGreenBuildAdapter.write(jsonWriter, object.isFirstGreenBuild());
      jsonWriter.name("start_time");
      startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("canceler");
      cancelerAdapter.write(jsonWriter, object.canceler());
      jsonWriter.name("all_commit_details");
      allCommitDetailsAdapter.write(jsonWriter, object.allCommitDetails());
      jsonWriter.name("outcome");
      outcomeAdapter.write(jsonWriter, object.outcome());
      jsonWriter.name("vcs_url");
      vcsUrlAdapter.write(jsonWriter, object.vcsUrl());
      jsonWriter.name("author_name");
      authorNameAdapter.write(jsonWriter, object.authorName());
      // The key is the singular "node" while the property is the list nodes; read uses the same
      // key.
      jsonWriter.name("node");
      nodesAdapter.write(jsonWriter, object.nodes());
      jsonWriter.name("queued_at");
      queuedAtAdapter.write(jsonWriter, object.queuedAt());
      jsonWriter.name("canceled");
      canceledAdapter.write(jsonWriter, object.canceled());
      jsonWriter.name("author_email");
      authorEmailAdapter.write(jsonWriter, object.authorEmail());
      jsonWriter.endObject();
    }

    /**
     * Builds one BuildDetails from a JSON object, or returns null for JSON null. Every property
     * starts at this adapter's default, keys are consumed in whatever order they arrive, and the
     * value is constructed only after endObject succeeds. Example: for {"build_num": 42, "oss":
     * null, "extra": [1,2]} with untouched defaults, buildNumber becomes 42, oss stays false,
     * "extra" is skipped, and every other property is null, false or 0. Any exception from a
     * delegate propagates, and no partial value is returned.
     */
    @Override
    public BuildDetails read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed with nextNull, leaving the reader positioned after it so an
      // enclosing adapter, such as one reading a list, can continue.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject needs the next token to open an object; an array or a primitive here makes
      // JsonReader throw IllegalStateException.
      jsonReader.beginObject();
      // Locals are seeded from the defaults before the loop, so a key that never appears keeps its
      // default. The default fields are read only once per call.
      String compareUrl = this.defaultCompareUrl;
      BuildSummary.BuildIndexEntry previousSuccessfulBuild = this.defaultPreviousSuccessfulBuild;
      boolean oss = this.defaultOss;
      Date committerDate = this.defaultCommitterDate;
      List<BuildStep> steps = this.defaultSteps;
      String body = this.defaultBody;
      Date usageQueuedAt = this.defaultUsageQueuedAt;
      int retryOf = this.defaultRetryOf;
      String repoName = this.defaultRepoName;
      String buildUrl = this.defaultBuildUrl;
      int parallel = this.defaultParallel;
      String branch = this.defaultBranch;
      String userName = this.defaultUserName;
      Date authorDate = this.defaultAuthorDate;
      String why = this.defaultWhy;
      BuildSummary.User user = this.defaultUser;
      String vcsRevision = this.defaultVcsRevision;
      List<String> owners = this.defaultOwners;
      String vcsTag = this.defaultVcsTag;
      int buildNumber = this.defaultBuildNumber;
      boolean infrastructureFail = this.defaultInfrastructureFail;
      String committerEmail = this.defaultCommitterEmail;
      BuildSummary.BuildIndexEntry previousBuild = this.defaultPreviousBuild;
      String status = this.defaultStatus;
      String committerName = this.defaultCommitterName;
      List<Long> retries = this.defaultRetries;
      String subject = this.defaultSubject;
      String vcsType = this.defaultVcsType;
      boolean timedOut = this.defaultTimedOut;
      String lifecycle = this.defaultLifecycle;
      boolean noDependencyCache = this.defaultNoDependencyCache;
      Date stopTime = this.defaultStopTime;
      boolean sshDisabled = this.defaultSshDisabled;
      long buildTimeMillis = this.defaultBuildTimeMillis;
      boolean isFirstGreenBuild = this.defaultIsFirstGreenBuild;
      Date startTime = this.defaultStartTime;
      Identity canceler = this.defaultCanceler;
      List<CommitDetails> allCommitDetails = this.defaultAllCommitDetails;
      String outcome = this.defaultOutcome;
      String vcsUrl = this.defaultVcsUrl;
      String authorName = this.defaultAuthorName;
      List<BuildNode> nodes = this.defaultNodes;
      Date queuedAt = this.defaultQueuedAt;
      boolean canceled = this.defaultCanceled;
      String authorEmail = this.defaultAuthorEmail;
      // Each pass consumes exactly one name and one value, keeping the reader in step. If a key
      // repeats, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so that property keeps its default.
        // This matters for the int, long and boolean properties, because a boxed delegate would
        // return null, which cannot be unboxed into the local. For example, "parallel": null
        // leaves parallel at its default instead of failing. It also means a JSON null cannot
        // clear a non-null default set on this adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are compared exactly and case-sensitively, so "Build_Num" matches no label and its
        // value falls through to the default branch.
        switch (_name) {
          case "compare": {
            compareUrl = this.compareUrlAdapter.read(jsonReader);
            break;
          }
          case "previous_successful_build": {
            previousSuccessfulBuild = this.previousSuccessfulBuildAdapter.read(jsonReader);
            break;
          }
          case "oss": {
            oss = this.ossAdapter.read(jsonReader);
            break;
          }
          case "committer_date": {
            committerDate = this.committerDateAdapter.read(jsonReader);
            break;
          }
          case "steps": {
            steps = this.stepsAdapter.read(jsonReader);
            break;
          }
          case "body": {
            body = this.bodyAdapter.read(jsonReader);
            break;
          }
          case "usage_queued_at": {
            usageQueuedAt = this.usageQueuedAtAdapter.read(jsonReader);
            break;
          }
          case "retry_of": {
            // The Integer delegate's result is auto-unboxed into the int. A number with a fraction
            // or outside the int range makes Gson's Integer adapter throw rather than truncate.
            retryOf = this.retryOfAdapter.read(jsonReader);
            break;
          }
          case "reponame": {
            repoName = this.repoNameAdapter.read(jsonReader);
            break;
          }
          case "build_url": {
            buildUrl = this.buildUrlAdapter.read(jsonReader);
            break;
          }
          case "parallel": {
            parallel = this.parallelAdapter.read(jsonReader);
            break;
          }
          case "branch": {
            branch = this.branchAdapter.read(jsonReader);
            break;
          }
          case "username": {
            userName = this.userNameAdapter.read(jsonReader);
            break;
          }
          case "author_date": {
            authorDate = this.authorDateAdapter.read(jsonReader);
            break;
          }
          case "why": {
            why = this.whyAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = this.userAdapter.read(jsonReader);
            break;
          }
          case "vcs_revision": {
            vcsRevision = this.vcsRevisionAdapter.read(jsonReader);
            break;
          }
          case "owners": {
            owners = this.ownersAdapter.read(jsonReader);
            break;
          }
          case "vcs_tag": {
            vcsTag = this.vcsTagAdapter.read(jsonReader);
            break;
          }
          case "build_num": {
            // Unboxed the same way: 1234 becomes buildNumber 1234, while 1234.5 is rejected with
            // an exception.
            buildNumber = this.buildNumberAdapter.read(jsonReader);
            break;
          }
          case "infrastructure_fail": {
            infrastructureFail = this.infrastructureFailAdapter.read(jsonReader);
            break;
          }
          case "committer_email": {
            committerEmail = this.committerEmailAdapter.read(jsonReader);
            break;
          }
          case "previous": {
            previousBuild = this.previousBuildAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "committer_name": {
            committerName = this.committerNameAdapter.read(jsonReader);
            break;
          }
          case "retries": {
            // Read through the List<Long> delegate, so every array element must be a JSON number
            // or null.
            retries = this.retriesAdapter.read(jsonReader);
            break;
          }
          case "subject": {
            subject = this.subjectAdapter.read(jsonReader);
            break;
          }
          case "vcs_type": {
            vcsType = this.vcsTypeAdapter.read(jsonReader);
            break;
          }
          case "timedout": {
            timedOut = this.timedOutAdapter.read(jsonReader);
            break;
          }
          case "lifecycle": {
            lifecycle = this.lifecycleAdapter.read(jsonReader);
            break;
          }
          case "no_dependency_cache": {
            noDependencyCache = this.noDependencyCacheAdapter.read(jsonReader);
            break;
          }
          case "stop_time": {
            stopTime = this.stopTimeAdapter.read(jsonReader);
            break;
          }
          case "ssh_disabled": {
            sshDisabled = this.sshDisabledAdapter.read(jsonReader);
            break;
          }
          case "build_time_millis": {
            // Read as a long, so a value such as 3000000000 is accepted here, whereas it would be
            // rejected by the Integer delegates.
            buildTimeMillis = this.buildTimeMillisAdapter.read(jsonReader);
            break;
          }
          case "is_first_green_build": {
            isFirstGreenBuild = this.isFirstGreenBuildAdapter.read(jsonReader);
            break;
          }
          case "start_time": {
            startTime = this.startTimeAdapter.read(jsonReader);
            break;
          }
          case "canceler": {
            canceler = this.cancelerAdapter.read(jsonReader);
            break;
          }
          case "all_commit_details": {
            allCommitDetails = this.allCommitDetailsAdapter.read(jsonReader);
            break;
          }
          case "outcome": {
            outcome = this.outcomeAdapter.read(jsonReader);
            break;
          }
          case "vcs_url": {
            vcsUrl = this.vcsUrlAdapter.read(jsonReader);
            break;
          }
          case "author_name": {
            authorName = this.authorNameAdapter.read(jsonReader);
            break;
          }
          case "node": {
            // The JSON key "node" fills nodes, matching the key that write emits.
            nodes = this.nodesAdapter.read(jsonReader);
            break;
          }
          case "queued_at": {
            queuedAt = this.queuedAtAdapter.read(jsonReader);
            break;
          }
          case "canceled": {
            canceled = this.canceledAdapter.read(jsonReader);
            break;
          }
          case "author_email": {
            authorEmail = this.authorEmailAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields in a response do not stop parsing. As the last label, it needs no break.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is left just after this object. A truncated
      // document fails here or in hasNext, before any value is built.
      jsonReader.endObject();
      // Arguments must follow the constructor's parameter order exactly. Because many neighbouring
      // arguments are Strings or Dates, a misordering would compile and assign values to the wrong
      // properties.
      return new AutoValue_BuildDetails(
          compareUrl,
          previousSuccessfulBuild,
          oss,
          committerDate,
          steps,
          body,
          usageQueuedAt,
          retryOf,
          repoName,
          buildUrl,
          parallel,
          branch,
          userName,
          authorDate,
          why,
          user,
          vcsRevision,
          owners,
          vcsTag,
          buildNumber,
          infrastructureFail,
          committerEmail,
          previousBuild,
          status,
          committerName,
          retries,
          subject,
          vcsType,
          timedOut,
          lifecycle,
          noDependencyCache,
          stopTime,
          sshDisabled,
          buildTimeMillis,
          isFirstGreenBuild,
          startTime,
          canceler,
          allCommitDetails,
          outcome,
          vcsUrl,
          authorName,
          nodes,
          queuedAt,
          canceled,
          authorEmail);
    }

  }

}
