/*
 * Converts Identity values to and from JSON objects through a nested Gson TypeAdapter that hands
 * each of the nine fields to an adapter obtained from the supplied Gson. Writing emits every
 * property under a fixed JSON key. Reading starts each field at a configurable default and
 * overwrites only the fields present with non-null values. It then builds an AutoValue_Identity
 * from the result. Default setters change shared adapter state, so they must be called before
 * reads that rely on them.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
final class AutoValue_Identity extends $AutoValue_Identity {

    AutoValue_Identity(String handle,
                       String avatarUrl,
                       String name,
                       boolean user,
                       String domain,
                       String type,
                       boolean authorized,
                       String providerId,
                       String login) {
        super(handle, avatarUrl, name, user, domain, type, authorized, providerId, login);
    }

    /**
     * Holds one delegate adapter per field plus a per-field default. Reuse of one instance across
     * reads means any default set earlier applies to every later read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Identity> {
        private final TypeAdapter<String> handleAdapter;
        private final TypeAdapter<String> avatarUrlAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Boolean> userAdapter;
        private final TypeAdapter<String> domainAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Boolean> authorizedAdapter;
        private final TypeAdapter<String> providerIdAdapter;
        private final TypeAdapter<String> loginAdapter;
        /**
         * Fallback values used by read when a key is absent or its value is JSON null. The two
         * booleans default to false, the strings to null.
         */
        private String defaultHandle = null;
        private String defaultAvatarUrl = null;
        private String defaultName = null;
        private boolean defaultUser = false;
        private String defaultDomain = null;
        private String defaultType = null;
        private boolean defaultAuthorized = false;
        private String defaultProviderId = null;
        private String defaultLogin = null;

        /**
         * Looks up delegate adapters once at construction, so later reads and writes reuse them
         * instead of querying Gson per call. The String lookup is repeated for each string field.
         */
        public GsonTypeAdapter(Gson gson) {
            this.handleAdapter = gson.getAdapter(String.class);
            this.avatarUrlAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(Boolean.class);
            this.domainAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.authorizedAdapter = gson.getAdapter(Boolean.class);
            this.providerIdAdapter = gson.getAdapter(String.class);
            this.loginAdapter = gson.getAdapter(String.class);
        }

        /**
         * Setters return this so defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultUser(true).setDefaultLogin("x").
         */
        public GsonTypeAdapter setDefaultHandle(String defaultHandle) {
            this.defaultHandle = defaultHandle;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatarUrl(String defaultAvatarUrl) {
            this.defaultAvatarUrl = defaultAvatarUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(boolean defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultDomain(String defaultDomain) {
            this.defaultDomain = defaultDomain;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultAuthorized(boolean defaultAuthorized) {
            this.defaultAuthorized = defaultAuthorized;
            return this;
        }

        public GsonTypeAdapter setDefaultProviderId(String defaultProviderId) {
            this.defaultProviderId = defaultProviderId;
            return this;
        }

        public GsonTypeAdapter setDefaultLogin(String defaultLogin) {
            this.defaultLogin = defaultLogin;
            return this;
        }

        /**
         * A null Identity becomes a JSON null. Otherwise all nine keys are written in a fixed
         * order, each value passed to its delegate adapter.
         */
        @Override
        public void write(JsonWriter jsonWriter, Identity object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("handle");
            handleAdapter.write(jsonWriter, object.handle());
            jsonWriter.name("avatar_url");
            avatarUrlAdapter.write(jsonWriter, object.avatarUrl());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            // The JSON key for user carries a trailing question mark. read matches the same
            // literal, so the two must stay in sync.
            jsonWriter.name("user?");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("domain");
            domainAdapter.write(jsonWriter, object.domain());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("authorized?");
            // authorized() is a primitive boolean, boxed here into a Boolean for the delegate
            // adapter.
            authorizedAdapter.write(jsonWriter, object.authorized());
            jsonWriter.name("provider_id");
            providerIdAdapter.write(jsonWriter, object.providerId());
            jsonWriter.name("login");
            loginAdapter.write(jsonWriter, object.login());
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null and otherwise expects an object. It throws IOException from
         * the reader if the next token is neither.
         */
        @Override
        @SuppressWarnings("Duplicates")
        public Identity read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields are seeded from the defaults so that keys missing from the input keep their
            // fallback value.
            String handle = defaultHandle;
            String avatarUrl = defaultAvatarUrl;
            String name = defaultName;
            boolean user = defaultUser;
            String domain = defaultDomain;
            String type = defaultType;
            boolean authorized = defaultAuthorized;
            String providerId = defaultProviderId;
            String login = defaultLogin;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and ignored, leaving the field at its default. For
                // {"handle":null,"login":"a"}, handle stays defaultHandle and login becomes "a".
                // This also keeps a null from reaching the boolean unboxing below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "handle":
                        handle = handleAdapter.read(jsonReader);
                        break;
                    case "avatar_url":
                        avatarUrl = avatarUrlAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "user?":
                        // The Boolean from the delegate is unboxed into the primitive. This is
                        // reached only for non-null tokens because of the null check above.
                        user = userAdapter.read(jsonReader);
                        break;
                    case "domain":
                        domain = domainAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "authorized?":
                        authorized = authorizedAdapter.read(jsonReader);
                        break;
                    case "provider_id":
                        providerId = providerIdAdapter.read(jsonReader);
                        break;
                    case "login":
                        login = loginAdapter.read(jsonReader);
                        break;
                    // Unrecognised keys have their whole value skipped, including nested objects
                    // or arrays, so extra fields in the input do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Closes the object before constructing the result. A reader left mid-object would
            // misalign any caller that continues reading.
            jsonReader.endObject();
            return new AutoValue_Identity(handle, avatarUrl, name, user,
                    domain, type, authorized, providerId, login);
        }
    }
}
