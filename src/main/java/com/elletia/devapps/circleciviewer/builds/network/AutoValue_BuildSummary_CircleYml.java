/*
 * Concrete CircleYml plus a Gson TypeAdapter that maps it to a JSON object with a single key
 * "string". Reading starts from a configurable default config, replaces it when "string" has a
 * non-null value, skips any other keys and builds the value. Writing always emits the object, even
 * when the config is null.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BuildSummary_CircleYml extends $AutoValue_BuildSummary_CircleYml {

  AutoValue_BuildSummary_CircleYml(
      String buildConfig) {
    super(buildConfig);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildSummary.CircleYml> {
    private final TypeAdapter<String> buildConfigAdapter;
    /**
     * Null unless setDefaultBuildConfig changes it. The setter affects later reads on this adapter
     * and returns the adapter for chaining.
     */
    private String defaultBuildConfig = null;

    public GsonTypeAdapter(Gson gson) {
      this.buildConfigAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultBuildConfig(String defaultBuildConfig) {
      this.defaultBuildConfig = defaultBuildConfig;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BuildSummary.CircleYml object) throws IOException {
      // A null object is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("string");
      // A null config is passed to the string adapter as is.
      buildConfigAdapter.write(jsonWriter, object.buildConfig());
      jsonWriter.endObject();
    }

    @Override
    public BuildSummary.CircleYml read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null CircleYml, not one holding the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String buildConfig = defaultBuildConfig;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // explicit JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // For example, {"string":null} skips the null above and yields a CircleYml holding
          // defaultBuildConfig.
          case "string": {
            buildConfig = buildConfigAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key's value is consumed whole, nested content included, so reading
            // continues at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BuildSummary_CircleYml(buildConfig);
    }
  }

}
