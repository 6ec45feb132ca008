/*
 * Immutable value carrying the message of an API error, with a Gson adapter that writes one
 * "message" key and reads it back. Unknown keys and null values are skipped while reading, so the
 * result falls back to the default from setDefaultMessage, which starts as null, when no message
 * value is present.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ErrorBody extends $AutoValue_ErrorBody {
  AutoValue_ErrorBody(String message) {
    super(message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ErrorBody> {

    private final TypeAdapter<String> messageAdapter;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
    }

    /**
     * Chainable setter; only reads made after it see the new default.
     */
    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ErrorBody object)
        throws IOException {
      // A null object becomes JSON null instead of an empty object.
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
    public ErrorBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The default is copied into a local, so one read's value never leaks into the next.
      String defaultMessage = this.defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so a null message never replaces the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Only "message" is read; any other key is skipped, whatever its value.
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
      return new AutoValue_ErrorBody(defaultMessage);
    }
  }
}
