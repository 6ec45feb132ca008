/*
 * Converts a ClearCacheResponse to and from JSON; its only field is the string under the key
 * "status". The nested GsonTypeAdapter gets a String adapter from Gson at construction and writes
 * a null response as JSON null. It reads objects back starting from a default status that
 * setDefaultStatus can change.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ClearCacheResponse extends $AutoValue_ClearCacheResponse {

  AutoValue_ClearCacheResponse(
      String status) {
    super(status);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<ClearCacheResponse> {
    private final TypeAdapter<String> statusAdapter;
    private String defaultStatus = null;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this adapter so the call can be chained, and the default applies to every later read
     * by this instance.
     */
    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ClearCacheResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ClearCacheResponse read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = this.defaultStatus;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        peek = jsonReader.peek();
        // A null status value and a missing key both leave defaultStatus in place, and any other
        // key is skipped, so {"status":"ok","x":1} yields status "ok".
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ClearCacheResponse(status);
    }
  }

}
