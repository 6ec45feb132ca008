/*
 * Concrete Message plus a Gson TypeAdapter that maps it to a JSON object with the keys type and
 * message. read seeds both fields with configurable defaults, overwrites each one from a non-null
 * JSON value under its key, skips other keys and builds the message. write emits both keys in that
 * order. Defaults set through the chaining setters apply to every later read on the same adapter.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BuildSummary_Message extends $AutoValue_BuildSummary_Message {

  AutoValue_BuildSummary_Message(
      String type,
      String message) {
    super(type, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildSummary.Message> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> messageAdapter;
    private String defaultType = null;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      // Both fields get their String adapter from the same Gson, so its String handling applies to
      // each of them.
      this.typeAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BuildSummary.Message object) throws IOException {
      // A null message is written as JSON null, matching read's handling of a top-level null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public BuildSummary.Message read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null Message rather than one built from the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      String message = defaultMessage;
      // For example, {"type":"error","message":null,"x":1} gives type "error" and leaves message
      // at defaultMessage, and the value of x is skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // explicit JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole so the reader stays positioned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either field may still be null here, from a missing key or a null default, and the
      // constructor stores it as is.
      return new AutoValue_BuildSummary_Message(type, message);
    }
  }

}
