/*
 * Supplies the concrete CheckoutKey and a Gson adapter that turns it into and out of a JSON object
 * keyed public_key, type, fingerprint, preferred and time. Writing emits all five names in that
 * fixed order, handing each value to a per-field adapter taken from Gson. Reading starts from
 * configurable defaults, overwrites a field only when its key arrives with a non-null value, skips
 * unknown keys and builds a new instance. The default setters change later reads only, so they
 * must be called before the adapter is used.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_CheckoutKey extends $AutoValue_CheckoutKey {

  AutoValue_CheckoutKey(
      String publicKey,
      String type,
      String fingerprint,
      boolean preferred,
      Date time) {
    super(publicKey, type, fingerprint, preferred, time);
  }

  /**
   * Field adapters are looked up once per Gson, so a Gson that changes how String, Boolean or Date
   * are handled changes this JSON too.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CheckoutKey> {
    private final TypeAdapter<String> publicKeyAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> fingerprintAdapter;
    private final TypeAdapter<Boolean> preferredAdapter;
    private final TypeAdapter<Date> timeAdapter;
    /**
     * Defaults fill any field whose key is missing or explicitly null; they are instance state, so
     * every read through this adapter uses whatever values were last set.
     */
    private String defaultPublicKey = null;
    private String defaultType = null;
    private String defaultFingerprint = null;
    private boolean defaultPreferred = false;
    private Date defaultTime = null;

    public GsonTypeAdapter(Gson gson) {
      this.publicKeyAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.fingerprintAdapter = gson.getAdapter(String.class);
      this.preferredAdapter = gson.getAdapter(Boolean.class);
      this.timeAdapter = gson.getAdapter(Date.class);
    }

    /**
     * Each setter returns this so defaults can be chained after construction.
     */
    public GsonTypeAdapter setDefaultPublicKey(String defaultValue) {
      this.defaultPublicKey = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultValue) {
      this.defaultType = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultFingerprint(String defaultValue) {
      this.defaultFingerprint = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultPreferred(boolean defaultValue) {
      this.defaultPreferred = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultTime(Date defaultValue) {
      this.defaultTime = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CheckoutKey object) throws IOException {
      // A null CheckoutKey is written as a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("public_key");
      publicKeyAdapter.write(jsonWriter, object.publicKey());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("fingerprint");
      fingerprintAdapter.write(jsonWriter, object.fingerprint());
      jsonWriter.name("preferred");
      // The primitive preferred is boxed to Boolean for the Boolean adapter.
      preferredAdapter.write(jsonWriter, object.preferred());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.time());
      jsonWriter.endObject();
    }

    @Override
    public CheckoutKey read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      // A top-level JSON null yields null rather than an instance built from defaults.
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String publicKey = defaultPublicKey;
      String type = defaultType;
      String fingerprint = defaultFingerprint;
      boolean preferred = defaultPreferred;
      Date time = defaultTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so {"type":null} leaves type at
        // defaultType instead of setting it to null; this also keeps null away from the Boolean
        // unboxing below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "public_key": {
            publicKey = publicKeyAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "fingerprint": {
            fingerprint = fingerprintAdapter.read(jsonReader);
            break;
          }
          case "preferred": {
            preferred = preferredAdapter.read(jsonReader);
            break;
          }
          case "time": {
            time = timeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the payload do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"fingerprint":"ab","extra":1} with no defaults set gives fingerprint "ab",
      // publicKey, type and time null and preferred false.
      return new AutoValue_CheckoutKey(publicKey, type, fingerprint, preferred, time);
    }
  }

}
