/*
 * Converts Project.Branch, the value type of Project's branches map, to and from JSON objects for
 * Gson. The adapter looks up its delegate adapters once in its constructor. write always emits the
 * four keys last_non_success, pusher_logins, recent_builds and running_builds. read starts each
 * property at a settable default, overwrites it only for keys that are present and non-null, skips
 * unknown keys, and builds the value when the object closes.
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

final class AutoValue_Project_Branch extends $AutoValue_Project_Branch {

  /**
   * All four values go straight to the superclass; recentBuilds and runningBuilds share a type, so
   * swapping them would compile but mix up the two lists.
   */
  AutoValue_Project_Branch(
      Project.TerseBuild lastNonSuccess,
      List<String> pusherLogins,
      List<Project.TerseBuild> recentBuilds,
      List<Project.TerseBuild> runningBuilds) {
    super(lastNonSuccess, pusherLogins, recentBuilds, runningBuilds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Project.Branch> {
    private final TypeAdapter<Project.TerseBuild> lastNonSuccessAdapter;
    private final TypeAdapter<List<String>> pusherLoginsAdapter;
    private final TypeAdapter<List<Project.TerseBuild>> recentBuildsAdapter;
    private final TypeAdapter<List<Project.TerseBuild>> runningBuildsAdapter;
    /**
     * Every default starts null, so reading an empty object {} yields a Branch with all four
     * properties null unless setters were called first.
     */
    private Project.TerseBuild defaultLastNonSuccess = null;
    private List<String> defaultPusherLogins = null;
    private List<Project.TerseBuild> defaultRecentBuilds = null;
    private List<Project.TerseBuild> defaultRunningBuilds = null;

    public GsonTypeAdapter(Gson gson) {
      this.lastNonSuccessAdapter = gson.getAdapter(Project.TerseBuild.class);
      // The casts are unchecked because getParameterized yields a wildcard TypeToken; recentBuilds
      // and runningBuilds request the same List-of-TerseBuild type.
      this.pusherLoginsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.recentBuildsAdapter = (TypeAdapter<List<Project.TerseBuild>>) gson.getAdapter(TypeToken.getParameterized(List.class, Project.TerseBuild.class));
      this.runningBuildsAdapter = (TypeAdapter<List<Project.TerseBuild>>) gson.getAdapter(TypeToken.getParameterized(List.class, Project.TerseBuild.class));
    }

    public GsonTypeAdapter setDefaultLastNonSuccess(Project.TerseBuild defaultLastNonSuccess) {
      this.defaultLastNonSuccess = defaultLastNonSuccess;
      return this;
    }

    public GsonTypeAdapter setDefaultPusherLogins(List<String> defaultPusherLogins) {
      this.defaultPusherLogins = defaultPusherLogins;
      return this;
    }

    public GsonTypeAdapter setDefaultRecentBuilds(List<Project.TerseBuild> defaultRecentBuilds) {
      this.defaultRecentBuilds = defaultRecentBuilds;
      return this;
    }

    public GsonTypeAdapter setDefaultRunningBuilds(List<Project.TerseBuild> defaultRunningBuilds) {
      this.defaultRunningBuilds = defaultRunningBuilds;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Project.Branch object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("last_non_success");
      // lastNonSuccess is a single TerseBuild object, not a list, and goes through the TerseBuild
      // adapter obtained from Gson.
      lastNonSuccessAdapter.write(jsonWriter, object.lastNonSuccess());
      jsonWriter.name("pusher_logins");
      pusherLoginsAdapter.write(jsonWriter, object.pusherLogins());
      jsonWriter.name("recent_builds");
      recentBuildsAdapter.write(jsonWriter, object.recentBuilds());
      jsonWriter.name("running_builds");
      runningBuildsAdapter.write(jsonWriter, object.runningBuilds());
      jsonWriter.endObject();
    }

    @Override
    public Project.Branch read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Project.TerseBuild lastNonSuccess = defaultLastNonSuccess;
      List<String> pusherLogins = defaultPusherLogins;
      List<Project.TerseBuild> recentBuilds = defaultRecentBuilds;
      List<Project.TerseBuild> runningBuilds = defaultRunningBuilds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are ignored rather than stored, so {"running_builds":null} leaves runningBuilds at
        // defaultRunningBuilds.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "last_non_success": {
            lastNonSuccess = lastNonSuccessAdapter.read(jsonReader);
            break;
          }
          case "pusher_logins": {
            pusherLogins = pusherLoginsAdapter.read(jsonReader);
            break;
          }
          case "recent_builds": {
            recentBuilds = recentBuildsAdapter.read(jsonReader);
            break;
          }
          case "running_builds": {
            runningBuilds = runningBuildsAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped with its entire value so the next nextName call lands on a
          // key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No presence checks are made: an absent list stays at its default, null unless set, rather
      // than becoming an empty list.
      return new AutoValue_Project_Branch(
          lastNonSuccess,
          pusherLogins,
          recentBuilds,
          runningBuilds);
    }
  }
}
