/*
 * Converts OrganizationPrefs to and from a JSON object with one "email" key, using a nested Gson
 * TypeAdapter that delegates the string to Gson's String adapter. Reads start from a settable
 * default email. Absent or null values keep that default, and unknown keys are skipped.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
final class AutoValue_OrganizationPrefs extends $AutoValue_OrganizationPrefs {

    AutoValue_OrganizationPrefs(String email) {
        super(email);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrganizationPrefs> {
        private final TypeAdapter<String> emailAdapter;
        /**
         * Fallback email used when the key is missing or null. It stays null unless
         * setDefaultEmail is called before reading.
         */
        private String defaultEmail = null;

        public GsonTypeAdapter(Gson gson) {
            this.emailAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this for chaining. The change applies to every later read on this adapter
         * instance.
         */
        public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        /**
         * A null object is written as JSON null. Otherwise the result is always a one-key object
         * such as {"email":"a@b"}.
         */
        @Override
        public void write(JsonWriter jsonWriter, OrganizationPrefs object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("email");
            emailAdapter.write(jsonWriter, object.email());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("Duplicates")
        public OrganizationPrefs read(JsonReader jsonReader) throws IOException {
            // Returns null for a JSON null. Otherwise the next token must be an object start.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String email = defaultEmail;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // For {"email":null}, the null is consumed and email keeps defaultEmail rather
                // than becoming null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "email":
                        email = emailAdapter.read(jsonReader);
                        break;
                    default:
                        // Any key other than "email" has its value skipped, whether scalar or
                        // nested.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Builds the value from whatever email resulted, which may be null if no default was
            // set.
            return new AutoValue_OrganizationPrefs(email);
        }
    }
}
