/*
 * Immutable value for one build node entry, decoded from JSON through typeAdapter, with each
 * accessor mapped to its key by @SerializedName.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class BuildNode {

    public static TypeAdapter<BuildNode> typeAdapter(Gson gson) {
        return new AutoValue_BuildNode.GsonTypeAdapter(gson);
    }

    @SerializedName("username") @Nullable public abstract String userName();
    @SerializedName("public_ip_addr") @Nullable public abstract String publicIp();
    /**
     * port is a primitive int and so is never null, unlike the three string fields.
     */
    @SerializedName("port") public abstract int port();
    @SerializedName("image_id") @Nullable public abstract String imageId();
}
