/*
 * Turns an OverviewInfo into a JSON object and back again using Gson's streaming API. The nested
 * GsonTypeAdapter gets one delegate adapter per property from the Gson instance it is built with,
 * and keeps one default value per property. write emits every property under a fixed snake_case
 * key. read starts each property at its default, replaces it with whatever value a matching key
 * supplies, and passes the full set to the AutoValue_OverviewInfo constructor. Any default setter
 * calls must happen before the reads they should affect, because read copies the defaults at the
 * moment it starts.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Only hides warnings for members the surrounding code never calls; it changes nothing at runtime.
 */
@SuppressWarnings({ "NullableProblems", "unused" })
final class AutoValue_OverviewInfo extends $AutoValue_OverviewInfo {

  // Takes all twenty-six properties in one fixed order and forwards them unchanged to the
  // superclass. read calls it positionally, so a reordered or added parameter must be matched in
  // both the super call and the argument list at the end of read.
  AutoValue_OverviewInfo(boolean inBetaProgram, String selectedEmail, String avatarUrl, Date trialEnd,
      boolean admin, String basicEmailPrefs, int signInCount, List<String> githubOauthScopes,
      String analyticsId, String name, int daysLeftInTrial, int parallelism, boolean isStudent,
      boolean isBitbucketAuthorized, long githubId, Identity bitbucket, boolean isDevAdmin,
      List<String> allEmails, Date createdAt, String herokuApiKey, Map<String, Identity> identities,
      Map<String, com.elletia.devapps.circleciviewer.overview.network.ProjectOverviewInfo> projectOverviews, String login,
      int containers, String pusherId, int numProjectsFollowed) {
    // Whatever checks or storage apply to the values happen in $AutoValue_OverviewInfo; this
    // constructor does none of its own.
    super(inBetaProgram, selectedEmail, avatarUrl, trialEnd, admin, basicEmailPrefs,
         signInCount, githubOauthScopes, analyticsId, name, daysLeftInTrial, parallelism,
         isStudent, isBitbucketAuthorized, githubId, bitbucket, isDevAdmin, allEmails,
         createdAt, herokuApiKey, identities, projectOverviews, login, containers, pusherId, numProjectsFollowed);
  }

  // Delegates each property's JSON form to an adapter fetched from Gson once, in the constructor,
  // rather than on every call. Nested types such as Identity, ProjectOverviewInfo and Date are
  // therefore encoded however the supplying Gson instance is configured for them.
  public static final class GsonTypeAdapter extends TypeAdapter<OverviewInfo> {

    /**
     * Boxed element types are required because Gson adapters work on objects; read unboxes the
     * results straight into primitive locals.
     */
    private final TypeAdapter<Boolean> inBetaProgramAdapter;
    private final TypeAdapter<String> selectedEmailAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<Date> trialEndAdapter;
    private final TypeAdapter<Boolean> adminAdapter;
    private final TypeAdapter<String> basicEmailPrefsAdapter;
    private final TypeAdapter<Integer> signInCountAdapter;
    private final TypeAdapter<List<String>> githubOauthScopesAdapter;
    private final TypeAdapter<String> analyticsIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> daysLeftInTrialAdapter;
    private final TypeAdapter<Integer> parallelismAdapter;
    private final TypeAdapter<Boolean> isStudentAdapter;
    private final TypeAdapter<Boolean> isBitbucketAuthorizedAdapter;
    private final TypeAdapter<Long> githubIdAdapter;
    private final TypeAdapter<Identity> bitbucketAdapter;
    private final TypeAdapter<Boolean> isDevAdminAdapter;
    private final TypeAdapter<List<String>> allEmailsAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<String> herokuApiKeyAdapter;
    private final TypeAdapter<Map<String, Identity>> identitiesAdapter;
    private final TypeAdapter<Map<String, ProjectOverviewInfo>> projectOverviewsAdapter;
    private final TypeAdapter<String> loginAdapter;
    private final TypeAdapter<Integer> containersAdapter;
    private final TypeAdapter<String> pusherIdAdapter;
    private final TypeAdapter<Integer> numProjectsFollowedAdapter;
    /**
     * Values read uses when a key is missing or its JSON value is null. The primitive defaults
     * match Java's zero values (false, 0), and the object defaults start as null, until a setter
     * replaces them.
     */
    private boolean defaultInBetaProgram = false;
    private String defaultSelectedEmail = null;
    private String defaultAvatarUrl = null;
    private Date defaultTrialEnd = null;
    private boolean defaultAdmin = false;
    private String defaultBasicEmailPrefs = null;
    private int defaultSignInCount = 0;
    private List<String> defaultGithubOauthScopes = null;
    private String defaultAnalyticsId = null;
    private String defaultName = null;
    private int defaultDaysLeftInTrial = 0;
    private int defaultParallelism = 0;
    private boolean defaultIsStudent = false;
    private boolean defaultIsBitbucketAuthorized = false;
    private long defaultGithubId = 0;
    private Identity defaultBitbucket = null;
    private boolean defaultIsDevAdmin = false;
    private List<String> defaultAllEmails = null;
    private Date defaultCreatedAt = null;
    private String defaultHerokuApiKey = null;
    private Map<String, Identity> defaultIdentities = null;
    private Map<String, ProjectOverviewInfo> defaultProjectOverviews = null;
    private String defaultLogin = null;
    private int defaultContainers = 0;
    private String defaultPusherId = null;
    private int defaultNumProjectsFollowed = 0;

