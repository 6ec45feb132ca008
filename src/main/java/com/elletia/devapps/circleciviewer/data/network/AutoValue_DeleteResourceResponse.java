/*
 * Immutable value holding one message string, with a Gson adapter that writes it as an object with
 * a single "message" key and reads it back. Reading skips unknown keys and null values, so a
 * missing or null message falls back to the default set through setDefaultMessage, which starts as
 * null.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteResourceResponse extends $AutoValue_DeleteResourceResponse {
  AutoValue_DeleteResourceResponse(String message) {
    super(message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeleteResourceResponse> {

    private final TypeAdapter<String> messageAdapter;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this for chaining; the default affects later reads only, never write.
     */
    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DeleteResourceResponse object)
        throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public DeleteResourceResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each read starts from a local copy of the default, so a message parsed by one read never
      // carries into the next.
      String defaultMessage = this.defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"message": null} keeps the default instead of
        // setting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Unknown keys are skipped, so {"message":"ok","extra":1} gives message "ok".
        switch (_name) {
          case "message": {
            defaultMessage = messageAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteResourceResponse(defaultMessage);
    }
  }
}
