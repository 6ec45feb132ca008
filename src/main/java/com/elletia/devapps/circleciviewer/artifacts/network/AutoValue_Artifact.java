/*
 * Concrete artifact type plus its Gson TypeAdapter. The adapter reads a JSON object into an
 * artifact, starting each field from a configurable default, and writes all four fields back under
 * the same names. Per-field adapters come from the Gson instance passed to the constructor, so
 * Gson's own String and Integer handling applies.
 */
package com.elletia.devapps.circleciviewer.artifacts.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Artifact extends $AutoValue_Artifact {

  AutoValue_Artifact(
      String path,
      String prettyPath,
      int nodeIndex,
      String url) {
    super(path, prettyPath, nodeIndex, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Artifact> {

    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> prettyPathAdapter;
    private final TypeAdapter<Integer> nodeIndexAdapter;
    private final TypeAdapter<String> urlAdapter;
    /**
     * These defaults fill any field that is missing from the JSON or given as null. The chained
     * setters change the adapter's state for every later read, so set them before reading.
     */
    private String defaultPath = null;
    private String defaultPrettyPath = null;
    private int defaultNodeIndex = 0;
    private String defaultUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.pathAdapter = gson.getAdapter(String.class);
      this.prettyPathAdapter = gson.getAdapter(String.class);
      this.nodeIndexAdapter = gson.getAdapter(Integer.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPath(String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }

    public GsonTypeAdapter setDefaultPrettyPath(String defaultPrettyPath) {
      this.defaultPrettyPath = defaultPrettyPath;
      return this;
    }

    public GsonTypeAdapter setDefaultNodeIndex(int defaultNodeIndex) {
      this.defaultNodeIndex = defaultNodeIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Artifact object) throws IOException {
      // A null artifact is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("path");
      pathAdapter.write(jsonWriter, object.path());
      jsonWriter.name("prettyPath");
      prettyPathAdapter.write(jsonWriter, object.prettyPath());
      jsonWriter.name("nodeIndex");
      // nodeIndex is boxed to Integer for the Integer adapter.
      nodeIndexAdapter.write(jsonWriter, object.nodeIndex());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    @Override
    public Artifact read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed so the reader stays in step, and it yields a null
      // artifact.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String path = defaultPath;
      String prettyPath = defaultPrettyPath;
      int nodeIndex = defaultNodeIndex;
      String url = defaultUrl;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null value is consumed and the field keeps its default. For example,
        // {"url":null} with defaultUrl set to "x" yields url "x". This check also keeps a null
        // from reaching the int unboxing of nodeIndex below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "path": {
            path = pathAdapter.read(jsonReader);
            break;
          }
          case "prettyPath": {
            prettyPath = prettyPathAdapter.read(jsonReader);
            break;
          }
          case "nodeIndex": {
            nodeIndex = nodeIndexAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          default: {
            // The values of unknown names are skipped whatever their shape, so extra fields in the
            // response do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Artifact(
          path,
          prettyPath,
          nodeIndex,
          url);
    }
  }

}
