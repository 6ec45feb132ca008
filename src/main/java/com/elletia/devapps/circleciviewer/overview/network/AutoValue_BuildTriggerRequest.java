/*
 * Converts BuildTriggerRequest values to and from JSON. The nested GsonTypeAdapter writes the
 * revision, tag, parallelism and string map of build parameters under the keys revision, tag,
 * parallel and build_parameters, and reads them back into an AutoValue_BuildTriggerRequest.
 * Reading starts from per-adapter default values that the chained setters change. A setter takes
 * effect only for reads made after it is called, and it affects every one of those reads on that
 * adapter instance.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

final class AutoValue_BuildTriggerRequest extends $AutoValue_BuildTriggerRequest {

  AutoValue_BuildTriggerRequest(
      String revision,
      String tag,
      int parallel,
      Map<String, String> buildParameters) {
    super(revision, tag, parallel, buildParameters);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<BuildTriggerRequest> {
    private final TypeAdapter<String> revisionAdapter;
    private final TypeAdapter<String> tagAdapter;
    private final TypeAdapter<Integer> parallelAdapter;
    private final TypeAdapter<Map<String, String>> buildParametersAdapter;
    private String defaultRevision = null;
    private String defaultTag = null;
    private int defaultParallel = 0;
    private Map<String, String> defaultBuildParameters = null;

    /**
     * Gets one delegate adapter per field from the given Gson up front; the map adapter comes from
     * a parameterized TypeToken for Map<String, String>, and that unchecked cast is why the class
     * suppresses the warning.
     */
    public GsonTypeAdapter(Gson gson) {
      this.revisionAdapter = gson.getAdapter(String.class);
      this.tagAdapter = gson.getAdapter(String.class);
      this.parallelAdapter = gson.getAdapter(Integer.class);
      this.buildParametersAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    public GsonTypeAdapter setDefaultRevision(String defaultRevision) {
      this.defaultRevision = defaultRevision;
      return this;
    }

    public GsonTypeAdapter setDefaultTag(String defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    public GsonTypeAdapter setDefaultParallel(int defaultParallel) {
      this.defaultParallel = defaultParallel;
      return this;
    }

    public GsonTypeAdapter setDefaultBuildParameters(Map<String, String> defaultBuildParameters) {
      this.defaultBuildParameters = defaultBuildParameters;
      return this;
    }

    /**
     * A null request becomes JSON null; otherwise all four keys are written in a fixed order, with
     * parallel boxed to Integer for its adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, BuildTriggerRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("revision");
      revisionAdapter.write(jsonWriter, object.revision());
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("parallel");
      parallelAdapter.write(jsonWriter, object.parallel());
      jsonWriter.name("build_parameters");
      buildParametersAdapter.write(jsonWriter, object.buildParameters());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BuildTriggerRequest read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each local starts at its default, so a key that is missing from the object keeps the
      // default value.
      jsonReader.beginObject();
      String revision = this.defaultRevision;
      String tag = this.defaultTag;
      int parallel = this.defaultParallel;
      Map<String, String> buildParameters = this.defaultBuildParameters;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        peek = jsonReader.peek();
        // A JSON null for any key is consumed and skipped, which leaves the default in place
        // rather than setting null; for example, with defaultTag "t", reading
        // {"tag":null,"parallel":2} gives tag "t" and parallel 2.
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "revision": {
            revision = revisionAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            tag = tagAdapter.read(jsonReader);
            break;
          }
          case "parallel": {
            parallel = parallelAdapter.read(jsonReader);
            break;
          }
          case "build_parameters": {
            buildParameters = buildParametersAdapter.read(jsonReader);
            break;
          }
          // Skips any key not listed above together with its whole value, nested objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BuildTriggerRequest(revision, tag, parallel, buildParameters);
    }
  }

}
