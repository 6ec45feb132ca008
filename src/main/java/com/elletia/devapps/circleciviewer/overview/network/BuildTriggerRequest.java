/*
 * Value type for triggering a build, with optional build parameters, revision and tag plus a
 * parallel count, serialised through a Gson adapter.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import javax.annotation.Nullable;

@AutoValue
public abstract class BuildTriggerRequest {

    public static TypeAdapter<BuildTriggerRequest> typeAdapter(Gson gson) {
        return new AutoValue_BuildTriggerRequest.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("build_parameters")
    public abstract Map<String, String> buildParameters();

    @SerializedName("parallel")
    public abstract int parallel();

    @Nullable
    @SerializedName("revision")
    public abstract String revision();

    @Nullable
    @SerializedName("tag")
    public abstract String tag();

}
