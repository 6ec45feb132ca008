/*
 * Concrete BuildIndexEntry plus a Gson TypeAdapter that writes an entry as a JSON object with the
 * keys build_num, build_time_millis and status, and reads one back. Reading starts each field from
 * a configurable default and overwrites it for each recognised key that has a non-null value. It
 * skips unknown keys and then constructs the entry. The setters return the adapter so defaults can
 * be chained, and they affect only reads made after they are called.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BuildSummary_BuildIndexEntry extends $AutoValue_BuildSummary_BuildIndexEntry {

  AutoValue_BuildSummary_BuildIndexEntry(
      int buildNumber,
      long buildTimeMillis,
      String status) {
    super(buildNumber, buildTimeMillis, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildSummary.BuildIndexEntry> {
    private final TypeAdapter<Integer> buildNumberAdapter;
    private final TypeAdapter<Long> buildTimeMillisAdapter;
    private final TypeAdapter<String> statusAdapter;
    /**
     * Values used when a key is missing or null: 0, 0 and null unless changed by the setters. They
     * are mutable and shared by every read on this adapter instance.
     */
    private int defaultBuildNumber = 0;
    private long defaultBuildTimeMillis = 0L;
    private String defaultStatus = null;

    public GsonTypeAdapter(Gson gson) {
      // The delegates come from the supplied Gson, so its registered adapters for Integer, Long
      // and String decide how numbers and strings are handled.
      this.buildNumberAdapter = gson.getAdapter(Integer.class);
      this.buildTimeMillisAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultBuildNumber(int defaultBuildNumber) {
      this.defaultBuildNumber = defaultBuildNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildTimeMillis(long defaultBuildTimeMillis) {
      this.defaultBuildTimeMillis = defaultBuildTimeMillis;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BuildSummary.BuildIndexEntry object) throws IOException {
      // A null entry is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("build_num");
      // The primitive values autobox to Integer and Long for the delegates. status may be null and
      // is passed to the string adapter as is.
      buildNumberAdapter.write(jsonWriter, object.buildNumber());
      jsonWriter.name("build_time_millis");
      buildTimeMillisAdapter.write(jsonWriter, object.buildTimeMillis());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public BuildSummary.BuildIndexEntry read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null entry rather than an entry built from the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int buildNumber = defaultBuildNumber;
      long buildTimeMillis = defaultBuildTimeMillis;
      String status = defaultStatus;
      // Keys are matched by name in any order, and a repeated key keeps its last non-null value.
      // For example, {"build_num":5,"build_num":null} gives 5 because the null is skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // explicit JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "build_num": {
            // Unboxes the delegate's Integer result; the JSON null case has already been handled
            // above, so it never reaches this point.
            buildNumber = buildNumberAdapter.read(jsonReader);
            break;
          }
          case "build_time_millis": {
            buildTimeMillis = buildTimeMillisAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole, including any nested objects or arrays, so the
            // reader stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor accepts a null status, so a missing status key leaves defaultStatus in
      // place, which is null by default.
      return new AutoValue_BuildSummary_BuildIndexEntry(buildNumber, buildTimeMillis, status);
    }
  }

}
