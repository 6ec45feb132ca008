/*
 * Maps a Project value to and from a JSON object through Gson's streaming API. The nested adapter
 * looks up one delegate adapter per property from the Gson instance when it is built. write emits
 * every property under a fixed snake_case key. read starts fifteen locals at per-adapter defaults,
 * overwrites them from the input, and calls the package-private constructor when the object
 * closes. The defaults are mutable adapter state set through chained setters, so they should be
 * set before the adapter reads anything; they apply to every key that is absent or explicitly
 * null.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class AutoValue_Project extends $AutoValue_Project {

  /**
   * Hands all fifteen values unchanged to the superclass, so the parameter order here, in the
   * super call and in read must stay aligned; six Strings and three booleans sit side by side, so
   * a swap would still compile but silently mix up properties.
   */
  AutoValue_Project(
      List<Project.SshKey> sshKeys,
      Map<String, Project.Branch> branches,
      boolean isOss,
      String repoName,
      String userName,
      String vcsType,
      String vcsUrl,
      String herokuDeployUser,
      List<String> scopes,
      int parallel,
      boolean hasUsableKey,
      Project.FeatureFlags featureFlags,
      String language,
      boolean following,
      String defaultBranch) {
    super(sshKeys, branches, isOss, repoName, userName, vcsType, vcsUrl, herokuDeployUser, scopes, parallel, hasUsableKey, featureFlags, language, following, defaultBranch);
  }

  /**
   * Gson adapter for Project whose delegate adapters are fixed at construction, while the defaults
   * below can be changed through the setters at any time and so change how later reads fill in
   * missing keys.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Project> {
    private final TypeAdapter<List<Project.SshKey>> sshKeysAdapter;
    private final TypeAdapter<Map<String, Project.Branch>> branchesAdapter;
    private final TypeAdapter<Boolean> isOssAdapter;
    private final TypeAdapter<String> repoNameAdapter;
    private final TypeAdapter<String> userNameAdapter;
    private final TypeAdapter<String> vcsTypeAdapter;
    private final TypeAdapter<String> vcsUrlAdapter;
    private final TypeAdapter<String> herokuDeployUserAdapter;
    private final TypeAdapter<List<String>> scopesAdapter;
    private final TypeAdapter<Integer> parallelAdapter;
    private final TypeAdapter<Boolean> hasUsableKeyAdapter;
    private final TypeAdapter<Project.FeatureFlags> featureFlagsAdapter;
    private final TypeAdapter<String> languageAdapter;
    private final TypeAdapter<Boolean> followingAdapter;
    private final TypeAdapter<String> defaultBranchAdapter;
    /**
     * Fallbacks read uses for any key that is absent or JSON null; reference defaults start as
     * null and primitive ones as false or 0.
     */
    private List<Project.SshKey> defaultSshKeys = null;
    private Map<String, Project.Branch> defaultBranches = null;
    private boolean defaultIsOss = false;
    private String defaultRepoName = null;
    private String defaultUserName = null;
    private String defaultVcsType = null;
    private String defaultVcsUrl = null;
    private String defaultHerokuDeployUser = null;
    private List<String> defaultScopes = null;
    private int defaultParallel = 0;
    private boolean defaultHasUsableKey = false;
    private Project.FeatureFlags defaultFeatureFlags = null;
    private String defaultLanguage = null;
    private boolean defaultFollowing = false;
    private String defaultDefaultBranch = null;

    public GsonTypeAdapter(Gson gson) {
      // getParameterized returns a wildcard TypeToken, so the adapters for the generic List and
      // Map properties need an unchecked cast to their concrete parameterized types.
      this.sshKeysAdapter = (TypeAdapter<List<Project.SshKey>>) gson.getAdapter(TypeToken.getParameterized(List.class, Project.SshKey.class));
      this.branchesAdapter = (TypeAdapter<Map<String, Project.Branch>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Project.Branch.class));
      // Primitive boolean and int properties go through the boxed Boolean and Integer adapters:
      // they are autoboxed in write and unboxed in read.
      this.isOssAdapter = gson.getAdapter(Boolean.class);
      this.repoNameAdapter = gson.getAdapter(String.class);
      this.userNameAdapter = gson.getAdapter(String.class);
      this.vcsTypeAdapter = gson.getAdapter(String.class);
      this.vcsUrlAdapter = gson.getAdapter(String.class);
      this.herokuDeployUserAdapter = gson.getAdapter(String.class);
      this.scopesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.parallelAdapter = gson.getAdapter(Integer.class);
      this.hasUsableKeyAdapter = gson.getAdapter(Boolean.class);
      this.featureFlagsAdapter = gson.getAdapter(Project.FeatureFlags.class);
      this.languageAdapter = gson.getAdapter(String.class);
      this.followingAdapter = gson.getAdapter(Boolean.class);
      this.defaultBranchAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter replaces one default and returns this so calls chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultParallel(1).setDefaultFollowing(true) makes a missing
     * parallel read as 1.
     */
    public GsonTypeAdapter setDefaultSshKeys(List<Project.SshKey> defaultSshKeys) {
      this.defaultSshKeys = defaultSshKeys;
      return this;
    }

    public GsonTypeAdapter setDefaultBranches(Map<String, Project.Branch> defaultBranches) {
      this.defaultBranches = defaultBranches;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOss(boolean defaultIsOss) {
      this.defaultIsOss = defaultIsOss;
      return this;
    }

    public GsonTypeAdapter setDefaultRepoName(String defaultRepoName) {
      this.defaultRepoName = defaultRepoName;
      return this;
    }

    public GsonTypeAdapter setDefaultUserName(String defaultUserName) {
      this.defaultUserName = defaultUserName;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsType(String defaultVcsType) {
      this.defaultVcsType = defaultVcsType;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsUrl(String defaultVcsUrl) {
      this.defaultVcsUrl = defaultVcsUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultHerokuDeployUser(String defaultHerokuDeployUser) {
      this.defaultHerokuDeployUser = defaultHerokuDeployUser;
      return this;
    }

    public GsonTypeAdapter setDefaultScopes(List<String> defaultScopes) {
      this.defaultScopes = defaultScopes;
      return this;
    }

    public GsonTypeAdapter setDefaultParallel(int defaultParallel) {
      this.defaultParallel = defaultParallel;
      return this;
    }

    public GsonTypeAdapter setDefaultHasUsableKey(boolean defaultHasUsableKey) {
      this.defaultHasUsableKey = defaultHasUsableKey;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatureFlags(Project.FeatureFlags defaultFeatureFlags) {
      this.defaultFeatureFlags = defaultFeatureFlags;
      return this;
    }

    public GsonTypeAdapter setDefaultLanguage(String defaultLanguage) {
      this.defaultLanguage = defaultLanguage;
      return this;
    }

    public GsonTypeAdapter setDefaultFollowing(boolean defaultFollowing) {
      this.defaultFollowing = defaultFollowing;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultBranch(String defaultDefaultBranch) {
      this.defaultDefaultBranch = defaultDefaultBranch;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Project object) throws IOException {
      // A null Project becomes a JSON null rather than an empty object, matching the null check at
      // the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property is written in this fixed order, whatever its value; each key here must stay
      // identical to its case label in read, or a round trip would drop that value back to its
      // default.
      jsonWriter.beginObject();
      jsonWriter.name("ssh_keys");
      sshKeysAdapter.write(jsonWriter, object.sshKeys());
      jsonWriter.name("branches");
      branchesAdapter.write(jsonWriter, object.branches());
      jsonWriter.name("oss");
      // isOss() is autoboxed for the Boolean delegate, and its JSON key is oss, not is_oss.
      isOssAdapter.write(jsonWriter, object.isOss());
      jsonWriter.name("reponame");
      repoNameAdapter.write(jsonWriter, object.repoName());
      jsonWriter.name("username");
      userNameAdapter.write(jsonWriter, object.userName());
      jsonWriter.name("vcs_type");
      vcsTypeAdapter.write(jsonWriter, object.vcsType());
      jsonWriter.name("vcs_url");
      vcsUrlAdapter.write(jsonWriter, object.vcsUrl());
      jsonWriter.name("heroku_deploy_user");
      herokuDeployUserAdapter.write(jsonWriter, object.herokuDeployUser());
      jsonWriter.name("scopes");
      scopesAdapter.write(jsonWriter, object.scopes());
      jsonWriter.name("parallel");
      parallelAdapter.write(jsonWriter, object.parallel());
      jsonWriter.name("has_usable_key");
      hasUsableKeyAdapter.write(jsonWriter, object.hasUsableKey());
      jsonWriter.name("feature_flags");
      featureFlagsAdapter.write(jsonWriter, object.featureFlags());
      jsonWriter.name("language");
      languageAdapter.write(jsonWriter, object.language());
      jsonWriter.name("following");
      followingAdapter.write(jsonWriter, object.following());
      jsonWriter.name("default_branch");
      defaultBranchAdapter.write(jsonWriter, object.defaultBranch());
      jsonWriter.endObject();
    }

    @Override
    public Project read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields a null Project.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every property starts at its configured default, so a key missing from the input leaves
      // that default in place.
      List<Project.SshKey> sshKeys = this.defaultSshKeys;
      Map<String, Project.Branch> branches = this.defaultBranches;
      boolean isOss = this.defaultIsOss;
      String repoName = this.defaultRepoName;
      String userName = this.defaultUserName;
      String vcsType = this.defaultVcsType;
      String vcsUrl = this.defaultVcsUrl;
      String herokuDeployUser = this.defaultHerokuDeployUser;
      List<String> scopes = this.defaultScopes;
      int parallel = this.defaultParallel;
      boolean hasUsableKey = this.defaultHasUsableKey;
      Project.FeatureFlags featureFlags = this.defaultFeatureFlags;
      String language = this.defaultLanguage;
      boolean following = this.defaultFollowing;
      String defaultBranch = this.defaultDefaultBranch;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, so the default survives; this also keeps a null
        // Boolean or Integer from being unboxed into isOss, parallel, hasUsableKey or following.
        // Example: {"reponame":"app","parallel":null} gives repoName app and parallel equal to
        // defaultParallel, which is 0 unless a setter changed it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; if a key appears twice, the last non-null
        // occurrence wins because each case just reassigns its local.
        switch (_name) {
          case "ssh_keys": {
            sshKeys = sshKeysAdapter.read(jsonReader);
            break;
          }
          case "branches": {
            branches = branchesAdapter.read(jsonReader);
            break;
          }
          case "oss": {
            isOss = isOssAdapter.read(jsonReader);
            break;
          }
          case "reponame": {
            repoName = repoNameAdapter.read(jsonReader);
            break;
          }
          case "username": {
            userName = userNameAdapter.read(jsonReader);
            break;
          }
          case "vcs_type": {
            vcsType = vcsTypeAdapter.read(jsonReader);
            break;
          }
          case "vcs_url": {
            vcsUrl = vcsUrlAdapter.read(jsonReader);
            break;
          }
          case "heroku_deploy_user": {
            herokuDeployUser = herokuDeployUserAdapter.read(jsonReader);
            break;
          }
          case "scopes": {
            scopes = scopesAdapter.read(jsonReader);
            break;
          }
          case "parallel": {
            parallel = parallelAdapter.read(jsonReader);
            break;
          }
          case "has_usable_key": {
            hasUsableKey = hasUsableKeyAdapter.read(jsonReader);
            break;
          }
          case "feature_flags": {
            featureFlags = featureFlagsAdapter.read(jsonReader);
            break;
          }
          case "language": {
            language = languageAdapter.read(jsonReader);
            break;
          }
          case "following": {
            following = followingAdapter.read(jsonReader);
            break;
          }
          case "default_branch": {
            defaultBranch = defaultBranchAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unrecognised key, including any nested object or array, is
          // skipped so the next nextName call lands on a key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; the loop has ended only because hasNext reported no more
      // members.
      jsonReader.endObject();
      // No property is checked for presence, so a Project can be built with null lists, maps or
      // strings when those keys are absent and their defaults are null.
      return new AutoValue_Project(
          sshKeys,
          branches,
          isOss,
          repoName,
          userName,
          vcsType,
          vcsUrl,
          herokuDeployUser,
          scopes,
          parallel,
          hasUsableKey,
          featureFlags,
          language,
          following,
          defaultBranch);
    }
  }
}