    /**
     * Each delegate comes from the Gson passed in, so registered type adapters or a custom date
     * format on that Gson apply to the nested values. Gson caches adapters by type, so fields of
     * the same type may receive the same adapter object.
     */
    public GsonTypeAdapter(Gson gson) {
      this.inBetaProgramAdapter = gson.getAdapter(Boolean.class);
      this.selectedEmailAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.trialEndAdapter = gson.getAdapter(Date.class);
      this.adminAdapter = gson.getAdapter(Boolean.class);
      this.basicEmailPrefsAdapter = gson.getAdapter(String.class);
      this.signInCountAdapter = gson.getAdapter(Integer.class);
      // getAdapter with a runtime-built TypeToken returns a wildcard-typed adapter, so an
      // unchecked cast is needed. TypeToken.getParameterized keeps the element type, which lets
      // Gson read each array entry as a String.
      this.githubOauthScopesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.analyticsIdAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.daysLeftInTrialAdapter = gson.getAdapter(Integer.class);
      this.parallelismAdapter = gson.getAdapter(Integer.class);
      this.isStudentAdapter = gson.getAdapter(Boolean.class);
      this.isBitbucketAuthorizedAdapter = gson.getAdapter(Boolean.class);
      this.githubIdAdapter = gson.getAdapter(Long.class);
      this.bitbucketAdapter = gson.getAdapter(Identity.class);
      this.isDevAdminAdapter = gson.getAdapter(Boolean.class);
      this.allEmailsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.herokuApiKeyAdapter = gson.getAdapter(String.class);
      // The map is keyed by the JSON object's member names. Each value is decoded with Gson's
      // Identity adapter, so an object such as {"github": {...}} turns into a single-entry map.
      this.identitiesAdapter = (TypeAdapter<Map<String, Identity>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Identity.class));
      this.projectOverviewsAdapter = (TypeAdapter<Map<String, ProjectOverviewInfo>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, ProjectOverviewInfo.class));
      this.loginAdapter = gson.getAdapter(String.class);
      this.containersAdapter = gson.getAdapter(Integer.class);
      this.pusherIdAdapter = gson.getAdapter(String.class);
      this.numProjectsFollowedAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter changes a default for every later read call on this adapter instance and returns
     * the adapter itself so calls can be chained. Reads already in progress keep the defaults they
     * copied when they started.
     */
    public GsonTypeAdapter setDefaultInBetaProgram(boolean inBetaProgram) {
      this.defaultInBetaProgram = inBetaProgram;
      return this;
    }

