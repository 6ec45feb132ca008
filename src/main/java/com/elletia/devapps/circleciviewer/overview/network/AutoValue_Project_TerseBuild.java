/*
 * Holds a short build summary and converts it to and from JSON through a Gson TypeAdapter. The
 * summary has outcome and status strings, a build number, a VCS revision and two timestamps.
 * Writing emits all six keys under snake_case names. Reading starts from per-adapter defaults
 * (null, or 0 for the build number), overwrites a field only when its key holds a non-null value,
 * and skips unknown keys. The Date fields go through whatever Date adapter the supplied Gson
 * provides, so the date text format depends on how that Gson was configured.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_Project_TerseBuild extends $AutoValue_Project_TerseBuild {

  /**
   * The parameter order is outcome, status, buildNumber, vcsRevision, pushedAt, addedAt. Two pairs
   * of same-typed neighbours, outcome/status and pushedAt/addedAt, would still compile if swapped,
   * so keep read() in step.
   */
  AutoValue_Project_TerseBuild(
      String outcome,
      String status,
      int buildNumber,
      String vcsRevision,
      Date pushedAt,
      Date addedAt) {
    super(outcome, status, buildNumber, vcsRevision, pushedAt, addedAt);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Project.TerseBuild> {
    private final TypeAdapter<String> outcomeAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Integer> buildNumberAdapter;
    private final TypeAdapter<String> vcsRevisionAdapter;
    private final TypeAdapter<Date> pushedAtAdapter;
    private final TypeAdapter<Date> addedAtAdapter;
    private String defaultOutcome = null;
    private String defaultStatus = null;
    /**
     * This is a primitive default. A build with no build_num, or with build_num set to null, reads
     * as build number 0 unless setDefaultBuildNumber changed it.
     */
    private int defaultBuildNumber = 0;
    private String defaultVcsRevision = null;
    private Date defaultPushedAt = null;
    private Date defaultAddedAt = null;
    public GsonTypeAdapter(Gson gson) {
      this.outcomeAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      // The Integer adapter works on boxed values. Its result is unboxed into the int local in
      // read(), which is why null values must be skipped before they reach it.
      this.buildNumberAdapter = gson.getAdapter(Integer.class);
      this.vcsRevisionAdapter = gson.getAdapter(String.class);
      // Both Date adapters come from the given Gson. A Gson built with a custom date format or
      // Date adapter therefore changes how pushed_at and added_at are parsed and written.
      this.pushedAtAdapter = gson.getAdapter(Date.class);
      this.addedAtAdapter = gson.getAdapter(Date.class);
    }

    public GsonTypeAdapter setDefaultOutcome(String defaultOutcome) {
      this.defaultOutcome = defaultOutcome;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildNumber(int defaultBuildNumber) {
      this.defaultBuildNumber = defaultBuildNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultVcsRevision(String defaultVcsRevision) {
      this.defaultVcsRevision = defaultVcsRevision;
      return this;
    }

    public GsonTypeAdapter setDefaultPushedAt(Date defaultPushedAt) {
      this.defaultPushedAt = defaultPushedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultAddedAt(Date defaultAddedAt) {
      this.defaultAddedAt = defaultAddedAt;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Project.TerseBuild object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("outcome");
      outcomeAdapter.write(jsonWriter, object.outcome());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      // The accessor buildNumber maps to the key build_num, and the int is boxed to an Integer for
      // the adapter.
      jsonWriter.name("build_num");
      buildNumberAdapter.write(jsonWriter, object.buildNumber());
      jsonWriter.name("vcs_revision");
      vcsRevisionAdapter.write(jsonWriter, object.vcsRevision());
      jsonWriter.name("pushed_at");
      pushedAtAdapter.write(jsonWriter, object.pushedAt());
      jsonWriter.name("added_at");
      addedAtAdapter.write(jsonWriter, object.addedAt());
      jsonWriter.endObject();
    }

    @Override
    public Project.TerseBuild read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String outcome = defaultOutcome;
      String status = defaultStatus;
      int buildNumber = defaultBuildNumber;
      String vcsRevision = defaultVcsRevision;
      Date pushedAt = defaultPushedAt;
      Date addedAt = defaultAddedAt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls matters most for build_num, where unboxing a null Integer into the int
        // local would throw a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "outcome": {
            outcome = outcomeAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "build_num": {
            buildNumber = buildNumberAdapter.read(jsonReader);
            break;
          }
          case "vcs_revision": {
            vcsRevision = vcsRevisionAdapter.read(jsonReader);
            break;
          }
          case "pushed_at": {
            pushedAt = pushedAtAdapter.read(jsonReader);
            break;
          }
          case "added_at": {
            addedAt = addedAtAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Project_TerseBuild(
          outcome,
          status,
          buildNumber,
          vcsRevision,
          pushedAt,
          addedAt);
    }
  }

}
