/*
 * Converts a BuildSummary to and from a JSON object with Gson, one JSON key for each summary
 * field. The nested adapter looks up one Gson TypeAdapter per field when it is built. Its write
 * method emits every field in a fixed key order. Its read method starts from per-field defaults
 * that the setDefault methods can change, overwrites them with the keys it finds in any order, and
 * passes the result to this class's constructor. Defaults live on the adapter instance, so every
 * later read sees a change made through a setter.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.elletia.devapps.circleciviewer.builddetails.network.BuildNode;
import com.elletia.devapps.circleciviewer.builddetails.network.CommitDetails;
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
 * The read method below creates instances of this subclass. It declares no fields of its own and
 * only forwards constructor arguments to its superclass, so all stored state and the accessors
 * that write uses live above it.
 */
final class AutoValue_BuildSummary extends $AutoValue_BuildSummary {
  /**
   * Holds one delegate adapter and one default per summary field. A single instance can serve many
   * read and write calls. Its only mutable state is the defaults, which the setters change, so
   * configure it before you hand it to Gson or share it between threads.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BuildSummary> {
    /**
     * Each field's delegate comes from the Gson instance given to the constructor. Custom adapters
     * registered on that Gson, for example for Date or the nested types, therefore decide how the
     * matching field is encoded.
     */
    private final TypeAdapter<String> compareUrlAdapter;
    private final TypeAdapter<BuildIndexEntry> previousSucessfulBuildAdapter;
    private final TypeAdapter<Boolean> ossAdapter;
    private final TypeAdapter<Date> committerDateAdapter;
    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<Date> usageQueuedAtAdapter;
    private final TypeAdapter<Integer> retryOfAdapter;
    private final TypeAdapter<String> repoNameAdapter;
    private final TypeAdapter<String> buildUrlAdapter;
    private final TypeAdapter<Integer> parallelAdapter;
    private final TypeAdapter<String> branchAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Date> authorDateAdapter;
    private final TypeAdapter<String> whyAdapter;
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<String> vcsRevisionAdapter;
    private final TypeAdapter<Integer> buildNumberAdapter;
    private final TypeAdapter<Boolean> infrastructureFailAdapter;
    private final TypeAdapter<String> committerEmailAdapter;
    private final TypeAdapter<Boolean> hasArtifactsAdapter;
    private final TypeAdapter<BuildIndexEntry> previousAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> committerNameAdapter;
    private final TypeAdapter<String> subjectAdapter;
    private final TypeAdapter<String> vcsTypeAdapter;
    private final TypeAdapter<Boolean> timeoutAdapter;
    private final TypeAdapter<String> lifecycleAdapter;
    private final TypeAdapter<Boolean> noDependencyCacheAdapter;
    private final TypeAdapter<Date> stopTimeAdapter;
    private final TypeAdapter<Boolean> sshDisabledAdapter;
    private final TypeAdapter<Long> buildTimeMillisAdapter;
    private final TypeAdapter<CircleYml> circleYmlAdapter;
    private final TypeAdapter<Boolean> greenFirstBuildAdapter;
    private final TypeAdapter<Date> startTimeAdapter;
    /**
     * Typed with the element type so that list entries are read as CommitDetails objects rather
     * than as generic JSON maps.
     */
    private final TypeAdapter<List<CommitDetails>> allCommitDetailsAdapter;
    private final TypeAdapter<String> platformAdapter;
    private final TypeAdapter<String> outcomeAdapter;
    private final TypeAdapter<String> vcsUrlAdapter;
    private final TypeAdapter<String> authorNameAdapter;
    private final TypeAdapter<List<BuildNode>> nodesAdapter;
    private final TypeAdapter<Date> queuedAtAdapter;
    private final TypeAdapter<Boolean> canceledAdapter;
    private final TypeAdapter<String> authorEmailAdapter;
    /**
     * Holds the list of retry build numbers, which is read from and written to the "retries" key.
     */
    private final TypeAdapter<List<Integer>> retryBuildNumbersAdapter;