    public GsonTypeAdapter setDefaultSelectedEmail(String selectedEmail) {
      this.defaultSelectedEmail = selectedEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatarUrl(String avatarUrl) {
      this.defaultAvatarUrl = avatarUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTrialEnd(Date trialEnd) {
      this.defaultTrialEnd = trialEnd;
      return this;
    }

    public GsonTypeAdapter setDefaultAdmin(boolean admin) {
      this.defaultAdmin = admin;
      return this;
    }

    public GsonTypeAdapter setDefaultBasicEmailPrefs(String basicEmailPrefs) {
      this.defaultBasicEmailPrefs = basicEmailPrefs;
      return this;
    }

    public GsonTypeAdapter setDefaultSignInCount(int signInCount) {
      this.defaultSignInCount = signInCount;
      return this;
    }

    /**
     * The list reference itself is stored, not a copy. Every OverviewInfo read without a usable
     * github_oauth_scopes value receives this same list instance.
     */
    public GsonTypeAdapter setDefaultGithubOauthScopes(List<String> githubOauthScopes) {
      this.defaultGithubOauthScopes = githubOauthScopes;
      return this;
    }

    public GsonTypeAdapter setDefaultAnalyticsId(String analyticsId) {
      this.defaultAnalyticsId = analyticsId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultDaysLeftInTrial(int daysLeftInTrial) {
      this.defaultDaysLeftInTrial = daysLeftInTrial;
      return this;
    }

    public GsonTypeAdapter setDefaultParallelism(int parallelism) {
      this.defaultParallelism = parallelism;
      return this;
    }

    public GsonTypeAdapter setDefaultIsStudent(boolean isStudent) {
      this.defaultIsStudent = isStudent;
      return this;
    }

    public GsonTypeAdapter setDefaultIsBitbucketAuthorized(boolean isBitbucketAuthorized) {
      this.defaultIsBitbucketAuthorized = isBitbucketAuthorized;
      return this;
    }

    public GsonTypeAdapter setDefaultGithubId(long githubId) {
      this.defaultGithubId = githubId;
      return this;
    }

    /**
     * Like the collection defaults, this Identity reference is shared by every result that falls
     * back to it.
     */
    public GsonTypeAdapter setDefaultBitbucket(Identity bitbucket) {
      this.defaultBitbucket = bitbucket;
      return this;
    }

    public GsonTypeAdapter setDefaultIsDevAdmin(boolean isDevAdmin) {
      this.defaultIsDevAdmin = isDevAdmin;
      return this;
    }

    public GsonTypeAdapter setDefaultAllEmails(List<String> allEmails) {
      this.defaultAllEmails = allEmails;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(Date createdAt) {
      this.defaultCreatedAt = createdAt;
      return this;
    }

    public GsonTypeAdapter setDefaultHerokuApiKey(String herokuApiKey) {
      this.defaultHerokuApiKey = herokuApiKey;
      return this;
    }

    /**
     * The same single instance is handed to each result lacking identities, so later changes to
     * the map show up in all of them.
     */
    public GsonTypeAdapter setDefaultIdentities(Map<String, Identity> identities) {
      this.defaultIdentities = identities;
      return this;
    }

    public GsonTypeAdapter setDefaultProjectOverviews(Map<String, ProjectOverviewInfo> projectOverviews) {
      this.defaultProjectOverviews = projectOverviews;
      return this;
    }

    public GsonTypeAdapter setDefaultLogin(String login) {
      this.defaultLogin = login;
      return this;
    }

    public GsonTypeAdapter setDefaultContainers(int containers) {
      this.defaultContainers = containers;
      return this;
    }

    public GsonTypeAdapter setDefaultPusherId(String pusherId) {
      this.defaultPusherId = pusherId;
      return this;
    }

    public GsonTypeAdapter setDefaultNumProjectsFollowed(int numProjectsFollowed) {
      this.defaultNumProjectsFollowed = numProjectsFollowed;
      return this;
    }

    /**
     * The key names here must stay identical to the case labels in read, or a value written by
     * this method will not be picked up again on read.
     */
    @Override
    public void write(JsonWriter jsonWriter, OverviewInfo object) throws IOException {
      // A null OverviewInfo becomes a JSON null literal rather than an empty object, and read
      // turns that literal back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Properties are emitted in the same order on every call, whatever order the JSON originally
      // had. Null object properties are passed to their adapters as null, so whether the key
      // appears at all depends on the JsonWriter's serializeNulls setting.
      jsonWriter.beginObject();
      // The JSON keys use snake_case while the accessors use camelCase. For example,
      // in_beta_program maps to inBetaProgram().
      jsonWriter.name("in_beta_program");
      this.inBetaProgramAdapter.write(jsonWriter, object.inBetaProgram());
      jsonWriter.name("selected_email");
      this.selectedEmailAdapter.write(jsonWriter, object.selectedEmail());
      jsonWriter.name("avatar_url");
      this.avatarUrlAdapter.write(jsonWriter, object.avatarUrl());
      jsonWriter.name("trial_end");
      this.trialEndAdapter.write(jsonWriter, object.trialEnd());
      jsonWriter.name("admin");
      this.adminAdapter.write(jsonWriter, object.admin());
      jsonWriter.name("basic_email_prefs");
      this.basicEmailPrefsAdapter.write(jsonWriter, object.basicEmailPrefs());
      jsonWriter.name("sign_in_count");
      this.signInCountAdapter.write(jsonWriter, object.signInCount());
      jsonWriter.name("github_oauth_scopes");
      this.githubOauthScopesAdapter.write(jsonWriter, object.githubOauthScopes());
      jsonWriter.name("analytics_id");
      this.analyticsIdAdapter.write(jsonWriter, object.analyticsId());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("days_left_in_trial");
      this.daysLeftInTrialAdapter.write(jsonWriter, object.daysLeftInTrial());
      jsonWriter.name("parallelism");
      this.parallelismAdapter.write(jsonWriter, object.parallelism());
      // In this group the key drops the accessor's prefix: isStudent() is written as student,
      // isBitbucketAuthorized() as bitbucket_authorized, and isDevAdmin() as dev_admin.
      jsonWriter.name("student");
      this.isStudentAdapter.write(jsonWriter, object.isStudent());
      jsonWriter.name("bitbucket_authorized");
      this.isBitbucketAuthorizedAdapter.write(jsonWriter, object.isBitbucketAuthorized());
      jsonWriter.name("github_id");
      this.githubIdAdapter.write(jsonWriter, object.githubId());
      jsonWriter.name("bitbucket");
      this.bitbucketAdapter.write(jsonWriter, object.bitbucket());
      jsonWriter.name("dev_admin");
      this.isDevAdminAdapter.write(jsonWriter, object.isDevAdmin());
      jsonWriter.name("all_emails");
      this.allEmailsAdapter.write(jsonWriter, object.allEmails());
      jsonWriter.name("created_at");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("heroku_api_key");
      this.herokuApiKeyAdapter.write(jsonWriter, object.herokuApiKey());
      jsonWriter.name("identities");
      this.identitiesAdapter.write(jsonWriter, object.identities());
      // This key is projects, not project_overviews. The map is written as a JSON object whose
      // member names are the map keys.
      jsonWriter.name("projects");
      this.projectOverviewsAdapter.write(jsonWriter, object.projectOverviews());
      jsonWriter.name("login");
      this.loginAdapter.write(jsonWriter, object.login());
      jsonWriter.name("containers");
      this.containersAdapter.write(jsonWriter, object.containers());
      jsonWriter.name("pusher_id");
      this.pusherIdAdapter.write(jsonWriter, object.pusherId());
      jsonWriter.name("num_projects_followed");
      this.numProjectsFollowedAdapter.write(jsonWriter, object.numProjectsFollowed());
      // Closes the object opened above, so every write produces exactly one balanced JSON object
      // or a single null.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object, accepting keys in any order and any subset of them. For each key, the
     * last value given wins.
     */
    @Override
    public OverviewInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives back null instead of throwing. nextNull has to consume the
      // token so the reader moves on to the next value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is anything other than an object or null, for example
      // an array or a string.
      jsonReader.beginObject();
      // Every local begins at the adapter's current default, so a key that never appears keeps
      // that default in the result.
      boolean inBetaProgram = this.defaultInBetaProgram;
      String selectedEmail = this.defaultSelectedEmail;
      String avatarUrl = this.defaultAvatarUrl;
      Date trialEnd = this.defaultTrialEnd;
      boolean admin = this.defaultAdmin;
      String basicEmailPrefs = this.defaultBasicEmailPrefs;
      int signInCount = this.defaultSignInCount;
      List<String> githubOauthScopes = this.defaultGithubOauthScopes;
      String analyticsId = this.defaultAnalyticsId;
      String name = this.defaultName;
      int daysLeftInTrial = this.defaultDaysLeftInTrial;
      int parallelism = this.defaultParallelism;
      boolean isStudent = this.defaultIsStudent;
      boolean isBitbucketAuthorized = this.defaultIsBitbucketAuthorized;
      long githubId = this.defaultGithubId;
      Identity bitbucket = this.defaultBitbucket;
      boolean isDevAdmin = this.defaultIsDevAdmin;
      List<String> allEmails = this.defaultAllEmails;
      Date createdAt = this.defaultCreatedAt;
      String herokuApiKey = this.defaultHerokuApiKey;
      Map<String, Identity> identities = this.defaultIdentities;
      Map<String, ProjectOverviewInfo> projectOverviews = this.defaultProjectOverviews;
      String login = this.defaultLogin;
      int containers = this.defaultContainers;
      String pusherId = this.defaultPusherId;
      int numProjectsFollowed = this.defaultNumProjectsFollowed;
      // Loops once per member of the object. An empty object {} skips the loop entirely and
      // produces an OverviewInfo made only of defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, leaving that property at its default.
        // This is also why the primitive locals below never try to unbox a null Boolean, Integer
        // or Long. For example, "student": null leaves isStudent at its default, false unless
        // changed by a setter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matches keys exactly and case-sensitively, so "Login" is not treated as "login" and
        // falls through to the default branch.
        switch (_name) {
          case "in_beta_program": {
            inBetaProgram = this.inBetaProgramAdapter.read(jsonReader);
            break;
          }
          case "selected_email": {
            selectedEmail = this.selectedEmailAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatarUrl = this.avatarUrlAdapter.read(jsonReader);
            break;
          }
          case "trial_end": {
            trialEnd = this.trialEndAdapter.read(jsonReader);
            break;
          }
          case "admin": {
            admin = this.adminAdapter.read(jsonReader);
            break;
          }
          case "basic_email_prefs": {
            basicEmailPrefs = this.basicEmailPrefsAdapter.read(jsonReader);
            break;
          }
          case "sign_in_count": {
            signInCount = this.signInCountAdapter.read(jsonReader);
            break;
          }
          case "github_oauth_scopes": {
            githubOauthScopes = this.githubOauthScopesAdapter.read(jsonReader);
            break;
          }
          case "analytics_id": {
            analyticsId = this.analyticsIdAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "days_left_in_trial": {
            daysLeftInTrial = this.daysLeftInTrialAdapter.read(jsonReader);
            break;
          }
          case "parallelism": {
            parallelism = this.parallelismAdapter.read(jsonReader);
            break;
          }
          // The key student fills isStudent, matching the name write uses.
          case "student": {
            isStudent = this.isStudentAdapter.read(jsonReader);
            break;
          }
          case "bitbucket_authorized": {
            isBitbucketAuthorized = this.isBitbucketAuthorizedAdapter.read(jsonReader);
            break;
          }
          // The value is read through Gson's Long adapter, so ids beyond int range are kept in
          // full. A non-numeric value makes the read fail instead of falling back to the default.
          case "github_id": {
            githubId = this.githubIdAdapter.read(jsonReader);
            break;
          }
          case "bitbucket": {
            bitbucket = this.bitbucketAdapter.read(jsonReader);
            break;
          }
          case "dev_admin": {
            isDevAdmin = this.isDevAdminAdapter.read(jsonReader);
            break;
          }
          case "all_emails": {
            allEmails = this.allEmailsAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "heroku_api_key": {
            herokuApiKey = this.herokuApiKeyAdapter.read(jsonReader);
            break;
          }
          case "identities": {
            identities = this.identitiesAdapter.read(jsonReader);
            break;
          }
          // The projects key fills projectOverviews, and each value in the map is decoded as a
          // ProjectOverviewInfo.
          case "projects": {
            projectOverviews = this.projectOverviewsAdapter.read(jsonReader);
            break;
          }
          case "login": {
            login = this.loginAdapter.read(jsonReader);
            break;
          }
          case "containers": {
            containers = this.containersAdapter.read(jsonReader);
            break;
          }
          case "pusher_id": {
            pusherId = this.pusherIdAdapter.read(jsonReader);
            break;
          }
          case "num_projects_followed": {
            numProjectsFollowed = this.numProjectsFollowedAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, including nested objects and arrays, so
          // new server fields do not break parsing. It is the last case, so the missing break has
          // no effect.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader positioned just after this object for
      // whoever parses the surrounding JSON.
      jsonReader.endObject();
      // Arguments are passed in constructor order. A value such as {"login": "a", "extra": 1}
      // gives login "a" and defaults for the other twenty-five properties.
      return new AutoValue_OverviewInfo(
          inBetaProgram,
          selectedEmail,
          avatarUrl,
          trialEnd,
          admin,
          basicEmailPrefs,
          signInCount,
          githubOauthScopes,
          analyticsId,
          name,
          daysLeftInTrial,
          parallelism,
          isStudent,
          isBitbucketAuthorized,
          githubId,
          bitbucket,
          isDevAdmin,
          allEmails,
          createdAt,
          herokuApiKey,
          identities,
          projectOverviews,
          login,
          containers,
          pusherId,
          numProjectsFollowed);
    }
  }

}
