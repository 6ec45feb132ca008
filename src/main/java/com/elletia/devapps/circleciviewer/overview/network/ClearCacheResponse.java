/*
 * Value type holding the single, possibly null status string of a cache-clearing reply, with a
 * factory that gives Gson a new adapter for it.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class ClearCacheResponse {

    public static TypeAdapter<ClearCacheResponse> typeAdapter(Gson gson) {
        return new AutoValue_ClearCacheResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("status")
    public abstract String status();

}
