/*
 * Converts BuildSummary.User values to and from JSON objects with Gson, using the keys is_user,
 * login, avatar_url, name, vcs_type and id. The adapter takes one delegate adapter per field from
 * the Gson instance when it is constructed. Reading starts each field from a default that the
 * chainable setters can change. write emits every field in a fixed order, while read accepts keys
 * in any order and skips unknown keys. A field whose key is absent or whose value is JSON null
 * keeps its default.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_BuildSummary_User extends $AutoValue_BuildSummary_User {

  AutoValue_BuildSummary_User(
      final boolean user,
      @Nullable final String loginId,
      @Nullable final String avatarUrl,
      @Nullable final String name,
      @Nullable final String vcsType,
      @Nullable final String id) {
    super(user, loginId, avatarUrl, name, vcsType, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildSummary.User> {

    /**
     * The Boolean delegate returns a boxed value, which read unboxes into the primitive user
     * field.
     */
    private final TypeAdapter<Boolean> userAdapter;
    private final TypeAdapter<String> loginIdAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> vcsTypeAdapter;
    private final TypeAdapter<String> idAdapter;
    /**
     * Defaults are per-instance state, so a setter call changes the result of every later read on
     * this adapter instance.
     */
    private boolean defaultUser = false;
    private String defaultLoginId = null;
    private String defaultAvatarUrl = null;
    private String defaultName = null;
    private String defaultVcsType = null;
    private String defaultId = null;

    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(Boolean.class);
      this.loginIdAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.vcsTypeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultName("x").setDefaultId("1").
     */
    public GsonTypeAdapter setDefaultUser(boolean defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultLoginId(String defaultLoginId) {
      this.defaultLoginId = defaultLoginId;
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

    public GsonTypeAdapter setDefaultVcsType(String defaultVcsType) {
      this.defaultVcsType = defaultVcsType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BuildSummary.User object) throws IOException {
      // A null User is written as a JSON null rather than an empty object, and read turns that
      // null back into a null User.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("is_user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("login");
      loginIdAdapter.write(jsonWriter, object.loginId());
      jsonWriter.name("avatar_url");
      avatarUrlAdapter.write(jsonWriter, object.avatarUrl());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("vcs_type");
      vcsTypeAdapter.write(jsonWriter, object.vcsType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public BuildSummary.User read(JsonReader jsonReader) throws IOException {
      // Mirrors write, so a JSON null at this position yields a null User.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, so a missing key keeps it: with no "is_user" key and no
      // setDefaultUser call, user stays false.
      boolean user = defaultUser;
      String loginId = defaultLoginId;
      String avatarUrl = defaultAvatarUrl;
      String name = defaultName;
      String vcsType = defaultVcsType;
      String id = defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, so {"name": null} keeps defaultName instead of
        // overwriting it. This check also keeps a null Boolean from being unboxed into user.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "is_user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "login": {
            loginId = loginIdAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatarUrl = avatarUrlAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "vcs_type": {
            vcsType = vcsTypeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // Skipping the value of an unknown key leaves the reader on the next name; without it,
          // nextName would meet a value token and fail.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required, so an empty object {} yields a User built entirely from the defaults.
      return new AutoValue_BuildSummary_User(
          user,
          loginId,
          avatarUrl,
          name,
          vcsType,
          id);
    }
  }
}
