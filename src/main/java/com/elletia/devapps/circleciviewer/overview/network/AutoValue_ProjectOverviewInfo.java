/*
 * Converts a ProjectOverviewInfo (a boolean dashboard flag and one emails string) to and from a
 * JSON object with keys on_dashboard and emails. Keys that are absent or null keep the adapter's
 * settable defaults, and unknown keys are skipped.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProjectOverviewInfo extends $AutoValue_ProjectOverviewInfo {

  AutoValue_ProjectOverviewInfo(
      boolean onDashboard,
      String emails) {
    super(onDashboard, emails);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectOverviewInfo> {
    private final TypeAdapter<Boolean> onDashboardAdapter;
    private final TypeAdapter<String> emailsAdapter;
    /**
     * Start as false and null and apply until changed through the chained setters below.
     */
    private boolean defaultOnDashboard = false;
    private String defaultEmails = null;

    public GsonTypeAdapter(Gson gson) {
      this.onDashboardAdapter = gson.getAdapter(Boolean.class);
      this.emailsAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultOnDashboard(boolean defaultOnDashboard) {
      this.defaultOnDashboard = defaultOnDashboard;
      return this;
    }

    public GsonTypeAdapter setDefaultEmails(String defaultEmails) {
      this.defaultEmails = defaultEmails;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ProjectOverviewInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("on_dashboard");
      // The primitive flag is autoboxed for the Boolean delegate; emails is written as one string
      // value, not an array.
      onDashboardAdapter.write(jsonWriter, object.onDashboard());
      jsonWriter.name("emails");
      emailsAdapter.write(jsonWriter, object.emails());
      jsonWriter.endObject();
    }

    @Override
    public ProjectOverviewInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean onDashboard = defaultOnDashboard;
      String emails = defaultEmails;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls also keeps a null Boolean from being unboxed into onDashboard; e.g.
        // {"on_dashboard":null,"emails":"a"} yields onDashboard equal to defaultOnDashboard and
        // emails a.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "on_dashboard": {
            onDashboard = onDashboardAdapter.read(jsonReader);
            break;
          }
          case "emails": {
            emails = emailsAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped whole, including nested structures.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectOverviewInfo(
          onDashboard,
          emails);
    }
  }
}
