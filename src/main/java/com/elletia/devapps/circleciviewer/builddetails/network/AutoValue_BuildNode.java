/*
 * Completes the BuildNode value class with a constructor and adds a Gson TypeAdapter that writes a
 * node as a JSON object with four fixed keys and reads one back. Reading starts each field from a
 * default held in the adapter, overwrites it for each known key that has a non-null value, skips
 * keys it does not know, and builds the node once the object ends. The setDefault methods change
 * adapter state used by every later read, so they should be called before the adapter is put to
 * use.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BuildNode extends $AutoValue_BuildNode {

  AutoValue_BuildNode(
      String publicIp,
      int port,
      String userName,
      String imageId) {
    super(publicIp, port, userName, imageId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildNode> {
    private String defaultPublicIp = null;
    private int defaultPort = 0;
    private String defaultUserName = null;
    private String defaultImageId = null;

    private final TypeAdapter<String> publicIpAdapter;
    private final TypeAdapter<Integer> portAdapter;
    private final TypeAdapter<String> userNameAdapter;
    private final TypeAdapter<String> imageIdAdapter;

    /**
     * The four field adapters are fetched from the Gson instance once, here, and reused for every
     * read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.publicIpAdapter = gson.getAdapter(String.class);
      this.portAdapter = gson.getAdapter(Integer.class);
      this.userNameAdapter = gson.getAdapter(String.class);
      this.imageIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so several defaults can be chained on one adapter.
     */
    public GsonTypeAdapter setDefaultPublicIp(String defaultPublicIp) {
      this.defaultPublicIp = defaultPublicIp;
      return this;
    }

    public GsonTypeAdapter setDefaultPort(int defaultPort) {
      this.defaultPort = defaultPort;
      return this;
    }

    public GsonTypeAdapter setDefaultUserName(String defaultUserName) {
      this.defaultUserName = defaultUserName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageId(String defaultImageId) {
      this.defaultImageId = defaultImageId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BuildNode object) throws IOException {
      // A null node is written as a JSON null rather than as an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("public_ip_addr");
      publicIpAdapter.write(jsonWriter, object.publicIp());
      jsonWriter.name("port");
      // port is boxed to Integer for the Integer adapter here, and the value it reads is unboxed
      // back into the int.
      portAdapter.write(jsonWriter, object.port());
      jsonWriter.name("username");
      userNameAdapter.write(jsonWriter, object.userName());
      jsonWriter.name("image_id");
      imageIdAdapter.write(jsonWriter, object.imageId());
      jsonWriter.endObject();
    }

    @Override
    public BuildNode read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null node rather than a node built from
      // the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String publicIp = defaultPublicIp;
      int port = defaultPort;
      String userName = defaultUserName;
      String imageId = defaultImageId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and leaves that field at its default. For example,
        // "port": null gives defaultPort, which is 0 unless changed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "public_ip_addr": {
            publicIp = publicIpAdapter.read(jsonReader);
            break;
          }
          case "port": {
            port = portAdapter.read(jsonReader);
            break;
          }
          case "username": {
            userName = userNameAdapter.read(jsonReader);
            break;
          }
          case "image_id": {
            imageId = imageIdAdapter.read(jsonReader);
            break;
          }
          // A key not listed above has its value skipped whatever its shape, so extra keys in the
          // input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys absent from the object keep their defaults. For example, {"port": 22} with no
      // defaults set gives port 22 and a null address, user name and image id.
      return new AutoValue_BuildNode(publicIp, port, userName, imageId);
    }
  }

}
