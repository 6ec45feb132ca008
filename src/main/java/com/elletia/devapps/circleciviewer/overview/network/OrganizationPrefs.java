/*
 * Value type carrying one nullable email preference, with a factory that returns a new Gson
 * adapter built from the given Gson.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class OrganizationPrefs {

    public static TypeAdapter<OrganizationPrefs> typeAdapter(Gson gson) {
        return new AutoValue_OrganizationPrefs.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("email")
    public abstract String email();
}
