/*
 * Defines the value type for a project's seven on/off feature flags and a Gson TypeAdapter that
 * converts it to and from a JSON object. Writing always emits every flag under a fixed hyphenated
 * key. Reading starts each flag at a per-adapter default, which is false unless a setDefault
 * method changed it. It overwrites a flag only when that flag's key appears with a non-null value,
 * and skips every other key. The defaults are instance state, so set them before the adapter is
 * handed to Gson; they then apply to every later read through that instance.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only adds a constructor that passes the seven flags, in order, to the superclass; read() below
 * is where instances get created.
 */
@SuppressWarnings("all")
final class AutoValue_Project_FeatureFlags extends $AutoValue_Project_FeatureFlags {

  /**
   * The argument order must match both the superclass and the call in read(). All seven are
   * booleans, so swapping two of them still compiles but silently mixes up the flags.
   */
  AutoValue_Project_FeatureFlags(
      boolean trustyBeta,
      boolean osx,
      boolean setGithubStatus,
      boolean buildPrsOnly,
      boolean forksReceiveSecretEnvVars,
      boolean buildForkPrs,
      boolean autoCancelBuilds) {
    super(trustyBeta, osx, setGithubStatus, buildPrsOnly, forksReceiveSecretEnvVars, buildForkPrs, autoCancelBuilds);
  }