    /**
     * These defaults are the starting values in read. A field keeps its default when its key is
     * missing from the JSON or holds a JSON null. Object defaults start as null and primitive ones
     * start as false or zero.
     */
    private String defaultCompareUrl = null;
    private BuildIndexEntry defaultPreviousSucessfulBuild = null;
    /**
     * A primitive default means a missing "oss" key reads as false. A consumer can't tell an
     * absent flag from an explicit false.
     */
    private boolean defaultOss = false;
    private Date defaultCommitterDate = null;
    private String defaultBody = null;
    private Date defaultUsageQueuedAt = null;
    /**
     * With the zero default, a summary whose JSON lacks "retry_of" reads as retryOf 0. Callers
     * must treat 0 as "no value" unless they change the default.
     */
    private int defaultRetryOf = 0;
    private String defaultRepoName = null;
    private String defaultBuildUrl = null;
    private int defaultParallel = 0;
    private String defaultBranch = null;
    private String defaultUsername = null;
    private Date defaultAuthorDate = null;
    private String defaultWhy = null;
    private User defaultUser = null;
    private String defaultVcsRevision = null;
    private int defaultBuildNumber = 0;
    private boolean defaultInfrastructureFail = false;
    private String defaultCommitterEmail = null;
    private boolean defaultHasArtifacts = false;
    private BuildIndexEntry defaultPrevious = null;
    private String defaultStatus = null;
    private String defaultCommitterName = null;
    private String defaultSubject = null;
    private String defaultVcsType = null;
    private boolean defaultTimeout = false;
    private String defaultLifecycle = null;
    private boolean defaultNoDependencyCache = false;
    private Date defaultStopTime = null;
    private boolean defaultSshDisabled = false;
    private long defaultBuildTimeMillis = 0L;
    private CircleYml defaultCircleYml = null;
    private boolean defaultGreenFirstBuild = false;
    private Date defaultStartTime = null;
    /**
     * A list default set here is assigned by reference to every summary read without that key. All
     * those summaries then share one list object.
     */
    private List<CommitDetails> defaultAllCommitDetails = null;
    private String defaultPlatform = null;
    private String defaultOutcome = null;
    private String defaultVcsUrl = null;
    private String defaultAuthorName = null;
    private List<BuildNode> defaultNodes = null;
    private Date defaultQueuedAt = null;
    private boolean defaultCanceled = false;
    private String defaultAuthorEmail = null;
    private List<Integer> defaultRetryBuildNumbers = null;

