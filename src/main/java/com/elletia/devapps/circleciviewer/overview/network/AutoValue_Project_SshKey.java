/*
 * Holds a project's SSH key entry as three strings and converts it to and from JSON with a Gson
 * TypeAdapter. Writing emits hostname, public_key and fingerprint in that order. Reading starts
 * each field at a per-adapter default, which is null unless set, and replaces it only when its key
 * carries a non-null value; any other key is ignored.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only adds a constructor that passes the hostname, public key and fingerprint, in that order, to
 * the superclass. All three are Strings, so a swapped pair would still compile.
 */
@SuppressWarnings("all")
final class AutoValue_Project_SshKey extends $AutoValue_Project_SshKey {

  AutoValue_Project_SshKey(
      String hostname,
      String publicKey,
      String fingerprint) {
    super(hostname, publicKey, fingerprint);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Project.SshKey> {
    private final TypeAdapter<String> hostnameAdapter;
    private final TypeAdapter<String> publicKeyAdapter;
    private final TypeAdapter<String> fingerprintAdapter;
    /**
     * Because these defaults are null, reading {} or an object missing a key gives an SshKey with
     * that field null.
     */
    private String defaultHostname = null;
    private String defaultPublicKey = null;
    private String defaultFingerprint = null;
    public GsonTypeAdapter(Gson gson) {
      this.hostnameAdapter = gson.getAdapter(String.class);
      this.publicKeyAdapter = gson.getAdapter(String.class);
      this.fingerprintAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultHostname(String defaultHostname) {
      this.defaultHostname = defaultHostname;
      return this;
    }

    public GsonTypeAdapter setDefaultPublicKey(String defaultPublicKey) {
      this.defaultPublicKey = defaultPublicKey;
      return this;
    }

    public GsonTypeAdapter setDefaultFingerprint(String defaultFingerprint) {
      this.defaultFingerprint = defaultFingerprint;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Project.SshKey object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hostname");
      hostnameAdapter.write(jsonWriter, object.hostname());
      // The JSON key uses an underscore, public_key, while the accessor is publicKey; read()
      // matches the same key.
      jsonWriter.name("public_key");
      publicKeyAdapter.write(jsonWriter, object.publicKey());
      jsonWriter.name("fingerprint");
      fingerprintAdapter.write(jsonWriter, object.fingerprint());
      jsonWriter.endObject();
    }

    @Override
    public Project.SshKey read(JsonReader jsonReader) throws IOException {
      // A JSON null reads as a null SshKey, not as one filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String hostname = defaultHostname;
      String publicKey = defaultPublicKey;
      String fingerprint = defaultFingerprint;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, which leaves the field at its default rather than setting it to
        // null. With a non-null default hostname, {"hostname": null} keeps that default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hostname": {
            hostname = hostnameAdapter.read(jsonReader);
            break;
          }
          case "public_key": {
            publicKey = publicKeyAdapter.read(jsonReader);
            break;
          }
          case "fingerprint": {
            fingerprint = fingerprintAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Project_SshKey(
          hostname,
          publicKey,
          fingerprint);
    }
  }

}
