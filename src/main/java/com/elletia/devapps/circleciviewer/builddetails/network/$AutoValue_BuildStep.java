/*
 * Holds a build step's name and its list of actions, with Gson key names on the accessors, and
 * derives text form, equality and hashing from both fields.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

abstract class $AutoValue_BuildStep extends BuildStep {

  private final String name;
  private final List<Action> actions;

  $AutoValue_BuildStep(
      @Nullable String name,
      @Nullable List<Action> actions) {
    this.name = name;
    this.actions = actions;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("actions")
  @Nullable
  @Override
  public List<Action> actions() {
    return actions;
  }

  @Override
  public String toString() {
    return "BuildStep{"
        + "name=" + name + ", "
        + "actions=" + actions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildStep) {
      BuildStep that = (BuildStep) o;
      // The actions lists compare with List.equals, element by element in order, so the same
      // actions in a different order make two steps unequal.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.actions == null) ? (that.actions() == null) : this.actions.equals(that.actions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h becomes 1000003, then 1000003 × 1000003 wrapped to an int, giving
    // -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (actions == null) ? 0 : actions.hashCode();
    return h;
  }

}