    /**
     * Looks up every delegate once, so read and write only dispatch. The same Gson must be able to
     * provide adapters for BuildIndexEntry, User, CircleYml, CommitDetails and BuildNode, or those
     * lookups fail here instead of at first use.
     */
    public GsonTypeAdapter(Gson gson) {
      this.compareUrlAdapter = gson.getAdapter(String.class);
      this.previousSucessfulBuildAdapter = gson.getAdapter(BuildIndexEntry.class);
      this.ossAdapter = gson.getAdapter(Boolean.class);
      this.committerDateAdapter = gson.getAdapter(Date.class);
      this.bodyAdapter = gson.getAdapter(String.class);
      this.usageQueuedAtAdapter = gson.getAdapter(Date.class);
      this.retryOfAdapter = gson.getAdapter(Integer.class);
      this.repoNameAdapter = gson.getAdapter(String.class);
      this.buildUrlAdapter = gson.getAdapter(String.class);
      this.parallelAdapter = gson.getAdapter(Integer.class);
      this.branchAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.authorDateAdapter = gson.getAdapter(Date.class);
      this.whyAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(User.class);
      this.vcsRevisionAdapter = gson.getAdapter(String.class);
      this.buildNumberAdapter = gson.getAdapter(Integer.class);
      this.infrastructureFailAdapter = gson.getAdapter(Boolean.class);
      this.committerEmailAdapter = gson.getAdapter(String.class);
      this.hasArtifactsAdapter = gson.getAdapter(Boolean.class);
      this.previousAdapter = gson.getAdapter(BuildIndexEntry.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.committerNameAdapter = gson.getAdapter(String.class);
      this.subjectAdapter = gson.getAdapter(String.class);
      this.vcsTypeAdapter = gson.getAdapter(String.class);
      this.timeoutAdapter = gson.getAdapter(Boolean.class);
      this.lifecycleAdapter = gson.getAdapter(String.class);
      this.noDependencyCacheAdapter = gson.getAdapter(Boolean.class);
      this.stopTimeAdapter = gson.getAdapter(Date.class);
      this.sshDisabledAdapter = gson.getAdapter(Boolean.class);
      this.buildTimeMillisAdapter = gson.getAdapter(Long.class);
      this.circleYmlAdapter = gson.getAdapter(CircleYml.class);
      this.greenFirstBuildAdapter = gson.getAdapter(Boolean.class);
      this.startTimeAdapter = gson.getAdapter(Date.class);
      // TypeToken.getParameterized returns a wildcard-typed token, so the unchecked cast is needed
      // to give the field its List<CommitDetails> type. Passing List.class alone would drop the
      // element type.
      this.allCommitDetailsAdapter = (TypeAdapter<List<CommitDetails>>) gson.getAdapter(TypeToken.getParameterized(List.class, CommitDetails.class));
      this.platformAdapter = gson.getAdapter(String.class);
      this.outcomeAdapter = gson.getAdapter(String.class);
      this.vcsUrlAdapter = gson.getAdapter(String.class);
      this.authorNameAdapter = gson.getAdapter(String.class);
      // Same parameterized lookup as for the commit details, here with BuildNode as the element
      // type of the "node" array.
      this.nodesAdapter = (TypeAdapter<List<BuildNode>>) gson.getAdapter(TypeToken.getParameterized(List.class, BuildNode.class));
      this.queuedAtAdapter = gson.getAdapter(Date.class);
      this.canceledAdapter = gson.getAdapter(Boolean.class);
      this.authorEmailAdapter = gson.getAdapter(String.class);
      // Elements are decoded through Gson's Integer handling, giving a List<Integer> for the
      // "retries" array.
      this.retryBuildNumbersAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
    }

    /**
     * Each setter returns this, so several defaults can be set in one chain before the adapter is
     * used. A setter affects only reads that start after it runs.
     */
    public GsonTypeAdapter setDefaultCompareUrl(String defaultCompareUrl) {
      this.defaultCompareUrl = defaultCompareUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviousSucessfulBuild(BuildIndexEntry defaultPreviousSucessfulBuild) {
      this.defaultPreviousSucessfulBuild = defaultPreviousSucessfulBuild;
      return this;
    }

    /**
     * Changes what a missing or null "oss" reads as. For example, after setDefaultOss(true) the
     * input {} yields oss() == true.
     */
    public GsonTypeAdapter setDefaultOss(boolean defaultOss) {
      this.defaultOss = defaultOss;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterDate(Date defaultCommitterDate) {
      this.defaultCommitterDate = defaultCommitterDate;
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
     * Sets the value used when "retry_of" is absent or null. Passing -1, for example, would let
     * callers tell "no retry" apart from a real value of 0.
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

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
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

    public GsonTypeAdapter setDefaultUser(User defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsRevision(String defaultVcsRevision) {
      this.defaultVcsRevision = defaultVcsRevision;
      return this;
    }

    /**
     * The build number default is used only when "build_num" is absent or null. With the default
     * of 0, such a summary reads as build 0.
     */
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

    public GsonTypeAdapter setDefaultHasArtifacts(boolean defaultHasArtifacts) {
      this.defaultHasArtifacts = defaultHasArtifacts;
      return this;
    }

    public GsonTypeAdapter setDefaultPrevious(BuildIndexEntry defaultPrevious) {
      this.defaultPrevious = defaultPrevious;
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

    public GsonTypeAdapter setDefaultSubject(String defaultSubject) {
      this.defaultSubject = defaultSubject;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsType(String defaultVcsType) {
      this.defaultVcsType = defaultVcsType;
      return this;
    }

    public GsonTypeAdapter setDefaultTimeout(boolean defaultTimeout) {
      this.defaultTimeout = defaultTimeout;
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

    /**
     * Stored as a long to match the Long delegate. The default 0L is what a summary without
     * "build_time_millis" reports.
     */
    public GsonTypeAdapter setDefaultBuildTimeMillis(long defaultBuildTimeMillis) {
      this.defaultBuildTimeMillis = defaultBuildTimeMillis;
      return this;
    }

    public GsonTypeAdapter setDefaultCircleYml(CircleYml defaultCircleYml) {
      this.defaultCircleYml = defaultCircleYml;
      return this;
    }

    public GsonTypeAdapter setDefaultGreenFirstBuild(boolean defaultGreenFirstBuild) {
      this.defaultGreenFirstBuild = defaultGreenFirstBuild;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(Date defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    /**
     * The list passed here is stored as given, not copied, and later becomes the value of every
     * summary read without "all_commit_details".
     */
    public GsonTypeAdapter setDefaultAllCommitDetails(List<CommitDetails> defaultAllCommitDetails) {
      this.defaultAllCommitDetails = defaultAllCommitDetails;
      return this;
    }

    public GsonTypeAdapter setDefaultPlatform(String defaultPlatform) {
      this.defaultPlatform = defaultPlatform;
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

    public GsonTypeAdapter setDefaultCanceled(boolean defaultCanceled) {
      this.defaultCanceled = defaultCanceled;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorEmail(String defaultAuthorEmail) {
      this.defaultAuthorEmail = defaultAuthorEmail;
      return this;
    }

    /**
     * Like the other list defaults, the list is kept by reference and shared by every summary that
     * falls back to it.
     */
    public GsonTypeAdapter setDefaultRetryBuildNumbers(List<Integer> defaultRetryBuildNumbers) {
      this.defaultRetryBuildNumbers = defaultRetryBuildNumbers;
      return this;
    }

    /**
     * Writes one JSON object whose keys match the names that read accepts, so output from write
     * can be read back by read. Primitive accessors are autoboxed for their delegates. Whether a
     * null object-valued field appears as a JSON null or is left out depends on the writer's
     * serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, BuildSummary object) throws IOException {
      // A null summary becomes a JSON null. This matches read, which returns null for a null
      // token, so a null round-trips.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key "compare" maps to compareUrl(). Several keys differ from the accessor names, so
      // when you rename either side, keep write and read in step.
      jsonWriter.name("compare");
      this.compareUrlAdapter.write(jsonWriter, object.compareUrl());
      jsonWriter.name("previous_successful_build");
      this.previousSucessfulBuildAdapter.write(jsonWriter, object.previousSucessfulBuild());
      jsonWriter.name("oss");
      this.ossAdapter.write(jsonWriter, object.oss());
      jsonWriter.name("committer_date");
      this.committerDateAdapter.write(jsonWriter, object.committerDate());
      jsonWriter.name("body");
      this.bodyAdapter.write(jsonWriter, object.body());
      jsonWriter.name("usage_queued_at");
      this.usageQueuedAtAdapter.write(jsonWriter, object.usageQueuedAt());
      jsonWriter.name("retry_of");
      this.retryOfAdapter.write(jsonWriter, object.retryOf());
      // Written as "reponame", one word, to match the case in read. A key like "repo_name" would
      // not be recognised on the way back.
      jsonWriter.name("reponame");
      this.repoNameAdapter.write(jsonWriter, object.repoName());
      jsonWriter.name("build_url");
      this.buildUrlAdapter.write(jsonWriter, object.buildUrl());
      jsonWriter.name("parallel");
      this.parallelAdapter.write(jsonWriter, object.parallel());
      jsonWriter.name("branch");
      this.branchAdapter.write(jsonWriter, object.branch());
      jsonWriter.name("username");
      this.usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("author_date");
      this.authorDateAdapter.write(jsonWriter, object.authorDate());
      jsonWriter.name("why");
      this.whyAdapter.write(jsonWriter, object.why());
      jsonWriter.name("user");
      this.userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("vcs_revision");
      this.vcsRevisionAdapter.write(jsonWriter, object.vcsRevision());
      // The accessor is buildNumber() but the key is "build_num". The read switch uses the same
      // spelling.
      jsonWriter.name("build_num");
      this.buildNumberAdapter.write(jsonWriter, object.buildNumber());
      jsonWriter.name("infrastructure_fail");
      this.infrastructureFailAdapter.write(jsonWriter, object.infrastructureFail());
      jsonWriter.name("committer_email");
      this.committerEmailAdapter.write(jsonWriter, object.committerEmail());
      jsonWriter.name("has_artifacts");
      this.hasArtifactsAdapter.write(jsonWriter, object.hasArtifacts());
      jsonWriter.name("previous");
      this.previousAdapter.write(jsonWriter, object.previous());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("committer_name");
      this.committerNameAdapter.write(jsonWriter, object.committerName());
      jsonWriter.name("subject");
      this.subjectAdapter.write(jsonWriter, object.subject());
      jsonWriter.name("vcs_type");
      this.vcsTypeAdapter.write(jsonWriter, object.vcsType());
      // The timeout() flag is written under "timedout". Read maps that same key back into the
      // timeout local.
      jsonWriter.name("timedout");
      this.timeoutAdapter.write(jsonWriter, object.timeout());
      jsonWriter.name("lifecycle");
      this.lifecycleAdapter.write(jsonWriter, object.lifecycle());
      jsonWriter.name("no_dependency_cache");
      this.noDependencyCacheAdapter.write(jsonWriter, object.noDependencyCache());
      jsonWriter.name("stop_time");
      this.stopTimeAdapter.write(jsonWriter, object.stopTime());
      jsonWriter.name("ssh_disabled");
      this.sshDisabledAdapter.write(jsonWriter, object.sshDisabled());
      jsonWriter.name("build_time_millis");
      this.buildTimeMillisAdapter.write(jsonWriter, object.buildTimeMillis());
      jsonWriter.name("circle_yml");
      this.circleYmlAdapter.write(jsonWriter, object.circleYml());
      // greenFirstBuild() uses the key "is_first_green_build". Both directions must agree on this
      // name, since read otherwise skips the value.
      jsonWriter.name("is_first_green_build");
      this.greenFirstBuildAdapter.write(jsonWriter, object.greenFirstBuild());
      jsonWriter.name("start_time");
      this.startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("all_commit_details");
      this.allCommitDetailsAdapter.write(jsonWriter, object.allCommitDetails());
      jsonWriter.name("platform");
      this.platformAdapter.write(jsonWriter, object.platform());
      jsonWriter.name("outcome");
      this.outcomeAdapter.write(jsonWriter, object.outcome());
      jsonWriter.name("vcs_url");
      this.vcsUrlAdapter.write(jsonWriter, object.vcsUrl());
      jsonWriter.name("author_name");
      this.authorNameAdapter.write(jsonWriter, object.authorName());
      // The nodes() list is written under the singular key "node", the only name the read switch
      // accepts for it.
      jsonWriter.name("node");
      this.nodesAdapter.write(jsonWriter, object.nodes());
      jsonWriter.name("queued_at");
      this.queuedAtAdapter.write(jsonWriter, object.queuedAt());
      jsonWriter.name("canceled");
      this.canceledAdapter.write(jsonWriter, object.canceled());
      jsonWriter.name("author_email");
      this.authorEmailAdapter.write(jsonWriter, object.authorEmail());
      // retryBuildNumbers() goes under "retries", the last key written before the object is
      // closed.
      jsonWriter.name("retries");
      this.retryBuildNumbersAdapter.write(jsonWriter, object.retryBuildNumbers());
      // Closes the object opened above. Every name(...) call between them has exactly one value
      // written after it, which JsonWriter requires before it will close the object.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object or JSON null. Keys may appear in any order. Missing keys keep the
     * adapter's defaults, unknown keys are skipped, and a repeated key keeps its last value. For
     * example, {"status":"a","status":"b"} yields status "b".
     */
    @Override
    public BuildSummary read(JsonReader jsonReader) throws IOException {
      // A top-level null token is consumed and turned into a null summary. No BuildSummary is
      // built and beginObject is never called, which would otherwise fail on a null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any other token than an object start, such as an array or a string, makes beginObject
      // throw. Reading therefore fails instead of returning a partly filled summary.
      jsonReader.beginObject();
      // Defaults are copied into locals at the start of each call. Changing a default during a
      // read therefore can't affect the summary being built.
      String compareUrl = this.defaultCompareUrl;
      BuildIndexEntry previousSucessfulBuild = this.defaultPreviousSucessfulBuild;
      boolean oss = this.defaultOss;
      Date committerDate = this.defaultCommitterDate;
      String body = this.defaultBody;
      Date usageQueuedAt = this.defaultUsageQueuedAt;
      int retryOf = this.defaultRetryOf;
      String repoName = this.defaultRepoName;
      String buildUrl = this.defaultBuildUrl;
      int parallel = this.defaultParallel;
      String branch = this.defaultBranch;
      String username = this.defaultUsername;
      Date authorDate = this.defaultAuthorDate;
      String why = this.defaultWhy;
      User user = this.defaultUser;
      String vcsRevision = this.defaultVcsRevision;
      int buildNumber = this.defaultBuildNumber;
      boolean infrastructureFail = this.defaultInfrastructureFail;
      String committerEmail = this.defaultCommitterEmail;
      boolean hasArtifacts = this.defaultHasArtifacts;
      BuildIndexEntry previous = this.defaultPrevious;
      String status = this.defaultStatus;
      String committerName = this.defaultCommitterName;
      String subject = this.defaultSubject;
      String vcsType = this.defaultVcsType;
      boolean timeout = this.defaultTimeout;
      String lifecycle = this.defaultLifecycle;
      boolean noDependencyCache = this.defaultNoDependencyCache;
      Date stopTime = this.defaultStopTime;
      boolean sshDisabled = this.defaultSshDisabled;
      long buildTimeMillis = this.defaultBuildTimeMillis;
      CircleYml circleYml = this.defaultCircleYml;
      boolean greenFirstBuild = this.defaultGreenFirstBuild;
      Date startTime = this.defaultStartTime;
      List<CommitDetails> allCommitDetails = this.defaultAllCommitDetails;
      String platform = this.defaultPlatform;
      String outcome = this.defaultOutcome;
      String vcsUrl = this.defaultVcsUrl;
      String authorName = this.defaultAuthorName;
      List<BuildNode> nodes = this.defaultNodes;
      Date queuedAt = this.defaultQueuedAt;
      boolean canceled = this.defaultCanceled;
      String authorEmail = this.defaultAuthorEmail;
      List<Integer> retryBuildNumbers = this.defaultRetryBuildNumbers;
      // Loops over every name/value pair of the current object. For example,
      // {"build_num":42,"oss":null,"extra":[1,2]} gives buildNumber 42, oss stays at its default,
      // and the "extra" array is skipped.
      while (jsonReader.hasNext()) {
        // The name must be read before its value. The null check and the switch below both depend
        // on the reader sitting on that value.
        String _name = jsonReader.nextName();
        // A JSON null value is consumed here, so the field keeps its default and no delegate ever
        // sees a null token. This matters for the primitive locals: unboxing a null that a
        // delegate returned would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Dispatches on the exact, case-sensitive key. "Build_Num" or "buildNumber", for example,
        // falls to the default branch and is ignored.
        switch (_name) {
          case "compare": {
            compareUrl = this.compareUrlAdapter.read(jsonReader);
            break;
          }
          case "previous_successful_build": {
            previousSucessfulBuild = this.previousSucessfulBuildAdapter.read(jsonReader);
            break;
          }
          case "oss": {
            // The Boolean result is unboxed into the primitive local. Because nulls were handled
            // before the switch, a missing or null "oss" leaves the default rather than reaching
            // this line.
            oss = this.ossAdapter.read(jsonReader);
            break;
          }
          case "committer_date": {
            committerDate = this.committerDateAdapter.read(jsonReader);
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
            // The Integer from the delegate is unboxed into an int. A value the delegate can't
            // read as an integer, such as a string, makes it throw, and the whole read fails.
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
            username = this.usernameAdapter.read(jsonReader);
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
          case "build_num": {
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
          case "has_artifacts": {
            hasArtifacts = this.hasArtifactsAdapter.read(jsonReader);
            break;
          }
          case "previous": {
            // "previous" and "previous_successful_build" use separate delegates and locals even
            // though both hold a BuildIndexEntry, so each keeps its own value or default.
            previous = this.previousAdapter.read(jsonReader);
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
          case "subject": {
            subject = this.subjectAdapter.read(jsonReader);
            break;
          }
          case "vcs_type": {
            vcsType = this.vcsTypeAdapter.read(jsonReader);
            break;
          }
          case "timedout": {
            timeout = this.timeoutAdapter.read(jsonReader);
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
            // Read as a Long and unboxed into the long local, so build times beyond the int range
            // survive.
            buildTimeMillis = this.buildTimeMillisAdapter.read(jsonReader);
            break;
          }
          case "circle_yml": {
            circleYml = this.circleYmlAdapter.read(jsonReader);
            break;
          }
          case "is_first_green_build": {
            greenFirstBuild = this.greenFirstBuildAdapter.read(jsonReader);
            break;
          }
          case "start_time": {
            startTime = this.startTimeAdapter.read(jsonReader);
            break;
          }
          case "all_commit_details": {
            // The delegate reads the whole JSON array, including each CommitDetails element,
            // before the loop moves on to the next key.
            allCommitDetails = this.allCommitDetailsAdapter.read(jsonReader);
            break;
          }
          case "platform": {
            platform = this.platformAdapter.read(jsonReader);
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
            // The singular "node" key fills the nodes list, mirroring the name used by write.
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
          case "retries": {
            // "retries" is the last known key. A JSON array of numbers here becomes the summary's
            // retryBuildNumbers list.
            retryBuildNumbers = this.retryBuildNumbersAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their whole value skipped, nested objects and arrays included.
          // This keeps the reader positioned on the next name, so extra fields never break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject can only succeed after the loop has consumed every pair, so the reader ends just
      // past this object and an enclosing adapter can continue from there.
      jsonReader.endObject();
      // The arguments are positional. Neighbours often share a type, such as the run of Strings or
      // Dates, so if two are swapped the code still compiles but mislabels data. Keep this call,
      // the constructor and the super call in the same order.
      return new AutoValue_BuildSummary(compareUrl, previousSucessfulBuild, oss, committerDate, body, usageQueuedAt, retryOf, repoName, buildUrl, parallel, branch, username, authorDate, why, user, vcsRevision, buildNumber, infrastructureFail, committerEmail, hasArtifacts, previous, status, committerName, subject, vcsType, timeout, lifecycle, noDependencyCache, stopTime, sshDisabled, buildTimeMillis, circleYml, greenFirstBuild, startTime, allCommitDetails, platform, outcome, vcsUrl, authorName, nodes, queuedAt, canceled, authorEmail, retryBuildNumbers);
    }
  }

  /**
   * Package-private, so code outside this package builds instances only through this adapter or
   * other package code. The parameter order is the contract that the read call above depends on.
   */
  AutoValue_BuildSummary(
      String compareUrl,
      BuildIndexEntry previousSucessfulBuild,
      boolean oss,
      Date committerDate,
      String body,
      Date usageQueuedAt,
      int retryOf,
      String repoName,
      String buildUrl,
      int parallel,
      String branch,
      String username,
      Date authorDate,
      String why,
      User user,
      String vcsRevision,
      int buildNumber,
      boolean infrastructureFail,
      String committerEmail,
      boolean hasArtifacts,
      BuildIndexEntry previous,
      String status,
      String committerName,
      String subject,
      String vcsType,
      boolean timeout,
      String lifecycle,
      boolean noDependencyCache,
      Date stopTime,
      boolean sshDisabled,
      long buildTimeMillis,
      CircleYml circleYml,
      boolean greenFirstBuild,
      Date startTime,
      List<CommitDetails> allCommitDetails,
      String platform,
      String outcome,
      String vcsUrl,
      String authorName,
      List<BuildNode> nodes,
      Date queuedAt,
      boolean canceled,
      String authorEmail,
      List<Integer> retryBuildNumbers) {
    // Forwards every argument unchanged and in declaration order. The superclass holds the values
    // that the accessors used by write return.
    super(
        compareUrl,
        previousSucessfulBuild,
        oss,
        committerDate,
        body,
        usageQueuedAt,
        retryOf,
        repoName,
        buildUrl,
        parallel,
        branch,
        username,
        authorDate,
        why,
        user,
        vcsRevision,
        buildNumber,
        infrastructureFail,
        committerEmail,
        hasArtifacts,
        previous,
        status,
        committerName,
        subject,
        vcsType,
        timeout,
        lifecycle,
        noDependencyCache,
        stopTime,
        sshDisabled,
        buildTimeMillis,
        circleYml,
        greenFirstBuild,
        startTime,
        allCommitDetails,
        platform,
        outcome,
        vcsUrl,
        authorName,
        nodes,
        queuedAt,
        canceled,
        authorEmail,
        retryBuildNumbers);
  }
}
