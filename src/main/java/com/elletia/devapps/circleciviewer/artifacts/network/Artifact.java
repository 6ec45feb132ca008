/*
 * Defines an artifact as a path, pretty path, node index and URL. create builds the concrete
 * AutoValue_Artifact, and typeAdapter returns the Gson adapter for that same concrete type, so
 * JSON reading and direct construction yield the same class.
 */
package com.elletia.devapps.circleciviewer.artifacts.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

public abstract class Artifact {

  public static Artifact create(String path, String prettyPath, int nodeIndex, String url) {
    return new AutoValue_Artifact(
        path,
        prettyPath,
        nodeIndex,
        url);
  }

  public static TypeAdapter<Artifact> typeAdapter(Gson gson) {
    return new AutoValue_Artifact.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String path();

  @Nullable
  public abstract String prettyPath();

  public abstract int nodeIndex();

  @Nullable
  public abstract String url();
}
