/*
 * Holds an artifact's path, pretty path, node index and URL in final fields and gives the type
 * value semantics. The accessors return the stored values unchanged. equals compares field by
 * field against any Artifact through its accessors, and hashCode mixes the same four fields, so
 * equal artifacts hash alike. The class is abstract, so instances only come from its subclass.
 */
package com.elletia.devapps.circleciviewer.artifacts.network;

import javax.annotation.Nullable;

abstract class $AutoValue_Artifact extends Artifact {

  private final String path;
  private final String prettyPath;
  private final int nodeIndex;
  private final String url;

  $AutoValue_Artifact(
      @Nullable String path,
      @Nullable String prettyPath,
      int nodeIndex,
      @Nullable String url) {
    this.path = path;
    this.prettyPath = prettyPath;
    this.nodeIndex = nodeIndex;
    this.url = url;
  }

  @Nullable
  @Override
  public String path() {
    return path;
  }

  @Nullable
  @Override
  public String prettyPath() {
    return prettyPath;
  }

  @Override
  public int nodeIndex() {
    return nodeIndex;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "Artifact{"
        + "path=" + path + ", "
        + "prettyPath=" + prettyPath + ", "
        + "nodeIndex=" + nodeIndex + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Artifact) {
      Artifact that = (Artifact) o;
      // A null field matches only a null accessor value, and nodeIndex compares with primitive ==.
      // Reading the other side through path(), prettyPath() and so on lets any Artifact subclass
      // compare equal to this one.
      return ((this.path == null) ? (that.path() == null) : this.path.equals(that.path()))
           && ((this.prettyPath == null) ? (that.prettyPath() == null) : this.prettyPath.equals(that.prettyPath()))
           && (this.nodeIndex == that.nodeIndex())
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with null
    // counting as 0. The int arithmetic wraps on overflow, which does not affect hashing.
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    h *= 1000003;
    h ^= (prettyPath == null) ? 0 : prettyPath.hashCode();
    h *= 1000003;
    h ^= nodeIndex;
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    return h;
  }

}
