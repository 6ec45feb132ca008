/*
 * Converts a build step, made of a name and a list of actions, to and from a JSON object with
 * Gson. The outer class only passes its two values to its superclass constructor, and the nested
 * adapter does all the JSON work. The adapter gets a String adapter and a List-of-Action adapter
 * from the given Gson once, and write and read hand each field to them. Defaults set through the
 * chained setters seed every later read on that adapter.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BuildStep extends $AutoValue_BuildStep {

  AutoValue_BuildStep(
      final String name,
      final List<Action> actions) {
    super(name, actions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildStep> {

    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<List<Action>> actionsAdapter;
    private String defaultName = null;
    private List<Action> defaultActions = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(final Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      // A parameterized type token keeps the Action element type, which List.class alone would
      // lose; Gson returns an adapter of unknown type, hence the unchecked cast.
      this.actionsAdapter = (TypeAdapter<List<Action>>) gson.getAdapter(TypeToken.getParameterized(List.class, Action.class));
    }

    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultActions(final List<Action> defaultActions) {
      this.defaultActions = defaultActions;
      return this;
    }

    @Override
    public void write(final JsonWriter writer, final BuildStep object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("name");
      this.nameAdapter.write(writer, object.name());
      writer.name("actions");
      this.actionsAdapter.write(writer, object.actions());
      writer.endObject();
    }

    @Override
    public BuildStep read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String name = this.defaultName;
      List<Action> actions = this.defaultActions;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // A JSON null is consumed and skipped, so {"name":null} leaves name at defaultName instead
        // of overwriting it.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = this.nameAdapter.read(reader);
            continue;
          }
          case "actions": {
            actions = this.actionsAdapter.read(reader);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value, nested arrays or objects included.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_BuildStep(name, actions);
    }
  }

}