  /**
   * Holds one Boolean adapter per flag, plus a default per flag that is used when that flag's key
   * is absent or null.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Project.FeatureFlags> {
    private final TypeAdapter<Boolean> trustyBetaAdapter;
    private final TypeAdapter<Boolean> osxAdapter;
    private final TypeAdapter<Boolean> setGithubStatusAdapter;
    private final TypeAdapter<Boolean> buildPrsOnlyAdapter;
    private final TypeAdapter<Boolean> forksReceiveSecretEnvVarsAdapter;
    private final TypeAdapter<Boolean> buildForkPrsAdapter;
    private final TypeAdapter<Boolean> autoCancelBuildsAdapter;
    /**
     * These are read-time fallbacks. For example, {"osx": null} leaves osx equal to defaultOsx,
     * and so does an object with no osx key at all.
     */
    private boolean defaultTrustyBeta = false;
    private boolean defaultOsx = false;
    private boolean defaultSetGithubStatus = false;
    private boolean defaultBuildPrsOnly = false;
    private boolean defaultForksReceiveSecretEnvVars = false;
    private boolean defaultBuildForkPrs = false;
    private boolean defaultAutoCancelBuilds = false;
    /**
     * Asks the given Gson for a Boolean adapter once per flag, so reads and writes follow whatever
     * Boolean handling that Gson has.
     */
    public GsonTypeAdapter(Gson gson) {
      this.trustyBetaAdapter = gson.getAdapter(Boolean.class);
      this.osxAdapter = gson.getAdapter(Boolean.class);
      this.setGithubStatusAdapter = gson.getAdapter(Boolean.class);
      this.buildPrsOnlyAdapter = gson.getAdapter(Boolean.class);
      this.forksReceiveSecretEnvVarsAdapter = gson.getAdapter(Boolean.class);
      this.buildForkPrsAdapter = gson.getAdapter(Boolean.class);
      this.autoCancelBuildsAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Returns this so the setters can be chained. The new default affects only reads made
     * afterwards, and every user of this adapter instance shares it.
     */
    public GsonTypeAdapter setDefaultTrustyBeta(boolean defaultTrustyBeta) {
      this.defaultTrustyBeta = defaultTrustyBeta;
      return this;
    }

    public GsonTypeAdapter setDefaultOsx(boolean defaultOsx) {
      this.defaultOsx = defaultOsx;
      return this;
    }

    public GsonTypeAdapter setDefaultSetGithubStatus(boolean defaultSetGithubStatus) {
      this.defaultSetGithubStatus = defaultSetGithubStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildPrsOnly(boolean defaultBuildPrsOnly) {
      this.defaultBuildPrsOnly = defaultBuildPrsOnly;
      return this;
    }

    public GsonTypeAdapter setDefaultForksReceiveSecretEnvVars(boolean defaultForksReceiveSecretEnvVars) {
      this.defaultForksReceiveSecretEnvVars = defaultForksReceiveSecretEnvVars;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildForkPrs(boolean defaultBuildForkPrs) {
      this.defaultBuildForkPrs = defaultBuildForkPrs;
      return this;
    }

    public GsonTypeAdapter setDefaultAutoCancelBuilds(boolean defaultAutoCancelBuilds) {
      this.defaultAutoCancelBuilds = defaultAutoCancelBuilds;
      return this;
    }

    /**
     * A null object becomes a JSON null. Otherwise all seven keys are written in the fixed order
     * below, with each primitive boxed to a Boolean for its adapter.
     */
    @Override
    public void write(JsonWriter jsonWriter, Project.FeatureFlags object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("trusty-beta");
      trustyBetaAdapter.write(jsonWriter, object.trustyBeta());
      jsonWriter.name("osx");
      osxAdapter.write(jsonWriter, object.osx());
      jsonWriter.name("set-github-status");
      setGithubStatusAdapter.write(jsonWriter, object.setGithubStatus());
      jsonWriter.name("build-prs-only");
      buildPrsOnlyAdapter.write(jsonWriter, object.buildPrsOnly());
      jsonWriter.name("forks-receive-secret-env-vars");
      forksReceiveSecretEnvVarsAdapter.write(jsonWriter, object.forksReceiveSecretEnvVars());
      jsonWriter.name("build-fork-prs");
      buildForkPrsAdapter.write(jsonWriter, object.buildForkPrs());
      // The key is autocancel-builds, with no hyphen after auto, unlike the accessor name; read()
      // matches the same spelling.
      jsonWriter.name("autocancel-builds");
      autoCancelBuildsAdapter.write(jsonWriter, object.autoCancelBuilds());
      jsonWriter.endObject();
    }

    @Override
    public Project.FeatureFlags read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null FeatureFlags, not an object filled with defaults. The null token
      // is consumed so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default and is overwritten only by a matching key. A missing key
      // therefore keeps the default, and a repeated key keeps its last value: {"osx": true, "osx":
      // false} gives osx false.
      boolean trustyBeta = defaultTrustyBeta;
      boolean osx = defaultOsx;
      boolean setGithubStatus = defaultSetGithubStatus;
      boolean buildPrsOnly = defaultBuildPrsOnly;
      boolean forksReceiveSecretEnvVars = defaultForksReceiveSecretEnvVars;
      boolean buildForkPrs = defaultBuildForkPrs;
      boolean autoCancelBuilds = defaultAutoCancelBuilds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored for any key before the switch runs. As a result, a
        // Boolean adapter is never asked to read a null that would then be unboxed into a
        // primitive local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "trusty-beta": {
            trustyBeta = trustyBetaAdapter.read(jsonReader);
            break;
          }
          case "osx": {
            osx = osxAdapter.read(jsonReader);
            break;
          }
          case "set-github-status": {
            setGithubStatus = setGithubStatusAdapter.read(jsonReader);
            break;
          }
          case "build-prs-only": {
            buildPrsOnly = buildPrsOnlyAdapter.read(jsonReader);
            break;
          }
          case "forks-receive-secret-env-vars": {
            forksReceiveSecretEnvVars = forksReceiveSecretEnvVarsAdapter.read(jsonReader);
            break;
          }
          case "build-fork-prs": {
            buildForkPrs = buildForkPrsAdapter.read(jsonReader);
            break;
          }
          case "autocancel-builds": {
            autoCancelBuilds = autoCancelBuildsAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested content included, so extra members
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject runs only after the loop has consumed every member; the flags are then passed in
      // the constructor's order.
      jsonReader.endObject();
      return new AutoValue_Project_FeatureFlags(
          trustyBeta,
          osx,
          setGithubStatus,
          buildPrsOnly,
          forksReceiveSecretEnvVars,
          buildForkPrs,
          autoCancelBuilds);
    }
  }

}
